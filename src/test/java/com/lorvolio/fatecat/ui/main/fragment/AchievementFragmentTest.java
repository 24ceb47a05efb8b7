/*
 * Checks the achievements page reached from the main page's "个人中心" tab. The list holds two
 * claimable titles and two base achievements under their headers. A title the user has not reached
 * must stay unclaimed, while a reached one is claimed and then worn through its dialog. The
 * server's achievement record must show it worn, and the title page must list it.
 */
package com.lorvolio.fatecat.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.app.AiShareApplication;
import com.lorvolio.fatecat.ui.main.MainPageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import launch.Screens;
import standin.backend.BackendServer;
import standin.backend.User;

/** An achievement reached is claimed and worn as the title; one not reached can't be. */
@RunWith(RobolectricTestRunner.class)
public class AchievementFragmentTest {
    private final BackendServer backend = new BackendServer();

    @Before
    public void startBackend() throws Exception {
        backend.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Returns the view of the fragment of the given class; used after a tap has opened that page.
     */
    private static View viewOf(FragmentActivity main, Class<? extends Fragment> type) {
        return Screens.fragment(main.getSupportFragmentManager(), type).getView();
    }

    @Test
    public void aReachedTitleIsClaimedAndWorn() throws Exception {
        // The main page is started directly rather than by way of the launch screen.
        FragmentActivity main = (FragmentActivity) Screens.start(new Intent(RuntimeEnvironment.getApplication(), MainPageActivity.class));
        Screens.run(1000);
        Screens.tab(main, "个人中心").performClick();
        Screens.run(1000);
        Screens.tap(main, "我的成就");
        RecyclerView rows = viewOf(main, AchievementFragment.class).findViewById(R.id.recyclerview);
        // header, two titles, header, two base achievements
        assertEquals(6, rows.getAdapter().getItemCount());
        User me;
        synchronized (backend.store()) {
            // The device's account, which is the same record the server serves to the app.
            me = backend.store().userFor(AiShareApplication.getAiShareAppInstance().getDeviceNumber(), null);
        }

        // the second title takes 100 flowers, which the user hasn't: the tap asks for nothing
        ShadowToast.reset();
        Screens.tap(main, "未达成");
        assertFalse(ShadowToast.showedToast("领取成功"));
        // Row 2 is the second title; its label must still read "未达成".
        assertEquals("未达成", ((TextView) rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_item_title_type)).getText().toString());

        // Row 1, the first title, must show "领取", which means it can be claimed.
        assertEquals("领取", ((TextView) rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_item_title_type)).getText().toString());
        Screens.tap(main, "领取");
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        // After a claim, a dialog offers to wear the title; confirming it must wear title 1.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_confirm).performClick();
        Screens.run(1000);
        assertEquals("佩戴成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Integer.valueOf(1), backend.achievements().worn(me.uid));

        // the title page lists it as worn
        Screens.tap(main, "我的称号");
        // One title is listed on the title page.
        RecyclerView titles = viewOf(main, MyTitleFragment.class).findViewById(R.id.recyclerView);
        assertEquals(1, titles.getAdapter().getItemCount());
    }
}
