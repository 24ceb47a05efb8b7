// Stand-in for SmartRefreshLayout 1.x (not served here): what the layout calls on its header and
// footer while it is pulled, released and finished.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshInternal {

    View getView();

    /**
     * percent is the pulled distance over the header (footer) height: 1 is the release point.
     */
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);

    /**
     * Returns how long (ms) the finished state stays shown before the header (footer) closes.
     */
    int onFinish(RefreshLayout refreshLayout, boolean success);
}
