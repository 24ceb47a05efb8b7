package mlnx.com.fangutils.bitmap.cache;

/**
 * An in-memory cache of values by key.
 */
public interface MemeryCache<K, V> {

    void put(K key, V value);

    /**
     * The cached value, or null.
     */
    V get(K key);

    /**
     * Changes the limit; entries beyond it are dropped at once.
     */
    void setMaxSize(int maxSize);

    void clearMemeryCache();
}
