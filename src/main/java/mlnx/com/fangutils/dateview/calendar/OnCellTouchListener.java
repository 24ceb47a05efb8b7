/*
 * Callback that receives the Cell a user touched in CalendarView.
 */
package mlnx.com.fangutils.dateview.calendar;

public interface OnCellTouchListener {
    void onCellTouch(Cell cell);
}
