/*
 * Static steps that move a MonthDisplayHelper by a year or a month, or move a Calendar by one day
 * while keeping the helper on that day's month. Within a year, month steps change the given helper
 * and return it. Across a year boundary they build a new helper, so callers must use the returned
 * value. Day steps change the passed Calendar in place.
 */
package mlnx.com.fangutils.dateview.calendar;

import android.util.MonthDisplayHelper;

import java.util.Calendar;

public class DataMoveHelp {
    public static MonthDisplayHelper PreYear(MonthDisplayHelper helper) {
        return new MonthDisplayHelper(helper.getYear() - 1, helper.getMonth());
    }

    /**
     * January builds a fresh helper for December of the year before; other months step the helper
     * itself.
     */
    public static MonthDisplayHelper PreMonth(MonthDisplayHelper helper) {
        if (helper.getMonth() == Calendar.JANUARY) {
            return new MonthDisplayHelper(helper.getYear() - 1, Calendar.DECEMBER);
        } else {
            helper.previousMonth();
            return helper;
        }
    }

    /**
     * Assumes the helper shows the Calendar's month. Example: on day 1 of March the helper moves
     * to February and the day becomes February's length, 28 or 29.
     */
    public static MonthDisplayHelper PreDay(Calendar selectCalendar, MonthDisplayHelper helper) {
        if (selectCalendar.get(Calendar.DAY_OF_MONTH) == 1) {
            helper = PreMonth(helper);
            selectCalendar.set(Calendar.YEAR, helper.getYear());
            selectCalendar.set(Calendar.MONTH, helper.getMonth());
            selectCalendar.set(Calendar.DAY_OF_MONTH, helper.getNumberOfDaysInMonth());
        } else {
            selectCalendar.set(Calendar.DAY_OF_MONTH, selectCalendar.get(Calendar.DAY_OF_MONTH) - 1);
        }
        return helper;
    }

    public static MonthDisplayHelper NextYear(MonthDisplayHelper helper) {
        return new MonthDisplayHelper(helper.getYear() + 1, helper.getMonth());
    }

    public static MonthDisplayHelper NextMonth(MonthDisplayHelper helper) {
        if (helper.getMonth() == Calendar.DECEMBER) {
            return new MonthDisplayHelper(helper.getYear() + 1, Calendar.JANUARY);
        } else {
            helper.nextMonth();
            return helper;
        }
    }

    /**
     * Example: on day 31 of a 31-day month, 32 exceeds 31, so the helper moves on and the Calendar
     * becomes day 1 of the next month. In December this wraps to January of the next year.
     */
    public static MonthDisplayHelper NextDay(Calendar selectCalendar, MonthDisplayHelper helper) {
        if (selectCalendar.get(Calendar.DAY_OF_MONTH) + 1 > helper.getNumberOfDaysInMonth()) {
            helper = NextMonth(helper);
            selectCalendar.set(Calendar.YEAR, helper.getYear());
            selectCalendar.set(Calendar.MONTH, helper.getMonth());
            selectCalendar.set(Calendar.DAY_OF_MONTH, 1);
        } else {
            selectCalendar.set(Calendar.DAY_OF_MONTH, selectCalendar.get(Calendar.DAY_OF_MONTH) + 1);
        }
        return helper;
    }
}
