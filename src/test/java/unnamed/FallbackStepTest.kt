package unnamed

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FallbackStepTest {
    @Test
    fun everyEntryPointFoldsChildrenToPositive() {
        val chain = FallbackStep(listOf(FixedStep(Positive.Neutral, "cache"), FixedStep(Positive.Positive, "network"), FixedStep(Positive.Neutral, "disk")))
        val results = listOf(runSuspend { chain.invoke(Activity()) }, runSuspend { chain.invokeWith(Environment()) },
            chain.evaluate(), chain.evaluateSecondary(), chain.evaluateFor(Request(), "body"))
        assertEquals(List(5) { Positive.Positive }, results)
        assertEquals("Fallback: cache -> network -> disk", chain.name)
    }

    @Test
    fun terminalEndsTheChainBeforeLaterSteps() {
        val calls = mutableListOf<String>()
        val stop = Terminal()
        val chain = FallbackStep(listOf(FixedStep(Positive.Positive, "first", calls), FixedStep(stop, "stop", calls), FixedStep(Positive.Neutral, "never", calls)))
        assertSame(stop, runSuspend { chain.invoke(Activity()) })
        assertSame(stop, chain.evaluateFor(Request(), "body"))
        assertEquals(listOf("first", "stop", "first", "stop"), calls)
    }

    @Test
    fun neutralOnlyAndEmptyChainsStayNeutral() {
        assertEquals(Positive.Neutral, FallbackStep(listOf(FixedStep(Positive.Neutral, "cache"))).evaluateSecondary())
        val empty = FallbackStep(emptyList())
        assertEquals(Positive.Neutral, empty.evaluate())
        assertEquals("Fallback: ", empty.name)
    }
}
