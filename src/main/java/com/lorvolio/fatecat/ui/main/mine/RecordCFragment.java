/*
 * Shows a paged list of recharge records with pull-to-refresh and load-more. initParam sets up the
 * list, its adapter and the refresh layout, then starts the first load through onRefresh.
 * onRefresh resets the page to 1 and clears the rows before it asks for page 1. onLoadMore moves
 * to the next page before it asks for it. The Api is built with the handler, which parses each
 * reply for request code 67 with Gson and appends its rows, so the page counter is shared state
 * between the listener callbacks and the handler.
 */
package com.lorvolio.fatecat.ui.main.mine;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.api.Api;
import com.lorvolio.fatecat.api.RequestWhatI;
import com.lorvolio.fatecat.data.entity.RechargeRecordDTO;
import com.lorvolio.fatecat.ui.main.adapter.RecordAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import mlnx.com.fangutils.base.BaseFragment;

public class RecordCFragment extends BaseFragment implements RequestWhatI, OnRefreshLoadMoreListener {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;
    private Api mApi;
    private Gson mGson;
    private RecordAdapter mAdapter;

    /**
     * Holds the 1-based number of the last page requested. For example, if page 3 is showing,
     * load-more sets it to 4, and a failed reply turns it back to 3 so the next load-more asks for
     * 4 again.
     */
    private int page = 1;

    /**
     * Request code 67 serves both refresh and load-more, so one reply stops both indicators,
     * whatever its outcome. A failed load-more steps the page back.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 67) {
                mSmartRefresh.finishRefresh();
                mSmartRefresh.finishLoadMore();
            }
            // When arg1 is -1, the reply is treated as failed and no JSON is parsed; only the page
            // rollback in the else branch runs.
            if (msg.arg1 != -1) {
                switch (msg.what) {
                    case 67:
                        // Rows are appended rather than replaced, because onRefresh has already
                        // cleared the adapter before it requested page 1.
                        RechargeRecordDTO entity = mGson.fromJson(msg.obj.toString(), RechargeRecordDTO.class);
                        if (entity.getRet() == 200) {
                            mAdapter.addData(entity.getData().getList());
                        } else if (page > 1) {
                            page--;
                        }
                        break;
                }
            } else if (msg.what == 67 && page > 1) {
                page--;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills mRecyclerView and mSmartRefresh from the returned root view, so both fields are
        // set before initParam uses them.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void initParam() {
        mGson = new Gson();
        mApi = new Api(handler, getActivity());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with no data, so the empty_recharge_record layout set below shows
        // until rows arrive.
        mAdapter = new RecordAdapter(null);
        mRecyclerView.setAdapter(mAdapter);

        mSmartRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        mSmartRefresh.setRefreshFooter(new ClassicsFooter(getActivity()));
        mSmartRefresh.setOnRefreshLoadMoreListener(this);

        mAdapter.setEmptyView(R.layout.empty_recharge_record);
        setData();
    }

    private void setData() {
        // The first load takes the same path as a user pull, so page and adapter start in the same
        // state either way.
        onRefresh(mSmartRefresh);

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        mApi.postRechargeRecord(67, page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        // Clearing here, before the reply, stops page 1 from being appended after rows that are
        // already shown.
        mAdapter.setNewInstance(null);
        mApi.postRechargeRecord(67, page);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_record_a;
    }
}
