/*
 * Tests the main page's chat tab against BackendServer and the in-process NIM server. The start
 * method makes the device's account and a peer it follows, and incoming messages are injected with
 * peerSends as though the peer sent them from its own client. The static helpers have package
 * visibility so other tests in this package can use them: openMainPage, openChatTab, page, list,
 * peerSends, meAndMatchedUser and otherUser. Assertions read the visible texts, the unread badge
 * and the intents the main page starts.
 */
package com.lorvolio.fatecat.ui.main.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.app.AiShareApplication;
import com.lorvolio.fatecat.ui.main.MainPageActivity;
import com.netease.nimlib.sdk.InProcessServer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.List;

import launch.Screens;
import standin.backend.BackendServer;
import standin.backend.User;

/** The chat tab, its recent conversations and its matched users. */
@RunWith(RobolectricTestRunner.class)
public class ChatListTest {
    private final BackendServer backend = new BackendServer();
    private User me;
    private User peer;

    @Before
    public void start() throws Exception {
        backend.start();
        User[] accounts = meAndMatchedUser(backend);
        me = accounts[0];
        peer = accounts[1];
    }

    /**
     * The device's account and a second account it follows, named 小橘, with NetEase ids of their
     * own (the NIM stand-in keeps its messages for the whole JVM), registered with the chat server.
     */
    static User[] meAndMatchedUser(BackendServer backend) throws Exception {
        // A base-36 nanoTime tag, so each call makes NetEase ids unlike those of earlier tests in
        // the same JVM.
        String tag = Long.toString(System.nanoTime(), 36);
        synchronized (backend.store()) {
            User me = backend.store().userFor(AiShareApplication.getAiShareAppInstance().getDeviceNumber(), null);
            // The device's account is looked up by device number, so it may be the same record
            // each time; only its NetEase id is replaced.
            me.neteaseAccessId = "me" + tag;
            User peer = backend.store().userFor("peer-" + tag, null);
            peer.neteaseAccessId = "peer" + tag;
            peer.nickName = "小橘";
            backend.store().registerChat(me);
            backend.store().registerChat(peer);
            // computeIfAbsent creates the follow set the first time it is needed. Adding the
            // peer's uid makes the peer show on the matched-users page.
            backend.store().follows.computeIfAbsent(me.uid, k -> new HashSet<>()).add(peer.uid);
            return new User[]{me, peer};
        }
    }

    /** A third account, named 阿花, registered with the chat server; the device's account does not follow it. */
    static User otherUser(BackendServer backend) {
        // Uses the same tag scheme as meAndMatchedUser, so this account's NetEase id is new as
        // well.
        String tag = Long.toString(System.nanoTime(), 36);
        synchronized (backend.store()) {
            User other = backend.store().userFor("other-" + tag, null);
            other.neteaseAccessId = "other" + tag;
            other.nickName = "阿花";
            backend.store().registerChat(other);
            return other;
        }
    }

    @After
    public void stop() {
        backend.stop();
    }

    static MainPageActivity openMainPage() throws Exception {
        MainPageActivity main = Screens.launch(4000, 1000);
        // the main page logs in to NIM once the server has given the account's NetEase id
        for (int i = 0; i < 50 && InProcessServer.get().currentAccount() == null; i++) {
            Screens.run(100);
        }
        return main;
    }

    static ViewPager openChatTab(MainPageActivity main) {
        ((ViewGroup) main.findViewById(R.id.ll_main_tab)).getChildAt(1).performClick();
        Screens.run(1500);
        return Screens.fragment(main.getSupportFragmentManager(), ChatListFragment.class).getView().findViewById(R.id.view_page);
    }

    /** The chat tab's page of the given class. */
    static Fragment page(MainPageActivity main, Class<? extends Fragment> page) {
        return Screens.fragment(main.getSupportFragmentManager(), page);
    }

    static RecyclerView list(MainPageActivity main, Class<? extends Fragment> page) {
        // The page's view must already exist, or getView() returns null.
        return page(main, page).getView().findViewById(R.id.recyclerView);
    }

