/*
 * Shows the recommendation feed: a banner, two promo images and a two-column grid of video works
 * grouped under section headers, with native express ads spliced between the rows. initParam sets
 * up the grid and asks Api for recommendations with request code 2. The reply arrives on the
 * handler, which rebuilds mList from the JSON, refills the adapter and starts the first ad
 * request. Each ad batch lands in onADLoaded, which inserts ads into mList at spaced indices and
 * refills the adapter again, and reaching the bottom asks for another batch. Pull-to-refresh
 * repeats the whole cycle, and showYouth uses a saved date to decide whether to show a dialog.
 */
package com.lorvolio.fatecat.ui.main.ground;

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
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.api.Api;
import com.lorvolio.fatecat.api.RequestWhatI;
import com.lorvolio.fatecat.data.entity.RecommendBean;
import com.lorvolio.fatecat.data.entity.RecommendDTO;
import com.lorvolio.fatecat.data.entity.RecommendItemDTO;
import com.lorvolio.fatecat.ui.main.MainPageActivity;
import com.lorvolio.fatecat.ui.main.activity.VideoInfoListActivity;
import com.lorvolio.fatecat.ui.main.adapter.MyBannerAdapter;
import com.lorvolio.fatecat.ui.main.adapter.RecommendAdapter;
import com.lorvolio.fatecat.ui.main.dialog.YouthDialog;
import com.lorvolio.fatecat.ui.main.mine.NewSettingFragment;
import com.lorvolio.fatecat.ui.main.mine.OldVipCenterActivity;
import com.lorvolio.fatecat.ui.main.view.RectIndicator;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import mlnx.com.fangutils.base.BaseFragment;
import mlnx.com.fangutils.base.OnFragmentInteractionListener;

/**
 * Acts as its own listener for pull-to-refresh, adapter child clicks, fragment interaction and the
 * ad SDK's load and render callbacks, so all of them share the fields below.
 */
