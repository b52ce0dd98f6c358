/*
 * Routes animator lifecycle callbacks to one of several unrelated targets, chosen by an integer
 * kind fixed at construction. Each callback switches on the kind, casts the stored target to the
 * type that kind expects, and then updates that target's fields or calls its methods. Kinds with
 * no start or cancel branch fall through to the adapter's empty defaults. On end, every kind other
 * than 0 through 8 is treated as a one-shot finish notification.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.behavior.HideViewOnScrollBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.ArrayList;

public final class DispatchingAnimatorListener extends AnimatorListenerAdapter {
    // Selects which kind of target this listener drives and how.
    public final int kind;
    /**
     * Must be an instance of the class that the kind's branches cast to, or the callback throws
     * ClassCastException. Values 0 to 8 each pair with one target class; on end, any other value
     * casts the target to AnimationEndTarget.
     */
    public final Object target;

    public DispatchingAnimatorListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Only kinds 0 and 7 react to cancellation. They clear the same fields their end branches
     * clear, but kind 7 skips the refresh it does on a normal end.
     */
    public void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            case 0:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.target;
                actionBarOverlayLayout.E = null;
                actionBarOverlayLayout.r = false;
                return;
            case 7:
                ((AnimationStateTracker) this.target).running = false;
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    public final void onAnimationEnd(Animator animator) {
        int i = 0;
        Object obj = this.target;

        switch (this.kind) {
            case 0:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) obj;
                actionBarOverlayLayout.E = null;
                actionBarOverlayLayout.r = false;
                return;
            case 1:
                TintableAnimatedDrawable drawable = (TintableAnimatedDrawable) obj;
                // The loop walks a copy of the callback list, so callbacks added or removed while
                // tints are applied do not disturb it. Every owner with a tint list reapplies it
                // to the same drawable, so with several owners the last non-null list wins.
                ArrayList arrayList = new ArrayList(drawable.callbacks);
                int size = arrayList.size();
                while (i < size) {
                    AnimatedIconCheckBox checkBox = ((IconAnimationCallback) arrayList.get(i)).owner;
                    ColorStateList colorStateList = checkBox.iconTintList;
                    if (colorStateList != null) {
                        drawable.setTintList(colorStateList);
                    }
                    i++;
                }
                return;
            case 2:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) obj;
                // The sheet view is asked to lay out again only while the weak reference still
                // holds it. A missing or cleared reference leaves layout untouched.
                bottomSheetBehavior.Q(5);
                Reference weakReference = bottomSheetBehavior.W;
                if (weakReference != null && weakReference.get() != null) {
                    ((View) bottomSheetBehavior.W.get()).requestLayout();
                    return;
                }
                return;
            case 3:
                RestartingAnimatorDelegate delegate = (RestartingAnimatorDelegate) obj;
                // Resetting progress before starting again makes every end begin a fresh run, so
                // this kind loops the animation.
                delegate.resetProgress();
                delegate.animator.start();
                return;
            case 4:
                ((HideBottomViewOnScrollBehavior) obj).k = null;
                return;
            case 5:
                ((HideViewOnScrollBehavior) obj).k = null;
                return;
            case 6:
                OffsetAnimationHelper offsetHelper = (OffsetAnimationHelper) obj;
                // Both the view's translation and the helper's stored offset go back to zero, so
                // the two agree after the animation.
                offsetHelper.targetView.setTranslationY(0.0f);
                offsetHelper.setOffset(0.0f);
                return;
            case 7:
                // Unlike cancel, a normal end also asks the owner to refresh once the running flag
                // is cleared.
                AnimationStateTracker tracker = (AnimationStateTracker) obj;
                tracker.running = false;
                tracker.getOwner().refresh();
                return;
            case 8:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) obj;
                sideSheetBehavior.x(5);
                Reference weakReference2 = sideSheetBehavior.p;
                if (weakReference2 != null && weakReference2.get() != null) {
                    ((View) sideSheetBehavior.p.get()).requestLayout();
                    return;
                }
                return;
            // Removing itself after the notification makes the finish callback fire once per
            // attachment, even if the animator is started again.
            default:
                ((AnimationEndTarget) obj).onAnimationFinished();
                animator.removeListener(this);
                return;
        }
    }

    public void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 1:
                TintableAnimatedDrawable drawable = (TintableAnimatedDrawable) this.target;
                ArrayList arrayList = new ArrayList(drawable.callbacks);
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    AnimatedIconCheckBox checkBox = ((IconAnimationCallback) arrayList.get(i)).owner;
                    ColorStateList colorStateList = checkBox.iconTintList;
                    if (colorStateList != null) {
                        // At start the drawable gets a single color resolved for the owner's
                        // current icon state, falling back to the list's default color. The end
                        // branch of this kind later restores the whole tint list.
                        drawable.setTint(colorStateList.getColorForState(checkBox.iconState, colorStateList.getDefaultColor()));
                    }
                }
                return;
            case 7:
                AnimationStateTracker tracker = (AnimationStateTracker) this.target;
                // The flag is set before the start hook so that the hook already sees the
                // animation as running.
                tracker.running = true;
                tracker.onAnimationStarted();
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
