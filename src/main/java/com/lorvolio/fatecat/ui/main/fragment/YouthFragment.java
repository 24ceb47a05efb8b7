/*
 * Shows a two-column grid of youth-mode items fetched through Api and lets the user open one or go
 * to settings. The request is sent in initParam and again on each pull-to-refresh; the reply comes
 * back to the handler as JSON, which Gson parses into YouthListDTO and which then replaces the
 * adapter's contents. Tapping an item image starts VideoInfoListActivity for that work, and the
 * settings text adds PwdFragment with this fragment as its listener. The handler uses mGson and
 * mAdapter, which are set in initParam, so replies are read only after that setup has run.
 */
package com.lorvolio.fatecat.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.api.Api;
import com.lorvolio.fatecat.api.RequestWhatI;
import com.lorvolio.fatecat.data.entity.RecommendDTO;
import com.lorvolio.fatecat.data.entity.YouthListDTO;
import com.lorvolio.fatecat.ui.main.activity.VideoInfoListActivity;
import com.lorvolio.fatecat.ui.main.adapter.YouthAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import mlnx.com.fangutils.base.BaseFragment;
import mlnx.com.fangutils.base.OnFragmentInteractionListener;

public class YouthFragment extends BaseFragment implements OnRefreshListener, RequestWhatI, OnItemChildClickListener, OnFragmentInteractionListener {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;
    private Api mApi;
    private YouthAdapter mAdapter;
    private List<RecommendDTO> mList = new ArrayList<>();
    private Gson mGson;

    /**
     * Builds the fragment with an empty argument Bundle, so nothing is read from arguments later.
     */
    public static YouthFragment newInstance() {
        Bundle args = new Bundle();
        YouthFragment fragment = new YouthFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_youth;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the annotated mRecyclerview and mSmartRefresh fields from the inflated view; they
        // stay null until this call.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initParam() {
        mGson = new Gson();
        mApi = new Api(handler, getActivity());
        mRecyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // The adapter starts with no items; rows appear only once the handler receives a
        // successful reply.
        mAdapter = new YouthAdapter(null);
        mRecyclerview.setAdapter(mAdapter);
        mRecyclerview.setNestedScrollingEnabled(false);
        // Child clicks are reported only for views registered here, so onItemChildClick fires just
        // for taps on item_img.
        mAdapter.addChildClickViewIds(R.id.item_img);
        mAdapter.setOnItemChildClickListener(this);
        setData();
        mSmartRefresh.setOnRefreshListener(this);
    }

    private void setData() {
        // The handler acts only on messages whose what is 3, the same value passed first here.
        mApi.getYoungList(3, 1, 10);
    }
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // A message with arg1 equal to -1 is skipped entirely, so no parsing or list change
            // happens for it.
            if (msg.arg1 != -1) {
                switch (msg.what) {
                    case 3:
                        YouthListDTO mModel = mGson.fromJson(msg.obj.toString(), YouthListDTO.class);
                        if (mModel.getRet() == 200) {
                            // Clearing before adding makes each reply replace the list, so
                            // refreshing twice shows ten items, not twenty.
                            mAdapter.setNewInstance(null);
                            mAdapter.addData(mModel.getData().getList());
                        }
                        break;
                }
            }
        }
    };

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // The cast relies on the adapter holding only ListBean items, which is what the handler
        // adds.
        YouthListDTO.DataBean.ListBean bean = (YouthListDTO.DataBean.ListBean) adapter.getData().get(position);
        if(view.getId() == R.id.item_img){
            Bundle bundle = new Bundle();
            bundle.putString("wid", bean.getWorks_id());
            startActivity(new Intent(getActivity(), VideoInfoListActivity.class).putExtra("wid", bean.getWorks_id()).putExtra("is_youth","1"));
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        setData();
        // The indicator closes after 1000 ms whether or not the new reply has arrived by then.
        mSmartRefresh.finishRefresh(1000);
    }

    @Override
    public void onFragmentInteraction(Bundle date) {
        String type = date.getString("type");
        switch (type){
            case "into":
                add(SettingFragment.newInstance(this), null);
                break;
        }
    }

    @OnClick({R.id.tv_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_setting:
                // Passing this lets PwdFragment send bundles back through onFragmentInteraction,
                // where type "into" adds SettingFragment.
                baseActivity.add(PwdFragment.newInstance(YouthFragment.this), null);
                break;
        }
    }
}
