/*
 * Keeps download-file records in the local greenDAO database. It reads the rows marked finished,
 * inserts or replaces a row, marks a stored row finished with a new size, and deletes one or many
 * rows. Each operation reports its outcome through the given callback while still on the caller's
 * thread. All database access goes through the DAO session held by the application instance, so
 * that session has to exist before any of these methods runs.
 */
package com.lorvolio.fatecat.data.login;

import com.lorvolio.fatecat.app.AiShareApplication;
import com.lorvolio.fatecat.data.entity.AliSign;
import com.lorvolio.fatecat.data.entity.AppInfo;
import com.lorvolio.fatecat.data.entity.AppSetting;
import com.lorvolio.fatecat.data.entity.DownloadFile;
import com.lorvolio.fatecat.data.entity.LoginUser;
import com.lorvolio.fatecat.data.entity.OderSn;
import com.lorvolio.fatecat.data.entity.Recharge;
import com.lorvolio.fatecat.data.entity.RechargeList;
import com.lorvolio.fatecat.data.entity.UploadFile;
import com.lorvolio.fatecat.data.entity.UploadIndex;
import com.lorvolio.fatecat.data.entity.UserComplain;
import com.lorvolio.fatecat.data.entity.UserDownload;
import com.lorvolio.fatecat.data.entity.UserIndex;
import com.lorvolio.fatecat.data.entity.UserInfo;
import com.lorvolio.fatecat.data.entity.UserRefund;
import com.lorvolio.fatecat.data.entity.UserUpload;
import com.lorvolio.fatecat.data.entity.UserWordCenter;
import com.lorvolio.fatecat.data.entity.WordDetail;
import com.lorvolio.fatecat.data.entity.WxPayBean;
import com.lorvolio.fatecat.database.greenDao.db.DownloadFileDao;

import java.util.List;

import mlnx.com.fangutils.http.callback.Callback;

import okhttp3.MultipartBody;

/**
 * Local half of the login data source. In the shown repository it is called only for the five
 * download-file operations, and every other method here returns without invoking its callback.
 */
public class LoginUserLocalDataSource implements LoginUserDataSource {

    @Override
    public void getLoginUser(Callback.CommonCallback<LoginUser> commonCallback) {

    }

    @Override
    public void refreshLoginUser(Callback.CommonCallback<LoginUser> commonCallback) {

    }

    @Override
    public void getAppSetting(Callback.CommonCallback<AppSetting> commonCallback) {

    }

    @Override
    public void refreshAppSetting(Callback.CommonCallback<AppSetting> commonCallback) {

    }

    @Override
    public void getVerify(String mobile, Callback.CommonCallback<String> commonCallback) {

    }

    @Override
    public void userRecharge(Callback.CommonCallback<Recharge> commonCallback) {

    }

    @Override
    public void userBindPhone(String mobile, String code, Callback.CommonCallback<String> commonCallback) {

    }

    @Override
    public void userChangePhone(String oldMobile, String mobile, String code, Callback.CommonCallback<String> commonCallback) {

    }

    @Override
    public void userLogin(String mobile, String code, Callback.CommonCallback<UserInfo> commonCallback) {

    }

    @Override
    public void userIndex(Callback.CommonCallback<UserIndex> commonCallback) {

    }

    @Override
    public void updateName(String nick, Callback.CommonCallback<String> commonCallback) {

    }

    @Override
    public void updatePic(String avatar, Callback.CommonCallback<String> commonCallback) {

    }

    @Override
    public void logout(Callback.CommonCallback<String> commonCallback) {

    }

    @Override
    public void userWorKCenter(String scene, int page, int pageSize, Callback.CommonCallback<UserWordCenter> commonCallback) {

    }

    @Override
    public void userComplainOp(String completeId, Callback.CommonCallback<UserComplain> commonCallback) {

    }

    @Override
    public void userComplain(String orderSn, String desc, String pics, Callback.CommonCallback<String> commonCallback) {

    }

    @Override
    public void userWorkLook(String productId, Callback.CommonCallback<String> commonCallback) {

    }

    @Override
    public void userWordDetail(String productId, Callback.CommonCallback<WordDetail> commonCallback) {

    }

    @Override
    public void userRechargeSub(int payment, int money, int couponId, int paymentStatus, int product, String flowerUsr, Callback.CommonCallback<OderSn> commonCallback) {

    }

    @Override
    public void userAliPayment(String orderSn, Callback.CommonCallback<AliSign> commonCallback) {

    }

    @Override
    public void userAliPayH5(String orderSn, Callback.CommonCallback<String> commonCallback) {

    }

    @Override
    public void userWXPayment(String orderSn, Callback.CommonCallback<WxPayBean> commonCallback) {

    }

    @Override
    public void userWXPayH5(String orderSn, Callback.CommonCallback<String> commonCallback) {

    }

    @Override
    public void userUpload(int page, int pageSize, Callback.CommonCallback<UserUpload> commonCallback) {

    }

    @Override
    public void userDownloadList(int page, int pageSize, Callback.CommonCallback<UserDownload> commonCallback) {

    }

    @Override
    public void userDownloadDel(int productId, Callback.CommonCallback<String> commonCallback) {

    }

    @Override
    public void userDel(String productId, Callback.CommonCallback<String> commonCallback) {

    }

