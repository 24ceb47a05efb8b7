/*
 * Submits one refund request with its type, id, description, content and amount, then tells the
 * refund view whether it succeeded, logging any failure through ExceptionUtils first.
 */
package com.lorvolio.fatecat.ui.presenter;

import com.lorvolio.fatecat.data.login.LoginUserRepository;
import com.lorvolio.fatecat.ui.contract.MineContract;
import com.lorvolio.fatecat.utils.ExceptionUtils;

import mlnx.com.fangutils.http.callback.Callback;

public class UserRefundPresenter implements MineContract.UserRefundPresenter {
    private MineContract.UserRefundView view;
    private LoginUserRepository loginUserRepository;


    public UserRefundPresenter(MineContract.UserRefundView view, LoginUserRepository loginUserRepository) {
        this.view = view;
        this.loginUserRepository = loginUserRepository;
    }

    @Override
    public void start() {

    }

    @Override
    public void userRefund(String type, String id, String des, String content, String money) {
        // All five values, money included, stay strings and are passed unchanged; this presenter
        // does no parsing or range check of the amount.
        loginUserRepository.userRefund(type, id, des, content, money, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The response string is dropped; the view only learns that the request succeeded.
                view.userRefundSuccess();
            }

            @Override
            public void onError(Throwable ex, String code, String msg) {
                ExceptionUtils.printException(ex, code, msg);
                view.userRefundError(msg);
            }
        });
    }
}
