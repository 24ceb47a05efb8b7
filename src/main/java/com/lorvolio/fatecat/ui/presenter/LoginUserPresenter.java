/*
 * Runs login by phone and code: it requests a verification code, then logs in with the phone and
 * the code. On a successful login the returned UserInfo is stored in the application instance
 * before the view is told. Every failure is logged and passed to the view as its message.
 */
package com.lorvolio.fatecat.ui.presenter;

import com.lorvolio.fatecat.app.AiShareApplication;
import com.lorvolio.fatecat.data.entity.UserInfo;
import com.lorvolio.fatecat.data.login.LoginUserRepository;
import com.lorvolio.fatecat.ui.contract.LoginContract;
import com.lorvolio.fatecat.utils.ExceptionUtils;

import mlnx.com.fangutils.http.callback.Callback;

public class LoginUserPresenter implements LoginContract.LoginUserPresenter {

    private LoginContract.LoginUserView view;

    private LoginUserRepository loginUserRepository;

    public LoginUserPresenter(LoginContract.LoginUserView view, LoginUserRepository loginUserRepository) {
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
                // The code itself is not returned to the view; the response string is discarded.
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
    public void userLogin(String phone, String verifycode) {
        // The phone and code go to the repository in the order received.
        loginUserRepository.userLogin(phone, verifycode, new Callback.CommonCallback<UserInfo>() {

            @Override
            public void onSuccess(UserInfo response) {
                // Saving comes before userLoginSuccess, so whatever the view does on success can
                // already read the stored user info.
                AiShareApplication.getAiShareAppInstance().saveUsrInfo(response);
                view.userLoginSuccess();
            }

            @Override
            public void onError(Throwable ex, String errorCode, String errorMsg) {
                ExceptionUtils.printException(ex, errorCode, errorMsg);
                view.userLoginError(errorMsg);
            }
        });
    }
}
