/*
 * Shows one user's posts as a paged list with pull-to-refresh and load-more, and lets the viewer
 * act on each post. initParam reads the uid from the arguments, sets up the adapter and listeners,
 * then calls onRefresh. Refresh and load-more both send a list request with code 53, and the
 * Handler turns each reply into GroundDTO rows that are added to the adapter. The per-post menus
 * send follow, unfollow, unlike, report, permission or delete requests, and their replies reach
 * the same Handler under their own codes. Scrolling, or the page being hidden, releases all videos
 * held by GSYVideoManager.
 */
package com.lorvolio.fatecat.ui.main.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import butterknife.OnClick;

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
import com.lorvolio.fatecat.ui.main.adapter.Ground3Adapter;
import com.lorvolio.fatecat.ui.main.dialog.BaseNoContentDialog;
import com.lorvolio.fatecat.ui.main.dialog.GdMoreDialog;
import com.lorvolio.fatecat.ui.main.dialog.GdPowerDialog;
import com.lorvolio.fatecat.ui.main.dialog.GdUserNewsMoreDialog;
import com.lorvolio.fatecat.ui.main.ground.GroundInfoActivity;
import com.lorvolio.fatecat.ui.main.publish.PlayVideoActivity;
import com.lorvolio.fatecat.ui.main.publish.PublishActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

import mlnx.com.fangutils.base.BaseFragment;

/**
 * The fragment is its own item-click, child-click and refresh/load-more listener, and initParam
 * registers it for all three.
 */
