/*
 * Shows a centred dialog with a title, a message, and cancel and confirm buttons. It is tracked
 * through one static instance so that only one such dialog is on screen at a time. The static show
 * dismisses any current instance before building a new one. The constructor inflates the layout,
 * binds the views, fills in the texts and displays the dialog. Confirm closes the dialog and
 * passes a Bundle with type "confirm" to the listener. Cancel or a touch outside only closes it.
 */
package com.lorvolio.fatecat.ui.main.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvolio.fatecat.R;

import mlnx.com.fangutils.base.OnFragmentInteractionListener;

@SuppressWarnings("all")
public class AchievementDialog {

    /**
     * Holds the most recently shown dialog. It is cleared by dismissw, or when that same dialog is
     * dismissed.
     */
    private static AchievementDialog achievementDialog;
    private Dialog dialog;
    @BindView(R.id.tv_cancel)
    TextView orderVipTvCancel;
    @BindView(R.id.tv_confirm)
    TextView orderVipTvOrder;
    @BindView(R.id.tv_dialog_title)
    TextView mTvTitle;
    @BindView(R.id.tv_dialog_content)
    TextView mTvDialogContent;
    private OnFragmentInteractionListener listener;

    /**
     * show
     */
    public static void show(Activity context, String title, String content, OnFragmentInteractionListener listener) {
        // Dismissing first means a second call replaces the visible dialog instead of stacking a
        // second one on top.
        dismissw();
        achievementDialog = new AchievementDialog(context, title, content, listener);
        achievementDialog.show();
    }

    /**
     * dismiss
     */
    public static void dismissw() {
        if (achievementDialog != null) {
            achievementDialog.dismiss();
        }
        achievementDialog = null;
    }

    public AchievementDialog(Activity act, String title, String content, OnFragmentInteractionListener listener) {
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(act).inflate(R.layout.dialog_achievement, null);
        ButterKnife.bind(this, linearLayout);
        this.listener = listener;
        mTvTitle.setText(title);
        mTvDialogContent.setText(content);
        dialog = new Dialog(act, R.style.MyDialogStyle);
        dialog.setContentView(linearLayout);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // Dismiss callbacks can run after dismiss has returned. So when show replaces
                // dialog A with dialog B, A's callback may run while the field already points at
                // B. This check keeps that callback from clearing B.
                if (achievementDialog == AchievementDialog.this) {
                    achievementDialog = null;
                }
            }
        });
        dialog.show();
        Window window = dialog.getWindow();
        // The width fills the screen, the height wraps the content, and the dialog is centred.
        // These are applied to the window after show.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

    }

    public void dismiss() {
        // Any exception from dismissing is printed rather than passed to the caller.
        try {
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void show() {
        dialog.show();
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            // This is the only place the listener is called. Cancel and touches outside close the
            // dialog without notifying it.
            case R.id.tv_confirm:
                dismiss();
                Bundle bundle = new Bundle();
                bundle.putString("type", "confirm");
                listener.onFragmentInteraction(bundle);
                break;
        }
    }
}
