/*
 * Shows a feed of posts in a pull-to-refresh list, with native express ads mixed in, and a
 * rotating row of search hints above it. A page request goes to the presenter. showSquareArticle
 * puts the returned posts into ItemArticles and starts an ad load. onADLoaded (or onNoAD, which
 * passes an empty list) inserts the ads, then copies the batch into the adapter's list. The
 * complaint flow is a different path: the adapter reports a "tousu" interaction, the Api replies
 * through the Handler, and UserOpinionDialog gathers the text that is posted back.
 */
package com.lorvolio.fatecat.ui.main.fragment;

import android.content.Context;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.api.Api;
import com.lorvolio.fatecat.api.RequestWhatI;
import com.lorvolio.fatecat.data.RepositoryFactory;
import com.lorvolio.fatecat.data.entity.BaseResultDTO;
import com.lorvolio.fatecat.data.entity.ComplainDTO;
import com.lorvolio.fatecat.data.entity.SearchIndex;
import com.lorvolio.fatecat.data.entity.SquareArticle;
import com.lorvolio.fatecat.data.entity.SquareHome;
import com.lorvolio.fatecat.ui.contract.SquareContract;
import com.lorvolio.fatecat.ui.main.adapter.SquareArticleAdapter;
import com.lorvolio.fatecat.ui.main.dialog.UserOpinionDialog;
import com.lorvolio.fatecat.ui.main.view.UPMarqueeView;
import com.lorvolio.fatecat.ui.presenter.SquarePresenter;
import com.lorvolio.fatecat.utils.CommonJumpActivityUtils;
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
 * Acts as the presenter's view, as the adapter's interaction listener and as the ad loader's
 * listener all at once.
 */
public class SquareFragment extends BaseFragment implements SquareContract.SquareView, OnFragmentInteractionListener, RequestWhatI, NativeExpressAD.NativeExpressADListener {
    @BindView(R.id.home_square_rv)
    RecyclerView homeSquareRv;
    private SquareContract.SquarePresenter squarePresenter;
    @BindView(R.id.square_ll_search)
    LinearLayout squareLlSearch;
    @BindView(R.id.square_index_srl)
    SmartRefreshLayout squareIndexSrl;
    @BindView(R.id.square_umr_search)
    UPMarqueeView squareUmrSearch;

    private SquareArticleAdapter squareArticleAdapter;
    LinearLayoutManager linearLayoutManager;
    /**
     * mSquareArticles is the list the adapter shows. ItemArticles holds only the latest page plus
     * its inserted ads until onADLoaded merges it.
     */
    private List<SquareArticle> mSquareArticles = new ArrayList<>();
    private List<SquareArticle> ItemArticles = new ArrayList<>();
    /**
     * 1-based page counter. It is reset by refresh, raised by load-more and lowered again when a
     * load-more fails.
     */
    int page = 1;
    private ScrollCalculatorHelper scrollCalculatorHelper;
    /**
     * Nothing in this class sets this flag. While it stays false, every scroll is passed to the
     * autoplay helper.
     */
    boolean mFull = false;
    //开发者申请的posID
    private static final String POS_ID = "YOUR_POS_ID";
    private NativeExpressAD mADManager;
    private List<NativeExpressADView> mAdViewList = new ArrayList<NativeExpressADView>();
    public static final int ITEMS_COUNT = 30;
    /**
     * Ad slots fall at FIRST_AD_POSITION plus multiples of ITEMS_PER_AD + 1 within each page
     * batch.
     */
    public static int ITEMS_PER_AD = 4;
    public static int FIRST_AD_POSITION = 4;
    public static final int AD_COUNT = 2;                   // 加载广告的条数
    private HashMap<NativeExpressADView, Integer> mAdViewPositionMap = new HashMap<NativeExpressADView, Integer>();
    /**
     * Starts true, is cleared by onADLoaded, and is set again once the list rests scrolled to the
     * bottom.
     */
    private boolean mIsLoading = true;

    /**
     * The presenter is attached before any view exists, so initParam can request the first page
     * straight away.
     */
    public static SquareFragment newInstance() {
        SquareFragment squareFragment = new SquareFragment();
        squareFragment.setPresenter(new SquarePresenter(squareFragment, RepositoryFactory.getSquareUserRepository()));
        return squareFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_square;
    }

