/*
 * Bridges a one-time result callback into a suspended coroutine. When an event arrives while the
 * continuation is still pending, it unregisters itself, passes the event to the request's handler,
 * and resumes the continuation with success or with the caught failure.
 */
package unnamed;

import kotlin.Unit;

public final class CoroutineResumer implements ResultListener {
    public final SuspendedContinuation continuation;
    public final ResultListenerRegistry registry;
    public final ResultRequest request;

    public CoroutineResumer(SuspendedContinuation continuation, ResultListenerRegistry registry, ResultRequest request) {
        this.continuation = continuation;
        this.registry = registry;
        this.request = request;
    }

    @Override
    public final void onResult(ResultEvent event) {
        // Only a continuation that has not completed yet is resumed.
        if (continuation.getState() instanceof PendingState) {
            // Unregistering before handling the event keeps later events from reaching this
            // listener.
            this.registry.removeListener(this);
            Object result;
            try {
                this.request.handler.handle(event);
                result = Unit.INSTANCE;
            } catch (Throwable th) {
                // A handler exception is wrapped rather than thrown, so the continuation still
                // resumes, carrying the failure.
                result = new FailureResult(th);
            }
            continuation.resumeWith(result);
        }
    }
}
