/*
 * Feeds recommended works to a banner from the youth banner library. Each page inflates
 * banner_item into an ImageTitleHolder, and onBindView fills in that work's cover and title.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.RecommendBean;
import com.lorvolio.fatecat.ui.main.view.ImageTitleHolder;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class MyBannerAdapter extends BannerAdapter<RecommendBean.DataBean.TopBean.WorksBean, ImageTitleHolder> {
    /**
     * Kept from the constructor so that each Glide load is tied to this context.
     */
    private Context mContext;
    public MyBannerAdapter(Context context,List<RecommendBean.DataBean.TopBean.WorksBean> mDatas) {
        //设置数据
        super(mDatas);
        this.mContext = context;
    }
    @Override
    public ImageTitleHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ImageTitleHolder(BannerUtils.getView(parent, R.layout.banner_item));
    }
    /**
     * Runs for each page shown; ic_default_pic stays in the image view until the cover loads.
     */
    @Override
    public void onBindView(ImageTitleHolder holder, RecommendBean.DataBean.TopBean.WorksBean data, int position, int size) {
        //根据数据刷新页面
        Glide.with(mContext).load(data.getWorks_cover_img()).placeholder(R.mipmap.ic_default_pic).into(holder.imageView);
        // The title is set on every bind, so a reused holder never shows an earlier work's title.
        holder.title.setText(data.getWorks_title());
    }
}
