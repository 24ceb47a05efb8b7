/*
 * Feeds a youth Banner, turning each TestGroundDTO into a page built from the
 * item_match_banner_card layout that shows its image URL and name. The banner calls onCreateHolder
 * to inflate a MatchHolder and onBindView to fill it.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.TestGroundDTO;
import com.lorvolio.fatecat.ui.main.view.MatchHolder;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class MatchBannerAdapter extends BannerAdapter<TestGroundDTO, MatchHolder> {

    /**
     * Context kept for the Glide calls in onBindView.
     */
    private Context mContext;

    public MatchBannerAdapter(Context context, List<TestGroundDTO> datas) {
        //设置数据
        super(datas);
        mContext = context;

    }


    //创建ViewHolder
    @Override
    public MatchHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new MatchHolder(BannerUtils.getView(parent, R.layout.item_match_banner_card));
    }

    @Override
    public void onBindView(MatchHolder holder, TestGroundDTO data, int position, int size) {
        // The placeholder shows until the URL loads. The position and size arguments are not used.
        Glide.with(mContext).load(data.getUrl()).placeholder(R.mipmap.ic_default_pic).into(holder.imageView);
        holder.tvName.setText(data.getName());

    }

}
