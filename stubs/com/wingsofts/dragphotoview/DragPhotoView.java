// Stand-in for dragphotoview's DragPhotoView (com.wingsofts.dragphotoview, not served here): a
// picture that a tap closes, and that can be dragged down: it follows the finger and shrinks, and
// let go far enough it exits (else it springs back).
package com.wingsofts.dragphotoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

public class DragPhotoView extends AppCompatImageView {

    public interface OnTapListener {
        void onTap(DragPhotoView view);
    }

    public interface OnExitListener {
        void onExit(DragPhotoView view, float translateX, float translateY, float w, float h);
    }

    private static final float EXIT_FRACTION = 0.2f;

    private OnTapListener mTapListener;
    private OnExitListener mExitListener;
    private float mDownX, mDownY;
    private boolean mDragging;

    public DragPhotoView(Context context) {
        this(context, null);
    }

    public DragPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setOnTapListener(OnTapListener listener) {
        mTapListener = listener;
    }

    public void setOnExitListener(OnExitListener listener) {
        mExitListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getRawX();
                mDownY = event.getRawY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - mDownX, dy = event.getRawY() - mDownY;
                if (!mDragging && dy > ViewConfiguration.get(getContext()).getScaledTouchSlop() && dy > Math.abs(dx)) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mDragging) {
                    float scale = Math.max(0.5f, 1f - Math.max(0f, dy) / Math.max(1, getHeight()));
                    setTranslationX(dx);
                    setTranslationY(Math.max(0f, dy));
                    setScaleX(scale);
                    setScaleY(scale);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    if (getTranslationY() > getHeight() * EXIT_FRACTION && mExitListener != null) {
                        mExitListener.onExit(this, getTranslationX(), getTranslationY(), getWidth(), getHeight());
                    } else {
                        animate().translationX(0).translationY(0).scaleX(1).scaleY(1).setDuration(200).start();
                    }
                } else if (mTapListener != null) {
                    mTapListener.onTap(this);
                }
                mDragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                animate().translationX(0).translationY(0).scaleX(1).scaleY(1).setDuration(200).start();
                mDragging = false;
                return true;
            default:
                return true;
        }
    }
}
