/*
 * Robolectric tests drive the main page against an in-process backend that is started and seeded
 * before each test and stopped after it. The seed gives four users flower rewards and gives the
 * device's own user a balance of 150. The first test reads the leaderboard podium, opens the top
 * user's page, tries two market exchanges and counts the flower records. The second trims the
 * store to two users and checks the podium's first two places.
 */
package com.lorvolio.fatecat.ui.main.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowToast;

import launch.Screens;
import standin.backend.BackendServer;
import standin.backend.User;

/** The flower leaderboard, an exchange in the flower market, and the flower records. */
@RunWith(RobolectricTestRunner.class)
public class FlowerTopFragmentTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own server and its
     * own seeded store.
     */
    private final BackendServer backend = new BackendServer();
    private User me;
    /**
     * d is kept because it receives the most flowers in the seed (50), so the tests expect it in
     * first place.
     */
    private User d;

    @Before
    public void seed() throws Exception {
        backend.start();
        // Seeding happens under the store's monitor, the same lock the tests take later when they
        // read or trim the store.
        synchronized (backend.store()) {
            User a = backend.store().userFor("device-a", null);
            User b = backend.store().userFor("device-b", null);
            User c = backend.store().userFor("device-c", null);
            d = backend.store().userFor("device-d", null);
            // me is the user keyed by the application's device number, and its balance is the one
            // the exchanges change.
            me = backend.store().userFor(AiShareApplication.getAiShareAppInstance().getDeviceNumber(), null);
            // A balance of 150 is set so the 300-flower product is refused and the 100-flower
            // product succeeds, leaving 50.
            me.flower = 150;
            // Received totals come to d 50, b 30, c 10 and me 5, which is the podium order
            // asserted below; a only gives flowers.
            backend.flowers().reward(a.uid, b.uid, 30, "作品1");
            backend.flowers().reward(c.uid, d.uid, 50, "作品2");
            backend.flowers().reward(a.uid, c.uid, 10, "作品3");
            backend.flowers().reward(d.uid, me.uid, 5, "作品4");
        }
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Clicks the tab found by its title, then lets 1500 ms of the app run so the newly shown
     * fragment can load.
     */
    private static void tab(FragmentActivity main, String title) {
        Screens.tab(main, title).performClick();
        Screens.run(1500);
    }

    private static View viewOf(FragmentActivity main, Class<? extends Fragment> type) {
        return Screens.fragment(main.getSupportFragmentManager(), type).getView();
    }

    @Test
    public void ranksByFlowersReceivedAndAnExchangeSpendsFlowers() throws Exception {
        FragmentActivity main = (FragmentActivity) Screens.start(new Intent(RuntimeEnvironment.getApplication(), MainPageActivity.class));
        Screens.run(1000);
        tab(main, "花榜");
        View top = viewOf(main, FlowerTopFragment.class);
        assertEquals(d.nickName, ((TextView) top.findViewById(R.id.tv_top_first)).getText().toString());
        assertEquals("50", ((TextView) top.findViewById(R.id.tv_flowers_first)).getText().toString());
        assertEquals("30", ((TextView) top.findViewById(R.id.tv_flowers_second)).getText().toString());
        assertEquals("10", ((TextView) top.findViewById(R.id.tv_flowers_third)).getText().toString());

        // the podium's first opens that user's page
        top.findViewById(R.id.iv_top_first).performClick();
        Screens.run(1500);
        assertEquals(d.nickName, ((TextView) viewOf(main, UserDetailFragment.class).findViewById(R.id.head_user_tv_name)).getText().toString());
        // Back leaves the user page, so the leaderboard's view held in top is showing again for
        // the market steps.
        main.onBackPressed();
        Screens.run(500);

        // the market shows each product with its price; one dearer than the flowers had is refused
        assertEquals(3, ((RecyclerView) top.findViewById(R.id.market_recycleView)).getAdapter().getItemCount());
        ((EditText) top.findViewById(R.id.et_phone)).setText("13800000002");
        // 300 exceeds the balance of 150, so a refusal toast is expected and the balance must stay
        // unchanged.
        Screens.tap(main, "30元话费 300朵花");
        Screens.tap(main, "兑换");
        assertEquals("花朵不足", ShadowToast.getTextOfLatestToast());
        assertEquals(150, me.flower);
        // The 100-flower product is affordable: 150 - 100 leaves the 50 asserted below.
        Screens.tap(main, "10元话费 100朵花");
        Screens.tap(main, "兑换");
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertEquals(50, me.flower);

        tab(main, "个人中心");
        Screens.tap(main, "鲜花消耗记录");
        // The records list is read from the fragment that the personal-centre tab opens for its
        // flower-record entry.
        RecyclerView records = viewOf(main, FlowersRecordFragment.class).findViewById(R.id.recyclerView);
        assertEquals(2, records.getAdapter().getItemCount());
    }

    @Test
    public void aLeaderboardOfTwoFillsTwoPodiumPlaces() throws Exception {
        synchronized (backend.store()) {
            // Only the users map is trimmed and the reward records stay, so d (50 received) takes
            // first place and me (5) takes second.
            backend.store().users.values().removeIf(user -> user != d && user != me);
        }
        FragmentActivity main = (FragmentActivity) Screens.start(new Intent(RuntimeEnvironment.getApplication(), MainPageActivity.class));
        Screens.run(1000);
        tab(main, "花榜");
        View top = viewOf(main, FlowerTopFragment.class);
        assertEquals(d.nickName, ((TextView) top.findViewById(R.id.tv_top_first)).getText().toString());
        assertEquals(me.nickName, ((TextView) top.findViewById(R.id.tv_top_second)).getText().toString());
    }
}
