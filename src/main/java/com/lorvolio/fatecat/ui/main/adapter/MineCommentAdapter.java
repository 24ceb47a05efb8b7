/*
 * Fills item_mine_bottom rows with the commented-list entries of a UserMineDTO. Each row loads a
 * cover image with rounded corners plus the head image, and nothing else is bound.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.UserMineDTO;
import com.lorvolio.fatecat.utils.CornersTransform;

import java.util.List;

public class MineCommentAdapter extends BaseQuickAdapter<UserMineDTO.DataBean.CommentedListBean, BaseViewHolder> {

    public MineCommentAdapter(@Nullable List<UserMineDTO.DataBean.CommentedListBean> data) {
        super(R.layout.item_mine_bottom, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, UserMineDTO.DataBean.CommentedListBean item) {

        // The cover is rounded by CornersTransform with 8, while the head image below is loaded
        // untransformed.
        Glide.with(getContext()).load(item.getCover_img()).transform(new CornersTransform(getContext(), 8)).into((ImageView) helper.getView(R.id.iv_img));
        Glide.with(getContext()).load(item.getHead_img()).into((ImageView) helper.getView(R.id.iv_head));
    }
}
