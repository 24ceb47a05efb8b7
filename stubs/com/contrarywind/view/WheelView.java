// Stand-in for Android-PickerView's WheelView (com.contrarywind, not served here): a vertical
// wheel of text items; dragging turns it, the item between the two divider lines is the chosen
// one, and a tap on an item turns it to the middle.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private static final int VISIBLE_ITEMS = 7;

    private final List<String> mItems = new ArrayList<>();
    private String mLabel = "";
    private int mCurrent;
    private float mOffset;
    private float mLineSpacingMultiplier = 1.6f;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnItemSelectedListener mListener;
    private float mDownY, mLastY;
    private int mDownItem;
    private boolean mMoved;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        mDividerPaint.setColor(Color.LTGRAY);
        mDividerPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    /**
     * This method belongs to the stub only, because the library's WheelView takes its items
     * through setAdapter with a WheelAdapter.
     */
    public void setItems(List<?> items) {
        mItems.clear();
        if (items != null) {
            for (Object item : items) {
                mItems.add(String.valueOf(item));
            }
        }
        mCurrent = Math.max(0, Math.min(mCurrent, mItems.size() - 1));
        mOffset = 0;
        requestLayout();
        invalidate();
    }

    /** Text shown after every item, such as "年". */
    public void setLabel(String label) {
        mLabel = label == null ? "" : label;
        invalidate();
    }

    public void setCurrentItem(int index) {
        mCurrent = Math.max(0, Math.min(index, mItems.size() - 1));
        mOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrent;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    public void setTextSize(float sp) {
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        requestLayout();
        invalidate();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        mLineSpacingMultiplier = multiplier;
        requestLayout();
        invalidate();
    }

    public void setDividerColor(int color) {
        mDividerPaint.setColor(color);
        invalidate();
    }

    public void setDividerWidth(int width) {
        mDividerPaint.setStrokeWidth(width);
        invalidate();
    }

    private float itemHeight() {
        return mTextPaint.getTextSize() * mLineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        for (String item : mItems) {
            textWidth = Math.max(textWidth, mTextPaint.measureText(item + mLabel));
        }
        int width = (int) textWidth + getPaddingLeft() + getPaddingRight() + (int) mTextPaint.getTextSize();
        int height = (int) (itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float baseline = -(fm.ascent + fm.descent) / 2;
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = mCurrent + i;
            if (index < 0 || index >= mItems.size()) {
                continue;
            }
            float y = centerY + i * itemHeight - mOffset;
            float distance = Math.min(1f, Math.abs(y - centerY) / (itemHeight * half));
            mTextPaint.setColor(i == 0 ? Color.rgb(0x21, 0x21, 0x21) : Color.rgb(0xA0, 0xA0, 0xA0));
            mTextPaint.setAlpha((int) (255 * (1f - 0.7f * distance)));
            canvas.drawText(mItems.get(index) + mLabel, centerX, y + baseline, mTextPaint);
        }
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, mDividerPaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, mDividerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mItems.isEmpty()) {
            return false;
        }
        float itemHeight = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = event.getY();
                mDownItem = mCurrent;
                mMoved = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getY() - mDownY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    mMoved = true;
                }
                mOffset += mLastY - event.getY();
                mLastY = event.getY();
                while (mOffset > itemHeight / 2 && mCurrent < mItems.size() - 1) {
                    mCurrent++;
                    mOffset -= itemHeight;
                }
                while (mOffset < -itemHeight / 2 && mCurrent > 0) {
                    mCurrent--;
                    mOffset += itemHeight;
                }
                mOffset = Math.max(-itemHeight / 2, Math.min(itemHeight / 2, mOffset));
                invalidate();
                return true;
            // Lifting the finger snaps straight to the current item, whereas the library's
            // WheelView keeps turning with the finger's speed before it settles.
            case MotionEvent.ACTION_UP:
                if (!mMoved) {
                    int steps = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    mCurrent = Math.max(0, Math.min(mItems.size() - 1, mCurrent + steps));
                }
                // falls through
            case MotionEvent.ACTION_CANCEL:
                mOffset = 0;
                invalidate();
                if (mCurrent != mDownItem && mListener != null) {
                    mListener.onItemSelected(mCurrent);
                }
                return true;
            default:
                return true;
        }
    }
}
