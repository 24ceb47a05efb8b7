/*
 * Binds a sectioned achievement list to a RecyclerView. Header rows show an AchievementHead's
 * title and content. The TITLE and BASE item types each unwrap a different nested AchievementDTO
 * bean from the same MyAchievement wrapper. Both item types derive the same status badge from the
 * is_up and is_get flags, so the badge rules appear twice and must be changed together. Each row's
 * object is cast according to its view type, so a wrapper whose object does not match its type
 * fails with ClassCastException when the row is bound.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.AchievementDTO;
import com.lorvolio.fatecat.data.entity.AchievementHead;
import com.lorvolio.fatecat.data.entity.MyAchievement;

import java.util.List;

public class AchievementAdapter extends BaseSectionQuickAdapter<MyAchievement, BaseViewHolder> {

    /**
     * The super call registers item_achievement_head as the section header layout, and the
     * addItemType calls map TITLE and BASE to their own layouts; convert switches on these same
     * constants.
     */
    public AchievementAdapter(List<MyAchievement> data) {
        super(R.layout.item_achievement_head, data);
        addItemType(MyAchievement.TITLE, R.layout.item_achievement_title);
        addItemType(MyAchievement.BASE, R.layout.item_achievement_base);
    }

    @Override
    protected void convertHeader(BaseViewHolder helper, MyAchievement item) {
        // Header rows must wrap an AchievementHead, and only its title and content are shown.
        AchievementHead achievementHead = (AchievementHead) item.getObject();
        helper.setText(R.id.tv_item_title, achievementHead.getTitle());
        helper.setText(R.id.tv_item_content, achievementHead.getContent());
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAchievement item) {
        switch (helper.getItemViewType()) {
            case MyAchievement.TITLE:
                // TITLE rows carry a TitleBean.ListBean; this layout shows the note and an image
                // but no title text.
                AchievementDTO.DataBean.ListBeanXX.TitleBean.ListBean listBean = (AchievementDTO.DataBean.ListBeanXX.TitleBean.ListBean) item.getObject();
                helper.setText(R.id.tv_item_content, listBean.getNote());
                Glide.with(getContext()).load(listBean.getImg()).into((ImageView) helper.getView(R.id.iv_item_img));
                // When is_up is 0, the grey 未达成 (not reached) badge shows whatever is_get holds.
                // Otherwise is_get 1 gives the grey 已领取 (claimed) badge, and any other value gives
                // the gradient 领取 (claim) badge with white text. Every branch sets text,
                // background and colour, so a recycled row never keeps the previous row's badge
                // style.
                if (listBean.getIs_up() == 0) {
                    helper.setText(R.id.tv_item_title_type, "未达成");
                    helper.setBackgroundResource(R.id.tv_item_title_type, R.drawable.bg_e4_8_corners);
                    helper.setTextColorRes(R.id.tv_item_title_type, R.color.color_9C9C9C);
                } else {
                    if (listBean.getIs_get() == 1) {
                        helper.setText(R.id.tv_item_title_type, "已领取");
                        helper.setBackgroundResource(R.id.tv_item_title_type, R.drawable.bg_e4_8_corners);
                        helper.setTextColorRes(R.id.tv_item_title_type, R.color.color_9C9C9C);
                    } else {
                        helper.setText(R.id.tv_item_title_type, "领取");
                        helper.setBackgroundResource(R.id.tv_item_title_type, R.drawable.bg_gradient_8_corners);
                        helper.setTextColorRes(R.id.tv_item_title_type, R.color.white);
                    }
                }
                break;
            case MyAchievement.BASE:
                // BASE rows carry a BaseBean.ListBeanX, which supplies both a title and a note but
                // no image.
                AchievementDTO.DataBean.ListBeanXX.BaseBean.ListBeanX childBean = (AchievementDTO.DataBean.ListBeanXX.BaseBean.ListBeanX) item.getObject();
                helper.setText(R.id.tv_item_title, childBean.getTitle());
                helper.setText(R.id.tv_item_content, childBean.getNote());
                // These are the same badge rules as the TITLE case, applied to tv_item_type. For
                // example, is_up 1 with is_get 0 shows the gradient claim badge.
                if (childBean.getIs_up() == 0) {
                    helper.setText(R.id.tv_item_type, "未达成");
                    helper.setBackgroundResource(R.id.tv_item_type, R.drawable.bg_e4_8_corners);
                    helper.setTextColorRes(R.id.tv_item_type, R.color.color_9C9C9C);
                } else {
                    if (childBean.getIs_get() == 1) {
                        helper.setText(R.id.tv_item_type, "已领取");
                        helper.setBackgroundResource(R.id.tv_item_type, R.drawable.bg_e4_8_corners);
                        helper.setTextColorRes(R.id.tv_item_type, R.color.color_9C9C9C);
                    } else {
                        helper.setText(R.id.tv_item_type, "领取");
                        helper.setBackgroundResource(R.id.tv_item_type, R.drawable.bg_gradient_8_corners);
                        helper.setTextColorRes(R.id.tv_item_type, R.color.white);
                    }
                }
                break;
        }
    }
}
