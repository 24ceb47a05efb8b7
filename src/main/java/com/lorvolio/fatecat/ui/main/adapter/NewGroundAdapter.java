/*
 * Binds feed entries into cards whose cover is half the screen wide, with a height taken from the
 * cover's stored width and height. The card also shows a video marker for type 2 posts, the
 * author's name and avatar, the title, the like count and state, and a badge for the user level.
 * All of it comes from one DynamicListDTO entry inside convert.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.DynamicListDTO;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class NewGroundAdapter extends BaseQuickAdapter<DynamicListDTO.DataBean.ListBean, BaseViewHolder> {
    public NewGroundAdapter(@Nullable List<DynamicListDTO.DataBean.ListBean> data) {
        super(R.layout.item_new_ground, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, DynamicListDTO.DataBean.ListBean item) {
        // Type 2 shows the video marker and any other type hides it. Both branches write the state
        // because holders are reused.
        if (item.getNews().getType() == 2) {
            helper.setGone(R.id.iv_video, false);
        } else {
            helper.setGone(R.id.iv_video, true);
        }

        ImageView imageView = helper.getView(R.id.iv_img);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        // For example, a screen 1080 px wide gives a cover 540 px wide.
        int num = dm.widthPixels / 2;
        params.width = num;

        // Landscape or square covers use height = width / (w/h). An 800x600 cover gives a ratio of
        // 1.333 and a height of 405, and a square cover gives 540.
        if (item.getNews().getCoverImageSizeBean().getWidth() >= item.getNews().getCoverImageSizeBean().getHeight()) {
            float ratio = item.getNews().getCoverImageSizeBean().getWidth() / (float)item.getNews().getCoverImageSizeBean().getHeight();
            params.height = (int) (params.width / ratio);
        } else {
            // Portrait covers are capped at 1.5 times the width
            float ratio = item.getNews().getCoverImageSizeBean().getHeight() / (float)item.getNews().getCoverImageSizeBean().getWidth();
            // Worked for a 540 px width: a 600x1200 cover has ratio 2.0, which hits the cap, so
            // the height is 810. A 600x720 cover has ratio 1.2 and gets 648.
            if (ratio >= 1.5) {
                params.height = (int) (params.width * 1.5);
            } else {
                params.height = (int) (params.width * ratio);
            }
        }

        // The changed params are written back so the image view takes the computed size.
        imageView.setLayoutParams(params);

        Glide.with(getContext()).load(item.getNews().getCover_img()).into((ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_name, item.getUser().getNick_name());
        Glide.with(getContext()).load(item.getUser().getHead_img()).into((ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_content, item.getNews().getTitle());
        // A positive count shows the number, and zero hides the text entirely.
        if (item.getNews().getLoves() > 0) {
            helper.setGone(R.id.tv_love, false);
            helper.setText(R.id.tv_love, String.valueOf(item.getNews().getLoves()));
        } else {
            helper.setGone(R.id.tv_love, true);
        }
        // is_love 1 picks the filled icon with black text, and any other value picks the plain
        // icon with grey text.
        if (item.getNews().getIs_love() == 1) {
            helper.setImageResource(R.id.iv_love, R.mipmap.icon_news_love_small_s);
            helper.setTextColorRes(R.id.tv_love, R.color.black);
        } else {
            helper.setImageResource(R.id.iv_love, R.mipmap.icon_news_love_small);
            helper.setTextColorRes(R.id.tv_love, R.color.color_838383);
        }
        // Level 0 hides the badge, and levels 1 to 3 each show their own icon.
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
    }
}
