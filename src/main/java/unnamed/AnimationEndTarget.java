/*
 * Runs an action when its animator finishes: a DispatchingAnimatorListener of kind 9 calls
 * onAnimationFinished and then detaches itself, so a restarted animator does not run it again.
 */
package unnamed;

import android.animation.ValueAnimator;

public class AnimationEndTarget {
    public final ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
    private final Runnable action;

    public AnimationEndTarget(Runnable action) {
        this.action = action;
        animator.addListener(new DispatchingAnimatorListener(9, this));
    }

    public void onAnimationFinished() {
        action.run();
    }
}
