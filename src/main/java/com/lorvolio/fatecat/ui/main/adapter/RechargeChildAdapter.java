/*
 * Fills one row of a recharge record list from a RechargeChild: title, amount, status text and
 * time. It also shows an optional reason line and colors the status by its code.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.RechargeChild;

import java.util.List;

import mlnx.com.fangutils.adapter.recycle_view.CommonAdapter;
import mlnx.com.fangutils.adapter.recycle_view.base.ViewHolder;

public class RechargeChildAdapter extends CommonAdapter<RechargeChild> {

    public RechargeChildAdapter(Context context, int layoutId, List<RechargeChild> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, RechargeChild rechargeChild, int position) {
        // The divider line is visible only on the first row. The else branch resets it so recycled
        // rows don't keep it.
        if (position == 0) {
            holder.setVisible(R.id.item_pay_record_line, true);
        }else {
            holder.setVisible(R.id.item_pay_record_line, false);
        }
        holder.setText(R.id.item_pay_record_tv_vip, rechargeChild.getTitle());
        holder.setText(R.id.item_pay_record_tv_money, rechargeChild.getPrice());
        holder.setText(R.id.item_pay_record_tv_status,  rechargeChild.getStatus_text());
        holder.setText(R.id.item_pay_record_tv_time, rechargeChild.getTime());
        // A null or empty description hides the reason view and blanks its text, so a recycled row
        // never shows an older reason.
        if (!TextUtils.isEmpty(rechargeChild.getDes())){
            holder.setText(R.id.item_pay_record_tv_reason, rechargeChild.getDes());
            holder.setVisible(R.id.item_pay_record_tv_reason, true);
        }else {
            holder.setVisible(R.id.item_pay_record_tv_reason, false);
            holder.setText(R.id.item_pay_record_tv_reason, "");
        }
        // Status code 1 is shown in the yellow color; any other code uses color66.
        if (rechargeChild.getStatus() == 1)
            holder.setTextColor(R.id.item_pay_record_tv_status, ContextCompat.getColor(mContext, R.color.colorChaYellow));
        else
            holder.setTextColor(R.id.item_pay_record_tv_status, ContextCompat.getColor(mContext, R.color.color66));
    }
}
