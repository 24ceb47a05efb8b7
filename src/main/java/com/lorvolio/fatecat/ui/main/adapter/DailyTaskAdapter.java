/*
 * Binds daily task entries into item_daily_task rows: the icon through Glide, the title, the
 * description, the button text and a used/total counter such as "2/5". The button style then
 * depends on whether the task is done and on its type.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.TaskListDTO;

import java.util.List;

public class DailyTaskAdapter extends BaseQuickAdapter<TaskListDTO.DataBean.DayTaskBean.ListBeanX, BaseViewHolder> {
    public DailyTaskAdapter(List<TaskListDTO.DataBean.DayTaskBean.ListBeanX> data) {
        super(R.layout.item_daily_task, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskListDTO.DataBean.DayTaskBean.ListBeanX item) {
        Glide.with(getContext()).load(item.getIcon()).into((ImageView) helper.getView(R.id.iv_icon));
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_des, item.getDes());
        helper.setText(R.id.tv_btn, item.getButton_text());
        helper.setText(R.id.tv_times, item.getUsed_times() + "/" + item.getTimes());
        // Done tasks get the bg_f2_14_corners background and colorAC text whatever their type.
        // Type 100 differs only when not done: a button carrying one exact text gets bg_g_e6c2_14,
        // and any other text gets bg_g_fff817_14, the same as every undone task of another type.
        if (item.getType() == 100) {
            if (item.getIs_done() == 1) {
                helper.setBackgroundResource(R.id.tv_btn, R.drawable.bg_f2_14_corners);
                helper.setTextColorRes(R.id.tv_btn, R.color.colorAC);
            } else {
                // equals is called on the button text, so that text must not be null here, and the
                // literal must match exactly, character for character.
                if (item.getButton_text().equals("去开通VIP")) {
                    helper.setBackgroundResource(R.id.tv_btn, R.drawable.bg_g_e6c2_14);
                    helper.setTextColorRes(R.id.tv_btn, R.color.white);
                } else {
                    helper.setBackgroundResource(R.id.tv_btn, R.drawable.bg_g_fff817_14);
                    helper.setTextColorRes(R.id.tv_btn, R.color.white);
                }
            }
        } else {
            if (item.getIs_done() == 1) {
                helper.setBackgroundResource(R.id.tv_btn, R.drawable.bg_f2_14_corners);
                helper.setTextColorRes(R.id.tv_btn, R.color.colorAC);
            } else {
                helper.setBackgroundResource(R.id.tv_btn, R.drawable.bg_g_fff817_14);
                helper.setTextColorRes(R.id.tv_btn, R.color.white);
            }
        }
    }
}
