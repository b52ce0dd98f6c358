/*
 * Stand-in for AppCompat's ActionBarOverlayLayout: only the two fields that
 * DispatchingAnimatorListener clears, under the shrunk names it uses.
 */
package androidx.appcompat.widget;

import android.animation.Animator;

public class ActionBarOverlayLayout {
    // The running animator of the action bar.
    public Animator E;
    // Whether the action bar is animating.
    public boolean r;
}
