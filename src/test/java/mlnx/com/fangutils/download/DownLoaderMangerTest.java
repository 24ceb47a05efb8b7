package mlnx.com.fangutils.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import launch.Screens;
import standin.backend.BackendServer;
import standin.backend.Store;

/** The download manager: a file from the server, with progress, recorded in its table, stopped and resumed. */
@RunWith(RobolectricTestRunner.class)
public class DownLoaderMangerTest {
    private final BackendServer backend = new BackendServer();
    /**
     * New for each test method, since JUnit makes a new instance per test, so the two tests never
     * see each other's events.
     */
    private final List<Integer> progress = new ArrayList<>();
    private final List<String> done = new ArrayList<>();

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void downloadsStopsAndResumes() throws Exception {
        // Filled with (i * 7) mod 256, so the bytes vary and a chunk written at the wrong offset
        // would change the file compared at the end.
        byte[] data = new byte[100_000];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (i * 7);
        }
        synchronized (backend.store()) {
            backend.store().files.put("works.mp4", new Store.StoredFile("video/mp4", data));
        }
        String url = backend.start() + Store.FILES_PATH + "works.mp4";
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "downloads");
        DbHelper db = DbHelper.getInstance();
        DownLoaderManger manager = DownLoaderManger.getInstance(db, new OnProgressListener() {
            @Override
            public void updateProgress(int max, int now, String u) {
                assertEquals(data.length, max);
                progress.add(now);
            }

            @Override
            public void updateSucceed(String path, String u) {
                done.add(path);
            }
        }, 7, dir.getPath());
        FileInfo info = new FileInfo();
        info.setOwnerId(7);
        info.setUrl(url);
        info.setFileName("works.mp4");
        manager.addTask(info);
        // addTask writes one row for owner 7 before any transfer begins.
        assertEquals(1, db.queryAllData(7).size());

        manager.start(url);
        // stop follows start at once, so the transfer ends partway, as the asserts on the stored
        // row below require.
        manager.stop(url);
        // Waits up to 30 × 200 ms of looper time while the state for the URL stays true.
        for (int i = 0; i < 30 && manager.getCurrentState(url); i++) {
            Screens.run(200);
        }
        FileInfo stopped = db.queryData(7, url);
        assertEquals(data.length, stopped.getLength());
        // A finished count strictly between 0 and 100 000 shows the stop came mid-transfer.
        assertTrue(stopped.getFinished() > 0 && stopped.getFinished() < data.length);
        assertTrue(done.isEmpty());

        // Starting again must continue the partial file, since the bytes compared at the end must
        // match the whole file.
        manager.start(url);
        for (int i = 0; i < 30 && done.isEmpty(); i++) {
            Screens.run(200);
        }
        // One more step lets the last progress report arrive after the success report.
        Screens.run(200);
        assertEquals(data.length, (int) progress.get(progress.size() - 1));
        assertArrayEquals(data, Files.readAllBytes(new File(done.get(0)).toPath()));
        // A completed task's row is removed from the table.
        assertTrue(db.queryAllData(7).isEmpty());
    }

    @Test
    public void aFileTheServerLacksIsNotReportedDone() throws Exception {
        String url = backend.start() + Store.FILES_PATH + "missing.mp4";
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "downloads");
        DownLoaderManger manager = DownLoaderManger.getInstance(DbHelper.getInstance(), new OnProgressListener() {
            @Override
            public void updateProgress(int max, int now, String u) {
            }

            @Override
            public void updateSucceed(String path, String u) {
                done.add(path);
            }
        }, 8, dir.getPath());
        FileInfo info = new FileInfo();
        info.setOwnerId(8);
        info.setUrl(url);
        info.setFileName("missing.mp4");
        manager.addTask(info);
        manager.start(url);
        for (int i = 0; i < 30 && manager.getCurrentState(url); i++) {
            Screens.run(200);
        }
        Screens.run(200);
        assertTrue(done.toString(), done.isEmpty());
    }
}
