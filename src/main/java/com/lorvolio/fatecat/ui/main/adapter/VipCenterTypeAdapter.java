/*
 * Binds membership plan rows: a background image chosen by level id, the title and price, a
 * summary line, and a highlighted border on the selected plan.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.RechargeMemberDTO;

import java.util.List;

public class VipCenterTypeAdapter extends BaseQuickAdapter<RechargeMemberDTO.DataBean.LevelBean, BaseViewHolder> {
    public VipCenterTypeAdapter(List<RechargeMemberDTO.DataBean.LevelBean> list) {
        super(R.layout.item_old_vip_bg, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, RechargeMemberDTO.DataBean.LevelBean item) {
        // Level ids "3", "4" and "5" each pick a different background. Any other id leaves the
        // image unchanged, so a recycled row keeps its old one. A null level_id throws
        // NullPointerException.
        if (item.getLevel_id().equals("3")) {
            holder.setImageResource(R.id.iv_bg, R.mipmap.ic_c_lvzuan);
        } else if (item.getLevel_id().equals("4")) {
            holder.setImageResource(R.id.iv_bg, R.mipmap.ic_c_huangzuan);
        } else if (item.getLevel_id().equals("5")) {
            holder.setImageResource(R.id.iv_bg, R.mipmap.ic_c_zizuan);
        }
        holder.setText(R.id.tv_name, item.getTitle());
        // Concatenating with an empty string turns the price into text.
        holder.setText(R.id.tv_money, item.getPrice() + "");
        // For example, 30 days, 0.5 per day, rate 2 and 100 coins produce "30天 | 0.5/天 | 2倍成长加速 |
        // 赠送100喵币".
        holder.setText(R.id.tv_des, item.getDays() + "天 | " + item.getAvg_day_price() + "/天 | " + item.getGrowth_rate() + "倍成长加速 | 赠送" + item.getGive_miao() + "喵币");
        // The selected plan gets a stroked background and every other plan the plain one, so the
        // highlight follows is_select on each rebind.
        if (item.isIs_select()) {
            holder.setBackgroundResource(R.id.ll_bg, R.drawable.bg_vip_item_stroke);
        } else {
            holder.setBackgroundResource(R.id.ll_bg, R.drawable.bg_alpha_black_10corners);
        }
    }
}
