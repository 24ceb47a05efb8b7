/*
 * Shows a list of photo URLs, one per page-sized item, loading each into the page's image view
 * with Glide on bind. The list is kept by reference, not copied, so changes made by the caller
 * show after the adapter is notified, and the item count is always its current size.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorvolio.fatecat.R;

import java.util.List;

public class UserInfoPhotoViewAdapter extends RecyclerView.Adapter<UserInfoPhotoViewAdapter.ViewPagerViewHolder> {

    private Context mContext;
    private List<String> photoList;
    private OnConfirmListener mListener;

    public UserInfoPhotoViewAdapter(Context vc, List<String> photoList) {
        mContext = vc;
        this.photoList = photoList;
    }

    public void setConfirmListener(OnConfirmListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public ViewPagerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewPagerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_photo_page, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewPagerViewHolder holder, int position) {
        Glide.with(mContext)
                .load(photoList.get(position))
                .into(holder.mImageView);
    }

    @Override
    public int getItemCount() {
        return photoList.size();
    }

    /**
     * Holds the page's image view, looked up once when the view is inflated so each bind skips the
     * lookup.
     */
    class ViewPagerViewHolder extends RecyclerView.ViewHolder {
        ImageView mImageView;

        public ViewPagerViewHolder(View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.iv_img);
        }
    }

    /**
     * Callback taking a position, stored through setConfirmListener.
     */
    public interface OnConfirmListener {
        void OnClick(int position);
    }
}
