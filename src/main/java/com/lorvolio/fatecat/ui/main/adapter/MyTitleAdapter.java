/*
 * Lists the user's titles from MyTitleDTO with name, expiry text and image. A status button's text
 * and style depend on whether the title is currently worn.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.MyTitleDTO;

import java.util.List;

//我的称号
public class MyTitleAdapter extends BaseQuickAdapter<MyTitleDTO.DataBean.ListBean, BaseViewHolder> {

    public MyTitleAdapter(List<MyTitleDTO.DataBean.ListBean> data) {
        super(R.layout.item_my_title, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTitleDTO.DataBean.ListBean item) {
        helper.setText(R.id.tv_item_name, item.getTitle());
        helper.setText(R.id.tv_item_time, item.getExpire_text());
        // is_used 0 shows 佩戴 in white on the gradient background, and 1 shows 已佩戴 in 9C9C9C on the
        // grey background. The switch has no default, so any other value leaves the status view as
        // the layout or the row's last bind left it.
        switch (item.getIs_used()) {
            case 0:
                helper.setText(R.id.tv_item_status, "佩戴");
                helper.setBackgroundResource(R.id.tv_item_status, R.drawable.bg_gradient_8_corners);
                helper.setTextColor(R.id.tv_item_status, getContext().getResources().getColor(R.color.white));
                break;
            case 1:
                helper.setText(R.id.tv_item_status, "已佩戴");
                helper.setBackgroundResource(R.id.tv_item_status, R.drawable.bg_e4_8_corners);
                helper.setTextColor(R.id.tv_item_status, getContext().getResources().getColor(R.color.color_9C9C9C));
                break;
        }
        // The title image is loaded as is, with no corner transform.
        Glide.with(getContext()).load(item.getImg())
                .into((ImageView) helper.getView(R.id.iv_item_pic));
    }
}
