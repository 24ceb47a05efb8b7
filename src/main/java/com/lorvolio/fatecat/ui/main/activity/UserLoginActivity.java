/*
 * Phone-number login screen. The user types a mobile number, requests a verification code, enters
 * it, and submits both to the presenter, which reports back through the callbacks below. Text
 * watchers on the two fields resize their text and refresh the login button background after every
 * edit. A successful code request starts a 60-second countdown on the request label. A successful
 * login ends the activity with RESULT_OK, and so does the close button.
 */
package com.lorvolio.fatecat.ui.main.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.RepositoryFactory;
import com.lorvolio.fatecat.ui.contract.LoginContract;
import com.lorvolio.fatecat.ui.main.view.CountDownTV;
import com.lorvolio.fatecat.ui.presenter.LoginUserPresenter;
import com.umeng.analytics.MobclickAgent;

import mlnx.com.fangutils.Utils.ToastUtil;
import mlnx.com.fangutils.base.BaseActivity;

public class UserLoginActivity extends BaseActivity implements LoginContract.LoginUserView {
    @BindView(R.id.login_user_et_mobile)
    EditText loginUserEtMobile;
    @BindView(R.id.login_user_et_verify)
    EditText loginUserEtVerify;
    @BindView(R.id.login_user_tv_verify)
    TextView loginUserTvVerify;
    @BindView(R.id.login_user_tv_login)
    TextView loginUserTvLogin;
    private LoginContract.LoginUserPresenter loginUserPresenter;
    @BindView(R.id.user_login_iv_close)
    ImageView userLoginIvClose;
    /**
     * Replaced on each successful code request and cancelled in onDestroy. It stays null until the
     * first request succeeds.
     */
    private CountDownTV countDownTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setStatusBarColor(Color.TRANSPARENT, true);
        setPresenter(new LoginUserPresenter(this, RepositoryFactory.getLoginUserRepository()));
        // FLAG_SECURE keeps the login window out of screenshots and non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public void initParam() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_user_login;
    }

    @OnTextChanged(value = R.id.login_user_et_mobile, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onAfterTextChanged(Editable editable) {
        // Whitespace-only input counts as empty here, so the field stays at 13sp until a visible
        // character is typed.
        if (!TextUtils.isEmpty(editable.toString().trim())) {
            loginUserEtMobile.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
        } else {
            loginUserEtMobile.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        }
        setBtBg();
    }


    @OnTextChanged(value = R.id.login_user_et_verify, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onAfterPTextChanged(Editable editable) {
        if (!TextUtils.isEmpty(editable.toString().trim())) {
            loginUserEtVerify.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
        } else {
            loginUserEtVerify.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        }
        setBtBg();
    }

    private void timeCount(int second) {
        // The countdown drives the verify label from the given number of seconds, stepping by 1.
        // The label is grey while it runs and turns pink again in finish.
        countDownTV = new CountDownTV(loginUserTvVerify, "获取验证码", second, 1);
        countDownTV.setOnFinishListener(new CountDownTV.OnFinishListener() {
            @Override
            public void finish() {
                loginUserTvVerify.setTextColor(ContextCompat.getColor(UserLoginActivity.this, R.color.colorDuePink));
            }

            @Override
            public void onCountDown() {

            }
        });
        loginUserTvVerify.setTextColor(ContextCompat.getColor(this, R.color.color99));
        countDownTV.start();
    }

    @Override
    public void getVerifySuccess() {
        // Sixty seconds pass before the label returns to its ready colour.
        timeCount(60);
    }

    @Override
    public void getVerifyError(String errorMessage) {
        ToastUtil.showMessage(errorMessage);
    }

    @Override
    public void userLoginSuccess() {
        // The calling activity receives RESULT_OK and this screen closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void userLoginError(String errorMessage) {
        ToastUtil.showMessage(errorMessage);
    }

    private void setBtBg() {
        // Checks untrimmed text, so a field holding only spaces still counts as filled for the
        // button background. The click handler repeats the same check before sending.
        if (loginUserEtMobile.getText().toString().isEmpty() || loginUserEtVerify.getText().toString().isEmpty()) {
            loginUserTvLogin.setBackgroundResource(R.drawable.bg_d8_24_corners);
        } else {
            loginUserTvLogin.setBackgroundResource(R.drawable.bg_za_ze_pink_25_corners);
        }
    }

    @OnClick({R.id.user_login_iv_close, R.id.login_user_tv_verify, R.id.login_user_tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_login_iv_close:
                // Closing returns the same RESULT_OK as a successful login, so the caller cannot
                // tell the two apart by result code alone.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.login_user_tv_verify:
                // An empty number sends no request and shows no message. A non-empty number is
                // sent trimmed.
                if (!loginUserEtMobile.getText().toString().isEmpty()) {
                    loginUserPresenter.getVerify(loginUserEtMobile.getText().toString().trim());
                }
                break;
            case R.id.login_user_tv_login:
                // Each empty field stops the login with its own toast before any presenter call.
                // The values that are sent are trimmed.
                if (loginUserEtMobile.getText().toString().isEmpty()) {
                    ToastUtil.showMessage("请输入手机号");
                    return;
                }
                if (loginUserEtVerify.getText().toString().isEmpty()) {
                    ToastUtil.showMessage("请输入验证码");
                    return;
                }
                loginUserPresenter.userLogin(loginUserEtMobile.getText().toString().trim(), loginUserEtVerify.getText().toString().trim());
                break;
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        // The cast throws ClassCastException if anything other than a LoginUserPresenter contract
        // object is passed.
        loginUserPresenter = (LoginContract.LoginUserPresenter) presenter;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it no longer updates the label of a destroyed activity.
        if (countDownTV != null) {
            countDownTV.cancel();
        }
        super.onDestroy();
    }
}