    private Gson mGson;
    private Api mApi;
    /**
     * Receives Api replies. Case 16 pairs with userComplainOp(16, …) and case 17 with
     * postComplainUp(17, …). Each reply body is parsed as JSON from msg.obj.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A message whose arg1 is -1 is dropped with no feedback to the user.
            if (msg.arg1 == -1) {

            } else {
                switch (msg.what) {
                    // On a ret of 200, the complaint dialog opens with the returned data. Its
                    // "commit" result posts the typed text together with the uid and wid saved by
                    // the "tousu" interaction.
                    case 16:
                        ComplainDTO complainDTO = mGson.fromJson(msg.obj.toString(), ComplainDTO.class);
                        if (complainDTO.getRet() == 200) {
                            UserOpinionDialog.show(getActivity(), complainDTO.getData(), new OnFragmentInteractionListener() {
                                @Override
                                public void onFragmentInteraction(Bundle bundle) {
                                    switch (bundle.getString("type")) {
                                        case "commit":
                                            mApi.postComplainUp(17, uid, wid, bundle.getString("value"));
                                            break;
                                    }
                                }
                            });
                        }
                        break;
                    // The server message is toasted either way. The dialog closes only when ret is
                    // 200, so a failed submit leaves it open.
                    case 17:
                        BaseResultDTO baseResultDTO = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                        if (baseResultDTO.getRet() == 200) {
                            ToastUtil.showMessage(baseResultDTO.getMsg());
                            UserOpinionDialog.dismissw();
                        } else {
                            ToastUtil.showMessage(baseResultDTO.getMsg());
                        }
                        break;
                }

            }
        }
    };
    /**
     * Set when the "tousu" interaction arrives and read later when the dialog is committed. They
     * must survive the round trip between the two requests.
     */
    private String wid;
    private String uid;

