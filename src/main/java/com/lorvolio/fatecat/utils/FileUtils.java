package com.lorvolio.fatecat.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

/**
 * The app's working folders, all under its own external files folder (or the internal one when
 * no external storage is mounted): thumb/ for compressed pictures, img/ for cropped ones and
 * download/ for downloaded works. init must run first; the application calls it in onCreate.
 */
public class FileUtils {

    private static FileUtils instance;

    /** Root of the downloaded works; each work gets its own folder below it. */
    public String DOWNLOAD_FILE_PATH;

    private File rootDir;

    public static FileUtils getInstance() {
        if (instance == null) {
            synchronized (FileUtils.class) {
                if (instance == null) {
                    instance = new FileUtils();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        rootDir = context.getExternalFilesDir(null);
        if (rootDir == null) {
            rootDir = context.getFilesDir();
        }
        DOWNLOAD_FILE_PATH = dir("download").getPath();
    }

    /**
     * Folder for compressed pictures, with a trailing separator so a file name can be appended.
     */
    public String getThumbDir() {
        return dir("thumb").getPath() + File.separator;
    }

    /**
     * Folder for cropped pictures.
     */
    public File getimgFile() {
        return dir("img");
    }

    /**
     * Last path segment of a URL, without query: "http://h/a/b.jpg?x=1" gives "b.jpg".
     */
    public String getNameFromUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String name = Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(name)) {
            name = String.valueOf(url.hashCode());
        }
        return name;
    }

    private File dir(String name) {
        File dir = new File(rootDir, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
