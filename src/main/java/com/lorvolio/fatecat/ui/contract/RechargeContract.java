/*
 * Declares the contracts for the recharge screen and the paged recharge record list. The presenter
 * loads app info, membership options and the login user, and submits an order with
 * userRechargeSub, which answers with an OderSn. Each payment method takes an order string. It
 * either opens the WeChat or Alipay app payment or asks for an H5 page, whose url goes to
 * showWxPayH5 or showAliPayH5.
 */
package com.lorvolio.fatecat.ui.contract;

import com.lorvolio.fatecat.data.entity.AliSign;
import com.lorvolio.fatecat.data.entity.AppInfo;
import com.lorvolio.fatecat.data.entity.LoginUser;
import com.lorvolio.fatecat.data.entity.OderSn;
import com.lorvolio.fatecat.data.entity.Recharge;
import com.lorvolio.fatecat.data.entity.RechargeList;
import com.lorvolio.fatecat.data.entity.WxPayBean;
import com.lorvolio.fatecat.ui.presenter.BasePresenter;
import com.lorvolio.fatecat.ui.presenter.BaseView;

public interface RechargeContract {
    interface RechargeView extends BaseView<RechargePresenter> {

        void showAppInfo(AppInfo appInfo);

        void getAppInfoError(String error);

        void showRechargeVip(Recharge recharge);

        void showLoginUser(LoginUser loginUser);

        /**
         * Gives refreshLoginUser results their own callback apart from showLoginUser, while both
         * requests share getLoginUserError.
         */
        void showRefreshLoginUser(LoginUser loginUser);

        void getLoginUserError(String error);

        /**
         * Takes an error string and is the failure counterpart of showRechargeVip.
         */
        void getRechargeVip(String error);

        /**
         * 提交成功
         * @param oder
         */
        void rechargeSubSuccess(OderSn oder);

        /**
         * 提交失败
         * @param error
         */
        void rechargeSubError(String error);

        void showWxPay(WxPayBean wxPayBean);
        /**
        * 微信支付失败
        */
        void getWxPayError(String error);

        void showAliPay(AliSign aliSign);
        void getAliError(String error);

        /**
         * 显示微信支付方式下的支付页面
         * @param url
         */
        void showWxPayH5(String url);

        /**
         * 显示支付宝下的支付页面
         * @param url
         */
        void showAliPayH5(String url);
    }

    interface RechargePresenter extends BasePresenter {
        void getAPPInfoByTitle(String title);

        void getRechargeVip();

        /**
         * Passes every order choice in one call: orderType, vip, memberType, paymentWay and
         * couponId as ints, and promoCode as a string.
         */
        void userRechargeSub(int orderType, int vip,int memberType,int paymentWay,int couponId,String promoCode);

        void getLoginUser();

        void refreshLoginUser();

        void userWXPayment(String oderSn);

        void userAliPayment(String oderSn);

        void userAliPayH5(String oderSn);

        void userWXPayH5(String oderSn);

        /**
         * Reports a failed Alipay payment with both the order string and a payment number.
         */
        void userAliPayError(String oderSn,String payNo);

    }

    interface RechargeRecordView extends BaseView<RechargeRecordPresenter> {
        void showRecord(RechargeList rechargeList);

        void getRechargeError(String error);
    }

    interface RechargeRecordPresenter extends BasePresenter {
        void getRecord(int page);
    }
}
