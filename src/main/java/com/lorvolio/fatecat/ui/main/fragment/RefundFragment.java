/*
 * Shows the user's refund records in a paged list with pull-to-refresh and load-more, and opens
 * the refund application screen. initParam sets up the adapter and the refresh listener, then asks
 * the presenter for the current page. The presenter answers through showRefundList or
 * getRefundListError, and both read the shared page field to tell a refresh from a load-more. When
 * the application screen reports subSuccess through onFragmentInteraction, the list reloads from
 * page 1.
 */
package com.lorvolio.fatecat.ui.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.RepositoryFactory;
import com.lorvolio.fatecat.data.entity.RebundBean;
import com.lorvolio.fatecat.data.entity.UserRefund;
import com.lorvolio.fatecat.ui.contract.MineContract;
import com.lorvolio.fatecat.ui.main.adapter.RebundAdapter;
import com.lorvolio.fatecat.ui.presenter.UserRefundListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

import mlnx.com.fangutils.Utils.ToastUtil;
import mlnx.com.fangutils.base.BaseFragment;
import mlnx.com.fangutils.base.OnFragmentInteractionListener;

public class RefundFragment extends BaseFragment implements MineContract.UserRefundListView, OnFragmentInteractionListener {

    @BindView(R.id.refund_iv_back)
    ImageView refundIvBack;
    @BindView(R.id.refund_tv_title)
    TextView refundTvTitle;
    @BindView(R.id.refund_tv_refund)
    TextView refundTvRefund;
    @BindView(R.id.refund_refund_rv)
    RecyclerView refundRefundRv;
    @BindView(R.id.refund_refund_srl)
    SmartRefreshLayout refundRefundSrl;
    @BindView(R.id.refund_refund_ll_none)
    LinearLayout refundRefundLlNone;
    /**
     * Backing list shared with the adapter; it is changed in place and the adapter is then
     * notified, so it must not be swapped for a new list object.
     */
    private List<RebundBean> rebundBeans = new ArrayList<>();
    private RebundAdapter rebundAdapter;
    private MineContract.UserRefundListPresenter userRefundListPresenter;
    /**
     * Starts at 1 and never goes below 1. Page 1 means the reply replaces the list, and any
     * higher page appends to it.
     */
    private int page = 1;


    /**
     * The presenter is set here, and initParam creates one only if it is still null, as happens
     * when the fragment is built without this factory.
     */
    public static RefundFragment newInstance() {
        Bundle args = new Bundle();

        RefundFragment fragment = new RefundFragment();
        fragment.setPresenter(new UserRefundListPresenter(fragment, RepositoryFactory.getLoginUserRepository()));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_refund;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields and the @OnClick handler through RefundFragment_ViewBinding,
        // using the view the base class inflated.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initParam() {
        refundTvTitle.setText(getString(R.string.refund_record));
        rebundAdapter = new RebundAdapter(baseActivity, R.layout.item_pay_refund, rebundBeans);
        refundRefundRv.setLayoutManager(new LinearLayoutManager(baseActivity));
        refundRefundRv.setAdapter(rebundAdapter);
        refundRefundSrl.setOnMultiPurposeListener(new SimpleMultiPurposeListener(){
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A refresh restarts at page 1, so showRefundList replaces the list instead of
                // appending to it.
                page = 1;
                userRefundListPresenter.userRefundList(page);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page advances before the request; if the request fails, getRefundListError
                // steps it back down.
                page ++;
                userRefundListPresenter.userRefundList(page);
            }
        });
        if (userRefundListPresenter == null) {
            setPresenter(new UserRefundListPresenter(this, RepositoryFactory.getLoginUserRepository()));
        }
        userRefundListPresenter.userRefundList(page);
    }

    @OnClick({R.id.refund_iv_back, R.id.refund_tv_refund})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.refund_iv_back:
                baseActivity.onBackPressed();
                break;
            case R.id.refund_tv_refund:
                // Passes this fragment, which implements OnFragmentInteractionListener, so the
                // application screen can call back into onFragmentInteraction.
                baseActivity.add(ApplyReboundFragment.newInstance(this), null);
                break;
        }
    }

    @Override
    public void showRefundList(UserRefund userRefund) {
        // A null reply or null data changes nothing, and the refresh or load-more indicator is not
        // finished.
        if (userRefund != null && userRefund.getData() != null){
            if (page == 1){
                rebundBeans.clear();
                rebundBeans.addAll(userRefund.getData());
                refundRefundSrl.finishRefresh();
            }else {
                rebundBeans.addAll(userRefund.getData());
                refundRefundSrl.finishLoadMore();
            }
            rebundAdapter.notifyDataSetChanged();
            // Fewer than 10 items is taken as the last page: for example, 7 items on page 3 turns
            // off further load-more.
            if (userRefund.getData().size() < 10) refundRefundSrl.finishLoadMoreWithNoMoreData();
            // The empty placeholder follows the whole list and not just this page, so an empty
            // later page keeps it hidden.
            if (rebundBeans.size() > 0){
                refundRefundLlNone.setVisibility(View.GONE);
            }else {
                refundRefundLlNone.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void getRefundListError(String s) {
        ToastUtil.showMessage(s);
        // Page never drops below 1, so these two branches cover every case: page 1 marks the
        // refresh as failed, and page 2 or higher marks the load-more as failed.
        if (page == 1){
            refundRefundSrl.finishRefresh(false);
        }else if (page > 1){
            refundRefundSrl.finishLoadMore(false);
            // Step back so the next load more asks for the same page again.
            page--;
        }
    }

    @Override
    public void setPresenter(MineContract.UserRefundListPresenter userRefundListPresenter) {
        this.userRefundListPresenter = userRefundListPresenter;
    }

    @Override
    public void onFragmentInteraction(Bundle bundle) {
        String type = bundle.getString("type");
        // A bundle without a type string makes this switch throw NullPointerException, and any
        // type other than subSuccess is ignored.
        switch (type){
            case "subSuccess":
                page = 1;
                userRefundListPresenter.userRefundList(page);
                break;
        }
    }
}
