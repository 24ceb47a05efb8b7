/*
 * A custom View that draws a month grid: a weekday header row above 6 rows of 7 day cells. Days
 * spilling in from the previous and next months get their own tinted cell types. mHelper holds the
 * shown month; the month and year methods replace or shift it and invalidate, and
 * setSelectCalendar rebuilds it from the selected date. Each onDraw recomputes row and column
 * edges from the current size, rebuilds every cell, then draws the header, the cells and the
 * decoration over the selected day. Touches are hit-tested against the cells from the last draw
 * and passed to an OnCellTouchListener.
 */
package mlnx.com.fangutils.dateview.calendar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.MonthDisplayHelper;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;
import java.util.Set;

import mlnx.com.fangutils.R;

public class CalendarView extends View {

    private static final String TAG = CalendarView.class.getName();

    public static final int PREVIOUS_MOUNT = -1;

    public static final int CURRENT_MOUNT = 0;

    public static final int NEXT_MOUNT = 1;

    /**
     * Static, so shared by every instance; each initCalendarView reloads it from resources.
     */
    private static float CELL_TEXT_SIZE = 0;

    private static float CELL_WEEK_TEXT_SIZE = 0;

    /**
     * Six rows of seven days, row-major; every onDraw replaces all of them.
     */
    private Cell[][] mCells = new Cell[6][7];

    private MonthDisplayHelper mHelper;

    /**
     * Y edges: index 0 is the bottom of the header, index i+1 the bottom of day row i, so 7
     * entries cover header plus 6 rows.
     */
    private int[] lineHeighPos = new int[7];// 每行高度

    /**
     * X edges of the 7 columns, so 8 entries.
     */
    private int[] rowWidthPos = new int[8];// 每列宽度

    private Calendar mRightNow = null;

    private Drawable mDecoration = null;

    private Context mContext;

    /**
     * Cell of the selected day when that day falls in the shown month, otherwise null; the
     * decoration is drawn only when set.
     */
    private Cell mToday = null;

    private String[] weekArray;

    private OnCellTouchListener mOnCellTouchListener = null;

    private Calendar selectCalendar;

