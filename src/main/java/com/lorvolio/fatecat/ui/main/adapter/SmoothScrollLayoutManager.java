/*
 * Linear layout manager whose smooth scroll to a position runs at a density-scaled speed set here
 * rather than the scroller's default.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

//recyclerView 平滑指定位置滚动的
public class SmoothScrollLayoutManager extends LinearLayoutManager {

    public SmoothScrollLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Returns milliseconds per pixel: at 480 dpi this is 250/480, about 0.52 ms, so a
                // 1000 px scroll takes roughly 520 ms. Raising 250 slows the scroll.
                return 250F / (float) displayMetrics.densityDpi;
            }
        };
        // The scroller runs once per call; a new call starts a fresh scroller toward the new
        // position.
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
