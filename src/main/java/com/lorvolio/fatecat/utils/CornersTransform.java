/*
 * Glide passes the decoded picture and the target size to transform, which centre-crops it through
 * TransformationUtils and then paints the crop through a shader onto a new transparent bitmap from
 * the pool, inside a rounded rectangle. equals, hashCode and updateDiskCacheKey all depend on ID
 * and the pixel radius, so Glide treats instances with equal radius as one transformation for its
 * caches.
 */
package com.lorvolio.fatecat.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation: centre-crops the picture to the target size and rounds its corners;
 * the radius is given in dp.
 */
public class CornersTransform extends BitmapTransformation {
    private static final String ID = "com.lorvolio.fatecat.utils.CornersTransform";

    private final float radius;

    public CornersTransform(Context context, int radiusDp) {
        // The radius is stored in pixels, density times dp: 8 dp on a density 3 screen gives 24
        // px, so the same dp on screens of different density gives different cache keys.
        this.radius = context.getResources().getDisplayMetrics().density * radiusDp;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // A pooled bitmap may hold old pixels, so it is marked as having alpha and erased to
        // transparent; without this the area outside the corners could show stale content.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        result.eraseColor(0);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The round rect below covers exactly the source size, so the CLAMP edge repeat is never
        // visible.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(result).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CornersTransform && ((CornersTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + Float.floatToIntBits(radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The digest takes ID plus the pixel radius, so results cached for 24 px and 16 px corners
        // are kept apart.
        messageDigest.update((ID + radius).getBytes(StandardCharsets.UTF_8));
    }
}
