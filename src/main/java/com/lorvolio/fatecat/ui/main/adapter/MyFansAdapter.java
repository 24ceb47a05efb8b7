/*
 * Binds each fan to an item_my_follow row, the layout the follow list uses too, and adds a match
 * button whose look shows whether the fan is already matched. The button is only styled here; no
 * click handling is attached.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.FansListDTO;
import com.lorvolio.fatecat.utils.CornersTransform;

import java.util.List;

//我的粉丝
public class MyFansAdapter extends BaseQuickAdapter<FansListDTO.DataBean.ListBean, BaseViewHolder> {

    public MyFansAdapter(List<FansListDTO.DataBean.ListBean> data) {
        super(R.layout.item_my_follow, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FansListDTO.DataBean.ListBean item) {
        helper.setText(R.id.tv_user_name, item.getNick_name())
                .setText(R.id.tv_user_sign, item.getAutograph());
        // Fan avatars get corner radius 22, larger than the 8 the follow list uses.
        Glide.with(getContext()).load(item.getHead_img())
                .transform(new CornersTransform(getContext(), 22))
                .into((ImageView) helper.getView(R.id.iv_user_head));
        // is_match 0 shows the dark outlined "+ 结缘" button, and any other value shows the grey
        // "已结缘" state. Both branches set background, text color and text, so a recycled row never
        // keeps another fan's state.
        if (item.getIs_match() == 0) {
            helper.setBackgroundResource(R.id.btn_follow, R.drawable.bg_21_10_stroke);
            helper.setTextColorRes(R.id.btn_follow, R.color.color_212121);
            helper.setText(R.id.btn_follow, "+ 结缘");
        } else {
            helper.setBackgroundResource(R.id.btn_follow, R.drawable.bg_a9_10_stroke);
            helper.setTextColorRes(R.id.btn_follow, R.color.colorA9);
            helper.setText(R.id.btn_follow, "已结缘");
        }
    }
}
