/*
 * Tests the works screen opened with a work id, against a local BackendServer. In setup, one
 * two-second video by a separate author is added and the device's user is given 6 flowers. The
 * tests cover playing and counting the view, a refused and an accepted flower gift, the author's
 * hot count and worn title after that, paging on load-more, and filing a complaint. The helpers
 * open the screen, take its first row, and send flowers through the dialog. The backend's objects
 * are read under the store's lock.
 */
package com.lorvolio.fatecat.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.app.AiShareApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import launch.ProfileFlow;
import launch.Screens;
import standin.backend.BackendServer;
import standin.backend.User;
import standin.backend.WorksEndpoints;

/** The works screen plays a work, records the view, sends flowers, shows the author's title and files a complaint. */
@RunWith(RobolectricTestRunner.class)
public class VideoInfoListActivityTest {
    private final BackendServer backend = new BackendServer();
    /**
     * Set up in startBackend; its counters, such as looks, views and flowers, are checked after
     * the screen acts.
     */
    private WorksEndpoints.Work work;
    private User viewer;

    /**
     * Besides seeding the store, setup registers the video's data source with ShadowMediaPlayer as
     * 2000 ms long with 100 ms of preparation; without this entry the player would have no media
     * information for that source.
     */
    @Before
    public void startBackend() throws Exception {
        backend.start();
        synchronized (backend.store()) {
            // The author is fetched under its own key rather than the device number, so the author
            // is a different user from the viewer.
            String author = backend.store().userFor("works-author", null).uid;
            work = backend.works.addVideo("1", author, "晨光里的猫", "http://127.0.0.1/w1.mp4", "", 2);
            viewer = backend.store().userFor(AiShareApplication.getAiShareAppInstance().getDeviceNumber(), null);
            // With 6 flowers, option ll_send3 is refused for exceeding the balance, while ll_send2
            // sends 5 and leaves 1; both outcomes are asserted below.
            viewer.flower = 6;
        }
        // the player stand-in's MediaPlayer: this video lasts 2 s and takes 0.1 s to prepare
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(work.video), new ShadowMediaPlayer.MediaInfo(2000, 100));
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** The screen as the recommend and circle pages open it. */
    private Activity open() throws Exception {
        // The work id travels in the wid extra, and 1000 ms lets the list's request be answered.
        Activity screen = Screens.start(new Intent(RuntimeEnvironment.getApplication(), VideoInfoListActivity.class)
                .putExtra("wid", work.id));
        Screens.run(1000);
        return screen;
    }

    /**
     * Child 0 of the list is the first laid-out row, which is the work that was opened.
     */
    private static View row(Activity screen) {
        return ((RecyclerView) screen.findViewById(R.id.recyclerView)).getChildAt(0);
    }

    /**
     * The option is the view id of a flower amount in the dialog; the assertion below requires the
     * dialog to close after each send, refused or not, so the next call works with a fresh latest
     * dialog.
     */
    private void sendFlowers(Activity screen, int option) {
        row(screen).findViewById(R.id.btn_send).performClick();
        Screens.run(1000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(option).performClick();
        // ButterKnife's click listener takes the next click once the main thread has run
        Screens.run(100);
        dialog.findViewById(R.id.btn_send).performClick();
        Screens.run(1000);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void playsRecordsTheViewAndSendsFlowers() throws Exception {
        Activity screen = open();
        assertTrue(Screens.texts(screen).contains("晨光里的猫"));
        assertFalse(row(screen).findViewById(R.id.video_play_iv_achieve).isShown());
        // 3000 ms covers the 100 ms preparation and the 2000 ms play, after which looks and views
        // must each be 1.
        Screens.run(3000);
        synchronized (backend.store()) {
            assertEquals(1, work.looks);
            assertEquals(1, work.views);
        }

        // more flowers than the viewer has: refused, as the stand-in says
        sendFlowers(screen, R.id.ll_send3);
        // The refusal toast reports the viewer's remaining balance of 6.
        assertEquals("鲜花不足，剩余6朵", ShadowToast.getTextOfLatestToast());
        sendFlowers(screen, R.id.ll_send2);
        assertEquals("送出5朵鲜花", ShadowToast.getTextOfLatestToast());
        synchronized (backend.store()) {
            assertEquals(1, viewer.flower);
            // The balance is 6 − 5 = 1, and the work holds the 5 flowers sent.
            assertEquals(5, work.flowers);
        }
        // the author's hot counts the flowers from now on, and the title the author wears shows
        User author;
        synchronized (backend.store()) {
            author = backend.store().users.get(work.uid);
        }
        // ProfileFlow.callAs issues these requests as the author: the type 1 achievement is first
        // obtained, then put in use.
        ProfileFlow.callAs(author, "/user/get-achievement", "type=1");
        ProfileFlow.callAs(author, "/user/use-achievement", "type=1");
        // The screen is opened again so the row reflects the new state: the flower field shows 5 ×
        // FLOWER_HOT as text, and the title icon is now shown.
        View row = row(open());
        assertEquals(String.valueOf(5 * WorksEndpoints.FLOWER_HOT), ((TextView) row.findViewById(R.id.video_play_tv_flower)).getText().toString());
        assertTrue(row.findViewById(R.id.video_play_iv_achieve).isShown());
    }

    @Test
    public void loadingMoreAddsTheNextPageOnce() throws Exception {
        synchronized (backend.store()) {
            // Ten more works by the same author make eleven in total; the first page shows 10, so
            // one load-more must add exactly the remaining 1.
            for (int i = 0; i < 10; i++) {
                backend.works.addVideo("1", work.uid, "猫" + i, "http://127.0.0.1/w1.mp4", "", 2);
            }
        }
        VideoInfoListActivity screen = (VideoInfoListActivity) open();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertEquals(10, list.getAdapter().getItemCount());
        // onLoadMore is called directly with the refresh layout, in place of a swipe gesture.
        screen.onLoadMore(screen.findViewById(R.id.smartRefresh));
        Screens.run(1000);
        assertEquals(11, list.getAdapter().getItemCount());
    }

    @Test
    public void filesAComplaint() throws Exception {
        Activity screen = open();
        row(screen).findViewById(R.id.video_play_iv_feed).performClick();
        Screens.run(1000);
        // From the complaint dialog, reason row 3 is clicked and submitted; that row's reason must
        // be stored as the first reason of a single complaint against the work's author.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RecyclerView) dialog.findViewById(R.id.dialog_user_opinion_rv)).getChildAt(3).performClick();
        dialog.findViewById(R.id.dialog_user_opinion_tv_commit).performClick();
        Screens.run(1000);
        assertEquals("投诉成功", ShadowToast.getTextOfLatestToast());
        synchronized (backend.store()) {
            assertEquals(1, backend.works.complaints.size());
            assertEquals(work.uid, backend.works.complaints.get(0).worksUid);
            assertEquals("侵犯版权", backend.works.complaints.get(0).reasons.get(0));
        }
    }
}
