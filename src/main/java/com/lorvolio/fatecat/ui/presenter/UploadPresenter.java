/*
 * Backs the upload screen: it loads the upload index and app settings, sends files, video and
 * cover images, submits a work, and deletes an item, all through the login repository. Each
 * request builds its own callback that routes success and failure to a matching pair of view
 * methods, logging failures with ExceptionUtils first. The three upload methods share one
 * repository call and differ only in which view methods they notify, so the view learns the kind
 * of upload from the callback it receives. userUploadWork sends a fileIds string with the title,
 * intro and two ids and uploads no files itself.
 */
package com.lorvolio.fatecat.ui.presenter;

import com.lorvolio.fatecat.data.entity.AppSetting;
import com.lorvolio.fatecat.data.entity.UploadFile;
import com.lorvolio.fatecat.data.entity.UploadIndex;
import com.lorvolio.fatecat.data.login.LoginUserRepository;
import com.lorvolio.fatecat.ui.contract.UploadContract;
import com.lorvolio.fatecat.utils.ExceptionUtils;

import java.util.List;

import mlnx.com.fangutils.http.callback.Callback;

import okhttp3.MultipartBody;

public class UploadPresenter implements UploadContract.UploadPresenter {

    private UploadContract.UploadView view;
    private LoginUserRepository loginUserRepository;


    public UploadPresenter(UploadContract.UploadView view, LoginUserRepository loginUserRepository) {
        this.view = view;
        this.loginUserRepository = loginUserRepository;
    }

    @Override
    public void start() {

    }

    @Override
    public void userUploadIndex() {
        loginUserRepository.userUploadIndex(new Callback.CommonCallback<UploadIndex>() {
            @Override
            public void onSuccess(UploadIndex result) {
                view.showUploadIndex(result);
            }

            @Override
            public void onError(Throwable ex, String code, String msg) {
                ExceptionUtils.printException(ex, code, msg);
                view.getUploadIndexError(msg);
            }
        });
    }

    @Override
    public void uploadFiles(String type, List<MultipartBody.Part> list) {
        // The type string and parts list are passed through untouched; this presenter builds no
        // MultipartBody parts itself.
        loginUserRepository.uploadFiles(type, list, new Callback.CommonCallback<List<UploadFile>>() {
            @Override
            public void onSuccess(List<UploadFile> result) {
                view.uploadSuccess(result);
            }

            @Override
            public void onError(Throwable ex, String code, String msg) {
                ExceptionUtils.printException(ex, code, msg);
                view.uploadError(msg);
            }
        });
    }


    @Override
    public void uploadVideo(String type, List<MultipartBody.Part> list) {
        // This is the same repository call as uploadFiles; only the uploadVideoSuccess and
        // uploadVideoError callbacks set it apart, so several uploads in flight at once still
        // report to separate view methods.
        loginUserRepository.uploadFiles(type, list, new Callback.CommonCallback<List<UploadFile>>() {
            @Override
            public void onSuccess(List<UploadFile> result) {
                view.uploadVideoSuccess(result);
            }

            @Override
            public void onError(Throwable ex, String code, String msg) {
                ExceptionUtils.printException(ex, code, msg);
                view.uploadVideoError(msg);
            }
        });
    }

    @Override
    public void uploadCover(String type, List<MultipartBody.Part> list) {
        // Cover uploads also reuse uploadFiles; sending the result to uploadCoverSuccess lets the
        // view keep the cover's file list apart from the other uploads.
        loginUserRepository.uploadFiles(type, list, new Callback.CommonCallback<List<UploadFile>>() {
            @Override
            public void onSuccess(List<UploadFile> result) {
                view.uploadCoverSuccess(result);
            }

            @Override
            public void onError(Throwable ex, String code, String msg) {
                ExceptionUtils.printException(ex, code, msg);
                view.uploadCoverError(msg);
            }
        });
    }

    @Override
    public void userUploadWork(String title, String intro, String fileIds, int cateId, int typeId) {
        loginUserRepository.userUploadWork(title, intro, fileIds, cateId, typeId, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The server's result string is passed to showUpFile as it is.
                view.showUpFile(result);
            }

            @Override
            public void onError(Throwable ex, String code, String msg) {
                ExceptionUtils.printException(ex, code, msg);
                view.getUpError(msg);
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
            public void onError(Throwable ex, String code, String msg) {
                ExceptionUtils.printException(ex, code, msg);
                view.getAppSettingError(msg);
            }
        });
    }

    @Override
    public void userDel(String id) {
        // This is identical to the deletion in the upload-file presenter but reports to this
        // screen's view.
        loginUserRepository.userDel(id, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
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
