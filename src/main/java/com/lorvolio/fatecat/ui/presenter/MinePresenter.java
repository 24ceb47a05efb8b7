/*
 * Connects the Mine view to LoginUserRepository. Each public method starts one repository request
 * and gives it an anonymous callback. On success the callback passes the result object straight to
 * a matching show method on the view. On failure it logs the throwable, error code and message
 * through ExceptionUtils and hands only the message to the view. The presenter keeps no state
 * beyond the two constructor references, and nothing loads until the view calls a method.
 */
package com.lorvolio.fatecat.ui.presenter;

import com.lorvolio.fatecat.data.entity.AppInfo;
import com.lorvolio.fatecat.data.entity.AppSetting;
import com.lorvolio.fatecat.data.entity.LoginUser;
import com.lorvolio.fatecat.data.entity.UserIndex;
import com.lorvolio.fatecat.data.login.LoginUserRepository;
import com.lorvolio.fatecat.ui.contract.MineContract;
import com.lorvolio.fatecat.utils.ExceptionUtils;

import mlnx.com.fangutils.http.callback.Callback;

public class MinePresenter implements MineContract.MinePresenter {

    /**
     * Both references are set once in the constructor and never reassigned. Every callback reaches
     * the view through this field, so it has to be non-null before any request starts, or the
     * callback fails when it tries to report.
     */
    private MineContract.MineView view;
    private LoginUserRepository loginUserRepository;

    public MinePresenter(MineContract.MineView view, LoginUserRepository loginUserRepository) {
        this.view = view;
        this.loginUserRepository = loginUserRepository;
    }

    @Override
    public void userIndex() {
        loginUserRepository.userIndex(new Callback.CommonCallback<UserIndex>() {
            @Override
            public void onSuccess(UserIndex result) {
                view.showUserIndex(result);
            }

            @Override
            public void onError(Throwable ex, String errorCode, String message) {
                // The throwable and error code are only logged; the view gets nothing but the
                // message string, so it cannot branch on the error code.
                ExceptionUtils.printException(ex,errorCode,message);
                view.getUserIndexError(message);
            }
        });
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
                ExceptionUtils.printException(ex,errorCode,message);
                view.getLoginUserError(message);
            }
        });
    }

    /**
     * Refreshing ends in the same showLoginUser and getLoginUserError calls as getLoginUser, so
     * the view cannot tell from the callback which request produced the user. RechargePresenter
     * sends a refresh to a separate show method instead.
     */
    @Override
    public void refreshLoginUser() {
        loginUserRepository.refreshLoginUser(new Callback.CommonCallback<LoginUser>() {
            @Override
            public void onSuccess(LoginUser result) {
                view.showLoginUser(result);
            }

            @Override
            public void onError(Throwable ex, String errorCode, String message) {
                ExceptionUtils.printException(ex,errorCode,message);
                view.getLoginUserError(message);
            }
        });
    }

    @Override
    public void getAppSetting() {
        loginUserRepository.getAppSetting(new Callback.CommonCallback<AppSetting>() {
            @Override
            public void onSuccess(AppSetting result) {
                view.showAppSetting(result);
            }

            @Override
            public void onError(Throwable ex, String errorCode, String message) {
                ExceptionUtils.printException(ex,errorCode,message);
                view.getAppSettingError(message);
            }
        });
    }
    /**
     * Exposed as getAppInfo, but the title goes unchanged to the repository's getAPPInfoByTitle
     * and the AppInfo result goes to showAppInfo.
     */
    @Override
    public void getAppInfo(String title) {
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

    /**
     * Does nothing; every request waits for an explicit call from the view.
     */
    @Override
    public void start() {
    }
}