    /** The peer's own app, on another device, sends a text to the user. */
    static void peerSends(User peer, User me, String text) {
        // The message is built as a P2P text to the user's NetEase id and delivered as though the
        // peer's account sent it.
        InProcessServer.get().sendFromOtherClient(peer.neteaseAccessId,
                MessageBuilder.createTextMessage(me.neteaseAccessId, SessionTypeEnum.P2P, text));
    }

    /** The main page's NetEase login, with a token other than the one the app's server registered, is refused. */
    @Test
    public void aNetEaseLoginWithAnUnregisteredTokenIsRefused() throws Exception {
        synchronized (backend.store()) {
            // Only the store's token changes; the chat registration keeps the token it was given
            // in meAndMatchedUser, so the login the main page attempts has no account afterwards.
            me.neteaseAccessToken = "not-registered";
        }
        Screens.launch(4000, 2000);
        assertNull(InProcessServer.get().currentAccount());
    }

    @Test
    public void aMatchedUserIsListedAndOpensTheChatWithThem() throws Exception {
        MainPageActivity main = openMainPage();
        ViewPager pager = openChatTab(main);
        // Page 1 of the chat pager is ChatBFragment, which lists the followed peer 小橘.
        pager.setCurrentItem(1);
        Screens.run(1500);
        assertTrue(Screens.texts(main).toString(), Screens.texts(main).contains("小橘"));

        // Row 0 is the only followed account. Its click must start ChatDetailActivity with the
        // peer's NetEase id.
        list(main, ChatBFragment.class).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatDetailActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(peer.neteaseAccessId, chat.getStringExtra("wy_uid"));
    }

    @Test
    public void aMessageFromANewContactJoinsTheListedConversations() throws Exception {
        MainPageActivity main = openMainPage();
        // This first message arrives before the chat tab opens, so the list must load it when it
        // opens. The second comes from an account the user does not follow, while the tab is
        // shown.
        peerSends(peer, me, "你好呀");
        openChatTab(main);
        assertTrue(Screens.texts(main).contains("你好呀"));
        peerSends(otherUser(backend), me, "我是阿花");
        Screens.run(1500);
        List<String> texts = Screens.texts(main);
        assertTrue(texts.toString(), texts.contains("你好呀") && texts.contains("我是阿花"));
    }

    @Test
    public void aReceivedMessageIsCountedUnreadAndItsConversationCanBeDeleted() throws Exception {
        MainPageActivity main = openMainPage();
        openChatTab(main);
        // "暂无数据" is what the empty list shows before any message.
        assertTrue(Screens.texts(main).contains("暂无数据"));
        peerSends(peer, me, "你好呀");
        peerSends(peer, me, "在吗");
        Screens.run(1500);
        List<String> texts = Screens.texts(main);
        // "2" is the unread count after the two messages.
        assertTrue(texts.toString(), texts.contains("在吗") && texts.contains("2"));

        RecyclerView recent = list(main, ChatAFragment.class);
        recent.findViewHolderForAdapterPosition(0).itemView.performClick();
        TextView badge = main.findViewById(R.id.tv_main_chat_num);
        // The badge is read right after the click with no looper run, and it still shows 2.
        assertEquals("2", badge.getText().toString());
        assertEquals(peer.neteaseAccessId, shadowOf(main).getNextStartedActivity().getStringExtra("wy_uid"));

        // A long press puts a confirm dialog as the first child fragment of ChatAFragment.
        // Confirming deletes the conversation, and the list goes back to its empty text.
        recent.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        Screens.run(300);
        DialogFragment confirm = (DialogFragment) page(main, ChatAFragment.class).getChildFragmentManager().getFragments().get(0);
        assertTrue(confirm.getDialog().isShowing());
        confirm.getDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        Screens.run(500);
        texts = Screens.texts(main);
        assertFalse(texts.toString(), texts.contains("在吗"));
        assertTrue(texts.contains("暂无数据"));
    }
}
