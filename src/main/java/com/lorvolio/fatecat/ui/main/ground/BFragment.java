/*
 * Shows a paged feed of posts in a pull-to-refresh list, turns each post in the server reply into
 * a row model, and lets the user like, share, follow, unfollow, dislike or report a post's author
 * from the row or from its more dialog. Every server call goes through mApi, which is built around
 * the handler field, and the handler switches on the same numeric codes that the calls pass (33 to
 * 38 and 52). The fields page, selectPosition and moreDialog are shared between the click and
 * refresh callbacks and the handler. Video playback is stopped on scroll, pause, hide, destroy and
 * when the fragment stops being visible.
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

import androidx.annotation.NonNull;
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
import com.lorvolio.fatecat.data.entity.DynamicListDTO;
import com.lorvolio.fatecat.data.entity.GroundDTO;
import com.lorvolio.fatecat.data.entity.TipOffListDTO;
import com.lorvolio.fatecat.ui.main.adapter.Ground2Adapter;
import com.lorvolio.fatecat.ui.main.dialog.BaseNoContentDialog;
import com.lorvolio.fatecat.ui.main.dialog.GdMoreDialog;
import com.lorvolio.fatecat.ui.main.dialog.GdShareDialog;
import com.lorvolio.fatecat.ui.main.dialog.SetInfoDialog;
import com.lorvolio.fatecat.ui.main.mine.user.NewUserInfoActivity;
import com.lorvolio.fatecat.ui.main.mine.user.UserFirstInActivity;
import com.lorvolio.fatecat.ui.main.publish.PlayVideoActivity;
import com.lorvolio.fatecat.utils.ScrollCalculatorHelper;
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
 * The fragment is its own listener for row clicks, child-view clicks, pull-to-refresh and
 * load-more, so all of these callbacks share the fields below.
 */
public class BFragment extends BaseFragment implements RequestWhatI, OnItemClickListener, OnItemChildClickListener, OnRefreshLoadMoreListener {

    /**
     * The two view fields are filled by ButterKnife.bind in onCreateView through
     * BFragment_ViewBinding, and they stay null until then.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;
    private Ground2Adapter mAdapter;
    private Api mApi;
    private Gson mGson;
    //页数
    private int page = 1;
    /**
     * The adapter position of the row whose heart was tapped. It is read by reply 35, and it is -1
     * after a refresh, so a late reply does not touch a row.
     */
    private int selectPosition;
    /**
     * Holds the most recently opened more dialog. Replies 33, 36, 37 and 38 dismiss or fill this
     * dialog.
     */
    private GdMoreDialog moreDialog;
    private ScrollCalculatorHelper scrollCalculatorHelper;
    private LinearLayoutManager linearLayoutManager;
    boolean mFull = false;

