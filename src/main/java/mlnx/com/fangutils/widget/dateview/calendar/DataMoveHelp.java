/*
 * Static helpers that step a MonthDisplayHelper by a year or a month, and step a Calendar by a day
 * while keeping its helper on the same month. A year move or a month move across January or
 * December builds a new helper. Other month moves change the passed helper in place, so the
 * caller's instance moves too. Callers should always use the returned helper.
 */
package mlnx.com.fangutils.widget.dateview.calendar;

import android.util.MonthDisplayHelper;

import java.util.Calendar;

public class DataMoveHelp {
    public static MonthDisplayHelper PreYear(MonthDisplayHelper helper) {
        // The year changes and the month index is kept.
        helper = new MonthDisplayHelper(helper.getYear() - 1, helper.getMonth());
        return helper;
    }

    //前一个月
    public static MonthDisplayHelper PreMonth(MonthDisplayHelper helper) {
        //当前月为一月
        if (helper.getMonth() == 0) {
            //那么得到前一年的12月
            helper = new MonthDisplayHelper(helper.getYear() - 1, 11);
        } else {
            helper.previousMonth();
        }
        return helper;
    }

    /**
     * 前一天
     */
    public static MonthDisplayHelper PreDay(Calendar calendar,MonthDisplayHelper helper) {
        // From day 1, the calendar goes to the last day of the previous month, as counted by the
        // moved helper.
        if (calendar.get(Calendar.DATE) == 1) {
            helper = PreMonth(helper);
            calendar.set(Calendar.YEAR, helper.getYear());//年
            calendar.set(Calendar.MONTH, helper.getMonth());//月（从0开始）
            calendar.set(Calendar.DATE, helper.getNumberOfDaysInMonth());//日
        } else {
            calendar.set(Calendar.DATE, calendar.get(Calendar.DATE)-1);//日
        }
        return helper;
    }

    public static MonthDisplayHelper NextYear(MonthDisplayHelper helper) {
        return new MonthDisplayHelper(helper.getYear() + 1, helper.getMonth());
    }

    //后一个月
    public static MonthDisplayHelper NextMonth(MonthDisplayHelper helper) {
        if (helper.getMonth() == 11) {
            helper = new MonthDisplayHelper(helper.getYear() + 1, 0);
        } else {
            helper.nextMonth();
        }
        return helper;
    }

    /**
     * 后一天
     */
    public static MonthDisplayHelper NextDay(Calendar calendar,MonthDisplayHelper helper) {
        // The calendar must be in the helper's month for the day count to apply. From the last
        // day, it goes to day 1 of the next month, and December rolls to January of the next year.
        if (calendar.get(Calendar.DATE) + 1 > helper.getNumberOfDaysInMonth()) {
            helper = NextMonth(helper);

            calendar.set(Calendar.YEAR, helper.getYear());//年
            calendar.set(Calendar.MONTH, helper.getMonth());//月（从0开始）
            calendar.set(Calendar.DATE, 1);//日
        } else {
            calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + 1);//日
        }
        return helper;
    }
}
