/*
 * The types that FragmentTransitionImpl passes through to its implementations.
 */
package unnamed

class TransitionCallback

class TransitionFragment

class CancellationToken

class TransitionEndCallback

// Work that waits until a transition has run.
interface DeferredRunnable : Runnable
