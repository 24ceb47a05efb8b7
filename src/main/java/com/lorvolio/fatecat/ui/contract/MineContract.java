/*
 * Declares the view and presenter contracts for the account screens: profile home, downloads,
 * uploads, settings, a download service, and refund requests with their list. Each presenter
 * method asks for work, and the paired view receives either the data or an error string. MineView
 * and MinePresenter build on AppSettingView and AppSettingPresenter, so the profile screen also
 * receives showAppSetting and getAppSettingError.
 */
package com.lorvolio.fatecat.ui.contract;

import com.lorvolio.fatecat.data.entity.AppInfo;
import com.lorvolio.fatecat.data.entity.AppSetting;
import com.lorvolio.fatecat.data.entity.DownloadFile;
import com.lorvolio.fatecat.data.entity.LoginUser;
import com.lorvolio.fatecat.data.entity.UploadFile;
import com.lorvolio.fatecat.data.entity.UserIndex;
import com.lorvolio.fatecat.data.entity.UserRefund;
import com.lorvolio.fatecat.data.entity.UserUpload;
import com.lorvolio.fatecat.data.entity.WordDetail;
import com.lorvolio.fatecat.ui.presenter.BasePresenter;
import com.lorvolio.fatecat.ui.presenter.BaseView;

import java.util.List;

import okhttp3.MultipartBody;

public interface MineContract {

    interface MineView extends AppSettingView<MinePresenter> {

        void showUserIndex(UserIndex userIndex);

        void getUserIndexError(String error);

        void showLoginUser(LoginUser loginUser);

        void getLoginUserError(String error);

        void showAppInfo(AppInfo appInfo);

        void getAppInfoError(String error);
    }

    /**
     * getLoginUser and refreshLoginUser both answer through showLoginUser or getLoginUserError.
     * The view has no separate callback for a refresh.
     */
    interface MinePresenter extends AppSettingPresenter {
        void userIndex();

        void getLoginUser();

        void refreshLoginUser();

        void getAppInfo(String title);
    }

    interface AppSettingView<T extends AppSettingPresenter> extends BaseView{
        void showAppSetting(AppSetting appSetting);

        void getAppSettingError(String error);
    }

    interface AppSettingPresenter extends BasePresenter {
        void getAppSetting();
    }

    /**
     * Has no view interface in this file. subRefund takes no arguments, unlike
     * UserRefundPresenter.userRefund.
     */
    interface RefundPresenter extends BasePresenter {
        void subRefund();
    }

    interface DownloadFileView extends BaseView<DownloadFilePresenter> {
        void shoLoginUser(LoginUser loginUser);

        void getLoginUserError(String error);

        void showDownloadFiles(List<DownloadFile> files);

        void geDownloadFileError(String error);

        void delLocalError(String error);

        /**
         * delLocalSuccess passes back the single deleted file and delLocalMoreSuccess passes back
         * the list, matching delLocal and delMoreLocal. Both failures share delLocalError.
         */
        void delLocalSuccess(DownloadFile cacheFile);

        void delLocalMoreSuccess(List<DownloadFile> files);
    }

    interface DownloadFilePresenter extends BasePresenter {
        void getLoginUser();

        void refreshLoginUser();

        void getDownloadFile();

        void refreshDownloadFile();

        void delLocal(DownloadFile file);

        void delMoreLocal(List<DownloadFile> files);
    }

    interface UploadFileView extends BaseView<UploadFilePresenter> {
        void showFile(UserUpload userUpload);

        void getUploadFileError(String error);

        void userDelSuccess();

        void userDelError(String error);
    }

    interface UploadFilePresenter extends BasePresenter {
        void getUploadFile(int page);

        void userDel(String id);
    }

    interface SettingView extends BaseView<SettingPresenter> {
        void showLoginUser(LoginUser loginUser);

        void getLoginUserError(String error);

        void uploadSuccess(List<UploadFile> files);

        void uploadError(String error);

        void updatePicSuccess();

        void updatePicError(String error);

        void changeSuccess();

        void changeError(String error);

        void logoutSuccess();

        void logoutError(String error);
    }

    interface SettingPresenter extends BasePresenter {

        void getLoginUser();

        /**
         * Takes prepared multipart parts and answers with the uploaded files through
         * uploadSuccess. updatePic takes a file name string rather than a file.
         */
        void uploadFiles(List<MultipartBody.Part> files);

        void updatePic(String filename);

        void changeNickName(String nickName);

        void logout();
    }

    interface DownLoadServiceView extends BaseView<DownLoadServicePresenter>{

        /**
         * The updateStatus passed to getDownloadFile reappears on both result callbacks, so a
         * result can be matched to the request that asked for it. refreshDownloadFile takes no
         * such value.
         */
        void showDownloadFiles(List<DownloadFile> files,int updateStatus);

        void geDownloadFileError(String error,int updateStatus);

        void insertSuccess();

        void insertError(String error);

        void updateSuccess();

        void updateError(String error);

        void showWordDetail(WordDetail workDetail);

        void getWordDetailError(String error);
    }

    interface DownLoadServicePresenter extends BasePresenter{

        void refreshDownloadFile();

        void getDownloadFile(int updateStatus);

        void insertDownLoadFile(DownloadFile file);

        void updateDownLoadFile(DownloadFile file);

        void userWordDetail(String userId);
    }

    interface UserRefundView extends BaseView<UserRefundPresenter> {

        void userRefundSuccess();

        void userRefundError(String error);
    }

    interface UserRefundPresenter extends BasePresenter {
        /**
         * All five refund fields travel as strings, orderId included. Success carries no data
         * back.
         */
        void userRefund(String name, String phone, String account,String orderId,String mark);
    }

    interface UserRefundListView extends BaseView<UserRefundListPresenter> {
        void showRefundList(UserRefund refund);

        void getRefundListError(String error);
    }

    interface UserRefundListPresenter extends BasePresenter {
        /**
         * Pages by page number only. The whole UserRefund result goes to showRefundList.
         */
        void userRefundList(int page);
    }

}
