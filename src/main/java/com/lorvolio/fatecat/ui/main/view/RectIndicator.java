/*
 * Draws a row of rounded-rectangle page markers for a banner, with the current page's marker wider
 * and in the selected color. onMeasure sizes the view to fit all markers, and onDraw lays them out
 * left to right. Both use the same widths and gaps from the inherited config, so they must change
 * together to stay aligned.
 */
package com.lorvolio.fatecat.ui.main.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.youth.banner.indicator.BaseIndicator;

public class RectIndicator extends BaseIndicator {

    public RectIndicator(Context context) {
        this(context, null);
    }

    public RectIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RectIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // With zero or one page the superclass size is kept and nothing extra is drawn. Example: 3
        // markers, normal width 10, selected width 20 and gap 5 give 10*2+20+5*2 = 50 wide.
        int count = config.getIndicatorSize();
        if (count <= 1) return;

        setMeasuredDimension(
                config.getNormalWidth() * (count - 1) + config.getSelectedWidth() + config.getIndicatorSpace() * (count - 1),
                config.getHeight()
        );
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int count = config.getIndicatorSize();
        if (count <= 1) return;

        // left is the start of the next marker, and after the selected marker it is recomputed to
        // include the selected width. With current page 1 and the numbers above, the markers span
        // 0-10, 15-35 and 40-50.
        float left = 0F;
        for (int i = 0; i < count; i++) {
            mPaint.setColor(config.getCurrentPosition() == i ? config.getSelectedColor() : config.getNormalColor());

            RectF rect;
            if (config.getCurrentPosition() > i) {
                rect = new RectF(left, 0, left + config.getNormalWidth(), config.getHeight());
                left = (i + 1) * (config.getNormalWidth() + config.getIndicatorSpace());
            } else if(config.getCurrentPosition() == i) {
                rect = new RectF(left, 0, left + config.getSelectedWidth(), config.getHeight());
                left = i * (config.getNormalWidth() + config.getIndicatorSpace()) + config.getSelectedWidth() + config.getIndicatorSpace();
            } else {
                rect = new RectF(left, 0, left + config.getNormalWidth(), config.getHeight());
                left = i * (config.getNormalWidth() + config.getIndicatorSpace()) + config.getSelectedWidth() + config.getIndicatorSpace();
            }
            canvas.drawRoundRect(rect, config.getRadius(), config.getRadius(), mPaint);
        }
    }
}
