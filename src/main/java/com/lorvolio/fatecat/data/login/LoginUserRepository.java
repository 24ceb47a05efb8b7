/*
 * Singleton repository in front of a remote and a local login data source. Most calls go straight
 * to the remote source. The login user, the app settings and the finished-download list are cached
 * in memory, each with the time of its last successful refresh. A get method serves its cache
 * while the cache is non-empty and younger than RefreshTimeConfig.refreshAppSettingTime; otherwise
 * it calls the matching refresh method, which fetches, stamps the time, stores the result and
 * returns it. Writes that change the user zero the user timestamp, download writes empty the
 * download list, and a successful login resets all three timestamps through clearAll.
 */
package com.lorvolio.fatecat.data.login;

import com.blankj.utilcode.util.SPUtils;
import com.lorvolio.fatecat.app.AiShareApplication;
import com.lorvolio.fatecat.config.RefreshTimeConfig;
import com.lorvolio.fatecat.data.ClearAll;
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

import java.util.ArrayList;
import java.util.List;

import mlnx.com.fangutils.http.callback.Callback.CommonCallback;

import okhttp3.MultipartBody;

/**
 * Implements LoginUserDataSource so callers can use it wherever a data source is expected. It also
 * implements ClearAll so the cache ages can be reset from outside.
 */
public class LoginUserRepository implements LoginUserDataSource, ClearAll {
    /**
     * Created lazily by getInstance and never replaced afterwards.
     */
    private static LoginUserRepository instance;
    /**
     * Last user returned by a successful refreshLoginUser. It is never set back to null;
     * invalidation only zeroes refreshLoginUserTime.
     */
    private LoginUser loginUserCache;
    private AppSetting appSettingCache;
    /**
     * The three timestamps are epoch milliseconds of the last successful refresh. A value of 0
     * makes the elapsed time equal the current epoch time, so the next get refetches.
     */
    private long refreshAppSettingTime;
    private long refreshLoginUserTime;
    private long refreshDownloadFileTime;
    private LoginUserRemoteDataSource loginUserRemoteDataSource;
    private LoginUserLocalDataSource loginUserLocalDataSource;
    /**
     * The same list object is handed to callers and is refilled in place. An empty list always
     * makes getDownloadFile go back to the database.
     */
    private List<DownloadFile> mDownloadFilesCache = new ArrayList<>();

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from each building an instance. The instance still needs init before any data call.
     */
    public static LoginUserRepository getInstance() {
        if (instance == null) {
            synchronized (LoginUserRepository.class) {
                if (instance == null) {
                    instance = new LoginUserRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Must run before any other method, because every call dereferences one of these sources.
     * Calling it again swaps the sources but keeps the caches and timestamps.
     */
    public void init(LoginUserLocalDataSource loginUserLocalDataSource
            , LoginUserRemoteDataSource loginUserRemoteDataSource) {
        this.loginUserLocalDataSource = loginUserLocalDataSource;
        this.loginUserRemoteDataSource = loginUserRemoteDataSource;
    }

    /**
     * Forwarded with the caller's own callback. No cache or timestamp is touched, which also holds
     * for every other plain pass-through below.
     */
    @Override
    public void getVerify(String mobile, CommonCallback<String> commonCallback) {
        loginUserRemoteDataSource.getVerify(mobile, commonCallback);
    }

    /**
     * On success, all cache ages are reset before the result is passed on. Data cached before the
     * login is then refetched on its next get. Errors are passed through unchanged.
     */
    @Override
    public void userLogin(String mobile, String code, CommonCallback<UserInfo> commonCallback) {
        loginUserRemoteDataSource.userLogin(mobile, code, new CommonCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo result) {
                // clearAll runs before onSuccess, so any get the caller makes inside its success
                // handler already sees the reset timestamps.
                clearAll();
                commonCallback.onSuccess(result);
            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMessage) {
                commonCallback.onError(e, errorCode, errorMessage);
            }
        });
    }

    @Override
    public void userIndex(CommonCallback<UserIndex> commonCallback) {
        loginUserRemoteDataSource.userIndex(commonCallback);
    }

    /**
     * A changed nickname makes the cached user outdated. Zeroing its timestamp on success forces
     * the next getLoginUser to refetch.
     */
    @Override
    public void updateName(String nick, CommonCallback<String> commonCallback) {
        loginUserRemoteDataSource.updateName(nick, new CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                refreshLoginUserTime = 0;
                commonCallback.onSuccess(result);
            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMessage) {
                commonCallback.onError(e, errorCode, errorMessage);
            }
        });
    }

