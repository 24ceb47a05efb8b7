/*
 * Shows a paged list of recharge records with pull-to-refresh and load-more. Each gesture adjusts
 * page and asks the presenter for that page. The presenter answers through showRecord or
 * getRechargeError, which read the same page value to decide whether to replace or append rows and
 * which indicator to finish. mRechargeList is the list the adapter was built on, so it is changed
 * in place and then the adapter is notified.
 */
package com.lorvolio.fatecat.ui.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.RepositoryFactory;
import com.lorvolio.fatecat.data.entity.RechargeChild;
import com.lorvolio.fatecat.data.entity.RechargeList;
import com.lorvolio.fatecat.ui.contract.RechargeContract;
import com.lorvolio.fatecat.ui.main.adapter.RechargeChildAdapter;
import com.lorvolio.fatecat.ui.presenter.RechargeRecordPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

import mlnx.com.fangutils.Utils.ToastUtil;
import mlnx.com.fangutils.base.BaseFragment;

public class PayRecordFragment extends BaseFragment implements RechargeContract.RechargeRecordView {

    @BindView(R.id.pay_record_iv_back)
    ImageView payRecordIvBack;
    @BindView(R.id.pay_record_tv_title)
    TextView payRecordTvTitle;
    @BindView(R.id.pay_record_rv)
    RecyclerView payRecordRv;
    @BindView(R.id.pay_record_ll_none)
    LinearLayout payRecordLlNone;
    @BindView(R.id.pay_record_srl)
    SmartRefreshLayout payRecordSrl;

    private RechargeContract.RechargeRecordPresenter rechargeRecordPresenter;

    private RechargeChildAdapter rechargeChildAdapter;

    /**
     * The adapter is constructed with this exact list, so rows are changed only by mutating it,
     * never by reassigning it.
     */
    private List<RechargeChild> mRechargeList = new ArrayList<>();

    /**
     * One-based page number: refresh resets it to 1, load-more adds 1, and a failed load-more
     * subtracts 1 again.
     */
    private int page = 1;

    public static PayRecordFragment newInstance() {
        Bundle args = new Bundle();
        PayRecordFragment fragment = new PayRecordFragment();
        // The presenter receives the fragment as its view, so its results come back through
        // showRecord and getRechargeError.
        fragment.setPresenter(new RechargeRecordPresenter(fragment,
                RepositoryFactory.getLoginUserRepository()));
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
    public int getLayout() {
        return R.layout.fragment_pay_record;
    }

    @Override
    public void initParam() {
        payRecordTvTitle.setText("充值记录");

        rechargeChildAdapter = new RechargeChildAdapter(baseActivity, R.layout.item_pay_record, mRechargeList);

        payRecordRv.setLayoutManager(new LinearLayoutManager(baseActivity));
        payRecordRv.setAdapter(rechargeChildAdapter);

        payRecordSrl.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                page = 1;
                rechargeRecordPresenter.getRecord(page);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page is incremented before the request so that showRecord sees a value above
                // 1 and appends.
                page += 1;
                rechargeRecordPresenter.getRecord(page);
            }
        });

        // Covers a fragment created other than through newInstance, where setPresenter was never
        // called.
        if (rechargeRecordPresenter == null) {
            setPresenter(new RechargeRecordPresenter(this, RepositoryFactory.getLoginUserRepository()));
        }
        // The first load uses the current page, which is 1 on a fresh fragment.
        rechargeRecordPresenter.getRecord(page);
    }


    @OnClick({R.id.pay_record_iv_back})
    public void onViewClicked() {
        baseActivity.onBackPressed();
    }

    @Override
    public void showRecord(RechargeList rechargeList) {
        // A null response or null data is ignored entirely.
        if (rechargeList != null && rechargeList.getData() != null) {
            // Page 1 replaces the list and ends the refresh, while later pages append and end the
            // load-more.
            if (page == 1) {
                mRechargeList.clear();
                mRechargeList.addAll(rechargeList.getData());
                payRecordSrl.finishRefresh();
            } else {
                mRechargeList.addAll(rechargeList.getData());
                payRecordSrl.finishLoadMore();
            }
            rechargeChildAdapter.notifyDataSetChanged();
            // A page with fewer than 10 rows is treated as the last one; for example, page 3
            // returning 4 rows disables further load-more.
            if (rechargeList.getData().size() < 10) {
                payRecordSrl.finishLoadMoreWithNoMoreData();
            }
            // The empty-state view depends on the accumulated list, not on this page, so an empty
            // later page still keeps it hidden.
            if (mRechargeList.size() > 0) {
                payRecordLlNone.setVisibility(View.GONE);
            } else {
                payRecordLlNone.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void getRechargeError(String message) {
        ToastUtil.showMessage(message);
        // A failed refresh is ended as failed. A failed later page rolls page back, so if page 3
        // fails, page returns to 2 and the next load-more asks for 3 again.
        if (page == 1) {
            payRecordSrl.finishRefresh(false);
        } else if (page > 1) {
            payRecordSrl.finishLoadMore(false);
            page -= 1;
        }
    }

    @Override
    public void setPresenter(RechargeContract.RechargeRecordPresenter rechargeRecordPresenter) {
        this.rechargeRecordPresenter = rechargeRecordPresenter;
    }
}
