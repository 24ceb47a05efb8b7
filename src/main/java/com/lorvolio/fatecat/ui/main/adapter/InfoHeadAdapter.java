/*
 * Binds each newest-love-user entry to an item_info_head row by loading its head_img URL into
 * iv_head with Glide. BaseQuickAdapter supplies the context, the view holder and the list passed
 * to the constructor.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.GroundInfoDTO;

import java.util.List;

public class InfoHeadAdapter extends BaseQuickAdapter<GroundInfoDTO.DataBean.NewestLoveUserBean, BaseViewHolder> {
    public InfoHeadAdapter(@Nullable List<GroundInfoDTO.DataBean.NewestLoveUserBean> data) {
        super(R.layout.item_info_head, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GroundInfoDTO.DataBean.NewestLoveUserBean item) {
        Glide.with(getContext()).load(item.getHead_img()).into((ImageView) helper.getView(R.id.iv_head));
    }
}
