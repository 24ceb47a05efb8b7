/*
 * Binds a list of record rows to the item_flower_record layout. Each row shows a title, the time
 * text and the amount, and the amount's colour is chosen from the record type.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.CatRecordDTO;

import java.util.List;

public class CatRecordAdapter extends BaseQuickAdapter<CatRecordDTO.DataBean.ListBean, BaseViewHolder> {
    public CatRecordAdapter(List<CatRecordDTO.DataBean.ListBean> data) {
        super(R.layout.item_flower_record, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CatRecordDTO.DataBean.ListBean item) {
        // The amount is shown as returned by getAmount(), so any sign or unit must already be part
        // of that value.
        holder.setText(R.id.tv_item_title, item.getTitle())
                .setText(R.id.tv_item_time, item.getAdd_time_text())
                .setText(R.id.tv_item_flower, item.getAmount());
        // Only type 2 gets color_9062FF; every other type, including unknown ones, falls back to
        // color_212121.
        if (item.getType() == 2){
            holder.setTextColorRes(R.id.tv_item_flower, R.color.color_9062FF);
        }else {
            holder.setTextColorRes(R.id.tv_item_flower, R.color.color_212121);
        }
    }
}
