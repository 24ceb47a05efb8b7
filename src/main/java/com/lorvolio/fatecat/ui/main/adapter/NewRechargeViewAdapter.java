/*
 * Builds one page per VIP tier in the DataBean's level list. Each page shows that tier's title and
 * price next to the current user's avatar, with artwork picked by page position. Its description
 * and note depend on whether the tier is the user's current level. The current tier shows its
 * growth rate and the user's remaining days. Any other tier shows price, duration, average daily
 * price, growth rate and the coin bonus for opening it.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.RechargeMemberDTO;

public class NewRechargeViewAdapter extends RecyclerView.Adapter<NewRechargeViewAdapter.ViewPagerViewHolder> {
    private Context mContext;
    private RechargeMemberDTO.DataBean mDataBean;
    private OnConfirmListener mListener;

    /**
     * Callback carrying a page position. It is registered through setConfirmListener.
     */
    public interface OnConfirmListener {
        void OnClick(int pos);
    }

    public void setConfirmListener(OnConfirmListener listener) {
        this.mListener = listener;
    }


    public NewRechargeViewAdapter(Context context, RechargeMemberDTO.DataBean dataBean) {
        this.mContext = context;
        this.mDataBean = dataBean;
    }

    @NonNull
    @Override
    public ViewPagerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewPagerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_center_child2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NewRechargeViewAdapter.ViewPagerViewHolder holder, int position) {

            // Positions 0, 1 and 2 pick the large artwork and the small tier icon. The small icons
            // are the same ones the feed adapters use for user levels 1, 2 and 3.
            if (position == 0) {
                Glide.with(mContext).load(R.mipmap.lvzuan2).into(holder.mImageView);
                Glide.with(mContext).load(R.mipmap.icon_vip_center_l).into(holder.mIvVipIcon);
            } else if (position == 1) {
                Glide.with(mContext).load(R.mipmap.huanzuan2).into(holder.mImageView);
                Glide.with(mContext).load(R.mipmap.icon_vip_center_h).into(holder.mIvVipIcon);
            } else if (position == 2) {
                Glide.with(mContext).load(R.mipmap.zizuan2).into(holder.mImageView);
                Glide.with(mContext).load(R.mipmap.icon_vip_center_z).into(holder.mIvVipIcon);

            }

        Glide.with(mContext).load(mDataBean.getUser().getHead_img()).into(holder.mHead);
        // The level list is indexed by page position, so its order has to match the artwork order
        // above.
        holder.mTvVip.setText(mDataBean.getLevel().get(position).getTitle());

        // The price is prefixed with a yen sign, so a price of 30 shows as "¥30".
        holder.mTvPrice.setText("\u00A5"+mDataBean.getLevel().get(position).getPrice());

        // Matches on the entry's level number, not on its position. A user at level 2 sees the
        // current-tier text on whichever entry carries level 2.
        if (mDataBean.getLevel().get(position).getLevel() == mDataBean.getUser().getLevel()) {
            holder.mTvDescribe.setText("" + mDataBean.getLevel().get(position).getGrowth_rate() + "倍成长加速已生效");
            holder.mTvNote.setText(mDataBean.getUser().getDays() + "天后会员将过期");
        } else {
            // Joins price, days, average daily price and growth rate into one line. For example,
            // 30, 30, 1 and 1.5 give "30元30天 1/天 1.5倍成长加速".
            holder.mTvDescribe.setText(mDataBean.getLevel().get(position).getPrice() + "元" + mDataBean.getLevel().get(position).getDays() + "天 " + mDataBean.getLevel().get(position).getAvg_day_price() + "/天 " + mDataBean.getLevel().get(position).getGrowth_rate() + "倍成长加速");
            holder.mTvNote.setText("开通立即获得" + mDataBean.getLevel().get(position).getGive_miao() + "喵币");
        }
    }

    @Override
    public int getItemCount() {
        // One page per tier in the level list.
        return mDataBean.getLevel().size();
    }

    /**
     * Caches the views of item_vip_center_child2. tv_title feeds mTvVip.
     */
    class ViewPagerViewHolder extends RecyclerView.ViewHolder {
        ImageView mImageView;
        ImageView mHead;
        TextView mTvVip;
        TextView mTvDescribe;
        TextView mTvNote;
        ImageView mIvVipIcon;
        TextView mTvPrice;

        public ViewPagerViewHolder(View itemView) {
            super(itemView);

            mImageView = itemView.findViewById(R.id.image);
            mHead = itemView.findViewById(R.id.iv_user_head);
            mTvDescribe = itemView.findViewById(R.id.tv_describe);
            mTvVip = itemView.findViewById(R.id.tv_title);
            mIvVipIcon = itemView.findViewById(R.id.iv_vip_small);
            mTvNote = itemView.findViewById(R.id.tv_note);
            mTvPrice = itemView.findViewById(R.id.tv_price);

        }
    }
}
