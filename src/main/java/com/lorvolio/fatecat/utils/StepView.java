/*
 * Lays the steps out in equal-width cells across the width inside the padding, with each dot and
 * label centred in its cell. stepX gives that centre for drawing, and onTouchEvent maps a touch
 * back to a cell by the same division. setStepTexts asks for a new layout and a redraw, while
 * setCurrentStep only redraws, because the height never depends on the current step. The height is
 * set by the dot size, the gap and the text metrics; the width comes from the parent.
 */
package com.lorvolio.fatecat.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lorvolio.fatecat.R;

/**
 * A row of level steps: a dot per step joined by a line, with the step's text below. Steps up to
 * the current one (counted from 1) are drawn in the accent colour, the current one with a larger
 * dot; later steps are grey. Touching a step reports its number (from 1).
 */
public class StepView extends View {

    public interface OnItemStepTouchListener {
        void onItemStepTouch(int pos);
    }

    /**
     * Starts as an empty array, so onDraw and onTouchEvent see a count of 0 and stop before any
     * division by the step count.
     */
    private String[] stepTexts = new String[0];
    /**
     * Counted from 1. With 0, no index satisfies i < currentStep and no index equals currentStep -
     * 1, so no step is reached and none gets the large dot.
     */
    private int currentStep;
    private OnItemStepTouchListener onItemStepTouchListener;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int reachedColor;
    private final int normalColor;
    private final int reachedTextColor;
    private final int normalTextColor;
    private final float density;

    public StepView(Context context) {
        this(context, null);
    }

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        reachedColor = ContextCompat.getColor(context, R.color.colorEE6925);
        normalColor = ContextCompat.getColor(context, R.color.colorD8);
        reachedTextColor = ContextCompat.getColor(context, R.color.color_212121);
        normalTextColor = ContextCompat.getColor(context, R.color.color_8E8E8E);
        linePaint.setStrokeWidth(2 * density);
        // The 12-unit size is scaled by scaledDensity, so the labels follow the user's font-size
        // setting as well as the screen density.
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setStepTexts(String[] stepTexts) {
        // A null array becomes empty, so later code can read length without a null check.
        this.stepTexts = stepTexts == null ? new String[0] : stepTexts;
        requestLayout();
        invalidate();
    }

    public void setCurrentStep(int currentStep) {
        this.currentStep = currentStep;
        invalidate();
    }

    public void setOnItemStepTouchListener(OnItemStepTouchListener onItemStepTouchListener) {
        this.onItemStepTouchListener = onItemStepTouchListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted height is the dot diameter, an 8dp gap and the text height. ascent() is
        // negative, so subtracting it adds the part above the baseline. At density 3 the dot and
        // gap alone come to 36 + 24 = 60 pixels, before the text and padding.
        int wanted = (int) (dotRadius() * 2 + 8 * density - textPaint.ascent() + textPaint.descent())
                + getPaddingTop() + getPaddingBottom();
        // The width is whatever the parent offers, and the height is the wanted value unless the
        // height spec limits it.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    private float dotRadius() {
        return 6 * density;
    }

    private float stepX(int index) {
        int count = stepTexts.length;
        float usable = getWidth() - getPaddingLeft() - getPaddingRight();
        // Only called from onDraw after the empty check, so count is at least 1 here. For example,
        // a width of 300 with no padding and 3 steps gives cells of 100 and centres at 50, 150 and
        // 250.
        float cell = usable / count;
        return getPaddingLeft() + cell * index + cell / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = stepTexts.length;
        if (count == 0) {
            return;
        }
        float radius = dotRadius();
        float cy = getPaddingTop() + radius;
        for (int i = 0; i < count - 1; i++) {
            // Segment i joins 1-based steps i+1 and i+2 and is coloured when i+1 < currentStep.
            // With currentStep 3, segments 0 and 1 are coloured and segment 2 is grey.
            linePaint.setColor(i + 1 < currentStep ? reachedColor : normalColor);
            canvas.drawLine(stepX(i), cy, stepX(i + 1), cy, linePaint);
        }
        // The baseline sits 8dp below the bottom of the dot, moved down by the ascent so that the
        // top of the text starts at that gap.
        float textY = cy + radius + 8 * density - textPaint.ascent();
        for (int i = 0; i < count; i++) {
            boolean reached = i < currentStep;
            dotPaint.setColor(reached ? reachedColor : normalColor);
            // Only index currentStep - 1 gets the full 6dp radius; every other dot is drawn at two
            // thirds of it, 4dp.
            canvas.drawCircle(stepX(i), cy, i == currentStep - 1 ? radius : radius * 2 / 3, dotPaint);
            textPaint.setColor(reached ? reachedTextColor : normalTextColor);
            canvas.drawText(stepTexts[i] == null ? "" : stepTexts[i], stepX(i), textY, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = stepTexts.length;
        if (count == 0 || onItemStepTouchListener == null) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Uses the same cell width as stepX, with float division so that narrow cells are not
            // truncated to whole pixels.
            float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) count;
            // A touch slightly inside the left padding gives a quotient between -1 and 0, which
            // the int cast truncates to 0, so it counts as the first step. Only a value of -1 or
            // less is rejected below.
            int index = (int) ((event.getX() - getPaddingLeft()) / cell);
            if (index >= 0 && index < count) {
                // Adds 1 so that the listener gets the same 1-based numbering that setCurrentStep
                // uses.
                onItemStepTouchListener.onItemStepTouch(index + 1);
                // Fires the view's normal click handling and accessibility click event after the
                // step has been reported.
                performClick();
            }
        }
        // Consumes every event once steps and a listener exist, so the view keeps receiving the
        // gesture up to ACTION_UP, the only action that reports a step.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
