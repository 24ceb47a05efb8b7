/*
 * Binds gift record rows: title, time, amount and description go to their text views, and the
 * amount's text colour depends on the record type.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.GiftRecordDTO;

import java.util.List;

public class GiftRecordAdapter extends BaseQuickAdapter<GiftRecordDTO.DataBean.ListBean, BaseViewHolder> {
    public GiftRecordAdapter(List<GiftRecordDTO.DataBean.ListBean> data) {
        super(R.layout.item_gift_record,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftRecordDTO.DataBean.ListBean item) {
        helper.setText(R.id.tv_item_title,item.getTitle())
                .setText(R.id.tv_item_time,item.getAdd_time_text())
                .setText(R.id.tv_item_flower,item.getAmount())
                .setText(R.id.tv_item_des,item.getDes());
        // getType() must not be null here. Only the exact string "2" picks color_9062FF, and any
        // other value, such as "1", falls back to color_212121. Both branches set a colour because
        // rows are recycled.
        if (item.getType().equals("2")) {
            helper.setTextColorRes(R.id.tv_item_flower,R.color.color_9062FF);
        } else {
            helper.setTextColorRes(R.id.tv_item_flower,R.color.color_212121);
        }
    }
}
