/*
 * Stand-in for Material's HideViewOnScrollBehavior: only its running animator, under the shrunk
 * name that DispatchingAnimatorListener clears.
 */
package com.google.android.material.behavior;

import android.animation.Animator;

public class HideViewOnScrollBehavior {
    public Animator k;
}
