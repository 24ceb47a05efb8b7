/*
 * Binds each VIP privilege entry to a grid cell, loading its image with Glide and setting its
 * title text.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.RechargeMemberDTO;

import java.util.List;

/**
 * Grid cell of a VIP privilege: its icon and title.
 */
public class VipItemAdapter extends BaseQuickAdapter<RechargeMemberDTO.DataBean.IconsBean, BaseViewHolder> {

    public VipItemAdapter(List<RechargeMemberDTO.DataBean.IconsBean> list) {
        // Every item is inflated from item_vip_icon; list becomes the adapter's data.
        super(R.layout.item_vip_icon, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, RechargeMemberDTO.DataBean.IconsBean item) {
        // Glide loads asynchronously into the holder's ImageView. A recycled cell gets its new
        // image once the load finishes.
        Glide.with(getContext()).load(item.getImg()).into((ImageView) holder.getView(R.id.iv_vip_icon));
        holder.setText(R.id.tv_vip_title, item.getTitle());
    }
}
