/*
 * donwloadImg does all the work on a new thread: Glide fetches the file (from its disk cache if
 * present), saveToGallery copies it into Pictures/FateCat, and the outcome is toasted through a
 * main-looper Handler. saveToGallery inserts through MediaStore on Android 10 and later, or writes
 * the file directly and asks the media scanner to index it on older versions; copy streams the
 * bytes in both cases.
 */
package com.lorvolio.fatecat.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Saves a picture shown in the app to the phone's gallery (Pictures/FateCat).
 */
public class DownloadSaveImg {

    private static final String DIR_NAME = "FateCat";

    /**
     * Fetches the picture through Glide's cache on a worker thread, copies it into the gallery and
     * toasts the outcome on the main thread.
     */
    public static void donwloadImg(Context context, String url) {
        // The thread and the toast use the application context rather than the caller's, so
        // neither keeps the caller referenced after it closes.
        final Context appContext = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean saved;
                try {
                    // submit().get() blocks this worker thread until the download ends; any
                    // failure, including interruption, throws and is caught below as saved =
                    // false.
                    File file = Glide.with(appContext).downloadOnly().load(url).submit().get();
                    saved = saveToGallery(appContext, file, System.currentTimeMillis() + ".jpg");
                } catch (Exception e) {
                    e.printStackTrace();
                    saved = false;
                }
                final String tip = saved ? "图片已保存到相册" : "图片保存失败";
                // A Toast needs a looper thread, so the message is posted to the main looper
                // instead of shown from this worker.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(appContext, tip, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }).start();
    }

    private static boolean saveToGallery(Context context, File file, String name) throws Exception {
        // From Android 10 the file goes in through MediaStore, with RELATIVE_PATH placing it under
        // Pictures/FateCat, instead of a direct path on shared storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = context.getContentResolver();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + DIR_NAME);
            // A null Uri means no entry was created, so nothing is written and the save counts as
            // failed.
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return false;
            }
            // try-with-resources closes the stream even when copy throws; the exception then
            // reaches donwloadImg's catch.
            try (OutputStream out = resolver.openOutputStream(uri)) {
                if (out == null) {
                    return false;
                }
                copy(file, out);
            }
            return true;
        }
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), DIR_NAME);
        // An existing folder is used as is; only a missing folder that cannot be created fails the
        // save.
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        File target = new File(dir, name);
        try (OutputStream out = new FileOutputStream(target)) {
            copy(file, out);
        }
        // Without this broadcast the new file would not be indexed, so the gallery would not show
        // it.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(target)));
        return true;
    }

    private static void copy(File file, OutputStream out) throws Exception {
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            // read returns -1 at end of file; only the len bytes actually read are written each
            // time.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
    }
}
