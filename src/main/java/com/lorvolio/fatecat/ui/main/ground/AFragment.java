/*
 * Shows a paged feed of posts from followed users, and falls back to a recommended list when that
 * list is empty; users can like posts, follow people, open chats and play videos from the feed.
 * initParam wires the list, the adapter and the pull-to-refresh layout, then calls onRefresh.
 * onRefresh and onLoadMore send a page request through mApi, and the reply comes back to handler.
 * Handler parses the JSON for each request number, builds GroundDTO rows into mList and appends
 * them to the adapter. Click callbacks start the like, follow and chat requests, and the page,
 * mList and selectPosition fields carry state between a request and its reply. Video playback is
 * stopped on scroll, pause, hide and destroy.
 */
package com.lorvolio.fatecat.ui.main.ground;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.api.Api;
import com.lorvolio.fatecat.api.RequestWhatI;
import com.lorvolio.fatecat.data.entity.BaseResultDTO;
import com.lorvolio.fatecat.data.entity.ChatIdDTO;
import com.lorvolio.fatecat.data.entity.FollowDynamicListDTO;
import com.lorvolio.fatecat.data.entity.GroundDTO;
import com.lorvolio.fatecat.data.entity.TipOffListDTO;
import com.lorvolio.fatecat.ui.main.adapter.GroundAdapter;
import com.lorvolio.fatecat.ui.main.chat.ChatDetailActivity;
import com.lorvolio.fatecat.ui.main.dialog.GdMoreDialog;
import com.lorvolio.fatecat.ui.main.dialog.GdShareDialog;
import com.lorvolio.fatecat.ui.main.dialog.SetInfoDialog;
import com.lorvolio.fatecat.ui.main.mine.user.NewUserInfoActivity;
import com.lorvolio.fatecat.ui.main.mine.user.UserFirstInActivity;
import com.lorvolio.fatecat.ui.main.publish.PlayVideoActivity;
import com.lorvolio.fatecat.utils.ScrollCalculatorHelper;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

import mlnx.com.fangutils.Utils.ScreenUtils;
import mlnx.com.fangutils.base.BaseFragment;

/**
 * The fragment is its own listener for row clicks, child view clicks and refresh/load-more
 * gestures, so every user action and every server reply is routed through methods of this class.
 */
public class AFragment extends BaseFragment implements OnItemClickListener, OnItemChildClickListener, RequestWhatI, OnRefreshLoadMoreListener {

    /**
     * Parses each reply in handler. Every case reads msg.obj's string form as JSON into the DTO
     * type for that request.
     */
    private Gson mGson;
    /**
     * Built with handler, so replies are delivered there; the handler's case numbers match the
     * first argument given to each mApi call (55, 35, 33, 50).
     */
    private Api mApi;

