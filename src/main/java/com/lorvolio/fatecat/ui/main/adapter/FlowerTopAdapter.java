/*
 * Binds one ranking row with its rank number, name, VIP text and flower count, plus a circular
 * avatar loaded through GlideLoadUtil.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.FlowerTopDTO;
import com.lorvolio.fatecat.utils.GlideLoadUtil;

import java.util.List;

public class FlowerTopAdapter extends BaseQuickAdapter<FlowerTopDTO, BaseViewHolder> {
    public FlowerTopAdapter(List<FlowerTopDTO> data) {
        super(R.layout.item_flower_top_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FlowerTopDTO data) {
        holder.setText(R.id.tv_number,data.getNum())
                .setText(R.id.tv_name,data.getName())
                .setText(R.id.tv_vip,data.getVip())
                .setText(R.id.tv_flower,data.getFlowerNum());
        GlideLoadUtil.loadImgCircle(data.getUrl(), (ImageView) holder.getView(R.id.iv_head));
    }
}
