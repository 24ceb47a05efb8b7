/*
 * Shows one paged list of message notices (comments, likes or gifts), chosen by the type string
 * kept in the fragment arguments. initParam reads the type, builds the matching adapter and starts
 * the first refresh. setData then sends that type's list request for the current page. The handler
 * parses the reply by the same number that was passed with the request, wraps each row in a
 * MsgDetailDTO and appends it. Pull-to-refresh resets to page 1 and empties the adapter, load-more
 * moves to the next page, and a failed page steps the counter back so the same page is asked for
 * again.
 */
package com.lorvolio.fatecat.ui.main.msg;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.api.Api;
import com.lorvolio.fatecat.api.RequestWhatI;
import com.lorvolio.fatecat.data.entity.MsgCommentListDTO;
import com.lorvolio.fatecat.data.entity.MsgDetailDTO;
import com.lorvolio.fatecat.data.entity.MsgGiftListDTO;
import com.lorvolio.fatecat.data.entity.MsgLoveListDTO;
import com.lorvolio.fatecat.ui.main.adapter.MsgDetail2Adapter;
import com.lorvolio.fatecat.ui.main.ground.GroundInfoActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import mlnx.com.fangutils.base.BaseFragment;

public class MsgBFragment extends BaseFragment implements RequestWhatI, OnRefreshLoadMoreListener, OnItemClickListener{
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;

    private MsgDetail2Adapter mAdapter;
    private List<String> mList = new ArrayList<>();
    private Api mApi;
    private Gson mGson;
    /**
     * Holds only the rows of the page being delivered. It is cleared before each request so
     * addData appends just that page and does not add earlier rows again.
     */
    private List<MsgDetailDTO> mDetailDTOList = new ArrayList<>();
    private String type;
    /**
     * 1-based number of the page last requested; onRefresh, onLoadMore and endFailedPage move it.
     */
    private int page =1;

    /**
     * Puts the type into the arguments as well as the field, because initParam reads it from
     * there, so an instance rebuilt through the empty constructor still gets its type.
     */
    public MsgBFragment(String type){
        this.type = type;
        Bundle args = new Bundle();
        args.putString("type", type);
        setArguments(args);
    }

