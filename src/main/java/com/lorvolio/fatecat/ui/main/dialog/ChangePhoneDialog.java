/*
 * Input checks happen here, while the presenter makes the requests and answers through the four
 * view callbacks. Get-code needs only the new number, and sure needs the old number, the new
 * number and the code. After a code is sent, a countdown runs on the get-code view and is
 * cancelled when the dialog closes. The dialog stays open after a failed change and closes only on
 * success, after the listener has been told. The static show replaces any tracked instance, in the
 * same way as the nickname dialog.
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
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.RepositoryFactory;
import com.lorvolio.fatecat.ui.contract.LoginContract;
import com.lorvolio.fatecat.ui.main.view.CountDownTV;
import com.lorvolio.fatecat.ui.presenter.ChangePhonePresenter;

import mlnx.com.fangutils.base.OnFragmentInteractionListener;

/**
 * Changes the bound phone: the old number, the new number and an SMS code sent to the new one.
 * Acts as the view of ChangePhonePresenter; on success it reports type "userChangeSuccess" and
 * closes. One instance is tracked app-wide.
 */
public class ChangePhoneDialog implements LoginContract.ChangePhoneUserView {

    private static ChangePhoneDialog changePhoneDialog;
    private EditText etOldPhone;
    private EditText etPhone;
    private EditText etVerify;
    private TextView tvGetVerify;
    private Dialog dialog;
    private OnFragmentInteractionListener listener;
    /**
     * Set through setPresenter in the constructor, before any button can be tapped.
     */
    private LoginContract.ChangePhonePresenter changePhonePresenter;

    public static void show(Activity activity, OnFragmentInteractionListener listener) {
        dismissw();
        changePhoneDialog = new ChangePhoneDialog(activity, listener);
        changePhoneDialog.show();
    }

    public static void dismissw() {
        if (changePhoneDialog != null) {
            changePhoneDialog.dismiss();
        }
        changePhoneDialog = null;
    }

    public ChangePhoneDialog(Activity activity, OnFragmentInteractionListener listener) {
        LinearLayout root = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.dialog_change_phone, null);
        // The presenter is given this view, so its results come back to the callbacks below.
        setPresenter(new ChangePhonePresenter(this, RepositoryFactory.getLoginUserRepository()));
        this.listener = listener;
        etOldPhone = root.findViewById(R.id.dialog_change_phone_et_old);
        etPhone = root.findViewById(R.id.dialog_change_phone_et_phone);
        etVerify = root.findViewById(R.id.dialog_change_phone_et_verify);
        tvGetVerify = root.findViewById(R.id.dialog_change_phone_tv_get_verify);
        // Only the new number is checked here, because the code is requested for that number.
        tvGetVerify.setOnClickListener(v -> {
            String phone = etPhone.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showShort("请输入新手机号");
                return;
            }
            changePhonePresenter.getVerify(phone);
        });
        root.findViewById(R.id.dialog_change_phone_tv_cancel).setOnClickListener(v -> dismiss());
        root.findViewById(R.id.dialog_change_phone_tv_sure).setOnClickListener(v -> {
            String oldPhone = etOldPhone.getText().toString().trim();
            String phone = etPhone.getText().toString().trim();
            String code = etVerify.getText().toString().trim();
            // The three fields are checked in order (old, new, code), and the toast is for the
            // first one that is empty.
            if (TextUtils.isEmpty(oldPhone)) {
                ToastUtils.showShort("请输入原手机号");
                return;
            }
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showShort("请输入新手机号");
                return;
            }
            if (TextUtils.isEmpty(code)) {
                ToastUtils.showShort("请输入验证码");
                return;
            }
            // The dialog stays open here; it closes only in userChangeSuccess, so a failed change
            // keeps the input.
            changePhonePresenter.userChangePhone(oldPhone, phone, code);
        });
        dialog = new Dialog(activity, R.style.MyDialogStyle);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout(activity.getResources().getDisplayMetrics().widthPixels * 4 / 5, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }

    /**
     * Runs a CountDownTV on the get-code view with the given time, a step of 1 and the label to
     * show afterwards. The background switches to one drawable while counting and back to the
     * other in finish.
     */
    private void timeCount(int time) {
        CountDownTV countDownTV = new CountDownTV(tvGetVerify, "获取验证码", time, 1);
        countDownTV.setOnFinishListener(new CountDownTV.OnFinishListener() {
            @Override
            public void finish() {
                tvGetVerify.setBackgroundResource(R.drawable.bg_sat_pink_8_corners);
            }

            @Override
            public void onCountDown() {

            }
        });
        // The counting background is set before start, so it shows from the first tick.
        tvGetVerify.setBackgroundResource(R.drawable.bg_pi_pink_8_corners);
        countDownTV.start();
        // Setting a dismiss listener replaces any earlier one, so only the latest countdown is
        // cancelled when the dialog closes.
        dialog.setOnDismissListener(d -> countDownTV.cancel());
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

    @Override
    public void userChangeSuccess() {
        // The listener is told before the dialog closes.
        ToastUtils.showShort("更换成功");
        Bundle bundle = new Bundle();
        bundle.putString("type", "userChangeSuccess");
        listener.onFragmentInteraction(bundle);
        dismiss();
    }

    @Override
    public void userChangeError(String error) {
        ToastUtils.showShort(error);
    }

    @Override
    public void getVerifySuccess() {
        // Called once a code has been sent; getVerifySuccess starts the countdown with 60.
        timeCount(60);
    }

    @Override
    public void getVerifyError(String error) {
        ToastUtils.showShort(error);
    }

    @Override
    public void setPresenter(Object presenter) {
        // A presenter that is not a LoginContract.ChangePhonePresenter makes this cast throw
        // ClassCastException.
        this.changePhonePresenter = (LoginContract.ChangePhonePresenter) presenter;
    }
}
