/*
 * Drives a phone change: it asks for a verification code, then submits the change with that code.
 * Each request goes through the login repository and ends in one success call or one error call on
 * the view, with errors logged first. No state is kept between the two requests.
 */
package com.lorvolio.fatecat.ui.presenter;

import com.lorvolio.fatecat.data.login.LoginUserRepository;
import com.lorvolio.fatecat.ui.contract.LoginContract;
import com.lorvolio.fatecat.utils.ExceptionUtils;

import mlnx.com.fangutils.http.callback.Callback;

public class ChangePhonePresenter implements LoginContract.ChangePhonePresenter {

    private LoginContract.ChangePhoneUserView view;

    private LoginUserRepository loginUserRepository;

    public ChangePhonePresenter(LoginContract.ChangePhoneUserView view, LoginUserRepository loginUserRepository) {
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
                // The response body is not used; the view only learns that the request succeeded.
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
    public void userChangePhone(String phone, String tel, String verifycode) {
        // The three arguments go to the repository in the order they arrive: phone, then tel, then
        // verifycode.
        loginUserRepository.userChangePhone(phone, tel, verifycode, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String response) {
                view.userChangeSuccess();
            }

            @Override
            public void onError(Throwable ex, String errorCode, String errorMsg) {
                ExceptionUtils.printException(ex, errorCode, errorMsg);
                view.userChangeError(errorMsg);
            }
        });

    }
}
