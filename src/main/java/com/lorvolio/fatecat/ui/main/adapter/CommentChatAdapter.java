/*
 * Feeds a comment list that looks endless by reporting Integer.MAX_VALUE items and mapping each
 * position back onto the real list with a modulo, so the same comments repeat in order. notifyData
 * swaps in a new list and redraws.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import android.content.Context;

import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.CommentChat;

import java.util.List;

import mlnx.com.fangutils.adapter.recycle_view.CommonAdapter;
import mlnx.com.fangutils.adapter.recycle_view.base.ViewHolder;

public class CommentChatAdapter extends CommonAdapter<CommentChat> {

    public CommentChatAdapter(Context context, int layoutId, List<CommentChat> datas) {
        super(context, layoutId, datas);
    }

    public void notifyData(List<CommentChat> comments){
        mDatas=comments;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // With an empty list nothing is bound and the row keeps whatever it showed; the guard also
        // avoids a modulo by zero. Example: with 5 comments, position 12 binds comment 12 % 5 = 2.
        if (mDatas.size()>0){
            int p= position % mDatas.size();
            convert(holder,mDatas.get(p),p);
        }
    }

    @Override
    public void convert(ViewHolder holder, CommentChat comment, int position) {
        // Levels 1, 2 and 3 pick their own badge; any other level falls back to the level 1 badge.
        if (comment.getLevel()==1){
            holder.setImageResource(R.id.item_video_comment_iv_vip,R.mipmap.ico_lv);
        }else if (comment.getLevel()==2){
            holder.setImageResource(R.id.item_video_comment_iv_vip,R.mipmap.ico_huang);
        }else if (comment.getLevel()==3){
            holder.setImageResource(R.id.item_video_comment_iv_vip,R.mipmap.ico_zi);
        }else {
            holder.setImageResource(R.id.item_video_comment_iv_vip,R.mipmap.ico_lv);
        }
        holder.setText(R.id.item_video_comment_tv_name,comment.getNick_name());
        holder.setText(R.id.item_video_comment_tv_content,comment.getComment());
    }

    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }
}
