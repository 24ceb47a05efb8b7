/*
 * Shows gift-quantity options in the item_gift_num layout, with each row's text made from the
 * option's number and title.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.ChatRechargeInfoDTO;

import java.util.List;

public class GiftNumAdapter extends BaseQuickAdapter<ChatRechargeInfoDTO.DataBean.ChatFlowerListBean, BaseViewHolder> {

    public GiftNumAdapter(List<ChatRechargeInfoDTO.DataBean.ChatFlowerListBean> data) {
        super(R.layout.item_gift_num, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ChatRechargeInfoDTO.DataBean.ChatFlowerListBean item) {
        // Joins number and title with one space: num 5 and title "x" give "5 x".
        holder.setText(R.id.tv_item, String.valueOf(item.getNum())+" "+item.getTitle());
    }
}
