/*
 * Shows a paged, pull-to-refresh feed of articles, videos and native ad items for one circle id in
 * a RecyclerView. The presenter fetches a page and reports back through showCircleArticle or
 * getCircleArticleError. The shared page counter decides whether a result replaces the list or
 * extends it. ItemArticles holds the latest page, plus any ads inserted by onADLoaded, and is then
 * copied into mSquareArticles, the list behind the adapter. A scroll listener feeds visible
 * positions to ScrollCalculatorHelper for inline video, and the player is paused whenever the
 * fragment stops being visible. Item events from the adapter arrive in onFragmentInteraction, and
 * complaint requests go out through mApi, with their replies handled by the Handler according to
 * request code.
 */
package com.lorvolio.fatecat.ui.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.api.Api;
import com.lorvolio.fatecat.api.RequestWhatI;
import com.lorvolio.fatecat.data.RepositoryFactory;
import com.lorvolio.fatecat.data.entity.BaseResultDTO;
import com.lorvolio.fatecat.data.entity.ComplainDTO;
import com.lorvolio.fatecat.data.entity.SquareArticle;
import com.lorvolio.fatecat.data.entity.SquareHome;
import com.lorvolio.fatecat.ui.contract.CircleContract;
import com.lorvolio.fatecat.ui.main.activity.VideoInfoListActivity;
import com.lorvolio.fatecat.ui.main.adapter.SquareArticleAdapter;
import com.lorvolio.fatecat.ui.main.dialog.UserOpinionDialog;
import com.lorvolio.fatecat.ui.presenter.CircleArticlePresenter;
import com.lorvolio.fatecat.utils.ScrollCalculatorHelper;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mlnx.com.fangutils.Utils.ScreenUtils;
import mlnx.com.fangutils.Utils.ToastUtil;
import mlnx.com.fangutils.adapter.recycle_view.MultiItemTypeSupport;
import mlnx.com.fangutils.base.BaseFragment;
import mlnx.com.fangutils.base.OnFragmentInteractionListener;

/**
 * One instance serves as the presenter's view, the adapter's item listener and the native ad
 * listener, so all of those callbacks run on this fragment.
 */
