/*
 * Binds each followed user to an item_my_follow row with name, signature and an avatar at corner
 * radius 8. It never touches btn_follow, so that button keeps the look the layout gives it.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.FollowListDTO;
import com.lorvolio.fatecat.utils.CornersTransform;

import java.util.List;

//我的关注
public class MyFollowAdapter extends BaseQuickAdapter<FollowListDTO.DataBean.ListBean, BaseViewHolder> {

    public MyFollowAdapter(List<FollowListDTO.DataBean.ListBean> data) {
        super(R.layout.item_my_follow, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowListDTO.DataBean.ListBean item) {
        helper.setText(R.id.tv_user_name, item.getNick_name())
                .setText(R.id.tv_user_sign, item.getAutograph());
        Glide.with(getContext()).load(item.getHead_img())
                .transform(new CornersTransform(getContext(), 8))
                .into((ImageView) helper.getView(R.id.iv_user_head));
    }
}
