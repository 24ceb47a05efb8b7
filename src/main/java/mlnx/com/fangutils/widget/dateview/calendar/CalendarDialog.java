/*
 * Shows a CalendarView in a dialog and writes the picked day into a given TextView as
 * year-month-day with zero padding. createCalendarDialog builds and shows the window. A touched
 * cell then goes through onCellTouch, which checks the day against the current time and, in start
 * or end mode, against compareCalendar. It then updates the text, notifies the listener and closes
 * the dialog. The arrow buttons move the view's month and refresh the year and month labels from
 * it.
 */
package mlnx.com.fangutils.widget.dateview.calendar;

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

public class CalendarDialog implements OnCellTouchListener{
    private Dialog calendarDialog;
    private CalendarView calendarView;
    private ImageButton preMonth,nextMonth;
    private TextView month,year;
    private Calendar selectCalendar;
    /**
     * The other end of a date range. It must be non-null whenever start or end is true.
     */
    private Calendar compareCalendar;
    private TextView selectday;
    private Activity context;
    private int windowWidth;
    private int windowHeigh;
    private OnFragmentInteractionListener listener;
    /**
     * Setting start, end or down makes the dialog a half-height bottom panel. Start and end also
     * turn on the range check.
     */
    private boolean start=false;
    private boolean end=false;
    private boolean down=false;
    public CalendarDialog(Activity context) {
        this.context=context;
        selectCalendar=new GregorianCalendar();
    }
    public CalendarDialog(Activity context, Calendar selectCalendar){
        this.context=context;
        this.selectCalendar=selectCalendar;
    }
    public CalendarDialog(Activity context, Calendar selectCalendar, Calendar compareCalendar, boolean start, boolean end){
        this.context=context;
        this.selectCalendar=selectCalendar;
        this.compareCalendar=compareCalendar;
        this.start=start;
        this.end=end;
    }
    public CalendarDialog(Activity context, Calendar selectCalendar,boolean down){
        this.context=context;
        this.selectCalendar=selectCalendar;
        this.down=down;
    }

    public void setListener(OnFragmentInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Must run before any cell touch, since onCellTouch uses selectday, calendarView and
     * calendarDialog, which are set only here.
     */
    public void createCalendarDialog(TextView selectday){
        this.selectday=selectday;
        LinearLayout view = (LinearLayout) context.getLayoutInflater().inflate(
                R.layout.dialog_calendar_view, null);
        preMonth= view.findViewById(R.id.preMonth);
        nextMonth= view.findViewById(R.id.nextMonth);
        year=view.findViewById(R.id.year);
        month=view.findViewById(R.id.month);
        calendarView=view.findViewById(R.id.calendarView);
        calendarView.setOnCellTouchListener(this);
        calendarView.setSelectCalendar(selectCalendar);
        year.setText(calendarView.getYear()+"");
        // Calendar months count from 0, so month index 0 is shown as 1.
        month.setText(calendarView.getMonth()+1+"");
        preMonth.setOnClickListener(new CalendarOnClickListener());
        nextMonth.setOnClickListener(new CalendarOnClickListener());
        calendarDialog =new Dialog(context, R.style.MyDialogStyleBottom);
        calendarDialog.setContentView(view);
        calendarDialog.show();
        //得到窗口信息
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        windowWidth = dm.widthPixels;
        windowHeigh = dm.heightPixels;
        Window dialogWindow = calendarDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // A zero dim amount leaves the screen behind the dialog undimmed.
        lp.dimAmount=0f;
        // On a 1080 × 1920 screen the bottom panel is 1080 × 960. The centred dialog is 864 ×
        // 1728.
        if (start||end||down) {
            lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            lp.width = windowWidth;
            lp.height = (int)(windowHeigh * 0.5);
        }else {
            lp.gravity = Gravity.CENTER;
            lp.width = (int)(windowWidth * 0.8);
            lp.height = (int)(windowHeigh * 0.9);
        }
        dialogWindow.setAttributes(lp);
    }

    private String getSelectData(){
        // Month index 2 and day 5 give "-03-05" after the year.
        return selectCalendar.get(Calendar.YEAR)+"-"+formatTwoDigits(selectCalendar.get(Calendar.MONTH)+1)+"-"+formatTwoDigits(selectCalendar.get(Calendar.DAY_OF_MONTH));
    }

    private String formatTwoDigits(int number) {
        // Pads 0 to 9 to two characters. 10 and above pass through unchanged.
        return number < 10 ? "0" + number : number + "";
    }

    @Override
    public void onCellTouch(Cell cell) {
        // The new calendar sits at midnight of the picked day. Compared against the current
        // instant, today still passes.
        // A grey day of the first or last row belongs to the month before or after the shown one.
        int month = calendarView.getMonth() + (cell instanceof CalendarView.GrayCell ? -1
                : cell instanceof CalendarView.LTGrayCell ? 1 : 0);
        // GregorianCalendar is lenient by default, so month -1 from a shown January rolls to
        // December of the year before, and 12 rolls forward.
        selectCalendar=new GregorianCalendar(calendarView.getYear(),month,cell.getDayOfMonth());
        // Rejected picks only show a toast. The dialog stays open for another try.
        if (selectCalendar.compareTo(Calendar.getInstance())>0){
            ToastUtil.showMessage("不能超过当前时间");
            return;
        }
        if (start&&compareCalendar.compareTo(selectCalendar)<0){
            ToastUtil.showMessage("起始时间不能晚于结束时间");
            return;
        }
       // An end equal to compareCalendar passes. Only a strictly earlier day is refused.
       if (end){
            int date=selectCalendar.compareTo(compareCalendar);
            if (date<0){
                ToastUtil.showMessage("结束时间不能早于起始时间");
                return;
            }
        }
        // The picked day is shown in the text, marked in the view and sent to the listener before
        // the dialog closes.
        selectday.setText(getSelectData());
        calendarView.setSelectCalendar(selectCalendar);
        refreshDate();
        calendarDialog.dismiss();
    }
    private void refreshDate(){
        if (listener!=null){
            Bundle bundle=new Bundle();
            // The listener receives the same formatted string under the key selectDate.
            bundle.putString("selectDate",getSelectData());
            listener.onFragmentInteraction(bundle);
        }
    }
    /**
     * One handler serves both arrows. The labels are read back from the view after it moves.
     */
    class CalendarOnClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            int id=v.getId();
            if (id==R.id.preMonth){
                calendarView.PreMonth();

            }else if(id==R.id.nextMonth){
                calendarView.NextMonth();

            }
            year.setText(calendarView.getYear()+"");
            month.setText(calendarView.getMonth()+1+"");
        }
    }

}
