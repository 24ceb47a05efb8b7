/*
 * Manages the downloaded-files screen: it lists download records, removes them together with their
 * folders on disk, and loads the logged-in user. A deletion runs in two stages. First the
 * repository record is deleted; then, only once the repository reports success, the directory
 * named by the record's getfDir is removed recursively. Listing and user loading each have a
 * normal path and a refresh path that report to the same view methods, so the view cannot tell
 * which path produced a result.
 */
package com.lorvolio.fatecat.ui.presenter;

import com.lorvolio.fatecat.data.entity.DownloadFile;
import com.lorvolio.fatecat.data.entity.LoginUser;
import com.lorvolio.fatecat.data.login.LoginUserRepository;
import com.lorvolio.fatecat.ui.contract.MineContract;
import com.lorvolio.fatecat.utils.ExceptionUtils;

import java.io.File;
import java.util.List;

import mlnx.com.fangutils.http.callback.Callback;

public class DownloadFilePresenter implements MineContract.DownloadFilePresenter {

    private MineContract.DownloadFileView view;

    private LoginUserRepository loginUserRepository;

    public DownloadFilePresenter(MineContract.DownloadFileView view, LoginUserRepository loginUserRepository) {
        this.view = view;
        this.loginUserRepository = loginUserRepository;
    }

    @Override
    public void start() {

    }

    @Override
    public void getDownloadFile() {
        loginUserRepository.getDownloadFile(new Callback.CommonCallback<List<DownloadFile>>() {
            @Override
            public void onSuccess(List<DownloadFile> response) {
                view.showDownloadFiles(response);
            }

            @Override
            public void onError(Throwable ex, String errorCode, String errorMsg) {
                ExceptionUtils.printException(ex, errorCode, errorMsg);
                view.geDownloadFileError(errorMsg);
            }
        });
    }

    @Override
    public void refreshDownloadFile() {
        loginUserRepository.refreshDownloadFile(new Callback.CommonCallback<List<DownloadFile>>() {
            @Override
            public void onSuccess(List<DownloadFile> response) {
                // Uses the same view methods as getDownloadFile; only the repository call differs.
                view.showDownloadFiles(response);
            }

            @Override
            public void onError(Throwable ex, String errorCode, String errorMsg) {
                ExceptionUtils.printException(ex, errorCode, errorMsg);
                view.geDownloadFileError(errorMsg);
            }
        });
    }

    @Override
    public void delLocal(final DownloadFile downloadFile) {
        try {
            loginUserRepository.deleteDownloadFile(downloadFile, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String response) {
                    // Files are removed only after the record delete succeeds, so a failed
                    // repository call leaves the folder on disk untouched.
                    deleteFile(new File(downloadFile.getfDir()));
                    view.delLocalSuccess(downloadFile);
                }

                @Override
                public void onError(Throwable ex, String errorCode, String errorMsg) {
                    // Unlike the list and user calls, this path logs nothing; the message goes
                    // straight to the view.
                    view.delLocalError(errorMsg);
                }
            });
        }catch (Exception e){
            // Catches exceptions thrown while the repository call runs and reports them with the
            // fixed message "error" in place of the repository's text.
            e.printStackTrace();
            view.delLocalError("error");
        }
    }

    @Override
    public void delMoreLocal(final List<DownloadFile> downloadFiles) {
        try {
            loginUserRepository.deleteMoreDownloadFile(downloadFiles, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String response) {
                    // Each entry's folder is deleted in list order after the single batch delete
                    // succeeds. An empty list skips the loop but still reaches the view.
                    for (DownloadFile downloadFile : downloadFiles){
                        deleteFile(new File(downloadFile.getfDir()));
                    }
                    view.delLocalMoreSuccess(downloadFiles);
                }

                @Override
                public void onError(Throwable ex, String errorCode, String errorMsg) {
                    view.delLocalError(errorMsg);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
            view.delLocalError("error");
        }
    }

    /**
     * Removes a path depth first: a directory's children are deleted before the directory itself,
     * because File.delete does not remove a non-empty directory. For a/b/c.txt, c.txt goes first,
     * then b, then a. A path that does not exist is neither a directory nor existing, so nothing
     * happens to it.
     */
    private void deleteFile(File f) {
        if (f.isDirectory()) {
            File[] files = f.listFiles();
            for (int i = 0; i < files.length; i++) {
                deleteFile(files[i]);
            }
            f.delete();
        } else if (f.exists()) {
            f.delete();
        }
    }

    @Override
    public void getLoginUser() {
        loginUserRepository.getLoginUser(new Callback.CommonCallback<LoginUser>() {
            @Override
            public void onSuccess(LoginUser response) {
                view.shoLoginUser(response);
            }

            @Override
            public void onError(Throwable ex, String errorCode, String errorMsg) {
                ExceptionUtils.printException(ex, errorCode, errorMsg);
                view.getLoginUserError(errorMsg);
            }
        });
    }

    @Override
    public void refreshLoginUser() {
        loginUserRepository.refreshLoginUser(new Callback.CommonCallback<LoginUser>() {
            @Override
            public void onSuccess(LoginUser response) {
                // Differs from getLoginUser only in the repository call; both feed shoLoginUser
                // and getLoginUserError.
                view.shoLoginUser(response);
            }

            @Override
            public void onError(Throwable ex, String errorCode, String errorMsg) {
                ExceptionUtils.printException(ex, errorCode, errorMsg);
                view.getLoginUserError(errorMsg);
            }
        });
    }

}
