/*
 * A plain RecyclerView adapter for pages of item_match_banner_card2 that renders the same profile
 * fields as MainMatchAdapter and forwards taps to a caller-supplied OnChangeListener.
 * onCreateViewHolder inflates the card, and ViewPagerViewHolder looks up each child view once.
 * onBindViewHolder then fills those cached views for a position and attaches three click listeners
 * carrying that position's item. The data list is held by reference and can be swapped through
 * setDataList, while the listener is fixed at construction.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.MatchList2DTO;

import java.util.List;

public class MatchPageAdapter extends RecyclerView.Adapter<MatchPageAdapter.ViewPagerViewHolder> {
    /**
     * Held by reference rather than copied, so changes the caller makes to this list appear once
     * the adapter is notified.
     */
    private List<MatchList2DTO.DataBean.ListBean> mDataList;
    private Context mContext;
/**
 * Receives chat, match and whole-card taps and is invoked from every click listener set in
 * onBindViewHolder.
 */
private OnChangeListener mListener;
    public MatchPageAdapter(Context context, List<MatchList2DTO.DataBean.ListBean> list, OnChangeListener listener) {
        mContext = context;
        mDataList = list;
        mListener = listener;
    }

    @Override
    public ViewPagerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the item view itself.
        return new ViewPagerViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_match_banner_card2, parent, false));
    }
    private float mDownX;
    private float mDownY;
    private float mDownRawX;
    private float mDownRawY;

    private int moveY;
@SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final ViewPagerViewHolder holder, int position) {

        // RecyclerView passes a position below getItemCount(), which is the current list size.
        final MatchList2DTO.DataBean.ListBean item = mDataList.get(position);

        holder.mTvTitle.setText(item.getNick_name());
        // Only the first photo is shown.
        Glide.with(mContext).load(item.getPhotos().get(0)).into(holder.mImageView);
        // Sex 1 gives 男 and any other value gives 女, joined with years and constellation by
        // slashes.
        if (item.getSex()==1){
            holder.tv_describe.setText("男/"+item.getYears()+"/"+item.getConstellation());
        }else {
            holder.tv_describe.setText("女/"+item.getYears()+"/"+item.getConstellation());
        }

        // Tags are capped at three as in MainMatchAdapter. With two interests, tags 1 and 2 are
        // visible and tag 3 is GONE.
        if (item.getInterest().size()==0){
            holder.tv_interest1.setVisibility(View.GONE);
            holder.tv_interest2.setVisibility(View.GONE);
            holder.tv_interest3.setVisibility(View.GONE);
        }else if (item.getInterest().size()==1){
            holder.tv_interest1.setVisibility(View.VISIBLE);
            holder.tv_interest2.setVisibility(View.GONE);
            holder.tv_interest3.setVisibility(View.GONE);
            holder.tv_interest1.setText(item.getInterest().get(0));
        }else if (item.getInterest().size()==2){
            holder.tv_interest1.setVisibility(View.VISIBLE);
            holder.tv_interest2.setVisibility(View.VISIBLE);
            holder.tv_interest3.setVisibility(View.GONE);
            holder.tv_interest1.setText(item.getInterest().get(0));
            holder.tv_interest2.setText(item.getInterest().get(1));
        }else if (item.getInterest().size()>=3){
            holder.tv_interest1.setVisibility(View.VISIBLE);
            holder.tv_interest2.setVisibility(View.VISIBLE);
            holder.tv_interest3.setVisibility(View.VISIBLE);
            holder.tv_interest1.setText(item.getInterest().get(0));
            holder.tv_interest2.setText(item.getInterest().get(1));
            holder.tv_interest3.setText(item.getInterest().get(2));
        }

        holder.tv_times.setText(String.valueOf(item.getMatch_times()));
        holder.tv_distance.setText(String.valueOf(item.getDistance()));
        holder.tv_address.setText(String.valueOf(item.getLocation_city()));


        // is_match 1 swaps the love icon for the chat icon, so only the visible icon's listener
        // can be tapped.
        if (item.getIs_match()==1){
            holder.iv_match_love.setVisibility(View.GONE);
            holder.iv_match_chat.setVisibility(View.VISIBLE);
        }else {
            holder.iv_match_love.setVisibility(View.VISIBLE);
            holder.iv_match_chat.setVisibility(View.GONE);
        }
        // Level 0 hides the badge, and levels 1 to 3 choose one of three VIP icons.
        if (item.getLevel()==0){
            holder.iv_vip.setVisibility(View.GONE);
        }else if (item.getLevel()==1){
            holder.iv_vip.setVisibility(View.VISIBLE);
            holder.iv_vip.setImageResource(R.mipmap.icon_vip_center_l);
        }else if (item.getLevel()==2){
            holder.iv_vip.setVisibility(View.VISIBLE);
            holder.iv_vip.setImageResource(R.mipmap.icon_vip_center_h);
        }else if (item.getLevel()==3){
            holder.iv_vip.setVisibility(View.VISIBLE);
            holder.iv_vip.setImageResource(R.mipmap.icon_vip_center_z);
        }

        // Listeners are reassigned on every bind, so a recycled holder reports the item it was
        // bound to last, not the one it showed before.
        holder.iv_match_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onChatClick(item);
            }
        });
        holder.iv_match_love.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onMatchClick(item);
            }
        });

        // A tap anywhere on the card root reports the whole item.
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts whichever list is current, so after setDataList the count follows the new list.
        return mDataList.size();
    }

