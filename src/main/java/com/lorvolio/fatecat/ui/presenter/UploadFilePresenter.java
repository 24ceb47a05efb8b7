/*
 * Manages the user's uploaded files: it loads them in batches and deletes one by id through the
 * login repository, forwarding each result or error message to the upload-file view. Both
 * operations log failures through ExceptionUtils before notifying the view.
 */
package com.lorvolio.fatecat.ui.presenter;

import com.lorvolio.fatecat.data.entity.UserUpload;
import com.lorvolio.fatecat.data.login.LoginUserRepository;
import com.lorvolio.fatecat.ui.contract.MineContract;
import com.lorvolio.fatecat.utils.ExceptionUtils;

import mlnx.com.fangutils.http.callback.Callback;

/**
 * 描述：文件管理
 */

public class UploadFilePresenter implements MineContract.UploadFilePresenter {
    private MineContract.UploadFileView view;
    private LoginUserRepository loginUserRepository;


    public UploadFilePresenter(MineContract.UploadFileView view, LoginUserRepository loginUserRepository) {
        this.view = view;
        this.loginUserRepository = loginUserRepository;
    }

    @Override
    public void getUploadFile(int startIndex) {
        // This presenter keeps no paging position, so the caller supplies startIndex each time;
        // the fixed 10 after it is the same for every request.
        loginUserRepository.userUpload(startIndex, 10, new Callback.CommonCallback<UserUpload>() {
            @Override
            public void onSuccess(UserUpload result) {
                view.showFile(result);
            }

            @Override
            public void onError(Throwable ex, String code, String msg) {
                ExceptionUtils.printException(ex, code, msg);
                view.getUploadFileError(msg);
            }
        });
    }

    @Override
    public void start() {

    }


    @Override
    public void userDel(String id) {
        loginUserRepository.userDel(id, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // userDelSuccess takes no argument, so the response text is dropped here.
                view.userDelSuccess();
            }

            @Override
            public void onError(Throwable ex, String code, String msg) {
                ExceptionUtils.printException(ex, code, msg);
                view.userDelError(msg);
            }
        });
    }
}
