/*
 * Fills one recharge record row from a ListBean with its title, status text, time text and price,
 * and shows a description line only when the record has one.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.RechargeRecordDTO;

import java.util.List;

public class RecordAdapter extends BaseQuickAdapter<RechargeRecordDTO.DataBean.ListBean, BaseViewHolder> {

    public RecordAdapter(List<RechargeRecordDTO.DataBean.ListBean> data) {
        super(R.layout.item_recharge_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeRecordDTO.DataBean.ListBean item) {
        helper.
                setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_status, item.getStatus_text())
                .setText(R.id.tv_time, item.getAdd_time_text())
                .setText(R.id.tv_money, item.getPrice());
        // A null or empty description hides the line. Otherwise the line is shown again and
        // filled, which also resets recycled rows.
        if (StringUtils.isEmpty(item.getDes())) {
            helper.setGone(R.id.tv_des, true);
        } else {
            helper.setGone(R.id.tv_des, false);
            helper.setText(R.id.tv_des, item.getDes());
        }
    }
}
