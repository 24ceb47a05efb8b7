package com.lorvolio.fatecat.ui.main;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.SPUtils;
import com.lorvolio.fatecat.app.AiShareApplication;
import com.lorvolio.fatecat.data.login.LoginUserRepository;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import launch.Screens;
import standin.backend.BackendServer;
import standin.backend.User;

/** For the tests of the main page and its sub-pages: the program run from its start up to the main page. */
public final class MainPageRun {
    private MainPageRun() {
    }

    /**
     * Starts the launcher and lets the splash countdown run out: the main page it opens. Butter Knife's
     * click debounce is a static flag that a posted runnable sets again; a test that ends before that
     * runnable runs (Robolectric then drops it) would leave every later bound click ignored, so it is
     * set here as a fresh process has it. SPUtils caches its preferences across tests, so they are
     * emptied as a fresh install has them.
     */
    public static MainPageActivity start() throws Exception {
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        SPUtils.getInstance().clear();
        Application app = RuntimeEnvironment.getApplication();
        Activity splash = Screens.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Screens.run(4500);
        MainPageActivity main = (MainPageActivity) Screens.next(splash);
        Screens.run(1000);
        return main;
    }

    /**
     * Ends a run: stops the stand-in and drops the cached account of the app's LoginUserRepository, a
     * singleton that outlives the test (unlike a process) and would keep a later start from saving its
     * own account.
     */
    public static void stop(BackendServer backend) {
        backend.stop();
        LoginUserRepository.getInstance().clearAll();
    }

    /** The account the stand-in keeps for this device. */
    public static User me(BackendServer backend) {
        synchronized (backend.store()) {
            return backend.store().userFor(AiShareApplication.getAiShareAppInstance().getDeviceNumber(), null);
        }
    }

    /** Clicks the shown view (of the activity's window) that bears the text, then lets the answers come. */
    public static void click(Activity activity, String text) {
        View view = withText(activity.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, view);
        view.performClick();
        Screens.run(1500);
    }

    /** Clicks the view, then lets the answers come. */
    public static void click(View view) {
        view.performClick();
        Screens.run(1500);
    }

    /** The fragment of the given class the manager holds, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        return null;
    }

    private static View withText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
