/*
 * Vertical ad ticker built on ViewFlipper that cycles through a supplied list of views every two
 * seconds using the loaded in and out animations. setViews replaces the children and gives each
 * one a click listener that reports its index through OnItemClickListener. It then starts
 * flipping.
 */
package com.lorvolio.fatecat.ui.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.lorvolio.fatecat.R;

import java.util.List;

public class UPMarqueeView extends ViewFlipper {
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    private boolean isSetAnimDuration = false;//是否设置动画时间
    private int interval = 2000;//广告栏轮播时间
    private int animDuration = 500;//动画时间

    public UPMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        this.mContext = context;
        setFlipInterval(interval);
        Animation animIn = AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_ad_in);
        // While isSetAnimDuration is false, the durations defined in the animation resources are
        // used unchanged.
        if (isSetAnimDuration) {
            animIn.setDuration(animDuration);
        }
        setInAnimation(animIn);
        Animation animOut = AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_ad_out);
        if (isSetAnimDuration) {
            animOut.setDuration(animDuration);
        }
        setOutAnimation(animOut);
    }

    /** 设置循环滚动的View数组 */
    public void setViews(final List<View> views) {
        // A null or empty list leaves the current children and flipping untouched.
        if (views == null || views.size() == 0) return;

        removeAllViews();
        for (int i = 0; i < views.size(); i++) {
            // The listener looks the view up in the list at click time using this captured index.
            final int position = i;
            views.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, views.get(position));
                    }
                }
            });

            // A view that already has a parent cannot be added again, so its old parent is emptied
            // first. This removes all of that parent's children, not just this one.
            ViewGroup pv = (ViewGroup) views.get(i).getParent();
            if (pv != null) {
                pv.removeAllViews();
            }
            addView(views.get(i));
        }
        startFlipping();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
