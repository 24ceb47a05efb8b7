/*
 * Drives the recommend page through the real launch path against a local BackendServer and checks
 * the page from several sides. Each test starts the server, seeds it with users and works,
 * launches the app to the recommend page and stops the server afterwards. The tests cover which
 * circles and works are listed and what a row or "更多 >" opens. They also cover how often the youth
 * prompt appears, that a feed reply arriving after the main page is destroyed is harmless, and
 * where a later batch of ads is placed among rows already holding an ad.
 */
package com.lorvolio.fatecat.ui.main.ground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.RecommendDTO;
import com.lorvolio.fatecat.ui.main.MainPageActivity;
import com.lorvolio.fatecat.ui.main.activity.VideoInfoListActivity;
import com.lorvolio.fatecat.ui.main.adapter.MPageAdapter;
import com.lorvolio.fatecat.ui.main.adapter.RecommendAdapter;
import com.lorvolio.fatecat.ui.main.fragment.CircleChildFragment;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.pi.AdData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import launch.Screens;
import standin.backend.BackendServer;
import standin.backend.WorksEndpoints;

/** The recommend page, reached from the start, with works of two circles on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RecommendFragmentTest {
    private final BackendServer backend = new BackendServer();
    /**
     * The two seeded works, one in circle "1" and one in circle "2"; their ids are what the opened
     * screens must receive.
     */
    private WorksEndpoints.Work cat;
    private WorksEndpoints.Work sea;

    @Before
    public void startBackend() throws Exception {
        backend.start();
        // The store is shared with the server's request threads, so seeding takes its lock to
        // avoid racing a request.
        synchronized (backend.store()) {
            String a = backend.store().userFor("recommend-author-a", null).uid;
            String b = backend.store().userFor("recommend-author-b", null).uid;
            cat = backend.works.addVideo("1", a, "晨光里的猫", "http://127.0.0.1/v1.mp4", "", 10);
            sea = backend.works.addVideo("2", b, "海边旅行", "http://127.0.0.1/v2.mp4", "", 12);
        }
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Goes through splash into the main page via Screens.launch, then finds the RecommendFragment
     * anywhere in the main page's fragment tree.
     */
    private RecommendFragment startToRecommend() throws Exception {
        androidx.fragment.app.FragmentActivity main = Screens.launch(4500, 2000);
        return Screens.fragment(main.getSupportFragmentManager(), RecommendFragment.class);
    }

    /**
     * Depth-first walk that appends every non-empty TextView text. An invisible or gone view is
     * skipped with its whole subtree, so text in hidden rows or headers never counts as shown.
     */
    private static void texts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    @Test
    public void listsTheCirclesWorksAndOpensOne() throws Exception {
        RecommendFragment recommend = startToRecommend();
        RecyclerView list = recommend.getView().findViewById(R.id.recyclerview);
        List<String> shown = new ArrayList<>();
        texts(list, shown);
        // The failure message prints every collected text, so a missing title or header can be
        // spotted at once.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("摄影", "晨光里的猫", "旅行", "海边旅行")));
        assertFalse(shown.toString(), shown.contains("美食"));

        View seaRow = null;
        // Only rows currently attached to the RecyclerView are searched, so the sea row must be
        // laid out on screen. If it is not, seaRow stays null and the click below throws.
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> row = new ArrayList<>();
            texts(list.getChildAt(i), row);
            if (row.contains("海边旅行")) {
                seaRow = list.getChildAt(i);
            }
        }
        seaRow.findViewById(R.id.item_img).performClick();
        // The click is expected to start VideoInfoListActivity and pass the work's id under the
        // "wid" extra.
        android.content.Intent opened = shadowOf(recommend.getActivity()).getNextStartedActivity();
        assertEquals(VideoInfoListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(sea.id, opened.getStringExtra("wid"));

        // "更多 >" beside a category opens the first circle page of the ground tab
        list.findViewById(R.id.ll_more).performClick();
        Screens.run(500);
        // The ViewPager belongs to the parent fragment, so the check reads the page the ground tab
        // switched to rather than anything inside the recommend page.
        androidx.viewpager.widget.ViewPager pages = recommend.getParentFragment().getView().findViewById(R.id.view_page);
        assertTrue(((MPageAdapter) pages.getAdapter()).getItem(pages.getCurrentItem()) instanceof CircleChildFragment);
    }

    /** Youth prompts shown so far (the dialog's show is called twice per prompt). */
    private static int youthPrompts() {
        // A Set collapses repeated shows of the same Dialog, and only dialogs that contain
        // ll_dialog_in are counted as youth prompts.
        java.util.Set<Dialog> prompts = new java.util.HashSet<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(R.id.ll_dialog_in) != null) {
                prompts.add(dialog);
            }
        }
        return prompts.size();
    }

    @Test
    public void youthPromptShowsOnceADay() throws Exception {
        RecommendFragment recommend = startToRecommend();
        assertEquals(1, youthPrompts());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_cancel).performClick();
        // ButterKnife's click listener takes the next click once the main thread has run
        Screens.run(100);

        // Showing the page again and making it user-visible on the same day must not raise a
        // second prompt.
        recommend.onShow();
        recommend.setUserVisibleHint(true);
        assertEquals(1, youthPrompts());

        // the next day it shows again, unless youth mode is on
        SPUtils.getInstance().put("day", "0");
        recommend.onShow();
        assertEquals(2, youthPrompts());
        // The day is reset again, so only the "isYouth" flag can explain why the count stays at 2.
        SPUtils.getInstance().put("day", "0");
        SPUtils.getInstance().put("isYouth", true);
        recommend.onShow();
        assertEquals(2, youthPrompts());
    }

    /** A feed reply that comes after the main page has closed is dropped, and nothing crashes. */
    @Test
    public void aFeedReplyAfterThePageHasClosedIsDropped() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        android.app.Activity splash = Screens.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Screens.run(4500);
        // The main page is built with an ActivityController from the intent splash started, so the
        // test can later destroy it step by step.
        ActivityController<MainPageActivity> main = Robolectric.buildActivity(MainPageActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        Screens.run(2000);
        RecommendFragment recommend = Screens.fragment(main.get().getSupportFragmentManager(), RecommendFragment.class);
        // Starts a feed request while the page is alive; its reply can only be handled once the
        // looper runs below.
        recommend.onRefresh(recommend.getView().findViewById(R.id.smartRefresh));
        // replies are handled on the main thread, so this one comes after the page has closed
        main.pause().stop().destroy();
        // Running the looper delivers the reply to a destroyed page. The test passes as long as
        // nothing throws here.
        Screens.run(2000);
    }

    /** A second ad batch, loaded at the bottom of the list, goes ten rows after the ad already placed. */
    @Test
    public void aLaterAdBatchGoesAfterTheAdsAlreadyPlaced() throws Exception {
        synchronized (backend.store()) {
            // Adds a fifth label, id "5", so that circles 1 to 5 all exist for the works added
            // below.
            Map<String, String> music = new LinkedHashMap<>();
            music.put("id", "5");
            music.put("title", "音乐");
            backend.store().labels.add(music);
            String a = backend.store().userFor("recommend-author-a", null).uid;
            // four works in each of the five circles: 25 rows, a header and four works each
            for (int label = 1; label <= 5; label++) {
                for (int i = 0; i < 4; i++) {
                    backend.works.addVideo(String.valueOf(label), a, "作品" + label + i, "http://127.0.0.1/v.mp4", "", 10);
                }
            }
        }
        RecommendFragment recommend = startToRecommend();
        RecommendAdapter adapter = (RecommendAdapter) ((RecyclerView) recommend.getView().findViewById(R.id.recyclerview)).getAdapter();
        // Before any ad arrives, the adapter is expected to hold 25 rows.
        assertEquals(25, adapter.getData().size());

        NativeExpressADView first = ad();
        NativeExpressADView second = ad();
        // Each call hands over a batch of one ad. Together the two batches give 25 + 2 = 27 rows.
        recommend.onADLoaded(Collections.singletonList(first));
        recommend.onADLoaded(Collections.singletonList(second));
        List<RecommendDTO> rows = adapter.getData();
        assertEquals(27, rows.size());
        assertEquals(first, rows.get(10).getObject());
        // The first ad lands at index 10. Ten content rows follow it at indexes 11 to 20, so the
        // second ad lands at 21, not at 10 again.
        assertEquals(second, rows.get(21).getObject());
    }

    /** A picture ad as the ad SDK hands it to onADLoaded. */
    private static NativeExpressADView ad() {
        // Minimal bound data: pattern type 1, empty texts and zero values.
        final AdData data = new AdData() {
            @Override
            public int getAdPatternType() {
                return 1;
            }

            @Override
            public String getTitle() {
                return "";
            }

            @Override
            public String getDesc() {
                return "";
            }

            @Override
            public int getECPMLevel() {
                return 0;
            }

            @Override
            public int getVideoDuration() {
                return 0;
            }

            @Override
            public <T> T getProperty(Class<T> type) {
                return null;
            }
        };
        // render, destroy and setMediaListener are overridden with empty bodies, so the fragment
        // can call them without any ad SDK work taking place. getBoundData returns the fake data
        // above.
        return new NativeExpressADView(RuntimeEnvironment.getApplication()) {
            @Override
            public void render() {
            }

            @Override
            public void destroy() {
            }

            @Override
            public AdData getBoundData() {
                return data;
            }

            @Override
            public void setMediaListener(NativeExpressMediaListener listener) {
            }
        };
    }
}
