package mlnx.com.fangutils.bitmap.core;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import launch.Screens;
import mlnx.com.fangutils.bitmap.ImageLoadOption;
import standin.backend.BackendServer;
import standin.backend.Store;

/** The image loader: a picture from the server into an ImageView, then again from its memory and disk caches. */
@RunWith(RobolectricTestRunner.class)
public class AsyncImageLoaderTest {
    private final BackendServer backend = new BackendServer();

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void aSecondLoadComesFromTheCaches() throws Exception {
        String url = backend.start() + Store.FILES_PATH + "splash.png";
        Application app = RuntimeEnvironment.getApplication();
        AsyncImageLoader loader = AsyncImageLoader.getinstance(app);
        ImageLoadOption option = new ImageLoadOption();

        ImageView first = new ImageView(app);
        loader.loadBitmaps(first, url, option);
        Bitmap loaded = shown(first);
        // The disk cache is keyed by the loader's file-name generator applied to the URL, not by
        // the URL itself.
        assertNotNull(loader.diskCache.get(loader.fileNameGenerator.generate(url)));

        ImageView second = new ImageView(app);
        loader.loadBitmaps(second, url, option);
        // The test does not wait here, so the second view must get the picture synchronously, and
        // it must be the identical object.
        assertSame(loaded, ((BitmapDrawable) second.getDrawable()).getBitmap());

        backend.stop();
        loader.clearMemoryCache();
        assertNotNull(shown(load(loader, url, option)));
    }

    private static ImageView load(AsyncImageLoader loader, String url, ImageLoadOption option) {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        loader.loadBitmaps(view, url, option);
        return view;
    }

    private static Bitmap shown(ImageView view) {
        // Polls up to 30 times with 200 ms of looper time each, at most 6 seconds, until a
        // drawable is set.
        for (int i = 0; i < 30 && view.getDrawable() == null; i++) {
            Screens.run(200);
        }
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }
}
