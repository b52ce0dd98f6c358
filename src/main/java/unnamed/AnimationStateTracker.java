/*
 * Follows an animation of a list popup's content. A DispatchingAnimatorListener of kind 7 keeps
 * `running` while it plays; the popup is refreshed when the animation starts and again after a
 * normal end, not after a cancel.
 */
package unnamed;

import android.animation.ValueAnimator;

public class AnimationStateTracker {
    public boolean running;
    public final ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
    private final AnchoredListPopup owner;

    public AnimationStateTracker(AnchoredListPopup owner) {
        this.owner = owner;
        animator.addListener(new DispatchingAnimatorListener(7, this));
    }

    public AnchoredListPopup getOwner() {
        return owner;
    }

    public void onAnimationStarted() {
        owner.refresh();
    }
}
