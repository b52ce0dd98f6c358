/*
 * Slides a view back from its offset: the animator moves the view's vertical translation from the
 * stored offset to zero, and a DispatchingAnimatorListener of kind 6 zeroes both at the end.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public class OffsetAnimationHelper {
    public final View targetView;
    public final ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.0f);
    public float offset;

    public OffsetAnimationHelper(View targetView) {
        this.targetView = targetView;
        animator.addUpdateListener(a -> targetView.setTranslationY(offset * (float) a.getAnimatedValue()));
        animator.addListener(new DispatchingAnimatorListener(6, this));
    }

    public void setOffset(float offset) {
        this.offset = offset;
    }
}
