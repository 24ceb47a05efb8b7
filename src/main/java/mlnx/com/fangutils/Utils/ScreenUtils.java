/*
 * Reads the display metrics from the context's resources and uses their density for dp conversion.
 */
package mlnx.com.fangutils.Utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtils {

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /**
     * dp to pixels, rounded: 8dp at density 3 gives 24.
     */
    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds positive values to the nearest pixel: 1.5dp at density
        // 1.5 is 2.25, which gives 2.
        return (int) (dp * getDisplayMetrics(context).density + 0.5f);
    }
}
