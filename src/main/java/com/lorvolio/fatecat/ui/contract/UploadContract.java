/*
 * Declares the view and presenter contracts for the upload screen. They extend the app-setting
 * pair from MineContract, so the view also receives showAppSetting and getAppSettingError.
 * uploadFiles, uploadCover and uploadVideo each take a type string with multipart parts. Each
 * answers through its own success callback with the uploaded files, or through its own error
 * callback.
 */
package com.lorvolio.fatecat.ui.contract;

import com.lorvolio.fatecat.data.entity.UploadFile;
import com.lorvolio.fatecat.data.entity.UploadIndex;

import java.util.List;

import okhttp3.MultipartBody;

public interface UploadContract {
    interface UploadView extends MineContract.AppSettingView<UploadPresenter> {
        void showUploadIndex(UploadIndex uploadIndex);

        void getUploadIndexError(String error);

        void uploadSuccess(List<UploadFile> files);

        void uploadError(String error);

        void showUpFile(String filePath);

        void uploadCoverSuccess(List<UploadFile> files);

        void uploadCoverError(String error);

        void uploadVideoSuccess(List<UploadFile> files);

        void uploadVideoError(String error);

        void getUpError(String error);

        void userDelSuccess();

        void userDelError(String error);

    }

    interface UploadPresenter extends MineContract.AppSettingPresenter {
        void userUploadIndex();

        void uploadFiles(String type, List<MultipartBody.Part> parts);

        void uploadCover(String type, List<MultipartBody.Part> parts);

        void uploadVideo(String type, List<MultipartBody.Part> parts);

        /**
         * Sends the work's fields as strings except fee and publicCcope, which are ints.
         */
        void userUploadWork(String title, String categoryId, String brief, int fee, int publicCcope);

        void userDel(String number);
    }

}
