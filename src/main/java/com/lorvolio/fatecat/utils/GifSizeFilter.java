/*
 * Matisse calls filter for each picked item: null accepts it, a returned string refuses it and is
 * the message shown. Only GIFs are checked; their dimensions are read from the header alone and
 * compared with the minimum width, minimum height and byte limit.
 */
package com.lorvolio.fatecat.utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;

import java.io.InputStream;
import java.util.Locale;

/**
 * Refuses GIFs smaller than minWidth x minHeight pixels or larger than maxSize bytes; other
 * pictures pass.
 */
public class GifSizeFilter extends Filter {

    private final int mMinWidth;
    private final int mMinHeight;
    private final int mMaxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        mMinWidth = minWidth;
        mMinHeight = minHeight;
        mMaxSize = maxSizeInBytes;
    }

    @Override
    public String filter(Context context, Uri uri, String mimeType, long size) {
        if (!MimeType.GIF.toString().equalsIgnoreCase(mimeType)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decoding fills outWidth and outHeight without allocating the pixels.
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The limit is shown in megabytes with one decimal: a maxSizeInBytes of 5 * 1024 * 1024
        // prints as 5.0M.
        if (options.outWidth < mMinWidth || options.outHeight < mMinHeight || size > mMaxSize) {
            return String.format(Locale.CHINA, "GIF 图片须不小于 %dx%d 像素，且不超过 %.1fM",
                    mMinWidth, mMinHeight, mMaxSize / (1024f * 1024f));
        }
        return null;
    }
}
