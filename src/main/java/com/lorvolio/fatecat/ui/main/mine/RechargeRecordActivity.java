/*
 * Shows the user's recharge records as a paged list with pull-to-refresh and load-more. A refresh
 * resets page to 1 and asks postRechargeRecord for that page under what code 67; load-more raises
 * page first and then asks for the next one. The handler takes messages with that code, stops both
 * indicators, appends rows only for a ret of 200, and steps page back when a later page fails, so
 * the next load-more retries the same page. The window is marked secure, and the right-hand header
 * view adds ApplyReboundFragment.
 */
package com.lorvolio.fatecat.ui.main.mine;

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

import com.google.gson.Gson;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.api.Api;
import com.lorvolio.fatecat.api.RequestWhatI;
import com.lorvolio.fatecat.data.entity.RechargeRecordDTO;
import com.lorvolio.fatecat.ui.main.adapter.RecordAdapter;
import com.lorvolio.fatecat.ui.main.fragment.ApplyReboundFragment;
import com.lorvolio.fatecat.ui.main.view.UHeaderView;
import com.lorvolio.fatecat.utils.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import mlnx.com.fangutils.base.BaseActivity;
import mlnx.com.fangutils.base.OnFragmentInteractionListener;

/**
     充值记录
 */
public class RechargeRecordActivity extends BaseActivity implements RequestWhatI, OnRefreshLoadMoreListener, OnFragmentInteractionListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;

    private Gson mGson;
    private RecordAdapter mAdapter;
    private int page = 1;
    private Api mApi;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields. initParam dereferences mSmartRefresh and mRecyclerView, so
        // it depends on this binding having been done.
        ButterKnife.bind(this);
        // FLAG_SECURE keeps the window's contents out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE
                , WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_recharge_record;
    }

    @Override
    public void initParam() {
        mGson = new Gson();
        mApi = new Api(handler, this);
        StatusBarUtils.setColor(this, this.getResources().getColor(R.color.white));
        StatusBarUtils.setTextDark(this, true);
        mSmartRefresh.setRefreshHeader(new UHeaderView(this));
        mSmartRefresh.setRefreshFooter(new ClassicsFooter(this));
        mSmartRefresh.setOnRefreshLoadMoreListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RecordAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_recharge_record);
        // Starts the first load directly, without waiting for a pull gesture.
        onRefresh(mSmartRefresh);

    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                add(ApplyReboundFragment.newInstance(this), null);
                break;
        }
    }

    /**
     * Built at construction with the no-argument Handler, so it runs on the creating thread's
     * looper. It is already set by the time initParam passes it to Api.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage( Message msg) {
            super.handleMessage(msg);
            if (msg.what == 67) {
                mSmartRefresh.finishRefresh();
                mSmartRefresh.finishLoadMore();
                // A reply with no data for a later page undoes the increment made in onLoadMore;
                // page is never stepped below 1.
                if (msg.arg1 == -1 && page > 1) {
                    page--;
                }
            }
            // Messages with arg1 of -1 carry no data.
            if (msg.arg1 != -1) {
                switch (msg.what) {
                    case 67:
                        RechargeRecordDTO rechargeRecordDTO = mGson.fromJson(msg.obj.toString(), RechargeRecordDTO.class);
                        // Only a ret of 200 appends rows.
                        if (rechargeRecordDTO.getRet() != 200 && page > 1) {
                            // Example: page is 3, load-more makes it 4, and a ret of 500 steps it
                            // back to 3, so the next load-more asks for 4 again.
                            page--;
                        }
                        if (rechargeRecordDTO.getRet() == 200){
                            mAdapter.addData(rechargeRecordDTO.getData().getList());
                        }
                        break;
                }
            }
        }
    };
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Raised before the request so the call asks for the next page; the handler undoes this on
        // failure.
        page++;
        mApi.postRechargeRecord(67,page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        // Resets the adapter before page 1 is requested, because the handler only ever appends.
        mAdapter.setNewInstance(null);
        mApi.postRechargeRecord(67,page);
    }

    @Override
    public void onFragmentInteraction(Bundle extras) {

    }
}
