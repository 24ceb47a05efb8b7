/*
 * On a press it records the finger's screen position and the view's translation. Once the finger
 * has moved beyond the slop, the press is cancelled and every later move sets the translation to
 * the start value plus the total finger offset, clamped to the parent. Raw coordinates are used
 * because the view moves under the finger, and coordinates relative to the view would shift with
 * it.
 */
package com.lorvolio.fatecat.ui.main.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A floating button the user can drag anywhere inside its parent; a touch that does not move
 * further than the touch slop is an ordinary click.
 */
public class DragView extends AppCompatImageView {

    /**
     * Distance in pixels, scaled for the screen, that a finger may move before the touch counts as
     * a drag.
     */
    private final int touchSlop;
    private float downRawX;
    private float downRawY;
    private float startTranslationX;
    private float startTranslationY;
    private boolean dragging;

    public DragView(Context context) {
        this(context, null);
    }

    public DragView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                startTranslationX = getTranslationX();
                startTranslationY = getTranslationY();
                // Each gesture starts as a possible click.
                dragging = false;
                // The parent still sees the press, so pressed state and click handling work;
                // returning true keeps the move events coming.
                super.onTouchEvent(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                // Example: dx 6 and dy 8 give a distance of 10, which is a drag when the slop is
                // 8.
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                    // The press so far is cancelled, so letting go does not click.
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (dragging) {
                    // The position is the start translation plus the whole offset, not a sum of
                    // steps, so each move sets where the view is from where the gesture began.
                    moveTo(startTranslationX + dx, startTranslationY + dy);
                    return true;
                }
                return super.onTouchEvent(event);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ending a drag is not passed to the parent, so no click fires.
                if (dragging) {
                    dragging = false;
                    return true;
                }
                return super.onTouchEvent(event);
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Keeps the whole view inside the parent. */
    private void moveTo(float translationX, float translationY) {
        // Without a parent that is a View there are no bounds, and the translation is used as
        // given.
        if (getParent() instanceof View) {
            View parent = (View) getParent();
            // Example: left 100, right 200 and parent width 500 allow translationX from -100 to
            // 300, so the left edge stays at 0 or more and the right edge at 500 or less.
            translationX = clamp(translationX, -getLeft(), parent.getWidth() - getRight());
            translationY = clamp(translationY, -getTop(), parent.getHeight() - getBottom());
        }
        setTranslationX(translationX);
        setTranslationY(translationY);
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
