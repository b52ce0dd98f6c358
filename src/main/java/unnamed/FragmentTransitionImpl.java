/*
 * Defines the operations a fragment transition backend must supply, passing transitions around as
 * untyped objects so each implementation can use its own transition class. Subclasses implement
 * the abstract methods. The clear, listener, root-preparation and progress hooks default to doing
 * nothing or returning null, and the after-transition hook runs its callback at once.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class FragmentTransitionImpl {
    public abstract void addTarget(View view, Object transitionObject);

    public abstract Object cloneTransition(Object transitionObject);

    public abstract boolean hasTransition(Object transitionObject);

    public abstract boolean isSupported();

    public abstract Object mergeTransitions(Object obj, Object obj2);

    public abstract void replaceTargets(ArrayList oldTargets, ArrayList newTargets);

    public abstract void scheduleHide(Object obj);

    public abstract void setNameOverrides(Object obj, View view, ArrayList arrayList);

    public abstract void setTargets(Object transitionObject, ArrayList targets);

    public abstract void swapSharedElements(Object obj, Object obj2, ArrayList arrayList);

    public abstract Object wrapWithTogether(Object enterTransition, Object otherTransition);

    public abstract void beginDelayedTransition(ViewGroup viewGroup, Object transitionObject);

    public void clearTransition(Object transitionObject) {
    }

    public abstract boolean isSeekable(Object transitionObject);

    public void setListener(Object transitionObject, TransitionCallback callback) {
    }

    /**
     * Returns null unless a subclass overrides it.
     */
    public Object prepareRoot(ViewGroup viewGroup, Object transitionObject) {
        return null;
    }

    public void setProgress(Object transitionObject, float progress) {
    }

    public abstract void runNotifyTransition(TransitionFragment fragment, Object transitionObject, CancellationToken cancellationToken, Runnable runnable);

    /**
     * The default ignores the transition, token and end callback and runs the runnable
     * immediately. The runnable must be a DeferredRunnable, or the cast throws.
     */
    public void runAfterTransition(Object transitionObject, CancellationToken cancellationToken, TransitionEndCallback endCallback, Runnable runnable) {
        ((DeferredRunnable) runnable).run();
    }

    /**
     * Treats a null list the same as an empty one.
     */
    public static boolean isNullOrEmpty(List list) {
        return list == null || list.isEmpty();
    }
}
