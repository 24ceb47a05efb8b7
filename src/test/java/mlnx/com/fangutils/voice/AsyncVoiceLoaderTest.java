package mlnx.com.fangutils.voice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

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

/** The voice loader: a sound fetched from the server once, then from its disk cache. */
@RunWith(RobolectricTestRunner.class)
public class AsyncVoiceLoaderTest {
    private final BackendServer backend = new BackendServer();

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void fetchesOnceThenFromTheDiskCache() throws Exception {
        byte[] sound = "#!AMR\n voice of a cat".getBytes("UTF-8");
        // The file is put in the store under its monitor before the server starts.
        synchronized (backend.store()) {
            backend.store().files.put("meow.amr", new Store.StoredFile("audio/amr", sound));
        }
        String url = backend.start() + Store.FILES_PATH + "meow.amr";
        AsyncVoiceLoader loader = AsyncVoiceLoader.getinstance(RuntimeEnvironment.getApplication());

        String path = load(loader, url);
        assertArrayEquals(sound, Files.readAllBytes(new File(path).toPath()));
        backend.stop();
        // With no server, a matching path proves the second load came from the disk cache.
        assertEquals(path, load(loader, url));
    }

    /** Loads the url and returns the file path it reports. */
    private static String load(AsyncVoiceLoader loader, String url) {
        // States arrive in order, either "loading" or "fail", or the reported file path.
        List<String> states = new ArrayList<>();
        loader.loadVoice(new VoiceLoadState() {
            @Override
            public void loading() {
                states.add("loading");
            }

            @Override
            public void loadFail() {
                states.add("fail");
            }

            @Override
            public void loadSucess(String voiceFilePath) {
                states.add(voiceFilePath);
            }
        }, url, new VoiceLoadOption());
        // Waits up to 30 × 200 ms of looper time for the second state.
        for (int i = 0; i < 30 && states.size() < 2; i++) {
            Screens.run(200);
        }
        assertEquals("loading", states.get(0));
        // The second state is returned as the path; if the load failed, it is the word "fail", and
        // the caller's file read or path comparison fails.
        return states.get(1);
    }
}
