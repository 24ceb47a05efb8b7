/*
 * Centre-crops the picture to the requested size and draws it into a transparent bitmap of the
 * same size through a four-sided path. A bitmap shader paints the cropped pixels in place, and a
 * corner effect rounds the path. equals, hashCode and the disk cache key all depend on the pixel
 * radius, so transforms with the same radius share cached results.
 */
package com.lorvolio.fatecat.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation: centre-crops the picture and cuts it to a right-leaning parallelogram
 * (the top edge is shifted a fifth of the width to the right) with rounded corners; the radius
 * is given in dp. Two such pictures side by side meet along a slanted line.
 */
public class CornersSkewTransform extends BitmapTransformation {
    /**
     * Part of the cache key and the hash, marking results of this transformation.
     */
    private static final String ID = "com.lorvolio.fatecat.utils.CornersSkewTransform";

    private final float radius;

    public CornersSkewTransform(Context context, int radiusDp) {
        // The radius is turned into pixels once; 8 dp at density 3 is 24 px.
        this.radius = context.getResources().getDisplayMetrics().density * radiusDp;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int w = source.getWidth();
        int h = source.getHeight();
        // Example: a width of 500 gives a skew of 100 and corners (100, 0), (500, 0), (400, h) and
        // (0, h).
        float skew = w / 5f;
        Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        // A bitmap from the pool may still hold old pixels; clearing it leaves everything outside
        // the path transparent.
        result.eraseColor(0);
        Path path = new Path();
        path.moveTo(skew, 0);
        path.lineTo(w, 0);
        path.lineTo(w - skew, h);
        path.lineTo(0, h);
        path.close();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLAMP repeats the edge pixels, but the path lies inside the bitmap, so only the source's
        // own pixels are drawn.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setPathEffect(new CornerPathEffect(radius));
        new Canvas(result).drawPath(path, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Two transforms are equal when their radii in pixels match, even if they came from
        // different dp values.
        return o instanceof CornersSkewTransform && ((CornersSkewTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + Float.floatToIntBits(radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The radius is part of the key, so results cached on disk for one radius are not reused
        // for another.
        messageDigest.update((ID + radius).getBytes(StandardCharsets.UTF_8));
    }
}
