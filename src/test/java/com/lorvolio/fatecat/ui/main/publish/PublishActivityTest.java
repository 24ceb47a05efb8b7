/*
 * Drives the publish screen end to end under Robolectric against an in-process BackendServer. Each
 * test writes media files into the device's DCIM folder and reaches PublishActivity through
 * openPublish (launch, mine tab, own profile, publish button). It then drives the pickers and the
 * visibility screen by catching each started-for-result intent, starting that activity, tapping in
 * it and handing its result back. Successful sends are checked in the server's Store (lastPost),
 * by fetching the uploaded bytes over HTTP, and in the ground feed after a forced refresh. Failing
 * sends are checked with assertSendEnded. The store is shared with the server, so every read or
 * write of it here holds the store's monitor.
 */
package com.lorvolio.fatecat.ui.main.publish;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.app.AiShareApplication;
import com.chad.library.adapter.base.module.BaseDraggableModule;
import com.lorvolio.fatecat.data.entity.DynamicListDTO;
import com.lorvolio.fatecat.data.entity.PublishMultiListDTO;
import com.lorvolio.fatecat.ui.main.adapter.PublishAdapter;
import com.lorvolio.fatecat.ui.main.dialog.BaseNoContentDialog;
import com.lorvolio.fatecat.ui.main.dialog.BaseProgressDialog;
import com.lorvolio.fatecat.ui.main.adapter.NewsMainAdapter;
import com.lorvolio.fatecat.ui.main.ground.GroundAFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import launch.Screens;
import standin.backend.BackendServer;
import standin.backend.Post;
import standin.backend.Store;
import standin.backend.User;

/** Publishing a post with pictures or a video, from the start through one's own profile. */
@RunWith(RobolectricTestRunner.class)
public class PublishActivityTest {
    private final BackendServer backend = new BackendServer();
    /**
     * Taken from the backend at construction, so it is the same object the server reads from and
     * writes to.
     */
    private final Store store = backend.store();
    /**
     * Both are set by openPublish; refreshedFeedTop returns to main and the draft test taps
     * profile's publish button again.
     */
    private Activity main;
    private Activity profile;

