/*
 * Serves a user's detail page: it loads the user's works page by page, loads and submits
 * complaints, and loads gift data and sends gifts, each through the login repository with results
 * routed to the detail view. Only the gift-data request parses its answer itself, turning the
 * returned JSON string into a SendFlowerBean with the shared Gson instance; the other calls pass
 * typed results or messages straight on. Failures are logged through ExceptionUtils before the
 * message reaches the view.
 */
package com.lorvolio.fatecat.ui.presenter;

import com.google.gson.Gson;
import com.lorvolio.fatecat.data.entity.SendFlowerBean;
import com.lorvolio.fatecat.data.entity.UserComplain;
import com.lorvolio.fatecat.data.entity.UserWordCenter;
import com.lorvolio.fatecat.data.login.LoginUserRepository;
import com.lorvolio.fatecat.ui.contract.SquareContract;
import com.lorvolio.fatecat.utils.ExceptionUtils;

import mlnx.com.fangutils.http.callback.Callback;

public class UserDetailPresenter implements SquareContract.UserDetailPresenter {
    private SquareContract.UserDetailView view;
    private LoginUserRepository loginUserRepository;
    /**
     * One Gson instance is created in the constructor and reused for every gift-data response
     * instead of building one per call.
     */
    private Gson mGson;

    public UserDetailPresenter(SquareContract.UserDetailView view, LoginUserRepository loginUserRepository) {
        this.view = view;
        this.loginUserRepository = loginUserRepository;
        mGson = new Gson();
    }

    @Override
    public void start() {

    }

    @Override
    public void userWorKCenter(String userId, int page) {
        // The fixed 10 is sent after userId and page; for page 1 the call becomes
        // userWorKCenter(userId, 1, 10, callback).
        loginUserRepository.userWorKCenter(userId, page, 10, new Callback.CommonCallback<UserWordCenter>() {
            @Override
            public void onSuccess(UserWordCenter result) {
                view.showUserWordCenter(result);
            }

            @Override
            public void onError(Throwable ex, String code, String msg) {
                ExceptionUtils.printException(ex, code, msg);
                view.getUserWordCenterError(msg);
            }
        });
    }

    @Override
    public void userComplainOp(String userId) {
        loginUserRepository.userComplainOp(userId, new Callback.CommonCallback<UserComplain>() {
            @Override
            public void onSuccess(UserComplain result) {
                view.showUserComplain(result);
            }

            @Override
            public void onError(Throwable ex, String code, String msg) {
                ExceptionUtils.printException(ex, code, msg);
                view.getUserComplainError(msg);
            }
        });
    }

    @Override
    public void userComplain(String userId, String content, String reason) {
        loginUserRepository.userComplain(userId, content, reason, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                view.submitSuccess();
            }

            @Override
            public void onError(Throwable ex, String code, String msg) {
                ExceptionUtils.printException(ex, code, msg);
                view.submitError(msg);
            }
        });
    }

    @Override
    public void getSendFlowerData() {
        // The repository answers with raw JSON text here, unlike the typed results of the other
        // requests.
        loginUserRepository.getSendFlowerData(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Gson returns null for a null string, so the view can receive a null bean.
                // Malformed JSON makes fromJson throw JsonSyntaxException inside this callback,
                // and then no view method is called from here.
                SendFlowerBean bean = mGson.fromJson(result, SendFlowerBean.class);
                view.showSendFlowerDialog(bean);
            }

            @Override
            public void onError(Throwable ex, String code, String msg) {
                ExceptionUtils.printException(ex, code, msg);
                // This shares submitError with userComplain, so the view can't tell from the
                // callback which of the two requests failed.
                view.submitError(msg);
            }
        });
    }

    @Override
    public void postSendFlower(String userId, String giftId, int sendCount) {
        loginUserRepository.postSendFlower(userId, giftId, sendCount, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Unlike most success paths here, the server's result string is forwarded to the
                // view.
                view.sendSuccess(result);
            }

            @Override
            public void onError(Throwable ex, String code, String msg) {
                ExceptionUtils.printException(ex, code, msg);
                view.sendFailed(msg);
            }
        });
    }

}
