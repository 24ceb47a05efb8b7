/*
 * Shows a paged news feed with pull-to-refresh and load-more, and turns taps on its rows into
 * like, follow, chat, profile and picture actions. Requests go out through Api, and every reply
 * comes back to the one handler, which picks the action by msg.what: 34 list page, 33 follow, 35
 * like toggle, 50 chat id, 1 user info for the sign-in row. Taps leave a row position in pos or a
 * row in mLoveQueue so the matching reply knows what to update. page tracks the last page asked
 * for, so a failed page can be asked for again. updateSign lets the host re-query the sign-in
 * state.
 */
package com.lorvolio.fatecat.ui.main.ground;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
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
import com.lorvolio.fatecat.data.entity.ChatIdDTO;
import com.lorvolio.fatecat.data.entity.DynamicListDTO;
import com.lorvolio.fatecat.data.entity.TestGroundDTO;
import com.lorvolio.fatecat.data.entity.UserInfoDTO;
import com.lorvolio.fatecat.ui.main.adapter.NewsMainAdapter;
import com.lorvolio.fatecat.ui.main.chat.ChatDetailActivity;
import com.lorvolio.fatecat.ui.main.dialog.SetInfoDialog;
import com.lorvolio.fatecat.ui.main.dialog.ShowPicDialog;
import com.lorvolio.fatecat.ui.main.mine.TaskActivity;
import com.lorvolio.fatecat.ui.main.mine.user.NewUserInfoActivity;
import com.lorvolio.fatecat.ui.main.mine.user.UserFirstInActivity;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import mlnx.com.fangutils.base.BaseFragment;

/**
 * The refresh layout and the adapter call back into this instance, so mApi and mAdapter must
 * already be set by initParam before any of these callbacks run.
 */
