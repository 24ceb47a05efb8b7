/*
 * Handles settings actions through LoginUserRepository: logout, loading the logged-in user,
 * uploading files, renaming, and setting a picture URL. Each request's callback reports success to
 * its own view method. On failure it logs through ExceptionUtils and passes on only the message.
 * Logout also calls Logout on the application instance. uploadFiles and updatePic are separate
 * requests; this presenter does not feed upload results into updatePic itself.
 */
package com.lorvolio.fatecat.ui.presenter;

import com.lorvolio.fatecat.app.AiShareApplication;
import com.lorvolio.fatecat.data.entity.LoginUser;
import com.lorvolio.fatecat.data.entity.UploadFile;
import com.lorvolio.fatecat.data.login.LoginUserRepository;
import com.lorvolio.fatecat.ui.contract.MineContract;
import com.lorvolio.fatecat.utils.ExceptionUtils;

import java.util.List;

import mlnx.com.fangutils.http.callback.Callback;

import okhttp3.MultipartBody;

public class SettingPresenter implements MineContract.SettingPresenter {

    private MineContract.SettingView view;
    private LoginUserRepository loginUserRepository;

    public SettingPresenter(MineContract.SettingView  view, LoginUserRepository loginUserRepository) {
        this.view = view;
        this.loginUserRepository = loginUserRepository;
    }

    @Override
    public void logout() {
        // The application's Logout runs in both branches, so the local logout happens even when
        // the server request fails. In the error branch it runs before the failure is logged and
        // the view is told, so logoutError arrives after the local state has already been logged
        // out.
        loginUserRepository.logout(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                AiShareApplication.getAiShareAppInstance().Logout();
                view.logoutSuccess();
            }
            @Override
            public void onError(Throwable ex, String errorCode, String message) {
                AiShareApplication.getAiShareAppInstance().Logout();
                ExceptionUtils.printException(ex,errorCode,message);
                view.logoutError(message);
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

    @Override
    public void uploadFiles(List<MultipartBody.Part> files) {
        // Every upload passes the fixed first argument "1" to the repository. The list of parts
        // goes through unchanged, and the List<UploadFile> result goes to uploadSuccess
        // unmodified.
        loginUserRepository.uploadFiles("1",files, new Callback.CommonCallback<List<UploadFile>>() {
            @Override
            public void onSuccess(List<UploadFile> result) {
                view.uploadSuccess(result);
            }

            @Override
            public void onError(Throwable ex, String errorCode, String message) {
                ExceptionUtils.printException(ex,errorCode,message);
                view.uploadError(message);
            }
        });
    }

    @Override
    public void changeNickName(String nickName) {
        // The view's changeNickName maps onto the repository's updateName. The server's reply
        // string is discarded and changeSuccess carries no data, so the view must already hold the
        // new name it sent.
        loginUserRepository.updateName(nickName, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                view.changeSuccess();
            }

            @Override
            public void onError(Throwable ex, String errorCode, String message) {
                ExceptionUtils.printException(ex,errorCode,message);
                view.changeError(message);
            }
        });
    }

    @Override
    public void updatePic(String picUrl) {
        // Sends only a URL string. The result is dropped, and updatePicSuccess takes no arguments.
        loginUserRepository.updatePic(picUrl, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                view.updatePicSuccess();
            }

            @Override
            public void onError(Throwable ex, String errorCode, String message) {
                ExceptionUtils.printException(ex,errorCode,message);
                view.updatePicError(message);
            }
        });
    }

    /**
     * Does nothing on start; each action runs only when the view calls it.
     */
    @Override
    public void start() {

    }
}
