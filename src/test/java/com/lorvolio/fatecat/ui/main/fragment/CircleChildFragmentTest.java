/*
 * Checks the circle pages, which are reached from the start screen, against a server seeded with
 * two video works by different authors. One helper collects visible texts from a view tree, and
 * another finds the ground page's first circle tab and shows it. The tests expect the first circle
 * to list only its own work, with the work's comment count. They also expect the circle tab to
 * show four circles, and a report to need a reason, to send every chosen reason and to be refused
 * a second time.
 */
package com.lorvolio.fatecat.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.ui.main.ground.GroundFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import launch.Screens;
import standin.backend.BackendServer;
import standin.backend.WorksEndpoints;

/** A circle's page, reached from the start, lists that circle's works with their comment counts; reporting one of them. */
@RunWith(RobolectricTestRunner.class)
public class CircleChildFragmentTest {
    private final BackendServer backend = new BackendServer();
    /**
     * The work the tests comment on and report; its id is compared with the recorded complaint.
     */
    private WorksEndpoints.Work cat;

    @Before
    public void startBackend() throws Exception {
        backend.start();
        synchronized (backend.store()) {
            // Two separate authors, one for each work.
            String a = backend.store().userFor("circle-author-a", null).uid;
            String b = backend.store().userFor("circle-author-b", null).uid;
            // The two works differ in their first argument and their author. The tests expect only
            // this one on the first circle's page.
            cat = backend.works.addVideo("1", a, "晨光里的猫", "http://127.0.0.1/c1.mp4", "", 10);
            backend.works.addVideo("2", b, "海边旅行", "http://127.0.0.1/c2.mp4", "", 12);
        }
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Walks the tree depth first, in child order, and collects each non-empty TextView text. A
     * view that is not VISIBLE is skipped along with everything under it.
     */
    private static List<String> texts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            texts(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    /** The ground page's circle tab at the given pager position (2 = the first circle), shown. */
    private CircleChildFragment circlePage(int position) throws Exception {
        // Launches the main page and finds the GroundFragment. It scans the pager's items to find
        // the index of the first CircleChildFragment, so position 2 maps to that index and 3 to
        // the next one. If there is no ground page, it throws an AssertionError.
        FragmentActivity main = Screens.launch(4500, 2000);
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof GroundFragment) {
                ViewPager pager = tab.getView().findViewById(R.id.view_page);
                // the circles follow the feed pages: the first circle is the first CircleChildFragment
                int first = 0;
                while (!(((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(first) instanceof CircleChildFragment)) {
                    first++;
                }
                pager.setCurrentItem(first + position - 2);
                Screens.run(1500);
                // instantiateItem returns the fragment the adapter already made for that index,
                // which is the page just shown.
                return (CircleChildFragment) pager.getAdapter().instantiateItem(pager, first + position - 2);
            }
        }
        throw new AssertionError("no ground page");
    }

    @Test
    public void aCirclePageListsOnlyItsWorksWithTheirComments() throws Exception {
        synchronized (backend.store()) {
            // Map.of is wrapped in a HashMap so the stored comment can be changed. A level-0
            // comment counts once, giving a count of "1".
            cat.comments.add(new java.util.HashMap<>(java.util.Map.of("level", 0, "nick_name", "小橘", "comment", "好可爱")));
        }
        RecyclerView list = circlePage(2).getView().findViewById(R.id.circle_child_rv);
        List<String> first = texts(list, new ArrayList<>());
        assertTrue(first.toString(), first.contains("晨光里的猫"));
        assertFalse(first.toString(), first.contains("海边旅行"));
        // Reads the comment count of the first row, which is the cat work.
        assertEquals("1", ((TextView) list.getChildAt(0).findViewById(R.id.item_sq_article_tv_comments)).getText().toString());
    }

    @Test
    public void theCircleTabListsTheFirstCirclesWorks() throws Exception {
        Activity main = Screens.launch(4500, 1000);
        ((ViewGroup) main.findViewById(R.id.ll_main_tab)).getChildAt(4).performClick();
        Screens.run(2000);
        for (Fragment tab : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (tab instanceof CircleFragment) {
                ViewPager pager = tab.getView().findViewById(R.id.circle_vp);
                // The circle tab must show four circles, and the first is titled "摄影".
                assertEquals(4, pager.getAdapter().getCount());
                assertEquals("摄影", pager.getAdapter().getPageTitle(0));
                List<String> shown = texts(((Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView(), new ArrayList<>());
                assertTrue(shown.toString(), shown.contains("晨光里的猫"));
                assertFalse(shown.toString(), shown.contains("海边旅行"));
                return;
            }
        }
        throw new AssertionError("no circle tab");
    }

    @Test
    public void reportsAWorkWithAReason() throws Exception {
        RecyclerView list = circlePage(2).getView().findViewById(R.id.circle_child_rv);
        // Tapping the row's time view opens the report dialog with its list of reasons.
        list.getChildAt(0).findViewById(R.id.item_sq_article_tv_time).performClick();
        Screens.run(1000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView reasons = dialog.findViewById(R.id.dialog_user_opinion_rv);
        // The reasons must show in this fixed order.
        assertEquals(Arrays.asList("色情低俗", "政治敏感", "广告营销", "侵犯版权", "其他"), texts(reasons, new ArrayList<>()));

        // no reason chosen: refused before anything is sent
        dialog.findViewById(R.id.dialog_user_opinion_tv_commit).performClick();
        Screens.run(500);
        assertEquals("请选择投诉理由", ShadowToast.getTextOfLatestToast());
        synchronized (backend.store()) {
            assertTrue(backend.works.complaints.isEmpty());
        }

        // Rows 2 and 4 are chosen together; both reasons must be sent, in list order.
        reasons.getChildAt(2).performClick();
        reasons.getChildAt(4).performClick();
        dialog.findViewById(R.id.dialog_user_opinion_tv_commit).performClick();
        Screens.run(1000);
        assertEquals("投诉成功", ShadowToast.getTextOfLatestToast());
        // A successful report closes the dialog.
        assertFalse(dialog.isShowing());
        synchronized (backend.store()) {
            assertEquals(1, backend.works.complaints.size());
            assertEquals(cat.id, backend.works.complaints.get(0).worksId);
            assertEquals(Arrays.asList("广告营销", "其他"), backend.works.complaints.get(0).reasons);
        }

        // the same work again: the stand-in now refuses it, and says so
        list.getChildAt(0).findViewById(R.id.item_sq_article_tv_time).performClick();
        Screens.run(1000);
        dialog = ShadowDialog.getLatestDialog();
        reasons = dialog.findViewById(R.id.dialog_user_opinion_rv);
        // Another reason is chosen this time, and the report is still refused, with the complaint
        // count staying at 1.
        reasons.getChildAt(0).performClick();
        dialog.findViewById(R.id.dialog_user_opinion_tv_commit).performClick();
        Screens.run(1000);
        assertEquals("你已投诉过该作品", ShadowToast.getTextOfLatestToast());
        synchronized (backend.store()) {
            assertEquals(1, backend.works.complaints.size());
        }
    }
}
