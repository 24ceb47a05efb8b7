/*
 * Binds one reply row inside a comment: content, user, like count and icon, avatar, time text and
 * level badge. The views iv_com_item_love and iv_item_user are the child-click targets that
 * GDCommentAdapter registers.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.CommentListDTO;

import java.util.List;

public class GDCommentItemAdapter extends BaseQuickAdapter<CommentListDTO.DataBean.ListBean.FloorListBean, BaseViewHolder> {
    public GDCommentItemAdapter(List<CommentListDTO.DataBean.ListBean.FloorListBean> data) {
        super(R.layout.item_gd_comment_second, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CommentListDTO.DataBean.ListBean.FloorListBean item) {
        holder.setText(R.id.tv_item_content,item.getComment_content())
                .setText(R.id.tv_item_user,item.getNick_name())
                .setText(R.id.tv_item_loves,String.valueOf(item.getLoves()));
        // Same rule as the top-level row: 1 shows the filled like icon and any other value the
        // plain one.
        if(item.getIs_love()==1){
            holder.setImageResource(R.id.iv_com_item_love,R.mipmap.icon_comment_good_s);
        }else{
            holder.setImageResource(R.id.iv_com_item_love,R.mipmap.icon_comment_good);
        }
        Glide.with(getContext()).load(item.getHead_img()).into((ImageView) holder.getView(R.id.iv_item_user));
        holder.setText(R.id.tv_item_time,item.getAdd_time_text());
        // Level 0 hides the badge and levels 1 to 3 choose its icon; other levels leave it
        // unchanged.
        if(item.getLevel()==0){
            holder.setGone(R.id.iv_vip,true);
        }else if(item.getLevel()==1){
            holder.setGone(R.id.iv_vip,false);
            holder.setImageResource(R.id.iv_vip,R.mipmap.icon_vip_center_l);
        }else if(item.getLevel()==2){
            holder.setGone(R.id.iv_vip,false);
            holder.setImageResource(R.id.iv_vip,R.mipmap.icon_vip_center_h);
        }else if(item.getLevel()==3){
            holder.setGone(R.id.iv_vip,false);
            holder.setImageResource(R.id.iv_vip,R.mipmap.icon_vip_center_z);
        }

    }
}
