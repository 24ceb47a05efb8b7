/*
 * Shows a snap-scrolling feed of videos for the work named by the "wid" extra, with Tencent native
 * express ads mixed in and playback driven by scroll position. Every Api call carries an integer
 * code that comes back as Message.what on handler, which parses the JSON with Gson and then
 * updates the adapter or opens a dialog; replies to codes 10 and 15 match no case and are dropped.
 * A later page is fetched only after an item-ad load finishes, in onADLoaded or onNoAD. Videos and
 * video ads are staged in mVideoList and then flushed into the adapter, replacing its contents on
 * page 1 and appending on later pages. Both ad managers report to the same listener, and the
 * shared txAdType field decides which list a result lands in.
 */
package com.lorvolio.fatecat.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.api.Api;
import com.lorvolio.fatecat.api.RequestWhatI;
import com.lorvolio.fatecat.config.CredentialPreferences;
import com.lorvolio.fatecat.data.entity.BaseResultDTO;
import com.lorvolio.fatecat.data.entity.ComplainDTO;
import com.lorvolio.fatecat.data.entity.SendFlowerBean;
import com.lorvolio.fatecat.data.entity.VideoInfoListDTO;
import com.lorvolio.fatecat.data.entity.VideoMultiListDTO;
import com.lorvolio.fatecat.ui.main.adapter.VideoInfoAdapter;
import com.lorvolio.fatecat.ui.main.dialog.OrderVipDialog;
import com.lorvolio.fatecat.ui.main.dialog.SendFlowersDialog;
import com.lorvolio.fatecat.ui.main.dialog.UserOpinionDialog;
import com.lorvolio.fatecat.ui.main.mine.OldVipCenterActivity;
import com.lorvolio.fatecat.ui.main.view.AiNormalGSYVideoPlayer;
import com.lorvolio.fatecat.utils.CommonJumpActivityUtils;
import com.lorvolio.fatecat.utils.ScrollCalculatorHelper2;
import com.lorvolio.fatecat.utils.UMAnalyseUtils;
import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mlnx.com.fangutils.Utils.ToastUtil;
import mlnx.com.fangutils.base.BaseActivity;
import mlnx.com.fangutils.base.OnFragmentInteractionListener;

/**
 * Receives ad callbacks from both NativeExpressAD managers, load-more events from the refresh
 * footer and child-view clicks from the adapter.
 */
public class VideoInfoListActivity extends BaseActivity implements RequestWhatI, NativeExpressAD.NativeExpressADListener, OnLoadMoreListener, OnItemChildClickListener {

    /**
     * Bound in onCreate; the layout only loads more, since initParam turns pull-to-refresh off.
     */
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerview;

    private LinearLayoutManager linearLayoutManager;
    private ScrollCalculatorHelper2 scrollCalculatorHelper;
    /**
     * Refreshed on every scroll from linearLayoutManager; currentItemPosition always equals
     * firstVisibleItem and picks the player that onConfigurationChanged resizes.
     */
    private int firstVisibleItem, lastVisibleItem, currentItemPosition;
    private Api mApi;
    private Gson mGson;
    private VideoInfoAdapter mAdapter;
    /**
     * Staging buffer: filled by the handler, and by addTenXunAdView with ads, then flushed into
     * the adapter and cleared each time.
     */
    private List<VideoMultiListDTO> mVideoList = new ArrayList<>();
    /**
     * Only read in onScrolled; while true, scroll-driven autoplay is skipped.
     */
    boolean mFull = false; //全屏
    /**
     * Video ads and item ads are kept here so onDestroy can destroy every loaded ad view.
     */
    private List<NativeExpressADView> mTenXunAdViewList = new ArrayList<>();
    private List<NativeExpressADView> mItemTenXunAdViewList = new ArrayList<>();
    /**
     * Static and not final, so a change applies to every instance; together with ITEMS_PER_AD it
     * places ads at indices 4, 9, 14 and so on.
     */
    public static int FIRST_AD_POSITION = 4;
    public static int ITEMS_PER_AD = 4; // 每个广告代表的项目数
    /**
     * Upper bound of the loop in the random-insertion branch of addTenXunAdView only.
     */
    public static final int AD_COUNT = 2; // 广告数量
    /**
     * Index in mVideoList at which each ad was inserted; onADClosed reads it to remove the ad.
     */
    private HashMap<NativeExpressADView, Integer> mAdViewPositionMap = new HashMap<NativeExpressADView, Integer>();
    /**
     * 0 by default, 1 when the "is_youth" extra is "1"; sent with every list request.
     */
    private int is_young_model = 0;

