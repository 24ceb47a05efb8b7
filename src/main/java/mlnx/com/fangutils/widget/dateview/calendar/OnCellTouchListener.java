/*
 * Callback CalendarView invokes with each cell a touch event hits.
 */
package mlnx.com.fangutils.widget.dateview.calendar;

public interface OnCellTouchListener {
    void onCellTouch(Cell cell);
}
