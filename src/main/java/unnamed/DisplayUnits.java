/*
 * Converts density-independent pixels to pixels with the display's density.
 */
package unnamed;

import android.content.res.Resources;

public final class DisplayUnits {
    private DisplayUnits() {
    }

    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
