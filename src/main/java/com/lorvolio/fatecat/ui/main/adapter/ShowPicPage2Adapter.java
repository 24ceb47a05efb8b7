/*
 * Pages through a list of image paths, one DragPhotoView per page. Each bound page loads its path
 * with Glide. A tap or a drag-to-exit gesture on any page reports back through the single
 * OnChangeListener given to the constructor. The listener is called directly, so it must not be
 * null. The host is expected to close the viewer when it is told.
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
import com.wingsofts.dragphotoview.DragPhotoView;

import java.util.List;

public class ShowPicPage2Adapter extends RecyclerView.Adapter<ShowPicPage2Adapter.ViewPagerViewHolder> {
    private List<String> mPathList;
    private Context mContext;
    private OnChangeListener mListener;
    private int moveY;
    private float mDownX;
    private float mDownY;
    private float mDownRawX;
    private float mDownRawY;

    public ShowPicPage2Adapter(Context context, List<String> pathList, OnChangeListener listener) {
        mContext = context;
        mPathList = pathList;
        mListener = listener;
    }


    @Override
    public ViewPagerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewPagerViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_show_pic2, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewPagerViewHolder viewPagerViewHolder, int i) {
        // The position indexes straight into mPathList, so the list must not change size without
        // the adapter being notified.
        Glide.with(mContext).load(mPathList.get(i)).into(viewPagerViewHolder.mPhotoView);
        // Listeners are set again on every bind, so a recycled holder always reports through this
        // adapter's current listener.
        viewPagerViewHolder.mPhotoView.setOnTapListener(new DragPhotoView.OnTapListener() {
            @Override
            public void onTap(DragPhotoView dragPhotoView) {
                mListener.onFinish();
            }
        });
        // The exit callback's four float arguments are ignored; finishing does not depend on where
        // or how far the photo was dragged.
        viewPagerViewHolder.mPhotoView.setOnExitListener(new DragPhotoView.OnExitListener() {
            @Override
            public void onExit(DragPhotoView dragPhotoView, float v, float v1, float v2, float v3) {
                mListener.onFinish();
            }
        });
    }

    @Override
    public int getItemCount() {
        // One page per path; an empty list gives an empty pager.
        return mPathList.size();
    }

    /**
     * The single callback fired both by a tap and by a drag-exit.
     */
    public interface OnChangeListener {
        void onFinish();
    }

    class ViewPagerViewHolder extends RecyclerView.ViewHolder {
        DragPhotoView mPhotoView;
        ImageView mImageView;
        TextView mTvTitle;

        /**
         * Looks up three views by id; a view that is absent from the layout comes back as null.
         */
        public ViewPagerViewHolder(@NonNull View itemView) {
            super(itemView);
            mPhotoView = itemView.findViewById(R.id.photoView);

            mImageView = itemView.findViewById(R.id.iv_item_img);
            mTvTitle = itemView.findViewById(R.id.tv_item_title);
        }
    }
}
