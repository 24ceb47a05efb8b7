/*
 * Drives the "my uploads" page from the launcher, with pictures written as PNG files into the
 * emulated DCIM folder. The app's picker is started from the for-result intent the page sent; its
 * GridView items are clicked, and its result is handed back to the main activity by hand. The
 * upload dialog's title is then filled in and submitted. The works in backend.uploads are checked,
 * and so are the stored files, found by the part of each address after Store.FILES_PATH. The
 * helpers are package-visible statics except pickFirst, so other tests in the package can reuse
 * them.
 */
package com.lorvolio.fatecat.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.ui.main.service.DownloadFileService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import launch.Screens;
import standin.backend.BackendServer;
import standin.backend.Store;
import standin.backend.UploadEndpoints;

/** A picture work (a phone's photo) uploaded from the older mine tab lands in "my uploads" and can be deleted. */
@RunWith(RobolectricTestRunner.class)
public class UploadFragmentTest {
    /**
     * A new server per test method, since JUnit makes a new instance for each.
     */
    private final BackendServer backend = new BackendServer();

    @Before
    public void startBackend() throws Exception {
        // The base address is not needed here; uploads are read back through backend.uploads and
        // the store.
        backend.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void aPhoneSizedPictureWorkIsUploadedListedAndDeleted() throws Exception {
        // a photo of 2 MB, as a phone takes them: noise, which PNG cannot shrink
        File photo = picture("cat.png", 840);
        // 840 × 840 random RGB pixels are 2,116,800 bytes of raw colour, which PNG cannot shrink
        // much, so the file passes 2,000,000 bytes.
        assertTrue(photo.length() > 2_000_000);
        Activity main = openUploads();
        uploadPictures(main, "我的小猫");

        // The list is not fetched again after the delete below, so the isEmpty check relies on
        // uploads() handing back the live list.
        List<UploadEndpoints.Work> works = backend.uploads.uploads();
        assertEquals(1, works.size());
        assertEquals("我的小猫", works.get(0).title);
        // Type 1 is a picture work; the video test expects 2.
        assertEquals(1, works.get(0).type);
        RecyclerView list = main.findViewById(R.id.upload_rv);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("我的小猫", ((TextView) row.findViewById(R.id.item_upload_tv_title)).getText().toString());
        // A new upload shows status 审核中 until the server changes it.
        assertEquals("审核中", ((TextView) row.findViewById(R.id.item_upload_tv_status)).getText().toString());

        // Screens.tap finds the view by its text 删除 in the main activity.
        Screens.tap(main, "删除");
        assertTrue(works.isEmpty());
        assertEquals(0, list.getAdapter().getItemCount());
        // With no works left, the empty placeholder is visible.
        assertEquals(View.VISIBLE, main.findViewById(R.id.upload_rel_none).getVisibility());
    }

    @Test
    public void aVideoWorkGoesUpWithItsCover() throws Exception {
        // The cover picture and the clip sit in the same DCIM folder, and the same pickFirst
        // helper picks for both the video and the cover.
        picture("cover.png", 32);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // 4096 bytes all set to 7; only the length is compared after upload, to show the clip went
        // up unchanged.
        byte[] clip = new byte[4096];
        java.util.Arrays.fill(clip, (byte) 7);
        java.nio.file.Files.write(new File(dir, "clip.mp4").toPath(), clip);
        Activity main = openUploads();
        Screens.tap(main, "上传");
        // The upload button's choice dialog is tapped through its own window, since its views are
        // not in the activity.
        Screens.tap(ShadowDialog.getLatestDialog().getWindow(), "上传视频");
        pickFirst(main);
        // Picking the clip opens the video upload dialog, which holds the cover choice, the title
        // and its own upload button.
        Dialog dialog = ShadowDialog.getLatestDialog();
        Screens.tap(dialog.getWindow(), "选择封面");
        pickFirst(main);
        ((EditText) dialog.findViewById(R.id.dialog_upload_video_et_title)).setText("小猫视频");
        Screens.tap(dialog.getWindow(), "上传");
        Screens.run(1500);

        UploadEndpoints.Work work = backend.uploads.uploads().get(0);
        assertEquals(2, work.type);
        assertEquals("小猫视频", work.title);
        synchronized (backend.store()) {
            // The store key is what follows Store.FILES_PATH in the work's content address; its
            // bytes must be exactly 4096.
            assertEquals(clip.length, backend.store().files.get(work.content.substring(work.content.indexOf(Store.FILES_PATH) + Store.FILES_PATH.length())).bytes.length);
        }
        // The cover is stored as .jpg although the picked file was a PNG.
        assertTrue(work.coverImg.endsWith(".jpg"));
        RecyclerView list = main.findViewById(R.id.upload_rv);
        assertEquals("小猫视频", ((TextView) list.getChildAt(0).findViewById(R.id.item_upload_tv_title)).getText().toString());
    }

    /** The code takes no file name beyond ASCII: a picture named in Chinese is renamed before it goes up. */
    @Test
    public void aChineseFileNameDoesNotGoUp() throws Exception {
        File chinese = picture("小猫.png", 32);
        Activity main = openUploads();
        uploadPictures(main, "小猫");

        // The Chinese-named file is gone from the folder, so it was renamed, not copied.
        assertFalse(chinese.exists());
        String cover = backend.uploads.uploads().get(0).coverImg;
        Store.StoredFile stored;
        synchronized (backend.store()) {
            stored = backend.store().files.get(cover.substring(cover.indexOf(Store.FILES_PATH) + Store.FILES_PATH.length()));
        }
        assertTrue(cover.endsWith(".jpg"));
        // listFiles()[0] counts on the renamed picture being the only file left in DCIM; its size
        // equals the stored bytes.
        assertEquals(new File(chinese.getParent()).listFiles()[0].length(), stored.bytes.length);
        // The new name begins with AiShare_.
        assertTrue(new File(chinese.getParent()).listFiles()[0].getName().startsWith("AiShare_"));
    }

    /** Two pictures named in Chinese, picked together, get two names: neither is lost. */
    @Test
    public void twoChineseNamedPicturesPickedTogetherBothGoUp() throws Exception {
        // Sides of 32 and 48 give files of different sizes, so the two stored files can be told
        // apart by length.
        File dir = picture("小猫.png", 32).getParentFile();
        picture("小狗.png", 48);
        Activity main = openUploads();
        Screens.tap(main, "上传");
        Screens.tap(ShadowDialog.getLatestDialog().getWindow(), "上传图片");
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        Activity picker = Screens.start(request.intent);
        GridView grid = find(picker.getWindow().getDecorView(), GridView.class);
        // Positions 1 and 2, skipping position 0, which pickFirst's comment says is the camera.
        grid.performItemClick(null, 1, 1);
        grid.performItemClick(null, 2, 2);
        find(picker.getWindow().getDecorView(), Button.class).performClick();
        // The picker's result code and intent are delivered to main as the reply to the captured
        // request.
        shadowOf(main).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Screens.run(500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_upload_pic_et_title)).setText("猫和狗");
        Screens.tap(dialog.getWindow(), "上传");
        Screens.run(1500);

        // both stay on the phone, and the work holds both, not one of them twice
        assertEquals(2, dir.listFiles().length);
        // The picture work's content joins its file addresses with "|".
        String[] files = backend.uploads.uploads().get(0).content.split("\\|");
        synchronized (backend.store()) {
            // Different lengths show two distinct pictures went up; two equal names would have
            // left one file sent twice.
            assertNotEquals(backend.store().files.get(files[0].substring(files[0].indexOf(Store.FILES_PATH) + Store.FILES_PATH.length())).bytes.length,
                    backend.store().files.get(files[1].substring(files[1].indexOf(Store.FILES_PATH) + Store.FILES_PATH.length())).bytes.length);
        }
    }

