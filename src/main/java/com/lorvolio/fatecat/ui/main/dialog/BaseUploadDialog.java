package com.lorvolio.fatecat.ui.main.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lorvolio.fatecat.R;

import mlnx.com.fangutils.base.OnFragmentInteractionListener;

/**
 * A sheet along the bottom of the screen that publishes a work: a title, the picked files, the
 * recommend flag, cancel and upload. Upload needs a title and the subclass's files, and reports
 * them with "title" and "isRecommend"; it stays disabled until setReClick after a failed upload.
 */
public abstract class BaseUploadDialog {

    protected final Dialog dialog;
    protected final OnFragmentInteractionListener listener;
    /**
     * The inflated layout, where the subclass finds its own views.
     */
    protected final LinearLayout root;
    private final EditText etTitle;
    private final CheckBox cbRecommend;
    private final TextView tvSure;

    /**
     * layout holds the views title, recommend, cancel and sure.
     */
    protected BaseUploadDialog(Activity activity, int layout, int title, int recommend, int cancel, int sure,
                               OnFragmentInteractionListener listener) {
        root = (LinearLayout) LayoutInflater.from(activity).inflate(layout, null);
        this.listener = listener;
        etTitle = root.findViewById(title);
        cbRecommend = root.findViewById(recommend);
        tvSure = root.findViewById(sure);
        root.findViewById(cancel).setOnClickListener(v -> dismiss());
        tvSure.setOnClickListener(v -> submit());
        dialog = new Dialog(activity, R.style.MyDialogStyle);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * Puts the upload's type and files into bundle, or returns what to pick first when a file is
     * missing.
     */
    protected abstract String putFiles(Bundle bundle);

    private void submit() {
        String title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showShort("请输入标题");
            return;
        }
        Bundle bundle = new Bundle();
        String missing = putFiles(bundle);
        if (missing != null) {
            ToastUtils.showShort(missing);
            return;
        }
        // Disabled until the listener reports a failure through setReClick, so one tap uploads
        // once.
        tvSure.setEnabled(false);
        bundle.putString("title", title);
        bundle.putBoolean("isRecommend", cbRecommend.isChecked());
        listener.onFragmentInteraction(bundle);
    }

    /**
     * Shows the dialog again after a pick if it was closed.
     */
    protected void showAgain() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Makes upload tappable again after a failed upload.
     */
    public void setReClick() {
        tvSure.setEnabled(true);
    }

    public void dismiss() {
        try {
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void show() {
        dialog.show();
    }
}
