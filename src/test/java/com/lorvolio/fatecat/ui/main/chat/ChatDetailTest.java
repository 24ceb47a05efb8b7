/*
 * Tests the one-to-one chat against a local BackendServer and NIM's in-process server. Setup takes
 * two matched accounts from ChatListTest and grants camera and audio permissions. Chat rows are
 * compared as adapter item types: 13 is the tip row, 2 a received text, 1 an own text, 3 an own
 * picture and 9 an own face. A chat is reached in three ways: from the chat tab's list, directly
 * after a NIM login, or from a posted message notification. The tests cover text, picture and
 * sticker sending, refused texts, the figure library, and switching to another sender.
 */
package com.lorvolio.fatecat.ui.main.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.SPUtils;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.ChatDetailDTO;
import com.lorvolio.fatecat.ui.main.MainPageActivity;
import com.lorvolio.fatecat.ui.main.adapter.ChatDetailAdapter;
import com.netease.nimlib.sdk.InProcessServer;
import com.netease.nimlib.sdk.LocalMessage;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import launch.Screens;
import standin.backend.BackendServer;
import standin.backend.User;

/** The one-to-one chat, and its entrance from a NIM notification. */
@RunWith(RobolectricTestRunner.class)
public class ChatDetailTest {
    private final BackendServer backend = new BackendServer();
    /**
     * me is the device's account and peer the user matched with it, as meAndMatchedUser returns
     * them in that order.
     */
    private User me;
    private User peer;

    @Before
    public void start() throws Exception {
        backend.start();
        User[] accounts = ChatListTest.meAndMatchedUser(backend);
        me = accounts[0];
        peer = accounts[1];
        // Both permissions are granted before any chat opens, so picture taking and voice features
        // find them already held.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void stop() {
        backend.stop();
    }

    /**
     * The types come from the adapter's data, not from views, so rows that are not laid out still
     * count and the list's order is the adapter's.
     */
    private static List<Integer> rowTypes(Activity chat) {
        RecyclerView rows = chat.findViewById(R.id.recyclerView);
        List<Integer> types = new ArrayList<>();
        for (ChatDetailDTO row : ((ChatDetailAdapter) rows.getAdapter()).getData()) {
            types.add(row.getItemType());
        }
        return types;
    }

    /**
     * Fills the input and taps send, then runs 1500 ms for the answer; a refused text leaves no
     * new row behind.
     */
    private static void send(Activity chat, String text) {
        ((EditText) chat.findViewById(R.id.et_chat)).setText(text);
        chat.findViewById(R.id.tv_send_msg).performClick();
        Screens.run(1500);
    }

    @Test
    public void aTextAndAPictureSentToAMatchedUserShowInTheChatAndTheRecentList() throws Exception {
        // A 40×40 PNG in the public Pictures folder gives the image picker exactly one picture to
        // choose.
        File picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "cat.png");
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MainPageActivity main = ChatListTest.openMainPage();
        ViewPager pager = ChatListTest.openChatTab(main);
        // Pager page 1 holds ChatBFragment, whose first row is the matched peer.
        pager.setCurrentItem(1);
        Screens.run(1500);
        ChatListTest.list(main, ChatBFragment.class).findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity chat = Screens.next(main);
        Screens.run(1500);
        // The first suggested topic appears once the chat has loaded.
        assertEquals("你平时喜欢做什么？", ((TextView) chat.findViewById(R.id.tv_topic_1)).getText().toString());

        send(chat, "周末一起去看展吧");
        assertTrue(Screens.texts(chat).contains("周末一起去看展吧"));

        chat.findViewById(R.id.ll_photo).performClick();
        // The picker's Intent is captured rather than run, started by hand, and its result is fed
        // back to the chat through receiveResult.
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        Activity picker = Screens.start(pick.intent);
        ViewGroup pickerRoot = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        GridView grid = (GridView) pickerRoot.getChildAt(1);
        // The picker's grid and its confirm button are found by child position (the grid is child
        // 1; the button is child 1 of child 2), so a change in the picker's layout order breaks
        // these lookups; item 0 is cat.png.
        grid.performItemClick(null, 0, 0);
        ((ViewGroup) pickerRoot.getChildAt(2)).getChildAt(1).performClick();
        shadowOf(chat).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Screens.run(3000);
        // the tip row, the text (own text = 1) and the picture (own picture = 3)
        assertEquals(List.of(13, 1, 3), rowTypes(chat));