    /** From the start: the main page's older mine tab, its upload entry. */
    static Activity openUploads() throws Exception {
        // Permissions are granted before the splash starts, so its checks find them already held.
        Application app = RuntimeEnvironment.getApplication();
        // INTERNET and ACCESS_NETWORK_STATE are granted on install (Robolectric grants none)
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        // The package's launch intent starts the splash, as the launcher would.
        Activity splash = Screens.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Robolectric, the host here, binds a service only to the binder it is given: the service
        // is created as Android would create it on the first binding
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadFileService.class),
                Robolectric.buildService(DownloadFileService.class).create().get().onBind(null));
        // 4000 ms lets the splash finish and start the main page, which Screens.next then returns.
        Screens.run(4000);
        Activity main = Screens.next(splash);
        Screens.run(1000);
        // The tab titled 个人中心, then its entry 我的上传, leads to the uploads page.
        Screens.tab(main, "个人中心").performClick();
        Screens.run(1000);
        Screens.tap(main, "我的上传");
        return main;
    }

    /** The upload button, "pictures", the picker's first picture, a title, and upload. */
    static void uploadPictures(Activity main, String title) throws Exception {
        // 上传 opens a choice dialog, whose 上传图片 sends the picker request that pickFirst then
        // answers.
        Screens.tap(main, "上传");
        Screens.tap(ShadowDialog.getLatestDialog().getWindow(), "上传图片");
        pickFirst(main);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_upload_pic_et_title)).setText(title);
        Screens.tap(dialog.getWindow(), "上传");
        // 1500 ms gives the upload's request and the list's reload time to finish before callers
        // check them.
        Screens.run(1500);
    }

    /** In the picker the upload page opened: its first file (after the camera), confirmed. */
    private static void pickFirst(Activity main) throws Exception {
        // The upload page started the picker for a result; that request is captured and its intent
        // started as a separate activity.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        Activity picker = Screens.start(request.intent);
        GridView grid = find(picker.getWindow().getDecorView(), GridView.class);
        // Position 1 is the first file, after the camera at position 0.
        grid.performItemClick(null, 1, 1);
        // The confirm button is the first view whose class is exactly Button.
        find(picker.getWindow().getDecorView(), Button.class).performClick();
        shadowOf(main).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Screens.run(500);
    }

    /** A square picture of random colours, side pixels wide, in the device's DCIM folder, where the picker finds it. */
    static File picture(String name, int side) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dir.mkdirs();
        File file = new File(dir, name);
        BufferedImage image = new BufferedImage(side, side, BufferedImage.TYPE_INT_RGB);
        // The generator is seeded with side, so pictures of one size have identical pixels and
        // pictures of different sizes differ.
        java.util.Random random = new java.util.Random(side);
        for (int x = 0; x < side; x++) {
            for (int y = 0; y < side; y++) {
                // TYPE_INT_RGB ignores the top byte of each random int, so the picture is fully
                // opaque.
                image.setRGB(x, y, random.nextInt());
            }
        }
        ImageIO.write(image, "png", file);
        return file;
    }

    /**
     * Depth-first, in child order, returns the first view whose class equals type exactly, so
     * subclasses are skipped; returns null if none is found.
     */
    static <T extends View> T find(View view, Class<T> type) {
        // the exact type: the picker's "original" box is a Button too
        if (type == view.getClass()) {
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
}
