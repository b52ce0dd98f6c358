/*
 * Delivers one-time results to the listeners waiting for them. awaitResult suspends the calling
 * coroutine behind a CoroutineResumer until an event is delivered and the request's handler has
 * taken it.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

interface ResultListener {
    fun onResult(event: ResultEvent)
}

class ResultEvent

class ResultRequest(@JvmField val handler: Handler) {
    fun interface Handler {
        fun handle(event: ResultEvent)
    }
}

// The state of a continuation that has not been resumed yet.
object PendingState

class FailureResult(@JvmField val exception: Throwable)

// Resumes a coroutine with Unit, or with the throwable of a FailureResult as its failure.
class SuspendedContinuation(private val continuation: Continuation<Unit>) {
    private var state: Any? = PendingState

    fun getState(): Any? = state

    fun resumeWith(result: Any?) {
        state = result
        if (result is FailureResult) {
            continuation.resumeWithException(result.exception)
        } else {
            continuation.resume(Unit)
        }
    }
}

class ResultListenerRegistry {
    private val listeners = mutableListOf<ResultListener>()

    fun addListener(listener: ResultListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: ResultListener) {
        listeners.remove(listener)
    }

    // Walks a copy, as a listener may remove itself while it handles the event.
    fun deliver(event: ResultEvent) {
        for (listener in listeners.toList()) {
            listener.onResult(event)
        }
    }

    suspend fun awaitResult(request: ResultRequest) {
        suspendCoroutine { continuation ->
            addListener(CoroutineResumer(SuspendedContinuation(continuation), this, request))
        }
    }
}
