/*
 * onPageScrolled and onPageSelected set currentIndex and offset, and onDraw places the selected
 * dot at the position currentIndex + offset. circleX maps that position to a pixel centre so that
 * the row is centred in the view. Sizes are 3 dp radius and 8 dp gaps.
 */
package com.lorvolio.fatecat.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * Page dots for a MagicIndicator: one dot per page in the normal colour, centred in a row, and a
 * dot in the selected colour that slides between them as the pager scrolls.
 */
public class CircleNavigator2 extends View implements IPagerNavigator {

    private final float radius;
    private final float spacing;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int circleColor = Color.DKGRAY;
    private int circleNormalColor = Color.LTGRAY;
    private int circleCount;
    private int currentIndex;
    /**
     * How far, from 0 to 1, the selected dot has moved toward the next page.
     */
    private float offset;

    public CircleNavigator2(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3 * density;
        spacing = 8 * density;
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
        invalidate();
    }

    public void setCircleNormalColor(int circleNormalColor) {
        this.circleNormalColor = circleNormalColor;
        invalidate();
    }

    public void setCircleCount(int circleCount) {
        this.circleCount = circleCount;
        // Keeps the current index inside the new count; a count of 0 gives min(index, -1), raised
        // to 0 by max.
        currentIndex = Math.max(0, Math.min(currentIndex, circleCount - 1));
        offset = 0;
        invalidate();
    }

    private float circleX(float index) {
        // Example: 3 dots, radius 6 and spacing 16 at density 2 give a row of 36 + 32 = 68; in a
        // width of 200 the first centre is 66 + 6 = 72, index 1 is 100, the middle, and 1.5 is
        // 114.
        float rowWidth = circleCount * radius * 2 + (circleCount - 1) * spacing;
        float left = (getWidth() - rowWidth) / 2 + radius;
        return left + index * (radius * 2 + spacing);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no pages nothing is drawn.
        if (circleCount <= 0) {
            return;
        }
        float cy = getHeight() / 2f;
        paint.setColor(circleNormalColor);
        for (int i = 0; i < circleCount; i++) {
            canvas.drawCircle(circleX(i), cy, radius, paint);
        }
        paint.setColor(circleColor);
        canvas.drawCircle(circleX(currentIndex + offset), cy, radius, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for one dot and one gap per page. Example: 3 pages at density 2 want 3 × 28 = 84 px
        // plus padding.
        int wantedWidth = (int) (circleCount * (radius * 2 + spacing)) + getPaddingLeft() + getPaddingRight();
        int wantedHeight = (int) (radius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Positions outside the known pages are ignored, so nothing is drawn out of the row.
        if (position < 0 || position >= circleCount) {
            return;
        }
        currentIndex = position;
        // The last page has nowhere further to slide.
        offset = position < circleCount - 1 ? positionOffset : 0;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        if (position < 0 || position >= circleCount) {
            return;
        }
        currentIndex = position;
        offset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAttachToMagicIndicator() {
        // Measures again once attached, so the size matches the circle count.
        requestLayout();
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }
}
