/*
 * Drives the recharge screen by forwarding view requests to LoginUserRepository. getRechargeVip
 * loads a Recharge object and userRechargeSub submits a purchase that returns an OderSn. The four
 * payment methods each take an order serial string and fetch an AliSign, a WxPayBean or an H5
 * string for the view to act on. Successes reach a view show method. Failures are logged with
 * ExceptionUtils, and only the message reaches the view. userAliPayError is the exception: it
 * reports to the server and never touches the view.
 */
package com.lorvolio.fatecat.ui.presenter;

import com.lorvolio.fatecat.data.entity.AliSign;
import com.lorvolio.fatecat.data.entity.AppInfo;
import com.lorvolio.fatecat.data.entity.LoginUser;
import com.lorvolio.fatecat.data.entity.OderSn;
import com.lorvolio.fatecat.data.entity.Recharge;
import com.lorvolio.fatecat.data.entity.WxPayBean;
import com.lorvolio.fatecat.data.login.LoginUserRepository;
import com.lorvolio.fatecat.ui.contract.RechargeContract;
import com.lorvolio.fatecat.utils.ExceptionUtils;

import mlnx.com.fangutils.http.callback.Callback;

public class RechargePresenter implements RechargeContract.RechargePresenter {

    private RechargeContract.RechargeView view;
    private LoginUserRepository loginUserRepository;

    public RechargePresenter(RechargeContract.RechargeView  view, LoginUserRepository loginUserRepository) {
        this.view = view;
        this.loginUserRepository = loginUserRepository;
    }

    @Override
    public void getRechargeVip() {
        loginUserRepository.userRecharge(new Callback.CommonCallback<Recharge>() {
            @Override
            public void onSuccess(Recharge result) {
                view.showRechargeVip(result);
            }

            @Override
            public void onError(Throwable ex, String errorCode, String message) {
                ExceptionUtils.printException(ex,errorCode,message);
                // The failure message goes to the view method named getRechargeVip, which serves
                // as the error sink for this request rather than a loader.
                view.getRechargeVip(message);
            }
        });
    }

    /**
     * All six arguments go through unchanged and in the same order. No range or null check is done
     * here, so checking price, account, diamond, priceId, payType or code is left to the caller or
     * the repository. The OderSn result goes to rechargeSubSuccess.
     */
    @Override
    public void userRechargeSub(int price, int account, int diamond, int priceId, int payType, String code) {
        loginUserRepository.userRechargeSub(price, account, diamond, priceId, payType, code, new Callback.CommonCallback<OderSn>() {
            @Override
            public void onSuccess(OderSn result) {
                view.rechargeSubSuccess(result);
            }

            @Override
            public void onError(Throwable ex, String errorCode, String message) {
                ExceptionUtils.printException(ex,errorCode,message);
                view.rechargeSubError(message);
            }
        });
    }
    /**
     * The Ali path with a signed result: the AliSign goes to showAliPay. This method and
     * userAliPayH5 both report failure to getAliError, so the view gets the same error call
     * whichever Ali path failed.
     */
    @Override
    public void userAliPayment(String orderSN) {
        loginUserRepository.userAliPayment(orderSN, new Callback.CommonCallback<AliSign>() {
            @Override
            public void onSuccess(AliSign result) {
                view.showAliPay(result);
            }

            @Override
            public void onError(Throwable ex, String errorCode, String message) {
                ExceptionUtils.printException(ex,errorCode,message);
                view.getAliError(message);
            }
        });
    }

    /**
     * H5 variant: the repository's String result is handed to showAliPayH5 as is, without parsing
     * or checks here.
     */
    @Override
    public void userAliPayH5(String orderSN) {
        loginUserRepository.userAliPayH5(orderSN, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                view.showAliPayH5(result);
            }

            @Override
            public void onError(Throwable ex, String errorCode, String message) {
                ExceptionUtils.printException(ex,errorCode,message);
                view.getAliError(message);
            }
        });
    }

    /**
     * The WX counterpart of userAliPayment, giving a WxPayBean to showWxPay. It shares
     * getWxPayError with userWXPayH5, so the two WX paths cannot be told apart from the error
     * callback alone.
     */
    @Override
    public void userWXPayment(String orderSN) {
        loginUserRepository.userWXPayment(orderSN, new Callback.CommonCallback<WxPayBean>() {
            @Override
            public void onSuccess(WxPayBean result) {
                view.showWxPay(result);
            }

            @Override
            public void onError(Throwable ex, String errorCode, String message) {
                ExceptionUtils.printException(ex,errorCode,message);
                view.getWxPayError(message);
            }
        });
    }
    @Override
    public void userWXPayH5(String orderSN) {
        // The String result is passed to showWxPayH5 unchanged, just as the Ali H5 path does.
        loginUserRepository.userWXPayH5(orderSN, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                view.showWxPayH5(result);
            }

            @Override
            public void onError(Throwable ex, String errorCode, String message) {
                ExceptionUtils.printException(ex,errorCode,message);
                view.getWxPayError(message);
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
     * Sends the same kind of request as getLoginUser, but success goes to showRefreshLoginUser, so
     * the view can handle a refresh apart from the first load. Errors still share
     * getLoginUserError.
     */
    @Override
    public void refreshLoginUser() {
        loginUserRepository.refreshLoginUser(new Callback.CommonCallback<LoginUser>() {
            @Override
            public void onSuccess(LoginUser result) {
                view.showRefreshLoginUser(result);
            }

            @Override
            public void onError(Throwable ex, String errorCode, String message) {
                ExceptionUtils.printException(ex,errorCode,message);
                view.getLoginUserError(message);
            }
        });
    }

    @Override
    public void getAPPInfoByTitle(String title) {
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
     * Sends the order serial and an error text to the repository. Neither callback branch touches
     * the view: success ignores the returned string and failure is only logged. The screen
     * therefore gets no feedback from this call, whatever happens.
     */
    @Override
    public void userAliPayError(String orderSN,String  error) {
        loginUserRepository.userAliPayError(orderSN, error,new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onError(Throwable ex, String errorCode, String message) {
                ExceptionUtils.printException(ex,errorCode,message);
            }
        });
    }
    /**
     * No work on start; every request here waits for the view to call it.
     */
    @Override
    public void start() {

    }
}
