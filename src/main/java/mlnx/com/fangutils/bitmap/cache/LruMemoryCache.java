package mlnx.com.fangutils.bitmap.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Bitmap memory cache limited to maxSize bytes of pixel data; the least recently used bitmaps go
 * first.
 */
public class LruMemoryCache implements MemeryCache<String, Bitmap> {

    private final LruCache<String, Bitmap> cache;

    public LruMemoryCache(int maxSize) {
        cache = new LruCache<String, Bitmap>(maxSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
    }

    @Override
    public void put(String key, Bitmap value) {
        cache.put(key, value);
    }

    @Override
    public Bitmap get(String key) {
        return cache.get(key);
    }

    @Override
    public void setMaxSize(int maxSize) {
        cache.resize(maxSize);
    }

    @Override
    public void clearMemeryCache() {
        cache.evictAll();
    }
}