public class RecommendFragment extends BaseFragment implements OnRefreshListener, RequestWhatI, OnItemChildClickListener, OnFragmentInteractionListener, NativeExpressAD.NativeExpressADListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    private RecommendAdapter mAdapter;
    private Api mApi;
    private MainPageActivity mActivity;

    public static RecommendFragment newInstance() {
        Bundle args = new Bundle();
        RecommendFragment fragment = new RecommendFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Master row list of headers, works and inserted ads; the adapter is refilled from it after
     * each change, and onADLoaded's ad indices point into it.
     */
    private List<RecommendDTO> mList=new ArrayList<>();
    boolean mFull = false;
    private Gson mGson;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The @BindView fields stay null until ButterKnife.bind runs on the inflated view, so
        // nothing may touch them before this returns.
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void initParam() {
        mGson = new Gson();
        mApi = new Api(handler, getActivity());
        // The activity must be a MainPageActivity or this cast throws; the field is used by
        // onFragmentInteraction.
        mActivity = (MainPageActivity) getActivity();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // mAdapter is assigned a few steps below, but the lookup only runs when the grid
                // lays out, by which time it is set.
                int itemViewType = mAdapter.getItemViewType(position);
                // ad items take the full row
                if (itemViewType != RecommendDTO.RECOMMEND_AD){
                    return 1;
                }else {
                    return 2;
                }
            }
        });
        recyclerview.setLayoutManager(gridLayoutManager);
        mAdapter = new RecommendAdapter(null);
        recyclerview.setAdapter(mAdapter);
        recyclerview.setNestedScrollingEnabled(false);
        // Only these two child views report clicks to onItemChildClick.
        mAdapter.addChildClickViewIds(R.id.item_img, R.id.ll_more);
        mAdapter.setOnItemChildClickListener(this);
        setData();
        smartRefresh.setOnRefreshListener(this);

        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) is false only when the list cannot move further down, so
                // a batch is requested once scrolling stops at the bottom and no batch is in
                // flight.
                if (!mIsLoading && newState==RecyclerView.SCROLL_STATE_IDLE&&!recyclerView.canScrollVertically(1)) {
                    mIsLoading = true;
                    mADManager.loadAD(AD_COUNT);
                }
            }
        });
    }

    /**
     * Replaced by a new manager on each successful feed reply; the scroll listener reuses the
     * latest one.
     */
    private NativeExpressAD mADManager;
    /**
     * Called after every successful feed reply: each call builds a fresh manager and requests
     * AD_COUNT ads, whose result arrives in onADLoaded.
     */
    private void initNativeExpressAD() {
        ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
        mADManager = new NativeExpressAD(getActivity(), adSize, "YOUR_GDT_PLACEMENT_ID", this);
        mADManager.setVideoPlayPolicy(getVideoPlayPolicy(1, getActivity()));
        mADManager.loadAD(AD_COUNT);
    }

    /**
     * Maps a network setting to a play-policy code: 1 gives 1, 2 gives 2, 0 gives 1 on a connected
     * Wi-Fi network and 2 otherwise, and any other value gives 0. The call in initNativeExpressAD
     * passes 1, so it returns 1 without reading context.
     */
    public static int getVideoPlayPolicy(int gdtnetType, Context context) {
        if (gdtnetType == 1) {
            return 1;
        }
        if (gdtnetType == 0) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getNetworkInfo can return null when there is no Wi-Fi interface, and the check
            // treats that as no Wi-Fi.
            NetworkInfo info = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (info != null && info.isConnected()) {
                return 1;
            }else{
                return 2;
            }

        }
        if (gdtnetType == 2) {
            return 2;
        }

        return 0;
    }

    /**
     * An arg1 of -1 is ignored, and so is a reply that arrives after the fragment has left its
     * activity. msg.what 2 matches the code passed to getRecommend, and msg.obj is expected to be a
     * JSON string.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.arg1 == -1 || getActivity() == null) {
                return;
            }
            switch (msg.what) {
                case 2:
                    RecommendBean mBean = mGson.fromJson(msg.obj.toString(), RecommendBean.class);
                    // Any ret other than 200 leaves the list, adapter and ads as they were.
                    if (mBean.getRet() == 200) {
                        // The list is rebuilt from scratch on every success, so ads inserted
                        // earlier are dropped and destroyed as well.
                        mList.clear();
                        for (NativeExpressADView adView : mAdViewList) {
                            adView.destroy();
                        }
                        mAdViewList.clear();
                        // The map is emptied along with the list, so the first ad batch for the
                        // new list counts its placements from zero.
                        mAdViewPositionMap.clear();
                        if(mBean.getData().getIs_show_member_vip() ==1){
                            llRecommendVipTop.setVisibility(View.GONE);
                        }else{
                            llRecommendVipTop.setVisibility(View.GONE);
                        }
                        // Both promo images load through Glide bound to the activity and show the
                        // default picture until the image arrives.
                        Glide.with(getActivity()).load(mBean.getData().getAd_recharge().getImg()).placeholder(R.mipmap.ic_default_pic).into(ivRecommendTop);
                        Glide.with(getActivity()).load(mBean.getData().getAd_works_more().getImg()).placeholder(R.mipmap.ic_default_pic).into(ivRecommendBottom);
                        // The banner is rebuilt only when the top block has works; otherwise it
                        // keeps what it showed before.
                        if(mBean.getData().getTop()!=null&&mBean.getData().getTop().getWorks().size()>0){
                            initBanner(mBean.getData().getTop());
                        }
                        // Shared payload of empty strings for header rows, which carry their text
                        // in the section title and image arguments instead.
                        RecommendItemDTO itemDTO=new RecommendItemDTO("","","","","");
                        if (mBean.getData().getList()!=null){
                            for (int i = 0; i < mBean.getData().getList().size(); i++) {
                                // Each section with works yields one header row (first argument
                                // true) followed by one row per work, all tagged with the
                                // section's title and image; a section with no works adds nothing.
                                // Sections of 3 and 0 works give mList 4 rows.
                                if (mBean.getData().getList().get(i).getWorks().size()>0){
                                    RecommendDTO dtoTitle=new RecommendDTO(true, RecommendDTO.RECOMMEND_VIDEO, itemDTO, mBean.getData().getList().get(i).getTitle(),mBean.getData().getList().get(i).getImg());
                                    mList.add(dtoTitle);
                                    for (int j = 0; j < mBean.getData().getList().get(i).getWorks().size(); j++) {
                                        RecommendDTO dto=new RecommendDTO(false,RecommendDTO.RECOMMEND_VIDEO,
                                                new RecommendItemDTO(mBean.getData().getList().get(i).getWorks().get(j).getWorks_id(),
                                                        mBean.getData().getList().get(i).getWorks().get(j).getWorks_cover_img(), mBean.getData().getList().get(i).getWorks().get(j).getWorks_title(),
                                                        mBean.getData().getList().get(i).getWorks().get(j).getUser_nick_name(), mBean.getData().getList().get(i).getWorks().get(j).getUser_head_img()),
                                                mBean.getData().getList().get(i).getTitle(),mBean.getData().getList().get(i).getImg());
                                        mList.add(dto);
                                    }
                                }

                            }
                        }
                        // Emptying the adapter and then adding mList replaces the shown rows with
                        // the new list, the same refill that onADLoaded uses.
                        mAdapter.setNewInstance(null);
                        mAdapter.addData(mList);
                        // Ads are requested only after mList is complete, because onADLoaded
                        // places them by index into it.
                        initNativeExpressAD();
                    }
                    break;
            }
        }
    };
    @BindView(R.id.iv_recommend_top)
    ImageView ivRecommendTop;
    @BindView(R.id.iv_recommend_bottom)
    ImageView ivRecommendBottom;
    @BindView(R.id.ll_recommend_vip_top)
    LinearLayout llRecommendVipTop;

    /**
     * Indicator sizes pass through dp2px, so they scale with screen density. The listener's data
     * is one of topBean's works, which is why the cast to WorksBean holds, and a tap opens
     * VideoInfoListActivity with that works id under "wid".
     */
    private void initBanner(RecommendBean.DataBean.TopBean topBean) {
        banner.setAdapter(new MyBannerAdapter(getActivity(),topBean.getWorks()))
                .setIndicator(new RectIndicator(getActivity()))
                .setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
                .setIndicatorNormalWidth(BannerUtils.dp2px(6))
                .setIndicatorSelectedWidth(BannerUtils.dp2px(10))
                .setIndicatorSpace(BannerUtils.dp2px(2))
                .setIndicatorRadius(BannerUtils.dp2px(3))
                .setIndicatorSelectedColor(getResources().getColor(R.color.white))//实心颜色
                .setIndicatorMargins(new IndicatorConfig.Margins(0, 0, BannerUtils.dp2px(15), BannerUtils.dp2px(15)))
                .setOnBannerListener((data, position) -> {
                    Bundle bundle = new Bundle();
                    RecommendBean.DataBean.TopBean.WorksBean dataBean = (RecommendBean.DataBean.TopBean.WorksBean) data;
                    bundle.putString("wid", dataBean.getWorks_id());
                    startActivity(new Intent(getActivity(), VideoInfoListActivity.class)
                            .putExtra("wid",dataBean.getWorks_id()));
                }).start();
    }

    private void setData() {
        mApi.getRecommend(2);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_recommend;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mApi.getRecommend(2);
        // finishRefresh(1000) ends the pull animation after one second whether or not the reply
        // has arrived; the list changes whenever the handler receives it.
        smartRefresh.finishRefresh(1000);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // position indexes the adapter's data, which matches mList after each refill, ads
        // included.
        RecommendDTO bean = (RecommendDTO) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.item_img:
                // The cast holds for header and work rows, whose payload is a RecommendItemDTO; ad
                // rows carry a NativeExpressADView instead.
                RecommendItemDTO dto= (RecommendItemDTO) bean.getObject();
                startActivity(new Intent(getActivity(), VideoInfoListActivity.class)
                        .putExtra("wid",dto.getId()));
                break;
            case R.id.ll_more:
                ((GroundFragment)getParentFragment()).showItem(3);
                break;
        }
    }

    @OnClick({R.id.iv_recommend_top, R.id.iv_recommend_bottom,R.id.tv_to_vip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_recommend_top:
                startActivity(new Intent(baseActivity, OldVipCenterActivity.class));
                break;
            case R.id.iv_recommend_bottom:
                ((GroundFragment)getParentFragment()).showItem(3);
                break;
            case R.id.tv_to_vip:
                startActivity(new Intent(baseActivity, OldVipCenterActivity.class));
                break;
        }
    }

    @Override
    public void onFragmentInteraction(Bundle bundle) {
        // Only "into" is handled; a bundle without "type" makes this switch throw
        // NullPointerException, since Java cannot switch on a null string.
        switch (bundle.getString("type")) {
            case "into":
                mActivity.add(NewSettingFragment.newInstance(this), null);
                break;
        }
    }


    @Override
    public void onNoAD(AdError adError) {

    }

    /**
     * Every ad view ever loaded, placed or not, kept so each can be destroyed on the next
     * successful reply or in onDestroy.
     */
    private List<NativeExpressADView> mAdViewList = new ArrayList<>();
    /**
     * Holds only ads actually inserted into mList; its size, not mAdViewList's, tells onADLoaded
     * how many earlier insertions have shifted the rows.
     */
    private HashMap<NativeExpressADView, Integer> mAdViewPositionMap = new HashMap<>();
    /**
     * With FIRST_AD_POSITION 10 and ITEMS_PER_AD 10, the first batch lands at indices 10, 21, 32,
     * 43, 54, and a later batch continues after the ads already placed (after five, at 65, 76,
     * ...). The "+ placed + i" covers the shift from each earlier insertion, so every ad follows
     * ten non-ad rows.
     */
    public static final int AD_COUNT = 5;
    /**
     * Public and non-final, so a change here applies to every instance and every later batch.
     */
    public static int FIRST_AD_POSITION = 10;
    public static int ITEMS_PER_AD = 10;
    public static final int ITEMS_COUNT = 30;
    /**
     * Starts true and turns false only in onADLoaded, which can only follow initNativeExpressAD,
     * so the scroll listener never calls loadAD before mADManager exists.
     */
    private boolean mIsLoading = true;
    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        Log.i(TAG, "onADLoaded: "+list.size());
        mIsLoading = false;
        int placed = mAdViewPositionMap.size();
        for (int i = 0; i < list.size(); i++) {
            int position = FIRST_AD_POSITION + (placed + i) * ITEMS_PER_AD + placed + i;
            // An ad whose slot lies past the end of the list is not shown, though it still joins
            // mAdViewList below.
            if (position < mList.size()) {
                NativeExpressADView adView=list.get(i);
                // pattern type 2 is a video ad
                if (adView.getBoundData().getAdPatternType() == 2) {
                    adView.setMediaListener(mediaListener);
                }
                mAdViewPositionMap.put(adView, position);
                Log.e("videoList", mList.toString());
                RecommendDTO dto=new RecommendDTO(false, RecommendDTO.RECOMMEND_AD,list.get(i),"","");
                // Inserting in ascending index order is what lets each later index already account
                // for the rows added before it.
                mList.add(position,dto);
                Log.e("videoList", mList.toString());
                Log.d(TAG, i + ": eCPMLevel = " + adView.getBoundData().getECPMLevel()
                        + " , videoDuration = " + adView.getBoundData().getVideoDuration()
                );
            }
        }
        // Refilled from mList as in the handler, so the grid shows each ad at its new index.
        mAdapter.setNewInstance(null);
        mAdapter.addData(mList);
        // All views of the batch are kept, skipped ones included, so the next successful reply and
        // onDestroy can destroy them.
        mAdViewList.addAll(list);
    }
    @Override
    public void onRenderSuccess(NativeExpressADView adView) {

    }

    @Override
    public void onRenderFail(NativeExpressADView adView) {

    }

    @Override
    public void onADExposure(NativeExpressADView adView) {

    }

    @Override
    public void onADClicked(NativeExpressADView adView) {

    }

    @Override
    public void onADClosed(NativeExpressADView adView) {

    }

    @Override
    public void onADLeftApplication(NativeExpressADView adView) {

    }
    /**
     * Attached only to video-pattern ads in onADLoaded; every callback just logs, and the first
     * seven add the player state from getVideoInfo.
     */
    private NativeExpressMediaListener mediaListener = new NativeExpressMediaListener() {

        @Override
        public void onVideoInit(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoInit: "
                    + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoLoading(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoLoading: "
                    + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoCached(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoCached: "
                    + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }


        @Override
        public void onVideoReady(NativeExpressADView nativeExpressADView, long l) {
            Log.i(TAG, "onVideoReady: "
                    + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoStart(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoStart: "
                    + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoPause(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoPause: "
                    + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoComplete(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoComplete: "
                    + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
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

    @Override
    public void onADOpenOverlay(NativeExpressADView adView) {

    }

    @Override
    public void onADCloseOverlay(NativeExpressADView adView) {

    }

    /**
     * Returns null when the ad has no video player property, and the log line then prints "null";
     * otherwise it gives state, duration and position as the player reports them, e.g.
     * "state:1,duration:15000,position:3000".
     */
    private String getVideoInfo(AdData.VideoPlayer videoPlayer) {
        if (videoPlayer == null) {
            return null;
        }
        int state = videoPlayer.getVideoState();
        int duration = videoPlayer.getDuration();
        int position = videoPlayer.getCurrentPosition();
        return "state:" + state + ",duration:" + duration + ",position:" + position;
    }

    /**
     * isFirstLogin and isYouth read as false when never stored, so the first-login branch runs
     * only once other code has stored isFirstLogin as true. Both branches save today's year, month
     * and day, so a second call on the same day shows nothing.
     */
    private void showYouth(){
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to store the usual month number.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        Log.d("now-day",
                String.valueOf(year)
                        + "-"
                        + String.valueOf(month)
                        + "-"
                        + String.valueOf(day));
        // Written on every call, before either branch runs.
        SPUtils.getInstance().put("isFirstLoginToday",true);
        if (SPUtils.getInstance().getBoolean("isFirstLogin")){
            //第一次登陆保存年月日
            if (!SPUtils.getInstance().getBoolean("isYouth")){
                YouthDialog.show(getActivity(), "", this);
            }
            SPUtils.getInstance().put("isFirstLogin",false);
            SPUtils.getInstance().put("year",String.valueOf(year));
            SPUtils.getInstance().put("month",String.valueOf(month));
            SPUtils.getInstance().put("day",String.valueOf(day));
        }else {
            // show again once the saved date differs from today
            if (!String.valueOf(year).equals(SPUtils.getInstance().getString("year"))||
                    !String.valueOf(month).equals(SPUtils.getInstance().getString("month"))||
                    !String.valueOf(day).equals(SPUtils.getInstance().getString("day"))){
                // The dialog is skipped while isYouth is true, but today's date is still saved, so
                // the check waits for the next day.
                if (!SPUtils.getInstance().getBoolean("isYouth")){
                    YouthDialog.show(getActivity(), "", this);
                }
                SPUtils.getInstance().put("year",String.valueOf(year));
                SPUtils.getInstance().put("month",String.valueOf(month));
                SPUtils.getInstance().put("day",String.valueOf(day));
            }
        }
    }

    @Override
    public void onShow() {
        super.onShow();

        showYouth();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (NativeExpressADView adView : mAdViewList) {
            adView.destroy();
        }
        mAdViewList.clear();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a change to visible runs the check; becoming hidden does nothing.
        if (isVisibleToUser) {
            showYouth();
        }
    }
}
