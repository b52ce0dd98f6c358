package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class DetentCalculatorTest {
    private val calculator = SheetHost().detentCalculator

    // Content 400, relative header 50 and footer 80, screen 800 in a coordinator of 1000.
    private fun layout(setup: SheetLayoutInfo.() -> Unit = {}) = SheetLayoutInfo().apply {
        contentHeight = 400; headerHeight = 50; footerHeight = 80; screenHeight = 800; coordinatorHeight = 1000
        topInset = 40; contentBottomInset = 20; peekContentHeight = 120; keyboardInset = 300
        detents = listOf(-1.0, -2.0, 0.75)
        setup()
    }.also { calculator.layoutInfo = it }

    @Test
    fun turnsDetentsIntoOffsetsFractionsAndStates() {
        layout()
        assertEquals(listOf(180, 510, 180), (0..2).map { calculator.getDetentHeightAt(it) })
        assertEquals(listOf(0.6625f, 0.2125f, 0.75f), (0..2).map { calculator.getDetentFraction(it) })
        assertEquals(listOf(4, 6, 3), (0..2).map { calculator.getDetentType(it) })
    }

    @Test
    fun withoutLayoutEverythingCountsAsZeroAndPeekFallsBackTo150dp() {
        assertEquals(0, calculator.sheetContentHeight)
        assertEquals(emptyList<Any>(), calculator.detents)
        assertEquals(150, calculator.peekHeight)
        assertEquals(0f, calculator.getDetentFraction(0))
        assertEquals(5, calculator.getDetentType(0))
    }

    @Test
    fun contentHeightCountsHeaderAndFooterByPosition() {
        val info = layout()
        assertEquals(530, calculator.sheetContentHeight)
        info.absoluteHeader = true
        assertEquals(480, calculator.sheetContentHeight)
        info.absoluteFooter = true
        assertEquals(400, calculator.sheetContentHeight)
        info.footerInsetAdjustment = true
        assertEquals(480, calculator.sheetContentHeight)
    }

    @Test
    fun contentAndPeekDetentsAddBottomInsetOnlyWhereFooterIsNotCounted() {
        val info = layout()
        assertEquals(530, calculator.resolveDetentHeight(0, -1.0))
        assertEquals(190, calculator.resolveDetentHeight(0, -2.0))
        info.absoluteFooter = true
        assertEquals(470, calculator.resolveDetentHeight(0, -1.0))
        assertEquals(250, calculator.resolveDetentHeight(0, -2.0))
        info.footerHeight = 0
        assertEquals(470, calculator.resolveDetentHeight(0, -1.0))
    }

    @Test
    fun keyboardShortensContentDetentWithFooterBeforeCapsAndInset() {
        val info = layout { footerKeyboardAdjustment = true }
        assertEquals(750, calculator.resolveDetentHeight(300, -1.0))
        info.apply { absoluteFooter = true; footerAvoidsKeyboard = true; footerInsetAdjustment = true; footerKeyboardOffset = 5 }
        assertEquals(815, calculator.resolveDetentHeight(300, -1.0))
        info.maxContentHeight = 200
        assertEquals(500, calculator.resolveDetentHeight(300, -1.0))
    }

    @Test
    fun fractionsOutsideZeroToOneAreRefused() {
        layout()
        assertEquals(420, calculator.resolveDetentHeight(0, 0.5))
        assertThrows(IllegalArgumentException::class.java) { calculator.resolveDetentHeight(0, 0.0) }
        assertThrows(IllegalArgumentException::class.java) { calculator.resolveDetentHeight(0, 1.5) }
    }

    @Test
    fun outOfRangeIndexWarnsAndGivesCoordinatorHeight() {
        layout()
        assertEquals(1000, calculator.getDetentHeightAt(3))
        assertTrue(ShadowLog.getLogsForTag("SheetHost").single().msg.contains("(3) is out of bounds (0..2)"))
    }

    @Test
    fun keyboardFloorKeepsKeyboardForLastDetentOnly() {
        layout { hasKeyboardFloor = true; coordinatorHeight = 700 }
        assertEquals(170, calculator.getDetentHeightAt(0))
        assertEquals(40, calculator.getDetentHeightAt(2))
        assertEquals(170, calculator.keyboardFloorHeight)
        calculator.layoutInfo!!.detents = listOf(-1.0, 0.5)
        assertEquals(listOf(4, 3), (0..1).map { calculator.getDetentType(it) })
        calculator.layoutInfo!!.hasKeyboardFloor = false
        assertEquals(listOf(4, 6, 5), (0..2).map { calculator.getDetentType(it) })
        calculator.layoutInfo!!.detents = listOf(0.25, 0.5, 0.75, 1.0)
        assertEquals(5, calculator.getDetentType(0))
    }
}