    /**
     * A new manager is built on every load call, replacing the previous one.
     */
    private NativeExpressAD mADManager;
    private NativeExpressAD mItemAdManager;
    /**
     * Only ever assigned false in this code; it picks the branch in addTenXunAdView and gates the
     * flush in onNoAD.
     */
    private boolean isloadTouTiaoAdView = false;
    private boolean isloadTenXunAdView = false;
    /**
     * Starts true, becomes false once enough video ads are inserted, and goes true again when an
     * idle scroll reaches the bottom.
     */
    private boolean mIsLoading = true;
    /**
     * Adapter index of the last clicked complaint or flower button; the dialog callbacks read it
     * later to find the target work.
     */
    private int itemPosition;
    private int sendFlowerNum;
    public static final int ITEMS_COUNT = 30;

    /**
     * 1-based page number; onLoadMore raises it, and a return from recharge resets it to 1, which
     * makes the next flush replace the adapter contents.
     */
    private int page = 1;

    /**
     * One field for both managers: the last load started decides how onADLoaded files its result,
     * so starting a second load before the first returns misroutes it.
     */
    private int txAdType = 1;  // 1：图文广告 2：视频广告


    private boolean mHasShowDownloadActive = false;

    /**
     * Handler() with no Looper binds to the thread that creates the activity field. Any message
     * with arg1 of -1 is dropped before the what code is looked at.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.arg1 == -1) {
                return;
            }
            switch (msg.what) {
                case 7:
                    // A list page arrives. Each item is wrapped as a normal-video entry in
                    // mVideoList. A ret other than 200 leaves both the adapter and the buffer
                    // untouched.
                    VideoInfoListDTO videoInfoListDTO = mGson.fromJson(msg.obj.toString(), VideoInfoListDTO.class);
                    if (videoInfoListDTO.getRet() == 200) {
                        Log.e("视频", "视频加载成功,获取" + videoInfoListDTO.getData().getList().size() + "条数据");
                        for (int i = 0; i < videoInfoListDTO.getData().getList().size(); i++) {
                            videoInfoListDTO.getData().getList().get(i).setObject(null);
                            VideoMultiListDTO videoMultiListDTO = new VideoMultiListDTO(VideoMultiListDTO.VIDEO_TYPE_NORMAL, videoInfoListDTO.getData().getList().get(i));
                            mVideoList.add(videoMultiListDTO);
                        }
                        Log.e("mVideoList--Load", mVideoList.size() + "--page-->" + page);
                        // On page 1 the adapter is emptied first, so the page replaces the old
                        // contents rather than extending them.
                        if (page == 1) {
                            mAdapter.setNewInstance(null);
                        }
                        mAdapter.addData(mVideoList);
                        // Cleared after each flush so the next page or ad merge starts from an
                        // empty buffer.
                        mVideoList.clear();

                    }

                    break;
                case 16:
                    // Complaint options for the work at itemPosition; the dialog's "commit" result
                    // sends the choice with code 17.
                    ComplainDTO complainDTO = mGson.fromJson(msg.obj.toString(), ComplainDTO.class);
                    if (complainDTO.getRet() == 200) {
                        UserOpinionDialog.show(VideoInfoListActivity.this, complainDTO.getData(), new OnFragmentInteractionListener() {
                            @Override
                            public void onFragmentInteraction(Bundle bundle) {
                                switch (bundle.getString("type")) {
                                    case "commit":
                                        // Reads the item by itemPosition, so the adapter data must
                                        // not shift between the click and the dialog result.
                                        VideoInfoListDTO.DataBean.ListBean resultsBeanGet = (VideoInfoListDTO.DataBean.ListBean) mAdapter.getData().get(itemPosition).getObject();
                                        mApi.postComplainUp(17, resultsBeanGet.getUser().getUid(), resultsBeanGet.getWorks().getId(), bundle.getString("value"));
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                    }
                    break;
                case 13:
                    // Flower options are shown without checking ret; the dialog's "send" result
                    // posts the gift with code 14.
                    SendFlowerBean sendFlowerBean = mGson.fromJson(msg.obj.toString(), SendFlowerBean.class);
                    SendFlowersDialog.show(VideoInfoListActivity.this, sendFlowerBean, new OnFragmentInteractionListener() {
                        @Override
                        public void onFragmentInteraction(Bundle bundle) {
                            switch (bundle.getString("type")) {
                                case "send":
                                    VideoInfoListDTO.DataBean.ListBean resultsBeanGet = (VideoInfoListDTO.DataBean.ListBean) mAdapter.getData().get(itemPosition).getObject();
                                    // The dialog value must be decimal text, or Integer.parseInt
                                    // throws on the main thread.
                                    sendFlowerNum = Integer.parseInt(bundle.getString("value"));
                                    mApi.postSendFlower(14, resultsBeanGet.getUser().getUid(), resultsBeanGet.getWorks().getId(), sendFlowerNum);
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                    break;
                case 14:
                    // Success and failure both close the flower dialog and show the server's
                    // message.
                    BaseResultDTO baseResultDTOSend = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                    if (baseResultDTOSend.getRet() == 200) {
                        SendFlowersDialog.dismissw();
                        ToastUtil.showMessage(baseResultDTOSend.getMsg());
                    } else {
                        SendFlowersDialog.dismissw();
                        ToastUtil.showMessage(baseResultDTOSend.getMsg());
                    }
                    break;
                case 17:
                    // The complaint dialog is closed only when ret is 200; on failure only the
                    // message is shown.
                    BaseResultDTO baseResultDTOUp = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                    if (baseResultDTOUp.getRet() == 200) {
                        ToastUtil.showMessage(baseResultDTOUp.getMsg());
                        UserOpinionDialog.dismissw();
                    } else {
                        ToastUtil.showMessage(baseResultDTOUp.getMsg());
                    }
            }

        }
    };

    @Override
    public void initParam() {
        setStatusBarColor(Color.TRANSPARENT, false);
        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        mGson = new Gson();
        mApi = new Api(handler, this);
        // Youth mode is on only for the exact string "1"; any other value, or a missing extra,
        // leaves 0.
        if (!StringUtils.isEmpty(getIntent().getStringExtra("is_youth"))) {
            if (getIntent().getStringExtra("is_youth").equals("1")) {
                is_young_model = 1;
            }
        } else {
            Log.e("is_young_model", String.valueOf(is_young_model));
        }
        // Only the footer can trigger loads, and it calls back onLoadMore on this activity.
        mSmartRefresh.setEnableRefresh(false);
        mSmartRefresh.setEnableLoadMore(true);
        mSmartRefresh.setRefreshFooter(new ClassicsFooter(VideoInfoListActivity.this));
        mSmartRefresh.setOnLoadMoreListener(this);
        // Play zone is the band 100 dp above and below screen centre; if 100 dp is 300 px on a
        // 1920 px tall screen, topY is 960 - 300 = 660 and bottomY is 960 + 300 = 1260.
        int topY = (CommonUtil.getScreenHeight(VideoInfoListActivity.this) / 2) - CommonUtil.dip2px(VideoInfoListActivity.this, 100);
        int bottomY = (CommonUtil.getScreenHeight(VideoInfoListActivity.this) / 2) + CommonUtil.dip2px(VideoInfoListActivity.this, 100);
        scrollCalculatorHelper = new ScrollCalculatorHelper2(R.id.video_play_ngv, topY, bottomY);
        linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerview.setLayoutManager(linearLayoutManager);
        // PagerSnapHelper settles each fling on a single item, giving page-like scrolling.
        PagerSnapHelper snapHelper = new PagerSnapHelper();   //半屏滑动停止
        snapHelper.attachToRecyclerView(mRecyclerview);
        // Adapter playback hooks: a start reports a view with code 15, and a finish reports the
        // watched duration with code 10.
        mAdapter = new VideoInfoAdapter(null, this, new VideoInfoAdapter.OnVideoComplete() {
            @Override
            public void onStart(String workId) {
                mApi.postWorkLook(15, workId);

            }

            @Override
            public void onComplete(String id, int duration, String title, int levelLimit) {
                Log.e("getVideoComplete", id);
                mApi.postStatisticsVideo(10, id, duration);
                CredentialPreferences.getKeyUserLevel();
                // A positive levelLimit means the video needs membership, so the order dialog is
                // shown at the end.
                if (levelLimit > 0) {
                    OrderVipDialog.show(VideoInfoListActivity.this, title, new OnFragmentInteractionListener() {
                        @Override
                        public void onFragmentInteraction(Bundle bundle) {
                            switch (bundle.getString("type")) {
                                case "order":
                                    // The id is stored as "LAST_LOOK" and must be numeric text,
                                    // since Integer.parseInt throws otherwise.
                                    SPUtils.getInstance().put("LAST_LOOK", Integer.parseInt(id));
                                    startActivity(new Intent(VideoInfoListActivity.this, OldVipCenterActivity.class));
                                    break;
                            }
                        }
                    });
                }

            }
        });
        mRecyclerview.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.item_empty_video_list);
        // The first page is requested directly, without waiting for item ads as later pages do.
        mApi.getWorkInfoList(7, getIntent().getStringExtra("wid"), page, is_young_model);

        // Sets the ad SDK's multi-process flag before any ad manager is created.
        MultiProcessFlag.setMultiProcess(true);
        mRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scrollCalculatorHelper.onScrollStateChanged(recyclerView, newState);
                // Only a false mIsLoading can flip back to true, and only when scrolling stops
                // with nothing more below.
                if (!mIsLoading) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (!recyclerView.canScrollVertically(1)) {
                            mIsLoading = true;
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Positions are re-read on every scroll event, so the play zone and the ad check
                // always use the current layout.
                currentItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

                Log.e("currentItemPosition", String.valueOf(currentItemPosition));
                Log.e("firstVisibleItem", String.valueOf(firstVisibleItem));
                Log.e("lastVisibleItem", String.valueOf(lastVisibleItem));
                // Autoplay is handed to the helper only when a normal video is first on screen and
                // not in full screen; 1 is passed through unchanged.
                if (!mFull && mAdapter.getItemViewType(firstVisibleItem) == VideoMultiListDTO.VIDEO_TYPE_NORMAL) {
                    scrollCalculatorHelper.onScroll(recyclerView, firstVisibleItem, lastVisibleItem, 1);
                }
                // When either ad type is first on screen, any feed video is paused so it does not
                // play behind the ad.
                if (mAdapter.getItemViewType(firstVisibleItem) == VideoMultiListDTO.VIDEO_TYPE_AD || mAdapter.getItemViewType(firstVisibleItem) == VideoMultiListDTO.VIDEO_TYPE_AD_CSJ) {
                    GSYVideoManager.onPause();
                }
            }
        });
        // Clicks on these ids reach onItemChildClick; video_play_rel_pic is registered but matches
        // no case there.
        mAdapter.addChildClickViewIds(R.id.btn_send, R.id.video_play_iv_back, R.id.video_play_iv_feed, R.id.video_play_rel_pic);
        mAdapter.setOnItemChildClickListener(VideoInfoListActivity.this);
    }

    /**
     * Clears the flag and starts a video-ad load, whose result goes to the txAdType 2 branch of
     * onADLoaded.
     */
    private void loadAd() {
        isloadTouTiaoAdView = false;
        // 加载腾讯广告
        initNativeExpressAD();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only normal items hold a video_play_ngv player; the player at currentItemPosition gets
        // the change together with the adapter's orientationUtils.
        if (mAdapter.getItemViewType(currentItemPosition) == VideoMultiListDTO.VIDEO_TYPE_NORMAL) {
            AiNormalGSYVideoPlayer videoView = (AiNormalGSYVideoPlayer) mAdapter.getViewByPosition(currentItemPosition, R.id.video_play_ngv);
            videoView.onConfigurationChanged(this, newConfig, mAdapter.orientationUtils, true, true);
        }
    }