    /**
     * A scratch list that holds the rows parsed from one list reply before they are handed to the
     * adapter. Both refresh and load-more clear it before they request a page.
     */
    private List<GroundDTO> mList = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.fragment_b;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding here fills the two view fields that initParam configures.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initParam() {
        mGson = new Gson();
        // Api is given the handler, so its replies come back as messages to handleMessage on the
        // handler's thread.
        mApi = new Api(handler, getActivity());

        linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts with no rows. Rows come only from reply 34.
        mAdapter = new Ground2Adapter(null, getActivity());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // Only these child ids trigger onItemChildClick. Ids with no case in the switch, such as
        // R.id.recyclerView, fall through to default and do nothing.
        mAdapter.addChildClickViewIds(R.id.iv_item_user_img, R.id.tv_gd_item_related, R.id.tv_gd_item_more, R.id.recyclerView, R.id.iv_item_send,
                R.id.iv_item_loves, R.id.iv_item_video_view);
        mAdapter.setOnItemChildClickListener(this);

        ClassicsHeader header = new ClassicsHeader(getActivity());
        mSmartRefresh.setRefreshHeader(header);
        ClassicsFooter footer = new ClassicsFooter(getActivity());
        mSmartRefresh.setRefreshFooter(footer);
        mSmartRefresh.setOnRefreshLoadMoreListener(this);
        // Loads the first page. It must come after mAdapter and mApi are created, because
        // onRefresh uses both.
        onRefresh(mSmartRefresh);

        //焦点 上下左右2/1 ++++++++++++++ 自动播放 ++++++++++++++++
        int firstTop = ScreenUtils.getDisplayMetrics(baseActivity).heightPixels / 2 - ScreenUtils.dip2px(baseActivity, 180);
        // The window is 180 dp above and below the screen's middle. For example, on a 1920 px tall
        // screen where 180 dp is 540 px, firstTop is 960 − 540 = 420 and lastBottom is 960 + 540 =
        // 1500.
        int lastBottom = ScreenUtils.getDisplayMetrics(baseActivity).heightPixels / 2 + ScreenUtils.dip2px(baseActivity, 180);
        // Passes the id of the row's video view and the pixel window to the helper. The helper is
        // told of each scroll state change below.
        scrollCalculatorHelper = new ScrollCalculatorHelper(R.id.item_video_view, firstTop, lastBottom);
        //焦点则播放视频 +++++++++++++ 自动播放 ++++++++++++++++
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scrollCalculatorHelper.onScrollStateChanged(recyclerView, newState);

                if (!mIsLoading && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!recyclerView.canScrollVertically(1)) {
                        mIsLoading = true;
                    }
                }
            }

            int lastVisibleItem;
            int firstVisibleItem;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                Log.e("firstVisibleItem", String.valueOf(firstVisibleItem));
                Log.e("lastVisibleItem", String.valueOf(lastVisibleItem));
                // Runs on every scroll callback, so any playing video is released as soon as the
                // list moves.
                GSYVideoManager.releaseAllVideos();
            }
        });
    }

    private boolean mIsLoading = true;

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The position indexes the adapter's current rows. The detail screen receives the post id.
        GroundDTO dto = (GroundDTO) adapter.getData().get(position);
        startActivity(new Intent(getActivity(), GroundInfoActivity.class).putExtra("id",dto.getId()));
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // dto is captured by the dialog listeners below, so they act on the tapped row's post and
        // author even if the list changes while the dialog is open.
        GroundDTO dto = (GroundDTO) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.iv_item_loves:
                // The position is stored so that reply 35 can flip this row's heart and count. The
                // request itself sends the post id and the author's user id.
                selectPosition = position;
                mApi.postDynamicLove(35, dto.getId(), dto.getUser_id());
                break;
            case R.id.iv_item_send:
                GdShareDialog.getInstance().show(getChildFragmentManager(), "");
                break;
            case R.id.iv_item_user_img:
                // The author's is_match value is sent as a String extra.
                startActivity(new Intent(getActivity(), NewUserInfoActivity.class).putExtra("uid",dto.getUser_id()).putExtra("is_match",String.valueOf(dto.getIs_match())));
                break;
            case R.id.iv_item_video_view:
                startActivity(new Intent(getActivity(), PlayVideoActivity.class).putExtra("url", dto.getVideo_url()));
                break;

            case R.id.tv_gd_item_related:
                // Only shows a toast. No request is made.
                ToastUtils.showShort("结缘");
                break;
            case R.id.tv_gd_item_more:
                // A new dialog is built on every tap and stored in the field, because the handler
                // later dismisses it or fills it when a reply arrives.
                moreDialog = new GdMoreDialog(dto.getIs_match());
                moreDialog.setConfimListener(new GdMoreDialog.OnConfirmListener() {
                    @Override
                    public void onLike() {
                        // A user_status of 0 opens the profile-setup prompt, which leads to
                        // UserFirstInActivity. Any other status sends the follow request (reply
                        // 33).
                        if (SPUtils.getInstance().getInt("user_status") == 0) {
                            SetInfoDialog dialog = new SetInfoDialog();
                            dialog.setConfimListener(new SetInfoDialog.OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    startActivity(new Intent(getActivity(), UserFirstInActivity.class));
                                }
                            });
                            dialog.show(getChildFragmentManager(), "");
                        } else {
                            mApi.postFollowTo(33, dto.getUser_id());
                        }
                    }

                    @Override
                    public void onUnFollow() {
                        // The more dialog is closed before the confirmation opens, so reply 52
                        // only shows a toast.
                        moreDialog.dismiss();
                        BaseNoContentDialog dialog = new BaseNoContentDialog();
                        dialog.setTvTitle("确定不再结缘Ta了么？");
                        dialog.setTvConfirm("不关注");
                        dialog.setTvCancel("继续关注");
                        dialog.setConfimListener(new BaseNoContentDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                mApi.postDisFollow(52, dto.getUser_id());
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        dialog.show(getChildFragmentManager(), "");
                    }

                    @Override
                    public void onUnLike(int news_type) {
                        // Sends the news_type chosen in the dialog together with the post id
                        // (reply 36).
                        mApi.postDisLove(36, news_type, dto.getId());
                    }

                    @Override
                    public void onTipOff(String content) {
                        // Sends the report reason text for this post (reply 37).
                        mApi.postTipOff(37, dto.getId(), content);
                    }

                    @Override
                    public void initTipOff() {
                        // The dialog asks for the list of report reasons, and reply 38 hands that
                        // list back to it.
                        mApi.getTipOffList(38);
                    }
                });
                moreDialog.show(getChildFragmentManager(), "");
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The page advances before the request is made. If the reply fails, the handler lowers
        // page again, so after a failed page 3 the next load-more asks for page 3 again.
        page++;
        // Clearing the list here means reply 34 appends only the new page's rows to the adapter.
        mList.clear();
        mApi.getDynamicList(34, page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        selectPosition = -1;
        // Empties the adapter, so the rows that reply 34 adds replace the old list instead of
        // following it.
        mAdapter.setNewInstance(null);
        mList.clear();
        mApi.getDynamicList(34, page);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the shared GSY player when the host pauses.
        GSYVideoManager.onPause();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every player when the fragment is destroyed.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    protected void onHidden() {
        super.onHidden();
        Log.e("hidden", "hidden");
        // Both the helper and its current player are checked for null, so hiding the fragment
        // before setup or with no tracked player does nothing.
        if (scrollCalculatorHelper != null)
            if (scrollCalculatorHelper.getwGgsyBaseVideoPlayer() != null) {
                // Pauses only the player that the scroll helper currently tracks, rather than
                // releasing all players.
                scrollCalculatorHelper.getwGgsyBaseVideoPlayer().onVideoPause();
            }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            //不可见时释放播放器
            GSYVideoManager.releaseAllVideos();
        }
    }

    /**
     * A Handler made without a Looper is bound to the thread that constructs the fragment. Every
     * UI change in handleMessage relies on that thread being the main thread.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // An arg1 of -1 marks a failed request. Only the list request reacts to it: it closes
            // both indicators and rolls page back. Failures for all other codes are dropped
            // silently.
            if (msg.arg1 == -1) {
                if (msg.what == 34) {
                    mSmartRefresh.finishRefresh();
                    mSmartRefresh.finishLoadMore();
                    if (page > 1) page--;
                }
                return;
            }
            switch (msg.what) {
                //动态列表
                case 34:
                    // msg.obj is turned into a String and parsed as JSON. A ret of 200 counts as
                    // success.
                    DynamicListDTO listDTO = mGson.fromJson(msg.obj.toString(), DynamicListDTO.class);
                    if (listDTO.getRet() == 200) {
                        // One reply serves both refresh and load-more, so both indicators are
                        // closed. A ret other than 200 closes them in the else branch.
                        mSmartRefresh.finishRefresh();
                        mSmartRefresh.finishLoadMore();
                        // Each entry is mapped by its news type: 0 becomes row kind 1, 1 becomes
                        // kind 2, and 2 becomes kind 3. Entries with any other type are skipped.
                        // Every row gets -1 as its first argument.
                        for (int i = 0; i < listDTO.getData().getList().size(); i++) {
                            if (listDTO.getData().getList().get(i).getNews().getType() == 0) {
                                // Type 0 carries no content: the content argument is null and the
                                // following string is empty.
                                GroundDTO dto = new GroundDTO(
                                        -1,
                                        listDTO.getData().getList().get(i).getUser().getDistance(),
                                        listDTO.getData().getList().get(i).getNews().getCover_img(),
                                        listDTO.getData().getList().get(i).getUser().getIs_match(),
                                        listDTO.getData().getList().get(i).getNews().getNews_id(),
                                        listDTO.getData().getList().get(i).getUser().getSex(),
                                        listDTO.getData().getList().get(i).getUser().getNick_name(),
                                        listDTO.getData().getList().get(i).getUser().getHead_img(),
                                        listDTO.getData().getList().get(i).getNews().getAdd_time_text(),
                                        listDTO.getData().getList().get(i).getNews().getTitle(),
                                        null,
                                        "",
                                        listDTO.getData().getList().get(i).getUser().getAge(),
                                        listDTO.getData().getList().get(i).getUser().getConstellation(),
                                        listDTO.getData().getList().get(i).getUser().getLocation_city(),
                                        String.valueOf(listDTO.getData().getList().get(i).getNews().getLoves()),
                                        String.valueOf(listDTO.getData().getList().get(i).getNews().getComments()),
                                        listDTO.getData().getList().get(i).getNews().getIs_love(),
                                        listDTO.getData().getList().get(i).getUser().getUid(),
                                        1
                                );
                                mList.add(dto);
                            } else if (listDTO.getData().getList().get(i).getNews().getType() == 1) {
                                // Type 1 passes the post's content through unchanged as the
                                // content argument.
                                GroundDTO dto = new GroundDTO(
                                        -1,
                                        listDTO.getData().getList().get(i).getUser().getDistance(),
                                        listDTO.getData().getList().get(i).getNews().getCover_img(),
                                        listDTO.getData().getList().get(i).getUser().getIs_match(),
                                        listDTO.getData().getList().get(i).getNews().getNews_id(),
                                        listDTO.getData().getList().get(i).getUser().getSex(),
                                        listDTO.getData().getList().get(i).getUser().getNick_name(),
                                        listDTO.getData().getList().get(i).getUser().getHead_img(),
                                        listDTO.getData().getList().get(i).getNews().getAdd_time_text(),
                                        listDTO.getData().getList().get(i).getNews().getTitle(),
                                        listDTO.getData().getList().get(i).getNews().getContent(),
                                        "",
                                        listDTO.getData().getList().get(i).getUser().getAge(),
                                        listDTO.getData().getList().get(i).getUser().getConstellation(),
                                        listDTO.getData().getList().get(i).getUser().getLocation_city(),
                                        String.valueOf(listDTO.getData().getList().get(i).getNews().getLoves()),
                                        String.valueOf(listDTO.getData().getList().get(i).getNews().getComments()),
                                        listDTO.getData().getList().get(i).getNews().getIs_love(),
                                        listDTO.getData().getList().get(i).getUser().getUid(),
                                        2
                                );
                                mList.add(dto);
                            } else if (listDTO.getData().getList().get(i).getNews().getType() == 2) {
                                // Type 2 puts the first element of content into the string slot
                                // and leaves content null. An empty content list throws here.
                                GroundDTO dto = new GroundDTO(
                                        -1,
                                        listDTO.getData().getList().get(i).getUser().getDistance(),
                                        listDTO.getData().getList().get(i).getNews().getCover_img(),
                                        listDTO.getData().getList().get(i).getUser().getIs_match(),
                                        listDTO.getData().getList().get(i).getNews().getNews_id(),
                                        listDTO.getData().getList().get(i).getUser().getSex(),
                                        listDTO.getData().getList().get(i).getUser().getNick_name(),
                                        listDTO.getData().getList().get(i).getUser().getHead_img(),
                                        listDTO.getData().getList().get(i).getNews().getAdd_time_text(),
                                        listDTO.getData().getList().get(i).getNews().getTitle(),
                                        null,
                                        listDTO.getData().getList().get(i).getNews().getContent().get(0),
                                        listDTO.getData().getList().get(i).getUser().getAge(),
                                        listDTO.getData().getList().get(i).getUser().getConstellation(),
                                        listDTO.getData().getList().get(i).getUser().getLocation_city(),
                                        String.valueOf(listDTO.getData().getList().get(i).getNews().getLoves()),
                                        String.valueOf(listDTO.getData().getList().get(i).getNews().getComments()),
                                        listDTO.getData().getList().get(i).getNews().getIs_love(),
                                        listDTO.getData().getList().get(i).getUser().getUid(),
                                        3
                                );
                                mList.add(dto);
                            }
                        }
                        // Appends the parsed rows after whatever the adapter already holds. A
                        // refresh has already emptied the adapter, so a refresh replaces the list
                        // while a load-more extends it.
                        mAdapter.addData(mList);

                    } else {
                        mSmartRefresh.finishRefresh();
                        mSmartRefresh.finishLoadMore();
                        // A non-200 reply rolls page back in the same way as a failed request.
                        if (page > 1) page--;
                    }
                    break;
                //关注
                case 33:
                    BaseResultDTO resultDTO = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                    // Only a successful follow shows the message and closes the dialog. On failure
                    // the dialog stays open.
                    if (resultDTO.getRet() == 200) {
                        ToastUtils.showShort(resultDTO.getMsg());
                        moreDialog.dismiss();
                    }
                    break;
                //取消点赞
                case 36:
                    BaseResultDTO resultDTO3 = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                    // Both outcomes show the server message and close the dialog.
                    if (resultDTO3.getRet() == 200) {
                        ToastUtils.showShort(resultDTO3.getMsg());
                        moreDialog.dismiss();
                    } else {
                        ToastUtils.showShort(resultDTO3.getMsg());
                        moreDialog.dismiss();
                    }
                    break;
                //取消关注
                case 52:
                    BaseResultDTO resultDTO0 = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                    // Only a success shows a toast. Its dialog was already closed in onUnFollow.
                    if (resultDTO0.getRet() == 200) {
                        ToastUtils.showShort(resultDTO0.getMsg());
                    }
                    break;
                //举报列表
                case 38:
                    TipOffListDTO listDTO1 = mGson.fromJson(msg.obj.toString(), TipOffListDTO.class);
                    // The reasons are handed to the dialog first, and then the dialog builds its
                    // list from them.
                    if (listDTO1.getRet() == 200) {
                        moreDialog.setTipOffList(listDTO1.getData());
                        moreDialog.initTipOffList();
                    }
                    break;
                //举报
                case 37:
                    BaseResultDTO resultDTO2 = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                    // As with reply 36, the dialog closes whether the report succeeded or not.
                    if (resultDTO2.getRet() == 200) {
                        ToastUtils.showShort(resultDTO2.getMsg());
                        moreDialog.dismiss();
                    } else {
                        ToastUtils.showShort(resultDTO2.getMsg());
                        moreDialog.dismiss();
                    }
                    break;
                //爱心
                case 35:
                    BaseResultDTO resultDTO1 = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                    if (resultDTO1.getRet() == 200) {
                        ToastUtils.showShort(resultDTO1.getMsg());
                        // After a refresh, selectPosition is -1, so a like reply that arrives late
                        // changes no row.
                        if (selectPosition < 0) {
                            break;
                        }
                        // The heart state is flipped on the row and the count is shifted by one.
                        // For example, is_love 1 with loves "5" becomes 0 with "4". loves must
                        // hold an integer string, or parseInt throws.
                        if (mAdapter.getData().get(selectPosition).getIs_love() == 1) {
                            mAdapter.getData().get(selectPosition).setIs_love(0);
                            mAdapter.getData().get(selectPosition).setLoves(String.valueOf(Integer.parseInt(mAdapter.getData().get(selectPosition).getLoves()) - 1));
                        } else {
                            mAdapter.getData().get(selectPosition).setIs_love(1);
                            mAdapter.getData().get(selectPosition).setLoves(String.valueOf(Integer.parseInt(mAdapter.getData().get(selectPosition).getLoves()) + 1));
                        }
                        // Redraws the whole list so that the changed heart and count show.
                        mAdapter.notifyDataSetChanged();

                    }
                    break;
                default:
                    break;
            }
        }
    };
}