public class CircleChildFragment extends BaseFragment implements CircleContract.CircleArticleView, RequestWhatI
        , OnFragmentInteractionListener, NativeExpressAD.NativeExpressADListener {
    @BindView(R.id.circle_child_ll_none)
    LinearLayout circleChildLlNone;
    @BindView(R.id.circle_child_rv)
    RecyclerView circleChildRv;
    @BindView(R.id.circle_child_srl)
    SmartRefreshLayout circleChildSrl;
    private Gson mGson;
    private Api mApi;
    private String wid;
    private String uid;
    /**
     * Backing list given to the adapter; every change to it here is followed by
     * notifyDataSetChanged.
     */
    private List<SquareArticle> mSquareArticles = new ArrayList<>();
    /**
     * Holds only the most recent page of results, plus any ad items inserted into it, before that
     * page is merged into mSquareArticles.
     */
    private List<SquareArticle> ItemArticles = new ArrayList<>();
    private SquareArticleAdapter squareArticleAdapter;
    private CircleContract.CircleArticlePresenter circlePresenter;
    private String id;
    /**
     * Page being requested: reset to 1 on refresh, incremented on load-more and stepped back on a
     * failed load-more. The result callbacks read it to choose between replacing and appending.
     */
    private int page = 1;
    private ScrollCalculatorHelper scrollCalculatorHelper;
    LinearLayoutManager linearLayoutManager;
    /**
     * While true, onScrolled stops passing visible positions to ScrollCalculatorHelper.
     */
    boolean mFull = false;

    /**
     * Stores the circle id directly on the instance and attaches a presenter backed by the circle
     * repository, so initParam can request the first page as soon as the views exist.
     */
    public static CircleChildFragment newInstance(String param1) {
        Bundle args = new Bundle();
        CircleChildFragment circleChildFragment = new CircleChildFragment();
        circleChildFragment.setPresenter(new CircleArticlePresenter(circleChildFragment
                , RepositoryFactory.getCircleRepository()));
        circleChildFragment.id = param1;
        circleChildFragment.setArguments(args);
        return circleChildFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the annotated view fields from the view inflated by the base class from getLayout.
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_circle_child;
    }

    @Override
    public void initParam() {
        mGson = new Gson();
        mApi = new Api(handler, getActivity());
        squareArticleAdapter = new SquareArticleAdapter(baseActivity, mSquareArticles
                , new MultiItemTypeSupport<SquareArticle>() {
            @Override
            public int getItemViewType(int position, SquareArticle squareArticle) {
                // The view type is the article's own type field, which getLayoutId then maps to a
                // layout.
                return squareArticle.getType();
            }

            @Override
            public int getLayoutId(int itemType) {
                // Type 1 uses the article layout and 3 the ad layout; 2 and any other value fall
                // through to the video layout.
                if (itemType == 1) {
                    return R.layout.item_square_article;
                } else if (itemType == 2) {
                    return R.layout.item_square_video;
                }
                if (itemType == 3) {
                    return R.layout.item_ad_video;
                } else {
                    return R.layout.item_square_video;
                }
            }
        }, this);
        linearLayoutManager = new LinearLayoutManager(baseActivity);
        circleChildRv.setLayoutManager(linearLayoutManager);
        circleChildRv.setNestedScrollingEnabled(false);
        circleChildRv.setAdapter(squareArticleAdapter);
        circleChildSrl.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Refresh always restarts at page 1, so the result replaces the list instead of
                // appending to it.
                page = 1;
                circlePresenter.getCircleArticle(id, page);
                // 刷新数据
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page is advanced before the request is sent, and getCircleArticleError steps
                // it back if the request fails.
                page++;
                circlePresenter.getCircleArticle(id, page);
            }
        });
        // Example: on a 1080x1920 screen at density 3, 220dp is 660px, so mOffset1 = 540 - 660 =
        // -120 and mOffset2 = 960 + 660 = 1620.
        int mOffset1 = ScreenUtils.getDisplayMetrics(baseActivity).widthPixels / 2 - ScreenUtils.dip2px(baseActivity, 220);
        int mOffset2 = ScreenUtils.getDisplayMetrics(baseActivity).heightPixels / 2 + ScreenUtils.dip2px(baseActivity, 220);
        // The helper is given the player view id inside each item together with the two offsets.
        scrollCalculatorHelper = new ScrollCalculatorHelper(R.id.item_sq_article_sgv, mOffset1, mOffset2);
        circleChildRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int firstVisibleItem;
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scrollCalculatorHelper.onScrollStateChanged(recyclerView, newState);
                // Scrolling that stops with no room left below sets mIsLoading, and only
                // onADLoaded clears it again.
                if (!mIsLoading && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    boolean b = recyclerView.canScrollVertically(1);
                    if (!b) {
                        mIsLoading = true;
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                if (!mFull) {
                    // The visible count is last minus first, so with items 3 to 7 on screen the
                    // helper receives 4.
                    scrollCalculatorHelper.onScroll(recyclerView, firstVisibleItem, lastVisibleItem, lastVisibleItem - firstVisibleItem);
                }
            }
        });
        // The presenter comes only from setPresenter, so the first request is skipped if none was
        // set; otherwise it asks for page 1.
        if (circlePresenter != null) {
            circlePresenter.getCircleArticle(id, page);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the pager marks this page as invisible, the current inline video is paused so it
        // does not keep playing off screen.
        if (!isVisibleToUser) {
            if (scrollCalculatorHelper != null && scrollCalculatorHelper.getwGgsyBaseVideoPlayer() != null) {
                scrollCalculatorHelper.getwGgsyBaseVideoPlayer().onVideoPause();
            }
        }
    }

    @Override
    public boolean getUserVisibleHint() {
        return super.getUserVisibleHint();
    }

    @Override
    public void onShow() {
        super.onShow();
    }

    @Override
    protected void onHidden() {
        super.onHidden();
        // The same pause happens when the base class reports the fragment as hidden.
        if (scrollCalculatorHelper != null && scrollCalculatorHelper.getwGgsyBaseVideoPlayer() != null) {
            scrollCalculatorHelper.getwGgsyBaseVideoPlayer().onVideoPause();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the players held by GSYVideoManager once the fragment is gone.
        GSYVideoManager.releaseAllVideos();
    }


    @Override
    public void showCircleArticle(SquareHome article) {
        // A null result, or one with null data, is ignored, and both lists stay unchanged.
        if (article != null && article.getData() != null) {
            // ItemArticles is emptied on every result, so it only ever holds the page that just
            // arrived.
            ItemArticles.clear();
            if (page == 1) {
                mSquareArticles.clear();
                ItemArticles.addAll(article.getData());
                circleChildSrl.finishRefresh();
            } else {

                ItemArticles.addAll(article.getData());
                circleChildSrl.finishLoadMore();
            }
            // A page with fewer than 10 items, for example 7, is taken as the last one, and
            // load-more is turned off until the next refresh.
            if (article.getData().size() < 10) {
                circleChildSrl.finishLoadMoreWithNoMoreData();
            }
            // The empty view is updated only from the first page, so an empty later page leaves
            // the existing list on screen.
            if (page == 1) {
                if (article.getData().size() != 0) {
                    circleChildLlNone.setVisibility(View.GONE);
                } else {
                    circleChildLlNone.setVisibility(View.VISIBLE);
                }
            }
            // Page 1 replaces the adapter list; later pages are appended after the items already
            // shown.
            if (page == 1) {
                mSquareArticles.clear();
                mSquareArticles.addAll(ItemArticles);
            } else {
                mSquareArticles.addAll(ItemArticles);
            }
            squareArticleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * After a failed load-more, page is stepped back, so the next load-more asks for the same
     * page again.
     */
    @Override
    public void getCircleArticleError(String error) {
        ToastUtil.showMessage(error);
        // A failed first page finishes the refresh as failed and leaves page at 1.
        if (page == 1) {
            circleChildSrl.finishRefresh(false);
        } else {
            if (page > 1) {
                page--;
                circleChildSrl.finishLoadMore(false);
            }
        }
    }

    @Override
    public void setPresenter(CircleContract.CircleArticlePresenter presenter) {
        this.circlePresenter = presenter;
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Messages with arg1 of -1 are dropped without any action.
            if (msg.arg1 == -1) {
            } else {
                switch (msg.what) {
                    case 16: {
                        // Request code 16 is the reply to userComplainOp; when ret is 200, its
                        // data fills the complaint dialog.
                        ComplainDTO dto = mGson.fromJson(msg.obj.toString(), ComplainDTO.class);
                        if (dto.getRet() == 200) {
                            UserOpinionDialog.show(getActivity(), dto.getData(), new OnFragmentInteractionListener() {
                                @Override
                                public void onFragmentInteraction(Bundle bundle) {
                                    switch (bundle.getString("type")) {
                                        case "commit": {
                                            //这里提交投诉
                                            mApi.postComplainUp(17, uid, wid
                                                    , bundle.getString("value"));
                                            break;
                                        }
                                    }
                                }
                            });
                        }
                        break;
                    }
                    case 17: {
                        // Request code 17 is the reply to the complaint submission. Its message is
                        // shown in both cases, but the dialog is dismissed only when ret is 200,
                        // so a failed submission leaves it open.
                        BaseResultDTO dto = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                        if (dto.getRet() == 200) {
                            ToastUtil.showMessage(dto.getMsg());
                            UserOpinionDialog.dismissw();
                        } else {
                            ToastUtil.showMessage(dto.getMsg());
                        }
                        break;
                    }
                    case 0: {
                        break;
                    }
                }
            }

        }
    };

    @Override
    public void onFragmentInteraction(Bundle bundle) {
        // Events from the adapter are told apart by their "type" string; "jumpUserDetail"
        // currently does nothing.
        switch (bundle.getString("type")) {
            case "jumpUserDetail": {
                break;
            }
            case "jumpVideo": {
                startActivity(new Intent(getActivity(), VideoInfoListActivity.class).putExtra("wid"
                        , bundle.getString("wid")));
                break;
            }
            case "tousu": {
                // uid and wid are saved so the later "commit" from the dialog can send them along
                // with the chosen reason.
                wid = bundle.getString("wid");
                uid = bundle.getString("uid");
                mApi.userComplainOp(16, bundle.getString("uid"));
                break;
            }
        }
    }

    ///m原生广告填充开始
    public static final int ITEMS_COUNT = 30;
    public static final int AD_COUNT = 2;
    /**
     * With 4 items per ad, the ad slots fall at index 4 and then every fifth index after it.
     */
    public static int ITEMS_PER_AD = 4;
    public static int FIRST_AD_POSITION = ITEMS_PER_AD;
    private NativeExpressAD mADManager;
    private List<NativeExpressADView> mAdViewList = new ArrayList<>();
    /**
     * Each key is mapped to the index in ItemArticles where onADLoaded inserted it.
     */
    private HashMap<NativeExpressADView, Integer> mAdViewPositionMap = new HashMap<>(); // 广告类型数据与容器View之间映射
    /**
     * Starts true and is cleared when ads arrive.
     */
    private boolean mIsLoading = true;
    /**
     * Logs playback events only; onADLoaded attaches it to ads whose pattern type is 2.
     */
    private NativeExpressMediaListener mediaListener = new NativeExpressMediaListener() {

        @Override
        public void onVideoInit(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoInit: " + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoLoading(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoLoading: " + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoCached(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoCached: " + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoReady(NativeExpressADView nativeExpressADView, long l) {
            Log.i(TAG, "onVideoReady: " + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoStart(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoStart: " + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoPause(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoPause: " + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoComplete(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoComplete: " + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
            Log.i(TAG, "onVideoError");
        }

        @Override
        public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoPageOpen");
        }

        @Override
        public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoPageClose");
        }
    };

    private void initNativeExpressAD() {
        // ADSize.FULL_WIDTH 表示广告宽度为全屏宽度，ADSize.AUTO_HEIGHT 表示高度自适应
        ADSize Size = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);

        // This fragment is the listener, so results arrive in onADLoaded or onNoAD.
        mADManager = new NativeExpressAD(getActivity(), Size, "YOUR_POS_ID", this);

        // 传入视频自动播放的策略
        mADManager.setVideoPlayPolicy(getVideoPlayPolicy(1, getActivity()));

        // Requests AD_COUNT (2) ads in one call.
        mADManager.loadAD(AD_COUNT);
    }

    /**
     * Maps the policy choice: 1 gives 1; 0 gives 1 on a connected Wi-Fi network and 2 otherwise; 2
     * gives 2; any other value gives 0.
     */
    public static int getVideoPlayPolicy(int autoPlayPolicy, Context context) {
        switch (autoPlayPolicy) {
            case 1: //autoPlayPolicy always
                return 1;
            case 0: // WIFI ?AUTO:MANUAL;
                NetworkInfo info =
                        ((ConnectivityManager) (context.getSystemService(Context.CONNECTIVITY_SERVICE)))
                                .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                return (info != null && info.isConnected()) ? 1 :
                        2;
            case 2: // never
                return 2;
        }
        return 0;
    }

    /**
     * Returns null when the ad has no video player, so the log line shows "null".
     */
    private String getVideoInfo(AdData.VideoPlayer videoPlayer) {
        if (videoPlayer != null) {
            return "state:" + videoPlayer.getVideoState() + ","
                    + "duration:" + videoPlayer.getDuration() + ","
                    + "position:" + videoPlayer.getCurrentPosition();
        }
        return null;
    }

    /**
     * 广告加载成功的回调
     *
     * @param adList NativeExpressADView对象列表
     */
    @Override
    public void onADLoaded(List<NativeExpressADView> adList) {
        Log.i(TAG, "onADLoaded: " + adList.size());
        mIsLoading = false;
        int count = mAdViewList.size();
        for (int i = 0; i < adList.size(); i++) {
            // Each ad skips one more slot for the ads placed before it: i = 0 gives 4 and i = 1
            // gives 9.
            int posInList = FIRST_AD_POSITION + (ITEMS_PER_AD * i) + i;
            // The list grows with each insert. With 8 items, the first ad goes in at 4, making 9
            // items, and the second ad, at 9, is not less than 9, so it is skipped.
            if (posInList < ItemArticles.size()) {
                NativeExpressADView ad = adList.get(i);
                // 2 为视频广告
                if (ad.getBoundData().getAdPatternType() == 2) {
                    ad.setMediaListener(mediaListener);
                }

                mAdViewPositionMap.put(ad, posInList); // 放入对应关系
                Log.e("videoList", ItemArticles.size() + "");
                SquareArticle squareArticle = new SquareArticle();
                squareArticle.setType(3);
                squareArticle.setObject(adList.get(i));
                // Inserting shifts the following articles one place down, which is why later slots
                // step by 5 and not 4.
                ItemArticles.add(posInList, squareArticle);
                Log.e("videoList", ItemArticles.size() + "");
                Log.d(TAG, i + ": eCPMLevel = " + ad.getBoundData().getECPMLevel() + " , videoDuration = " + ad.getBoundData().getVideoDuration());
            }
        }
        // Merges the page, now with its ads, into the adapter list using the same
        // replace-or-append rule as showCircleArticle.
        if (page == 1) {
            mSquareArticles.clear();
            mSquareArticles.addAll(ItemArticles);
        } else {
            mSquareArticles.addAll(ItemArticles);
        }
        squareArticleAdapter.notifyDataSetChanged();
        // Keeps every loaded ad across calls, including any skipped because their slot fell past
        // the end of the list.
        mAdViewList.addAll(adList);
    }

    @Override
    public void onADClosed(NativeExpressADView view) {
    }

    /**
     * 广告加载失败的回调
     *
     * @param error AdError 对象
     */
    @Override
    public void onNoAD(AdError error) {
    }

    /**
     * Render results, exposure, clicks and overlays are not acted on.
     */
    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
    }

    ///m原生广告填充结束
}
