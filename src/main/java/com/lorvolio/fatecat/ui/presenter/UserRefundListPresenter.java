/*
 * Loads the user's refund records one page at a time through the login repository and shows them
 * on the refund list view, or logs the failure and shows its message.
 */
package com.lorvolio.fatecat.ui.presenter;

import com.lorvolio.fatecat.data.entity.UserRefund;
import com.lorvolio.fatecat.data.login.LoginUserRepository;
import com.lorvolio.fatecat.ui.contract.MineContract;
import com.lorvolio.fatecat.utils.ExceptionUtils;

import mlnx.com.fangutils.http.callback.Callback;

public class UserRefundListPresenter implements MineContract.UserRefundListPresenter {
    private MineContract.UserRefundListView view;
    private LoginUserRepository loginUserRepository;


    public UserRefundListPresenter(MineContract.UserRefundListView view, LoginUserRepository loginUserRepository) {
        this.view = view;
        this.loginUserRepository = loginUserRepository;
    }

    @Override
    public void start() {

    }

    @Override
    public void userRefundList(int page) {
        // Each request pairs the caller's page with a fixed 10; the presenter keeps no page
        // counter, so the paging state lives with the caller.
        loginUserRepository.userRefundList(page, 10, new Callback.CommonCallback<UserRefund>() {
            @Override
            public void onSuccess(UserRefund result) {
                view.showRefundList(result);
            }

            @Override
            public void onError(Throwable ex, String code, String msg) {
                ExceptionUtils.printException(ex, code, msg);
                view.getRefundListError(msg);
            }
        });
    }
}
