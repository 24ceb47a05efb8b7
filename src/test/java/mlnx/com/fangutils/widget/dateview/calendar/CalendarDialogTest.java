/*
 * Drives CalendarDialog under Robolectric, with a set-up Activity and a plain TextView that
 * receives the picked date. Each test opens the dialog with createCalendarDialog and reaches it
 * through ShadowDialog.getLatestDialog. It then gives the CalendarView a 700 by 700 layout and one
 * draw, and sends a single ACTION_DOWN at a grid cell. Expected text comes from
 * MonthDisplayHelper, whose weeks start on Sunday, so the view must lay its weeks out the same
 * way.
 */
package mlnx.com.fangutils.widget.dateview.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.MonthDisplayHelper;
import android.view.MotionEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

import mlnx.com.fangutils.R;

/** The calendar: shows a month, moves to the next, and reports the touched day. */
@RunWith(RobolectricTestRunner.class)
public class CalendarDialogTest {

    @Test
    public void showsAMonthMovesOnAndReportsTheTouchedDay() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Months count from zero here: 0 is January, which the month field shows as 1.
        CalendarDialog calendar = new CalendarDialog(activity, new GregorianCalendar(2024, 0, 10));
        List<Bundle> picked = new ArrayList<>();
        // Each pick adds one Bundle, and the date is read back from its selectDate key.
        calendar.setListener(picked::add);
        TextView day = new TextView(activity);
        calendar.createCalendarDialog(day);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView month = dialog.findViewById(R.id.month);
        assertEquals("2024", ((TextView) dialog.findViewById(R.id.year)).getText().toString());
        assertEquals("1", month.getText().toString());

        dialog.findViewById(R.id.nextMonth).performClick();
        assertEquals("2", month.getText().toString());

        CalendarView view = dialog.findViewById(R.id.calendarView);
        // The cell sizes in the comment below assume this 700 by 700 size.
        view.layout(0, 0, 700, 700);
        view.draw(new Canvas(Bitmap.createBitmap(700, 700, Bitmap.Config.ARGB_8888)));
        // the title row is 70 px high, each of the 6 weeks 105 px, each day 100 px wide: row 2, column 3
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 350, 70 + 2 * 105 + 50, 0));
        // Feb 1, 2024 is a Thursday, so in Sunday-first weeks row 2, column 3 is the 14th, and the
        // expected text is 2024-02-14.
        String date = String.format("2024-02-%02d", new MonthDisplayHelper(2024, 1).getDayAt(2, 3));
        assertEquals(date, day.getText().toString());
        assertEquals(date, picked.get(0).getString("selectDate"));
        // A pick both fills the field and closes the dialog.
        assertFalse(dialog.isShowing());
    }

    /** A grey day of the month before, in the first week, is picked in that month. */
    @Test
    public void aGreyDayOfThePreviousMonthIsPickedInThatMonth() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView day = new TextView(activity);
        // March 2024 begins on a Friday, so row 0, column 0 is Sunday, 25 February.
        new CalendarDialog(activity, new GregorianCalendar(2024, 2, 10)).createCalendarDialog(day);
        CalendarView view = ShadowDialog.getLatestDialog().findViewById(R.id.calendarView);
        view.layout(0, 0, 700, 700);
        view.draw(new Canvas(Bitmap.createBitmap(700, 700, Bitmap.Config.ARGB_8888)));
        // row 0, column 0 shows a day of February
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 70 + 50, 0));
        MonthDisplayHelper march = new MonthDisplayHelper(2024, 2);
        assertFalse(march.isWithinCurrentMonth(0, 0));
        // The fixed 2024-02 prefix holds because March's previous month lies in the same year, and
        // the grey day here is the 25th.
        assertEquals(String.format("2024-02-%02d", march.getDayAt(0, 0)), day.getText().toString());
    }
}