        // Going back finishes the chat, and page 0's recent list must then show the picture
        // preview as the last message, with no view showing the text 1, and the peer's name on its
        // first row.
        chat.findViewById(R.id.iv_back).performClick();
        assertTrue(chat.isFinishing());
        pager.setCurrentItem(0);
        Screens.run(1500);
        List<String> texts = Screens.texts(main);
        assertTrue(texts.toString(), texts.contains("[图片]"));
        assertFalse(texts.toString(), texts.contains("1"));
        View row = ChatListTest.list(main, ChatAFragment.class).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("小橘", ((TextView) row.findViewById(R.id.tv_item_name)).getText().toString());
    }

    private Activity openChatDirectly() throws Exception {
        // The main page is not opened here, so NIM is logged in directly with the account's access
        // id and token.
        NIMClient.getService(AuthService.class).login(new LoginInfo(me.neteaseAccessId, me.neteaseAccessToken));
        Context app = RuntimeEnvironment.getApplication();
        // The wy_uid extra names the peer's NIM account, which selects whose history the chat
        // loads.
        Activity chat = Screens.start(new Intent(app, ChatDetailActivity.class).putExtra("wy_uid", peer.neteaseAccessId));
        Screens.run(1500);
        return chat;
    }

    /** A tip message of one's own, sent from another device, is left out of the history without breaking the chat. */
    @Test
    public void anOwnTipMessageInTheHistoryIsLeftOut() throws Exception {
        // An own tip message is injected as if sent from another client, followed by a text from
        // peer; the history must then hold only the received text and the chat's tip row, [2, 13].
        InProcessServer.get().sendFromOtherClient(me.neteaseAccessId,
                new LocalMessage(peer.neteaseAccessId, SessionTypeEnum.P2P, MsgTypeEnum.tip, "提示", null, 0L));
        ChatListTest.peerSends(peer, me, "晚上好");
        assertEquals(List.of(2, 13), rowTypes(openChatDirectly()));
    }

    @Test
    public void onlySpacesAndATextTheContentCheckRefusesAreNotSent() throws Exception {
        Activity chat = openChatDirectly();
        // A text of spaces only is refused locally; the next text is refused by the content check.
        // Neither adds a row, so only the tip row remains, and the refused text stays in the
        // input.
        send(chat, "   ");
        assertEquals("不能发送空格", ShadowToast.getTextOfLatestToast());
        send(chat, "先转账给我吧");
        assertEquals("您的内容未过审核，请重新发送", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(13), rowTypes(chat));
        assertEquals("先转账给我吧", ((EditText) chat.findViewById(R.id.et_chat)).getText().toString());
    }

    /** A sticker (Glide's cache file, named "….0") is sent, and is still one when the chat's history loads again. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCatStickerFromTheServerIsSentAndStaysOne() throws Exception {
        Activity chat = openChatDirectly();
        // The face panel is opened, then the cat set; that set spans 2 pages with 10 stickers on
        // the first.
        chat.findViewById(R.id.iv_chat_face).performClick();
        Screens.run(300);
        chat.findViewById(R.id.iv_chat_face_cat).performClick();
        Screens.run(1500);
        ViewPager2 pages = chat.findViewById(R.id.viewPager);
        assertEquals(2, pages.getAdapter().getItemCount());
        RecyclerView pageList = (RecyclerView) pages.getChildAt(0);
        RecyclerView firstPage = pageList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerView);
        assertEquals(10, firstPage.getAdapter().getItemCount());
        firstPage.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Polls in 200 ms steps, up to 30 times or 6 s, until a second row appears, since the
        // sticker must be downloaded before it is sent.
        for (int i = 0; i < 30 && rowTypes(chat).size() < 2; i++) {
            Screens.run(200);
        }
        // the sticker, downloaded from the server and sent as an own face row (9)
        assertEquals(List.of(13, 9), rowTypes(chat));
        chat.findViewById(R.id.iv_back).performClick();
        // Reloading the history puts the sticker before the tip row, and it must still be a face
        // row, 9, not a picture.
        assertEquals(List.of(9, 13), rowTypes(openChatDirectly()));
    }

    @Test
    public void theImageLibraryPutsAFreeFigureInUseAndOffersVipForTheOthers() throws Exception {
        // isVip is stored as false before the chat opens, so the library treats the user as
        // non-VIP.
        SPUtils.getInstance().put("isVip", false);
        Activity chat = openChatDirectly();
        chat.findViewById(R.id.iv_chat_show_set).performClick();
        Activity library = Screens.next(chat);
        Screens.run(1500);
        RecyclerView mine = library.findViewById(R.id.recyclerView1);
        RecyclerView vip = library.findViewById(R.id.recyclerView2);
        // Each list holds 3 figures, and at first none is in use.
        assertEquals(3, mine.getAdapter().getItemCount());
        assertEquals(3, vip.getAdapter().getItemCount());
        assertFalse(Screens.texts(library).contains("正在使用中"));

        // Clicking the second own figure must confirm success and mark that same row as in use.
        mine.findViewHolderForAdapterPosition(1).itemView.performClick();
        Screens.run(1500);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        TextView second = mine.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_item_title);
        assertEquals("正在使用中", second.getText().toString());

        // A VIP figure is refused for a non-VIP user and offers the VIP dialog, whose texts are
        // read through dialogTexts.
        vip.findViewHolderForAdapterPosition(0).itemView.performClick();
        Screens.run(300);
        assertTrue(dialogTexts((AppCompatActivity) library).contains("VIP用户可自定义形象，是否开通VIP"));
    }

    /** The texts of the dialogs the activity shows. */
    private static List<String> dialogTexts(AppCompatActivity activity) {
        // Only DialogFragments whose dialog exists are read, which excludes fragments that are not
        // currently showing a dialog.
        List<String> out = new ArrayList<>();
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                // Texts are collected from each dialog's whole decor view, depth-first.
                collect(((DialogFragment) f).getDialog().getWindow().getDecorView(), out);
            }
        }
        return out;
    }

    private static void collect(View v, List<String> out) {
        // Any TextView subclass, including buttons and EditTexts, adds its text and is not
        // descended into; views that are neither TextViews nor ViewGroups add nothing.
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Another user's message stays out of the open chat; tapping its notification moves the chat to them. */
    @Test
    public void aNotificationFromAnotherUserMovesTheOpenChatToThem() throws Exception {
        ChatDetailActivity chat = (ChatDetailActivity) openChatDirectly();
        User other = ChatListTest.otherUser(backend);
        // other is a user outside the open chat, so their message must not add a row to it, which
        // leaves [13].
        ChatListTest.peerSends(other, me, "在吗");
        Screens.run(500);
        assertEquals(List.of(13), rowTypes(chat));

        NotificationManager notifications = (NotificationManager) chat.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification's saved Intent is delivered through onNewIntent, as when tapped while
        // the chat is on top. The chat must then show other's message, and the reply, adapter row
        // 2, must go to other's session.
        chat.onNewIntent(shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent());
        Screens.run(1500);
        assertEquals(List.of(2, 13), rowTypes(chat));
        send(chat, "在的");
        RecyclerView rows = chat.findViewById(R.id.recyclerView);
        IMMessage sent = (IMMessage) ((ChatDetailAdapter) rows.getAdapter()).getData().get(2).getObject();
        assertEquals(other.neteaseAccessId, sent.getSessionId());
    }

    @Test
    public void aMessageNotificationOpensTheChatWithItsSender() throws Exception {
        MainPageActivity main = ChatListTest.openMainPage();
        ChatListTest.peerSends(peer, me, "晚上好");
        Screens.run(500);
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is posted for peer's message, and starting its saved Intent
        // must open the chat with peer's text as row 0.
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        Intent entrance = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();
        Activity chat = Screens.start(entrance);
        Screens.run(1500);
        assertTrue(chat instanceof ChatDetailActivity);
        assertEquals(List.of(2, 13), rowTypes(chat));
        RecyclerView rows = chat.findViewById(R.id.recyclerView);
        IMMessage received = (IMMessage) ((ChatDetailAdapter) rows.getAdapter()).getData().get(0).getObject();
        assertEquals("晚上好", received.getContent());
    }
}
