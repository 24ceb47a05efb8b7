/*
 * Builds and shows the dialog in the constructor, sized to four fifths of the screen width and
 * centred. ButterKnife.bind links the two text views and the onViewClicked method, which closes
 * the dialog on either tap. Only the delete tap tells the listener. The static show replaces any
 * tracked instance.
 */
package com.lorvolio.fatecat.ui.main.dialog;

import android.app.Activity;
import android.app.Dialog;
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

/**
 * Asks before a running download is deleted. Delete reports type "delDownload" to the listener;
 * cancel only closes. One instance is tracked app-wide.
 */
public class DelDownloadDialog {

    /**
     * Filled by ButterKnife.bind in the constructor.
     */
    @BindView(R.id.del_download_tv_cancel)
    TextView delDownloadTvCancel;
    @BindView(R.id.del_download_tv_order)
    TextView delDownloadTvOrder;
    private Dialog dialog;
    private OnFragmentInteractionListener listener;
    /**
     * The instance the static methods manage; null when none is tracked.
     */
    private static DelDownloadDialog delDownloadDialog;

    public static void show(Activity activity, OnFragmentInteractionListener listener) {
        dismissw();
        delDownloadDialog = new DelDownloadDialog(activity, listener);
        delDownloadDialog.show();
    }

    public static void dismissw() {
        if (delDownloadDialog != null) {
            delDownloadDialog.dismiss();
        }
        delDownloadDialog = null;
    }

    public DelDownloadDialog(Activity activity, OnFragmentInteractionListener listener) {
        LinearLayout view = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.dialog_del_download, null);
        // Must run before the dialog is shown; it binds the fields and attaches onViewClicked to
        // both ids.
        ButterKnife.bind(this, view);
        this.listener = listener;
        dialog = new Dialog(activity, R.style.MyDialogStyle);
        dialog.setContentView(view);
        // A tap outside closes the dialog without telling the listener, the same as cancel.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout(activity.getResources().getDisplayMetrics().widthPixels * 4 / 5, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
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

    @OnClick({R.id.del_download_tv_cancel, R.id.del_download_tv_order})
    public void onViewClicked(View view) {
        // Only the two ids named in @OnClick reach this method.
        switch (view.getId()) {
            case R.id.del_download_tv_cancel:
                dismiss();
                break;
            case R.id.del_download_tv_order:
                // The dialog closes before the listener runs.
                dismiss();
                Bundle bundle = new Bundle();
                bundle.putString("type", "delDownload");
                listener.onFragmentInteraction(bundle);
                break;
        }
    }
}
