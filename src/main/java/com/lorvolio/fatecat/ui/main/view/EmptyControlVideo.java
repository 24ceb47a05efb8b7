/*
 * A StandardGSYVideoPlayer variant with its own layout that ignores swipe and double-tap gestures
 * on the video surface.
 */
package com.lorvolio.fatecat.ui.main.view;

import android.content.Context;
import android.util.AttributeSet;

import com.lorvolio.fatecat.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class EmptyControlVideo extends StandardGSYVideoPlayer {


    public EmptyControlVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public EmptyControlVideo(Context context) {
        super(context);
    }

    public EmptyControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //滑动后不改变进度、音量和亮度
    @Override
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        // The parent's logic runs first and the three flags are cleared afterwards, so whatever it
        // set is overridden.
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        mChangePosition = false;
        mChangeVolume = false;
        mBrightness = false;
    }

    @Override
    protected void touchDoubleUp() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.empty_control_video;
    }
}
