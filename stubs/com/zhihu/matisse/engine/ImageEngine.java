// Stand-in for Matisse's ImageEngine (not served here): how the picker draws its thumbnails
// (the app hands in a Glide one).
package com.zhihu.matisse.engine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {

    /**
     * Loads uri into imageView as a square thumbnail of resize pixels, showing placeholder first.
     */
    void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);
}