    // 图文广告
    private void initItemNativeExpressAD() {
        // Asks for up to 10 ads per call; onADLoaded repeats the call until at least 10 are held.
        txAdType = 1;
        ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT); // 消息流中用AUTO_HEIGHT
        mItemAdManager = new NativeExpressAD(this, adSize, "ITEM_AD_POS_ID_PLACEHOLDER", this); // 传入Activity

        mItemAdManager.setMinVideoDuration(5);
        mItemAdManager.setMaxVideoDuration(60);
        mItemAdManager.setVideoPlayPolicy(getVideoPlayPolicy(1, this)); // 本次拉回的视频广告，在用户看来是否为自动播放的
        mItemAdManager.loadAD(10);
    }

    // 视频广告
    private void initNativeExpressAD() {
        // Asks for up to 2 ads per call; onADLoaded repeats it until at least 2 are held, then
        // merges them.
        txAdType = 2;
        ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT); // 消息流中用AUTO_HEIGHT
        mADManager = new NativeExpressAD(this, adSize, "VIDEO_AD_POS_ID_PLACEHOLDER", this); // 传入Activity

        mADManager.setMinVideoDuration(5);
        mADManager.setMaxVideoDuration(60);
        mADManager.setVideoPlayPolicy(getVideoPlayPolicy(1, this)); // 本次拉回的视频广告，在用户看来是否为自动播放的
        mADManager.loadAD(2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bindings made here must exist before initParam touches mSmartRefresh and
        // mRecyclerview.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_video_info_list;
    }


    @Override
    public void onBackPressed() {
        // A player in window full screen is closed first, and only a later back press leaves the
        // activity.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Feed playback and the Umeng session both pause and resume with the activity.
        GSYVideoManager.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume(false);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Players are released first; ad views are destroyed afterwards from both lists.
        GSYVideoManager.releaseAllVideos();
        if (mTenXunAdViewList != null) {
            // The ads in mTenXunAdViewList and mItemTenXunAdViewList are destroyed here.
            for (NativeExpressADView ad : mTenXunAdViewList) {
                ad.destroy();
            }
        }
        if (mItemTenXunAdViewList != null) {
            for (NativeExpressADView ad : mItemTenXunAdViewList) {
                ad.destroy();
            }
        }
    }


    /**
     * Builds a one-line log text with the ad's title, description and pattern type, adding player
     * state for pattern 2; null when no data is bound.
     */
    private String getAdInfo(NativeExpressADView nativeExpressADView) {
        AdData adData = nativeExpressADView.getBoundData();
        if (adData != null) {
            StringBuilder infoBuilder = new StringBuilder();
            infoBuilder.append("title:")
                    .append(adData.getTitle())
                    .append(",")
                    .append("desc:")
                    .append(adData.getDesc())
                    .append(",")
                    .append("patternType:")
                    .append(adData.getAdPatternType());
            // 2 为视频广告
            if (adData.getAdPatternType() == 2) {
                AdData.VideoPlayer videoPlayer = adData.getProperty(AdData.VideoPlayer.class);
                infoBuilder.append(", video info: ")
                        .append(getVideoInfo(videoPlayer));
            }
            return infoBuilder.toString();
        }
        return null;
    }

    /**
     * Returns state, duration and position as text, or null when the ad has no player.
     */
    private String getVideoInfo(AdData.VideoPlayer videoPlayer) {
        if (videoPlayer != null) {
            return "state:" + videoPlayer.getVideoState() +
                    ",duration:" + videoPlayer.getDuration() +
                    ",position:" + videoPlayer.getCurrentPosition();
        }
        return null;
    }

