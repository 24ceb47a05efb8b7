/*
 * Drives the chat screen's gift dialog under Robolectric against a local BackendServer. Its store
 * holds the device's own account with 20 coins and a freshly made peer, and setUp logs the NIM
 * client in as the device's account. Each test calls openChat to reach the chat with the peer and
 * open the gift dialog, then shown to find the open dialog and pick to tap a gift cell. Results
 * are read from toasts, from the store's balance under its lock, from the chat list's last row and
 * from the usage-record screen.
 */
package com.lorvolio.fatecat.ui.main.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.ChatDetailDTO;
import com.lorvolio.fatecat.ui.main.adapter.ChatDetailAdapter;
import com.lorvolio.fatecat.app.AiShareApplication;
import com.lorvolio.fatecat.ui.main.dialog.CatRechargeDialog;
import com.lorvolio.fatecat.ui.main.dialog.ChatGift2Dialog;
import com.lorvolio.fatecat.ui.main.mine.UseRecordActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.model.IMMessage;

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

/** Gifts in the chat, paid with cat coins; a recharge of coins ends unpaid. */
@RunWith(RobolectricTestRunner.class)
public class ChatGiftTest {
    /**
     * A new server for each test instance, started in setUp and stopped in tearDown.
     */
    private final BackendServer backend = new BackendServer();
    private User me;
    private User other;

    @Before
    public void setUp() throws Exception {
        backend.start();
        // The tests lock the store object for every read and write of it.
        synchronized (backend.store()) {
            // Keyed by the app's device number, this is the account the app itself uses; 20 coins
            // cover the 10-coin gift but not the 52-coin one.
            me = backend.store().userFor(AiShareApplication.getAiShareAppInstance().getDeviceNumber(), null);
            // The nanoTime suffix gives each test run a peer account of its own.
            other = backend.store().userFor("gift-peer-" + System.nanoTime(), null);
            me.miaoCash = 20;
        }
        // The chat screen opens with the client already logged in with the device account's
        // NetEase id and token.
        NIMClient.getService(AuthService.class).login(new LoginInfo(me.neteaseAccessId, me.neteaseAccessToken));
    }

    @After
    public void tearDown() {
        // The client logs out before the server stops.
        NIMClient.getService(AuthService.class).logout();
        backend.stop();
    }

    /**
     * Starts the chat with the peer's NetEase id as the "wy_uid" extra and runs the looper 1.5 s
     * so it can load. It then taps the gift button and waits again, so the caller gets the
     * activity with the gift dialog open.
     */
    private Activity openChat() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatDetailActivity.class).putExtra("wy_uid", other.neteaseAccessId);
        Activity chat = Screens.start(intent);
        Screens.run(1500);
        chat.findViewById(R.id.ll_gift).performClick();
        Screens.run(1500);
        return chat;
    }

    /**
     * Returns the first fragment of the given class whose dialog is showing, or null if there is
     * none. The cast assumes every fragment of that class is a DialogFragment whose dialog has
     * been created.
     */
    private static <T extends Fragment> T shown(Activity activity, Class<T> type) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && ((DialogFragment) fragment).getDialog().isShowing()) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** Taps the gift at the given place of the dialog's first page. */
    private static void pick(ChatGift2Dialog dialog, int index) {
        // A ViewPager2's child 0 is its inner RecyclerView, and that RecyclerView's child 0 is the
        // first page. The index counts attached cells, so it matches a grid position only while
        // the grid shows from its top.
        RecyclerView pages = (RecyclerView) ((ViewPager2) dialog.getView().findViewById(R.id.viewPager)).getChildAt(0);
        RecyclerView grid = pages.getChildAt(0).findViewById(R.id.recyclerView);
        grid.getChildAt(index).performClick();
    }

    @Test
    public void aGiftTheBalanceCoversIsSpentShownInTheChatAndRecorded() throws Exception {
        Activity chat = openChat();
        ChatGift2Dialog dialog = shown(chat, ChatGift2Dialog.class);
        assertNotNull(dialog);
        pick(dialog, 1); // 咖啡, 10 coins
        dialog.getView().findViewById(R.id.ll_send_gift).performClick();
        // Three seconds of looper time cover the send request and the message coming back.
        Screens.run(3000);

        assertEquals("赠送成功", ShadowToast.getTextOfLatestToast());
        synchronized (backend.store()) {
            // 20 coins less the 10-coin gift leaves 10.
            assertEquals(10, me.miaoCash);
        }
        ChatDetailAdapter rows = (ChatDetailAdapter) ((RecyclerView) chat.findViewById(R.id.recyclerView)).getAdapter();
        // The sent gift must be the newest row of the chat list; its content reads as the count
        // followed by the gift name.
        ChatDetailDTO last = rows.getData().get(rows.getData().size() - 1);
        assertEquals(11, last.getItemType());
        assertEquals("1个咖啡", ((IMMessage) last.getObject()).getContent());

        // The records screen is started directly. It must list the gift entry, the -10 amount and
        // the sent line.
        Activity records = Screens.start(new Intent(RuntimeEnvironment.getApplication(), UseRecordActivity.class));
        Screens.run(1500);
        assertTrue(Screens.texts(records).toString(), Screens.texts(records).containsAll(java.util.Arrays.asList("赠送咖啡x1", "-10", "送出咖啡x1")));
    }

    @Test
    public void aGiftBeyondTheBalanceLeadsToARechargeThatEndsUnpaid() throws Exception {
        Activity chat = openChat();
        ChatGift2Dialog dialog = shown(chat, ChatGift2Dialog.class);
        pick(dialog, 2); // 蛋糕, 52 coins
        dialog.getView().findViewById(R.id.ll_send_gift).performClick();
        Screens.run(1000);
        // 52 coins is more than the 20 held, so the send is refused with this toast.
        assertEquals("喵币不足，请先充值", ShadowToast.getTextOfLatestToast());

        dialog.getView().findViewById(R.id.ll_recharge).performClick();
        Screens.run(500);
        // The recharge button opens CatRechargeDialog as a fragment of the chat activity.
        CatRechargeDialog recharge = shown(chat, CatRechargeDialog.class);
        assertNotNull(recharge);
        RecyclerView packages = recharge.getView().findViewById(R.id.recyclerView);
        packages.getChildAt(1).performClick(); // 300 coins for 30
        recharge.getView().findViewById(R.id.ll_pay_zhiFuBao).performClick();
        Screens.run(200); // a ButterKnife click waits for the next frame before it takes another
        recharge.getView().findViewById(R.id.tv_recharge).performClick();
        // Three seconds of looper time pass after the recharge button is tapped.
        Screens.run(3000);

        assertEquals("充值失败", ShadowToast.getTextOfLatestToast());
        synchronized (backend.store()) {
            // The balance must still be 20: nothing was spent on the refused gift and nothing was
            // added by the recharge.
            assertEquals(20, me.miaoCash);
        }
    }

    @Test
    public void turningTheScreenWithTheGiftsOpenClosesThem() throws Exception {
        Activity chat = openChat();
        assertNotNull(shown(chat, ChatGift2Dialog.class));
        // recreate() destroys and rebuilds the activity as a configuration change does; the dialog
        // shown before it must no longer be showing.
        chat.recreate();
        Screens.run(500);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