    /**
     * Day numbers of the shown month drawn as GreenCell when this set is non-null.
     */
    private Set<Integer> recordDays;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initCalendarView();
    }

    /**
     * Uses the selected date's month when there is one, else the current month; the constructor
     * calls it before any selection exists.
     */
    private void initCalendarView() {
        Resources myResources = getResources();
        if (selectCalendar == null) {
            mRightNow = Calendar.getInstance();
            mHelper = new MonthDisplayHelper(mRightNow.get(Calendar.YEAR), mRightNow.get(Calendar.MONTH));
        } else {
            mHelper = new MonthDisplayHelper(selectCalendar.get(Calendar.YEAR), selectCalendar.get(Calendar.MONTH));
        }
        CELL_TEXT_SIZE = myResources.getDimension(R.dimen.cell_txt_size);
        CELL_WEEK_TEXT_SIZE = myResources.getDimension(R.dimen.week_txt_size);
        weekArray = myResources.getStringArray(R.array.week_arrays);
        mDecoration = myResources.getDrawable(R.drawable.calendar_select_bg);
    }

    /**
     * Example, height 705: header 705/7=100, times 0.7 is 70; rows (705-70)/6=105 each, giving
     * edges 175 to 595 and a last edge forced to 705, so the bottom row takes the rounding
     * leftover. Width 1000 gives columns of 142 and a last one of 148.
     */
    private void init() {
        lineHeighPos[0] = (int) (getHeight() / 7 * 0.7);
        int signleHeight = (getHeight() - lineHeighPos[0]) / 6;
        for (int i = 1; i < lineHeighPos.length; i++) {
            lineHeighPos[i] = lineHeighPos[i - 1] + signleHeight;
            if (i == lineHeighPos.length - 1) {
                lineHeighPos[i] = getHeight();
            }
        }
        int signle = getWidth() / 7;
        for (int i = 0; i < rowWidthPos.length; i++) {
            rowWidthPos[i] = signle * i;
            if (i == rowWidthPos.length - 1) {
                rowWidthPos[i] = getWidth();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Edges come from getHeight and getWidth, so they must be recomputed at draw time, after
        // layout has set the size.
        init();

        initCells();

        DrawWeek(canvas);

        for (Cell[] labs : mCells) {
            for (Cell lab : labs) {
                lab.draw(canvas);
            }
        }

        if (mDecoration != null && mToday != null) {
            mDecoration.draw(canvas);
        }
    }

    /**
     * Builds one DayInfo per grid slot, then one Cell per slot from it. Out-of-month days in row 0
     * count as the previous month; those in any later row count as the next month.
     */
    private void initCells() {
        class DayInfo {
            public int day;

            public int whichMonth;

            public DayInfo(int day, int whichMonth) {
                this.day = day;
                this.whichMonth = whichMonth;
            }

            public DayInfo(int day) {
                this(day, PREVIOUS_MOUNT);
            }
        }

        DayInfo[][] days = new DayInfo[mCells.length][];
        int line = 0;
        for (DayInfo[] day : days) {
            day = new DayInfo[mCells[line].length];
            int[] digits = mHelper.getDigitsForRow(line);// 获取该行的日历日
            for (int i = 0; i < digits.length; i++) {
                if (mHelper.isWithinCurrentMonth(line, i)) {
                    day[i] = new DayInfo(digits[i], CURRENT_MOUNT);
                } else {
                    if (line == 0) {
                        day[i] = new DayInfo(digits[i]);
                    } else {
                        day[i] = new DayInfo(digits[i], NEXT_MOUNT);
                    }
                }
            }
            // The loop variable day is reassigned, so the new row is stored back through
            // days[line++] to reach the array.
            days[line++] = day;
        }

        mToday = null;
        // Zero matches no cell, since grid digits start at 1, so nothing is highlighted when the
        // selection lies in another month.
        int selectday = 0;
        if (selectCalendar != null && mHelper.getYear() == selectCalendar.get(Calendar.YEAR) && mHelper.getMonth() == selectCalendar.get(Calendar.MONTH)) {
            selectday = selectCalendar.get(Calendar.DAY_OF_MONTH);
        }
        for (int i = 0; i < mCells.length; i++) {
            for (int j = 0; j < mCells[i].length; j++) {
                Rect rect = new Rect(rowWidthPos[j], lineHeighPos[i], rowWidthPos[j + 1], lineHeighPos[i + 1]);
                if (days[i][j].whichMonth == CURRENT_MOUNT) {
                    mCells[i][j] = new Cell(days[i][j].day, rect, CELL_TEXT_SIZE);
                } else if (days[i][j].whichMonth == PREVIOUS_MOUNT) {
                    mCells[i][j] = new GrayCell(days[i][j].day, rect, CELL_TEXT_SIZE);
                } else {
                    mCells[i][j] = new LTGrayCell(days[i][j].day, rect, CELL_TEXT_SIZE);
                }

                // The decoration's bounds come from this slot's rect. If the day is also in
                // recordDays, mToday keeps the cell built first, which is fine because only its
                // bounds and non-null state are used.
                if (days[i][j].day == selectday && days[i][j].whichMonth == CURRENT_MOUNT) {
                    mToday = mCells[i][j];
                    mDecoration.setBounds(mToday.getBound());
                }
                if (days[i][j].whichMonth == CURRENT_MOUNT && recordDays != null && recordDays.contains(days[i][j].day)) {//有日志的
                    mCells[i][j] = new GreenCell(days[i][j].day, rect, CELL_TEXT_SIZE);
                }
            }
        }
    }

    /**
     * Centres each weekday label in its header column using half the measured width and half of
     * ascent plus descent; weekArray needs at least 7 entries.
     */
    private void DrawWeek(Canvas canvas) {
        Paint paint = new Paint();
        paint.setTextSize(CELL_WEEK_TEXT_SIZE);
        paint.setColor(0xff206d78);
        for (int i = 0; i < 7; i++) {
            Rect rect = new Rect(rowWidthPos[i], 0, rowWidthPos[i + 1], lineHeighPos[0]);
            int textWidth = (int) paint.measureText(weekArray[i]) / 2;
            int textHeight = (int) (-paint.ascent() + paint.descent()) / 2;
            canvas.drawText(weekArray[i], rect.centerX() - textWidth, rect.centerY() + textHeight, paint);
        }
    }

    private class TodayCell extends Cell {
        public TodayCell(int dayOfMonth, Rect bound, float textSize, boolean isSelect) {
            super(dayOfMonth, bound, textSize, isSelect);
            mPaint.setColor(0xff1b6a70);
        }
    }

    public class GreenCell extends Cell {
        public GreenCell(int dayOfMonth, Rect bound, float textSize) {
            super(dayOfMonth, bound, textSize);
            mPaint.setColor(0xff9ac6d3);
            mPaint.setFakeBoldText(true);//加粗
            mPaint.setUnderlineText(false);//下划线
        }
    }

    /**
     * GrayCell and LTGrayCell share one colour; only the type tells previous from next month, and
     * CalendarDialog relies on it.
     */
    class LTGrayCell extends Cell {
        public LTGrayCell(int dayOfMonth, Rect bound, float textSize) {
            super(dayOfMonth, bound, textSize);
            mPaint.setColor(0xff6399ab);
        }
    }

    class GrayCell extends Cell {
        public GrayCell(int dayOfMonth, Rect bound, float textSize) {
            super(dayOfMonth, bound, textSize);
            mPaint.setColor(0xff6399ab);
        }
    }

    /**
     * Every event passed in is hit-tested whatever its action, and the listener is called for each
     * cell that contains the point.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mOnCellTouchListener != null) {
            for (Cell[] cl : mCells) {
                for (Cell c : cl) {
                    if (c.hitTest((int) event.getX(), (int) event.getY())) {
                        mOnCellTouchListener.onCellTouch(c);
                    }
                }
            }
        }
        return super.onTouchEvent(event);
    }

    public void setOnCellTouchListener(OnCellTouchListener p) {
        mOnCellTouchListener = p;
    }

    /**
     * Year moves build a new helper on the same month.
     */
    public void PreYear() {
        mHelper = DataMoveHelp.PreYear(mHelper);
        invalidate();
    }

    public void PreMonth() {
        mHelper = DataMoveHelp.PreMonth(mHelper);
        invalidate();
    }

    public void NextYear() {
        mHelper = DataMoveHelp.NextYear(mHelper);
        invalidate();
    }

    public void NextMonth() {
        mHelper = DataMoveHelp.NextMonth(mHelper);
        invalidate();
    }

    /**
     * Moves selectCalendar forward one day in place and may switch mHelper to the next month; it
     * does not invalidate.
     */
    public void NextDay() {
        mHelper = DataMoveHelp.NextDay(selectCalendar, mHelper);
    }

    /**
     * Rebuilds the helper only when the year or month differs, otherwise keeps the current one.
     */
    public void RenewMhelper(Calendar calendar) {
        if (calendar.get(Calendar.YEAR) != mHelper.getYear() || calendar.get(Calendar.MONTH) != mHelper.getMonth()) {
            mHelper = new MonthDisplayHelper(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH));
        }
    }

    public int getYear() {
        return mHelper.getYear();
    }

    public int getMonth() {
        return mHelper.getMonth();
    }

    /**
     * Keeps a reference to the given Calendar and jumps the shown month to it before redrawing.
     */
    public void setSelectCalendar(Calendar selectCalendar) {
        this.selectCalendar = selectCalendar;
        initCalendarView();
        invalidate();
    }
}
