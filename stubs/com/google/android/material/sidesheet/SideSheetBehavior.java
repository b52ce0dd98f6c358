/*
 * Stand-in for Material's SideSheetBehavior: the state setter and the sheet view reference that
 * DispatchingAnimatorListener uses, under their shrunk names.
 */
package com.google.android.material.sidesheet;

import android.view.View;

import java.lang.ref.WeakReference;

public class SideSheetBehavior {
    public int state;
    // The sheet's view.
    public WeakReference<View> p;

    // Sets the sheet's state.
    public void x(int state) {
        this.state = state;
    }
}