public class GroundAFragment extends BaseFragment implements OnRefreshLoadMoreListener, OnItemClickListener, RequestWhatI, OnItemChildClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.ll_sign)
    LinearLayout mLlSign;

    private Gson mGson;
    /**
     * Built in initParam with this fragment's handler, so each request made through it is answered
     * in handleMessage below.
     */
    private Api mApi;
    private NewsMainAdapter mAdapter;

    private List<TestGroundDTO> mDataList = new ArrayList<>();
    /**
     * Starts at 1, is raised before each load-more request and is lowered again when that page
     * fails.
     */
    private int page = 1;
    /**
     * Row of the last like or follow tap. Case 33 updates this row when its reply arrives, so a
     * later tap retargets it.
     */
    private int pos;
    /**
     * Rows of like taps still awaiting reply 35, in request order.
     */
    private final ArrayDeque<DynamicListDTO.DataBean.ListBean> mLoveQueue = new ArrayDeque<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_ground_a;
    }

    @Override
    public void initParam() {
        mGson = new Gson();
        // Created before setData below, which sends the first requests through it.
        mApi = new Api(handler, getActivity());
        //SmartRefresh
        mSmartRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        mSmartRefresh.setRefreshFooter(new ClassicsFooter(getActivity()));
        mSmartRefresh.setOnRefreshLoadMoreListener(this);
        //RecyclerView
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new NewsMainAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
        // The page-1 reply appends to mAdapter, so the adapter is attached before the first
        // requests go out.
        setData();
        mAdapter.setOnItemClickListener(this);
        // Only taps on these ids reach onItemChildClick; a tap anywhere else on a row goes to
        // onItemClick.
        mAdapter.addChildClickViewIds(R.id.iv_head, R.id.iv_love, R.id.tv_follow, R.id.iv_img_single, R.id.ll_img_double, R.id.ll_img_more);
        mAdapter.setOnItemChildClickListener(this);
    }

    /**
     * Asks for page 1 of the feed (code 34) and for the user info (code 1) that decides whether
     * the sign-in row shows.
     */
    private void setData() {
        mApi.getDynamicList(34, 1);
        mApi.getUserInfo(1);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is raised before the call. For example, from page 2 the request is for page 3; if
        // that reply fails, the handler lowers page back to 2, so the next load-more asks for 3
        // again.
        mApi.getDynamicList(34, ++page);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        // The page-1 reply only appends, so clearing the adapter first gives a fresh list instead
        // of new rows added after the old ones.
        mAdapter.setNewInstance(null);
        mApi.getDynamicList(34, page);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        DynamicListDTO.DataBean.ListBean listBean = (DynamicListDTO.DataBean.ListBean) adapter.getData().get(position);
        // The detail screen receives the row's news id under the key id.
        startActivity(new Intent(getActivity(), GroundInfoActivity.class).putExtra("id",listBean.getNews().getNews_id()));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        DynamicListDTO.DataBean.ListBean listBean = (DynamicListDTO.DataBean.ListBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.iv_head:
                //去个人主页
                startActivity(new Intent(getActivity(), NewUserInfoActivity.class).putExtra("uid", listBean.getUser().getUid()));
                break;
            // The single, double and multi-picture areas all open the viewer at index 0 with the
            // post's whole content list.
            case R.id.iv_img_single:
                //查看图片
                showPic(0, listBean.getNews().getContent());
                break;
            case R.id.iv_love:
                // Queued so the reply for code 35 knows which row to update.
                this.pos = position;
                // Each tap adds one entry, so two quick taps on a row with is_love 0 queue it
                // twice; two 200 replies then set it to 1 and back to 0.
                mLoveQueue.add(listBean);
                //点赞
                // One request serves both like and unlike. The handler decides the direction from
                // the row's like state.
                mApi.postDynamicLove(35, listBean.getNews().getNews_id(), listBean.getUser().getUid());
                break;
            case R.id.ll_img_double:
                //查看图片
                showPic(0, listBean.getNews().getContent());
                break;
            case R.id.ll_img_more:
                //查看图片
                showPic(0, listBean.getNews().getContent());
                break;
            case R.id.tv_follow:
                // Reply 33 marks this row as matched; the chat branch with reply 50 does not read
                // pos.
                this.pos = position;
                //关注
                if (listBean.getUser().getIs_match() == 1) {
                    //去聊天
                    mApi.getChatId(50, listBean.getUser().getUid());
                } else {
                    // The dialog opens only when the stored user_status is 0. Confirming it opens
                    // UserFirstInActivity, and no follow request is sent.
                    if (SPUtils.getInstance().getInt("user_status") == 0) {
                        SetInfoDialog setInfoDialog = new SetInfoDialog();
                        setInfoDialog.setConfimListener(new SetInfoDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                startActivity(new Intent(getActivity(), UserFirstInActivity.class));
                            }
                        });
                        setInfoDialog.show(getChildFragmentManager(), "");
                    } else {
                        // After a 200 reply the row's is_match becomes 1, so the next tap on this
                        // button takes the chat branch above.
                        mApi.postFollowTo(33, listBean.getUser().getUid());
                    }
                }
                break;
        }
    }

    private void showPic(int position, List<String> list) {
        // Copies the content into a new ArrayList for the dialog. This local list shadows the
        // field of the same name, which is not changed.
        ArrayList<String> mDataList = new ArrayList<>();
        mDataList.addAll(list);
        ShowPicDialog showPicDialog = new ShowPicDialog(position, mDataList);
        showPicDialog.show(getChildFragmentManager(), "");
    }

    @OnClick({R.id.ll_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_sign:
                // The sign-in row's visibility is set by reply 1, so this entry to TaskActivity
                // shows only while today's sign-in is not recorded.
                startActivity(new Intent(getActivity(), TaskActivity.class));
                break;
        }
    }

    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages with arg1 == -1 are dropped before msg.obj is parsed, but a failed list
            // page still ends the indicators and lowers the page number again.
            if (msg.arg1 == -1) {
                if (msg.what == 35) {
                    // The queued row is removed even on failure, so the next reply 35 still pairs
                    // with the next tap.
                    mLoveQueue.poll();
                } else if (msg.what == 34) {
                    mSmartRefresh.finishRefresh();
                    mSmartRefresh.finishLoadMore();
                    if (page > 1) page--;
                }
                return;
            }
            BaseResultDTO baseResultDTO;
            switch (msg.what) {
                case 34:
                    DynamicListDTO dynamicListDTO = mGson.fromJson(msg.obj.toString(), DynamicListDTO.class);
                    // Both indicators are stopped whatever ret is, so a non-200 page still ends
                    // the spinner. A non-200 page also lowers the page number again.
                    mSmartRefresh.finishRefresh();
                    mSmartRefresh.finishLoadMore();
                    if (dynamicListDTO.getRet() == 200) {
                        mAdapter.addData(dynamicListDTO.getData().getList());
                    } else if (page > 1) {
                        // For example, load-more raised page to 4 and the reply is not 200, so
                        // page returns to 3; a failed page 1 stays at 1.
                        page--;
                    }
                    break;
                case 33:
                    baseResultDTO = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                    if (baseResultDTO.getRet() == 200) {
                        mAdapter.getData().get(pos).getUser().setIs_match(1);
                        mAdapter.notifyItemChanged(pos);
                    } else if (baseResultDTO.getRet() == 5005) {
                        ToastUtils.showShort(baseResultDTO.getMsg());
                    }
                    break;
                case 35:
                    // The row is taken from the queue before ret is checked, so a reply that is
                    // not 200 also uses up its entry.
                    DynamicListDTO.DataBean.ListBean loveBean = mLoveQueue.poll();
                    if (mGson.fromJson(msg.obj.toString(), BaseResultDTO.class).getRet() == 200 && loveBean != null) {
                        // The toggle follows the row's current state. For example, is_love 1 with
                        // 10 loves becomes is_love 0 with 9, and is_love 0 with 10 becomes 1 with
                        // 11.
                        if (loveBean.getNews().getIs_love() != 0) {
                            loveBean.getNews().setIs_love(0);
                            loveBean.getNews().setLoves(loveBean.getNews().getLoves() - 1);
                        } else {
                            loveBean.getNews().setIs_love(1);
                            loveBean.getNews().setLoves(loveBean.getNews().getLoves() + 1);
                        }
                        // The queued bean carries no position, so the whole list is redrawn.
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
                case 50:
                    ChatIdDTO chatIdDTO = mGson.fromJson(msg.obj.toString(), ChatIdDTO.class);
                    if (chatIdDTO.getRet() == 200) {
                        //去聊天
                        String id = chatIdDTO.getData().getNetease_access_id();
                        String token = chatIdDTO.getData().getNetease_access_token();
                        LoginInfo info = new LoginInfo(id, token);
                        // The chat screen receives only the access id, under the key wy_uid.
                        startActivity(new Intent(getActivity(), ChatDetailActivity.class).putExtra("wy_uid", id));
                    }
                    break;
                case 1:
                    UserInfoDTO userInfoDTO = mGson.fromJson(msg.obj.toString(), UserInfoDTO.class);
                    if (userInfoDTO.getRet() == 200) {
                        // Any value other than 1 shows the row. A reply that is not 200 leaves the
                        // row as it was.
                        if (userInfoDTO.getData().getIs_signin_today() == 1) {
                            mLlSign.setVisibility(View.GONE);
                        } else {
                            mLlSign.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
            }
        }
    };

    /**
     * The host calls this when its page is shown. It re-requests user info (code 1), so the
     * sign-in row is refreshed each time.
     */
    public void updateSign() {
        mApi.getUserInfo(1);
    }
}
