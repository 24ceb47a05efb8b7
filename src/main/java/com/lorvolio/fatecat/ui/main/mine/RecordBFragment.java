/*
 * Lists records from getGiftRecord in a paged list with pull-to-refresh and load-more. It follows
 * the same flow as RecordAFragment, but with what code 74 and GiftRecordAdapter. onRefresh resets
 * page to 1 and onLoadMore raises it. The handler appends rows only for a ret of 200, and steps
 * page back after a failed or no-data reply to a later page. initParam starts the first load
 * itself.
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
import com.lorvolio.fatecat.data.entity.GiftRecordDTO;
import com.lorvolio.fatecat.ui.main.adapter.GiftRecordAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import mlnx.com.fangutils.base.BaseFragment;

/**
     礼物记录
 */
public class RecordBFragment extends BaseFragment implements RequestWhatI, OnRefreshLoadMoreListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;

    private Gson mGson;
    private int page = 1;
    private Api mApi;
    private GiftRecordAdapter mAdapter;
    @Override
    public int getLayout() {
        // Uses fragment_record_a, the same layout as RecordAFragment, so both bind the same
        // recyclerView and smartRefresh ids.
        return R.layout.fragment_record_a;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds against this fragment's inflated view; initParam dereferences both bound fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initParam() {
        mGson = new Gson();
        mApi = new Api(handler, getActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new GiftRecordAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
        mSmartRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        mSmartRefresh.setRefreshFooter(new ClassicsFooter(getActivity()));
        mSmartRefresh.setOnRefreshLoadMoreListener(this);
        // This list gets its own empty layout even though the list layout is shared.
        mAdapter.setEmptyView(R.layout.empty_gift);
        setData();
    }

    private void setData() {
        onRefresh(mSmartRefresh);
    }
    /**
     * Created with the fragment, so messages are handled on that thread's looper. Every reply to
     * 74 stops both indicators, whatever its outcome; a failed load-more steps the page back.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage( Message msg) {
            super.handleMessage(msg);
            if (msg.what == 74) {
                mSmartRefresh.finishRefresh();
                mSmartRefresh.finishLoadMore();
            }
            // Only code 74 is handled; other what values pass through with no effect.
            if (msg.arg1 != -1) {
                switch (msg.what) {
                    case 74:
                        GiftRecordDTO giftRecordDTO = mGson.fromJson(msg.obj.toString(), GiftRecordDTO.class);
                        // Only a ret of 200 appends rows. msg.obj must hold the JSON text.
                        if (giftRecordDTO.getRet() == 200) {
                            mAdapter.addData(giftRecordDTO.getData().getList());
                        } else if (page > 1) {
                            // Example: page is 3 after two load-mores; a ret other than 200 sets
                            // it to 2, so the next load-more requests 3 again.
                            page--;
                        }
                        break;
                }
            } else if (msg.what == 74 && page > 1) {
                // No-data replies skip parsing and only undo a load-more's increment; at page 1
                // the page stays put.
                page--;
            }
        }
    };


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Raised before the call so the request targets the next page.
        page++;
        mApi.getGiftRecord(74, page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        // Cleared first because the handler only appends.
        mAdapter.setNewInstance(null);
        mApi.getGiftRecord(74, page);
    }
}
