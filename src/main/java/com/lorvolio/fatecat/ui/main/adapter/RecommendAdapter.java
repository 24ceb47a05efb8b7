/*
 * Binds a sectioned recommendation feed with three kinds of rows: section headers with a name and
 * avatar, video cards, and native ads. A video card sizes its cover and title to half of the
 * screen width that remains after a 45 dp margin, and loads its images through Glide with rounded
 * corners and placeholders. An ad row hosts the ad's own view inside a FrameLayout and renders it.
 * If the container already holds that same ad, the row is left as it is.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.RecommendDTO;
import com.lorvolio.fatecat.data.entity.RecommendItemDTO;
import com.lorvolio.fatecat.utils.CornersTransform;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.List;

public class RecommendAdapter extends BaseSectionQuickAdapter<RecommendDTO, BaseViewHolder> {
    public RecommendAdapter(List<RecommendDTO> data) {
        // The layout passed to super is the header layout; the two content kinds are registered by
        // type below it.
        super(R.layout.item_recommend_head, data);
        addItemType(RecommendDTO.RECOMMEND_VIDEO, R.layout.item_recommend_content);
        addItemType(RecommendDTO.RECOMMEND_AD, R.layout.item_advertisement);
    }

    @Override
    protected void convertHeader(BaseViewHolder helper, RecommendDTO item) {
        // A null header item leaves the recycled header views untouched.
        if (item != null) {
            helper.setText(R.id.tv_item_head, item.getName());
            Glide.with(getContext())
                    .load(item.getHeadImg())
                    .into((ImageView) helper.getView(R.id.iv_item_head));
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendDTO item) {
        switch (helper.getItemViewType()) {
            case RecommendDTO.RECOMMEND_VIDEO:
                // For video rows, the item's object must be a RecommendItemDTO.
                RecommendItemDTO dataItem = (RecommendItemDTO) item.getObject();

                DisplayMetrics dm = new DisplayMetrics();
                Display localDisplay = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                localDisplay.getMetrics(dm);
                //获取屏幕信息
                int screenWidth = dm.widthPixels;
                int screenHeight = dm.heightPixels;
                ImageView view = helper.getView(R.id.item_img);
                int height = RecommendAdapter.dip2px(getContext(), 100f);
                // On a 1080 px screen at density 3, 45 dp is 135 px, so the width is (1080 − 135)
                // / 2 = 472 px, and the 100 dp height is 300 px.
                int width = (screenWidth - RecommendAdapter.dip2px(getContext(), 45f)) / 2;
                view.setLayoutParams(new LinearLayout.LayoutParams(width, height));
                Glide.with(getContext()).load(dataItem.getImg())
                        .transform(new CornersTransform(getContext(), 4))
                        .placeholder(R.mipmap.ic_default_pic)
                        .into(view);
                TextView titleView = helper.getView(R.id.tv_item_title);
                // The title gets the card's width and a height of -2, which is WRAP_CONTENT, so
                // long names wrap within the card's width.
                titleView.setLayoutParams(new LinearLayout.LayoutParams(width, -2));
                helper.setText(R.id.tv_item_title, dataItem.getName());
                helper.setText(R.id.tv_item_descriptions, dataItem.getDescriptions());
                Glide.with(getContext()).load(dataItem.getUserImg())
                        .transform(new CornersTransform(getContext(), 9))
                        .placeholder(R.mipmap.ic_user_pic)
                        .into((ImageView) helper.getView(R.id.iv_item_user));

                break;
            case RecommendDTO.RECOMMEND_AD:
                // For ad rows, the item's object must be a NativeExpressADView.
                NativeExpressADView adView = (NativeExpressADView) item.getObject();
                // If the container already shows this exact ad as its first child, binding stops
                // here, so the ad is not detached and rendered again.
                if (((FrameLayout) helper.getView(R.id.item_ad)).getChildCount() > 0
                        && ((FrameLayout) helper.getView(R.id.item_ad)).getChildAt(0) == adView) {
                    return;
                }
                if (((FrameLayout) helper.getView(R.id.item_ad)).getChildCount() > 0) {
                    ((FrameLayout) helper.getView(R.id.item_ad)).removeAllViews();
                }
                // A view can have only one parent. addView throws if the ad is still inside a
                // container from an earlier binding, so it is removed from that parent first.
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                ((FrameLayout) helper.getView(R.id.item_ad)).addView(adView);
                // 广告曝光回调在 Render 成功之后
                adView.render();
                break;
        }
    }

    /**
     * Adding 0.5 before the int cast rounds positive values to the nearest pixel. For example, 45
     * dp at density 2.75 is 123.75; adding 0.5 gives 124.25, which casts to 124.
     */
    private static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