    @Override
    public void userRechargeList(int page, int pageSize, Callback.CommonCallback<RechargeList> commonCallback) {

    }

    @Override
    public void getAPPInfoByTitle(String type, Callback.CommonCallback<AppInfo> commonCallback) {

    }

    @Override
    public void uploadFiles(String authCode, List<MultipartBody.Part> parts, Callback.CommonCallback<List<UploadFile>> commonCallback) {

    }

    @Override
    public void userUploadWork(String price, String content, String transmit, int same, int reward, Callback.CommonCallback<String> commonCallback) {

    }

    @Override
    public void userUploadIndex(Callback.CommonCallback<UploadIndex> commonCallback) {

    }

    @Override
    public void getDownloadFile(Callback.CommonCallback<List<DownloadFile>> commonCallback) {

    }

    /**
     * Loads every stored row whose DownStatus equals "1", the status updateDownloadFile writes.
     * When no row matches, onError is called with a null throwable and empty code and message.
     * Callers should read that error as "no finished downloads" rather than as a database failure.
     */
    @Override
    public void refreshDownloadFile(Callback.CommonCallback<List<DownloadFile>> commonCallback) {

        // The query runs synchronously on the calling thread. Any exception it throws propagates
        // to the caller, and no callback is invoked.
        List<DownloadFile> downloadFiles_success = AiShareApplication.getAiShareAppInstance().getDaoSession().getDownloadFileDao().queryBuilder()
                .where(DownloadFileDao.Properties.DownStatus.eq("1")).list();
        // Example: three matching rows go to onSuccess as a three-element list. Zero rows skip
        // onSuccess entirely and go to onError.
        if (downloadFiles_success.size()>0){
            commonCallback.onSuccess(downloadFiles_success);
        }else {
            commonCallback.onError(null,"","");
        }
    }

    /**
     * insertOrReplace overwrites a row that has the same key instead of failing, so inserting the
     * same record twice leaves a single row.
     */
    @Override
    public void insertDownloadFile(DownloadFile downloadFile, Callback.CommonCallback<String> commonCallback) {
        try{
            AiShareApplication.getAiShareAppInstance().getDaoSession().getDownloadFileDao().insertOrReplace(downloadFile);
            commonCallback.onSuccess("success");
        }catch (Exception e){
            // The caught exception is not forwarded to the callback. The error carries a null
            // throwable and empty strings, and the stack trace is only printed.
            commonCallback.onError(null,"","");
            e.printStackTrace();
        }
    }

    /**
     * Finds the stored row by the argument's fid and copies only the finished status and the file
     * size onto it. The other fields of the argument are ignored. If no row has that fid, the
     * callback gets onError with the message "error" and nothing is written.
     */
    @Override
    public void updateDownloadFile(DownloadFile downloadFile, Callback.CommonCallback<String> commonCallback) {
        // Loading by primary key returns the persisted row, so the update below keeps every stored
        // field except the two that are set.
        DownloadFile updateFile = AiShareApplication.getAiShareAppInstance().getDaoSession().load(DownloadFile.class,downloadFile.getFid());
        if (updateFile != null){
            // Status 1 is the value refreshDownloadFile filters on, so after this update the row
            // appears in the finished list.
            updateFile.setDownStatus(1);
            updateFile.setFSize(downloadFile.getFSize());
            // Writes the loaded entity, not the argument, which is why the argument's other fields
            // never reach the database.
            AiShareApplication.getAiShareAppInstance().getDaoSession().getDownloadFileDao().update(updateFile);
            commonCallback.onSuccess("success");
        }else {
            commonCallback.onError(null,"","error");
        }
    }

    /**
     * Deletes the row matching the entity's key. Any DAO exception is printed and reported as
     * onError with the message "error".
     */
    @Override
    public void deleteDownloadFile(DownloadFile downloadFile, Callback.CommonCallback<String> commonCallback) {
        try{
            AiShareApplication.getAiShareAppInstance().getDaoSession().getDownloadFileDao().delete(downloadFile);
            commonCallback.onSuccess("success");
        }catch (Exception e){
            e.printStackTrace();
            commonCallback.onError(null,"","error");
        }
    }

    @Override
    public void deleteMoreDownloadFile(List<DownloadFile> downloadFiles, Callback.CommonCallback<String> commonCallback) {
        try{
            // deleteInTx removes the whole list inside one database transaction instead of issuing
            // separate deletes.
            AiShareApplication.getAiShareAppInstance().getDaoSession().getDownloadFileDao().deleteInTx(downloadFiles);
            commonCallback.onSuccess("success");
        }catch (Exception e){
            e.printStackTrace();
            commonCallback.onError(null,"","error");
        }
    }

    @Override
    public void userRefund(String orderSn, String reason, String amount, String bank, String account, Callback.CommonCallback<String> commonCallback) {

    }

    @Override
    public void userRefundList(int page, int pageSize, Callback.CommonCallback<UserRefund> commonCallback) {

    }

    @Override
    public void userAliPayError(String orderSn, String result, Callback.CommonCallback<String> commonCallback) {

    }

    @Override
    public void userFirstStart(Callback.CommonCallback<String> commonCallback) {

    }

    @Override
    public void getSendFlowerData(Callback.CommonCallback<String> commonCallback) {

    }

    @Override
    public void postSendFlower(String productId, String flowerUsr, int flower, Callback.CommonCallback<String> commonCallback) {

    }
}
