/*
 * Shows the user's titles and lets the user wear one of them. initParam sends request 5 through
 * Api, and the replies come back to the handler as Messages keyed by msg.what. Case 5 fills the
 * adapter and keeps the parsed response in myTitleDTO. Tapping the status view of an unused row
 * stores its position and sends request 9. Case 9 then uses both myTitleDTO and itemPosition, so
 * it depends on a list having been loaded first.
 */
package com.lorvolio.fatecat.ui.main.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.lorvolio.fatecat.data.entity.BaseResultDTO;
import com.lorvolio.fatecat.data.entity.MyTitleDTO;
import com.lorvolio.fatecat.ui.main.adapter.MyTitleAdapter;

import java.util.ArrayList;
import java.util.List;

import mlnx.com.fangutils.Utils.ToastUtil;
import mlnx.com.fangutils.base.BaseFragment;

public class MyTitleFragment extends BaseFragment implements OnItemChildClickListener , RequestWhatI {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_bottom_tip)
    TextView tvBottomTip;


    private MyTitleAdapter mAdapter;

    private List<MyTitleDTO> myTitleDTOList = new ArrayList<>();

    private Gson mGson;

    private Api mApi;

    private MyTitleDTO myTitleDTO;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_my_title;
    }

    @Override
    public void initParam() {
        mGson = new Gson();
        // Api is given the handler, so both replies (what 5 and what 9) arrive as Messages on it
        // rather than as direct callbacks.
        mApi = new Api(handler, getActivity());
        tvTitle.setText("我的称号");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with no data, and rows appear only when the case-5 reply is handled.
        mAdapter = new MyTitleAdapter(null);
        recyclerView.setAdapter(mAdapter);
        // Only views registered here forward taps to onItemChildClick, so the status view must be
        // added before the listener can see it.
        mAdapter.addChildClickViewIds(R.id.tv_item_status);
        mAdapter.setOnItemChildClickListener(this);
        mApi.getMyTitle(5);
    }

    @OnClick({R.id.iv_back, R.id.tv_title})
    public void onViewClicked(View view) {
        // tv_title is bound to this method too, but only iv_back has a case, so a tap on the title
        // does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                baseActivity.onBackPressed();
                break;
        }
    }

    /**
     * Set in onItemChildClick just before request 9 is sent and read when that reply arrives; if
     * two taps race, the last tapped position wins.
     */
    private int itemPosition;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A message whose arg1 is -1 is dropped before any JSON parsing, whatever its what
            // value.
            if (msg.arg1 == -1) {
                return;
            }
            switch (msg.what) {
                case 5:
                    // Kept in a field because case 9 later resets is_used across this response's
                    // list.
                    myTitleDTO = mGson.fromJson(msg.obj.toString(), MyTitleDTO.class);
                    if (200 == myTitleDTO.getRet()) {
                        // The data is cleared first so that addData replaces the rows on a reload
                        // instead of appending to them.
                        mAdapter.setNewInstance(null);
                        mAdapter.addData(myTitleDTO.getData().getList());
                        // An empty list on success hides the bottom tip and shows the empty
                        // layout; a non-empty list shows the tip.
                        if (myTitleDTO.getData().getList().size() == 0) {
                            tvBottomTip.setVisibility(View.GONE);
                            mAdapter.setEmptyView(R.layout.item_empty_my_title);
                        } else {
                            tvBottomTip.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A non-200 ret shows the empty layout but leaves the bottom tip as it
                        // was.
                        mAdapter.setEmptyView(R.layout.item_empty_my_title);
                    }
                    break;
                case 9:
                    BaseResultDTO baseResultDTO = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                    // A non-200 ret here produces no message and no row change.
                    if (200 == baseResultDTO.getRet()) {
                        ToastUtil.showMessage("佩戴成功");
                        MyTitleDTO.DataBean.ListBean listBean = mAdapter.getData().get(itemPosition);
                        // Every entry of the last loaded list is set to 0 before the chosen row is
                        // set to 1, so after a reload of 3 titles with the 2nd chosen only that
                        // row reads as used.
                        for (int j = 0; j < myTitleDTO.getData().getList().size(); j++) {
                            myTitleDTO.getData().getList().get(j).setIs_used(0);
                        }
                        listBean.setIs_used(1);
                        ToastUtil.showMessage("佩戴" + listBean.getTitle() + "成功");
                        // A full refresh redraws every row, because up to two rows change state.
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    };

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        final MyTitleDTO.DataBean.ListBean listBean = (MyTitleDTO.DataBean.ListBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.tv_item_status:
                // Rows already in use send no request, so tapping them is ignored.
                if (listBean.getIs_used() == 0) {
                    itemPosition = position;
                    mApi.getUseAchievement(9, listBean.getType());
                }
                break;
        }
    }
}
