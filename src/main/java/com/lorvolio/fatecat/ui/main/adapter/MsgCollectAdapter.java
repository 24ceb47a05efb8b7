/*
 * Binds each collected post in the message list to one row: the poster's header, the post's
 * counters and text, then media and buttons picked from the post type and user fields. convert
 * runs on every bind, recycled rows included, so each type branch sets the visibility of ll_video,
 * the picture grid and the single image rather than relying on what the row showed before. Tapping
 * the single image or a grid cell opens ShowPicActivity with the post's whole picture list and the
 * tapped index.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.MsgCollectDTO;
import com.lorvolio.fatecat.ui.main.publish.ShowPicActivity;
import com.lorvolio.fatecat.utils.CornersTransform;
import com.lorvolio.fatecat.utils.PicitemDecoration;

import java.util.ArrayList;
import java.util.List;

//消息-收藏
public class MsgCollectAdapter extends BaseQuickAdapter<MsgCollectDTO.DataBean.ListBean, BaseViewHolder> {

    public MsgCollectAdapter(List<MsgCollectDTO.DataBean.ListBean> data) {
        super(R.layout.item_msg_collect, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgCollectDTO.DataBean.ListBean item) {
        // The counts are joined with "" so setText always gets text rather than a number, and the
        // time gets a leading middle dot as a separator.
        helper.setText(R.id.tv_user_name, item.getUser().getNick_name())
                .setText(R.id.tv_tip, item.getTitle())
                .setText(R.id.tv_user_year, item.getUser().getYears())
                .setText(R.id.tv_item_love, item.getNews().getLoves() + "")
                .setText(R.id.tv_item_comment, item.getNews().getComments() + "")
                .setText(R.id.tv_item_gifts, item.getNews().getGifts() + "")
                .setText(R.id.tv_item_content, item.getNews().getTitle())
                .setText(R.id.tv_item_time, "·" + item.getNews().getAdd_time_text());
        Glide.with(getContext()).load(item.getUser().getHead_img()).into((ImageView) helper.getView(R.id.iv_user_img));
        // Type 2 is a video post: the play block shows the cover at corner radius 8 and both
        // picture views are hidden. Type 1 is a picture post, and any other type hides all three
        // media views.
        if (item.getNews().getType() == 2) {
            //视频显示播放图片
            helper.setGone(R.id.ll_video, false);
            helper.setGone(R.id.recyclerView, true);
            helper.setGone(R.id.iv_item_img, true);
            Glide.with(getContext()).load(item.getNews().getCover_img())
                    .transform(new CornersTransform(getContext(), 8))
                    .into((ImageView) helper.getView(R.id.iv_item_video_view));
        } else if (item.getNews().getType() == 1) {
            helper.setGone(R.id.ll_video, true);
            // With fewer than two entries the grid is hidden and the single image view shows entry
            // 0, so a tap opens the viewer at position 0.
            if (item.getNews().getContent().size() < 2) {
                helper.setGone(R.id.recyclerView, true);
                helper.setGone(R.id.iv_item_img, false);
                helper.getView(R.id.iv_item_img).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The intent extra needs an ArrayList, so the content list is copied into
                        // one.
                        ArrayList<String> arrayList = new ArrayList<>(item.getNews().getContent());
                        ActivityUtils.startActivity(new Intent(getContext(), ShowPicActivity.class).
                                putStringArrayListExtra("list", arrayList).putExtra("position", 0));
                    }
                });
                Glide.with(getContext())
                        .load(item.getNews().getContent().get(0))
                        .transform(new CornersTransform(getContext(), 8))
                        .into((ImageView) helper.getView(R.id.iv_item_img));
            } else {
                helper.setGone(R.id.iv_item_img, true);
                helper.setGone(R.id.recyclerView, false);
                RecyclerView recyclerView = helper.getView(R.id.recyclerView);
                GridLayoutManager gm = null;
                //复用时先清除之前添加的间距
                while (recyclerView.getItemDecorationCount() > 0) {
                    // Removing index 0 until the count is zero empties the list whatever its size;
                    // skipping it would stack one more PicitemDecoration on each rebind of a
                    // recycled row and widen the gaps each time.
                    recyclerView.removeItemDecorationAt(0);
                }
                // Exactly four pictures make a 2 by 2 grid with 4dp spacing; any other count of
                // two or more uses three columns with no spacing, e.g. 5 pictures fill rows of 3
                // and 2.
                if (item.getNews().getContent().size() == 4) {
                    recyclerView.addItemDecoration(new PicitemDecoration(ConvertUtils.dp2px(4)));//增加4dp的间距
                    gm = new GridLayoutManager(getContext(), 2);
                } else {
                    gm = new GridLayoutManager(getContext(), 3);
                }
                recyclerView.setLayoutManager(gm);
                // A new GroundImgAdapter is built on each bind, so the grid and its click listener
                // always refer to this item's pictures.
                GroundImgAdapter mAdapter = new GroundImgAdapter(item.getNews().getContent());
                recyclerView.setAdapter(mAdapter);
                mAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        String str = mAdapter.getData().get(position);
                        // The tapped grid position is also the index in the copied list, because
                        // the grid adapter was built from the same content list.
                        ArrayList<String> arrayList = new ArrayList<>(item.getNews().getContent());
                        ActivityUtils.startActivity(new Intent(getContext(), ShowPicActivity.class).
                                putStringArrayListExtra("list", arrayList).putExtra("position", position));
                    }
                });
            }
        } else {
            helper.setGone(R.id.ll_video, true);
            helper.setGone(R.id.recyclerView, true);
            helper.setGone(R.id.iv_item_img, true);
        }
        //如果是结缘
        if (item.getUser().getIs_match() == 1) {
            // is_match 1 turns the button into a white-text private-chat button; any other value
            // shows the black-text match button.
            helper.setBackgroundResource(R.id.tv_match, R.drawable.bg_g_chat);
            helper.setText(R.id.tv_match, "私聊");
            helper.setTextColorRes(R.id.tv_match, R.color.white);
        } else {
            helper.setBackgroundResource(R.id.tv_match, R.drawable.bg_00_4_corners);
            helper.setText(R.id.tv_match, "结缘");
            helper.setTextColorRes(R.id.tv_match, R.color.black);
        }
        //如果有点赞
        if (item.getNews().getIs_love() == 1) {
            helper.setImageResource(R.id.iv_item_love, R.mipmap.ic_ground_love);
        } else {
            helper.setImageResource(R.id.iv_item_love, R.mipmap.ic_ground_love_n);
        }
        // Only sex 1 shows 男; every other value, 0 included, shows 女.
        if (item.getUser().getSex() == 1)
            helper.setText(R.id.tv_user_sex, "男");
        else
            helper.setText(R.id.tv_user_sex, "女");
        // The match button is hidden on the viewer's own posts, found by comparing the poster's
        // uid with the "uid" string stored in SPUtils.
        if (item.getUser().getUid().equals(SPUtils.getInstance().getString("uid"))) {
            helper.setGone(R.id.tv_match, true);
        } else {
            helper.setGone(R.id.tv_match, false);
        }
    }
}
