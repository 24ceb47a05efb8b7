/*
 * Shows the helper library's waiting dialog and choice dialog on a bare activity. Each must be
 * showing as soon as it is constructed, with no show call. The waiting dialog's title text must
 * change on setTitle and the dialog must close on dismiss. A click on okBtn must run only the
 * confirm callback and close the dialog.
 */
package mlnx.com.fangutils.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import mlnx.com.fangutils.R;

/** The helper library's dialogs show themselves and go away. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    @Test
    public void waitAndChoiceDialogsShowAndDismiss() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WaitDialog wait = new WaitDialog(activity, "加载中", 0.5f, false, 1f);
        assertTrue(wait.isShowing());
        wait.setTitle("快好了");
        assertEquals("快好了", ((TextView) wait.findViewById(R.id.dialogTitle)).getText().toString());
        wait.dismiss();
        assertFalse(wait.isShowing());

        List<String> events = new ArrayList<>();
        // The two lambdas record which callback ran, so the check after the click can tell confirm
        // from cancel.
        ChoseWarnDialog chose = new ChoseWarnDialog(activity, "删除这条记录？", 0.8f, () -> events.add("ok"), () -> events.add("cancel"));
        assertTrue(chose.isShowing());
        assertEquals("删除这条记录？", ((TextView) chose.findViewById(R.id.dialogContentTV)).getText().toString());
        chose.findViewById(R.id.okBtn).performClick();
        assertEquals(List.of("ok"), events);
        assertFalse(chose.isShowing());
    }
}
