/*
 * Fills a grid of images from a list of image URL strings, one cell per string, for the
 * multi-image rows of a post list. Each cell's picture is loaded with Glide and given rounded
 * corners.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.utils.CornersTransform;

import java.util.List;

public class GroundImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GroundImgAdapter(List<String> data) {
        super(R.layout.item_ground_img, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String  item) {
        // Each URL loads into the cell's item_img view with a corner value of 8, so grid cells
        // match the rounding of the single-image view.
        Glide.with(getContext())
                .load(item)
                .transform(new CornersTransform(getContext(),8))
                .into((ImageView) holder.getView(R.id.item_img));

    }
}
