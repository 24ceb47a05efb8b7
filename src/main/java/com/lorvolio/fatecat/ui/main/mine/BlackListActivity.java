package com.lorvolio.fatecat.ui.main.mine;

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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.api.Api;
import com.lorvolio.fatecat.api.RequestWhatI;
import com.lorvolio.fatecat.data.entity.BaseResultDTO;
import com.lorvolio.fatecat.data.entity.BlackListDTO;
import com.lorvolio.fatecat.ui.main.adapter.BlackListAdapter;
import com.lorvolio.fatecat.ui.main.dialog.BaseNoContentDialog;
import com.lorvolio.fatecat.utils.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import mlnx.com.fangutils.base.BaseActivity;

/**
 * 黑名单：the users this user blocked (request 57), one page at a time. Tapping a row asks to unblock
 * that user (postUserBlack with type 2; type 1 blocks, as the profile and chat screens send it).
 */
public class BlackListActivity extends BaseActivity implements RequestWhatI, OnRefreshLoadMoreListener, OnItemClickListener {
    /**
     * The postUserBlack type that lifts a block.
     */
    private static final int TYPE_UNBLOCK = 2;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;

    private BlackListAdapter mAdapter;
    private Gson mGson;
    private Api mApi;
    private int page = 1;
    /**
     * The row whose unblock request is in flight; it is removed when the reply is 200.
     */
    private BlackListDTO.DataBean.ListBean mUnblocking;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_black_list;
    }

    @Override
    public void initParam() {
        mGson = new Gson();
        mApi = new Api(handler, this);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.white));
        StatusBarUtils.setTextDark(this, true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BlackListAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mSmartRefresh.setRefreshHeader(new ClassicsHeader(this));
        mSmartRefresh.setRefreshFooter(new ClassicsFooter(this));
        mSmartRefresh.setOnRefreshLoadMoreListener(this);
        onRefresh(mSmartRefresh);
    }

    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.arg1 == -1) {
                return;
            }
            switch (msg.what) {
                case 57:// 黑名单列表
                    BlackListDTO blackListDTO = mGson.fromJson(msg.obj.toString(), BlackListDTO.class);
                    if (blackListDTO.getRet() == 200) {
                        mSmartRefresh.finishRefresh();
                        mSmartRefresh.finishLoadMore();
                        mAdapter.addData(blackListDTO.getData().getList());
                    }
                    break;
                case 56:// 取消拉黑
                    BaseResultDTO resultDTO = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                    ToastUtils.showShort(resultDTO.getMsg());
                    if (resultDTO.getRet() == 200) {
                        mAdapter.remove(mUnblocking);
                    }
                    break;
            }
        }
    };

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        final BlackListDTO.DataBean.ListBean bean = (BlackListDTO.DataBean.ListBean) adapter.getData().get(position);
        BaseNoContentDialog dialog = new BaseNoContentDialog();
        dialog.setTvTitle("确定将Ta移出黑名单吗？");
        dialog.setTvCancel("取消");
        dialog.setTvConfirm("确定");
        dialog.setConfimListener(new BaseNoContentDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                mUnblocking = bean;
                mApi.postUserBlack(56, TYPE_UNBLOCK, bean.getBlock_uid());
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show(getSupportFragmentManager(), "");
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        mApi.getBlackList(57, page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        mAdapter.setNewInstance(null);
        mApi.getBlackList(57, page);
    }
}
