package com.lorvolio.fatecat.ui.main;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.api.Api;
import com.lorvolio.fatecat.api.RequestWhatI;
import com.lorvolio.fatecat.utils.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import mlnx.com.fangutils.base.BaseActivity;

/**
 * A list of the server's rows, one page at a time (a refresh starts again at page 1, loading more
 * appends the next page), and a back button: MsgNoticeActivity and BlackListActivity. The subclass
 * asks for a page and hands the rows of each answer to showPage.
 */
public abstract class PagedListActivity<T> extends BaseActivity implements RequestWhatI, OnRefreshLoadMoreListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;

    protected BaseQuickAdapter<T, ?> mAdapter;
    protected Gson mGson;
    protected Api mApi;
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    /** The list's adapter, with no rows yet. */
    protected abstract BaseQuickAdapter<T, ?> createAdapter();

    /** Asks the server for the given page. */
    protected abstract void requestPage(int page);

    /** The request code requestPage sends. */
    protected abstract int pageRequest();

    /** An answer of mApi (msg.what is the request code). */
    protected abstract void onAnswer(Message msg);

    @Override
    public void initParam() {
        mGson = new Gson();
        mApi = new Api(handler, this);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.white));
        StatusBarUtils.setTextDark(this, true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = createAdapter();
        mRecyclerView.setAdapter(mAdapter);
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
                if (msg.what == pageRequest()) {
                    pageFailed();
                }
                return;
            }
            onAnswer(msg);
        }
    };

    /** Ends the refresh or load and appends the page's rows; onRefresh empties the list before page 1. */
    protected void showPage(List<T> rows) {
        mSmartRefresh.finishRefresh();
        mSmartRefresh.finishLoadMore();
        mAdapter.addData(rows);
    }

    /** Ends the refresh or load of a page that did not come, so that loading more asks for it again. */
    protected void pageFailed() {
        mSmartRefresh.finishRefresh(false);
        mSmartRefresh.finishLoadMore(false);
        if (page > 1) {
            page--;
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        requestPage(page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        mAdapter.setNewInstance(null);
        requestPage(page);
    }
}
