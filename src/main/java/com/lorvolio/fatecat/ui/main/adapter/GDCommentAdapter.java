/*
 * Binds top-level comments: user, content, like count and icon, time with a fixed suffix, avatar
 * and a badge for the user's level. Under each comment it builds a nested list of replies with a
 * new GDCommentItemAdapter. Taps on a reply's like icon go to the ItemCommentLoveListener given to
 * the constructor, and taps on its avatar open that user's profile screen.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.CommentListDTO;
import com.lorvolio.fatecat.ui.main.mine.user.NewUserInfoActivity;

import java.util.List;

public class GDCommentAdapter extends BaseQuickAdapter<CommentListDTO.DataBean.ListBean, BaseViewHolder> {


    /**
     * Reassigned on each bind that has replies, so it refers only to the most recent nested
     * adapter.
     */
    private GDCommentItemAdapter mAdapter;
   private ItemCommentLoveListener mListener;

    public GDCommentAdapter(List<CommentListDTO.DataBean.ListBean> data,ItemCommentLoveListener listener) {
        super(R.layout.item_gd_comment_first, data);
        mListener=listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, CommentListDTO.DataBean.ListBean item) {
        // The time text always gets the same fixed suffix appended after getAdd_time_text().
        holder.setText(R.id.tv_item_user,item.getNick_name())
                .setText(R.id.tv_item_content,item.getComment_content())
                .setText(R.id.tv_item_loves,String.valueOf(item.getLoves()))
                .setText(R.id.tv_item_time,item.getAdd_time_text()+" \u00b7 \u56de\u590d");
        // Is_love 1 shows the filled like icon; any other value shows the plain one.
        if(item.getIs_love()==1){
            holder.setImageResource(R.id.iv_item_loves,R.mipmap.icon_comment_good_s);
        }else{
            holder.setImageResource(R.id.iv_item_loves,R.mipmap.icon_comment_good);
        }

        Glide.with(getContext()).load(item.getHead_img()).into((ImageView) holder.getView(R.id.iv_item_user));

        RecyclerView mRecyclerView=holder.getView(R.id.recyclerView);
        // getFloor_list() must not be null. A non-empty list rebuilds the nested list, and an
        // empty one hides it, so a recycled row shows no stale replies.
        if (item.getFloor_list().size()>0){
            mRecyclerView.setVisibility(View.VISIBLE);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mAdapter = new GDCommentItemAdapter(null);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setNewInstance(null);
            mAdapter.addData(item.getFloor_list());
            // Only these two reply views report child clicks; their ids are the ones
            // GDCommentItemAdapter binds.
            mAdapter.addChildClickViewIds(R.id.iv_com_item_love,R.id.iv_item_user);
            mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // This item is the tapped reply, not the enclosing comment, so the ids and uid
                    // sent below are the reply's own.
                    CommentListDTO.DataBean.ListBean.FloorListBean item=(CommentListDTO.DataBean.ListBean.FloorListBean)adapter.getData().get(position);
                    switch (view.getId()){
                        case R.id.iv_com_item_love:
                            mListener.onClick(item.getComment_id(),item.getUid());
                            break;
                        case R.id.iv_item_user:
                            // Opens the reply author's profile, passing "uid" and "is_match" as
                            // extras.
                            getContext().startActivity(new Intent(getContext(), NewUserInfoActivity.class)
                                            .putExtra("uid",item.getUid())
                                            .putExtra("is_match",item.getIs_match())
                                    );
                            break;
                    }
                }
            });
        }else{
            mRecyclerView.setVisibility(View.GONE);
        }



        // Level 0 hides the badge and levels 1 to 3 show three different icons. Any other level
        // leaves the badge as the recycled view last had it.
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

    /**
     * Gets the comment id and the author uid of the reply whose like icon was tapped.
     */
    public interface ItemCommentLoveListener{
        void onClick(String cid,String uid);
    }
}
