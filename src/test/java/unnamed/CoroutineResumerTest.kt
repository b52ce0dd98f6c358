package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CoroutineResumerTest {
    private val registry = ResultListenerRegistry()

    @Test
    fun deliveredEventResumesTheWaitingCoroutineOnce() {
        var handled = 0
        val waiting = launch { registry.awaitResult(ResultRequest { handled++ }) }
        assertNull(waiting())
        registry.deliver(ResultEvent())
        assertTrue(waiting()!!.isSuccess)
        registry.deliver(ResultEvent())
        assertEquals(1, handled)
    }

    @Test
    fun failingHandlerResumesWithItsFailure() {
        val failure = IllegalStateException("handler failed")
        val waiting = launch { registry.awaitResult(ResultRequest { throw failure }) }
        registry.deliver(ResultEvent())
        assertEquals(failure, waiting()!!.exceptionOrNull())
    }

    @Test
    fun completedContinuationIsNotResumedAgainAndListenerLeavesBeforeHandling() {
        var resumes = 0
        val continuation = SuspendedContinuation(kotlin.coroutines.Continuation(kotlin.coroutines.EmptyCoroutineContext) { resumes++ })
        var reentered = 0
        lateinit var resumer: CoroutineResumer
        resumer = CoroutineResumer(continuation, registry, ResultRequest {
            reentered++
            registry.deliver(ResultEvent())
        })
        registry.addListener(resumer)
        registry.deliver(ResultEvent())
        resumer.onResult(ResultEvent())
        assertEquals(1, reentered)
        assertEquals(1, resumes)
    }
}
