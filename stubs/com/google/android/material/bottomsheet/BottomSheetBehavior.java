/*
 * Stand-in for Material's BottomSheetBehavior: the state setter and the sheet view reference that
 * DispatchingAnimatorListener uses, under their shrunk names.
 */
package com.google.android.material.bottomsheet;

import android.view.View;

import java.lang.ref.WeakReference;

public class BottomSheetBehavior {
    public int state;
    // The sheet's view.
    public WeakReference<View> W;

    // Sets the sheet's state.
    public void Q(int state) {
        this.state = state;
    }
}
