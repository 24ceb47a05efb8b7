/*
 * Sets up the app process and holds objects the rest of the app shares. onCreate stores a static
 * instance, opens the local database, resolves the distribution channel (which then starts
 * analytics and push), and starts the web kernel, ads, chat, and file upload. The order matters:
 * the channel lookup reads both the static instance and the DAO session, so both must exist first.
 * Other code reaches the upload manager, DAO session, channel, and device data through
 * getAiShareAppInstance(). saveUsrInfo and Logout write and clear the login state kept in
 * preference stores.
 */
package com.lorvolio.fatecat.app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.util.Log;
import android.widget.Toast;

import androidx.multidex.MultiDex;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.heytap.msp.push.HeytapPushManager;
import com.huawei.hms.support.common.ActivityMgr;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.config.ConstantConfig;
import com.lorvolio.fatecat.config.CredentialPreferences;
import com.lorvolio.fatecat.config.UserPreferences;
import com.lorvolio.fatecat.data.entity.ChannelInfoLocal;
import com.lorvolio.fatecat.data.entity.UserInfo;
import com.lorvolio.fatecat.database.greenDao.db.DaoMaster;
import com.lorvolio.fatecat.database.greenDao.db.DaoSession;
import com.lorvolio.fatecat.ui.main.chat.ChatDetailActivity;
import com.lorvolio.fatecat.ui.main.ground.GroundInfoActivity;
import com.lorvolio.fatecat.ui.main.service.DownloadFileService;
import com.lorvolio.fatecat.ui.main.view.MyGlideImageView;
import com.lorvolio.fatecat.ui.main.view.NineGridView;
import com.lorvolio.fatecat.utils.CustomAttachParser;
import com.lorvolio.fatecat.utils.FileUtils;
import com.lorvolio.fatecat.utils.GlideLoadUtil;
import com.lorvolio.fatecat.utils.NIMInitManager;
import com.lorvolio.fatecat.utils.YfmMixPushMessageHandler;
import com.jaredrummler.android.device.DeviceName;
import com.meituan.android.walle.ChannelInfo;
import com.meituan.android.walle.WalleChannelReader;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NotificationFoldStyle;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.mixpush.MixPushConfig;
import com.netease.nimlib.sdk.mixpush.NIMPushClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.qq.e.comm.managers.GDTADManager;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mlnx.com.fangutils.Utils.LogUtils;
import mlnx.com.fangutils.base.BaseAppcation;

import org.greenrobot.greendao.database.Database;

public class AiShareApplication extends BaseAppcation {
    /**
     * Set during onCreate, so getAiShareAppInstance() returns null if called before the process
     * has finished creating the application.
     */
    private static AiShareApplication aiShareApplication;

    private String deviceNumber;


    private ChannelInfo channelInfo;

    private DaoSession daoSession;

    /**
     * Filled in by a background thread started at the end of onCreate, so it can still be null
     * when read shortly after startup.
     */
    private DeviceName.DeviceInfo deviceInfo;//设备信息

    private UploadManager uploadManager;

