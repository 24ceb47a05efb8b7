/*
 * Binds one feed post per row for a user's post list: the author header (age, sex tag, VIP badge,
 * round avatar), then the post's counts, time, title and like icon. The post type then picks a
 * single media area: type 1 shows one rounded image or a grid of images, type 2 shows a rounded
 * video cover, and any other type hides all media. Image taps copy the post's image URLs into an
 * ArrayList and open ShowPicActivity with that list and the tapped index.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.UserNewsDTO;
import com.lorvolio.fatecat.ui.main.publish.ShowPicActivity;
import com.lorvolio.fatecat.utils.CornersTransform;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows come from the list given to the constructor and are inflated from item_user_info_view.
 */
public class UserNewsAdapter extends BaseQuickAdapter<UserNewsDTO.DataBean.ListBean, BaseViewHolder> {

    public UserNewsAdapter(List<UserNewsDTO.DataBean.ListBean> date) {
        super(R.layout.item_user_info_view, date);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserNewsDTO.DataBean.ListBean item) {
        // Visibility is set in both branches because row views are recycled; the age label is
        // hidden when the years string is empty.
        if (!StringUtils.isEmpty(item.getUser().getYears())) {
            helper.setGone(R.id.tv_user_year, false);
            helper.setText(R.id.tv_user_year, item.getUser().getYears());
        } else {
            helper.setGone(R.id.tv_user_year, true);
        }
        // Only sex 1 gets the first label and its background; any other value, 0 included, gets
        // the second.
        if (item.getUser().getSex() == 1) {
            helper.setText(R.id.tv_user_sex, "男");
            helper.setBackgroundResource(R.id.tv_user_sex, R.drawable.bg_user_sex_b_8_corner);
        } else {
            helper.setText(R.id.tv_user_sex, "女");

            helper.setBackgroundResource(R.id.tv_user_sex, R.drawable.bg_user_sex_8_corner);//设置背景

        }
        // The related tag is hidden on every row.
        helper.setGone(R.id.tv_gd_item_related, true);
        // The more button is made visible when the post's uid matches the uid stored in SPUtils
        // under "uid".
        if (item.getUser().getUid().equals(SPUtils.getInstance().getString("uid"))) {
            helper.setGone(R.id.tv_gd_item_more, false);
        }
        ImageView item_vip = helper.getView(R.id.iv_item_vip);
        // Levels 1, 2 and 3 each pick their own badge icon; level 0 or below hides the badge.
        if (item.getUser().getLevel() > 0) {
            item_vip.setVisibility(View.VISIBLE);
            if (item.getUser().getLevel() == 1) {
                item_vip.setImageResource(R.mipmap.icon_vip_center_l);
            } else if (item.getUser().getLevel() == 2) {
                item_vip.setImageResource(R.mipmap.icon_vip_center_h);
            } else if (item.getUser().getLevel() == 3) {
                item_vip.setImageResource(R.mipmap.icon_vip_center_z);
            }
        } else {
            item_vip.setVisibility(View.GONE);
        }
        // Counts are turned into strings because passing a bare int to setText would be taken as a
        // string resource id.
        helper.setText(R.id.tv_item_gifts, String.valueOf(item.getNews().getGifts()));
        helper.setText(R.id.tv_item_time, item.getNews().getAdd_time_text());
        helper.setText(R.id.tv_item_name, item.getUser().getNick_name());
        helper.setText(R.id.tv_item_content, item.getNews().getTitle());
        helper.setText(R.id.tv_item_loves, String.valueOf(item.getNews().getLoves()));
        helper.setText(R.id.tv_item_comments, String.valueOf(item.getNews().getComments()));
        // is_love 0 shows the unliked heart; any other value shows the liked one.
        if (item.getNews().getIs_love() == 0) {
            helper.setImageResource(R.id.iv_item_loves, R.mipmap.ic_ground_love_n);
        } else {
            helper.setImageResource(R.id.iv_item_loves, R.mipmap.ic_ground_love);
        }

        Glide.with(getContext()).load(item.getUser().getHead_img()).transform(new CircleCrop()).into((ImageView) helper.getView(R.id.iv_item_user_img));
        // Each branch sets all three media views, fl_video, recyclerView and iv_item_img, so a
        // recycled row never shows another post's media.
        if (item.getNews().getType() == 1) {
            helper.setGone(R.id.fl_video, true);
            // Fewer than two images use the single ImageView loaded from the first URL; two or
            // more use the grid.
            if (item.getNews().getContent().size() < 2) {
                helper.setGone(R.id.recyclerView, true);
                helper.setGone(R.id.iv_item_img, false);
                helper.getView(R.id.iv_item_img).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A new ArrayList is built because putStringArrayListExtra takes an
                        // ArrayList; position is 0 since only one image is shown.
                        List<String> list = new ArrayList<>(item.getNews().getContent());
                        ActivityUtils.startActivity(new Intent(getContext(), ShowPicActivity.class).putStringArrayListExtra("list", (ArrayList<String>)list).putExtra("position", 0));

                    }
                });
                Glide.with(getContext()).load(item.getNews().getContent().get(0))
                        .transform(new CornersTransform(getContext(), 8)).into((ImageView) helper.getView(R.id.iv_item_img));
            } else {
                helper.setGone(R.id.iv_item_img, true);
                helper.setGone(R.id.recyclerView, false);
                RecyclerView recyclerView = helper.getView(R.id.recyclerView);
                // Exactly 4 images get 2 columns, laid out as two rows of 2; every other count
                // gets 3 columns, so 5 images fill a row of 3, then a row of 2.
                recyclerView.setLayoutManager(item.getNews().getContent().size() == 4 ? new GridLayoutManager(getContext(), 2) : new GridLayoutManager(getContext(), 3));
                // A fresh GroundImgAdapter over the post's content list is made on each bind,
                // along with its click listener.
                GroundImgAdapter mAdapter = new GroundImgAdapter(item.getNews().getContent());
                recyclerView.setAdapter(mAdapter);
                mAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        String data = mAdapter.getData().get(position);
                        List<String> list = new ArrayList<>(item.getNews().getContent());
                        // The tapped grid position is sent so the viewer opens on that image;
                        // tapping the third thumbnail sends position 2.
                        ActivityUtils.startActivity(new Intent(getContext(), ShowPicActivity.class).putStringArrayListExtra("list", (ArrayList<String>)list).putExtra("position", position));
                    }
                });
            }
        } else if (item.getNews().getType() == 2) {
            // Video posts show only the video frame, with the cover image loaded into it using 8
            // rounded corners.
            helper.setGone(R.id.fl_video, false);
            helper.setGone(R.id.recyclerView, true);
            helper.setGone(R.id.iv_item_img, true);
            // 展示视频封面
            Glide.with(getContext())
                    .load(item.getNews().getCover_img())
                    .transform(new CornersTransform(getContext(), 8)).into((ImageView) helper.getView(R.id.iv_item_video_view));
        } else {
            helper.setGone(R.id.fl_video, true);
            helper.setGone(R.id.recyclerView, true);
            helper.setGone(R.id.iv_item_img, true);
        }
    }
}
