/*
 * Binds blocked-user rows: the nickname, the time the user was blocked with a fixed label, a head
 * image with rounded corners, a sex icon and the age.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.BlackListDTO;
import com.lorvolio.fatecat.utils.CornersTransform;

import java.util.List;

public class BlackListAdapter extends BaseQuickAdapter<BlackListDTO.DataBean.ListBean, BaseViewHolder> {
    public BlackListAdapter(List<BlackListDTO.DataBean.ListBean> data) {
        super(R.layout.item_black_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BlackListDTO.DataBean.ListBean item) {
        helper.setText(R.id.tv_user_name, item.getNick_name())
                .setText(R.id.tv_time, "拉黑时间：" + item.getAdd_time_text());
        // CornersTransform is given the context and 8 to round the head image's corners before
        // Glide places it in iv_user_head.
        Glide.with(getContext()).load(item.getHead_img()).transform(new CornersTransform(getContext(), 8)).into((ImageView) helper.getView(R.id.iv_user_head));
        // Only sex 1 shows the boy icon; any other value, including 0 or an unset value, shows the
        // girl icon.
        if (item.getSex() == 1) {
            helper.setImageResource(R.id.iv_user_sex, R.mipmap.icon_boy);
        } else {
            helper.setImageResource(R.id.iv_user_sex, R.mipmap.icon_girl);
        }
        helper.setText(R.id.tv_user_age, item.getAge());
    }
}
