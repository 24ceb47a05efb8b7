/*
 * Pages through a list of image paths, one ImageView per page, and closes the viewer when the user
 * drags an image downward. Each bound page loads its path with Glide and installs a touch
 * listener. ACTION_DOWN records the starting coordinates in adapter fields, and ACTION_MOVE
 * compares the current Y against that start. These fields are shared by all pages, so only one
 * drag is tracked at a time. The OnChangeListener passed in is told to finish and must not be
 * null.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorvolio.fatecat.R;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class ShowPicPageAdapter extends RecyclerView.Adapter<ShowPicPageAdapter.ViewPagerViewHolder> {
    private List<String> mPathList;
    private Context mContext;
    private OnChangeListener mListener;
    private int moveY;
    private float mDownX;
    private float mDownY;
    private float mDownRawX;
    private float mDownRawY;

    public ShowPicPageAdapter(Context context, List<String> pathList, OnChangeListener listener) {
        mContext = context;
        mPathList = pathList;
        mListener = listener;
    }


    @Override
    public ViewPagerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewPagerViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_show_pic, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewPagerViewHolder viewPagerViewHolder, int i) {
        Glide.with(mContext).load(mPathList.get(i)).into(viewPagerViewHolder.mImageView);
        // Returning true for every event consumes the whole gesture, which is what lets the view
        // keep receiving the MOVE events after DOWN. It also means the view itself gets no click
        // or scroll from these touches.
        viewPagerViewHolder.mImageView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View targetView, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        // getY is relative to the touched view and truncated to an int; the down
                        // position is stored the same way, so both values are whole pixels.
                        moveY = (int) motionEvent.getY();
                        Log.e("Y", String.valueOf(moveY));

                        // Only downward drags count; upward or sideways movement leaves the image
                        // untouched.
                        if (moveY - mDownY > 0) {
                            // The scale shrinks linearly with drag distance. Because mDownY is a
                            // float, the division is done in floating point, for example a 600 px
                            // drag gives 1 - 600/3000 = 0.8.
                            float v = 1 - (moveY - mDownY) / 3000;
                            // Once the drag passes 200 px, every further MOVE event calls onFinish
                            // again, so the listener may be invoked many times during one gesture.
                            if (moveY - mDownY > 200) {
                                mListener.onFinish();
                                // The scale is clamped at 0.5: a 1800 px drag gives 0.4, which
                                // becomes 0.5.
                                if (v < 0.5) {
                                    viewPagerViewHolder.mImageView.setScaleX(0.5f);
                                    viewPagerViewHolder.mImageView.setScaleY(0.5f);
                                } else {
                                    viewPagerViewHolder.mImageView.setScaleX(v);
                                    viewPagerViewHolder.mImageView.setScaleY(v);
                                }
                            }

                        }
                        break;
                    // Records where the finger went down; the move logic reads only mDownY.
                    case MotionEvent.ACTION_DOWN: // 按下
                        mDownX = (int) motionEvent.getX();
                        mDownY = (int) motionEvent.getY();
                        mDownRawX = (int) motionEvent.getRawX();
                        mDownRawY = (int) motionEvent.getRawY();

                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                }
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mPathList.size();
    }

    /**
     * The single callback fired when a downward drag passes the threshold.
     */
    public interface OnChangeListener {
        void onFinish();
    }

    class ViewPagerViewHolder extends RecyclerView.ViewHolder {
        PhotoView mPhotoView;
        ImageView mImageView;
        TextView mTvTitle;

        public ViewPagerViewHolder(@NonNull View itemView) {
            super(itemView);
            mPhotoView = itemView.findViewById(R.id.photoView);

            mImageView = itemView.findViewById(R.id.iv_item_img);
            mTvTitle = itemView.findViewById(R.id.tv_item_title);
        }
    }
}
