/*
 * Stand-in for Material's HideBottomViewOnScrollBehavior: only its running animator, under the
 * shrunk name that DispatchingAnimatorListener clears.
 */
package com.google.android.material.behavior;

import android.animation.Animator;

public class HideBottomViewOnScrollBehavior {
    public Animator k;
}
