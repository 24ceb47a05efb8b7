/*
 * Connects a download-service view to the login repository for download records and word details.
 * Insert and update each send one DownloadFile and report either plain success or the error
 * message. Listing has two entry points. getDownloadFile echoes a caller-supplied wordId back with
 * the result, while refreshDownloadFile uses a different repository call and echoes -1 instead.
 * Both reach the view through the same showDownloadFiles and geDownloadFileError methods. Every
 * failure is logged before the view is told.
 */
package com.lorvolio.fatecat.ui.presenter;

import com.lorvolio.fatecat.data.entity.DownloadFile;
import com.lorvolio.fatecat.data.entity.WordDetail;
import com.lorvolio.fatecat.data.login.LoginUserRepository;
import com.lorvolio.fatecat.ui.contract.MineContract;
import com.lorvolio.fatecat.utils.ExceptionUtils;

import java.util.List;

import mlnx.com.fangutils.http.callback.Callback;

public class DownLoadServicePresenter implements MineContract.DownLoadServicePresenter {

    private MineContract.DownLoadServiceView view;

    private LoginUserRepository loginUserRepository;

    public DownLoadServicePresenter(MineContract.DownLoadServiceView view, LoginUserRepository loginUserRepository) {
        this.view = view;
        this.loginUserRepository = loginUserRepository;
    }


    @Override
    public void start() {

    }

    @Override
    public void insertDownLoadFile(DownloadFile downloadFile) {
        // The repository's string reply is discarded; the view only learns that the insert
        // finished without error.
        loginUserRepository.insertDownloadFile(downloadFile, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String response) {
                view.insertSuccess();
            }

            @Override
            public void onError(Throwable ex, String errorCode, String errorMsg) {
                ExceptionUtils.printException(ex, errorCode, errorMsg);
                view.insertError(errorMsg);
            }
        });
    }

    @Override
    public void updateDownLoadFile(DownloadFile downloadFile) {
        loginUserRepository.updateDownloadFile(downloadFile, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String response) {
                view.updateSuccess();
            }

            @Override
            public void onError(Throwable ex, String errorCode, String errorMsg) {
                ExceptionUtils.printException(ex, errorCode, errorMsg);
                view.updateError(errorMsg);
            }
        });
    }

    @Override
    public void getDownloadFile(int wordId) {
        // wordId is not sent to the repository. The anonymous callback captures it, so it must be
        // effectively final, and returns it to the view so the view can match the list to its
        // request.
        loginUserRepository.getDownloadFile(new Callback.CommonCallback<List<DownloadFile>>() {
            @Override
            public void onSuccess(List<DownloadFile> response) {
                view.showDownloadFiles(response,wordId);
            }

            @Override
            public void onError(Throwable ex, String errorCode, String errorMsg) {
                ExceptionUtils.printException(ex, errorCode, errorMsg);
                view.geDownloadFileError(errorMsg,wordId);
            }
        });
    }

    @Override
    public void refreshDownloadFile() {
        loginUserRepository.refreshDownloadFile(new Callback.CommonCallback<List<DownloadFile>>() {
            @Override
            public void onSuccess(List<DownloadFile> response) {
                // -1 takes the place of a word id here, so the view's callback signature stays the
                // same for both listing paths.
                view.showDownloadFiles(response,-1);
            }

            @Override
            public void onError(Throwable ex, String errorCode, String errorMsg) {
                ExceptionUtils.printException(ex, errorCode, errorMsg);
                view.geDownloadFileError(errorMsg,-1);
            }
        });
    }

    @Override
    public void userWordDetail(String id) {
        // The id string is passed through unchanged, and the WordDetail response goes to the view
        // as received.
        loginUserRepository.userWordDetail(id, new Callback.CommonCallback<WordDetail>() {
            @Override
            public void onSuccess(WordDetail response) {
                view.showWordDetail(response);
            }

            @Override
            public void onError(Throwable ex, String errorCode, String errorMsg) {
                ExceptionUtils.printException(ex, errorCode, errorMsg);
                view.getWordDetailError(errorMsg);
            }
        });
    }
}
