/*
 * Fetches app information for a given title and passes it to a login-contract view. The title goes
 * to the repository unchanged. The repository answers through a callback, and the presenter
 * forwards the AppInfo on success or the error message on failure.
 */
package com.lorvolio.fatecat.ui.presenter;

import com.lorvolio.fatecat.data.entity.AppInfo;
import com.lorvolio.fatecat.data.login.LoginUserRepository;
import com.lorvolio.fatecat.ui.contract.LoginContract;
import com.lorvolio.fatecat.utils.ExceptionUtils;

import mlnx.com.fangutils.http.callback.Callback;

public class AppInfoPresenter implements LoginContract.AppInfoPresenter {

    private LoginContract.AppInfoView view;

    private LoginUserRepository loginUserRepository;

    public AppInfoPresenter(LoginContract.AppInfoView view,LoginUserRepository loginUserRepository) {
        this.view = view;
        this.loginUserRepository = loginUserRepository;
    }

    @Override
    public void start() {

    }

    @Override
    public void getAPPInfoByTitle(String title) {
        loginUserRepository.getAPPInfoByTitle(title, new Callback.CommonCallback<AppInfo>() {

            @Override
            public void onSuccess(AppInfo response) {
                view.showAppInfo(response);
            }

            @Override
            public void onError(Throwable ex, String errorCode, String errorMsg) {
                ExceptionUtils.printException(ex, errorCode, errorMsg);
                // The exception and both codes are logged first; the view gets only the message
                // text.
                view.getAppInfoError(errorMsg);
            }
        });
    }
}