public List<MatchList2DTO.DataBean.ListBean> getDataList() {
    return mDataList;
}

/**
 * Only swaps the reference and makes no notify call here, so the RecyclerView redraws with the new
 * data once the caller notifies it.
 */
public void setDataList(List<MatchList2DTO.DataBean.ListBean> dataList) {
    mDataList = dataList;
}

/**
 * A non-static inner holder that resolves every child view once at creation, so binding only sets
 * values.
 */
class ViewPagerViewHolder extends RecyclerView.ViewHolder {

    ImageView mImageView;

    TextView mTvTitle;
    TextView tv_describe;
    TextView tv_interest1;
    TextView tv_interest2;
    TextView tv_interest3;
    TextView tv_times;
    TextView tv_distance;
    TextView tv_address;
    ImageView iv_vip;
    ImageView iv_match_love;
    ImageView iv_match_chat;
    FrameLayout ll_item;


    public ViewPagerViewHolder(View itemView) {
        super(itemView);
        mImageView = itemView.findViewById(R.id.image);
        mTvTitle = itemView.findViewById(R.id.tv_user_name);
        tv_describe = itemView.findViewById(R.id.tv_describe);
        tv_interest1 = itemView.findViewById(R.id.tv_interest1);
        tv_interest2 = itemView.findViewById(R.id.tv_interest2);
        tv_interest3 = itemView.findViewById(R.id.tv_interest3);
        tv_times = itemView.findViewById(R.id.tv_times);
        tv_distance = itemView.findViewById(R.id.tv_distance);
        tv_address = itemView.findViewById(R.id.tv_address);
        iv_vip = itemView.findViewById(R.id.iv_vip);
        iv_match_love = itemView.findViewById(R.id.iv_match_love);
        iv_match_chat = itemView.findViewById(R.id.iv_match_chat);
        ll_item = itemView.findViewById(R.id.ll_item);



    }
}
/**
 * Callbacks for the card. The chat icon, the love (match) icon and the card body each pass the
 * bound item.
 */
public interface OnChangeListener {
        void onChatClick(MatchList2DTO.DataBean.ListBean item);
        void onMatchClick(MatchList2DTO.DataBean.ListBean item);
        void onItemClick(MatchList2DTO.DataBean.ListBean item);
    }
}