    private LinearLayoutManager linearLayoutManager;
    private ScrollCalculatorHelper scrollCalculatorHelper;
    private GroundAdapter mAdapter;
    private GdMoreDialog moreDialog;
    /**
     * Adapter position of the last like tap. The 35 reply toggles whatever row this holds when the
     * reply arrives, so it always reflects the latest like tap.
     */
    private int selectPosition;
    /**
     * Buffer for the rows built from one page reply. It is cleared before each page request and
     * then appended to the adapter after a successful reply, so earlier pages live only in the
     * adapter's data.
     */
    private List<GroundDTO> mList = new ArrayList<>();
    /**
     * One-based page number sent with request 55. onRefresh resets it to 1, onLoadMore raises it,
     * and endFailedPage lowers it again without going below 1.
     */
    private int page = 1;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.tv_no_match_tip)
    TextView mTvNoMatchTip;
    @BindView(R.id.tv_no_match)
    TextView mTvNoMatch;

    boolean mFull = false;

    private boolean mIsLoading = true;

    @Override
    public int getLayout() {
        return R.layout.fragment_a;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated by the base class first, because ButterKnife needs a view to bind
        // into.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields from the inflated view; they stay null until this runs, and
        // initParam uses them directly.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void initParam() {
        mGson = new Gson();
        mApi = new Api(handler, getActivity());
        linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Created with null data, so the list starts empty until the first page reply is appended.
        mAdapter = new GroundAdapter(null, getActivity());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // Only views registered here reach onItemChildClick. tv_gd_item_more and recyclerView are
        // registered but have no case in the switch, so taps on them take no action in this class.
        mAdapter.addChildClickViewIds(R.id.iv_item_user_img, R.id.tv_gd_item_related, R.id.tv_gd_item_more, R.id.recyclerView, R.id.iv_item_send, R.id.iv_item_video_view, R.id.iv_item_loves);
        mAdapter.setOnItemChildClickListener(this);
        mSmartRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        mSmartRefresh.setRefreshFooter(new ClassicsFooter(getActivity()));
        mSmartRefresh.setOnRefreshLoadMoreListener(this);

        // The first load takes the same path as a pull-to-refresh: page 1, an empty adapter, then
        // request 55.
        onRefresh(mSmartRefresh);

        // The two limits mark a band 180 dp above and below the middle of the screen, with dp
        // converted by dip2px. For example, if the screen is 1920 px tall and dip2px gives 540 px,
        // topLimit is 960 − 540 = 420 and bottomLimit is 960 + 540 = 1500.
        int topLimit = ScreenUtils.getDisplayMetrics(baseActivity).heightPixels / 2 - ScreenUtils.dip2px(baseActivity, 180);
        int bottomLimit = ScreenUtils.getDisplayMetrics(baseActivity).heightPixels / 2 + ScreenUtils.dip2px(baseActivity, 180);
        // The helper is given the video view id to look up in each row together with the band
        // limits computed above.
        scrollCalculatorHelper = new ScrollCalculatorHelper(R.id.item_video_view, topLimit, bottomLimit);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int lastVisibleItem, firstVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Every scroll state change is passed to the helper before the loading flag is
                // checked, so the helper sees idle, dragging and settling states whatever the flag
                // holds.
                scrollCalculatorHelper.onScrollStateChanged(recyclerView, newState);
                if (!mIsLoading) {
                    //newState == recyclerView.SCROLL_STATE_IDLE 表示 RecyclerView滑动停止
                    //recyclerView.canScrollVertically(1) 的值表示是否能向上滚动，false表示已经滚动到底部
                    if (newState == recyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                        // Only the flag changes here. New pages are requested by the refresh
                        // layout's footer through onLoadMore, not by this listener.
                        mIsLoading = true;
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The first and last visible positions are refreshed on every scroll callback.
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // Runs on every scroll step, so any playing video is released as soon as the list
                // moves by even one pixel.
                GSYVideoManager.releaseAllVideos();
            }

        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The row is read from the adapter's data rather than mList, because mList only holds the
        // latest page while the adapter holds every loaded row.
        GroundDTO groundDTO = (GroundDTO) adapter.getData().get(position);
        // Opens the detail screen, passing the post's id under the "id" key.
        startActivity(new Intent(getActivity(), GroundInfoActivity.class)
                .putExtra("id", groundDTO.getId()));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row comes from the adapter by the tapped position, and each case below reads its ids
        // from it.
        GroundDTO groundDTO = (GroundDTO) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.iv_item_send:
                // The share dialog is a shared instance and is shown without any data from the
                // row.
                GdShareDialog.getInstance().show(getChildFragmentManager(), "");
                break;
            case R.id.iv_item_loves:
                // The position is stored before the request so the 35 reply can find the row to
                // toggle, since the reply carries no position.
                selectPosition = position;
                // Sends the post id and its author's user id; the reply updates the row locally
                // instead of reloading the feed.
                mApi.postDynamicLove(35, groundDTO.getId(), groundDTO.getUser_id());
                break;
            case R.id.tv_gd_item_related:
                // An is_match of 1 means a chat account is requested (reply 50) and the chat
                // opens. Any other value leads to the follow path below.
                if (groundDTO.getIs_match() == 1) {
                    mApi.getChatId(50, groundDTO.getUser_id());
                } else {
                    // A stored user_status of 0 blocks the follow: a dialog is shown instead, and
                    // confirming it opens UserFirstInActivity. Any other value sends follow
                    // request 33.
                    if (SPUtils.getInstance().getInt("user_status")==0){
                        SetInfoDialog dialog = new SetInfoDialog();
                        dialog.setConfimListener(new SetInfoDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                               startActivity(new Intent(getActivity(), UserFirstInActivity.class));
                            }
                        });
                        dialog.show(getChildFragmentManager(),"");
                    } else {
                        mApi.postFollowTo(33, groundDTO.getUser_id());
                    }
                }
                break;
            case R.id.iv_item_user_img:
                // The profile screen gets the author's uid and the is_match flag, converted to a
                // string.
                startActivity(new Intent(getActivity(), NewUserInfoActivity.class)
                        .putExtra("uid", groundDTO.getUser_id())
                        .putExtra("is_match", String.valueOf(groundDTO.getIs_match())));
                break;
            case R.id.iv_item_video_view:
                // Opens the player with the row's video URL under the "url" key.
                startActivity(new Intent(getActivity(), PlayVideoActivity.class)
                        .putExtra("url", groundDTO.getVideo_url()));
                break;
        }
    }

    /**
     * Created in a field initializer, so it exists before initParam passes it to Api. The
     * no-argument Handler uses the Looper of the thread that constructs the fragment, and replies
     * are processed on that thread.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // arg1 of -1 marks a reply that is skipped. No case runs, but a failed page request
            // (55) still ends the refresh / load-more indicator and restores the page number.
            if (msg.arg1 == -1) {
                if (msg.what == 55) {
                    endFailedPage();
                }
                return;
            }
            // Each case is selected by the request number the reply belongs to, and parses its own
            // DTO type.
            switch (msg.what) {
                // follow dynamic list
                case 55:
                    FollowDynamicListDTO followDynamicListDTO = mGson.fromJson(msg.obj.toString(), FollowDynamicListDTO.class);
                    // Any ret other than 200 ends the indicators, restores the page number and
                    // leaves the list and mList untouched.
                    if (followDynamicListDTO.getRet() == 200) {
                        // Both indicators are finished because a page reply may answer either a
                        // refresh or a load-more.
                        mSmartRefresh.finishLoadMore();
                        mSmartRefresh.finishRefresh();
                        // A non-empty match list is used. Otherwise the recommend list fills the
                        // page, which happens on later pages as well as on page 1.
                        if (followDynamicListDTO.getData().getMatch_list().size() > 0) {
                            // The no-match texts are hidden only on page 1, so later pages keep
                            // whatever state the first page set.
                            if (page == 1) {
                                mTvNoMatch.setVisibility(View.GONE);
                                mTvNoMatchTip.setVisibility(View.GONE);
                            }

                            for (int i = 0; i < followDynamicListDTO.getData().getMatch_list().size(); i++) {
                                // News type 0 becomes row kind 1, with null content and an empty
                                // image string. Type 1 becomes kind 2, with getContent() passed as
                                // the content. Type 2 becomes kind 3, with null content and the
                                // first content item as the image string. Entries of any other
                                // type are skipped and add no row.
                                if (followDynamicListDTO.getData().getMatch_list().get(i).getNews().getType() == 0) {
                                    GroundDTO groundDTO = new GroundDTO(-1,
                                            followDynamicListDTO.getData().getMatch_list().get(i).getUser().getDistance(),
                                            followDynamicListDTO.getData().getMatch_list().get(i).getNews().getCover_img(),
                                            followDynamicListDTO.getData().getMatch_list().get(i).getUser().getIs_match(),
                                            followDynamicListDTO.getData().getMatch_list().get(i).getNews().getNews_id(),
                                            followDynamicListDTO.getData().getMatch_list().get(i).getUser().getSex(),
                                            followDynamicListDTO.getData().getMatch_list().get(i).getUser().getNick_name(),
                                            followDynamicListDTO.getData().getMatch_list().get(i).getUser().getHead_img(),
                                            followDynamicListDTO.getData().getMatch_list().get(i).getNews().getAdd_time_text(),
                                            followDynamicListDTO.getData().getMatch_list().get(i).getNews().getTitle(),
                                            null,
                                            "",

                                            followDynamicListDTO.getData().getMatch_list().get(i).getUser().getAge(),
                                            followDynamicListDTO.getData().getMatch_list().get(i).getUser().getConstellation(),
                                            followDynamicListDTO.getData().getMatch_list().get(i).getUser().getLocation_city(),
                                            followDynamicListDTO.getData().getMatch_list().get(i).getNews().getLoves(),
                                            followDynamicListDTO.getData().getMatch_list().get(i).getNews().getComments(),
                                            followDynamicListDTO.getData().getMatch_list().get(i).getNews().getIs_love(),

                                            followDynamicListDTO.getData().getMatch_list().get(i).getUser().getUid(),
                                            1);
                                    mList.add(groundDTO);
                                } else if (followDynamicListDTO.getData().getMatch_list().get(i).getNews().getType() == 1) {
                                    GroundDTO groundDTO = new GroundDTO(-1,
                                            followDynamicListDTO.getData().getMatch_list().get(i).getUser().getDistance(),
                                            followDynamicListDTO.getData().getMatch_list().get(i).getNews().getCover_img(),
                                            followDynamicListDTO.getData().getMatch_list().get(i).getUser().getIs_match(),
                                            followDynamicListDTO.getData().getMatch_list().get(i).getNews().getNews_id(),
                                            followDynamicListDTO.getData().getMatch_list().get(i).getUser().getSex(),
                                            followDynamicListDTO.getData().getMatch_list().get(i).getUser().getNick_name(),
                                            followDynamicListDTO.getData().getMatch_list().get(i).getUser().getHead_img(),
                                            followDynamicListDTO.getData().getMatch_list().get(i).getNews().getAdd_time_text(),
                                            followDynamicListDTO.getData().getMatch_list().get(i).getNews().getTitle(),
                                            followDynamicListDTO.getData().getMatch_list().get(i).getNews().getContent(),
                                            "",

                                            followDynamicListDTO.getData().getMatch_list().get(i).getUser().getAge(),
                                            followDynamicListDTO.getData().getMatch_list().get(i).getUser().getConstellation(),
                                            followDynamicListDTO.getData().getMatch_list().get(i).getUser().getLocation_city(),
                                            followDynamicListDTO.getData().getMatch_list().get(i).getNews().getLoves(),
                                            followDynamicListDTO.getData().getMatch_list().get(i).getNews().getComments(),
                                            followDynamicListDTO.getData().getMatch_list().get(i).getNews().getIs_love(),

                                            followDynamicListDTO.getData().getMatch_list().get(i).getUser().getUid(),
                                            2);
                                    mList.add(groundDTO);
                                } else if (followDynamicListDTO.getData().getMatch_list().get(i).getNews().getType() == 2) {
                                    GroundDTO groundDTO = new GroundDTO(-1,
                                            followDynamicListDTO.getData().getMatch_list().get(i).getUser().getDistance(),
                                            followDynamicListDTO.getData().getMatch_list().get(i).getNews().getCover_img(),
                                            followDynamicListDTO.getData().getMatch_list().get(i).getUser().getIs_match(),
                                            followDynamicListDTO.getData().getMatch_list().get(i).getNews().getNews_id(),
                                            followDynamicListDTO.getData().getMatch_list().get(i).getUser().getSex(),
                                            followDynamicListDTO.getData().getMatch_list().get(i).getUser().getNick_name(),
                                            followDynamicListDTO.getData().getMatch_list().get(i).getUser().getHead_img(),
                                            followDynamicListDTO.getData().getMatch_list().get(i).getNews().getAdd_time_text(),
                                            followDynamicListDTO.getData().getMatch_list().get(i).getNews().getTitle(),
                                            null,
                                            followDynamicListDTO.getData().getMatch_list().get(i).getNews().getContent().get(0),

                                            followDynamicListDTO.getData().getMatch_list().get(i).getUser().getAge(),
                                            followDynamicListDTO.getData().getMatch_list().get(i).getUser().getConstellation(),
                                            followDynamicListDTO.getData().getMatch_list().get(i).getUser().getLocation_city(),
                                            followDynamicListDTO.getData().getMatch_list().get(i).getNews().getLoves(),
                                            followDynamicListDTO.getData().getMatch_list().get(i).getNews().getComments(),
                                            followDynamicListDTO.getData().getMatch_list().get(i).getNews().getIs_love(),

                                            followDynamicListDTO.getData().getMatch_list().get(i).getUser().getUid(),
                                            3);
                                    mList.add(groundDTO);
                                }
                            }
                        } else {
                            // An empty match list on page 1 shows both no-match texts above the
                            // recommended rows that follow.
                            if (page == 1) {
                                mTvNoMatch.setVisibility(View.VISIBLE);
                                mTvNoMatchTip.setVisibility(View.VISIBLE);
                            }

                            // Recommended entries use the same type-to-row mapping as the match
                            // list above, including the 1, 2, 3 row kinds and the get(0) rule for
                            // type 2.
                            for (int i = 0; i < followDynamicListDTO.getData().getRecommend_list().size(); i++) {
                                if (followDynamicListDTO.getData().getRecommend_list().get(i).getNews().getType() == 0) {
                                    GroundDTO groundDTO = new GroundDTO(-1,
                                            followDynamicListDTO.getData().getRecommend_list().get(i).getUser().getDistance(),
                                            followDynamicListDTO.getData().getRecommend_list().get(i).getNews().getCover_img(),
                                            followDynamicListDTO.getData().getRecommend_list().get(i).getUser().getIs_match(),
                                            followDynamicListDTO.getData().getRecommend_list().get(i).getNews().getNews_id(),
                                            followDynamicListDTO.getData().getRecommend_list().get(i).getUser().getSex(),
                                            followDynamicListDTO.getData().getRecommend_list().get(i).getUser().getNick_name(),
                                            followDynamicListDTO.getData().getRecommend_list().get(i).getUser().getHead_img(),
                                            followDynamicListDTO.getData().getRecommend_list().get(i).getNews().getAdd_time_text(),
                                            followDynamicListDTO.getData().getRecommend_list().get(i).getNews().getTitle(),
                                            null,
                                            "",

                                            followDynamicListDTO.getData().getRecommend_list().get(i).getUser().getAge(),
                                            followDynamicListDTO.getData().getRecommend_list().get(i).getUser().getConstellation(),
                                            followDynamicListDTO.getData().getRecommend_list().get(i).getUser().getLocation_city(),
                                            followDynamicListDTO.getData().getRecommend_list().get(i).getNews().getLoves(),
                                            followDynamicListDTO.getData().getRecommend_list().get(i).getNews().getComments(),
                                            followDynamicListDTO.getData().getRecommend_list().get(i).getNews().getIs_love(),

                                            followDynamicListDTO.getData().getRecommend_list().get(i).getUser().getUid(),
                                            1);
                                    mList.add(groundDTO);
                                } else if (followDynamicListDTO.getData().getRecommend_list().get(i).getNews().getType() == 1) {
                                    GroundDTO groundDTO = new GroundDTO(-1,
                                            followDynamicListDTO.getData().getRecommend_list().get(i).getUser().getDistance(),
                                            followDynamicListDTO.getData().getRecommend_list().get(i).getNews().getCover_img(),
                                            followDynamicListDTO.getData().getRecommend_list().get(i).getUser().getIs_match(),
                                            followDynamicListDTO.getData().getRecommend_list().get(i).getNews().getNews_id(),
                                            followDynamicListDTO.getData().getRecommend_list().get(i).getUser().getSex(),
                                            followDynamicListDTO.getData().getRecommend_list().get(i).getUser().getNick_name(),
                                            followDynamicListDTO.getData().getRecommend_list().get(i).getUser().getHead_img(),
                                            followDynamicListDTO.getData().getRecommend_list().get(i).getNews().getAdd_time_text(),
                                            followDynamicListDTO.getData().getRecommend_list().get(i).getNews().getTitle(),
                                            followDynamicListDTO.getData().getRecommend_list().get(i).getNews().getContent(),
                                            "",

                                            followDynamicListDTO.getData().getRecommend_list().get(i).getUser().getAge(),
                                            followDynamicListDTO.getData().getRecommend_list().get(i).getUser().getConstellation(),
                                            followDynamicListDTO.getData().getRecommend_list().get(i).getUser().getLocation_city(),
                                            followDynamicListDTO.getData().getRecommend_list().get(i).getNews().getLoves(),
                                            followDynamicListDTO.getData().getRecommend_list().get(i).getNews().getComments(),
                                            followDynamicListDTO.getData().getRecommend_list().get(i).getNews().getIs_love(),

                                            followDynamicListDTO.getData().getRecommend_list().get(i).getUser().getUid(),
                                            2);
                                    mList.add(groundDTO);
                                } else if (followDynamicListDTO.getData().getRecommend_list().get(i).getNews().getType() == 2) {
                                    GroundDTO groundDTO = new GroundDTO(-1,
                                            followDynamicListDTO.getData().getRecommend_list().get(i).getUser().getDistance(),
                                            followDynamicListDTO.getData().getRecommend_list().get(i).getNews().getCover_img(),
                                            followDynamicListDTO.getData().getRecommend_list().get(i).getUser().getIs_match(),
                                            followDynamicListDTO.getData().getRecommend_list().get(i).getNews().getNews_id(),
                                            followDynamicListDTO.getData().getRecommend_list().get(i).getUser().getSex(),
                                            followDynamicListDTO.getData().getRecommend_list().get(i).getUser().getNick_name(),
                                            followDynamicListDTO.getData().getRecommend_list().get(i).getUser().getHead_img(),
                                            followDynamicListDTO.getData().getRecommend_list().get(i).getNews().getAdd_time_text(),
                                            followDynamicListDTO.getData().getRecommend_list().get(i).getNews().getTitle(),
                                            null,
                                            followDynamicListDTO.getData().getRecommend_list().get(i).getNews().getContent().get(0),

                                            followDynamicListDTO.getData().getRecommend_list().get(i).getUser().getAge(),
                                            followDynamicListDTO.getData().getRecommend_list().get(i).getUser().getConstellation(),
                                            followDynamicListDTO.getData().getRecommend_list().get(i).getUser().getLocation_city(),
                                            followDynamicListDTO.getData().getRecommend_list().get(i).getNews().getLoves(),
                                            followDynamicListDTO.getData().getRecommend_list().get(i).getNews().getComments(),
                                            followDynamicListDTO.getData().getRecommend_list().get(i).getNews().getIs_love(),

                                            followDynamicListDTO.getData().getRecommend_list().get(i).getUser().getUid(),
                                            3);
                                    mList.add(groundDTO);
                                }
                            }
                        }
                        // Appends this page's rows to the adapter. After onRefresh the adapter was
                        // emptied first, so a page-1 reply replaces the list, while later pages
                        // extend it.
                        mAdapter.addData(mList);
                    } else {
                        // A non-200 page reply is handled the same way as a skipped one: the
                        // indicators stop and the page number goes back.
                        endFailedPage();
                    }
                    break;
                // follow user
                case 33:
                    BaseResultDTO baseResultDTO = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                    // On success the server's message is toasted, and the whole feed reloads from
                    // page 1, so rows from later pages are dropped. A non-200 reply shows nothing.
                    if (baseResultDTO.getRet() == 200) {
                        ToastUtils.showShort(baseResultDTO.getMsg());
                        onRefresh(mSmartRefresh);
                    }
                    break;
                // like / unlike a dynamic
                case 35:
                    BaseResultDTO baseResultDTO1 = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                    if (baseResultDTO1.getRet() == 200) {
                        ToastUtils.showShort(baseResultDTO1.getMsg());
                        // The like state is toggled locally. For example, a row with is_love 1 and
                        // loves "12" becomes is_love 0 and "11", and the reverse adds one. loves
                        // must hold a decimal integer string for parseInt.
                        if (mAdapter.getData().get(selectPosition).getIs_love() == 1) {
                            mAdapter.getData().get(selectPosition).setIs_love(0);
                            mAdapter.getData().get(selectPosition).setLoves(String.valueOf(Integer.parseInt(mAdapter.getData().get(selectPosition).getLoves()) - 1));
                        } else {
                            mAdapter.getData().get(selectPosition).setIs_love(1);
                            mAdapter.getData().get(selectPosition).setLoves(String.valueOf(Integer.parseInt(mAdapter.getData().get(selectPosition).getLoves()) + 1));
                        }
                        // Rebinds every row, not only the one at selectPosition.
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
                // Replies 36 and 37 act the same way: the server message is toasted and moreDialog
                // is dismissed, whatever ret holds.
                case 36:
                    BaseResultDTO baseResultDTO2 = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                    if (baseResultDTO2.getRet() == 200) {
                        ToastUtils.showShort(baseResultDTO2.getMsg());
                        moreDialog.dismiss();
                    } else {
                        ToastUtils.showShort(baseResultDTO2.getMsg());
                        moreDialog.dismiss();
                    }
                    break;
                case 37:
                    BaseResultDTO baseResultDTO4 = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                    if (baseResultDTO4.getRet() == 200) {
                        ToastUtils.showShort(baseResultDTO4.getMsg());
                        moreDialog.dismiss();
                    } else {
                        ToastUtils.showShort(baseResultDTO4.getMsg());
                        moreDialog.dismiss();
                    }
                    break;
                // report reasons
                case 38:
                    TipOffListDTO tipOffListDTO = mGson.fromJson(msg.obj.toString(), TipOffListDTO.class);
                    // The reason list is handed to the dialog before initTipOffList, so the dialog
                    // builds its list from these reasons; a non-200 reply leaves the dialog
                    // unchanged.
                    if (tipOffListDTO.getRet() == 200) {
                        moreDialog.setTipOffList(tipOffListDTO.getData());
                        moreDialog.initTipOffList();
                    }
                    break;

                // chat account of a matched user
                case 50:
                    ChatIdDTO chatIdDTO = mGson.fromJson(msg.obj.toString(), ChatIdDTO.class);
                    if (chatIdDTO.getRet() == 200) {
                        // Both the chat account id and the token are read, but only the account id
                        // reaches ChatDetailActivity, under the "wy_uid" key.
                        String accid = chatIdDTO.getData().getNetease_access_id();
                        String token = chatIdDTO.getData().getNetease_access_token();
                        LoginInfo info = new LoginInfo(accid, token);
                        startActivity(new Intent(getActivity(), ChatDetailActivity.class)
                                .putExtra("wy_uid", accid));
                    }
                    break;
            }
        }
    };

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number is raised before the request. A failed reply lowers it again.
        page++;
        // The buffer is emptied so the reply appends only the new page. Rows already in the
        // adapter stay, because the adapter is not reset here.
        mList.clear();
        // Uses the raised page number; endFailedPage lowers it again if this request fails or is
        // skipped.
        mApi.getFollowDynamicList(55, page);
    }

    /**
     * Shared by the skip path and the non-200 path. Load-more from page 3 raises page to 4, and a
     * failure brings it back to 3; a failed refresh leaves page at 1.
     */
    private void endFailedPage() {
        mSmartRefresh.finishRefresh();
        mSmartRefresh.finishLoadMore();
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting the page, the buffer and the adapter before the request makes the list empty
        // while the reply is pending; a failed reply leaves it empty.
        page = 1;
        mList.clear();
        // Clears all rows, so a later page-1 reply is appended to an empty list instead of after
        // old rows.
        mAdapter.setNewInstance(null);
        mApi.getFollowDynamicList(55, page);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback is paused through the shared video manager whenever the fragment pauses.
        GSYVideoManager.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases all players when the fragment is destroyed, so no video keeps playing after it
        // is gone.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    protected void onHidden() {
        super.onHidden();
        // Logs with the tag "hidden" before releasing every player.
        Log.e("hidden", "hidden");
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the change to not visible releases videos; becoming visible again starts nothing
        // here.
        if (!isVisibleToUser) {
            GSYVideoManager.releaseAllVideos();
        }
    }


}
