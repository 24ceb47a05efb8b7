package mlnx.com.fangutils.base;

import android.app.Application;

/**
 * Application base; keeps the instance so the library's helpers (ToastUtil) have a context.
 * The subclass installs MultiDex in attachBaseContext.
 */
public class BaseAppcation extends Application {

    private static BaseAppcation instance;

    public static BaseAppcation getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
