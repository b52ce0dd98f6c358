/*
 * An icon painted in its tint, with an animation. A DispatchingAnimatorListener of kind 1 on its
 * animator tints it for each owner's icon state while the animation starts, and restores the
 * owner's whole tint list when it ends.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public class TintableAnimatedDrawable extends Drawable {
    public final List<IconAnimationCallback> callbacks = new ArrayList<>();
    public final ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
    public ColorStateList tintList;
    private final Paint paint = new Paint();

    public TintableAnimatedDrawable() {
        animator.addListener(new DispatchingAnimatorListener(1, this));
    }

    public void setTintList(ColorStateList tint) {
        tintList = tint;
        invalidateSelf();
    }

    public void draw(Canvas canvas) {
        paint.setColor(tintList == null ? Color.BLACK : tintList.getColorForState(getState(), tintList.getDefaultColor()));
        canvas.drawRect(getBounds(), paint);
    }

    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
