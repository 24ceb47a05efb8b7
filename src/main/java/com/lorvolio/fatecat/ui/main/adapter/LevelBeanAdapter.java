/*
 * Shows purchasable levels as selectable cards and reports the tapped card to a fragment listener.
 * chose holds the selected adapter position. A click stores that position, sends a Bundle with
 * type "choseLev" and the level's id, and then rebinds every row. convert fills in the texts and
 * strikes through the original price. It then picks a highlighted or a white unselected style from
 * the row's level string, "1", "2" or "3", and the current value of chose.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.LevelBean;

import java.util.List;

import mlnx.com.fangutils.adapter.recycle_view.CommonAdapter;
import mlnx.com.fangutils.adapter.recycle_view.base.ViewHolder;
import mlnx.com.fangutils.base.OnFragmentInteractionListener;

public class LevelBeanAdapter extends CommonAdapter<LevelBean> {
    /**
     * Receives every selection and must be non-null, because the click handler calls it without a
     * check.
     */
    private OnFragmentInteractionListener listener;
    /**
     * Selected position, starting at 1, so before any tap the second row shows the stroke and a
     * level "2" card is drawn highlighted.
     */
    private int chose = 1;

    public LevelBeanAdapter(Context context, int layoutId, List<LevelBean> datas,
                            OnFragmentInteractionListener listener) {
        super(context, layoutId, datas);
        this.listener = listener;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The base binder calls convert, which reads chose, so the styling is applied before the
        // click listener is attached.
        super.onBindViewHolder(holder, position);
        // A new listener is set on every bind and replaces the one from this view's earlier bind,
        // so the captured position is the row currently bound.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chose = position;
                Bundle bundle = new Bundle();
                bundle.putString("type", "choseLev");
                // The listener receives the level's id rather than its position.
                bundle.putInt("value", mDatas.get(position).getId());

                listener.onFragmentInteraction(bundle);
                // Rebinding all rows clears the stroke and highlight on the previously chosen
                // card. Notifying only the tapped row would leave two cards marked.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public void convert(ViewHolder holder, LevelBean levelBean, int position) {
        // The stroke follows the row's own position. The colour scheme below is chosen by
        // comparing chose with a fixed position for each level.
        if (chose == position) {
            holder.setVisible(R.id.item_charge_vip_stroke, true);
        } else {
            holder.setVisible(R.id.item_charge_vip_stroke, false);
        }
        // vip 等级
        holder.setText(R.id.item_charge_tv_vip, levelBean.getTitle());
        // 多少天
        holder.setText(R.id.item_charge_tv_day, levelBean.getDays());
        // 平均一天多少钱
        holder.setText(R.id.item_charge_tv_money, levelBean.getDay_price());
        // 实际价格
        holder.setText(R.id.item_charge_tv_per, levelBean.getPrice());
        // 送花多少朵
        holder.setText(R.id.item_charge_tv_flower, levelBean.getGive_flower());
        TextView tv_orPer = holder.getView(R.id.item_charge_tv_orper);
        // The original price gets a "¥" prefix here, while the other price fields are shown
        // exactly as their getters return them.
        tv_orPer.setText("¥" + levelBean.getOriginal_price());
        // OR-ing the flag keeps any paint flags already set. The flag is never cleared, so every
        // reuse of this view keeps the strike-through.
        tv_orPer.setPaintFlags(tv_orPer.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // Level "1" is drawn selected only when chose is 0, level "2" only when it is 1, and level
        // "3" only when it is 2. For example, with the starting chose of 1, a level "2" card uses
        // the yellow image and colours, and level "1" and "3" cards use their _unsel backgrounds
        // with white text.
        if ("1".equals(levelBean.getLevel())) {
            // Selected style: the level's own image and shades for the title, day, daily price,
            // divider and flower texts, red for the price and its prefix, and color66 for the
            // struck-through original price.
            if (chose == 0) {
                holder.setBackgroundRes(R.id.item_charge_vip_rel, R.mipmap.lvzuan);
                holder.setTextColor(R.id.item_charge_tv_vip,
                        ContextCompat.getColor(mContext, R.color.colorVipGreen));
                holder.setTextColor(R.id.item_charge_tv_day,
                        ContextCompat.getColor(mContext, R.color.colorVipGreen2));
                holder.setTextColor(R.id.item_charge_tv_money,
                        ContextCompat.getColor(mContext, R.color.colorVipGreen2));
                holder.setBackgroundColor(R.id.item_charge_line,
                        ContextCompat.getColor(mContext, R.color.colorVipGreen3));
                holder.setTextColor(R.id.item_charge_tv_per_s,
                        ContextCompat.getColor(mContext, R.color.color3aRed));
                holder.setTextColor(R.id.item_charge_tv_per,
                        ContextCompat.getColor(mContext, R.color.color3aRed));
                holder.setTextColor(R.id.item_charge_tv_orper,
                        ContextCompat.getColor(mContext, R.color.color66));
                holder.setTextColor(R.id.item_charge_tv_flower,
                        ContextCompat.getColor(mContext, R.color.colorVipGreen2));
            } else {
                // The unselected style uses the _unsel background and turns every text and the
                // divider white. Both branches set the same eight views; a view left out of one
                // branch would keep the colour from an earlier bind of a reused view.
                holder.setBackgroundRes(R.id.item_charge_vip_rel,
                        R.mipmap.lvzuan_unsel);
                holder.setTextColor(R.id.item_charge_tv_vip,
                        ContextCompat.getColor(mContext, R.color.white));
                holder.setTextColor(R.id.item_charge_tv_day,
                        ContextCompat.getColor(mContext, R.color.white));
                holder.setTextColor(R.id.item_charge_tv_money,
                        ContextCompat.getColor(mContext, R.color.white));
                holder.setBackgroundColor(R.id.item_charge_line,
                        ContextCompat.getColor(mContext, R.color.white));
                holder.setTextColor(R.id.item_charge_tv_per_s,
                        ContextCompat.getColor(mContext, R.color.white));
                holder.setTextColor(R.id.item_charge_tv_per,
                        ContextCompat.getColor(mContext, R.color.white));
                holder.setTextColor(R.id.item_charge_tv_orper,
                        ContextCompat.getColor(mContext, R.color.white));
                holder.setTextColor(R.id.item_charge_tv_flower,
                        ContextCompat.getColor(mContext, R.color.white));
            }
        } else if ("2".equals(levelBean.getLevel())) {
            // Same pattern, using the yellow set and position 1.
            if (chose == 1) {
                holder.setBackgroundRes(R.id.item_charge_vip_rel, R.mipmap.huangzuan);
                holder.setTextColor(R.id.item_charge_tv_vip,
                        ContextCompat.getColor(mContext, R.color.colorVipYe));
                holder.setTextColor(R.id.item_charge_tv_day,
                        ContextCompat.getColor(mContext, R.color.colorVipYe2));
                holder.setTextColor(R.id.item_charge_tv_money,
                        ContextCompat.getColor(mContext, R.color.colorVipYe2));
                holder.setBackgroundColor(R.id.item_charge_line,
                        ContextCompat.getColor(mContext, R.color.colorVipYe3));
                holder.setTextColor(R.id.item_charge_tv_per_s,
                        ContextCompat.getColor(mContext, R.color.color3aRed));
                holder.setTextColor(R.id.item_charge_tv_per,
                        ContextCompat.getColor(mContext, R.color.color3aRed));
                holder.setTextColor(R.id.item_charge_tv_orper,
                        ContextCompat.getColor(mContext, R.color.color66));
                holder.setTextColor(R.id.item_charge_tv_flower,
                        ContextCompat.getColor(mContext, R.color.colorVipYe2));
            } else {
                holder.setBackgroundRes(R.id.item_charge_vip_rel,
                        R.mipmap.huangzuan_unsel);
                holder.setTextColor(R.id.item_charge_tv_vip,
                        ContextCompat.getColor(mContext, R.color.white));
                holder.setTextColor(R.id.item_charge_tv_day, ContextCompat.getColor(mContext,
                        R.color.white));
                holder.setTextColor(R.id.item_charge_tv_money, ContextCompat.getColor(mContext,
                        R.color.white));
                holder.setBackgroundColor(R.id.item_charge_line,
                        ContextCompat.getColor(mContext, R.color.white));
                holder.setTextColor(R.id.item_charge_tv_per_s,
                        ContextCompat.getColor(mContext, R.color.white));
                holder.setTextColor(R.id.item_charge_tv_per,
                        ContextCompat.getColor(mContext, R.color.white));
                holder.setTextColor(R.id.item_charge_tv_orper,
                        ContextCompat.getColor(mContext, R.color.white));
                holder.setTextColor(R.id.item_charge_tv_flower,
                        ContextCompat.getColor(mContext, R.color.white));
            }
        } else if ("3".equals(levelBean.getLevel())) {
            // Same pattern, using the purple set and position 2. A level string other than "1",
            // "2" or "3" matches no branch and keeps whatever background and colours the reused
            // view already had.
            if (chose == 2) {
                holder.setBackgroundRes(R.id.item_charge_vip_rel, R.mipmap.zizuan);
                holder.setTextColor(R.id.item_charge_tv_vip,
                        ContextCompat.getColor(mContext, R.color.colorVipZi));
                holder.setTextColor(R.id.item_charge_tv_day,
                        ContextCompat.getColor(mContext, R.color.colorVipZi2));
                holder.setTextColor(R.id.item_charge_tv_money,
                        ContextCompat.getColor(mContext, R.color.colorVipZi2));
                holder.setBackgroundColor(R.id.item_charge_line,
                        ContextCompat.getColor(mContext, R.color.colorVipZi3));
                holder.setTextColor(R.id.item_charge_tv_per_s,
                        ContextCompat.getColor(mContext, R.color.color3aRed));
                holder.setTextColor(R.id.item_charge_tv_per,
                        ContextCompat.getColor(mContext, R.color.color3aRed));
                holder.setTextColor(R.id.item_charge_tv_orper,
                        ContextCompat.getColor(mContext, R.color.color66));
                holder.setTextColor(R.id.item_charge_tv_flower,
                        ContextCompat.getColor(mContext, R.color.colorVipZi2));
            } else {
                holder.setBackgroundRes(R.id.item_charge_vip_rel,
                        R.mipmap.zizuan_unsel);
                holder.setTextColor(R.id.item_charge_tv_vip,
                        ContextCompat.getColor(mContext, R.color.white));
                holder.setTextColor(R.id.item_charge_tv_day,
                        ContextCompat.getColor(mContext, R.color.white));
                holder.setTextColor(R.id.item_charge_tv_money,
                        ContextCompat.getColor(mContext, R.color.white));
                holder.setBackgroundColor(R.id.item_charge_line,
                        ContextCompat.getColor(mContext, R.color.white));
                holder.setTextColor(R.id.item_charge_tv_per_s,
                        ContextCompat.getColor(mContext, R.color.white));
                holder.setTextColor(R.id.item_charge_tv_per,
                        ContextCompat.getColor(mContext, R.color.white));
                holder.setTextColor(R.id.item_charge_tv_orper,
                        ContextCompat.getColor(mContext, R.color.white));
                holder.setTextColor(R.id.item_charge_tv_flower,
                        ContextCompat.getColor(mContext, R.color.white));
            }
        }
    }
}
