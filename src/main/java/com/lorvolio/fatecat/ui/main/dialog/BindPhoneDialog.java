/*
 * Shows a plain Dialog, not a fragment, for binding a phone number, and acts as the view side of a
 * presenter contract. The static show() keeps at most one instance alive. The constructor inflates
 * and binds the layout, creates a BindPhonePresenter over the login repository, and shows the
 * window at once. Button clicks check the trimmed inputs and forward them to the presenter, whose
 * callbacks come back here. A sent code starts a 60-second countdown on the get-code button, and a
 * successful bind notifies the listener and closes the dialog.
 */
package com.lorvolio.fatecat.ui.main.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.RepositoryFactory;
import com.lorvolio.fatecat.ui.contract.LoginContract;
import com.lorvolio.fatecat.ui.main.view.CountDownTV;
import com.lorvolio.fatecat.ui.presenter.BindPhonePresenter;

import mlnx.com.fangutils.Utils.ToastUtil;
import mlnx.com.fangutils.base.OnFragmentInteractionListener;

public class BindPhoneDialog implements LoginContract.BindPhoneUserView {

    /**
     * The instance managed by show() and dismissw(); null when none has been shown or after
     * dismissw().
     */
    private static BindPhoneDialog bindPhoneDialog;

    /**
     * 手机号码
     */
    @BindView(R.id.dialog_bind_phone_et_phone)
    EditText dialogBindPhoneEtPhone;
    /**
     * 验证码
     */
    @BindView(R.id.dialog_bind_phone_et_verify)
    EditText dialogBindPhoneEtVerify;
    /**
     * 获取验证码
     */
    @BindView(R.id.dialog_bind_phone_tv_get_verify)
    TextView dialogBindPhoneTvGetVerify;
    /**
     * 取消
     */
    @BindView(R.id.dialog_bind_phone_tv_cancel)
    TextView dialogBindPhoneTvCancel;
    /**
     * 确定
     */
    @BindView(R.id.dialog_bind_phone_tv_sure)
    TextView dialogBindPhoneTvSure;
    private Dialog dialog;
    private OnFragmentInteractionListener listener;

    private LoginContract.BindPhonePresenter verifyPresenter;
    /**
     * Any open instance is dismissed first, so a second call replaces the dialog instead of
     * stacking another.
     */
    public static void show(Activity activity, OnFragmentInteractionListener listener) {
        dismissw();
        bindPhoneDialog = new BindPhoneDialog(activity, listener);
        bindPhoneDialog.show();
    }

    public static void dismissw() {
        if (bindPhoneDialog != null) {
            bindPhoneDialog.dismiss();
        }
        bindPhoneDialog = null;
    }

    /**
     * Views are bound before the presenter is created and given this object. The window is sized
     * to full width and content height only after it has been shown.
     */
    public BindPhoneDialog(Activity context, OnFragmentInteractionListener listener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.dialog_bind_phone, null);
        ButterKnife.bind(this, root);
        setPresenter(new BindPhonePresenter(this, RepositoryFactory.getLoginUserRepository()));
        this.listener = listener;

        dialog = new Dialog(context, R.style.MyDialogStyle);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    /**
     * Runs a countdown of the given length on the get-code button and switches its background
     * while counting; the finish callback sets the other background back.
     */
    private void timeCount(int time) {
        CountDownTV countDownTV = new CountDownTV(dialogBindPhoneTvGetVerify, "获取验证码", time, 1);
        countDownTV.setOnFinishListener(new CountDownTV.OnFinishListener() {
            @Override
            public void finish() {
                dialogBindPhoneTvGetVerify.setBackgroundResource(R.drawable.bg_sat_pink_8_corners);
            }

            @Override
            public void onCountDown() {

            }
        });
        dialogBindPhoneTvGetVerify.setBackgroundResource(R.drawable.bg_pi_pink_8_corners);
        countDownTV.start();
        // Each call replaces the dismiss listener, so closing the dialog cancels the latest
        // countdown and stops it from updating the button afterwards.
        dialog.setOnDismissListener(d -> countDownTV.cancel());
    }


    public void dismiss() {
        dialog.dismiss();
    }

    public void show() {
        dialog.show();
    }

    /**
     * Tells the owner through a Bundle whose type key is userBindSuccess, then closes; the
     * listener passed to the constructor must be non-null.
     */
    @Override
    public void userBindSuccess() {
        ToastUtil.showMessage("绑定成功");
        Bundle bundle = new Bundle();
        bundle.putString("type", "userBindSuccess");
        listener.onFragmentInteraction(bundle);
        dismiss();
    }

    @Override
    public void userBindError(String e) {
        ToastUtil.showMessage(e);
    }

    @Override
    public void getVerifySuccess() {
        timeCount(60);
    }

    @Override
    public void getVerifyError(String e) {
        ToastUtil.showMessage(e);
    }

    /**
     * The argument must be a LoginContract.BindPhonePresenter, otherwise the cast throws
     * ClassCastException.
     */
    @Override
    public void setPresenter(Object presenter) {
        this.verifyPresenter=(LoginContract.BindPhonePresenter) presenter;
    }

    @OnClick({R.id.dialog_bind_phone_tv_get_verify, R.id.dialog_bind_phone_tv_cancel, R.id.dialog_bind_phone_tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_bind_phone_tv_get_verify:
                // Trimming makes a number of only spaces count as empty; returning here has the
                // same effect as break.
                if (TextUtils.isEmpty(dialogBindPhoneEtPhone.getText().toString().trim())) {
                    ToastUtil.showMessage("请输入手机号");
                    return;
                }

                verifyPresenter.getVerify(dialogBindPhoneEtPhone.getText().toString().trim());
                break;
            case R.id.dialog_bind_phone_tv_cancel:
                dismiss();
                break;
            case R.id.dialog_bind_phone_tv_sure:
                if (TextUtils.isEmpty(dialogBindPhoneEtPhone.getText().toString().trim())) {
                    ToastUtil.showMessage("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(dialogBindPhoneEtVerify.getText().toString().trim())) {
                    ToastUtil.showMessage("请输入验证码");
                    return;
                }

                // Reached only when both trimmed fields are non-empty; the presenter answers
                // through userBindSuccess or userBindError.
                verifyPresenter.userBind(dialogBindPhoneEtPhone.getText().toString().trim(), dialogBindPhoneEtVerify.getText().toString().trim());


                break;


            default:
                break;
        }
    }
}