public class UserInfoBFragment extends BaseFragment implements RequestWhatI, OnItemClickListener, OnItemChildClickListener, OnRefreshLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.ll_quick_publish)
    LinearLayout mLlQuickPublish;

    private Ground3Adapter mAdapter;
    /**
     * Holds the rows mapped from one list reply; it is cleared before each list request, so each
     * addData call gets only the rows of the latest reply.
     */
    private List<GroundDTO> mList = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    /**
     * Set in initParam to true when the shown uid equals the uid saved in SPUtils.
     */
    private boolean isSelf = false;
    private Gson mGson;
    private Api mApi;
    /**
     * Kept as a field, not a local, so the Handler can dismiss it or fill its report list when
     * replies 33, 36, 37 and 38 arrive.
     */
    private GdMoreDialog moreDialog;

    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;

    private String uid;
    /**
     * One-based page number sent to getUserDynamicList; onRefresh resets it to 1, onLoadMore
     * raises it and endFailedPage steps it back.
     */
    private int page = 1;

    /**
     * Stores the uid both in the field and in the arguments Bundle, and initParam reads it back
     * from the arguments.
     */
    public UserInfoBFragment(String uid) {
        this.uid = uid;
        Bundle args = new Bundle();
        args.putString("uid", uid);
        setArguments(args);
    }

    /**
     * Used when the system makes the page again after a rotation or a process restore; the uid
     * comes back from the arguments.
     */
    public UserInfoBFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The superclass inflates getLayout(); the bind call then fills mRecyclerView,
        // mLlQuickPublish and mSmartRefresh through UserInfoBFragment_ViewBinding.
        View mContentView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, mContentView);
        return mContentView;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_user_info_b;
    }

    @Override
    public void initParam() {
        // getArguments() and its uid must be non-null, because uid.equals is called on the result
        // a few lines down.
        uid = getArguments().getString("uid");
        mGson = new Gson();
        // Api is given this fragment's handler, whose handleMessage parses the replies with mGson.
        mApi = new Api(handler, getActivity());
        // The quick-publish bar is shown only when the profile's uid matches the uid saved in
        // SPUtils.
        if (uid.equals(SPUtils.getInstance().getString("uid"))) {
            mLlQuickPublish.setVisibility(View.VISIBLE);
            isSelf = true;
        } else {
            mLlQuickPublish.setVisibility(View.GONE);
            isSelf = false;
        }

        linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // The adapter starts with no data, and rows arrive only through addData in the Handler.
        mAdapter = new Ground3Adapter(null, getActivity());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // Taps on these child views reach onItemChildClick, but only tv_gd_item_more and
        // iv_item_video_view have a case there. Taps on the others do nothing.
        mAdapter.addChildClickViewIds(R.id.iv_item_user_img, R.id.tv_gd_item_related, R.id.tv_gd_item_more, R.id.recyclerView, R.id.iv_item_send, R.id.iv_item_loves, R.id.iv_item_video_view);
        mAdapter.setOnItemChildClickListener(this);
        // Starts from an empty list and adapter, so the empty_news layout shows until the first
        // page arrives.
        mList.clear();
        mAdapter.setNewInstance(null);
        mAdapter.setEmptyView(R.layout.empty_news);

        // Every scroll releases all videos held by GSYVideoManager, so a playing clip stops once
        // the list moves.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int firstVisibleItem;
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                GSYVideoManager.releaseAllVideos();
            }
        });
        mSmartRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        mSmartRefresh.setRefreshFooter(new ClassicsFooter(getActivity()));
        mSmartRefresh.setOnRefreshLoadMoreListener(this);
        // Asks for page 1 at once by calling the refresh callback directly.
        onRefresh(mSmartRefresh);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // position indexes the adapter's data, which holds GroundDTO rows. The detail screen gets
        // the post id as the extra "id".
        GroundDTO dto = (GroundDTO) adapter.getData().get(position);
        startActivity(new Intent(getActivity(), GroundInfoActivity.class).putExtra("id", dto.getId()));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View v, int position) {
        // dto is captured by the dialog listeners below, so each callback acts on the row that was
        // tapped, even after later taps.
        GroundDTO dto = (GroundDTO) adapter.getData().get(position);
        switch (v.getId()) {
            case R.id.tv_gd_item_more:
                // For the viewer's own post, the menu offers a visibility change (68) or deletion
                // after a confirm (69). For anyone else's post, GdMoreDialog offers follow,
                // unfollow, unlike and report.
                if (dto.getUser_id().equals(SPUtils.getInstance().getString("uid"))) {
                    GdUserNewsMoreDialog eDialog = new GdUserNewsMoreDialog();
                    eDialog.setConfimListener(new GdUserNewsMoreDialog.OnConfirmListener() {
                        @Override
                        public void onPower() {
                            GdPowerDialog pDialog = new GdPowerDialog();
                            pDialog.setConfimListener(new GdPowerDialog.OnConfirmListener() {
                                @Override
                                public void onChanged(int permission) {
                                    // permission is the value chosen in GdPowerDialog. The reply
                                    // arrives as code 68, and on ret 200 it only shows the server
                                    // message.
                                    mApi.postChangePermission(68, dto.getId(), permission);
                                }
                            });
                            pDialog.show(getChildFragmentManager(), "");
                        }

                        @Override
                        public void onDelete() {
                            BaseNoContentDialog bDialog = new BaseNoContentDialog();
                            bDialog.setTvTitle("确定要删除这条动态么？");
                            bDialog.setTvConfirm("删除");
                            bDialog.setTvCancel("取消");
                            bDialog.setConfimListener(new BaseNoContentDialog.OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    // Runs only after the confirm button. On ret 200 the 69 reply
                                    // shows the server message.
                                    mApi.postDeleteDynamic(69, dto.getId());
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                            bDialog.show(getChildFragmentManager(), "");
                        }

                    });
                    eDialog.show(getChildFragmentManager(), "");
                } else {
                    // Built with the row's is_match value and stored in moreDialog, because the
                    // Handler needs it when the replies arrive.
                    moreDialog = new GdMoreDialog(dto.getIs_match());
                    moreDialog.setConfimListener(new GdMoreDialog.OnConfirmListener() {
                        @Override
                        public void onLike() {
                            // Follows the post's author. Case 33 shows the message and closes
                            // moreDialog only when ret is 200.
                            mApi.postFollowTo(33, dto.getUser_id());
                        }

                        @Override
                        public void onUnFollow() {
                            // The menu is closed first, so only the confirm dialog stays on
                            // screen.
                            moreDialog.dismiss();
                            BaseNoContentDialog bDialog = new BaseNoContentDialog();
                            bDialog.setTvTitle("确定不再结缘Ta了么？");
                            bDialog.setTvConfirm("不关注");
                            bDialog.setTvCancel("继续关注");
                            bDialog.setConfimListener(new BaseNoContentDialog.OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    // Runs only on confirm. Case 52 shows the message when ret is
                                    // 200.
                                    mApi.postDisFollow(52, dto.getUser_id());
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                            bDialog.show(getChildFragmentManager(), "");
                        }

                        @Override
                        public void onUnLike(int id) {
                            // id comes from the dialog and is sent with the post id. Case 36 shows
                            // the message and closes the menu whatever ret is.
                            mApi.postDisLove(36, id, dto.getId());
                        }

                        @Override
                        public void onTipOff(String id) {
                            // The reason id comes from the dialog's report list. Case 37 closes
                            // the menu after showing the reply message.
                            mApi.postTipOff(37, dto.getId(), id);
                        }

                        @Override
                        public void initTipOff() {
                            // Fetches the report reasons, and case 38 gives them to moreDialog and
                            // calls its initTipOffList.
                            mApi.getTipOffList(38);
                        }
                    });
                    moreDialog.show(getChildFragmentManager(), "");
                }

                break;
            case R.id.iv_item_video_view:
                // Opens the player with the row's video_url as the extra "url".
                startActivity(new Intent(getActivity(), PlayVideoActivity.class).putExtra("url", dto.getVideo_url()));
                break;
        }
    }

    @OnClick({R.id.ll_quick_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_quick_publish:
                startActivity(new Intent(getActivity(), PublishActivity.class));
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Releases videos when the page stops being visible, so playback does not go on while the
        // page is hidden.
        if (!isVisibleToUser) {
            GSYVideoManager.releaseAllVideos();
        }
    }

    /**
     * Dispatches on msg.what, the code each Api call was made with, and msg.obj holds the JSON
     * body that Gson parses.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // arg1 == -1 marks a failed request; nothing is parsed then, but a failed page (53)
            // still ends the indicators and steps the page back
            if (msg.arg1 != -1) {
                switch (msg.what) {
                    case 33:
                        // Only a ret of 200 closes moreDialog, so the menu stays open if the
                        // follow fails.
                        BaseResultDTO aDTO = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                        if (aDTO.getRet() == 200) {
                            ToastUtils.showShort(aDTO.getMsg());
                            moreDialog.dismiss();
                        }
                        break;
                    case 52:
                        BaseResultDTO bDTO = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                        if (bDTO.getRet() == 200) {
                            ToastUtils.showShort(bDTO.getMsg());
                        }
                        break;
                    case 53:
                        DynamicListDTO dlDto = mGson.fromJson(msg.obj.toString(), DynamicListDTO.class);
                        if (dlDto.getRet() == 200) {

                            // Both indicators are ended, because the same code 53 serves refresh
                            // and load-more.
                            mSmartRefresh.finishRefresh();
                            mSmartRefresh.finishLoadMore();
                            // Each item is mapped by its news type. Type 0 gives no content and
                            // row kind 1. Type 1 passes getContent() and gives kind 2. Type 2 puts
                            // the first element of getContent() in the twelfth argument and gives
                            // kind 3. For example, three items of types 1, 2 and 5 give two rows,
                            // of kinds 2 and 3. Any other type is skipped.
                            for (int i = 0; i < dlDto.getData().getList().size(); i++) {
                                if (dlDto.getData().getList().get(i).getNews().getType() == 0) {
                                    GroundDTO d = new GroundDTO(
                                            dlDto.getData().getList().get(i).getNews().getPublic_type(),
                                            dlDto.getData().getList().get(i).getUser().getDistance(),
                                            dlDto.getData().getList().get(i).getNews().getCover_img(),
                                            dlDto.getData().getList().get(i).getUser().getIs_match(),
                                            dlDto.getData().getList().get(i).getNews().getNews_id(),
                                            dlDto.getData().getList().get(i).getUser().getSex(),
                                            dlDto.getData().getList().get(i).getUser().getNick_name(),
                                            dlDto.getData().getList().get(i).getUser().getHead_img(),
                                            dlDto.getData().getList().get(i).getNews().getAdd_time_text(),
                                            dlDto.getData().getList().get(i).getNews().getTitle(),
                                            null,
                                            "",
                                            dlDto.getData().getList().get(i).getUser().getAge(),
                                            dlDto.getData().getList().get(i).getUser().getConstellation(),
                                            dlDto.getData().getList().get(i).getUser().getLocation_city(),
                                            String.valueOf(dlDto.getData().getList().get(i).getNews().getLoves()),
                                            String.valueOf(dlDto.getData().getList().get(i).getNews().getComments()),
                                            dlDto.getData().getList().get(i).getNews().getIs_love(),
                                            dlDto.getData().getList().get(i).getUser().getUid(),
                                            1

                                    );
                                    mList.add(d);
                                } else if (dlDto.getData().getList().get(i).getNews().getType() == 1) {
                                    GroundDTO d = new GroundDTO(
                                            dlDto.getData().getList().get(i).getNews().getPublic_type(),
                                            dlDto.getData().getList().get(i).getUser().getDistance(),
                                            dlDto.getData().getList().get(i).getNews().getCover_img(),
                                            dlDto.getData().getList().get(i).getUser().getIs_match(),
                                            dlDto.getData().getList().get(i).getNews().getNews_id(),
                                            dlDto.getData().getList().get(i).getUser().getSex(),
                                            dlDto.getData().getList().get(i).getUser().getNick_name(),
                                            dlDto.getData().getList().get(i).getUser().getHead_img(),
                                            dlDto.getData().getList().get(i).getNews().getAdd_time_text(),
                                            dlDto.getData().getList().get(i).getNews().getTitle(),
                                            dlDto.getData().getList().get(i).getNews().getContent(),
                                            "",
                                            dlDto.getData().getList().get(i).getUser().getAge(),
                                            dlDto.getData().getList().get(i).getUser().getConstellation(),
                                            dlDto.getData().getList().get(i).getUser().getLocation_city(),
                                            String.valueOf(dlDto.getData().getList().get(i).getNews().getLoves()),
                                            String.valueOf(dlDto.getData().getList().get(i).getNews().getComments()),
                                            dlDto.getData().getList().get(i).getNews().getIs_love(),
                                            dlDto.getData().getList().get(i).getUser().getUid(),
                                            2
                                    );
                                    mList.add(d);
                                } else if (dlDto.getData().getList().get(i).getNews().getType() == 2) {
                                    // Only element 0 of content is read here, so a type 2 post
                                    // needs at least one entry in content.
                                    GroundDTO d = new GroundDTO(
                                            dlDto.getData().getList().get(i).getNews().getPublic_type(),
                                            dlDto.getData().getList().get(i).getUser().getDistance(),
                                            dlDto.getData().getList().get(i).getNews().getCover_img(),
                                            dlDto.getData().getList().get(i).getUser().getIs_match(),
                                            dlDto.getData().getList().get(i).getNews().getNews_id(),
                                            dlDto.getData().getList().get(i).getUser().getSex(),
                                            dlDto.getData().getList().get(i).getUser().getNick_name(),
                                            dlDto.getData().getList().get(i).getUser().getHead_img(),
                                            dlDto.getData().getList().get(i).getNews().getAdd_time_text(),
                                            dlDto.getData().getList().get(i).getNews().getTitle(),
                                            null,
                                            dlDto.getData().getList().get(i).getNews().getContent().get(0),
                                            dlDto.getData().getList().get(i).getUser().getAge(),
                                            dlDto.getData().getList().get(i).getUser().getConstellation(),
                                            dlDto.getData().getList().get(i).getUser().getLocation_city(),
                                            String.valueOf(dlDto.getData().getList().get(i).getNews().getLoves()),
                                            String.valueOf(dlDto.getData().getList().get(i).getNews().getComments()),
                                            dlDto.getData().getList().get(i).getNews().getIs_love(),
                                            dlDto.getData().getList().get(i).getUser().getUid(),
                                            3
                                    );
                                    mList.add(d);
                                }
                            }
                            // Adds the page to the adapter. After onRefresh's setNewInstance(null)
                            // this forms the first page, and on load-more the rows go below the
                            // earlier ones.
                            mAdapter.addData(mList);

                        } else {
                            // A reply whose ret is not 200 is handled the same way as a failed
                            // request.
                            endFailedPage();
                        }
                        break;
                    case 37:
                        BaseResultDTO cDTO = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                        ToastUtils.showShort(cDTO.getMsg());
                        moreDialog.dismiss();
                        break;
                    case 38:
                        // The parsed reasons are handed to moreDialog only when ret is 200.
                        TipOffListDTO tDto = mGson.fromJson(msg.obj.toString(), TipOffListDTO.class);
                        if (tDto.getRet() == 200) {
                            moreDialog.setTipOffList(tDto.getData());
                            moreDialog.initTipOffList();
                        }
                        break;
                    case 36:
                        BaseResultDTO dlDTO = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                        ToastUtils.showShort(dlDTO.getMsg());
                        moreDialog.dismiss();
                        break;
                    case 68:
                        BaseResultDTO pDTO = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                        if (pDTO.getRet() == 200) {
                            ToastUtils.showShort(pDTO.getMsg());
                        }
                        break;
                    case 69:
                        BaseResultDTO ddDTO = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                        if (ddDTO.getRet() == 200) {
                            ToastUtils.showShort(ddDTO.getMsg());
                        }
                        break;
                }
            } else if (msg.what == 53) {
                endFailedPage();
            }
        }
    };

    /**
     * Asks for the next page, and mList is cleared so only the new rows reach addData. If the
     * request fails, endFailedPage moves page back, so the next load-more asks for the same page
     * again.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page += 1;
        mList.clear();
        mApi.getUserDynamicList(53, uid, page);
    }

    /**
     * Stops both refresh indicators and undoes a load-more page step. For example, if page 3
     * fails, page becomes 2 and the next load-more asks for 3 again. A failed page 1 stays at 1.
     */
    private void endFailedPage() {
        mSmartRefresh.finishRefresh();
        mSmartRefresh.finishLoadMore();
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets to page 1 and empties the adapter before the request, so the reply replaces the
        // list instead of adding to it.
        page = 1;
        mList.clear();
        mAdapter.setNewInstance(null);
        mApi.getUserDynamicList(53, uid, page);
    }
}
