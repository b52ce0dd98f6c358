/*
 * The measured layout of a sheet, as DetentCalculator reads it. Whoever measures the sheet sets
 * the values; until then sizes are zero, flags are false, and the detents and the max content
 * height are absent.
 */
package unnamed

class SheetLayoutInfo {
    var contentHeight = 0
    var headerHeight = 0
    var absoluteHeader = false
    var footerHeight = 0
    var absoluteFooter = false
    var footerInsetAdjustment = false
    var footerKeyboardAdjustment = false
    var footerAvoidsKeyboard = false
    var footerKeyboardOffset = 0
    var coordinatorHeight = 0
    var screenHeight = 0
    var topInset = 0
    var contentBottomInset = 0
    var keyboardInset = 0
    var hasKeyboardFloor = false
    var peekContentHeight = 0
    var maxContentHeight: Int? = null
    var detents: List<Double>? = null
}
