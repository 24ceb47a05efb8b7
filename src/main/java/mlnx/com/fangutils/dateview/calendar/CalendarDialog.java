/*
 * Shows a month calendar in a popup dialog and turns a tapped day into a year-MM-dd string. The
 * string is written to a TextView and, if a listener is set, also sent in a Bundle under
 * "selectDate". createCalendarDialog must run first: it inflates the layout, wires the arrow
 * buttons and the CalendarView's cell touches to this object, and sizes the window. Days after the
 * current moment are always refused. When start or end is set, the tapped day is also checked
 * against compareCalendar so a range's start stays no later than its end. The dialog closes only
 * after a day passes every check.
 */
package mlnx.com.fangutils.dateview.calendar;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.GregorianCalendar;

import mlnx.com.fangutils.R;
import mlnx.com.fangutils.Utils.ToastUtil;
import mlnx.com.fangutils.base.OnFragmentInteractionListener;

public class CalendarDialog implements OnCellTouchListener {
    private Activity context;
    private Dialog calendarDialog;
    private Calendar selectCalendar;
    /**
     * The other end of a date range; read only when start or end is true, and must be non-null
     * then because it is dereferenced without a check.
     */
    private Calendar compareCalendar;
    private CalendarView calendarView;
    private ImageButton preMonth;
    private ImageButton nextMonth;
    private TextView month, year;
    private TextView selectday;
    /**
     * True when picking a range's start (compareCalendar is the end); either flag also switches
     * the window to the half-screen bottom layout.
     */
    private boolean start = false;
    private boolean end = false;
    private int windowWidth;
    private int windowHeigh;

    private OnFragmentInteractionListener listener;

    public void setListener(OnFragmentInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * With no date given, the current moment is the initial selection and so decides which month
     * is shown first.
     */
    public CalendarDialog(Activity context) {
        this.context = context;
        selectCalendar = new GregorianCalendar();
    }

    public CalendarDialog(Activity context, Calendar cal) {
        this.context = context;
        this.selectCalendar = cal;
    }

    public CalendarDialog(Activity context, Calendar Cal, Calendar Cpcal, boolean start, boolean end) {
        this.context = context;
        this.selectCalendar = Cal;
        this.compareCalendar = Cpcal;
        this.start = start;
        this.end = end;
    }

    /**
     * selectdata receives the picked text. setSelectCalendar runs before the year and month labels
     * are filled because it rebuilds the view's shown month from selectCalendar.
     */
    public void createCalendarDialog(TextView selectdata) {
        this.selectday = selectdata;
        LinearLayout layout = (LinearLayout) context.getLayoutInflater().inflate(R.layout.dialog_calendar_view, null);
        preMonth = (ImageButton) layout.findViewById(R.id.preMonth);
        nextMonth = (ImageButton) layout.findViewById(R.id.nextMonth);
        year = (TextView) layout.findViewById(R.id.year);
        month = (TextView) layout.findViewById(R.id.month);
        this.calendarView = (CalendarView) layout.findViewById(R.id.calendarView);
        calendarView.setOnCellTouchListener(this);
        calendarView.setSelectCalendar(selectCalendar);
        year.setText(calendarView.getYear() + "");
        month.setText((calendarView.getMonth() + 1) + "");
        preMonth.setOnClickListener(new CalendarOnClickListener());
        nextMonth.setOnClickListener(new CalendarOnClickListener());
        calendarDialog = new Dialog(context, R.style.MyDialogStyleBottom);
        calendarDialog.setContentView(layout);
        calendarDialog.show();

        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        windowWidth = dm.widthPixels;
        windowHeigh = dm.heightPixels;

        Window dialogWindow = calendarDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // A dim amount of 0 leaves the screen behind the dialog undarkened.
        lp.dimAmount = 0.0f;
        // Example on a 1080x1920 screen: range mode gives a 1080x960 window at the bottom;
        // otherwise an 864x1728 window is centred.
        if (start || end) {
            lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            lp.width = windowWidth;
            lp.height = (int) (windowHeigh * 0.5);
        } else {
            lp.gravity = Gravity.CENTER;
            lp.width = (int) (windowWidth * 0.8);
            lp.height = (int) (windowHeigh * 0.9);
        }
        dialogWindow.setAttributes(lp);

    }

    /**
     * Both arrows share this listener. After moving, it re-reads year and month from the view; the
     * month is shown plus one because Calendar months count from 0.
     */
    class CalendarOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.preMonth) {
                calendarView.PreMonth();
            } else if (id == R.id.nextMonth) {
                calendarView.NextMonth();
            }
            year.setText(calendarView.getYear() + "");
            month.setText((calendarView.getMonth() + 1) + "");
        }
    }

    /**
     * Year is unpadded, month and day are zero-padded; e.g. MONTH 2 and day 5 of year Y give
     * "Y-03-05".
     */
    private String getSelectData() {
        StringBuilder builder = new StringBuilder();
        builder.append("" + selectCalendar.get(Calendar.YEAR));
        builder.append("-");
        builder.append(padTwoDigits(selectCalendar.get(Calendar.MONTH) + 1));
        builder.append("-");
        builder.append(padTwoDigits(selectCalendar.get(Calendar.DAY_OF_MONTH)));
        return builder.toString();
    }

    private String padTwoDigits(int i) {
        if (i < 10) {
            return "0" + i;
        } else {
            return "" + i;
        }
    }

    /**
     * The month can become -1 or 12 here; GregorianCalendar is lenient by default and rolls it
     * into the adjacent year. For example, a grey 30 while January of Y is shown becomes December
     * 30 of Y-1.
     */
    @Override
    public void onCellTouch(Cell cell) {
        // A grey day of the first or last row belongs to the month before or after the shown one.
        int month = calendarView.getMonth() + (cell instanceof CalendarView.GrayCell ? -1
                : cell instanceof CalendarView.LTGrayCell ? 1 : 0);
        selectCalendar = new GregorianCalendar(calendarView.getYear(), month, cell.getDayOfMonth());

        // The picked day is at midnight while now includes the time of day, so today still passes
        // and only later days are refused.
        if (selectCalendar.compareTo(Calendar.getInstance()) > 0) {//时间不能超过当前时间
            ToastUtil.showMessage("不能超过当前时间");
            return;
        }
        // In start mode compareCalendar is the range end; a start after that end is refused and
        // the dialog stays open.
        if (start && compareCalendar.compareTo(selectCalendar) < 0) {
            ToastUtil.showMessage("起始时间不能晚于结束时间");
            return;
        }
        if (end && selectCalendar.compareTo(compareCalendar) < 0) {
            ToastUtil.showMessage("结束时间不能早于起始时间");
            return;
        }

        // Order: show the text, move the view's highlight, notify the listener, then close.
        selectday.setText(getSelectData());
        calendarView.setSelectCalendar(selectCalendar);
        refreshDate();
        calendarDialog.dismiss();
    }

    /**
     * Does nothing without a listener, so the TextView is then the only output.
     */
    private void refreshDate() {
        if (listener != null) {
            Bundle data = new Bundle();
            data.putString("selectDate", getSelectData());
            listener.onFragmentInteraction(data);
        }
    }
}
