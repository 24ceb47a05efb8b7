/*
 * Declares the view and presenter contracts for the splash, login, phone binding and phone change
 * screens. Shared steps sit in base interfaces: SplashView and SplashPresenter inherit the
 * app-info request. The login, bind and change pairs inherit the verification-code request, so
 * each of those screens gets getVerify and its success and error callbacks besides its own action.
 */
package com.lorvolio.fatecat.ui.contract;

import com.lorvolio.fatecat.data.entity.AppInfo;
import com.lorvolio.fatecat.data.entity.LoginUser;
import com.lorvolio.fatecat.ui.presenter.BasePresenter;
import com.lorvolio.fatecat.ui.presenter.BaseView;

public interface LoginContract {

    /**
     * The type parameter names the paired presenter but is not used in the body, and BaseView is
     * extended without a type argument.
     */
    interface AppInfoView<T extends AppInfoPresenter> extends BaseView {
        void showAppInfo(AppInfo appInfo);
        void getAppInfoError(String error);
    }

    interface AppInfoPresenter extends BasePresenter {
        void getAPPInfoByTitle(String title);
    }

    interface SplashView extends AppInfoView<SplashPresenter> {
        void showLoginUser(LoginUser user);

        void getLoginUserError(String error);

        void userFirstStartSuccess();

        void userFirstStartSuccessError(String error);

    }

    interface SplashPresenter extends AppInfoPresenter {

        void getLoginUser();

        void userFirstStart();
    }

    interface VerifyView<T extends LoginContract.VerifyPresenter>  extends BaseView {
        void getVerifySuccess();

        void getVerifyError(String error);
    }

    interface VerifyPresenter extends BasePresenter {
        void getVerify(String phone);
    }

    interface LoginUserView extends VerifyView<LoginUserPresenter> {

        void userLoginSuccess();

        void userLoginError(String error);

    }

    interface LoginUserPresenter extends VerifyPresenter {

        void userLogin(String username,String code);
    }

    //登录绑定的接口
    interface BindPhoneUserView extends VerifyView<BindPhonePresenter> {

        void userBindSuccess();

        void userBindError(String error);

    }

    interface BindPhonePresenter extends VerifyPresenter {

        void userBind(String username,String code);
    }

    interface ChangePhoneUserView extends VerifyView<ChangePhonePresenter> {

        void userChangeSuccess();

        void userChangeError(String error);

    }

    interface ChangePhonePresenter extends VerifyPresenter {

        /**
         * Takes one code for the old number and one for the new number, unlike userLogin and
         * userBind, which take a single code.
         */
        void userChangePhone(String username,String oldCode,String newCode);
    }
}