//  腾讯广告 模块--start


    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        Log.i(TAG, "onADLoaded: " + list.size());
        // Item-ad batch. Example: batches of 4 give totals of 4 and 8, each asking again, then 12,
        // which requests the current page with code 7.
        if (txAdType == 1) {
            Log.e("腾讯图片广告", "腾讯广告加载成功,获取" + list.size() + "条数据");
            // When the next page starts with more than 10 held, for example 12, all are destroyed
            // and cleared before the new batch is added.
            if (mItemTenXunAdViewList.size() > 10) {
                for (NativeExpressADView ad : mItemTenXunAdViewList) {
                    ad.destroy();
                }
                mItemTenXunAdViewList.clear();
            }
            mItemTenXunAdViewList.addAll(list);
            if (mItemTenXunAdViewList.size() < 10) {
                initItemNativeExpressAD();
            } else {
                mApi.getWorkInfoList(7, getIntent().getStringExtra("wid"), page, is_young_model);
            }
        } else if (txAdType == 2) {
            Log.e("腾讯视频广告", "腾讯广告加载成功,获取" + list.size() + "条数据");
            // Video-ad batch: more than 2 held are dropped from the list without being destroyed,
            // then the new batch is counted.
            if (mTenXunAdViewList.size() > 2) {
                mTenXunAdViewList.clear();
            }
            mTenXunAdViewList.addAll(list);
            if (mTenXunAdViewList.size() < 2) {
                initNativeExpressAD();
            } else {
                // Only this path sets mIsLoading false and isloadTenXunAdView true.
                mIsLoading = false;
                mTenXunAdViewList.size();
                isloadTenXunAdView = true;
                // Only the latest batch is merged, not everything held in mTenXunAdViewList.
                addTenXunAdView(list);
            }

        }

    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {
        // 广告在渲染前发生错误回调
        Log.i("VideoAd", "onRenderFail: " + nativeExpressADView.toString());
    }


    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
        // 广告渲染成功
        Log.i("VideoAd", "onRenderSuccess: " + nativeExpressADView.toString()
                + ", adInfo: " + getAdInfo(nativeExpressADView));
    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {
        // 广告曝光
        Log.i("VideoAd", "onADExposure: " + nativeExpressADView.toString());
    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {
        // 广告点击
        Log.i("VideoAd", "onADClicked: " + nativeExpressADView.toString());
    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        // 广告关闭
        Log.i("VideoAd", "onADClosed: " + nativeExpressADView.toString());
        if (mAdapter != null) {
            // Uses the mVideoList index recorded when the ad was inserted.
            int position = mAdViewPositionMap.get(nativeExpressADView);
            mAdapter.removeADView(position, nativeExpressADView);
        }
    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
        // 广告离开应用
        Log.i("VideoAd", "onADLeftApplication: " + nativeExpressADView.toString());
    }

    @Override
    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
        // 广告浮层打开
        Log.i("VideoAd", "onADOpenOverlay: " + nativeExpressADView.toString());

    }

    @Override
    public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
        // 广告浮层关闭
        Log.i("VideoAd", "onADCloseOverlay");
    }

    @Override
    public void onNoAD(AdError error) {
        // 广告加载失败
        isloadTenXunAdView = false;
        Log.i(
                "VideoAd",
                String.format(
                        "onNoAD, error code: %d, error msg: %s",
                        error.getErrorCode(),
                        error.getErrorMsg()));
        // With no item ads, the page is requested at once, as onADLoaded does once ten are held.
        // Whatever videos are still staged are shown as they are. Page 1 replaces the adapter
        // contents and later pages append. The buffer is then emptied so the next page starts
        // fresh.
        if (txAdType == 1) {
            // A failed video-ad load (txAdType 2) requests no page, but still clears
            // isloadTenXunAdView and runs the flush below.
            mApi.getWorkInfoList(7, getIntent().getStringExtra("wid"), page, is_young_model);
        }
        if (!isloadTouTiaoAdView) {
            if (page == 1) {
                mAdapter.setNewInstance(null);
            }
            mAdapter.addData(mVideoList);
            Log.e("mAdapter", "" + mAdapter.getData().size());
            mVideoList.clear();

        }

    }


    /**
     * Only logs player state; addTenXunAdView attaches it only to ads whose pattern type is 2.
     */
    private NativeExpressMediaListener mediaListener = new NativeExpressMediaListener() {
        @Override
        public void onVideoInit(NativeExpressADView nativeExpressADView) {
            // 视频初始化回调
            Log.i(TAG, "onVideoInit: "
                    + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoLoading(NativeExpressADView nativeExpressADView) {
            // 视频正在加载回调
            Log.i(TAG, "onVideoLoading: "
                    + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoCached(NativeExpressADView nativeExpressADView) {
            // 视频加载完成回调
            Log.i(TAG, "onVideoCached: "
                    + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoReady(NativeExpressADView nativeExpressADView, long l) {
            // 视频准备就绪回调
            Log.i(TAG, "onVideoReady: "
                    + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoStart(NativeExpressADView nativeExpressADView) {
            // 视频开始播放回调
            Log.i(TAG, "onVideoStart: "
                    + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoPause(NativeExpressADView nativeExpressADView) {
            // 视频暂停回调
            Log.i(TAG, "onVideoPause: "
                    + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoComplete(NativeExpressADView nativeExpressADView) {
            // 视频播放完毕回调
            Log.i(TAG, "onVideoComplete: "
                    + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
            // 视频播放异常回调
            Log.i(TAG, "onVideoError");
        }

        @Override
        public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
            // 视频播放页面展开
            Log.i(TAG, "onVideoPageOpen");
        }

        @Override
        public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
            // 视频播放页面关闭
            Log.i(TAG, "onVideoPageClose");
        }

    };


    /**
     * Maps 1 to 1, 0 to 1 on a connected Wi-Fi link and 2 otherwise, 2 to 2, and any other value
     * to 0; both shown callers pass 1, so they get 1.
     */
    public static int getVideoPlayPolicy(int videoPolicy, Context context) {   //视频播放方式
        if (videoPolicy == 1)
            return 1;
        if (videoPolicy == 0) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (info != null && info.isConnected()) {
                return 1;
            }

            return 2;
        }
        if (videoPolicy == 2)
            return 2;
        return 0;
    }

    /**
     * Each returns the intent extra, or 0 when it is absent.
     */
    private int getMinVideoDuration() {
        return getIntent().getIntExtra("minVideoDuration", 0);
    }

    private int getMaxVideoDuration() {
        return getIntent().getIntExtra("maxVideoDuration", 0);
    }

// 腾讯广告模块 -- end


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Increments the page and loads item ads, which fetch that page once enough are held or
        // the load fails. The footer finishes at once rather than waiting for the data, and the
        // current video is paused.
        page++;
        initItemNativeExpressAD();
        mSmartRefresh.finishLoadMore();
        GSYVideoManager.onPause();
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Reads the clicked item before switching on the view id; the feedback and flower buttons
        // store position for their dialog callbacks.
        VideoMultiListDTO videoMultiListDTO = (VideoMultiListDTO) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.video_play_iv_feed:
                itemPosition = position;
                VideoInfoListDTO.DataBean.ListBean resultsBeanShare = (VideoInfoListDTO.DataBean.ListBean) videoMultiListDTO.getObject();
                mApi.userComplainOp(16, resultsBeanShare.getUser().getUid());
                UMAnalyseUtils.onTouSuClick(this);
                break;

            case R.id.video_play_iv_back:
                finish();
                break;
            case R.id.btn_send:
                itemPosition = position;
                mApi.getSendFlowerData(13);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result whose request code and result code both equal REQUEST_RECHARGE_CODE
        // reloads from page 1; the item-ad load then fetches it, and the handler replaces the
        // list.
        if (requestCode == CommonJumpActivityUtils.REQUEST_RECHARGE_CODE
                && resultCode == CommonJumpActivityUtils.REQUEST_RECHARGE_CODE) {
            //充值界面返回回到视频界面刷新数据 请求数据
            page = 1;
            initItemNativeExpressAD();
        }
    }

    /**
     * 将视频列表与腾讯广告集合合并：把广告按位置插入视频集合，再添加到适配器
     */
    private void addTenXunAdView(List<NativeExpressADView> adList) {
        // Both branches insert ads into mVideoList at fixed slots while the slot is inside the
        // list, then flush it into the adapter, replacing on page 1 and appending otherwise.
        if (isloadTouTiaoAdView) {
            for (int i = 0; i < AD_COUNT; i++) {
                // The extra + i covers ads already inserted: i = 0 gives 4 and i = 1 gives 4 + 4 +
                // 1 = 9, leaving ITEMS_PER_AD videos between ads. size() grows with each insert.
                int position = FIRST_AD_POSITION + i * ITEMS_PER_AD + i;
                if (position < mVideoList.size()) {
                    // a is an integer from 1 to 10, and only 7 to 10 insert, so each slot gets an
                    // ad 4 times in 10; ads come from mTenXunAdViewList, not adList.
                    int a = (int) (Math.random() * (10 - 1 + 1) + 1);
                    Log.e("------a--->", String.valueOf(a));
                    if (a > 6) {
                        NativeExpressADView ad = mTenXunAdViewList.get(i);
                        if (ad.getBoundData().getAdPatternType() == 2) {
                            ad.setMediaListener(mediaListener);
                        }
                        mAdViewPositionMap.put(ad, position);
                        VideoMultiListDTO videoMultiListDTO = new VideoMultiListDTO(VideoMultiListDTO.VIDEO_TYPE_AD, mTenXunAdViewList.get(i));
                        mVideoList.add(position, videoMultiListDTO);
                    }
                }
            }
            if (page == 1) {
                mAdapter.setNewInstance(null);
            }
            mAdapter.addData(mVideoList);
            mVideoList.clear();

        } else {
            // Every ad in adList is placed at its slot when the buffer is long enough; a slot at
            // or past the end skips that ad.
            for (int i = 0; i < adList.size(); i++) {
                int position = FIRST_AD_POSITION + i * ITEMS_PER_AD + i;
                if (position < mVideoList.size()) {
                    NativeExpressADView ad = adList.get(i);
                    if (ad.getBoundData().getAdPatternType() == 2) {
                        ad.setMediaListener(mediaListener);
                    }
                    mAdViewPositionMap.put(ad, position);
                    Log.e("videoList", "" + mVideoList.size());
                    VideoMultiListDTO videoMultiListDTO = new VideoMultiListDTO(VideoMultiListDTO.VIDEO_TYPE_AD, adList.get(i));
                    mVideoList.add(position, videoMultiListDTO);
                    Log.e("videoList", "" + mVideoList.size());
                    Log.d(TAG, i + ": eCPMLevel = " + ad.getBoundData().getECPMLevel()
                            + " , videoDuration = " + ad.getBoundData().getVideoDuration());
                }
            }
            if (page == 1) {
                mAdapter.setNewInstance(null);
            }
            mAdapter.addData(mVideoList);
            Log.e("mAdapter", "" + mAdapter.getData().size());
            mVideoList.clear();

        }


    }

    @Override
    public int getContent() {
        // Gives the base class the id of the content container.
        return R.id.video_content;
    }

}
