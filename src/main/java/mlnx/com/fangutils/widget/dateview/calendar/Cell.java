package mlnx.com.fangutils.widget.dateview.calendar;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * One day of the CalendarView grid: draws its day number centred in its bounds. Subclasses change
 * mPaint for other colours. hasTip adds a small dot under the number.
 */
public class Cell {
    protected int mDayOfMonth;
    protected Rect mBound;
    protected boolean mHasTip;
    protected Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.SUBPIXEL_TEXT_FLAG);

    public Cell(int dayOfMonth, Rect bound, float textSize) {
        this(dayOfMonth, bound, textSize, false);
    }

    public Cell(int dayOfMonth, Rect bound, float textSize, boolean hasTip) {
        mDayOfMonth = dayOfMonth;
        mBound = bound;
        mHasTip = hasTip;
        mPaint.setTextSize(textSize);
        mPaint.setColor(0xff212121);
    }

    public void draw(Canvas canvas) {
        String text = String.valueOf(mDayOfMonth);
        float x = mBound.centerX() - mPaint.measureText(text) / 2;
        float y = mBound.centerY() + (-mPaint.ascent() + mPaint.descent()) / 2 - mPaint.descent();
        canvas.drawText(text, x, y, mPaint);
        if (mHasTip) {
            float radius = mPaint.getTextSize() / 8;
            canvas.drawCircle(mBound.centerX(), y + mPaint.descent() + radius * 2, radius, mPaint);
        }
    }

    public int getDayOfMonth() {
        return mDayOfMonth;
    }

    /**
     * True when (x, y) lies in the bounds; right and bottom edges belong to the next cell.
     */
    public boolean hitTest(int x, int y) {
        return mBound.contains(x, y);
    }

    public Rect getBound() {
        return mBound;
    }
}
