// Stand-in for Android-PickerView 4.x's TimePickerView (not served here): wheels for year, month,
// day, hour, minute and second (those setType turns on), kept within the range date, with the
// days of the chosen month; returnData() reports the date they show.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {

    private static final String[] IDS = {"year", "month", "day", "hour", "min", "second"};

    private final WheelView[] mWheels = new WheelView[6];
    /** The value each wheel's first item stands for. */
    private final int[] mFirst = new int[6];
    /** The values shown, also for the fields that have no wheel. */
    private final int[] mValues = new int[6];
    private final Calendar mStart;
    private final Calendar mEnd;

    public TimePickerView(PickerOptions options) {
        super(options);
        mStart = options.startDate != null ? options.startDate : dateOf(1900, 0, 1);
        mEnd = options.endDate != null ? options.endDate : dateOf(2100, 11, 31);
        View root = initLayout();
        for (int i = 0; i < 6; i++) {
            if (options.type[i]) {
                final WheelView wheel = wheel(root, IDS[i]);
                wheel.setLabel(options.labels[i]);
                wheel.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        fill(current());
                    }
                });
                mWheels[i] = wheel;
            }
        }
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        fill(new int[]{date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH),
                date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE), date.get(Calendar.SECOND)});
        if (options.customListener != null) {
            options.customListener.customLayout(root);
        }
    }

    private static Calendar dateOf(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }

    private int[] current() {
        int[] values = mValues.clone();
        for (int i = 0; i < 6; i++) {
            if (mWheels[i] != null) {
                values[i] = mFirst[i] + mWheels[i].getCurrentItem();
            }
        }
        return values;
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    /** Refills the wheels around the wanted values, keeping year, month and day within range. */
    private void fill(int[] wanted) {
        int startYear = mStart.get(Calendar.YEAR), endYear = mEnd.get(Calendar.YEAR);
        int startMonth = mStart.get(Calendar.MONTH) + 1, endMonth = mEnd.get(Calendar.MONTH) + 1;
        int year = clamp(wanted[0], startYear, endYear);
        int monthMin = year == startYear ? startMonth : 1;
        int monthMax = year == endYear ? endMonth : 12;
        int month = clamp(wanted[1], monthMin, monthMax);
        int dayMin = year == startYear && month == startMonth ? mStart.get(Calendar.DAY_OF_MONTH) : 1;
        int dayMax = dateOf(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        if (year == endYear && month == endMonth) {
            dayMax = Math.min(dayMax, mEnd.get(Calendar.DAY_OF_MONTH));
        }
        setWheel(0, startYear, endYear, year);
        setWheel(1, monthMin, monthMax, month);
        setWheel(2, dayMin, dayMax, clamp(wanted[2], dayMin, dayMax));
        setWheel(3, 0, 23, wanted[3]);
        setWheel(4, 0, 59, wanted[4]);
        setWheel(5, 0, 59, wanted[5]);
    }

    private void setWheel(int column, int from, int to, int value) {
        mFirst[column] = from;
        mValues[column] = clamp(value, from, to);
        WheelView wheel = mWheels[column];
        if (wheel != null) {
            List<Integer> items = new ArrayList<>();
            for (int v = from; v <= to; v++) {
                items.add(v);
            }
            wheel.setItems(items);
            wheel.setCurrentItem(mValues[column] - from);
        }
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            int[] values = current();
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(values[0], values[1] - 1, values[2], values[3], values[4], values[5]);
            // This stub passes null as the view, whereas the library's TimePickerView passes the
            // clicked view, so listeners here cannot tell which button fired.
            mPickerOptions.timeSelectListener.onTimeSelect(calendar.getTime(), null);
        }
    }
}
