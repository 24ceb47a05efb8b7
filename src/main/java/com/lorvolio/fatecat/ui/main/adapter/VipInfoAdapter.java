/*
 * Binds rows of a membership comparison table, one VipInfo per row, each with a value for four
 * tiers named normal, lv, ye and zi. The row at position 2 shows the four values as text with a GB
 * suffix and hides the icons. Every other row hides the text and shows one icon per tier, a cross
 * for 0 and a tick for 1. Both branches set the visibility of all eight views, so a recycled row
 * shows no leftovers from the other layout.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import android.content.Context;

import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.VipInfo;

import java.util.List;

import mlnx.com.fangutils.adapter.recycle_view.CommonAdapter;
import mlnx.com.fangutils.adapter.recycle_view.base.ViewHolder;

public class VipInfoAdapter extends CommonAdapter<VipInfo> {
    public VipInfoAdapter(Context context, int layoutId, List<VipInfo> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, VipInfo vipInfo, int position) {
        holder.setText(R.id.item_pay_level_tv_title, vipInfo.getTitle());
        // Only the row at position 2 is treated as numeric, so moving that entry in the data list
        // would show its numbers as icons.
        if (2 == position) {
            holder.setVisible(R.id.item_pay_level_tv_normal, true);
            holder.setVisible(R.id.item_pay_level_tv_lv, true);
            holder.setVisible(R.id.item_pay_level_tv_ye, true);
            holder.setVisible(R.id.item_pay_level_tv_zi, true);
            holder.setVisible(R.id.item_pay_level_iv_normal, false);
            holder.setVisible(R.id.item_pay_level_iv_lv, false);
            holder.setVisible(R.id.item_pay_level_iv_ye, false);
            holder.setVisible(R.id.item_pay_level_iv_zi, false);
            // For example, normal 1 is displayed as "1GB".
            holder.setText(R.id.item_pay_level_tv_normal, vipInfo.getNormal() + "GB");
            holder.setText(R.id.item_pay_level_tv_lv, vipInfo.getLv() + "GB");
            holder.setText(R.id.item_pay_level_tv_ye, vipInfo.getYe() + "GB");
            holder.setText(R.id.item_pay_level_tv_zi, vipInfo.getZi() + "GB");
        } else {
            holder.setVisible(R.id.item_pay_level_tv_normal, false);
            holder.setVisible(R.id.item_pay_level_tv_lv, false);
            holder.setVisible(R.id.item_pay_level_tv_ye, false);
            holder.setVisible(R.id.item_pay_level_tv_zi, false);
            holder.setVisible(R.id.item_pay_level_iv_normal, true);
            holder.setVisible(R.id.item_pay_level_iv_lv, true);
            holder.setVisible(R.id.item_pay_level_iv_ye, true);
            holder.setVisible(R.id.item_pay_level_iv_zi, true);
            // A value of 0 shows the cross and 1 shows the tick. Any other value sets no image, so
            // a recycled row keeps the icon it had before. The same rule applies to each of the
            // four tiers below.
            if (vipInfo.getNormal() == 0) {
                holder.setImageResource(R.id.item_pay_level_iv_normal, R.mipmap.ico_cha);
            } else if (vipInfo.getNormal() == 1) {
                holder.setImageResource(R.id.item_pay_level_iv_normal, R.mipmap.ico_gou);
            }
            if (vipInfo.getLv() == 0) {
                holder.setImageResource(R.id.item_pay_level_iv_lv, R.mipmap.ico_cha);
            } else if (vipInfo.getLv() == 1) {
                holder.setImageResource(R.id.item_pay_level_iv_lv, R.mipmap.ico_gou);
            }
            if (vipInfo.getYe() == 0) {
                holder.setImageResource(R.id.item_pay_level_iv_ye, R.mipmap.ico_cha);
            } else if (vipInfo.getYe() == 1) {
                holder.setImageResource(R.id.item_pay_level_iv_ye, R.mipmap.ico_gou);
            }
            if (vipInfo.getZi() == 0) {
                holder.setImageResource(R.id.item_pay_level_iv_zi, R.mipmap.ico_cha);
            } else if (vipInfo.getZi() == 1) {
                holder.setImageResource(R.id.item_pay_level_iv_zi, R.mipmap.ico_gou);
            }
        }
    }
}
