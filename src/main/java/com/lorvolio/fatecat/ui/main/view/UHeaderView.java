/*
 * Custom pull-to-refresh header for SmartRefreshLayout that shows one image whose content follows
 * the drag. While dragging, onMoving scales the image by the pull fraction and plays a one-shot
 * end animation once the pull is full. onStateChanged swaps in a still frame or the refreshing
 * animation, and onFinish stops whichever animation is running. The hasSetPullDownAnim flag keeps
 * the end animation from restarting on every move event at full pull.
 */
package com.lorvolio.fatecat.ui.main.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvolio.fatecat.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

public class UHeaderView extends InternalAbstract implements RefreshHeader {

    private ImageView mIvRun;
    private AnimationDrawable mAnimationEnd;
    private AnimationDrawable mAnimationPull;
    private boolean hasSetPullDownAnim = false;

    private ImageView mIvPull;
    private TextView mTitleText;
    private ImageView mIvFinish;

    public static String REFRESH_HEADER_PULLING = "下拉可以刷新";
    public static String REFRESH_HEADER_RELEASE = "释放立即刷新";
    public static String REFRESH_HEADER_LOADING = "正在加载...";
    public static String REFRESH_HEADER_FINISH = "刷新成功";
    public static String REFRESH_HEADER_FAILED = "刷新失败";

    public UHeaderView(Context context) {
        this(context, null);
    }

    public UHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as root attaches the layout inside the header itself, which is why
        // getView can return this.
        View view = LayoutInflater.from(context).inflate(R.layout.widget_custom_refresh_header, this);
        mIvRun = view.findViewById(R.id.iv_refresh_header);
    }


    //========== RefreshHeader Need ==========
    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        // Either animation is still null if its state was never reached before finishing, hence
        // the null checks.
        if (mAnimationEnd != null)
            if (mAnimationEnd.isRunning())
                mAnimationEnd.stop();
        if (mAnimationPull != null)
            if (mAnimationPull.isRunning())
                mAnimationPull.stop();
        // Returning 0 asks the layout for no extra time showing the finished state before the
        // header closes.
        return 0;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        super.onStateChanged(refreshLayout, oldState, newState);
        switch (newState) {
            case PullDownToRefresh:
                mIvRun.setImageResource(R.drawable.refrsh_001);
                break;
            case Refreshing:
                mIvRun.setImageResource(R.drawable.anim_pull_refreshing);
                // The drawable must be an animation list, otherwise this cast throws.
                mAnimationPull = (AnimationDrawable) mIvRun.getDrawable();
                mAnimationPull.start();
                break;
        }
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        super.onMoving(isDragging, percent, offset, height, maxDragHeight);
        // Below a full pull the image scales with the fraction, so 0.5 draws it at half size. The
        // flag is also cleared so the end animation can play again on the next full pull.
        if (percent < 1) {
            mIvRun.setScaleX(percent);
            mIvRun.setScaleY(percent);

            if (hasSetPullDownAnim) {
                hasSetPullDownAnim = false;
            }
        }

        // Fully pulled: play the end animation once until the header shrinks again
        if (percent >= 1.0 && !hasSetPullDownAnim) {
            mIvRun.setImageResource(R.drawable.anim_pull_end);
            // The end drawable must also be an animation list for this cast to succeed.
            mAnimationEnd = (AnimationDrawable) mIvRun.getDrawable();
            mAnimationEnd.start();

            hasSetPullDownAnim = true;
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
