/*
 * Custom view that draws a month as a weekday header row over a 6 × 7 grid of day cells. Each
 * onDraw recomputes the grid lines from the current size, rebuilds every cell from mHelper, and
 * draws the selected-day decoration on top. Cells from the neighbouring months and any days in
 * recordDays get their own Cell subclasses. Touches are passed to the registered
 * OnCellTouchListener. The month-moving methods swap mHelper through DataMoveHelp and request a
 * redraw.
 */
package mlnx.com.fangutils.widget.dateview.calendar;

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
    //左移，表示一个月的前一个月
    public static final int PREVIOUS_MOUNT = -1;
    //表示当前月
    public static final int CURRENT_MOUNT = 0;
    //右移，表示下一个月
    public static final int NEXT_MOUNT = 1;
    private static final String TAG = CalendarView.class.getName();
    /**
     * When non-null, day numbers of the shown month found here are drawn as GreenCell.
     */
    private Set<Integer> recordDays;
    /**
     * The month being displayed. Navigation replaces it or moves it in place.
     */
    private MonthDisplayHelper mHelper;
    //每个格子里需要画的内容
    private Cell[][] mCells = new Cell[6][7];
    //每一行的高记录，通过一行一行的描绘，可以描绘出7条线。稍后会按方向画出线来
    private int[] lineHeighPos = new int[7];
    //每一列的宽记录，通过一列一列的描绘，可以描绘出8条线。稍后会按方向画出线来
    private int[] rowWidthPos = new int[8];
    /**
     * Static, so the sizes are shared by all instances and reloaded by each initCalendarView call.
     */
    static private float CELL_TEXT_SIZE;
    static private float CELL_WEEK_TEXT_SIZE;
    private String[] weekArray;
    //存储当前时间
    private Calendar mRightNow = null;
    //选择用户的点击时的Cell被装饰，可这样理解，说白了你触摸了一个cell，然后cell里的数字要画个背景圆显示已点击区域，看过吧
    private Drawable mDecoration = null;
    /**
     * Cell of selectCalendar's day when that day lies in the shown month, else null. The
     * decoration is drawn only when it is set.
     */
    private Cell mToday = null;
    private OnCellTouchListener mOnCellTouchListener = null;
    private Context mContext;
    /**
     * 默认为今天
     */
    private Calendar selectCalendar;

    public CalendarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initCalendarView();
    }

    public CalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarView(Context context) {
        this(context, null);
    }

    /**
     * Resets the shown month to selectCalendar's month, or to the current month while
     * selectCalendar is still null, as it is during construction.
     */
    private void initCalendarView() {
        Resources res = getResources();
        if (selectCalendar == null) {
            mRightNow = Calendar.getInstance();
            mHelper = new MonthDisplayHelper(
                    mRightNow.get(Calendar.YEAR),
                    mRightNow.get(Calendar.MONTH));
        } else {
            mHelper = new MonthDisplayHelper(
                    selectCalendar.get(Calendar.YEAR),
                    selectCalendar.get(Calendar.MONTH));
        }

        CELL_TEXT_SIZE = res.getDimension(R.dimen.cell_txt_size);
        CELL_WEEK_TEXT_SIZE = res.getDimension(R.dimen.week_txt_size);
        weekArray = res.getStringArray(R.array.week_arrays);
        mDecoration = res.getDrawable(R.drawable.calendar_select_bg);
    }

    /**
     * 通过View的大小划分Cell的大小
     */
    private void init() {
        // The integer division comes first. With height 703 the header is 703 / 7 = 100 × 0.7 = 70
        // and each row is (703 - 70) / 6 = 105. The last line becomes 703 instead of 700, so the
        // bottom row absorbs the remainder.
        lineHeighPos[0] = (int) ((getHeight() / 7) * (0.7)); //显示周一周二等标题的行高
        int RowHeight = (getHeight() - lineHeighPos[0]) / (6);
        //lineHeighPos数组大小为7，因为要画出7条线，这样会将Cell的高和宽的位置一点一点预先告诉后面的cell，这一行最高，这一列最宽
        //把每一行的位置记录起来，其余高度等分为6行
        for (int i = 1; i < lineHeighPos.length; i++) {
            lineHeighPos[i] = lineHeighPos[i - 1] + RowHeight;
            if (i == lineHeighPos.length - 1) {
                lineHeighPos[i] = getHeight();
            }
        }
        //设置每一列的宽度基准线
        int ColWidth = getWidth() / (7);
        for (int i = 0; i < rowWidthPos.length; i++) {
            rowWidthPos[i] = ColWidth * i;
            if (i == rowWidthPos.length - 1) {
                rowWidthPos[i] = getWidth();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //重画比较麻烦，因为所有的数据要重来，相当于重新初始化
        init();
        initCells();
        DrawWeek(canvas);
        //每一次画出Cell，一个Cell即要画出数字，数字又要画出圆等
        for (Cell[] cells : mCells) {
            for (Cell cell : cells) {
                cell.draw(canvas);
            }
        }
        // Drawn after the cells, so the selection background lies on top of the selected cell.
        if (mDecoration != null && mToday != null) {
            mDecoration.draw(canvas);
        }
    }

    /**
     * 初始化每一个Cell
     */
    private void initCells() {
        // Temporary record of a grid slot's day number and which month it belongs to.
        class _1_calendar {
            public int day;
            public int whichMonth;

            public _1_calendar(int day, int whichMonth) {
                this.day = day;
                this.whichMonth = whichMonth;
            }

            public _1_calendar(int day) {
                this(day, PREVIOUS_MOUNT);
            }
        }

        _1_calendar[][] _1_calendars = new _1_calendar[6][7];
        //遍历每一行，记录每个格子的日期及所属月份
        for (int i = 0; i < _1_calendars.length; i++) {
            //得到这一行里的面所有cell的日期
            int[] nbrs = mHelper.getDigitsForRow(i);
            //再遍历每一行里所有的cell时
            for (int j = 0; j < nbrs.length; j++) {
                // A slot outside the shown month in row 0 belongs to the previous month. In any
                // later row it belongs to the next month.
                if (mHelper.isWithinCurrentMonth(i, j)) {
                    _1_calendars[i][j] = new _1_calendar(nbrs[j], CURRENT_MOUNT);
                } else if (i == 0) {
                    _1_calendars[i][j] = new _1_calendar(nbrs[j]);

                } else {

                    _1_calendars[i][j] = new _1_calendar(nbrs[j], NEXT_MOUNT);

                }

            }
        }
        //将选中日期取出，并存入选中日期Cell里
        mToday = null;
        // 0 matches no day, since day numbers start at 1, so no cell is marked unless the selected
        // day is in the shown month.
        int today = 0;
        if (selectCalendar != null && (mHelper.getYear() == selectCalendar.get(Calendar.YEAR) && mHelper.getMonth() == selectCalendar.get(Calendar.MONTH))) {
            today = selectCalendar.get(Calendar.DAY_OF_MONTH);
        }
        //再遍历
        for (int i = 0; i < mCells.length; i++) {
            //每一个单元格，有了日期
            for (int j = 0; j < mCells[i].length; j++) {
                //通过定义的直线单位位置存储，可以拿到Cell的框边位置
                Rect cellbound = new Rect(rowWidthPos[j], lineHeighPos[i], rowWidthPos[j + 1], lineHeighPos[i + 1]);
                //按所属月份初始化它
                if (_1_calendars[i][j].whichMonth == CURRENT_MOUNT) {
                    // Each cell's bounds come from neighbouring grid lines, which is why both
                    // arrays hold one more entry than there are rows or columns.
                    mCells[i][j] = new Cell(_1_calendars[i][j].day, cellbound, CELL_TEXT_SIZE);
                } else if (_1_calendars[i][j].whichMonth == PREVIOUS_MOUNT) {
                    //前一个月
                    mCells[i][j] = new GrayCell(_1_calendars[i][j].day, cellbound, CELL_TEXT_SIZE);
                } else {
                    mCells[i][j] = new LTGrayCell(_1_calendars[i][j].day, cellbound, CELL_TEXT_SIZE);
                }
                // The decoration takes this cell's bounds. mToday keeps this Cell even if the next
                // step replaces the slot with a GreenCell; only its bounds are used.
                if (_1_calendars[i][j].day == today && _1_calendars[i][j].whichMonth == CURRENT_MOUNT) {
                    mToday = mCells[i][j];
                    mDecoration.setBounds(mToday.getBound());
                }
                if (_1_calendars[i][j].whichMonth == CURRENT_MOUNT&&recordDays!=null&&recordDays.contains(_1_calendars[i][j].day) ) {
                    mCells[i][j] = new GreenCell(_1_calendars[i][j].day, cellbound, CELL_TEXT_SIZE);
                }
            }
        }
    }

    /**
     * Each weekday label is centred in its header cell. Half the text width is subtracted from the
     * centre x, and half of ascent plus descent is added to the centre y for the baseline.
     * weekArray needs at least seven entries.
     */
    private void DrawWeek(Canvas canvas) {
        Paint mPaint = new Paint();
        mPaint.setTextSize(CELL_WEEK_TEXT_SIZE);
        mPaint.setColor(0xff206d78);

        for (int i = 0; i < 7; i++) {
            Rect cellbound = new Rect(rowWidthPos[i], 0, rowWidthPos[i + 1], lineHeighPos[0]);
            //测量文字宽度
            int row_width = (int) mPaint.measureText(weekArray[i]) / 2;
            //字体的ascent,descent,leading,bottom,top与字号是相关的
            int row_height = (int) (0 - mPaint.ascent() + mPaint.descent()) / 2;
            //画周一到周日，相当于上面已经获取了单元格的边框位置，它们高等值，那么将需要画的字体的的矩形宽与边格的宽去除以2，即定位好居中位置
            canvas.drawText(weekArray[i], cellbound.centerX() - row_width, cellbound.centerY() + row_height, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch event, not only a tap, is tested against all 42 cells. Each cell whose
        // hitTest accepts the point is reported.
        int x = (int) event.getX();
        int y = (int) event.getY();
        if (mOnCellTouchListener != null) {
            for (Cell[] cells : mCells) {
                for (Cell cell : cells) {
                    if (cell.hitTest(x, y)) {
                        mOnCellTouchListener.onCellTouch(cell);
                    }
                }
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 设置Cell的点击监听
     */
    public void setOnCellTouchListener(OnCellTouchListener 你妹打) {
        mOnCellTouchListener = 你妹打;
    }

    /**
     * Each move replaces or mutates mHelper and invalidates, so onDraw rebuilds the grid for the
     * new month.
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
     * Moves selectCalendar, which must be non-null, forward one day in place. It does not
     * invalidate, so the caller must request the redraw.
     */
    public void NextDay() {
        mHelper = DataMoveHelp.NextDay(selectCalendar, mHelper);
    }

    /**
     * Rebuilds the helper only when the year or month differs. No redraw is requested.
     */
    public void RenewMhelper(Calendar calendar) {
        if (calendar.get(Calendar.YEAR) != mHelper.getYear() || calendar.get(Calendar.MONTH) != mHelper.getMonth()) {
            mHelper = new MonthDisplayHelper(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH));
        }
    }

    /**
     * 获取当前视图的 年
     */
    public int getYear() {
        return mHelper.getYear();
    }

    /**
     * 获取当前视图的 月
     */
    public int getMonth() {
        return mHelper.getMonth();
    }

    /**
     * Keeps the given object rather than a copy and jumps the display to its month.
     */
    public void setSelectCalendar(Calendar selectCalendar) {
        this.selectCalendar = selectCalendar;
        initCalendarView();
        invalidate();
    }

    /**
     * 今日方块
     */
    private class TodayCell extends Cell {

        //构造
        public TodayCell(int dayOfMouth, Rect dateRect, float textsize, boolean hasTip) {
            super(dayOfMouth, dateRect, textsize, hasTip);
            //    text color
            mPaint.setColor(0xff1b6a70);

        }
    }

    /**
     * 灰色方块
     */
    class GrayCell extends Cell {

        //构造
        public GrayCell(int dayOfMouth, Rect dateRect, float textsize) {
            super(dayOfMouth, dateRect, textsize);
            mPaint.setColor(0xff6399ab);

        }
    }

    /**
     * 浅灰色方块
     */

    class LTGrayCell extends Cell {

        //构造
        public LTGrayCell(int dayOfMouth, Rect dateRect, float textsize) {
            super(dayOfMouth, dateRect, textsize);
            mPaint.setColor(0xff6399ab);

        }
    }

    /**
     * Bold cell for a day listed in recordDays.
     */
    public class GreenCell extends Cell {

        //构造
        public GreenCell(int dayOfMouth, Rect dateRect, float textsize) {
            super(dayOfMouth, dateRect, textsize);
            mPaint.setColor(0xff9ac6d3);
            mPaint.setFakeBoldText(true);
            mPaint.setUnderlineText(false);
        }
    }

}
