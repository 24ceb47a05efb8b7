package com.lorvolio.fatecat.ui.main.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.app.AiShareApplication;
import com.lorvolio.fatecat.data.entity.DownloadFile;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import launch.Screens;
import standin.backend.BackendServer;
import standin.backend.Store;
import standin.backend.UploadEndpoints;

/** Job 29: an approved upload is downloaded through DownloadFileService, recorded and listed under downloads. */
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
        UploadFragmentTest.picture("cat.png");
        Activity main = UploadFragmentTest.openUploads();
        UploadFragmentTest.uploadPictures(main, "下载的猫");
        UploadEndpoints.Work work = backend.uploads.uploads().get(0);
        backend.uploads.approve(work.id);
        main.onBackPressed();
        Screens.run(500);
        main.findViewById(R.id.mine_ll_f).performClick();
        Screens.run(1500);

        RecyclerView list = main.findViewById(R.id.upload_rv);
        list.getChildAt(0).findViewById(R.id.item_upload_iv_download).performClick();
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
        main.findViewById(R.id.mine_ll_a).performClick();
        Screens.run(1000);
        ((ViewPager) main.findViewById(R.id.my_file_vp)).setCurrentItem(1);
        Screens.run(1500);
        assertTrue(Screens.texts(main).toString(), Screens.texts(main).contains("下载的猫"));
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
