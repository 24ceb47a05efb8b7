package com.lorvolio.fatecat.ui.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorvolio.fatecat.data.entity.ImageInfo;
import com.lorvolio.fatecat.ui.main.activity.ImagePreviewActivity;
import com.lorvolio.fatecat.ui.main.view.NineGridView;
import com.lorvolio.fatecat.ui.main.view.NineGridViewAdapter;

import java.io.Serializable;
import java.util.List;

/**
 * The images of a NineGridView. Tapping one opens ImagePreviewActivity on the whole list at the
 * tapped index, with the same extras the other image lists use (IMAGE_INFO, CURRENT_ITEM).
 */
public class NineGridViewClickAdapter extends NineGridViewAdapter {

    public NineGridViewClickAdapter(Context context, List<ImageInfo> imageInfo) {
        super(context, imageInfo);
    }

    @Override
    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("IMAGE_INFO", (Serializable) imageInfo);
        bundle.putInt("CURRENT_ITEM", index);
        intent.putExtras(bundle);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }
}
