/*
 * Shows a list of fans in a pull-to-refresh, paged list and lets each row follow back or unfollow.
 * Refresh and load-more send fans list requests (code 54) through Api. The replies come back as
 * Messages to the handler, which parses them with Gson and appends the rows to MyFansAdapter. The
 * page field is shared by the listeners and the handler: it moves before each request and steps
 * back when a reply fails. A successful follow or unfollow clears the list and reloads page 1
 * instead of patching a row.
 */
package com.lorvolio.fatecat.ui.main.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.api.Api;
import com.lorvolio.fatecat.api.RequestWhatI;
import com.lorvolio.fatecat.data.entity.BaseResultDTO;
import com.lorvolio.fatecat.data.entity.FansListDTO;
import com.lorvolio.fatecat.ui.main.adapter.MyFansAdapter;
import com.lorvolio.fatecat.ui.main.dialog.BaseNoContentDialog;
import com.lorvolio.fatecat.ui.main.mine.user.NewUserInfoActivity;
import com.lorvolio.fatecat.utils.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import mlnx.com.fangutils.base.BaseActivity;

/**
 * The activity is its own listener for row taps, follow-button taps and the refresh layout's pull
 * and load-more gestures, so all list actions enter through the methods below.
 */
public class MyFansActivity extends BaseActivity implements RequestWhatI, OnItemChildClickListener, OnItemClickListener, OnRefreshLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;

    private MyFansAdapter mAdapter;
    private List<String> mList = new ArrayList<>();
    private Gson mGson;
    private Api mApi;
    /**
     * Holds the confirm dialog from the last follow-button tap on a matched row; case 52 dismisses
     * it, so an unfollow reply assumes that dialog was shown first.
     */
    private BaseNoContentDialog dialog;

    /**
     * 1-based number of the last fans page requested; onRefresh and the follow/unfollow replies
     * reset it to 1.
     */
    private int page = 1;
    private int itemPosition;

    @Override
    public int getLayout() {
        return R.layout.activity_my_fans;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // FLAG_SECURE keeps the window's content out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public void initParam() {
        mGson = new Gson();
        // Api is handed the handler so request replies arrive as Messages on it; the handler is
        // built with the no-arg constructor during construction, so it runs on the thread that
        // created the activity.
        mApi = new Api(handler, this);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.white));
        StatusBarUtils.setTextDark(this, true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; rows are only ever added by addData in the handler's
        // case 54.
        mAdapter = new MyFansAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
        // Registering btn_follow routes taps on that button to onItemChildClick rather than
        // onItemClick.
        mAdapter.addChildClickViewIds(R.id.btn_follow);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setEmptyView(R.layout.empty_follow);
        mSmartRefresh.setRefreshHeader(new ClassicsHeader(this));
        mSmartRefresh.setRefreshFooter(new ClassicsFooter(this));
        mSmartRefresh.setOnRefreshLoadMoreListener(this);
        // The first load is started here, by clearing the adapter and requesting page 1.
        onRefresh(mSmartRefresh);
    }

    // Request codes: 33 follow, 52 unfollow, 54 fans list
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            // Messages with arg1 == -1 are otherwise dropped, but a failed fans list request
            // still finishes the refresh and load-more indicators.
            if (msg.arg1 == -1 && msg.what == 54) {
                onFansListFailed();
            }
            if (msg.arg1 != -1) {
                switch (msg.what) {
                    case 52:
                        // Only ret 200 is acted on; with any other code the dialog stays open and
                        // the list is unchanged.
                        BaseResultDTO dto = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                        if (dto.getRet() == 200) {
                            dialog.dismiss();
                            ToastUtils.showShort(dto.getMsg());
                            // After an unfollow, the whole list is cleared and page 1 is fetched
                            // again instead of updating the single row. The page field is reset to 1.
                            mAdapter.setNewInstance(null);
                            page = 1;
                            mApi.getFansList(54, page);
                        }
                        break;
                    case 54:
                        // Rows are appended, never replaced, so a fresh load depends on the
                        // adapter having been cleared before the request. An empty page adds
                        // nothing, and if the list is empty the empty_follow view shows.
                        FansListDTO fansListDTO = mGson.fromJson(msg.obj.toString(), FansListDTO.class);
                        if (fansListDTO.getRet() == 200) {
                            mSmartRefresh.finishLoadMore();
                            mSmartRefresh.finishRefresh();
                            mAdapter.addData(fansListDTO.getData().getList());
                        } else {
                            onFansListFailed();
                        }
                        break;
                    case 33:
                        BaseResultDTO dto2 = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                        if (dto2.getRet() == 200) {
                            ToastUtils.showShort(dto2.getMsg());
                            mAdapter.setNewInstance(null);
                            page = 1;
                            mApi.getFansList(54, page);
                        } else if (dto2.getRet() == 5005) {
                            ToastUtils.showShort(dto2.getMsg());
                        }
                        break;

                }
            }
        }
    };

    /**
     * Example: load-more raised page from 2 to 3 and the request failed, so page drops back to 2
     * and the next load-more asks for 3 again. At page 1 it stays 1.
     */
    private void onFansListFailed() {
        mSmartRefresh.finishLoadMore();
        mSmartRefresh.finishRefresh();
        if (page > 1) {
            page--;
        }
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        FansListDTO.DataBean.ListBean listBean = (FansListDTO.DataBean.ListBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.btn_follow:
                itemPosition = position;
                // is_match 1 goes through a confirm dialog and then unfollows with code 52; any
                // other value follows directly with code 33 and shows no dialog.
                if (listBean.getIs_match() == 1) {
                    dialog = new BaseNoContentDialog();
                    dialog.setTvTitle("确定不再结缘Ta了么？");
                    dialog.setTvConfirm("不关注");
                    dialog.setTvCancel("继续关注");
                    dialog.setConfimListener(new BaseNoContentDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // listBean is the row captured at tap time, so the uid sent is the one
                            // whose button was pressed even if the list changes before confirming.
                            mApi.postDisFollow(52, listBean.getUid());
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    dialog.show(getSupportFragmentManager(), "");
                } else {
                    mApi.postFollowTo(33, listBean.getUid());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        FansListDTO.DataBean.ListBean listBean = (FansListDTO.DataBean.ListBean) adapter.getData().get(position);
        // The profile screen receives is_match as a String, converted from the row's numeric
        // value.
        startActivity(new Intent(this, NewUserInfoActivity.class)
                .putExtra("uid", listBean.getUid())
                .putExtra("is_match", String.valueOf(listBean.getIs_match())));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is increased before the request and is rolled back if the response fails.
        page++;
        mApi.getFansList(54, page);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        // Clearing before the request lets the page-1 reply fill an empty list; without it the
        // reply would be appended after the old rows and duplicate them.
        mAdapter.setNewInstance(null);
        mApi.getFansList(54, page);
    }
}
