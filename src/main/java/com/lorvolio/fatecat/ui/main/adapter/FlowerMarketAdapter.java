/*
 * Binds flower-market cards: a remote image loaded with Glide, a flower count, and a selection
 * state shown by both a check icon and a border.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.FlowerMarketDTO;

import java.util.List;

public class FlowerMarketAdapter extends BaseQuickAdapter<FlowerMarketDTO, BaseViewHolder> {


    public FlowerMarketAdapter(List<FlowerMarketDTO> data) {
        super(R.layout.item_flower_market, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FlowerMarketDTO item) {
        Glide.with(getContext()).load(item.getImg()).into((ImageView) holder.getView(R.id.iv_img));
        holder.setText(R.id.tv_follows,item.getFlowers());
        // Both branches set the icon and the background, so a recycled view never keeps the last
        // row's selection look; a resource id of 0 removes the border.
        if(item.isSelect()){
            holder.setImageResource(R.id.iv_select,R.mipmap.ic_choose_sel);
            holder.setBackgroundResource(R.id.ll_stroke,R.drawable.bg_fe_4_corners);
        }else {
            holder.setImageResource(R.id.iv_select,R.mipmap.ic_choose_unsel);
            holder.setBackgroundResource(R.id.ll_stroke,0);

        }
    }
}
