/*
 * Shows a paged list of flower records with pull-to-refresh and load-more. initParam sets the
 * title and calls initView, which sets up the list and requests page 1 with a page size of 10.
 * onRefresh resets page to 1 and onLoadMore advances it before each request. showRecord, called
 * back by the presenter, replaces or appends rows depending on page, so page must still hold the
 * number that the last request used.
 */
package com.lorvolio.fatecat.ui.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.RepositoryFactory;
import com.lorvolio.fatecat.data.entity.FlowerRecordBean;
import com.lorvolio.fatecat.ui.contract.FlowerTopContract;
import com.lorvolio.fatecat.ui.main.adapter.FlowerRecordAdapter;
import com.lorvolio.fatecat.ui.presenter.FlowerRecordPresent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import mlnx.com.fangutils.base.BaseFragment;

public class FlowersRecordFragment extends BaseFragment implements FlowerTopContract.FlowerRecordView, OnRefreshLoadMoreListener {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;

    private FlowerRecordAdapter mAdapter;
    private FlowerTopContract.FlowerRecordPresent mPresent;
    /**
     * 1-based page number of the most recent request; showRecord steps it back when a later page
     * fails.
     */
    private int page = 1;

    /**
     * The presenter is attached here. initView attaches one if it is missing.
     */
    public static FlowersRecordFragment newInstance() {
        Bundle args = new Bundle();
        FlowersRecordFragment fragment = new FlowersRecordFragment();
        fragment.setPresenter(new FlowerRecordPresent(fragment, RepositoryFactory.getFlowerTopRepository()));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initParam() {
        // Sets the title and loads the first page. It needs the bound views to be in place
        // already.
        tvTitle.setText("鲜花消耗记录");
        initView();
    }

    private void initView() {
        // The footer gives load-more a visible indicator; this fragment receives both the refresh
        // and the load-more events.
        mSmartRefresh.setRefreshFooter(new ClassicsFooter(baseActivity));
        mSmartRefresh.setOnRefreshLoadMoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new FlowerRecordAdapter(null);
        recyclerView.setAdapter(mAdapter);
        if (mPresent == null) {
            setPresenter(new FlowerRecordPresent(this, RepositoryFactory.getFlowerTopRepository()));
        }
        // The first request uses the current page, which is 1 on a new fragment.
        mPresent.getFlowerRecord(page, 10);

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Back is handed to the host activity.
                baseActivity.onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_flower_record;
    }

    @Override
    public void showRecord(FlowerRecordBean bean) {
        // Only ret 200 is treated as success. Any other code shows the empty layout.
        // Both indicators are finished, because the same handler serves refresh and load-more.
        mSmartRefresh.finishLoadMore();
        mSmartRefresh.finishRefresh();
        if (bean.getRet() == 200) {
            if (bean.getData().getData().size() > 0) {
                // On page 1 the old rows are cleared before adding, so a refresh replaces the
                // list; later pages append.
                if (page == 1) {
                    mAdapter.setNewInstance(null);
                }
                mAdapter.addData(bean.getData().getData());
            } else {
                // An empty later page leaves the rows and page as they are, so the next load-more
                // asks for the following page.
                if (page == 1) {
                    mAdapter.setNewInstance(null);
                    mAdapter.setEmptyView(R.layout.item_empty_flower_record);
                }
            }
        } else {
            // A failed later page is taken back: after page 3 fails, page is 2 and the next
            // load-more asks for page 3 again; page never drops below 1.
            if (page > 1) {
                page--;
            }
            mAdapter.setEmptyView(R.layout.item_empty_flower_record);
        }
    }

    @Override
    public void setPresenter(FlowerTopContract.FlowerRecordPresent presenter) {
        this.mPresent = presenter;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is advanced before the request, and showRecord undoes this if the response is not a
        // success.
        page++;
        mPresent.getFlowerRecord(page, 10);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes showRecord clear the old rows when the response arrives.
        page = 1;
        mPresent.getFlowerRecord(page, 10);

    }
}
