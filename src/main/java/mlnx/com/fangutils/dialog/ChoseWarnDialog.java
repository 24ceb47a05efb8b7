/*
 * Builds and immediately shows a two-button confirmation dialog from a layout. Each button runs
 * its caller-supplied Event and then dismisses the dialog. After the dialog is shown, the window
 * is rewritten so the background is not dimmed, the dialog is centered, and its width is a
 * fraction of the screen width.
 */
package mlnx.com.fangutils.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import mlnx.com.fangutils.R;
import mlnx.com.fangutils.Utils.ScreenUtils;

public class ChoseWarnDialog extends AlertDialog {

    /**
     * Delegates to the full constructor with the default confirm and cancel labels.
     */
    public ChoseWarnDialog(Activity context, String content, float width, final Event okEvent, final Event cancellEvent) {
        this(context, content, width, "确认", "取消", okEvent, cancellEvent);
    }

    /**
     * okEvent and cancellEvent must be non-null, since each click calls them with no check. width
     * is a fraction of the screen width.
     */
    public ChoseWarnDialog(Activity context, String content, float width, String okBtnText, String cancellBtnText, final Event okEvent, final Event cancellEvent) {
        super(context);
        LinearLayout rootView = (LinearLayout) getLayoutInflater().inflate(R.layout.dialog_chose_view, null);
        TextView contentTV = rootView.findViewById(R.id.dialogContentTV);
        contentTV.setText(content);
        Button ok = rootView.findViewById(R.id.okBtn);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                okEvent.handleEvent();
                dismiss();
            }
        });
        Button cancell = rootView.findViewById(R.id.cancellBtn);
        cancell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancellEvent.handleEvent();
                dismiss();
            }
        });
        setOwnerActivity(context);
        setView(rootView, 0, 0, 0, 0);
        // The dialog is shown from the constructor itself, so callers get a visible dialog just by
        // creating one; the window is adjusted only after this.
        show();
        //去除背景暗色
        DisplayMetrics dm = ScreenUtils.getDisplayMetrics(context);
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.0f;
        params.gravity = Gravity.CENTER;
        // The width is truncated to whole pixels, e.g. 0.8 on a 1080-pixel-wide screen gives 864.
        params.width = (int) (dm.widthPixels * width);
        window.setAttributes(params);
    }

    public interface Event {
        void handleEvent();
    }
}
