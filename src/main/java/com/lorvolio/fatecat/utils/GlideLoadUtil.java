/*
 * setContext stores the application context once, and each load uses it, or the ImageView's
 * application context when it was never set. Every load sets a placeholder and an error drawable,
 * so the view shows a default icon while loading and after a failure: ic_user_pic for round head
 * pictures, ic_default_pic for the rest.
 */
package com.lorvolio.fatecat.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lorvolio.fatecat.R;

/**
 * Glide loads tied to the application context set at start, so a load never fails because the
 * screen that asked for it has gone.
 */
public class GlideLoadUtil {

    /**
     * Only an application context is stored here, since setContext converts whatever it is given.
     */
    private static Context mContext;

    public static void setContext(Context context) {
        mContext = context.getApplicationContext();
    }

    private static Context context(ImageView imageView) {
        // This fallback lets loads work even before setContext has been called.
        return mContext != null ? mContext : imageView.getContext().getApplicationContext();
    }

    /** Round head picture. */
    public static void loadImgCircle(String url, ImageView imageView) {
        // CircleCrop leaves the area outside the circle transparent.
        Glide.with(context(imageView)).load(url)
                .apply(RequestOptions.bitmapTransform(new CircleCrop())
                        .placeholder(R.mipmap.ic_user_pic).error(R.mipmap.ic_user_pic))
                .into(imageView);
    }

    public static void loadImgNormal(String url, ImageView imageView) {
        Glide.with(context(imageView)).load(url)
                .apply(new RequestOptions().placeholder(R.mipmap.ic_default_pic).error(R.mipmap.ic_default_pic))
                .into(imageView);
    }

    public static void loadImgNormal(String url, ImageView imageView, Transformation<Bitmap> transformation) {
        // The caller's transformation, such as a CornersTransform, is the one applied to the
        // bitmap.
        Glide.with(context(imageView)).load(url)
                .apply(RequestOptions.bitmapTransform(transformation)
                        .placeholder(R.mipmap.ic_default_pic).error(R.mipmap.ic_default_pic))
                .into(imageView);
    }

    /** Centre-cropped picture with corners of the given radius in pixels. */
    public static void loadImgCorners(String url, ImageView imageView, int radius) {
        // CenterCrop runs first, so the corners are rounded on the cropped picture; Math.max keeps
        // the radius at least 1, because Glide's RoundedCorners does not accept 0: a radius of 0
        // becomes 1.
        Glide.with(context(imageView)).load(url)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(Math.max(radius, 1)))
                        .placeholder(R.mipmap.ic_default_pic).error(R.mipmap.ic_default_pic))
                .into(imageView);
    }
}
