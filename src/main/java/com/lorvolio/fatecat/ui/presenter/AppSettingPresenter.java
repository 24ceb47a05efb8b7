/*
 * Loads the app settings through the login repository and reports them to a mine-contract view.
 * The request takes no arguments. On success the callback passes the AppSetting object to the
 * view; on failure it logs the error and gives the view only its message.
 */
package com.lorvolio.fatecat.ui.presenter;

import com.lorvolio.fatecat.data.entity.AppSetting;
import com.lorvolio.fatecat.data.login.LoginUserRepository;
import com.lorvolio.fatecat.ui.contract.MineContract;
import com.lorvolio.fatecat.utils.ExceptionUtils;

import mlnx.com.fangutils.http.callback.Callback;

public class AppSettingPresenter implements MineContract.AppSettingPresenter {


    private MineContract.AppSettingView view;

    private LoginUserRepository loginUserRepository;

    public AppSettingPresenter(MineContract.AppSettingView view, LoginUserRepository loginUserRepository) {
        this.view = view;
        this.loginUserRepository = loginUserRepository;
    }


    /**
     * Empty, so nothing is loaded until getAppSetting is called.
     */
    @Override
    public void start() {

    }

    @Override
    public void getAppSetting() {
        loginUserRepository.getAppSetting(new Callback.CommonCallback<AppSetting>() {
            @Override
            public void onSuccess(AppSetting response) {
                // The response is passed on as received, with no checks in between.
                view.showAppSetting(response);
            }

            @Override
            public void onError(Throwable ex, String errorCode, String errorMsg) {
                ExceptionUtils.printException(ex, errorCode, errorMsg);
                view.getAppSettingError(errorMsg);
            }
        });
    }
}
