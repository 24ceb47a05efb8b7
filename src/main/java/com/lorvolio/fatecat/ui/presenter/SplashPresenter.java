/*
 * Serves the SplashView with three independent requests through LoginUserRepository: loading the
 * logged-in user, fetching app info by title, and reporting a first start. Results go to matching
 * view show methods. Failures are logged via ExceptionUtils, and only their message is passed on.
 * The presenter keeps no state and does not order these calls; any sequence is up to the view.
 */
package com.lorvolio.fatecat.ui.presenter;

import com.lorvolio.fatecat.data.entity.AppInfo;
import com.lorvolio.fatecat.data.entity.LoginUser;
import com.lorvolio.fatecat.data.login.LoginUserRepository;
import com.lorvolio.fatecat.ui.contract.LoginContract;
import com.lorvolio.fatecat.utils.ExceptionUtils;

import mlnx.com.fangutils.http.callback.Callback;

public class SplashPresenter implements LoginContract.SplashPresenter {

    private LoginContract.SplashView view;
    private LoginUserRepository loginUserRepository;

    /**
     * The parameter is named loginView but holds the SplashView, stored in the view field used by
     * every callback below.
     */
    public SplashPresenter(LoginContract.SplashView loginView, LoginUserRepository loginUserRepository) {
        this.view = loginView;
        this.loginUserRepository = loginUserRepository;
    }

    @Override
    public void getLoginUser() {
        loginUserRepository.getLoginUser(new Callback.CommonCallback<LoginUser>() {
            @Override
            public void onSuccess(LoginUser result) {
                view.showLoginUser(result);
            }

            @Override
            public void onError(Throwable ex, String errorCode, String message) {
                ExceptionUtils.printException(ex, errorCode, message);
                view.getLoginUserError(message);
            }
        });
    }

    @Override
    public void getAPPInfoByTitle(String title) {
        // The title goes unchanged to the repository, and the resulting AppInfo goes to
        // showAppInfo.
        loginUserRepository.getAPPInfoByTitle(title, new Callback.CommonCallback<AppInfo>() {
            @Override
            public void onSuccess(AppInfo result) {
                view.showAppInfo(result);
            }

            @Override
            public void onError(Throwable ex, String errorCode, String message) {
                ExceptionUtils.printException(ex,errorCode,message);
                view.getAppInfoError(message);
            }
        });
    }

    @Override
    public void userFirstStart() {
        // The result string is ignored and success carries no data. On failure, the view method
        // named userFirstStartSuccessError receives the message.
        loginUserRepository.userFirstStart(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                view.userFirstStartSuccess();
            }

            @Override
            public void onError(Throwable ex, String errorCode, String message) {
                ExceptionUtils.printException(ex,errorCode,message);
                view.userFirstStartSuccessError(message);
            }
        });
    }

    /**
     * Empty; none of the splash requests start on their own.
     */
    @Override
    public void start() {
    }
}
