package com.lorvolio.fatecat.ui.main.view;

import android.content.Context;
import android.widget.ImageView;

import com.lorvolio.fatecat.data.entity.ImageInfo;

import java.util.List;

/**
 * Feeds a NineGridView: the images to show, the view each one is shown in, and what a tap on
 * one does (nothing here; subclasses such as NineGridViewClickAdapter open the preview).
 */
public class NineGridViewAdapter {

    protected Context context;
    private List<ImageInfo> imageInfo;

    public NineGridViewAdapter(Context context, List<ImageInfo> imageInfo) {
        this.context = context;
        this.imageInfo = imageInfo;
    }

    public List<ImageInfo> getImageInfo() {
        return imageInfo;
    }

    /**
     * Called when the image at index is tapped.
     */
    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
    }

    protected ImageView generateImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