    /**
     * May return null until the background lookup started in onCreate completes; callers should
     * handle that.
     */
    public DeviceName.DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }



    public ChannelInfo getChannelInfo() {
        return channelInfo;
    }

    public UploadManager getUploadManager() {
        return uploadManager;
    }

    public String getDeviceNumber() {
        return deviceNumber;
    }

    public static AiShareApplication getAiShareAppInstance() {
        return aiShareApplication;
    }

    /**
     * Recomputes the id from DeviceUtils and overwrites the value cached at startup, so later
     * getDeviceNumber() calls return the new id.
     */
    public void refreshDevice() {
        deviceNumber = DeviceUtils.getUniqueDeviceId();
        Log.e("deviceID---refresh>", deviceNumber);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Runs first because the utility library's SPUtils and DeviceUtils, used later in this
        // method and in the push callbacks, rely on this init.
        initUtils();
        // Must come before getChannelInfoMei(), which looks up the DAO session through this static
        // instance rather than through this.
        aiShareApplication = this;
        deviceNumber = DeviceUtils.getUniqueDeviceId();
        FileUtils.getInstance().init(this);
        GlideLoadUtil.setContext(this);
        //使用数据库
        Database db = new DaoMaster.DevOpenHelper(this, "notes-db").getWritableDb();
        daoSession = new DaoMaster(db).newSession();
        // Runs only after daoSession is assigned, because the fallback path queries the stored
        // channel table; it also starts Umeng at its end.
        getChannelInfoMei();
        NineGridView.setImageLoader(new MyGlideImageView());
        startService(new Intent(this, DownloadFileService.class));//断点下载
        //X5内核
        initX5Web();
        //腾讯广告
        initAd();
        //网易云信sdk
        initChat();
        //七牛云
        initQiNiuYun();
        //获取设备信息
        new Thread(new Runnable() {
            @Override
            public void run() {
                deviceInfo = DeviceName.getDeviceInfo(AiShareApplication.this);
            }
        }).start();
    }


    /**
     * Builds a single UploadManager with a fixed region, 90-second connect and response timeouts,
     * HTTPS, and resumable uploads split into up to 3 concurrent chunk tasks; callers get it
     * through getUploadManager().
     */
    private void initQiNiuYun() {//七牛文件上传
        Configuration config = new Configuration.Builder()
                // 使用固定的上传区域
                .zone(FixedZone.zone2)
                // 设置连接超时，单位秒
                .connectTimeout(90)
                // 设置是否使用https上传链接
                .useHttps(true)
                // 设置是否使用并发分片上传
                .useConcurrentResumeUpload(true)
                // 设置并发上传数
                .concurrentTaskCount(3)
                // 设置响应超时，单位秒
                .responseTimeout(90)
                .build();
        uploadManager = new UploadManager(config);

    }

    /**
     * The SDK is initialized in every process of the app, but push handlers, UIKit, the attachment
     * parser, and notifications are registered only in the main process, so they are not repeated
     * in service processes.
     */
    private void initChat() {
        // SDK初始化
        NIMClient.init(this, loginInfo(), options());
        // Android runs Application.onCreate once per process, which is why this main-process check
        // prevents duplicate registrations.
        if (NIMUtil.isMainProcess(this)) {
            ActivityMgr.INST.init(this);
            //Oppo推送初始化
            HeytapPushManager.init(this, true);
            NIMPushClient.registerMixPushMessageHandler(new YfmMixPushMessageHandler());
            // 初始化UIKit模块
            initUiKit();
            //初始化配置管理
            NIMInitManager.getInstance().init(true);
            // 注册自定义附件解析器
            NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
            NIMClient.toggleNotification(true);
        }


    }

    private void initUiKit() {//UISdk
        // 初始化
        NimUIKit.init(this);
    }

    /**
     * Builds the SDK options: a status bar notification config, preloading of attachment
     * thumbnails, and vendor push credentials paired with the certificate names registered for
     * each vendor channel.
     */
    private SDKOptions options() {//SDK配置
        SDKOptions options = new SDKOptions();
        // 配置状态栏通知的设置
        initStatusBarNotificationConfig(options);
        // 配置是否需要预下载附件缩略图
        options.preloadAttach = true;
        // 配置网易云信推送信息
        MixPushConfig mixPushConfig = new MixPushConfig();
        mixPushConfig.xmAppId = "YOUR_XIAOMI_APP_ID";
        mixPushConfig.xmAppKey = "YOUR_XIAOMI_APP_KEY";

        mixPushConfig.xmCertificateName = "xiaomi";

        mixPushConfig.hwAppId = "YOUR_HUAWEI_APP_ID";

        mixPushConfig.hwCertificateName = "huawei";

        mixPushConfig.vivoCertificateName = "vivo";

        mixPushConfig.oppoAppId = "YOUR_OPPO_APP_ID";
        mixPushConfig.oppoAppKey = "YOUR_OPPO_APP_KEY";
        mixPushConfig.oppoAppSercet = "YOUR_OPPO_APP_SECRET";
        mixPushConfig.oppoCertificateName = "oppo";
        options.mixPushConfig = mixPushConfig;
        return options;
    }

    private void initStatusBarNotificationConfig(SDKOptions options) {
        // load 应用的状态栏配置
        options.statusBarNotificationConfig = loadStatusBarNotificationConfig();

    }

    /**
     * Tapping a notification opens ChatDetailActivity. Messages are folded into one notification
     * of the ALL fold style. Notifications still pop up in do-not-disturb time, and the green LED
     * blinks 1000 ms on and 1500 ms off.
     */
    private StatusBarNotificationConfig loadStatusBarNotificationConfig() {
        StatusBarNotificationConfig statusBarNotificationConfig = new StatusBarNotificationConfig();
        statusBarNotificationConfig.notificationEntrance = ChatDetailActivity.class;
        statusBarNotificationConfig.notificationSmallIconId = R.mipmap.ai_logo;
        statusBarNotificationConfig.notificationColor = this.getResources().getColor(R.color.color_333333);

        statusBarNotificationConfig.notificationSound = "android.resource://com.lorvolio.fatecat/raw/2131755008";

        statusBarNotificationConfig.notificationFolded = true;// 通知消息折叠展示
        statusBarNotificationConfig.notificationFoldStyle = NotificationFoldStyle.ALL;// 折叠通知消息种类
        statusBarNotificationConfig.downTimeEnableNotification = true;// 是否在勿扰模式下开启通知栏弹出
        statusBarNotificationConfig.ledARGB = Color.GREEN;
        statusBarNotificationConfig.ledOnMs = 1000;
        statusBarNotificationConfig.ledOffMs = 1500;
        statusBarNotificationConfig.showBadge = true;
        return statusBarNotificationConfig;
    }

    /**
     * Returning null passes no stored login to NIMClient.init, so the chat SDK starts without an
     * automatic login.
     */
    private LoginInfo loginInfo() {
        return null;
    }

    private void initAd() {//广告
        GDTADManager.getInstance().initWith(this, "YOUR_GDT_APP_ID");
    }

    private void initUtils() {//工具类
        Utils.init(this);
    }

    /**
     * Resolves the channel in three steps: the channel written into the installed APK, then the
     * first row saved in the local channel table, then the literal "AiShare". A found APK channel
     * is saved under id 1 with insertOrReplace, so the table keeps one row that is overwritten on
     * each launch rather than growing.
     */
    void getChannelInfoMei() {
        channelInfo = WalleChannelReader.getChannelInfo(AiShareApplication.getAiShareAppInstance());
        List<ChannelInfoLocal> channelInfoLocalList;
        if (channelInfo == null) {
            // Uses the first row returned by the query, so the fallback only works if a previous
            // launch saved a channel.
            channelInfoLocalList = AiShareApplication.getAiShareAppInstance().getDaoSession().getChannelInfoLocalDao().queryBuilder().list();
            if (channelInfoLocalList.size() > 0) {
                channelInfo = new ChannelInfo(channelInfoLocalList.get(0).getChannel(), channelInfoLocalList.get(0).getExtraInfo());
            } else {
                channelInfo = new ChannelInfo("AiShare", null);
            }
        } else {
            ChannelInfoLocal channelInfoLocal = new ChannelInfoLocal();
            channelInfoLocal.setId(1L);
            channelInfoLocal.setChannel(channelInfo.getChannel());
            channelInfoLocal.setExtraInfo(channelInfo.getExtraInfo());
            daoSession.getChannelInfoLocalDao().insertOrReplace(channelInfoLocal);
        }
        // By this point channelInfo is never null, because every branch above assigns it before
        // getChannel() is read here and in initUmeng.
        CredentialPreferences.saveChannel(channelInfo.getChannel());
        Log.d("initUMengChannel", "initUMengChannel : " + channelInfo.getChannel());
        initUmeng();
    }

    /**
     * Called only from getChannelInfoMei after channelInfo is set, because the Umeng init passes
     * getChannelInfo().getChannel() as the channel. Page tracking is switched to manual, and push
     * registration is then started.
     */
    void initUmeng() {//友盟推送实现
        //初始化组件化基础库, 所有友盟业务SDK都必须调用此初始化接口。
        //在调用SDK组件中各種服务之前，请务必调用此初始化接口。
        UMConfigure.setLogEnabled(true);
        UMConfigure.init(this, ConstantConfig.UMENG_KEY.getValue(), getChannelInfo().getChannel(), UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");

        /**
         * 设置页面采集模式为手动采集
         */
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
        /**
         * 注册推送
         */
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.register(new IUmengRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回deviceToken deviceToken是推送消息的唯一标志
                Log.i("UMLog", "注册成功：deviceToken：-------->  " + deviceToken);
                // The device token is saved under "deviceToken" in SPUtils; Logout's SPUtils clear
                // removes it along with "uid".
                SPUtils.getInstance().put("deviceToken", deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                Log.e("UMLog", "注册失败：-------->  " + "s:" + s + ",s1:" + s1);
            }
        });


        // Handles pushes whose click action is custom: shows msg.custom as a toast, then opens
        // GroundInfoActivity with the push extra "news_id" passed as the "id" extra.
        mPushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {

            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                Toast.makeText(context, msg.custom, Toast.LENGTH_LONG).show();
                Map<String, String> extra = new HashMap<>();
                extra = msg.extra;
                Log.e("UMessage", msg.toString());
                Intent intent = new Intent();
                // NEW_TASK is needed because the activity is started from the application context,
                // not from an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(getApplicationContext(), GroundInfoActivity.class);
                intent.putExtra("id", extra.get("news_id"));
                startActivity(intent);
            }


        });

    }

    /**
     * preInit runs only when the TBS core is not yet initialized; initX5Environment runs every
     * time. Both report through the shared cb callback, which only logs results.
     */
    public void initX5Web() {
        if (!QbSdk.isTbsCoreInited()) {
            QbSdk.preInit(getApplicationContext(), cb);
        }
        QbSdk.initX5Environment(getApplicationContext(), cb);

    }

    QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
        @Override
        public void onViewInitFinished(boolean isInited) {
            // x5内核初始化完成的回调，参数表示x5内核是否加载成功
            LogUtils.d("------onViewInitFinished" + isInited);
        }

        @Override
        public void onCoreInitFinished() {
            //X5内核初始化完成的回调
            LogUtils.d("------onCoreInitFinished");
        }
    };


    /**
     * Stores the level, uid, and access token in CredentialPreferences and marks the user logged
     * in through UserPreferences.
     */
    public void saveUsrInfo(UserInfo userInfo) {
        CredentialPreferences.saveKeyUserLevel(userInfo.getLevel_name());
        CredentialPreferences.saveUserAccount(userInfo.getUid());
        // the screens read the uid from SPUtils "uid"
        SPUtils.getInstance().put("uid", userInfo.getUid());
        CredentialPreferences.saveUserToken(userInfo.getAccess_token());
        UserPreferences.saveIslogin(true);


    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext so secondary dex files are loaded before onCreate touches
        // classes that may live in them.
        MultiDex.install(this);
    }

    /**
     * Blanks each credential and user profile value, marks the user logged out, and wipes the
     * default SPUtils store. The in-memory channelInfo is left unchanged even though the saved
     * channel preference is cleared.
     */
    public void Logout() {//退出登录
        CredentialPreferences.saveKeyUserLevel("");
        CredentialPreferences.saveChannel("");
        CredentialPreferences.saveUserAccount("");
        CredentialPreferences.saveUserToken("");
        UserPreferences.saveIslogin(false);
        UserPreferences.saveUserHeadImg("");
        UserPreferences.saveUserName("");
        UserPreferences.saveUserPhone("");
        UserPreferences.saveWeinxinOrqq("");
        UserPreferences.saveNetEaseToken("");
        SPUtils.getInstance().clear();

    }

    /**
     * Reads the private "AiShare" preferences through the static instance, so it depends on
     * onCreate having run.
     */
    public SharedPreferences getSharedPreferences() {
        return getAiShareAppInstance().getSharedPreferences("AiShare", Context.MODE_PRIVATE);
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * Looks up this app's own package with no extra flags; the checked exception is passed on to
     * callers.
     */
    public PackageInfo getPackageInfo() throws Exception {
        return getPackageManager().getPackageInfo(getPackageName(), 0);
    }


}
