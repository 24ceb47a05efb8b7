/*
 * Fills one row of a refund record list from a RebundBean: title, amount, time and reason text.
 * The status text is colored by its code, and the reason row appears only when there is a reason.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.RebundBean;

import java.util.List;

import mlnx.com.fangutils.adapter.recycle_view.CommonAdapter;
import mlnx.com.fangutils.adapter.recycle_view.base.ViewHolder;

public class RebundAdapter extends CommonAdapter<RebundBean> {

    public RebundAdapter(Context context, int layoutId, List<RebundBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, RebundBean rechargeChild, int position) {
        // Only the first row shows the item_pay_refund_bg view. Both branches set it because row
        // views are recycled.
        if (position == 0) {
            holder.setVisible(R.id.item_pay_refund_bg, true);
        } else {
            holder.setVisible(R.id.item_pay_refund_bg, false);
        }
        holder.setText(R.id.item_pay_refund_tv_status, rechargeChild.getTitle());
        holder.setText(R.id.item_pay_refund_tv_money, rechargeChild.getPrice());
        holder.setText(R.id.item_pay_refund_tv_time, rechargeChild.getTime());
        holder.setText(R.id.item_pay_refund_tv_reason, rechargeChild.getDes());
        // Status code 2 is drawn in the fund green color; every other code uses color33.
        if (rechargeChild.getStatus() == 2) {
            holder.setTextColor(R.id.item_pay_refund_tv_status, ContextCompat.getColor(mContext, R.color.colorFundGreen));
        } else {
            holder.setTextColor(R.id.item_pay_refund_tv_status, ContextCompat.getColor(mContext, R.color.color33));
        }
        // TextUtils.isEmpty treats null as empty, so a missing reason also hides the reason row.
        if (!TextUtils.isEmpty(rechargeChild.getDes())) {
            holder.setVisible(R.id.item_pay_refund_ll_reason, true);
        } else {
            holder.setVisible(R.id.item_pay_refund_ll_reason, false);
        }
    }
}