    /**
     * Same invalidation as updateName, applied after the avatar change succeeds.
     */
    @Override
    public void updatePic(String avatar, CommonCallback<String> commonCallback) {
        loginUserRemoteDataSource.updatePic(avatar, new CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                refreshLoginUserTime = 0;
                commonCallback.onSuccess(result);
            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMessage) {
                commonCallback.onError(e, errorCode, errorMessage);
            }
        });
    }

    @Override
    public void logout(CommonCallback<String> commonCallback) {
        loginUserRemoteDataSource.logout(commonCallback);
    }

    @Override
    public void userWorKCenter(String scene, int page, int pageSize, CommonCallback<UserWordCenter> commonCallback) {
        loginUserRemoteDataSource.userWorKCenter(scene, page, pageSize, commonCallback);
    }

    @Override
    public void userComplainOp(String completeId, CommonCallback<UserComplain> commonCallback) {
        loginUserRemoteDataSource.userComplainOp(completeId, commonCallback);
    }

    @Override
    public void userComplain(String orderSn, String desc, String pics, CommonCallback<String> commonCallback) {
        loginUserRemoteDataSource.userComplain(orderSn, desc, pics, commonCallback);
    }

    @Override
    public void userRecharge(CommonCallback<Recharge> commonCallback) {
        loginUserRemoteDataSource.userRecharge(commonCallback);
    }

    @Override
    public void userWorkLook(String productId, CommonCallback<String> commonCallback) {
        loginUserRemoteDataSource.userWorkLook(productId, commonCallback);
    }

    @Override
    public void userUpload(int page, int pageSize, CommonCallback<UserUpload> commonCallback) {
        loginUserRemoteDataSource.userUpload(page, pageSize, commonCallback);
    }

    @Override
    public void userDel(String productId, CommonCallback<String> commonCallback) {
        loginUserRemoteDataSource.userDel(productId, commonCallback);
    }

    /**
     * Creating a recharge order also zeroes the user timestamp, so the next getLoginUser reloads
     * the user from the remote source.
     */
    @Override
    public void userRechargeSub(int payment, int money, int couponId, int paymentStatus, int product, String flowerUsr, CommonCallback<OderSn> commonCallback) {
        loginUserRemoteDataSource.userRechargeSub(payment, money, couponId, paymentStatus, product, flowerUsr, new CommonCallback<OderSn>() {
            @Override
            public void onSuccess(OderSn result) {
                refreshLoginUserTime = 0;
                commonCallback.onSuccess(result);
            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMessage) {
                commonCallback.onError(e, errorCode, errorMessage);
            }
        });
    }

    @Override
    public void userAliPayment(String orderSn, CommonCallback<AliSign> commonCallback) {
        loginUserRemoteDataSource.userAliPayment(orderSn, commonCallback);
    }

    @Override
    public void userAliPayH5(String orderSn, CommonCallback<String> commonCallback) {
        loginUserRemoteDataSource.userAliPayH5(orderSn, commonCallback);
    }


    @Override
    public void userWXPayment(String orderSn, CommonCallback<WxPayBean> commonCallback) {
        loginUserRemoteDataSource.userWXPayment(orderSn, commonCallback);
    }

    @Override
    public void userWXPayH5(String orderSn, CommonCallback<String> commonCallback) {
        loginUserRemoteDataSource.userWXPayH5(orderSn, commonCallback);
    }

    @Override
    public void userWordDetail(String productId, CommonCallback<WordDetail> commonCallback) {
        loginUserRemoteDataSource.userWordDetail(productId, commonCallback);
    }

    @Override
    public void userDownloadList(int page, int pageSize, CommonCallback<UserDownload> commonCallback) {
        loginUserRemoteDataSource.userDownloadList(page, pageSize, commonCallback);
    }

    @Override
    public void userDownloadDel(int productId, CommonCallback<String> commonCallback) {
        loginUserRemoteDataSource.userDownloadDel(productId, commonCallback);
    }

    @Override
    public void userRechargeList(int page, int pageSize, CommonCallback<RechargeList> commonCallback) {
        loginUserRemoteDataSource.userRechargeList(page, pageSize, commonCallback);
    }

    /**
     * The user cache uses the app-setting window from RefreshTimeConfig. Example with a window of
     * W ms: a refresh at time T is served from cache at T+W-1 and refetched at T+W or later. A
     * null cache always refetches.
     */
    @Override
    public void getLoginUser(CommonCallback<LoginUser> commonCallback) {
        if (loginUserCache != null && (System.currentTimeMillis() - refreshLoginUserTime) < RefreshTimeConfig.refreshAppSettingTime) {
            // A cache hit calls onSuccess synchronously, before getLoginUser returns, whereas a
            // refetch answers whenever the remote source does.
            commonCallback.onSuccess(loginUserCache);
        } else {
            refreshLoginUser(commonCallback);
        }
    }

    /**
     * On success, stores the user's level under the "vip" key in the default SPUtils preferences,
     * hands the user to the application's saveUsrInfo, and then updates the cache. On error, the
     * old cache and timestamp are left unchanged.
     */
    @Override
    public void refreshLoginUser(CommonCallback<LoginUser> commonCallback) {
        loginUserRemoteDataSource.refreshLoginUser(new CommonCallback<LoginUser>() {
            @Override
            public void onSuccess(LoginUser result) {
                SPUtils.getInstance()
                        .put("vip",result.getLevel());
                AiShareApplication.getAiShareAppInstance().saveUsrInfo(result);
                // The timestamp and the cache are both set before the caller is notified, so a
                // getLoginUser issued from within onSuccess is served from the cache.
                refreshLoginUserTime = System.currentTimeMillis();
                loginUserCache = result;
                commonCallback.onSuccess(loginUserCache);
            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMessage) {
                commonCallback.onError(e, errorCode, errorMessage);
            }
        });
    }

    @Override
    public void userUploadWork(String price, String content, String transmit, int same, int reward, CommonCallback<String> commonCallback) {
        loginUserRemoteDataSource.userUploadWork(price, content, transmit, same, reward, commonCallback);
    }

    @Override
    public void uploadFiles(String authCode, List<MultipartBody.Part> parts, CommonCallback<List<UploadFile>> commonCallback) {
        loginUserRemoteDataSource.uploadFiles(authCode, parts, commonCallback);
    }

    @Override
    public void userUploadIndex(CommonCallback<UploadIndex> commonCallback) {
        loginUserRemoteDataSource.userUploadIndex(commonCallback);
    }

    /**
     * Same age check as getLoginUser, against refreshAppSettingTime and the same window constant.
     */
    @Override
    public void getAppSetting(CommonCallback<AppSetting> commonCallback) {
        if (appSettingCache != null && (System.currentTimeMillis() - refreshAppSettingTime) < RefreshTimeConfig.refreshAppSettingTime) {
            commonCallback.onSuccess(appSettingCache);
        } else {
            refreshAppSetting(commonCallback);
        }
    }

    /**
     * Unlike refreshLoginUser, a successful fetch here only updates the cache and its timestamp;
     * nothing is written to preferences.
     */
    @Override
    public void refreshAppSetting(CommonCallback<AppSetting> commonCallback) {
        loginUserRemoteDataSource.refreshAppSetting(new CommonCallback<AppSetting>() {
            @Override
            public void onSuccess(AppSetting result) {
                refreshAppSettingTime = System.currentTimeMillis();
                appSettingCache = result;
                commonCallback.onSuccess(appSettingCache);
            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMessage) {
                commonCallback.onError(e, errorCode, errorMessage);
            }
        });
    }

    @Override
    public void getAPPInfoByTitle(String type, CommonCallback<AppInfo> commonCallback) {
        loginUserRemoteDataSource.getAPPInfoByTitle(type, commonCallback);
    }

    /**
     * Serves the cached list only while it is non-empty and within the window. The local source
     * reports an empty table as an error, so an empty table reaches onError on every call here.
     */
    @Override
    public void getDownloadFile(CommonCallback<List<DownloadFile>> commonCallback) {
        if (mDownloadFilesCache.size() > 0 && (System.currentTimeMillis() - refreshDownloadFileTime) < RefreshTimeConfig.refreshAppSettingTime) {
            commonCallback.onSuccess(mDownloadFilesCache);
        } else {
            refreshDownloadFile(commonCallback);
        }
    }

    /**
     * Reads from the local source, not the remote one. A failed read keeps the previous list and
     * timestamp.
     */
    @Override
    public void refreshDownloadFile(CommonCallback<List<DownloadFile>> commonCallback) {
        loginUserLocalDataSource.refreshDownloadFile(new CommonCallback<List<DownloadFile>>() {
            @Override
            public void onSuccess(List<DownloadFile> result) {
                refreshDownloadFileTime = System.currentTimeMillis();
                // Clearing and refilling, rather than assigning a new list, keeps lists already
                // handed to callers pointing at the current contents.
                mDownloadFilesCache.clear();
                mDownloadFilesCache.addAll(result);
                commonCallback.onSuccess(mDownloadFilesCache);
            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMessage) {
                commonCallback.onError(e, errorCode, errorMessage);
            }
        });
    }

    /**
     * Emptying the list on success is enough to force the next getDownloadFile to requery the
     * database, even though refreshDownloadFileTime is left as it was.
     */
    @Override
    public void insertDownloadFile(DownloadFile downloadFile, CommonCallback<String> commonCallback) {
        loginUserLocalDataSource.insertDownloadFile(downloadFile, new CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mDownloadFilesCache.clear();
                commonCallback.onSuccess(result);
            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMessage) {
                commonCallback.onError(e, errorCode, errorMessage);
            }
        });
    }

    /**
     * Invalidates the download list the same way as insert, but only when the local update found
     * its row. A missing row goes to onError and the list is kept.
     */
    @Override
    public void updateDownloadFile(DownloadFile downloadFile, CommonCallback<String> commonCallback) {
        loginUserLocalDataSource.updateDownloadFile(downloadFile, new CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mDownloadFilesCache.clear();
                commonCallback.onSuccess(result);
            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMessage) {
                commonCallback.onError(e, errorCode, errorMessage);
            }
        });
    }

    /**
     * Single and batch deletes both empty the list on success, so rows removed from the database
     * are not served again from memory.
     */
    @Override
    public void deleteDownloadFile(DownloadFile downloadFile, CommonCallback<String> commonCallback) {
        loginUserLocalDataSource.deleteDownloadFile(downloadFile, new CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mDownloadFilesCache.clear();
                commonCallback.onSuccess(result);
            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMessage) {
                commonCallback.onError(e, errorCode, errorMessage);
            }
        });
    }

    @Override
    public void deleteMoreDownloadFile(List<DownloadFile> downloadFiles, CommonCallback<String> commonCallback) {
        loginUserLocalDataSource.deleteMoreDownloadFile(downloadFiles, new CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mDownloadFilesCache.clear();
                commonCallback.onSuccess(result);
            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMessage) {
                commonCallback.onError(e, errorCode, errorMessage);
            }
        });
    }

    /**
     * Binding a phone changes the user, so its timestamp is zeroed on success.
     */
    @Override
    public void userBindPhone(String mobile, String code, CommonCallback<String> commonCallback) {
        loginUserRemoteDataSource.userBindPhone(mobile, code, new CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                refreshLoginUserTime = 0;
                commonCallback.onSuccess(result);
            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMessage) {
                commonCallback.onError(e, errorCode, errorMessage);
            }
        });

    }

    /**
     * Same user invalidation as userBindPhone, applied after a successful phone change.
     */
    @Override
    public void userChangePhone(String oldMobile, String mobile, String code, CommonCallback<String> commonCallback) {
        loginUserRemoteDataSource.userChangePhone(oldMobile, mobile, code, new CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                refreshLoginUserTime = 0;
                commonCallback.onSuccess(result);
            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMessage) {
                commonCallback.onError(e, errorCode, errorMessage);
            }
        });
    }

    /**
     * Wraps the callback but only relays both outcomes. A refund changes no cached value here.
     */
    @Override
    public void userRefund(String orderSn, String reason, String amount, String bank, String account, CommonCallback<String> commonCallback) {
        loginUserRemoteDataSource.userRefund(orderSn, reason, amount, bank, account, new CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                commonCallback.onSuccess(result);
            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMessage) {
                commonCallback.onError(e, errorCode, errorMessage);
            }
        });
    }

    /**
     * Paged list calls are forwarded uncached, so each call reaches the remote source.
     */
    @Override
    public void userRefundList(int page, int pageSize, CommonCallback<UserRefund> commonCallback) {
        loginUserRemoteDataSource.userRefundList(page, pageSize, commonCallback);
    }

    @Override
    public void userAliPayError(String orderSn, String result, CommonCallback<String> commonCallback) {
        loginUserRemoteDataSource.userAliPayError(orderSn, result, commonCallback);
    }

    @Override
    public void userFirstStart(CommonCallback<String> commonCallback) {
        loginUserRemoteDataSource.userFirstStart(commonCallback);
    }


    @Override
    public void getSendFlowerData(CommonCallback<String> commonCallback) {
        loginUserRemoteDataSource.getSendFlowerData(commonCallback);
    }

    @Override
    public void postSendFlower(String productId, String flowerUsr, int flower, CommonCallback<String> commonCallback) {
        loginUserRemoteDataSource.postSendFlower(productId, flowerUsr, flower, commonCallback);
    }

    /**
     * Zeroes the three timestamps but keeps the cached objects. The next get of each then
     * refetches, because the time elapsed since 0 exceeds any window. The download list is also
     * refetched, since its freshness check needs both a non-empty list and a recent timestamp.
     */
    @Override
    public void clearAll() {
        refreshAppSettingTime = 0;
        refreshLoginUserTime = 0;
        refreshDownloadFileTime = 0;

    }
}
