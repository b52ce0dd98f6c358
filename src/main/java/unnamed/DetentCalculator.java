/*
 * Turns a sheet's configured detents and its measured layout into pixel heights, top offsets,
 * screen fractions and state codes. A detent of -1 sizes the sheet to its content, -2 uses the
 * peek height, and values in (0, 1] are fractions of the screen height. Every measurement is read
 * from layoutInfo, which counts as zero, false or empty while it is null. getDetentHeightAt and
 * getKeyboardFloorHeight pick a keyboard inset and call getDetentOffset, which calls
 * resolveDetentHeight, which uses the content, peek and footer helpers.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class DetentCalculator {

    public final SheetHost host;
    /**
     * Assigned from outside after construction and read fresh by every getter, so a new value
     * takes effect on the next call.
     */
    public SheetLayoutInfo layoutInfo;

    public DetentCalculator(SheetHost host) {
        this.host = host;
    }

    // Maps bottom sheet states to detent indexes for the given number of detents.
    public static Map getDetentMap(int detentCount) {
        // Key 4 always maps to index 0, and with two detents keys 6 and 3 share index 1. Any count
        // other than 1, 2 or 3 returns null, which getDetentType turns into 5.
        if (detentCount == 1) {
            return MapUtils.mapOf(new Pair(4, 0), new Pair(6, 0), new Pair(3, 0));
        } else if (detentCount == 2) {
            return MapUtils.mapOf(new Pair(4, 0), new Pair(6, 1), new Pair(3, 1));
        } else if (detentCount != 3) {
            return null;
        } else {
            return MapUtils.mapOf(new Pair(4, 0), new Pair(6, 1), new Pair(3, 2));
        }
    }

    /**
     * Sums the content height, the header unless it is absolute, and the footer when it is not
     * absolute or is absolute with inset adjustment. Example: content 400, a relative header of 50
     * and a relative footer of 80 give 530. Making that footer absolute without inset adjustment
     * gives 450.
     */
    public final int getSheetContentHeight() {
        int headerHeight;
        int contentHeight;
        SheetLayoutInfo info = this.layoutInfo;
        int footerHeight = 0;
        if (info != null) {
            contentHeight = info.getContentHeight();
        } else {
            contentHeight = 0;
        }
        SheetLayoutInfo headerInfo = this.layoutInfo;
        if (headerInfo == null || !headerInfo.getAbsoluteHeader()) {
            SheetLayoutInfo heightInfo = this.layoutInfo;
            if (heightInfo != null) {
                headerHeight = heightInfo.getHeaderHeight();
            } else {
                headerHeight = 0;
            }
        } else {
            headerHeight = 0;
        }
        int total = contentHeight + headerHeight;
        SheetLayoutInfo footerInfo = this.layoutInfo;
        if (footerInfo == null || footerInfo.getAbsoluteFooter()) {
            SheetLayoutInfo insetInfo = this.layoutInfo;
            if (insetInfo != null && insetInfo.getFooterInsetAdjustment()) {
                footerHeight = getFooterHeight();
            }
        } else {
            footerHeight = getFooterHeight();
        }
        return total + footerHeight;
    }

    public final int getCoordinatorHeight() {
        SheetLayoutInfo info = this.layoutInfo;
        if (info != null) {
            return info.getCoordinatorHeight();
        }
        return 0;
    }

    /**
     * Resolves a detent to a height, adding the bottom inset except where the footer already
     * covers it. It then subtracts any footer keyboard adjustment, caps the result at the max
     * content height, adds the keyboard inset, and caps again at screen height plus bottom inset.
     * Example: detent 0.5 on an 800 screen with bottom inset 20 and no keyboard gives 400 + 20 =
     * 420, and min(420, 820) keeps 420. A keyboard inset of 300 makes it 720.
     */
    public final int resolveDetentHeight(int keyboardInset, double detent) {
        int height;
        int contentBottomInset;
        int keyboardAdjustment;
        // For a content-sized detent, the bottom inset is skipped when a footer exists and is
        // either relative or absolute with inset adjustment. These are exactly the cases where
        // getSheetContentHeight already adds the footer.
        if (detent == -1.0d) {
            int sheetContentHeight = getSheetContentHeight();
            int footerHeight = getFooterHeight();
            if (footerHeight > 0) {
                SheetLayoutInfo footerInfo = this.layoutInfo;
                if (footerInfo == null || footerInfo.getAbsoluteFooter()) {
                    SheetLayoutInfo adjustmentInfo = this.layoutInfo;
                    if (adjustmentInfo == null || !adjustmentInfo.getFooterInsetAdjustment()) {
                        SheetLayoutInfo insetInfo = this.layoutInfo;
                        if (insetInfo != null) {
                            contentBottomInset = insetInfo.getContentBottomInset();
                        } else {
                            contentBottomInset = 0;
                        }
                        height = sheetContentHeight + contentBottomInset;
                    } else {
                        height = sheetContentHeight;
                    }
                } else {
                    height = sheetContentHeight;
                }
            } else {
                SheetLayoutInfo insetInfo = this.layoutInfo;
                if (insetInfo != null) {
                    contentBottomInset = insetInfo.getContentBottomInset();
                } else {
                    contentBottomInset = 0;
                }
                height = sheetContentHeight + contentBottomInset;
            }
        } else if (detent == -2.0d) {
            // For the peek detent, the bottom inset is dropped only when an absolute footer
            // exists, which is the case where getPeekHeight already adds the footer.
            int peekHeight = getPeekHeight();
            if (getFooterHeight() <= 0) {
                SheetLayoutInfo insetInfo = this.layoutInfo;
                if (insetInfo != null) {
                    contentBottomInset = insetInfo.getContentBottomInset();
                } else {
                    contentBottomInset = 0;
                }
                height = peekHeight + contentBottomInset;
            } else {
                SheetLayoutInfo footerInfo = this.layoutInfo;
                if (footerInfo == null || !footerInfo.getAbsoluteFooter()) {
                    SheetLayoutInfo insetInfo = this.layoutInfo;
                    if (insetInfo != null) {
                        contentBottomInset = insetInfo.getContentBottomInset();
                    } else {
                        contentBottomInset = 0;
                    }
                    height = peekHeight + contentBottomInset;
                } else {
                    height = peekHeight;
                }
            }
        } else if (!(detent <= 0.0d || detent > 1.0d)) {
            // Any other detent must lie in (0, 1]. Zero, negatives other than -1 and -2, and
            // values above 1 throw.
            int screenHeight;
            SheetLayoutInfo screenInfo = this.layoutInfo;
            if (screenInfo != null) {
                screenHeight = screenInfo.getScreenHeight();
            } else {
                screenHeight = 0;
            }
            int fractionHeight = (int) (detent * screenHeight);
            SheetLayoutInfo insetInfo = this.layoutInfo;
            if (insetInfo != null) {
                contentBottomInset = insetInfo.getContentBottomInset();
            } else {
                contentBottomInset = 0;
            }
            height = fractionHeight + contentBottomInset;
        } else {
            throw new IllegalArgumentException("TrueSheet: detent fraction (" + detent + ") must be between 0 and 1");
        }
        keyboardAdjustment = 0;
        // The keyboard shortens only content-sized detents that have a footer, and only when
        // footer keyboard adjustment is on. Normally it removes up to the footer height, so a
        // keyboard of 300 with a footer of 80 removes 80. An absolute footer that avoids the
        // keyboard instead removes up to bottom inset minus footer keyboard offset.
        if (keyboardInset > 0 && getFooterHeight() > 0 && detent == -1.0d) {
            SheetLayoutInfo adjustmentInfo = this.layoutInfo;
            if (adjustmentInfo != null && adjustmentInfo.getFooterKeyboardAdjustment()) {
                SheetLayoutInfo footerInfo = this.layoutInfo;
                if (footerInfo == null || !footerInfo.getAbsoluteFooter() || !footerInfo.getFooterAvoidsKeyboard()) {
                    keyboardAdjustment = Math.min(keyboardInset, getFooterHeight());
                } else {
                    int footerKeyboardOffset;
                    SheetLayoutInfo insetInfo = this.layoutInfo;
                    if (insetInfo != null) {
                        contentBottomInset = insetInfo.getContentBottomInset();
                    } else {
                        contentBottomInset = 0;
                    }
                    SheetLayoutInfo offsetInfo = this.layoutInfo;
                    if (offsetInfo != null) {
                        footerKeyboardOffset = offsetInfo.getFooterKeyboardOffset();
                    } else {
                        footerKeyboardOffset = 0;
                    }
                    keyboardAdjustment = Math.min(keyboardInset, contentBottomInset - footerKeyboardOffset);
                }
            }
        }
        int adjustedHeight = height - keyboardAdjustment;
        SheetLayoutInfo maxInfo = this.layoutInfo;
        Integer maxContentHeight;
        if (maxInfo != null) {
            maxContentHeight = maxInfo.getMaxContentHeight();
        } else {
            maxContentHeight = null;
        }
        // The keyboard inset is added after the max-content cap, so that cap limits only the
        // sheet's own height.
        int cappedHeight = Math.min(adjustedHeight, maxContentHeight != null ? maxContentHeight.intValue() : Integer.MAX_VALUE) + keyboardInset;
        SheetLayoutInfo screenInfo = this.layoutInfo;
        int screenHeight = screenInfo != null ? screenInfo.getScreenHeight() : 0;
        SheetLayoutInfo bottomInfo = this.layoutInfo;
        int bottomInset = bottomInfo != null ? bottomInfo.getContentBottomInset() : 0;
        return Math.min(cappedHeight, bottomInset + screenHeight);
    }

    /**
     * Returns the detent at the index as a share of screen height. Content-sized and peek detents
     * are measured and divided by screen height, fraction detents are returned as stored, and an
     * out-of-range index gives 0. Example: a content height of 400 on an 800 screen gives 0.5.
     */
    public final float getDetentFraction(int index) {
        int screenHeight;
        float measuredHeight;
        if (index < 0 || index >= getDetents().size()) {
            return 0.0f;
        }
        double detent = ((Number) getDetents().get(index)).doubleValue();
        if (detent == -1.0d) {
            measuredHeight = getSheetContentHeight();
            SheetLayoutInfo info = this.layoutInfo;
            if (info != null) {
                screenHeight = info.getScreenHeight();
            } else {
                screenHeight = 0;
            }
        } else if (detent == -2.0d) {
            measuredHeight = getPeekHeight();
            SheetLayoutInfo info = this.layoutInfo;
            if (info != null) {
                screenHeight = info.getScreenHeight();
            } else {
                screenHeight = 0;
            }
        } else {
            return (float) detent;
        }
        return measuredHeight / screenHeight;
    }

    /**
     * Falls back to a shared empty list when there is no layout info or no detent list, so callers
     * can take size() without null checks.
     */
    public final List getDetents() {
        List<Double> detents;
        SheetLayoutInfo info = this.layoutInfo;
        if (info == null || (detents = info.getDetents()) == null) {
            return EmptyListHolder.INSTANCE;
        }
        return detents;
    }

    public final int getFooterHeight() {
        SheetLayoutInfo info = this.layoutInfo;
        if (info != null) {
            return info.getFooterHeight();
        }
        return 0;
    }

    /**
     * Without a keyboard floor, this is the first detent's offset with the keyboard inset applied.
     * With a floor, the first detent is measured with no keyboard inset; that case reads index 0
     * directly, so it needs at least one detent.
     */
    public final int getKeyboardFloorHeight() {
        SheetLayoutInfo info = this.layoutInfo;
        if (info == null || !info.getHasKeyboardFloor()) {
            return getDetentHeightAt(0);
        }
        return getDetentOffset(0, ((Number) getDetents().get(0)).doubleValue());
    }

    public final int getPeekHeight() {
        int footerHeight;
        int peekContentHeight;
        SheetLayoutInfo info = this.layoutInfo;
        // Only an absolute footer adds to the peek height; a relative footer is left out.
        int headerHeight = info != null ? info.getHeaderHeight() : 0;
        SheetLayoutInfo footerInfo = this.layoutInfo;
        if (footerInfo == null || !footerInfo.getAbsoluteFooter()) {
            footerHeight = 0;
        } else {
            footerHeight = getFooterHeight();
        }
        int withFooter = headerHeight + footerHeight;
        SheetLayoutInfo peekInfo = this.layoutInfo;
        if (peekInfo != null) {
            peekContentHeight = peekInfo.getPeekContentHeight();
        } else {
            peekContentHeight = 0;
        }
        int total = withFooter + peekContentHeight;
        if (total > 0) {
            return total;
        }
        // Falls back to 150dp when nothing has been measured.
        return (int) DisplayUnits.dpToPx(150.0f);
    }

    /**
     * Converts a detent height into a top offset within the coordinator, capping the height at
     * coordinator height minus top inset so the offset never drops below the top inset. Example:
     * coordinator 1000, top inset 40 and height 1200 give 1000 - 960 = 40, while height 420 gives
     * 580. The first argument is passed on as the keyboard inset.
     */
    public final int getDetentOffset(int keyboardInset, double detent) {
        int topInset;
        int coordinatorHeight = getCoordinatorHeight();
        SheetLayoutInfo info = this.layoutInfo;
        if (info != null) {
            topInset = info.getTopInset();
        } else {
            topInset = 0;
        }
        return getCoordinatorHeight() - Math.min(resolveDetentHeight(keyboardInset, detent), coordinatorHeight - topInset);
    }

    /**
     * Returns a top offset from getDetentOffset rather than a raw height. An out-of-range index
     * logs a warning and returns the full coordinator height.
     */
    public final int getDetentHeightAt(int index) {
        int keyboardInset;
        if (index < 0 || index >= getDetents().size()) {
            LogUtils.warn(this.host, "TrueSheet: Detent index (" + index + ") is out of bounds (0.." + (getDetents().size() - 1) + ")");
            return getCoordinatorHeight();
        }
        SheetLayoutInfo info = this.layoutInfo;
        // Only the last detent sits above a keyboard floor; the others ignore the keyboard inset.
        boolean usesKeyboardInset = info == null || !info.getHasKeyboardFloor() || index == getDetents().size() - 1;
        double detent = ((Number) getDetents().get(index)).doubleValue();
        if (usesKeyboardInset) {
            SheetLayoutInfo insetInfo = this.layoutInfo;
            if (insetInfo != null) {
                keyboardInset = insetInfo.getKeyboardInset();
            } else {
                keyboardInset = 0;
            }
        } else {
            keyboardInset = 0;
        }
        return getDetentOffset(keyboardInset, detent);
    }

    /**
     * If a keyboard floor is set and the index is the last detent, returns 3. Otherwise it returns
     * the state key whose mapped index equals the given one; where several keys share that index,
     * the first one the iteration reaches wins. No map or no match returns 5.
     */
    public final int getDetentType(int index) {
        Map detentMap = getDetentMap(getDetents().size());
        if (detentMap != null) {
            SheetLayoutInfo info = this.layoutInfo;
            if (info != null && info.getHasKeyboardFloor() && index == getDetents().size() - 1) {
                return 3;
            }
            Iterator it = detentMap.entrySet().iterator();
            while (true) {
                if (it.hasNext()) {
                    Object next = it.next();
                    if (((Number) ((Map.Entry) next).getValue()).intValue() == index) {
                        Map.Entry entry = (Map.Entry) next;
                        if (entry != null) {
                            return ((Number) entry.getKey()).intValue();
                        }
                    }
                } else {
                    break;
                }
            }
        }
        return 5;
    }
}