    @Override
    public void initParam() {
        mGson = new Gson();
        mApi = new Api(handler, getActivity());
        squareArticleAdapter = new SquareArticleAdapter(
                baseActivity, mSquareArticles, new MultiItemTypeSupport<SquareArticle>() {
            @Override
            public int getItemViewType(int position, SquareArticle squareArticle) {
                return squareArticle.getType();
            }

            @Override
            public int getLayoutId(int viewType) {

                // Type 3 is what onADLoaded gives ad items. Types 1 and 2 are posts, and any other
                // type falls back to the video layout.
                if (viewType == 1) {
                    return R.layout.item_square_article;
                } else if (viewType == 2) {
                    return R.layout.item_square_video;
                } else if (viewType == 3) {
                    return R.layout.item_ad_video;
                } else {
                    return R.layout.item_square_video;
                }

            }
        }, this
        );

        linearLayoutManager = new LinearLayoutManager(baseActivity);
        homeSquareRv.setLayoutManager(linearLayoutManager);

        homeSquareRv.setAdapter(squareArticleAdapter);

        squareIndexSrl.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                page = 1;
                squarePresenter.getSquareArticle(page, "");
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                page++;
                squarePresenter.getSquareArticle(page, "");
            }
        });

        // The autoplay band is 180 dp above and below the screen's middle. For example, if 180 dp
        // converts to 540 px on a 1920 px tall screen, the band is 420..1500 px.
        int top_parent = ScreenUtils.getDisplayMetrics(baseActivity).heightPixels / 2 - ScreenUtils.dip2px(baseActivity, 180);
        int bottom_parent = ScreenUtils.getDisplayMetrics(baseActivity).heightPixels / 2 + ScreenUtils.dip2px(baseActivity, 180);
        scrollCalculatorHelper = new ScrollCalculatorHelper(R.id.item_sq_article_sgv, top_parent, bottom_parent);
        homeSquareRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int firstVisibleItem;
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scrollCalculatorHelper.onScrollStateChanged(recyclerView, newState);
                // The bottom-of-list check runs only after ads have been placed. It just raises
                // mIsLoading again; the actual load-more comes from the refresh layout.
                if (!mIsLoading) {

                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)
                    ) {

                        mIsLoading = true;


                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                if (!mFull) {
                    // The visible count passed here is last minus first. With rows 3..7 visible,
                    // that gives 4, not 5.
                    scrollCalculatorHelper.onScroll(recyclerView, firstVisibleItem, lastVisibleItem, lastVisibleItem - firstVisibleItem);
                }
            }
        });

        squareUmrSearch.setOnItemClickListener(new UPMarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                baseActivity.add(SearchIndexFragment.newInstance(), null);
            }
        });
        // Without a presenter (an instance not made by newInstance), nothing is requested.
        if (squarePresenter != null) {
            squarePresenter.getSquareArticle(page, "");
            squarePresenter.getSearchKey();
        }
    }

    @Override
    public void showSquareArticle(SquareHome squareHome) {
        if (squareHome != null && squareHome.getData() != null) {
            ItemArticles.clear();
            if (page == 1) {
                squareIndexSrl.finishRefresh();
                ItemArticles.addAll(squareHome.getData());
            } else {
                ItemArticles.addAll(squareHome.getData());
            }
            squareArticleAdapter.notifyDataSetChanged();
            // A page with fewer than 10 posts is taken as the last one. For example, 7 posts
            // disables further load-more.
            if (squareHome.getData().size() < 10) {
                squareIndexSrl.finishLoadMoreWithNoMoreData();
            }
            // A fresh ad loader is built for every page, so each page batch gets its own ads.
            initNativeExpressAD();
        }
    }

    @Override
    public void showSquareSearch(SearchIndex searchIndex) {
        if (searchIndex != null && searchIndex.getDefaultX() != null) {
            List<View> arv = new ArrayList<>();
            for (String data : searchIndex.getDefaultX()) {
                View view = LayoutInflater.from(baseActivity).inflate(R.layout.item_square_search_tv, null);
                TextView textView = (TextView) view;
                textView.setText(data);
                arv.add(textView);
            }
            squareUmrSearch.setViews(arv);
            squareUmrSearch.setFlipInterval(3000);
        }
    }

    @Override
    public void getSquareSearchError(String msg) {
        ToastUtil.showMessage(msg);
    }

    @Override
    public void getSquareArticleError(String msg) {
        ToastUtil.showMessage(msg);
        if (page == 1) {
            squareIndexSrl.finishRefresh(false);
        } else if (page > 1) {
            squareIndexSrl.finishLoadMore(false);
            page--;
        }
    }

    @Override
    public void setPresenter(SquareContract.SquarePresenter presenter) {
        squarePresenter = presenter;
    }

    @Override
    public boolean onBackPressedSupport() {
        // If GSYVideoManager leaves full screen, the back press is consumed here and the base
        // class is not asked.
        if (GSYVideoManager.backFromWindowFull(baseActivity)) {
            return true;
        }
        return super.onBackPressedSupport();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onShow() {
        super.onShow();
    }

    @Override
    protected void onHidden() {
        super.onHidden();
        if (scrollCalculatorHelper != null
                && scrollCalculatorHelper.getwGgsyBaseVideoPlayer() != null) {
            scrollCalculatorHelper.getwGgsyBaseVideoPlayer().onVideoPause();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
        for (NativeExpressADView adView : mAdViewList) {
            adView.destroy();
        }
        mAdViewList.clear();
    }

    /**
     * Logs ad video progress. onADLoaded attaches it only to ads whose pattern type is 2.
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

    @OnClick({R.id.square_ll_search, R.id.square_umr_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.square_umr_search:
            case R.id.square_ll_search:
                add(SearchIndexFragment.newInstance(), null);
                break;
        }
    }

    @Override
    public void onFragmentInteraction(Bundle bundle) {
        switch (bundle.getString("type")) {
            case "jumpVideo":
                CommonJumpActivityUtils.JumpToVideoActivity(getActivity(), bundle);
                break;
            case "jumpUserDetail":
                add(UserDetailFragment.newInstance(bundle.getString("uid")), null);
                break;
            case "tousu":
                wid = bundle.getString("wid");
                uid = bundle.getString("uid");
                // Saves wid and uid first, because the dialog's commit, which happens later, reads
                // them from the fields.
                mApi.userComplainOp(16, bundle.getString("uid"));
                break;
        }
    }

    private void initNativeExpressAD() {
        // Asks for AD_COUNT ads that fill the row width, with a height set by the ad itself.
        ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT); // 消息流中用AUTO_HEIGHT
        mADManager = new NativeExpressAD(getActivity(), adSize, POS_ID, this);
        mADManager.setVideoPlayPolicy(getVideoPlayPolicy(1, getActivity())); // 本次拉回的视频广告，在用户看来是否为自动播放的
        mADManager.loadAD(AD_COUNT); // 加载广告
    }

    public static int getVideoPlayPolicy(int videoPolicy, Context context) {
        // An input of 1 or 2 is returned as is. An input of 0 returns 2 unless the Wi-Fi network
        // is connected, in which case it returns 1. Any other input returns 0. This class only
        // passes 1.
        if (videoPolicy == 1) {
            return 1;
        } else if (videoPolicy == 0) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            return networkInfo == null || !networkInfo.isConnected() ? 2 : 1;
        } else if (videoPolicy == 2) {
            return 2;
        }
        return 0;
    }

    private String getVideoInfo(AdData.VideoPlayer videoPlayer) {
        // Returns null when the ad has no video player, so the log line then shows "null".
        if (videoPlayer != null) {
            return "state:" + videoPlayer.getVideoState()
                    + ",duration:" + videoPlayer.getDuration()
                    + ",position:" + videoPlayer.getCurrentPosition();
        }
        return null;
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> adList) {
        Log.i(TAG, "onADLoaded: " + adList.size());

        mIsLoading = false;

        // index标识搭载广告的序号
        int index = 0;
        for (NativeExpressADView ad : adList) {
            // Ads go in one after another, and each insert shifts the rest of the batch. For
            // example, with 10 posts, ad 0 goes to index 4 (list now 11) and ad 1 goes to 9 (9 <
            // 11). That leaves four posts between the ads.
            int pos = index * ITEMS_PER_AD + index + FIRST_AD_POSITION;
            // An ad whose slot lies past the batch end is skipped. index still advances, so later
            // ads are checked against later slots.
            if (pos < ItemArticles.size()) {
                if (ad.getBoundData().getAdPatternType() == 2) {
                    ad.setMediaListener(mediaListener);
                }
                mAdViewPositionMap.put(ad, pos);
                Log.e("videoList", ItemArticles.size() + "");
                SquareArticle squareArticle = new SquareArticle();
                squareArticle.setType(3);
                squareArticle.setObject(adList.get(index));
                ItemArticles.add(pos, squareArticle);
                Log.e("videoList", ItemArticles.size() + "");
                Log.d(TAG, index + ": eCPMLevel = " + ad.getBoundData().getECPMLevel() + " , videoDuration = " + ad.getBoundData().getVideoDuration());
            }
            index++;
        }
        // retainAll keeps only the position entries for the ads just loaded. Those positions are
        // indices within this batch, not within the whole list.
        if (page == 1) {
            for (NativeExpressADView oldAd : mAdViewList) {
                oldAd.destroy();
            }
            mAdViewList.clear();
            mAdViewPositionMap.keySet().retainAll(adList);
            mSquareArticles.clear();
            mSquareArticles.addAll(ItemArticles);
        } else {
            mSquareArticles.addAll(ItemArticles);
            // Load-more stays open until this page's ads are placed.
            squareIndexSrl.finishLoadMore();
        }

        squareArticleAdapter.notifyDataSetChanged();
        // The loaded ad views are kept here until a refresh replaces them or the fragment is
        // destroyed.
        mAdViewList.addAll(adList);
    }

    @Override
    public void onRenderSuccess(NativeExpressADView ad) {
    }

    @Override
    public void onRenderFail(NativeExpressADView NativeExpressADView) {

    }

    @Override
    public void onADExposure(NativeExpressADView NativeExpressADView) {

    }

    @Override
    public void onADClicked(NativeExpressADView NativeExpressADView) {

    }

    @Override
    public void onADClosed(NativeExpressADView NativeExpressADView) {

    }

    @Override
    public void onADLeftApplication(NativeExpressADView NativeExpressADView) {

    }

    @Override
    public void onADOpenOverlay(NativeExpressADView ad) {
    }

    @Override
    public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onNoAD(AdError adError) {
        // With no ads to place, the page is shown as it is.
        onADLoaded(new ArrayList<NativeExpressADView>());
    }
}
