package com.lorvolio.fatecat.ui.main;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;

import com.lorvolio.fatecat.app.AiShareApplication;

import launch.Screens;
import standin.backend.BackendServer;
import standin.backend.User;

/** For the tests of the main page and its sub-pages: the program run from its start up to the main page. */
public final class MainPageRun {
    private MainPageRun() {
    }

    /** The account the stand-in keeps for this device. */
    public static User me(BackendServer backend) {
        synchronized (backend.store()) {
            return backend.store().userFor(AiShareApplication.getAiShareAppInstance().getDeviceNumber(), null);
        }
    }

    /** Clicks the shown view (of the activity's window) that bears the text, then lets the answers come. */
    public static void click(Activity activity, String text) {
        View view = Screens.withText(activity.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, view);
        view.performClick();
        Screens.run(1500);
    }

    /** Clicks the view, then lets the answers come. */
    public static void click(View view) {
        view.performClick();
        Screens.run(1500);
    }
}
