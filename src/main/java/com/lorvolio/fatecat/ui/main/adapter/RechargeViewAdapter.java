/*
 * Supplies the pages of a recharge level banner, one page per LevelBean. Each page shows the
 * level's background image through Glide, its title, three note lines and its price. Child views
 * are looked up once per holder and then reused on every bind.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.RechargeInfoDTO;

import java.util.List;

public class RechargeViewAdapter extends RecyclerView.Adapter<RechargeViewAdapter.ViewPagerViewHolder>{

    private Context mContext;
    /**
     * The list is held by reference, not copied. It must be non-null because getItemCount reads
     * its size, and later changes to it need a notify call on this adapter to reach the screen.
     */
    private List<RechargeInfoDTO.DataBean.LevelBean> LevelBean;


    public RechargeViewAdapter(Context mContext, List<RechargeInfoDTO.DataBean.LevelBean> LevelBean) {
        this.mContext = mContext;
        this.LevelBean = LevelBean;
    }

    @Override
    public ViewPagerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false applies the parent's layout parameters but leaves
        // attaching the view to the RecyclerView.
        return new ViewPagerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recharge_banner_item,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewPagerViewHolder holder, int position) {
        // Every field is read through LevelBean.get(position), so position must fall inside the
        // list. The image comes from the level's second background image field.
        Glide.with(mContext).load(LevelBean.get(position).getBg_img_02()).into(holder.mImageView);
        holder.mTvTitle.setText(LevelBean.get(position).getTitle());
        holder.mTvNote1.setText(LevelBean.get(position).getNote_01());
        holder.mTvNote2.setText(LevelBean.get(position).getNote_02());
        holder.mTvNote3.setText(LevelBean.get(position).getNote_03());
        holder.mtvPrice.setText(LevelBean.get(position).getPrice());
    }

    @Override
    public int getItemCount() {
        return LevelBean.size();
    }

    class ViewPagerViewHolder extends RecyclerView.ViewHolder{

        ImageView mImageView;
        TextView mTvTitle;
        TextView mTvNote1;
        TextView mTvNote2;
        TextView mTvNote3;
        TextView mtvPrice;

        /**
         * Looks up the six child views once, so binding needs no further lookups.
         */
        public ViewPagerViewHolder(View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.image);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvNote1 = itemView.findViewById(R.id.tv_note_01);
            mTvNote2 = itemView.findViewById(R.id.tv_note_02);
            mTvNote3 = itemView.findViewById(R.id.tv_note_03);
            mtvPrice = itemView.findViewById(R.id.tv_price);
        }
    }
}
