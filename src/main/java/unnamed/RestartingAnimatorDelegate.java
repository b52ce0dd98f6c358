/*
 * Plays an animation over and over: a DispatchingAnimatorListener of kind 3 resets the progress and
 * starts the animator again each time it ends.
 */
package unnamed;

import android.animation.ValueAnimator;

public class RestartingAnimatorDelegate {
    public final ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
    public float progress;

    public RestartingAnimatorDelegate() {
        animator.addUpdateListener(a -> progress = a.getAnimatedFraction());
        animator.addListener(new DispatchingAnimatorListener(3, this));
    }

    public void resetProgress() {
        progress = 0.0f;
    }
}
