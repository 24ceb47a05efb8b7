package launch;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/** Runs screens under Robolectric as a device would: lets timers and network answers come, reads and saves what shows. */
public final class Screens {
    private Screens() {
    }

    /** Lets the given time pass on the main looper, in small steps, giving the network threads real time to answer. */
    public static void run(long millis) {
        for (long t = 0; t < millis; t += 100) {
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper without moving the clock until the condition holds (network answers come in
     * real time), for at most 10 seconds.
     */
    public static void waitFor(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static android.app.Application lastApp;

    /**
     * Robolectric gives each test a new application but keeps the JVM's statics: the first start in
     * a test drops what the app and its libraries keep for the life of the process, as a new process
     * on a new install would.
     */
    private static void freshProcess() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        if (app != lastApp) {
            lastApp = app;
            com.lorvolio.fatecat.data.RepositoryFactory.getLoginUserRepository().clearAll();
            // utilcode keeps its preferences object for the JVM: a new install starts them empty
            com.blankj.utilcode.util.SPUtils.getInstance().clear();
            // ButterKnife shuts clicks until a posted runnable opens them again; a test that ends
            // right after a click leaves them shut
            try {
                java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
                enabled.setAccessible(true);
                enabled.setBoolean(null, true);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Starts the activity an intent names, through the manifest's component. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws ClassNotFoundException {
        freshProcess();
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** From the launcher through the splash (run for splashMillis) to the main page it opens (run for mainMillis). */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(long splashMillis, long mainMillis) throws ClassNotFoundException {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        Activity splash = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        run(splashMillis);
        Activity main = next(splash);
        run(mainMillis);
        return (T) main;
    }

    /** The main page's tab (in ll_main_tab) that bears the title. */
    public static View tab(Activity main, String title) {
        ViewGroup tabs = main.findViewById(com.lorvolio.fatecat.R.id.ll_main_tab);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (title.equals(((TextView) tabs.getChildAt(i)).getText().toString())) {
                return tabs.getChildAt(i);
            }
        }
        throw new AssertionError("no tab " + title);
    }

    /** The first fragment of the class the manager holds, searched through the child fragments too, or null. */
    public static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T found = f.isAdded() ? fragment(f.getChildFragmentManager(), type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The shown view under root whose text is the given one, or null. */
    public static View withText(View view, String text) {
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

    /**
     * Taps, as a finger does, the middle of the shown word in the activity's window, scrolled to
     * first: whatever takes the touch there (the word or the row under it) is clicked. Fails when
     * no view shows the word or it lies outside the window. Then lets the answers come.
     */
    public static void tap(Activity activity, String text) {
        tap(activity.getWindow(), text);
    }

    /** Taps the shown word in a window (an activity's or a dialog's), as tap(Activity, String). */
    public static void tap(android.view.Window window, String text) {
        View root = window.getDecorView();
        // a device draws frames, and drawing moves scroll animations (a pager turning to a tab's
        // page) on; Robolectric draws none, so one frame is drawn here
        root.draw(new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888)));
        View view = withText(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        if (view.getWidth() == 0 || view.getHeight() == 0 || x < 0 || y < 0 || x >= root.getWidth() || y >= root.getHeight()) {
            throw new AssertionError(text + " is not on the screen: " + view.getWidth() + "x" + view.getHeight() + " at " + x + "," + y);
        }
        long t = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        run(1500);
    }

    /** The activity that the given one started last, started in turn, or null. */
    public static Activity next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : start(intent);
    }

    /** The texts of the TextViews that are shown. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Prints the screen (class name, shown texts, last toast) and saves a PNG of it under target/screens. */
    public static void show(int step, Activity activity) throws Exception {
        System.out.println("== screen " + step + ": " + activity.getClass().getName());
        System.out.println("   texts: " + texts(activity));
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
        }
        View root = activity.getWindow().getDecorView().getRootView();
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/screens");
            dir.mkdirs();
            File png = new File(dir, step + "-" + activity.getClass().getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   png: " + png.getPath());
        }
    }
}
