/*
 * Drives phone binding: it requests a verification code for a phone number, then binds that number
 * using the code. Both steps go through the login repository. Each reports success, or the error
 * message, back to the view through its own pair of view methods. The two requests share no state
 * here, so nothing in this class makes userBind wait for getVerify.
 */
package com.lorvolio.fatecat.ui.presenter;

import com.lorvolio.fatecat.data.login.LoginUserRepository;
import com.lorvolio.fatecat.ui.contract.LoginContract;
import com.lorvolio.fatecat.utils.ExceptionUtils;

import mlnx.com.fangutils.http.callback.Callback;

public class BindPhonePresenter implements LoginContract.BindPhonePresenter {

    private LoginContract.BindPhoneUserView view;

    private LoginUserRepository loginUserRepository;

    public BindPhonePresenter(LoginContract.BindPhoneUserView view, LoginUserRepository loginUserRepository) {
        this.view = view;
        this.loginUserRepository = loginUserRepository;
    }

    @Override
    public void start() {

    }

    @Override
    public void getVerify(String phone) {
        loginUserRepository.getVerify(phone, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String response) {
                // The response string is ignored; only the fact of success reaches the view.
                view.getVerifySuccess();
            }

            @Override
            public void onError(Throwable ex, String errorCode, String errorMsg) {
                ExceptionUtils.printException(ex, errorCode, errorMsg);
                view.getVerifyError(errorMsg);
            }
        });
    }

    @Override
    public void userBind(String phone, String verifycode) {
        // The phone and code are passed to the repository's userBindPhone in the order received.
        loginUserRepository.userBindPhone(phone, verifycode, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String response) {
                view.userBindSuccess();
            }

            @Override
            public void onError(Throwable ex, String errorCode, String errorMsg) {
                ExceptionUtils.printException(ex, errorCode, errorMsg);
                view.userBindError(errorMsg);
            }
        });

    }
}