    @Before
    public void startBackend() throws Exception {
        // The returned URL is not kept; newsIds reads the base URL from the
        // BackendServer.BASE_URL_PROPERTY system property instead.
        backend.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void textWithTwoPicturesIsUploadedAndTopsTheGroundFeed() throws Exception {
        // Ages differ so the picker's newest-first order is fixed, with b (2000 ms old) ahead of a
        // (3000 ms old); the checks below use contains, so either upload order passes.
        File a = mediaFile("a.png", 3000, 0xE53935);
        File b = mediaFile("b.png", 2000, 0x1E88E5);
        Activity publish = openPublish();
        ((EditText) publish.findViewById(R.id.et_content)).setText("周末去爬山");
        // Grid positions 1 and 2 are the two pictures, because position 0 is the camera tile.
        pick(publish, R.id.ll_publish_photo, 1, 2);
        publish.findViewById(R.id.tv_send).performClick();
        Screens.run(3000);

        assertTrue(publish.isFinishing());
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        Post post = lastPost();
        assertEquals(1, post.type);
        assertEquals(0, post.publicType);
        assertEquals("周末去爬山", post.title);
        assertEquals(2, post.content.size());
        // ISO-8859-1 maps each byte to exactly one char, so these strings compare the raw bytes
        // exactly; byte arrays have no value equals, which List.contains needs.
        List<String> served = Arrays.asList(new String(fetch(post.content.get(0)), StandardCharsets.ISO_8859_1),
                new String(fetch(post.content.get(1)), StandardCharsets.ISO_8859_1));
        assertTrue(served.contains(new String(Files.readAllBytes(a.toPath()), StandardCharsets.ISO_8859_1)));
        assertTrue(served.contains(new String(Files.readAllBytes(b.toPath()), StandardCharsets.ISO_8859_1)));
        // The source pictures are 64 pixels wide, so a width of 64 shows the upload kept the
        // picture's width.
        assertEquals(64, ImageIO.read(new URL(post.content.get(0))).getWidth());

        DynamicListDTO.DataBean.ListBean top = refreshedFeedTop();
        assertEquals(post.newsId, top.getNews().getNews_id());
        assertEquals(post.content, top.getNews().getContent());
    }

    @Test
    public void videoForSelfIsUploadedAndShownToItsAuthorOnly() throws Exception {
        File video = mediaFile("clip.mp4", 1000, 7);
        String path = video.getAbsolutePath();
        // Duration, size and bitrate are registered for this path; the later test that registers
        // only the duration expects the video processing to fail.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "8000");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_BITRATE, "2000000");
        Activity publish = openPublish();
        ((EditText) publish.findViewById(R.id.et_content)).setText("海边的风");
        pick(publish, R.id.ll_publish_video, 1);
        // Chooses the self-only option on the visibility screen.
        permission(publish, R.id.ll_public_self);
        // opened again and left with its back button, the screen keeps the choice
        permission(publish, R.id.iv_back);
        assertEquals("仅自己可以看", ((TextView) publish.findViewById(R.id.tv_permission)).getText().toString());
        publish.findViewById(R.id.tv_send).performClick();
        Screens.run(3000);

        assertTrue(publish.isFinishing());
        Post post = lastPost();
        // Type 2 is what a video post is stored as, against 1 for the picture post above;
        // publicType 1 is the self-only choice.
        assertEquals(2, post.type);
        assertEquals(1, post.publicType);
        assertEquals(1, post.content.size());
        // The video must reach the server byte for byte unchanged.
        assertArrayEquals(Files.readAllBytes(video.toPath()), fetch(post.content.get(0)));
        // Self-only still shows the post at the top of its author's own feed.
        assertEquals(post.newsId, refreshedFeedTop().getNews().getNews_id());

        User other;
        synchronized (store) {
            // A second user keyed by a different device id.
            other = store.userFor("another-device", null);
        }
        // The same post is hidden from the other user while publicType is 1 and appears once it is
        // set to 0. This shows that the feed filters by visibility on each request.
        assertFalse(newsIds(other).contains(post.newsId));
        synchronized (store) {
            post.publicType = 0;
        }
        assertTrue(newsIds(other).contains(post.newsId));
    }

    @Test
    public void nothingToPublishIsRefused() throws Exception {
        Activity publish = openPublish();
        // No text and no media have been given.
        publish.findViewById(R.id.tv_send).performClick();
        Screens.run(1000);

        assertEquals("请先输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(publish.isFinishing());
        synchronized (store) {
            // Nothing reached the server.
            assertTrue(store.posts.isEmpty());
        }
    }

    @Test
    public void deletingAPictureKeepsTheAddTileSoNineAreTheMost() throws Exception {
        // Ten pictures aged 1000 to 1009 ms, so grid positions 1 to 8 are the eight newest.
        for (int i = 0; i < 10; i++) {
            mediaFile("p" + i + ".png", 1000 + i, 0x43A047);
        }
        Activity publish = openPublish();
        pick(publish, R.id.ll_publish_photo, 1, 2, 3);
        RecyclerView grid = publish.findViewById(R.id.recyclerView);
        // Deleting the first of three pictures leaves two.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete).performClick();
        Screens.run(500);
        pick(publish, R.id.ll_publish_photo, 1, 2, 3, 4, 5, 6, 7, 8);

        // With two pictures kept and nine at most, only 9 - 2 = 7 more may be picked, though eight
        // were tapped.
        assertEquals("最多只能选择 7 张图片", ShadowToast.getTextOfLatestToast());
        List<PublishMultiListDTO> items = ((PublishAdapter) grid.getAdapter()).getData();
        // Two kept plus seven new fill all 9 slots, and the last one holds a picture rather than
        // the "0000" object that marks the add tile.
        assertEquals(9, items.size());
        assertFalse(items.get(8).getObject().equals("0000"));
    }

    @Test
    public void theAddTileOfAPicturePostOffersNoVideo() throws Exception {
        mediaFile("a.png", 3000, 0xE53935);
        // The video is newer than the picture, so a picker that listed videos would put it at grid
        // position 1.
        mediaFile("clip.mp4", 1000, 7);
        Activity publish = openPublish();
        pick(publish, R.id.ll_publish_photo, 1);
        RecyclerView grid = publish.findViewById(R.id.recyclerView);
        // With one picture, position 0 is that picture and position 1 is the add tile, which opens
        // the picker again.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        choose(publish, 1);

        // Every item being a picture shows the video at position 1 was not added.
        for (PublishMultiListDTO item : ((PublishAdapter) grid.getAdapter()).getData()) {
            assertEquals(PublishMultiListDTO.PIC, item.getItemType());
        }
    }

    @Test
    public void aVideoPickerLeftWithoutConfirmingLeavesPicturesOpen() throws Exception {
        mediaFile("clip.mp4", 1000, 7);
        Activity publish = openPublish();
        publish.findViewById(R.id.ll_publish_video).performClick();
        ShadowActivity.IntentForResult request = shadowOf(publish).getNextStartedActivityForResult();
        Activity picker = Screens.start(request.intent);
        // The picker is left through its first plain TextView rather than its confirm Button. find
        // matches the exact class, so a Button is never returned here.
        find(picker.getWindow().getDecorView(), GridView.class).performItemClick(null, 1, 1);
        find(picker.getWindow().getDecorView(), TextView.class).performClick();
        // The result code is handed back with no data intent, as when nothing was confirmed.
        shadowOf(publish).receiveResult(request.intent, shadowOf(picker).getResultCode(), null);
        Screens.run(500);
        publish.findViewById(R.id.ll_publish_photo).performClick();

        // not refused with "您已选择了视频"
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSavedDraftShowsItsPicturesAgain() throws Exception {
        mediaFile("a.png", 3000, 0xE53935);
        Activity publish = openPublish();
        ((EditText) publish.findViewById(R.id.et_content)).setText("草稿");
        pick(publish, R.id.ll_publish_photo, 1);
        // Only the key-down event is sent.
        publish.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Screens.run(500);
        // Confirming the dialog that back brings up on a screen with content saves it as a draft
        // and leaves the screen.
        shown(publish, BaseNoContentDialog.class).getView().findViewById(R.id.tv_dialog_confirm).performClick();
        Screens.run(500);
        profile.findViewById(R.id.ll_user_publish).performClick();
        Activity again = Screens.next(profile);
        Screens.run(500);

        RecyclerView grid = again.findViewById(R.id.recyclerView);
        assertEquals(View.VISIBLE, grid.getVisibility());
        // One picture plus the add tile gives 2 items.
        assertEquals(2, grid.getAdapter().getItemCount());
    }

    @Test
    public void draggingAPictureReordersItsPreviewButNotPastTheAddTile() throws Exception {
        mediaFile("a.png", 3000, 0xE53935);
        mediaFile("b.png", 2000, 0x1E88E5);
        Activity publish = openPublish();
        pick(publish, R.id.ll_publish_photo, 1, 2);
        RecyclerView grid = publish.findViewById(R.id.recyclerView);
        PublishAdapter adapter = (PublishAdapter) grid.getAdapter();
        // Before dragging, the data is [picture, picture, add tile], and the item at index 1 is
        // remembered.
        Object first = adapter.getData().get(1).getObject();
        // Dragging 0 onto 1 swaps the two pictures, so the remembered one moves to index 0.
        // Dragging 1 onto 2 tries to pass the add tile.
        drag(grid, 0, 1);
        drag(grid, 1, 2);

        // The add tile stays last despite the second drag.
        assertEquals("0000", adapter.getData().get(2).getObject());
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent preview = shadowOf(publish).getNextStartedActivity();
        // The preview opened from index 0 must show the remembered picture at the position it was
        // given.
        assertEquals(first, preview.getStringArrayListExtra("list").get(preview.getIntExtra("position", -1)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the legacy mode decodes any file as a picture
    public void aPictureThatCannotBeCompressedEndsTheSend() throws Exception {
        // mediaFile writes a real PNG first; the next line overwrites it with 200 KiB of zeros,
        // which no decoder reads as a picture.
        File broken = mediaFile("broken.png", 1000, 0);
        Files.write(broken.toPath(), new byte[200 * 1024]);
        Activity publish = openPublish();
        ((EditText) publish.findViewById(R.id.et_content)).setText("坏图");
        pick(publish, R.id.ll_publish_photo, 1);
        publish.findViewById(R.id.tv_send).performClick();
        Screens.run(3000);

        // The picture step fails, so assertSendEnded checks that the screen is back in its idle
        // state.
        assertEquals("图片处理失败，请重试", ShadowToast.getTextOfLatestToast());
        assertSendEnded(publish);
    }

    @Test
    public void aVideoThatCannotBeReadEndsTheSend() throws Exception {
        File video = mediaFile("clip.mp4", 1000, 7);
        // Only the duration is registered, not size or bitrate.
        ShadowMediaMetadataRetriever.addMetadata(video.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "8000");
        Activity publish = openPublish();
        ((EditText) publish.findViewById(R.id.et_content)).setText("海边的风");
        pick(publish, R.id.ll_publish_video, 1);
        publish.findViewById(R.id.tv_send).performClick();
        Screens.run(3000);

        assertEquals("视频处理失败，请重试", ShadowToast.getTextOfLatestToast());
        assertSendEnded(publish);
    }

    /** The progress dialog is gone, nothing was posted and send can be tapped again. */
    private void assertSendEnded(Activity publish) {
        // shown returns null when no such fragment is attached, so null means the progress dialog
        // was dismissed.
        assertNull(shown(publish, BaseProgressDialog.class));
        assertTrue(publish.findViewById(R.id.tv_send).isClickable());
        assertFalse(publish.isFinishing());
        synchronized (store) {
            assertTrue(store.posts.isEmpty());
        }
    }

    /**
     * Looks only at the activity's top-level support fragments and returns the first of the given
     * type, or null.
     */
    private static <T extends Fragment> T shown(Activity activity, Class<T> type) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** Drags the grid's item at from onto the one at to and drops it, as the grid's touch helper does. */
    private static void drag(RecyclerView grid, int from, int to) {
        // The adapter's draggable module is called directly with the view holders, in place of
        // touch events. Both positions must be laid out, or findViewHolderForAdapterPosition
        // returns null.
        BaseDraggableModule module = ((PublishAdapter) grid.getAdapter()).getDraggableModule();
        RecyclerView.ViewHolder source = grid.findViewHolderForAdapterPosition(from);
        module.onItemDragStart(source);
        module.onItemDragMoving(source, grid.findViewHolderForAdapterPosition(to));
        module.onItemDragEnd(source);
        Screens.run(500);
    }

    /** The start, the main page's mine tab, one's own profile and its publish button. */
    private Activity openPublish() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The camera permission is granted on the shadow application before the main page is
        // launched.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Kept in the main field so refreshedFeedTop can switch tabs later.
        main = Screens.launch(4000, 1000);
        Screens.tab(main, "我的").performClick();
        Screens.run(1000);
        main.findViewById(R.id.iv_mine_user_head).performClick();
        // Kept in the profile field; the draft test reopens publish from it.
        profile = Screens.next(main);
        Screens.run(1000);
        profile.findViewById(R.id.ll_user_publish).performClick();
        Activity publish = Screens.next(profile);
        // Fails here, and not at some later cast, if the profile's button started another screen.
        assertTrue(publish instanceof PublishActivity);
        return publish;
    }

    /** Opens the visibility screen, taps the view with the given id there and hands its result back. */
    private static void permission(Activity publish, int id) throws Exception {
        publish.findViewById(R.id.ll_permission).performClick();
        ShadowActivity.IntentForResult request = shadowOf(publish).getNextStartedActivityForResult();
        Activity setting = Screens.start(request.intent);
        setting.findViewById(id).performClick();
        shadowOf(publish).receiveResult(request.intent, shadowOf(setting).getResultCode(), shadowOf(setting).getResultIntent());
    }

    /** A file in the device's DCIM folder, as the picker finds it (newest first): a one-colour PNG, or else filler bytes. */
    private static File mediaFile(String name, long age, int colour) throws Exception {
        // The public DCIM folder; mkdirs creates it when it does not yet exist.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dir.mkdirs();
        File file = new File(dir, name);
        if (name.endsWith(".png")) {
            // 64 by 48 pixels, all one colour; the width check in the first test relies on the 64.
            BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 64; x++) {
                for (int y = 0; y < 48; y++) {
                    image.setRGB(x, y, colour);
                }
            }
            ImageIO.write(image, "png", file);
        } else {
            // The cast keeps only the low 8 bits of colour, so 7 gives 4096 bytes of value 7, and
            // 0 gives zeros.
            byte[] bytes = new byte[4096];
            Arrays.fill(bytes, (byte) colour);
            Files.write(file.toPath(), bytes);
        }
        // Last-modified is set to now minus age, so a smaller age means a newer file and an
        // earlier grid position.
        file.setLastModified(System.currentTimeMillis() - age);
        return file;
    }

    /** Opens the picker with the given button, picks the files at these grid positions (0 is the camera) and confirms. */
    private static void pick(Activity publish, int button, int... positions) throws Exception {
        publish.findViewById(button).performClick();
        choose(publish, positions);
    }

    /** In the picker the publish screen has just opened, picks the files at these grid positions and confirms. */
    private static void choose(Activity publish, int... positions) throws Exception {
        ShadowActivity.IntentForResult request = shadowOf(publish).getNextStartedActivityForResult();
        Activity picker = Screens.start(request.intent);
        GridView grid = find(picker.getWindow().getDecorView(), GridView.class);
        for (int position : positions) {
            // The position is passed as the item id too.
            grid.performItemClick(null, position, position);
        }
        // The first Button in the picker's view tree is taken as its confirm button.
        find(picker.getWindow().getDecorView(), Button.class).performClick();
        // Hands back the picker's result code and data as if it had finished on its own.
        shadowOf(publish).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Screens.run(500);
    }

    /** Back on the main page's first tab, pulls the ground feed anew and returns its top row. */
    private DynamicListDTO.DataBean.ListBean refreshedFeedTop() {
        // The feed's refresh callback is called directly with its SmartRefreshLayout, in place of
        // a pull gesture.
        Screens.tab(main, "首页").performClick();
        GroundAFragment feed = fragment(((FragmentActivity) main).getSupportFragmentManager().getFragments());
        feed.onRefresh((SmartRefreshLayout) feed.getView().findViewById(R.id.smartRefresh));
        Screens.run(1500);
        RecyclerView list = feed.getView().findViewById(R.id.recyclerView);
        // Row 0 of the adapter's data is the newest post after the refresh.
        return ((NewsMainAdapter) list.getAdapter()).getData().get(0);
    }

    /**
     * Searches depth first through child fragment managers. It only descends into added fragments,
     * because getChildFragmentManager throws for a fragment not yet attached to a host.
     */
    private static GroundAFragment fragment(List<Fragment> fragments) {
        for (Fragment f : fragments) {
            if (f instanceof GroundAFragment) {
                return (GroundAFragment) f;
            }
            GroundAFragment inner = f.isAdded() ? fragment(f.getChildFragmentManager().getFragments()) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /**
     * Depth first over the view tree, matching the exact class only, so subclasses such as Button
     * are not returned when TextView is asked for.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (view.getClass() == type) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private Post lastPost() {
        synchronized (store) {
            assertFalse(store.posts.isEmpty());
            // Store posts are appended, so the last one is the newest. Its owner must be the user
            // keyed by this device's number.
            Post post = store.posts.get(store.posts.size() - 1);
            assertEquals(store.userFor(AiShareApplication.getAiShareAppInstance().getDeviceNumber(), null).uid, post.uid);
            return post;
        }
    }

    private static byte[] fetch(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Reading the response code sends the request; anything but 200 fails before the body is
        // read.
        assertEquals(200, connection.getResponseCode());
        return body(connection);
    }

    /** The news ids of the ground feed's first page as the given user gets it (plain: no device id sent). */
    private static List<String> newsIds(User viewer) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty(BackendServer.BASE_URL_PROPERTY)
                + "user/news-list").openConnection();
        // Enabling output makes HttpURLConnection send a POST with the form body written below.
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // Only the access token identifies the viewer, so the server sees the given user and not
        // this device.
        connection.setRequestProperty("Access-Token", viewer.accessToken);
        try (OutputStream out = connection.getOutputStream()) {
            out.write("page=1".getBytes(StandardCharsets.UTF_8));
        }
        // Reads data.list from the JSON reply and collects each row's news.news_id in feed order.
        JSONArray rows = new JSONObject(new String(body(connection), StandardCharsets.UTF_8))
                .getJSONObject("data").getJSONArray("list");
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < rows.length(); i++) {
            ids.add(rows.getJSONObject(i).getJSONObject("news").getString("news_id"));
        }
        return ids;
    }

    private static byte[] body(HttpURLConnection connection) throws Exception {
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies 8192-byte chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
