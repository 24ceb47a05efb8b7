/*
 * Walks from the main page's "我的" tab to the About page, with the server started fresh for each
 * test. It checks the contact line and an update check before and after MineEndpoints announces an
 * upgrade. Confirming the upgrade must start an ACTION_VIEW intent for the announced URL. Seven
 * quick taps then open PhoneInfoActivity, which shows the device number.
 */
package com.lorvolio.fatecat.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.app.AiShareApplication;
import com.lorvolio.fatecat.ui.main.MainPageActivity;
import com.lorvolio.fatecat.ui.main.MainPageRun;
import com.lorvolio.fatecat.ui.main.activity.PhoneInfoActivity;
import com.lorvolio.fatecat.ui.main.mine.NewMineFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import launch.Screens;
import standin.backend.BackendServer;
import standin.backend.MineEndpoints;

/** About shows the contact and checks for a newer version, and quick taps open the device info. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsFragmentTest {
    private final BackendServer backend = new BackendServer();
    /**
     * The base URL returned by start(), used to build the upgrade's download link.
     */
    private String baseUrl;

    @Before
    public void startBackend() throws Exception {
        baseUrl = backend.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void checksForANewerVersionAndOpensTheDeviceInfo() throws Exception {
        MainPageActivity main = Screens.launch(4500, 1000);
        MainPageRun.click(main, "我的");
        MainPageRun.click(Screens.fragment(main.getSupportFragmentManager(), NewMineFragment.class).getView().findViewById(R.id.ll_mine_about));
        AboutUsFragment about = Screens.fragment(main.getSupportFragmentManager(), AboutUsFragment.class);
        assertEquals("联系邮箱：service@fatecat.example", ((TextView) about.getView().findViewById(R.id.about_us_tv_email)).getText().toString());

        MainPageRun.click(about.getView().findViewById(R.id.check_update_tv_check));
        // With no upgrade announced, the check ends with this toast.
        assertEquals("暂无最新版本", ShadowToast.getTextOfLatestToast());

        // The link the server announces; the viewing intent must carry it unchanged.
        String url = baseUrl + "/files/fatecat-1.1.apk";
        MineEndpoints.of(backend).announceUpgrade(url);
        MainPageRun.click(about.getView().findViewById(R.id.check_update_tv_check));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本，立即更新", ((TextView) dialog.findViewById(R.id.dialog_confirm_tv_notice)).getText().toString());
        MainPageRun.click(dialog.findViewById(R.id.dialog_confirm_tv_sure));
        // Robolectric only records the started activity, so the intent is read back from the
        // shadow activity.
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(url, view.getDataString());

        // quick taps (no time passes between them) open the device info
        for (int i = 0; i < 7; i++) {
            about.getView().findViewById(R.id.ll_get_channel).performClick();
            // Running the main looper without moving the clock keeps the taps close together in
            // time.
            ShadowLooper.idleMainLooper();
        }
        // The recorded intent is started by hand to get the device-info activity.
        Activity info = Screens.start(shadowOf(main).getNextStartedActivity());
        assertTrue(info instanceof PhoneInfoActivity);
        assertTrue(Screens.texts(info).toString(), Screens.texts(info).contains("ID: " + AiShareApplication.getAiShareAppInstance().getDeviceNumber()));
    }
}
