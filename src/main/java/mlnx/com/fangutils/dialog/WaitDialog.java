/*
 * Shows a waiting dialog with a title and an animated view as soon as it is constructed.
 * Dismissing the dialog stops the animation and drops the view reference. The window then gets no
 * dimming, centered placement, the given opacity and a width that is a fraction of the screen
 * width.
 */
package mlnx.com.fangutils.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import mlnx.com.fangutils.R;
import mlnx.com.fangutils.Utils.ScreenUtils;

public class WaitDialog extends AlertDialog {

    private TextView titleTextView;
    private View waitView;

    /**
     * width is a fraction of the screen width, e.g. 0.5 on 720 pixels gives 360. alpha is the
     * window opacity set through WindowManager.LayoutParams.
     */
    public WaitDialog(Context context, String dialogTitle, float width, boolean canceledOnTouchOutside, float alpha) {
        super(context);
        LinearLayout rootView = (LinearLayout) getLayoutInflater().inflate(R.layout.dialog_wait_view, null);
        titleTextView = rootView.findViewById(R.id.dialogTitle);
        titleTextView.setText(dialogTitle);
        Animation waitAnim = AnimationUtils.loadAnimation(context, R.anim.dialog_wait_anim);
        waitView = rootView.findViewById(R.id.waitView);
        waitView.startAnimation(waitAnim);
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                waitView.clearAnimation();
                // titleTextView is kept after dismissal, so setTitle still works; only the
                // animated view is released.
                waitView = null;
            }
        });
        this.setView(rootView, 0, 0, 0, 0);
        this.setCanceledOnTouchOutside(canceledOnTouchOutside);
        this.show();
        DisplayMetrics dm = ScreenUtils.getDisplayMetrics(context);
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.0f;
        params.gravity = Gravity.CENTER;
        params.alpha = alpha;
        params.width = (int) (dm.widthPixels * width);
        window.setAttributes(params);
    }

    /**
     * This overloads AlertDialog's setTitle for String arguments and changes only the layout's own
     * title view, not the dialog's built-in title.
     */
    public void setTitle(String title) {
        titleTextView.setText(title);
    }
}
