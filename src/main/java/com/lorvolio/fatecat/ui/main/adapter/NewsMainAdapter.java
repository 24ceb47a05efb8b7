/*
 * Binds main-feed posts. The media area is picked by post type and image count. Then come the
 * author's sex label, age and constellation, name, avatar and level badge, followed by the title,
 * the like count and state, a button for match state, the time text and the comment count. The
 * media area has four containers: the video frame, a single image, a two-image row and a
 * three-image row. Every type branch sets the visibility of the video frame, and every branch that
 * sets any image container sets all three. All images except the avatar are loaded with
 * CornersTransform at 6.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.DynamicListDTO;
import com.lorvolio.fatecat.utils.CornersTransform;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class NewsMainAdapter extends BaseQuickAdapter<DynamicListDTO.DataBean.ListBean, BaseViewHolder> {
    public NewsMainAdapter(@Nullable List<DynamicListDTO.DataBean.ListBean> data) {
        super(R.layout.item_new_main, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, DynamicListDTO.DataBean.ListBean item) {
        // A type 2 post shows only the video frame and loads its cover with rounded corners.
        if (item.getNews().getType() == 2) {
            helper.setGone(R.id.fl_video, false);
            helper.setGone(R.id.iv_img_single, true);
            helper.setGone(R.id.ll_img_double, true);
            helper.setGone(R.id.ll_img_more, true);
            Glide.with(getContext()).load(item.getNews().getCover_img()).transform(new CornersTransform(getContext(), 6)).into((ImageView) helper.getView(R.id.iv_video));
        } else if (item.getNews().getType() == 1) {
            helper.setGone(R.id.fl_video, true);
            // A single image is loaded from cover_img, not from content.get(0). An empty content
            // list hides the video frame and every image container.
            if (item.getNews().getContent().size() == 1) {
                helper.setGone(R.id.iv_img_single, false);
                helper.setGone(R.id.ll_img_double, true);
                helper.setGone(R.id.ll_img_more, true);
                Glide.with(getContext()).load(item.getNews().getCover_img()).transform(new CornersTransform(getContext(), 6)).into((ImageView) helper.getView(R.id.iv_img_single));
            } else if (item.getNews().getContent().size() == 2) {
                helper.setGone(R.id.iv_img_single, true);
                helper.setGone(R.id.ll_img_double, false);
                helper.setGone(R.id.ll_img_more, true);
                Glide.with(getContext()).load(item.getNews().getContent().get(0)).transform(new CornersTransform(getContext(), 6)).into((ImageView) helper.getView(R.id.iv_img_double_1));
                Glide.with(getContext()).load(item.getNews().getContent().get(1)).transform(new CornersTransform(getContext(), 6)).into((ImageView) helper.getView(R.id.iv_img_double_2));
            } else if (item.getNews().getContent().size() >= 3) {
                helper.setGone(R.id.iv_img_single, true);
                helper.setGone(R.id.ll_img_double, true);
                helper.setGone(R.id.ll_img_more, false);
                Glide.with(getContext()).load(item.getNews().getContent().get(0)).transform(new CornersTransform(getContext(), 6)).into((ImageView) helper.getView(R.id.iv_img_more_1));
                Glide.with(getContext()).load(item.getNews().getContent().get(1)).transform(new CornersTransform(getContext(), 6)).into((ImageView) helper.getView(R.id.iv_img_more_2));
                Glide.with(getContext()).load(item.getNews().getContent().get(2)).transform(new CornersTransform(getContext(), 6)).into((ImageView) helper.getView(R.id.iv_img_more_3));
                helper.setText(R.id.tv_size, item.getNews().getContent().size() + "张");
            } else {
                helper.setGone(R.id.iv_img_single, true);
                helper.setGone(R.id.ll_img_double, true);
                helper.setGone(R.id.ll_img_more, true);
            }
        } else {
            // Any type other than 1 or 2 hides all four media containers.
            helper.setGone(R.id.fl_video, true);
            helper.setGone(R.id.iv_img_single, true);
            helper.setGone(R.id.ll_img_double, true);
            helper.setGone(R.id.ll_img_more, true);
        }
        // Sex 1 gets one label and background, and any other value, including 0, falls to the
        // other pair.
        if (item.getUser().getSex() == 1) {
            helper.setText(R.id.tv_user_sex, "男");
            helper.setBackgroundResource(R.id.tv_user_sex, R.drawable.bg_user_sex_b_8_corner);
        } else {
            helper.setText(R.id.tv_user_sex, "女");
            helper.setBackgroundResource(R.id.tv_user_sex, R.drawable.bg_user_sex_8_corner);
        }

        // Years and constellation are joined with " · ", so 24 and a sign name show as "24 · "
        // followed by the name.
        helper.setText(R.id.tv_user_age, item.getUser().getYears() + " · " + item.getUser().getConstellation());
        helper.setText(R.id.tv_name, item.getUser().getNick_name());
        Glide.with(getContext()).load(item.getUser().getHead_img()).into((ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_content, item.getNews().getTitle());
        // The like count is always shown, even when it is 0.
        helper.setText(R.id.tv_love, String.valueOf(item.getNews().getLoves()));
        if (item.getNews().getIs_love() == 1) {
            helper.setImageResource(R.id.iv_love, R.mipmap.icon_main_news_love_s);
        } else {
            helper.setImageResource(R.id.iv_love, R.mipmap.icon_main_news_love);
        }
        if (item.getUser().getLevel() == 0) {
            helper.setGone(R.id.iv_vip, true);
        } else if (item.getUser().getLevel() == 1) {
            helper.setGone(R.id.iv_vip, false);
            helper.setImageResource(R.id.iv_vip, R.mipmap.icon_vip_center_l);
        } else if (item.getUser().getLevel() == 2) {
            helper.setGone(R.id.iv_vip, false);
            helper.setImageResource(R.id.iv_vip, R.mipmap.icon_vip_center_h);
        } else if (item.getUser().getLevel() == 3) {
            helper.setGone(R.id.iv_vip, false);
            helper.setImageResource(R.id.iv_vip, R.mipmap.icon_vip_center_z);
        }

        // is_match -1 hides the button. A value of 1 shows the filled style with white text, and
        // any other value shows the outlined style with black text.
        if (item.getUser().getIs_match() == -1) {
            helper.setGone(R.id.tv_follow, true);
        } else if (item.getUser().getIs_match() == 1) {
            helper.setGone(R.id.tv_follow, false);
            helper.setBackgroundResource(R.id.tv_follow, R.drawable.bg_fb84_12_corners);
            helper.setText(R.id.tv_follow, "私聊");
            helper.setTextColorRes(R.id.tv_follow, R.color.white);
        } else {
            helper.setGone(R.id.tv_follow, false);
            helper.setBackgroundResource(R.id.tv_follow, R.drawable.bg_21_10_stroke);
            helper.setText(R.id.tv_follow, "结缘");
            helper.setTextColorRes(R.id.tv_follow, R.color.black);
        }

        helper.setText(R.id.tv_time, item.getNews().getAdd_time_text());
        helper.setText(R.id.tv_comment, String.valueOf(item.getNews().getComments()));
    }
}
