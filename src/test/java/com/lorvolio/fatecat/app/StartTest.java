/*
 * Runs the app from its launcher Intent against a local BackendServer, which is started before and
 * stopped after the test. The splash screen must first obtain the device's account and store it,
 * and the stored uid and token must equal those of the user the backend keeps for the device
 * number. The countdown then hands over to the main page and finishes the splash. The main page
 * must show its tab labels and not the service error text.
 */
package com.lorvolio.fatecat.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.lorvolio.fatecat.config.CredentialPreferences;
import com.lorvolio.fatecat.ui.main.MainPageActivity;
import com.lorvolio.fatecat.ui.main.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import launch.Screens;
import standin.backend.BackendServer;
import standin.backend.User;

/** The start, from the launcher through the splash countdown to the main page. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final BackendServer backend = new BackendServer();

    @Before
    public void startBackend() throws Exception {
        backend.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void splashSavesTheDeviceAccountThenOpensTheMainPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof AiShareApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Screens.start(launch);
        assertTrue(splash instanceof SplashActivity);

        // Polls until a token has been saved, which marks the arrival of the device account's
        // answer; the countdown label is only meaningful after that.
        Screens.waitFor(() -> !CredentialPreferences.getUserToken().isEmpty());
        // After 1000 ms of a 3-second countdown the label may read 2 or 1, depending on where
        // within a second the count started, so the pattern that follows accepts either digit.
        Screens.run(1000);
        // the 3-second countdown runs once the device's account has come
        assertTrue(Screens.texts(splash).toString(), Screens.texts(splash).toString().matches("\\[[12] 跳过]"));
        User user;
        // The store is locked while read, as every test here does, and userFor with the device
        // number and no token returns the device's user.
        synchronized (backend.store()) {
            user = backend.store().userFor(AiShareApplication.getAiShareAppInstance().getDeviceNumber(), null);
        }
        assertEquals(user.uid, CredentialPreferences.getUserAccount());
        assertEquals(user.accessToken, CredentialPreferences.getUserToken());

        // 3000 more milliseconds outlast the remaining countdown, so Screens.next finds the main
        // page that the splash started.
        Screens.run(3000);
        Activity main = Screens.next(splash);
        assertTrue(main instanceof MainPageActivity);
        assertTrue(splash.isFinishing());
        Screens.run(1000);
        List<String> texts = Screens.texts(main);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("首页", "聊天", "我的", "动态", "推荐")));
        // The tab labels alone would not show that the page loaded its data, hence the separate
        // check that the error text is absent.
        assertFalse(texts.contains("服务出错，请退出重试"));
    }
}
