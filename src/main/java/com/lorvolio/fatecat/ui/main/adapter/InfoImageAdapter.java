/*
 * Lists plain image URL strings in item_info_img rows. For each row, Glide loads the URL into
 * iv_img after applying a CornersTransform built from the adapter's context and the value 12.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.utils.CornersTransform;

import java.util.List;

public class InfoImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public InfoImageAdapter(@Nullable List<String> data) {
        super(R.layout.item_info_img, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        Glide.with(getContext()).load(item)
                .transform(new CornersTransform(getContext(), 12))
                .into((ImageView) helper.getView(R.id.iv_img));
    }
}
