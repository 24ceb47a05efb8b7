/*
 * Shows daily sign-in rows with their number, title and day text, and toggles between two layouts
 * depending on whether that day is signed. Each row's state comes only from its own item, so
 * recycled rows are fully reset on every bind.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.TaskListDTO;

import java.util.List;

public class SignTaskAdapter extends BaseQuickAdapter<TaskListDTO.DataBean.SigninListBean, BaseViewHolder> {
    public SignTaskAdapter(List<TaskListDTO.DataBean.SigninListBean> data) {
        super(R.layout.item_daily_sign, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskListDTO.DataBean.SigninListBean item) {
        helper.setText(R.id.tv_num, item.getNum())
                .setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, item.getDay_text());

        // Exactly 0 shows ll_un_sign and hides ll_signed; any other value shows the signed layout
        // instead. Both views are set in each branch so a recycled row never shows both.
        if (item.getIs_signin() == 0) {
            helper.setGone(R.id.ll_un_sign, false);
            helper.setGone(R.id.ll_signed, true);
        } else {
            helper.setGone(R.id.ll_un_sign, true);
            helper.setGone(R.id.ll_signed, false);
        }
    }
}
