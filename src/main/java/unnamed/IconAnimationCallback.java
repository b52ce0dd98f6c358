/*
 * Ties an icon's animation to the check box whose tint the icon follows.
 */
package unnamed;

public class IconAnimationCallback {
    public final AnimatedIconCheckBox owner;

    public IconAnimationCallback(AnimatedIconCheckBox owner) {
        this.owner = owner;
    }
}
