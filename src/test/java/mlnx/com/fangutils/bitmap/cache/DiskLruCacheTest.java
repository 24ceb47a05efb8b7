/*
 * Checks a disk cache that holds two values per entry. Two entries are written through an editor,
 * one output stream per value index, and then committed. Each is read back through a snapshot,
 * with streams chosen by index, and each key must give its own values.
 */
package mlnx.com.fangutils.bitmap.cache;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** The disk cache: entries of two values each, written and read back. */
public class DiskLruCacheTest {
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    /** Key "a.1" looks like the name of value 1 of key "a"; each still reads back its own values. */
    @Test
    public void keysThatLookLikeAnotherKeysValueKeepTheirOwnValues() throws Exception {
        // The size limit of 1 MiB is far above the few bytes written, so nothing is evicted during
        // the test.
        DiskLruCache cache = DiskLruCache.open(folder.getRoot(), 1, 2, 1024 * 1024);
        put(cache, "a", "a first", "a second");
        put(cache, "a.1", "a.1 first", "a.1 second");

        DiskLruCache.Snapshot a = cache.get("a");
        assertEquals("a first", read(a.getInputStream(0)));
        assertEquals("a second", read(a.getInputStream(1)));
        // Each snapshot is closed once read, before the next get and the final cache close.
        a.close();
        DiskLruCache.Snapshot a1 = cache.get("a.1");
        assertEquals("a.1 first", read(a1.getInputStream(0)));
        assertEquals("a.1 second", read(a1.getInputStream(1)));
        a1.close();
        cache.close();
    }

    /**
     * Writes values[i] as value i of the key, closing each stream before the commit that publishes
     * the entry.
     */
    private static void put(DiskLruCache cache, String key, String... values) throws IOException {
        DiskLruCache.Editor editor = cache.edit(key);
        for (int i = 0; i < values.length; i++) {
            OutputStream out = editor.newOutputStream(i);
            out.write(values[i].getBytes("UTF-8"));
            out.close();
        }
        editor.commit();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[256];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        // The bytes are gathered first and decoded once, so a character split across two 256-byte
        // reads still decodes correctly.
        return out.toString("UTF-8");
    }
}
