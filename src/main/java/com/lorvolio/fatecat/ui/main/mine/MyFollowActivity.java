/*
 * Shows the users this account follows in a pull-to-refresh, paged list, and unfollows a row after
 * a confirm dialog. Every onResume clears the list and requests page 1 of the follow list (code
 * 51) through Api. Replies return to the handler as Messages, are parsed with Gson, have each row
 * marked type 1 and are appended to MyFollowAdapter. page is shared between the load-more listener
 * and the handler, which steps it back on failure. A successful unfollow removes only the row
 * whose button was tapped, located by itemPosition.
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
import com.lorvolio.fatecat.data.entity.FollowListDTO;
import com.lorvolio.fatecat.ui.main.adapter.MyFollowAdapter;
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

public class MyFollowActivity extends BaseActivity implements RequestWhatI, OnItemChildClickListener, OnItemClickListener, OnRefreshLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;

    private MyFollowAdapter mAdapter;
    private List<String> mList = new ArrayList<>();
    private Gson mGson;
    private Api mApi;
    /**
     * Set on each follow-button tap; case 52 dismisses it after a successful unfollow.
     */
    private BaseNoContentDialog dialog;

    private int page = 1;
    /**
     * Adapter position of the row whose follow button was last tapped; the unfollow reply removes
     * the row at this position.
     */
    private int itemPosition;

    @Override
    public int getLayout() {
        return R.layout.activity_my_follow;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public void initParam() {
        mGson = new Gson();
        // Replies to requests sent through mApi are delivered to the handler below.
        mApi = new Api(handler, this);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.white));
        StatusBarUtils.setTextDark(this, true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyFollowAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.addChildClickViewIds(R.id.btn_follow);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setEmptyView(R.layout.empty_follow);
        mSmartRefresh.setRefreshHeader(new ClassicsHeader(this));
        mSmartRefresh.setRefreshFooter(new ClassicsFooter(this));
        // No load is started here because onResume refreshes the list.
        mSmartRefresh.setOnRefreshLoadMoreListener(this);
    }

    // Request codes: 51 follow list, 52 unfollow
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            // Messages with arg1 == -1 are not parsed; for the follow list the refresh and
            // load-more indicators are finished and the page is stepped back.
            if (msg.arg1 != -1) {
                switch (msg.what) {
                    case 52:
                        BaseResultDTO dto = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                        if (dto.getRet() == 200) {
                            dialog.dismiss();
                            ToastUtils.showShort(dto.getMsg());
                            // Removes one row in place, so the rest of the list and the current
                            // page stay as they were.
                            mAdapter.remove(itemPosition);
                        }
                        break;
                    case 51:
                        FollowListDTO followListDTO = mGson.fromJson(msg.obj.toString(), FollowListDTO.class);
                        // The indicators are finished before the ret check, so they stop on both a
                        // success and an error reply.
                        mSmartRefresh.finishLoadMore();
                        mSmartRefresh.finishRefresh();
                        if (followListDTO.getRet() == 200) {
                            // Every row of the page is given type 1 before it is handed to the
                            // adapter.
                            for (int i = 0; i < followListDTO.getData().getList().size(); i++) {
                                followListDTO.getData().getList().get(i).setType(1);
                            }
                            mAdapter.addData(followListDTO.getData().getList());
                        } else if (page > 1) {
                            page--;
                        }
                        break;
                }
            } else if (msg.what == 51) {
                mSmartRefresh.finishLoadMore();
                mSmartRefresh.finishRefresh();
                if (page > 1) {
                    page--;
                }
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // The list reloads on every resume, including the first display and the return from a
        // profile, so it picks up follows changed elsewhere.
        onRefresh(mSmartRefresh);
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
        FollowListDTO.DataBean.ListBean listBean = (FollowListDTO.DataBean.ListBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.btn_follow:
                itemPosition = position;
                dialog = new BaseNoContentDialog();
                dialog.setTvTitle("确定不再结缘Ta了么？");
                dialog.setTvConfirm("不关注");
                dialog.setTvCancel("继续关注");
                dialog.setConfimListener(new BaseNoContentDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // The unfollow targets the row's match_uid, which is also the uid opened
                        // on a row tap.
                        mApi.postDisFollow(52, listBean.getMatch_uid());
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                dialog.show(getSupportFragmentManager(), "");
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        FollowListDTO.DataBean.ListBean listBean = (FollowListDTO.DataBean.ListBean) adapter.getData().get(position);
        startActivity(new Intent(this, NewUserInfoActivity.class)
                .putExtra("uid", listBean.getMatch_uid())
                .putExtra("is_match", "1"));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is increased before the request and is rolled back if the response fails.
        page++;
        mApi.getFollowList(51, page);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        // Clearing first keeps the page-1 reply from being appended after rows already shown.
        mAdapter.setNewInstance(null);
        mApi.getFollowList(51, page);
    }
}
