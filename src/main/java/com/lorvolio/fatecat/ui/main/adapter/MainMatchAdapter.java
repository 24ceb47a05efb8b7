/*
 * Binds one match profile per row of a BaseQuickAdapter list into the item_match_banner_card
 * layout. The library inflates the layout and calls convert for each visible row with a reused
 * BaseViewHolder, so every branch below sets both visibility and content to overwrite what an
 * earlier profile left in that view. Each card shows the first photo, the name, a
 * sex/age/constellation line, up to three interest tags, the match count, distance and city, a
 * love or chat icon, and a VIP badge chosen by level.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.MatchList2DTO;

import java.util.List;

/**
 * Each row is a MatchList2DTO.DataBean.ListBean, and the list passed to the constructor becomes
 * the adapter's backing data.
 */
public class MainMatchAdapter extends BaseQuickAdapter<MatchList2DTO.DataBean.ListBean, BaseViewHolder> {
    public MainMatchAdapter(@Nullable List<MatchList2DTO.DataBean.ListBean> data) {
        super(R.layout.item_match_banner_card, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MatchList2DTO.DataBean.ListBean item) {

        // Only the first entry of getPhotos() is loaded, and ic_default_pic shows while Glide
        // fetches it.
        Glide.with(getContext()).load(item.getPhotos().get(0)).placeholder(R.mipmap.ic_default_pic).into((ImageView) helper.getView(R.id.image));
        helper.setText(R.id.tv_user_name,item.getNick_name());
        // Sex 1 gets the 男 prefix and every other value gets 女. The describe line reads
        // prefix/years/constellation.
        if (item.getSex()==1){
            helper.setText(R.id.tv_describe,"男/"+item.getYears()+"/"+item.getConstellation());
        }else {
            helper.setText(R.id.tv_describe,"女/"+item.getYears()+"/"+item.getConstellation());
        }
        // One tag view is shown per interest, up to three. With four interests, tags 1 to 3 get
        // entries 0 to 2 and the fourth is not shown.
        if (item.getInterest().size()==0){
            helper.setGone(R.id.tv_interest1,true);
            helper.setGone(R.id.tv_interest2,true);
            helper.setGone(R.id.tv_interest3,true);
        }else if (item.getInterest().size()==1){
            helper.setGone(R.id.tv_interest1,false);
            helper.setGone(R.id.tv_interest2,true);
            helper.setGone(R.id.tv_interest3,true);
            helper.setText(R.id.tv_interest1,item.getInterest().get(0));
        }else if (item.getInterest().size()==2){
            helper.setGone(R.id.tv_interest1,false);
            helper.setGone(R.id.tv_interest2,false);
            helper.setGone(R.id.tv_interest3,true);
            helper.setText(R.id.tv_interest1,item.getInterest().get(0));
            helper.setText(R.id.tv_interest2,item.getInterest().get(1));
        }else if (item.getInterest().size()>=3){
            helper.setGone(R.id.tv_interest1,false);
            helper.setGone(R.id.tv_interest2,false);
            helper.setGone(R.id.tv_interest3,false);
            helper.setText(R.id.tv_interest1,item.getInterest().get(0));
            helper.setText(R.id.tv_interest2,item.getInterest().get(1));
            helper.setText(R.id.tv_interest3,item.getInterest().get(2));
        }

        // String.valueOf turns these fields into text for setText.
        helper.setText(R.id.tv_times,String.valueOf(item.getMatch_times()));
        helper.setText(R.id.tv_distance,String.valueOf(item.getDistance()));
        helper.setText(R.id.tv_address,String.valueOf(item.getLocation_city()));


        // A matched profile (is_match 1) shows the chat icon instead of the love icon. Any other
        // value shows love and hides chat.
        if (item.getIs_match()==1){
            helper.setGone(R.id.iv_match_love,true);
            helper.setGone(R.id.iv_match_chat,false);
        }else {
            helper.setGone(R.id.iv_match_love,false);
            helper.setGone(R.id.iv_match_chat,true);
        }
        // Level 0 hides the badge, and levels 1, 2 and 3 each pick a different VIP icon.
        if (item.getLevel()==0){
            helper.setGone(R.id.iv_vip,true);
        }else if (item.getLevel()==1){
            helper.setGone(R.id.iv_vip,false);
            helper.setImageResource(R.id.iv_vip,R.mipmap.icon_vip_center_l);
        }else if (item.getLevel()==2){
            helper.setGone(R.id.iv_vip,false);
            helper.setImageResource(R.id.iv_vip,R.mipmap.icon_vip_center_h);
        }else if (item.getLevel()==3){
            helper.setGone(R.id.iv_vip,false);
            helper.setImageResource(R.id.iv_vip,R.mipmap.icon_vip_center_z);
        }


    }
}
