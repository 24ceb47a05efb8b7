/*
 * Supplies NineGridView with an image loader that draws each url through GlideLoadUtil with
 * rounded corners.
 */
package com.lorvolio.fatecat.ui.main.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lorvolio.fatecat.utils.GlideLoadUtil;

import mlnx.com.fangutils.Utils.ScreenUtils;

public class MyGlideImageView implements NineGridView.ImageLoader {
    @Override
    public void onDisplayImage(Context context, ImageView imageView, String url) {
        // 使用Glide图片是圆角
        GlideLoadUtil.loadImgCorners(url, imageView, ScreenUtils.dip2px(context, 4));
    }

    @Override
    public Bitmap getCacheImage(String url) {
        // Returning null means no cached bitmap is offered for any url.
        return null;
    }
}
