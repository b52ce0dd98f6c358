/*
 * A check box whose button is a TintableAnimatedDrawable. It registers with the icon, so that the
 * icon's animation takes this box's tint list and icon state, and it plays the animation on each
 * toggle.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.CheckBox;

public class AnimatedIconCheckBox extends CheckBox {
    public final TintableAnimatedDrawable icon = new TintableAnimatedDrawable();
    public ColorStateList iconTintList;
    // Set while the superclass constructs, so it has no initializer.
    public int[] iconState;

    public AnimatedIconCheckBox(Context context) {
        super(context);
        icon.callbacks.add(new IconAnimationCallback(this));
        setButtonDrawable(icon);
    }

    protected void drawableStateChanged() {
        super.drawableStateChanged();
        iconState = getDrawableState();
    }

    public void toggle() {
        super.toggle();
        icon.animator.start();
    }
}
