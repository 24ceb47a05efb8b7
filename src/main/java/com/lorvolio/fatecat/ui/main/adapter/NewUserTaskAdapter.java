/*
 * Binds newcomer task rows: icon, title, description and button label from the task entry, with
 * the button styled by its completion flag.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.TaskListDTO;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class NewUserTaskAdapter extends BaseQuickAdapter<TaskListDTO.DataBean.NewerTaskBean.ListBean, BaseViewHolder> {
    public NewUserTaskAdapter(@Nullable List<TaskListDTO.DataBean.NewerTaskBean.ListBean> data) {
        super(R.layout.item_new_user_task, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, TaskListDTO.DataBean.NewerTaskBean.ListBean item) {
        Glide.with(getContext()).load(item.getIcon()).into((ImageView) helper.getView(R.id.iv_icon));
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_des, item.getDes());
        helper.setText(R.id.tv_btn, item.getButton_text());
        // is_done 1 gives the button a muted background and colorAC text. Any other value gives
        // the base background with white text. Both branches set the style so a reused row does
        // not keep the previous one.
        if (item.getIs_done() == 1) {
            helper.setBackgroundResource(R.id.tv_btn, R.drawable.bg_f2_18_corners);
            helper.setTextColorRes(R.id.tv_btn, R.color.colorAC);
        } else {
            helper.setBackgroundResource(R.id.tv_btn, R.drawable.bg_g_base_18);
            helper.setTextColorRes(R.id.tv_btn, R.color.white);
        }
    }
}
