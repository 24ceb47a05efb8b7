/*
 * Loads one page of recharge records from LoginUserRepository and hands the RechargeList to the
 * view. On failure it logs and sends the message to getRechargeError.
 */
package com.lorvolio.fatecat.ui.presenter;

import com.lorvolio.fatecat.data.entity.RechargeList;
import com.lorvolio.fatecat.data.login.LoginUserRepository;
import com.lorvolio.fatecat.ui.contract.RechargeContract;
import com.lorvolio.fatecat.utils.ExceptionUtils;

import mlnx.com.fangutils.http.callback.Callback;

public class RechargeRecordPresenter implements RechargeContract.RechargeRecordPresenter {

    private RechargeContract.RechargeRecordView view;
    private LoginUserRepository loginUserRepository;

    public RechargeRecordPresenter(RechargeContract.RechargeRecordView  view, LoginUserRepository loginUserRepository) {
        this.view = view;
        this.loginUserRepository = loginUserRepository;
    }

    @Override
    public void getRecord(int page) {
        // The page size is fixed at 10 here and the page number goes through as given, so page 3
        // asks the repository for ten records on that page. Any paging on the view side has to
        // assume the same size.
        loginUserRepository.userRechargeList(page, 10, new Callback.CommonCallback<RechargeList>() {
            @Override
            public void onSuccess(RechargeList result) {
                view.showRecord(result);
            }

            @Override
            public void onError(Throwable ex, String errorCode, String message) {
                ExceptionUtils.printException(ex,errorCode,message);
                view.getRechargeError(message);
            }
        });
    }

    @Override
    public void start() {

    }
}
