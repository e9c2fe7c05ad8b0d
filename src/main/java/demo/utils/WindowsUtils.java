/*
 * Converts dp to whole pixels using the density of the metrics that getScreenSize last read.
 */
package demo.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class WindowsUtils {
    /**
     * Kept by getScreenSize for dp2px; the system's until then.
     */
    private static DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();

    public static DisplayMetrics getScreenSize(Activity activity) {
        metrics = activity.getResources().getDisplayMetrics();
        return metrics;
    }

    public static int dp2px(int dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel. For example, dp 10 at density
        // 2.75 gives 27.5, plus 0.5 is 28.0, which gives 28.
        return (int) (dp * metrics.density + 0.5f);
    }
}
