/*
 * Feeds a list of image URL strings to a Banner carousel. Each page is inflated from
 * banner_item_ground_info and wrapped in an ImageTitleHolder, then its image is loaded with Glide
 * into the holder's imageView. The context given to the constructor is kept for those Glide calls.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.ui.main.view.ImageTitleHolder;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class GroundInfoBannerAdapter extends BannerAdapter<String, ImageTitleHolder> {

    private Context mContext;

    public GroundInfoBannerAdapter(Context mContext, List<String> mData) {
        super(mData);
        this.mContext = mContext;
    }

    @Override
    public ImageTitleHolder onCreateHolder(ViewGroup parent, int viewType) {
        // BannerUtils.getView inflates the page layout into the banner's parent, and the holder
        // wraps the resulting view.
        return new ImageTitleHolder(BannerUtils.getView(parent, R.layout.banner_item_ground_info));
    }

    @Override
    public void onBindView(ImageTitleHolder holder, String data, int position, int size) {
        // The default picture shows until the URL's image is loaded.
        Glide.with(mContext).load(data).placeholder(R.mipmap.ic_default_pic).into(holder.imageView);
    }

}
