/*
 * Writes a sheet's warnings to Android's log, tagged with the sheet's class name.
 */
package unnamed;

import android.util.Log;

public final class LogUtils {
    private LogUtils() {
    }

    public static void warn(SheetHost host, String message) {
        Log.w(host.getClass().getSimpleName(), message);
    }
}
