package mlnx.com.fangutils.Utils;

import android.widget.Toast;

import mlnx.com.fangutils.base.BaseAppcation;

/**
 * Shows a toast through the application context.
 */
public class ToastUtil {

    public static void showMessage(String msg) {
        showMessage(msg, Toast.LENGTH_SHORT);
    }

    /**
     * @param duration Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1)
     */
    public static void showMessage(String msg, int duration) {
        Toast.makeText(BaseAppcation.getInstance(), msg, duration).show();
    }
}
