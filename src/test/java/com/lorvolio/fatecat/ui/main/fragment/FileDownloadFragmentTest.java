package com.lorvolio.fatecat.ui.main.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.app.AiShareApplication;
import com.lorvolio.fatecat.data.entity.DownloadFile;
import com.lorvolio.fatecat.ui.main.MainPageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import launch.Screens;
import standin.backend.BackendServer;
import standin.backend.Store;
import standin.backend.UploadEndpoints;

/** An approved upload is downloaded through DownloadFileService, recorded and listed under downloads. */
@RunWith(RobolectricTestRunner.class)
public class FileDownloadFragmentTest {
    private final BackendServer backend = new BackendServer();

    @Before
    public void startBackend() throws Exception {
        backend.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void anApprovedWorkIsDownloadedRecordedAndListed() throws Exception {
        UploadFragmentTest.picture("cat.png", 32);
        Activity main = UploadFragmentTest.openUploads();
        UploadFragmentTest.uploadPictures(main, "下载的猫");
        UploadEndpoints.Work work = backend.uploads.uploads().get(0);
        backend.uploads.approve(work.id);
        main.onBackPressed();
        Screens.run(500);
        Screens.tap(main, "我的上传");
        Screens.tap(main, "下载");
        Screens.waitFor(() -> record(work.id) != null && record(work.id).getDownStatus() == 1);
        DownloadFile record = record(work.id);
        assertEquals(1, record.getDownStatus());
        assertEquals("下载的猫", record.getfTitle());
        byte[] served;
        synchronized (backend.store()) {
            served = backend.store().files.get(work.coverImg.substring(work.coverImg.indexOf(Store.FILES_PATH) + Store.FILES_PATH.length())).bytes;
        }
        assertArrayEquals(served, Files.readAllBytes(new File(record.getFCoverImg()).toPath()));

        main.onBackPressed();
        Screens.run(500);
        Screens.tap(main, "我的文件");
        Screens.tap(main, "下载列表");
        assertTrue(Screens.texts(main).toString(), Screens.texts(main).contains("下载的猫"));
    }

    /**
     * Paused from the downloads page, the download stops writing; resumed, it completes. (The service
     * asks Aria for a group of unknown size, so Aria rewrites the file from its start on resume.)
     */
    @Test
    public void aPausedDownloadResumes() throws Exception {
        Activity main = UploadFragmentTest.openUploads();
        // an approved video work of 900 KB (the service downloads at most 150 KB/s)
        byte[] video = new byte[900 * 1024];
        new java.util.Random(7).nextBytes(video);
        UploadEndpoints.Work work = downloading(main, video, "long.mp4", "长视频");
        Screens.tap(main, "暂停/开始");
        File part = new File(record(work.id).getFDir());
        long paused = size(part);
        Screens.run(2000);
        assertEquals(0, record(work.id).getDownStatus());
        assertEquals(paused, size(part));
        assertTrue(paused > 0 && paused < video.length);

        Screens.tap(main, "暂停/开始");
        Screens.waitFor(() -> record(work.id).getDownStatus() == 1);
        assertEquals(1, record(work.id).getDownStatus());
        assertArrayEquals(video, Files.readAllBytes(new File(record(work.id).getFVideo()).toPath()));
    }

    /** Deleted from the downloads page while it runs, the download stops writing. */
    @Test
    public void aDeletedDownloadStops() throws Exception {
        Activity main = UploadFragmentTest.openUploads();
        byte[] video = new byte[900 * 1024];
        UploadEndpoints.Work work = downloading(main, video, "gone.mp4", "删掉的视频");
        File part = new File(record(work.id).getFDir());
        main.findViewById(R.id.item_file_downloading_iv_del).performClick();
        Screens.run(500);
        Screens.tap(ShadowDialog.getLatestDialog().getWindow(), "删除");
        long deleted = size(part);
        Screens.run(2000);
        long later = size(part);
        assertTrue(deleted + " then " + later, later <= deleted);
    }

    /** After a multi-delete, a second tap on delete, with nothing ticked, deletes nothing and reports nothing. */
    @Test
    public void aSecondDeleteAfterAMultiDeleteSendsNothing() throws Exception {
        Activity main = UploadFragmentTest.openUploads();
        downloaded(main, "短视频");
        Screens.tap(main, "编辑");
        main.findViewById(R.id.file_download_rv).findViewById(R.id.item_file_upload_cb_chose).performClick();
        main.findViewById(R.id.file_download_tv_del).performClick();
        Screens.run(500);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        main.findViewById(R.id.file_download_tv_del).performClick();
        Screens.run(500);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** Select-all also ticks a row first shown after it, scrolled to, and delete removes every finished download. */
    @Test
    public void selectAllThenScrollDeletesEveryFinishedDownload() throws Exception {
        Activity main = UploadFragmentTest.openUploads();
        downloaded(main, "视频甲", "视频乙", "视频丙");
        Screens.tap(main, "编辑");
        Screens.tap(main, "全选");
        // the screen holds two rows: the third gets its row only now
        RecyclerView rows = main.findViewById(R.id.file_download_rv);
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        Screens.run(300);
        main.findViewById(R.id.file_download_tv_del).performClick();
        Screens.run(500);
        assertEquals(0, AiShareApplication.getAiShareAppInstance().getDaoSession().getDownloadFileDao().loadAll().size());
    }

    /** A pull to refresh after the finished downloads are gone from the store empties the list and its count. */
    @Test
    public void aRefreshAfterTheDownloadsAreGoneEmptiesTheList() throws Exception {
        Activity main = UploadFragmentTest.openUploads();
        downloaded(main, "短视频");
        AiShareApplication.getAiShareAppInstance().getDaoSession().getDownloadFileDao().deleteAll();
        View layout = main.findViewById(R.id.file_download_srl);
        float x = layout.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 100, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, 100 + i * 60, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, 700, 0));
        Screens.run(1500);
        assertTrue(Screens.texts(main).toString(), Screens.texts(main).contains("已完成(0)"));
    }

