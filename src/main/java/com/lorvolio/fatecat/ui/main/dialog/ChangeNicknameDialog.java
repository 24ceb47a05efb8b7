/*
 * The static show closes any tracked instance before it builds a new one, so repeated calls do not
 * stack dialogs; dismissw closes the tracked instance and forgets it. The constructor inflates the
 * layout, wires the two buttons, shows the dialog and then sizes its window. Sure checks the
 * trimmed text, closes the dialog and then hands a Bundle to the listener.
 */
package com.lorvolio.fatecat.ui.main.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.lorvolio.fatecat.R;

import mlnx.com.fangutils.base.OnFragmentInteractionListener;

/**
 * Asks for a new nickname. Sure reports type "nickname" with the trimmed text as "value" and
 * closes; the listener saves it. One instance is tracked app-wide.
 */
public class ChangeNicknameDialog {

    /**
     * The instance that the static methods manage; null when none is tracked.
     */
    private static ChangeNicknameDialog changeNicknameDialog;
    private EditText etNickname;
    private Dialog dialog;
    private OnFragmentInteractionListener listener;

    public static void show(Activity activity, OnFragmentInteractionListener listener) {
        dismissw();
        changeNicknameDialog = new ChangeNicknameDialog(activity, listener);
        changeNicknameDialog.show();
    }

    public static void dismissw() {
        if (changeNicknameDialog != null) {
            changeNicknameDialog.dismiss();
        }
        // Cleared even when there was nothing to close, so the next show starts fresh.
        changeNicknameDialog = null;
    }

    public ChangeNicknameDialog(Activity activity, OnFragmentInteractionListener listener) {
        LinearLayout root = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.dialog_change_nickname, null);
        this.listener = listener;
        etNickname = root.findViewById(R.id.dialog_change_nickname_et);
        root.findViewById(R.id.dialog_change_nickname_tv_cancel).setOnClickListener(v -> dismiss());
        root.findViewById(R.id.dialog_change_nickname_tv_sure).setOnClickListener(v -> {
            String nickname = etNickname.getText().toString().trim();
            // Whitespace-only input counts as empty because the text was trimmed.
            if (TextUtils.isEmpty(nickname)) {
                ToastUtils.showShort("请输入昵称");
                return;
            }
            // The dialog closes before the listener runs, and only after the check has passed, so
            // empty input keeps it open.
            dismiss();
            Bundle bundle = new Bundle();
            bundle.putString("type", "nickname");
            bundle.putString("value", nickname);
            this.listener.onFragmentInteraction(bundle);
        });
        dialog = new Dialog(activity, R.style.MyDialogStyle);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(false);
        // Size and gravity are set after show(): four fifths of the screen width, e.g. 720 px
        // gives 576 px, with the height wrapping the content.
        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout(activity.getResources().getDisplayMetrics().widthPixels * 4 / 5, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }

    public void dismiss() {
        // Any exception thrown by dismiss is printed and swallowed, so a caller is not interrupted
        // by a failed close.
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
