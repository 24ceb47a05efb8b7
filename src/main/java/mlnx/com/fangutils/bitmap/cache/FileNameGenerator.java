package mlnx.com.fangutils.bitmap.cache;

/**
 * Turns a URL into a name that is safe as a cache file name (and as a DiskLruCache key).
 */
public interface FileNameGenerator {
    String generate(String url);
}