    /**
     * Used when the system makes the page again after a rotation or a process restore; the type
     * comes back from the arguments.
     */
    public MsgBFragment() {
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_msg_a;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills mRecyclerView and mSmartRefresh from the inflated layout; initParam uses both.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void initParam() {
        type = getArguments().getString("type");
        mGson = new Gson();
        mApi = new Api(handler,getActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each type picks its own row layout and a mode number for the adapter: 1 for "comment", 2
        // for "like", 3 for "gift".
        switch (type){
            case "comment":
                mAdapter = new MsgDetail2Adapter(R.layout.item_msg_comment_other,null,1);
                break;
            case "like":
                mAdapter = new MsgDetail2Adapter(R.layout.item_msg_like_other,null,2);
                break;
            case "gift":
                mAdapter = new MsgDetail2Adapter(R.layout.item_msg_gift_other,null,3);
                break;
        }
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mSmartRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        mSmartRefresh.setRefreshFooter(new ClassicsFooter(getActivity()));
        mSmartRefresh.setOnRefreshLoadMoreListener(this);
        // Loads page 1 at once instead of waiting for a pull gesture.
        onRefresh(mSmartRefresh);
    }

    /**
     * Sends the list request for the current page. The first argument is the number the handler
     * switches on: 49 for comments, 48 for likes, 78 for gifts. It also sets this type's empty
     * view, which the adapter shows while it has no rows.
     */
    private void setData(){
        switch (type){
            case "comment":
                mAdapter.setEmptyView(R.layout.empty_comment);
                mApi.getMsgCommentList(49,page,2);
                break;
            case "like":
                mAdapter.setEmptyView(R.layout.empty_like);
                mApi.getMsgLoveList(48,page,2);
                break;
            case "gift":
                mAdapter.setEmptyView(R.layout.empty_gift);
                mApi.getMyGiftList(78,page,2);
                break;
        }
    }

    /**
     * Built without a looper argument, so replies are handled on the looper of the thread that
     * constructs the fragment.
     */
    private final Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // A message with arg1 of -1 is dropped before parsing. Every request here asks for a
            // page of the list, so it still ends the refresh header and footer and steps the page
            // back.
            if(msg.arg1 == -1){
                endFailedPage();
                return;
            }
            switch (msg.what){
                case 49:{
                    MsgCommentListDTO dto = mGson.fromJson(msg.obj.toString(), MsgCommentListDTO.class);
                    // Only ret 200 adds rows. Any other ret leaves the list unchanged, ends the
                    // spinners and steps the page back.
                    if(dto.getRet() == 200){
                        // Both spinners are ended because the same reply answers either a
                        // pull-down refresh or a load-more.
                        mSmartRefresh.finishRefresh();
                        mSmartRefresh.finishLoadMore();
                        // Each raw row is wrapped in a MsgDetailDTO; onItemClick later casts
                        // getObject back to the bean class of the current type.
                        for(int i = 0;i < dto.getData().getList().size();i++){
                            MsgDetailDTO detailDTO = new MsgDetailDTO(dto.getData().getList().get(i));
                            mDetailDTOList.add(detailDTO);
                        }
                        // Appends only this reply's rows, because mDetailDTOList was cleared when
                        // the request was sent. For example, a 10-row reply grows a 20-row list to
                        // 30.
                        mAdapter.addData(mDetailDTOList);
                    }else {
                        endFailedPage();
                    }
                }
                break;
                case 48:{
                    MsgLoveListDTO dto = mGson.fromJson(msg.obj.toString(), MsgLoveListDTO.class);
                    if(dto.getRet() == 200){
                        mSmartRefresh.finishRefresh();
                        mSmartRefresh.finishLoadMore();
                        for(int i = 0;i < dto.getData().getList().size();i++){
                            MsgDetailDTO detailDTO = new MsgDetailDTO(dto.getData().getList().get(i));
                            mDetailDTOList.add(detailDTO);
                        }
                        mAdapter.addData(mDetailDTOList);
                    }else {
                        endFailedPage();
                    }
                }
                break;
                case 78:{
                    MsgGiftListDTO dto = mGson.fromJson(msg.obj.toString(), MsgGiftListDTO.class);
                    if(dto.getRet() == 200){
                        mSmartRefresh.finishRefresh();
                        mSmartRefresh.finishLoadMore();
                        for(int i = 0;i < dto.getData().getList().size();i++){
                            MsgDetailDTO detailDTO = new MsgDetailDTO(dto.getData().getList().get(i));
                            mDetailDTOList.add(detailDTO);
                        }
                        mAdapter.addData(mDetailDTOList);
                    }else {
                        endFailedPage();
                    }
                }
                break;
            }
        }
    };

    /**
     * Advances the page before sending; if the reply fails, endFailedPage undoes the step.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        mDetailDTOList.clear();
        setData();
    }

    /**
     * Stops both spinners and steps the page back, never below 1. For example, a failed load-more
     * of page 3 leaves page at 2, so the next load-more asks for page 3 again; a failed refresh
     * stays at 1.
     */
    private void endFailedPage(){
        mSmartRefresh.finishRefresh();
        mSmartRefresh.finishLoadMore();
        if(page > 1){
            page--;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page =1;
        mDetailDTOList.clear();
        // Empties the adapter before the request so page 1's rows start a fresh list instead of
        // following the old ones.
        mAdapter.setNewInstance(null);
        setData();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        MsgDetailDTO detailDTO = (MsgDetailDTO) adapter.getData().get(position);
        // Comment and like rows open the post they refer to, passing its news id as the "id"
        // extra.
        switch (type){
            case "comment":
                MsgCommentListDTO.DataBean.ListBean commentBean = (MsgCommentListDTO.DataBean.ListBean) detailDTO.getObject();
                startActivity(new Intent(getActivity(), GroundInfoActivity.class).putExtra("id",commentBean.getNews_id()));
                break;
            case "like":
                MsgLoveListDTO.DataBean.ListBean likeBean = (MsgLoveListDTO.DataBean.ListBean) detailDTO.getObject();
                startActivity(new Intent(getActivity(), GroundInfoActivity.class).putExtra("id",likeBean.getNews_id()));
                break;
            case "gift":
                MsgGiftListDTO.DataBean.ListBean bean = (MsgGiftListDTO.DataBean.ListBean) detailDTO.getObject();
                break;
        }
    }
}