    /** The main page closed while the downloads page waits for its service to connect: it closes without a crash. */
    @Test
    public void thePageClosesBeforeTheServiceConnects() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity splash = Screens.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Screens.run(4000);
        ActivityController<MainPageActivity> main = Robolectric.buildActivity(MainPageActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        Screens.run(1000);
        Screens.tab(main.get(), "个人中心").performClick();
        Screens.run(1000);
        // "我的文件" opens the files page with the downloads page; the main thread runs only until
        // the downloads page has asked to bind the service, whose connection comes in a later task
        main.get().findViewById(R.id.mine_ll_a).performClick();
        for (int i = 0; i < 1000 && shadowOf(app).getBoundServiceConnections().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals(1, shadowOf(app).getBoundServiceConnections().size());
        // the main thread is not run after this: on a device the unbinding drops the connection
        // still to come, where Robolectric would deliver it all the same
        main.pause().stop().destroy();
    }

    /** An approved video work of the user's, his newest, downloaded from "my uploads"; the downloads list is shown. */
    private UploadEndpoints.Work downloading(Activity main, byte[] video, String file, String title) {
        UploadEndpoints.Work work = new UploadEndpoints.Work();
        synchronized (backend.store()) {
            backend.store().files.put("2/" + file, new Store.StoredFile("video/mp4", video));
            work.id = Integer.parseInt(backend.store().nextId());
            work.uid = backend.store().userFor(AiShareApplication.getAiShareAppInstance().getDeviceNumber(), null).uid;
            work.type = 2;
            work.status = 1;
            work.title = title;
            work.coverImg = "";
            work.content = System.getProperty(BackendServer.BASE_URL_PROPERTY) + "files/2/" + file;
            backend.uploads.uploads().add(0, work);
        }
        main.onBackPressed();
        Screens.run(500);
        Screens.tap(main, "我的上传");
        Screens.tap(main, "下载");
        main.onBackPressed();
        Screens.run(300);
        Screens.tap(main, "我的文件");
        Screens.tap(main, "下载列表");
        return work;
    }

    /** Small video works of the user's, downloaded one after another; the downloads list shows them finished. */
    private void downloaded(Activity main, String... titles) {
        for (String title : titles) {
            UploadEndpoints.Work work = downloading(main, new byte[1024], title + ".mp4", title);
            Screens.waitFor(() -> record(work.id).getDownStatus() == 1);
        }
        Screens.waitFor(() -> Screens.texts(main).contains("已完成(" + titles.length + ")"));
    }

    /** What is written under a folder so far. */
    private static long size(File dir) {
        long size = 0;
        File[] files = dir.listFiles();
        for (File file : files == null ? new File[0] : files) {
            size += file.length();
        }
        return size;
    }

    private static DownloadFile record(int id) {
        List<DownloadFile> files = AiShareApplication.getAiShareAppInstance().getDaoSession().getDownloadFileDao().loadAll();
        for (DownloadFile file : files) {
            if (file.getFid() == id) {
                return file;
            }
        }
        return null;
    }
}
