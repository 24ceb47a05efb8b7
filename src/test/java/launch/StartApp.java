package launch;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import standin.backend.BackendServer;

/**
 * The start command (see README): not a test, it asserts nothing. It starts the backend stand-in,
 * lets Robolectric build the application from the manifest, launches the launcher activity, lets
 * its timers run, and prints each screen it reaches with its texts, saving a PNG of each under
 * target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer backend = new BackendServer();
        System.out.println("backend stand-in at " + backend.start());
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity activity = Screens.start(launch);
            for (int step = 1; activity != null && step <= 5; step++) {
                Screens.run(1000);
                Screens.show(step, activity);
                Screens.run(4000);
                Activity next = Screens.next(activity);
                if (next == null) {
                    Screens.show(step + 1, activity);
                }
                activity = next;
            }
        } finally {
            backend.stop();
        }
    }
}
