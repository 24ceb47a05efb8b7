/*
 * Shows a list of image items, each with a rounded-corner picture and one title label whose text
 * and style depend on whether the item is in use.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.ChatImageDTO;
import com.lorvolio.fatecat.utils.CornersTransform;

import java.util.List;

public class ShowLibAdapter extends BaseQuickAdapter<ChatImageDTO.DataBean.MyBean, BaseViewHolder> {

    public ShowLibAdapter(List<ChatImageDTO.DataBean.MyBean> data) {
        super(R.layout.item_show_lib, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatImageDTO.DataBean.MyBean item) {
        // Loads the image URL into the row's image with 8 as the corner setting passed to
        // CornersTransform.
        Glide.with(getContext()).load(item.getMy_image()).transform(new CornersTransform(getContext(), 8))
                .into((ImageView) helper.getView(R.id.item_img));
        // A value of exactly 1 selects the first text with the f6 background and dark text color;
        // any other value, including 0, selects the second text with the orange-named background
        // and white text.
        if (item.getMy_image_is_used() == 1) {
            helper.setText(R.id.tv_item_title, "正在使用中")
                    .setBackgroundResource(R.id.tv_item_title, R.drawable.bg_f6_12_corners)
                    .setTextColorRes(R.id.tv_item_title, R.color.color_212121);
        } else {
            helper.setText(R.id.tv_item_title, "使用")
                    .setBackgroundResource(R.id.tv_item_title, R.drawable.bg_fa7d_12_corners)
                    .setTextColorRes(R.id.tv_item_title, R.color.white);
        }
    }
}
