/*
 * Shows a list of VIP images with rounded corners, each with a button label that reflects whether
 * that image is currently in use.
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

public class ShowLib2Adapter extends BaseQuickAdapter<ChatImageDTO.DataBean.VipBean, BaseViewHolder> {
    public ShowLib2Adapter(List<ChatImageDTO.DataBean.VipBean> data) {
        super(R.layout.item_show_lib, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatImageDTO.DataBean.VipBean item) {
        Glide.with(getContext()).load(item.getVip_image())
                .transform(new CornersTransform(getContext(), 8))
                .into((ImageView) helper.getView(R.id.item_img));
        // A used flag of 1 shows the in-use label in dark text on a light background. Any other
        // value shows the use label in white on the colored background. Both branches set the
        // text, background and color so recycled rows don't keep the other state.
        if (item.getVip_image_is_used() == 1) {
            helper.setText(R.id.tv_item_title, "正在使用中");
            helper.setBackgroundResource(R.id.tv_item_title, R.drawable.bg_f6_12_corners);
            helper.setTextColorRes(R.id.tv_item_title, R.color.color_212121);
        } else {
            helper.setText(R.id.tv_item_title, "使用");
            helper.setBackgroundResource(R.id.tv_item_title, R.drawable.bg_fa7d_12_corners);
            helper.setTextColorRes(R.id.tv_item_title, R.color.white);
        }
    }
}
