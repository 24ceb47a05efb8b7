/*
 * Shows one kind of message (comment, like or gift) as a paged list with pull-to-refresh and
 * load-more, the kind coming from a type string kept in the fragment arguments. initParam picks
 * the item layout and empty view for that kind, wires the refresh layout, and starts the first
 * load. Each load goes through setData, which asks mApi for the current page under a what code;
 * handler parses the JSON reply and appends the page to the adapter. The fields page and
 * mDetailDTOList carry state between the request and its reply. A tapped comment or like opens its
 * news item.
 */
package com.lorvolio.fatecat.ui.main.msg;

import android.content.Intent;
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
import com.lorvolio.fatecat.ui.main.adapter.MsgDetailAdapter;
import com.lorvolio.fatecat.ui.main.ground.GroundInfoActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import mlnx.com.fangutils.base.BaseFragment;

/**
 * Serves as its own refresh, load-more and item-click listener; initParam registers this instance
 * for all three.
 */
public class MsgAFragment extends BaseFragment implements RequestWhatI,
        OnRefreshLoadMoreListener,
        OnItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;
    private List<String> mList = new ArrayList<>();
    private MsgDetailAdapter mAdapter;
    /**
     * Holds only the page being loaded. It is cleared before every request, and the adapter keeps
     * the full list.
     */
    private List<MsgDetailDTO> mDetailDTOList = new ArrayList<>();
    private Api mApi;
    private Gson mGson;
    /**
     * 1-based number of the last requested page. onRefresh sets it to 1, onLoadMore raises it, and
     * a failed reply lowers it again unless it is already 1.
     */
    private int page = 1;

    private String type;

    /**
     * Stores type in the arguments as well as the field, because initParam reads it back from the
     * arguments; this is what lets the no-arg constructor work on recreation.
     */
    public MsgAFragment(String type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putString("type", type);
        setArguments(args);
    }

    /**
     * Used when the system makes the page again after a rotation or a process restore; the type
     * comes back from the arguments.
     */
    public MsgAFragment() {
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_msg_a;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills mRecyclerView and mSmartRefresh from the inflated view; initParam dereferences
        // both, so they must be bound before it runs.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void initParam() {
        // type must be comment, like or gift, since only those cases below build mAdapter.
        type = getArguments().getString("type");
        mGson = new Gson();
        mApi = new Api(handler, getActivity());


        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Each kind gets its own item layout and mode value. The adapter starts with null data, so
        // the list stays empty until the first reply.
        switch (type) {
            case "comment":
                mAdapter = new MsgDetailAdapter(R.layout.item_msg_comment, null, 1);
                break;
            case "like":
                mAdapter = new MsgDetailAdapter(R.layout.item_msg_like, null, 2);
                break;
            case "gift":
                mAdapter = new MsgDetailAdapter(R.layout.item_msg_gift, null, 3);
                break;
        }
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        // The header and footer draw the pull-down and pull-up indicators, and the listener routes
        // both gestures to onRefresh and onLoadMore.
        mSmartRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        mSmartRefresh.setRefreshFooter(new ClassicsFooter(getActivity()));
        mSmartRefresh.setOnRefreshLoadMoreListener(this);
        // Starts the first load directly, which resets to page 1 and sends the request.
        onRefresh(mSmartRefresh);
    }


    /**
     * Sets the empty view for the kind and requests the current page. The first argument is the
     * what code the reply brings back to handler, so it must match a case there: 49 for comment,
     * 48 for like, 78 for gift.
     */
    private void setData() {
        switch (type) {
            case "comment":
                mAdapter.setEmptyView(R.layout.empty_comment);
                mApi.getMsgCommentList(49, page, 1);
                break;
            case "like":
                mAdapter.setEmptyView(R.layout.empty_like);
                mApi.getMsgLoveList(48, page, 1);
                break;
            case "gift":
                mAdapter.setEmptyView(R.layout.empty_gift);
                mApi.getMyGiftList(78, page, 1);
                break;
        }
    }

    /**
     * Receives mApi replies on the Looper of the thread that creates the fragment. Each success
     * branch parses msg.obj into that kind's list DTO, stops both indicators, wraps each entry and
     * appends the page.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every request here asks for a page of the list, so a failed one ends the indicators
            // and steps the page back.
            if (msg.arg1 == -1) {
                endFailedPage();
                return;
            }
            switch (msg.what) {
                case 78:// 礼物
                    MsgGiftListDTO giftListDTO = mGson.fromJson(msg.obj.toString(), MsgGiftListDTO.class);
                    // Only a ret of 200 counts as success. Any other ret is treated like a failed
                    // request.
                    if (giftListDTO.getRet() == 200) {
                        mSmartRefresh.finishRefresh();
                        mSmartRefresh.finishLoadMore();
                        for (int i = 0; i < giftListDTO.getData().getList().size(); i++) {
                            // The wrapper lets one adapter hold all three kinds. onItemClick
                            // unwraps it with getObject and casts it back to this entry type.
                            MsgDetailDTO detailDTO = new MsgDetailDTO(giftListDTO.getData().getList().get(i));
                            mDetailDTOList.add(detailDTO);
                        }
                        // addData appends, so earlier pages stay on screen. This works only
                        // because mDetailDTOList is cleared before each request. Example: page 1
                        // brings 10 entries and page 2 brings 10 more; the list holds 10 at each
                        // reply while the adapter grows to 20.
                        mAdapter.addData(mDetailDTOList);
                    } else {
                        endFailedPage();
                    }

                    break;
                case 49:// 评论
                    // Same steps as the gift branch, using the comment reply type.
                    MsgCommentListDTO commentListDTO = mGson.fromJson(msg.obj.toString(), MsgCommentListDTO.class);
                    if (commentListDTO.getRet() == 200) {
                        mSmartRefresh.finishRefresh();
                        mSmartRefresh.finishLoadMore();
                        for (int i = 0; i < commentListDTO.getData().getList().size(); i++) {
                            MsgDetailDTO detailDTO = new MsgDetailDTO(commentListDTO.getData().getList().get(i));
                            mDetailDTOList.add(detailDTO);
                        }
                        mAdapter.addData(mDetailDTOList);
                    } else {
                        endFailedPage();
                    }
                    break;
                case 48:// 点赞
                    // Same steps again, using the like reply type.
                    MsgLoveListDTO loveListDTO = mGson.fromJson(msg.obj.toString(), MsgLoveListDTO.class);
                    if (loveListDTO.getRet() == 200) {
                        mSmartRefresh.finishRefresh();
                        mSmartRefresh.finishLoadMore();
                        for (int i = 0; i < loveListDTO.getData().getList().size(); i++) {
                            MsgDetailDTO detailDTO = new MsgDetailDTO(loveListDTO.getData().getList().get(i));
                            mDetailDTOList.add(detailDTO);
                        }
                        mAdapter.addData(mDetailDTOList);
                    } else {
                        endFailedPage();
                    }
                    break;
            }
        }
    };


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Raises the page before the request. If the reply fails, endFailedPage lowers it, so the
        // next load-more asks for the same page again. Clearing the list keeps the previous page
        // from being appended twice.
        page++;
        mDetailDTOList.clear();
        setData();
    }

    /**
     * Stops both indicators, whichever gesture started the request, and undoes the page step.
     * Example: a failed load of page 3 returns page to 2, while a failed refresh at page 1 keeps
     * 1.
     */
    private void endFailedPage() {
        mSmartRefresh.finishRefresh();
        mSmartRefresh.finishLoadMore();
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        mDetailDTOList.clear();
        // Empties the adapter before the request, so the reply replaces the list rather than
        // extending it.
        mAdapter.setNewInstance(null);
        setData();
    }


    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Adapter data holds MsgDetailDTO wrappers. The casts below match because a fragment only
        // ever fills its adapter with its own kind.
        MsgDetailDTO detailDTO = (MsgDetailDTO) adapter.getData().get(position);
        switch (type) {
            case "comment":
                MsgCommentListDTO.DataBean.ListBean commentList = (MsgCommentListDTO.DataBean.ListBean) detailDTO.getObject();
                // Passes the entry's news id under the id extra.
                startActivity(new Intent(getActivity(), GroundInfoActivity.class).putExtra("id", commentList.getNews_id()));

                break;
            case "like":
                MsgLoveListDTO.DataBean.ListBean loveList = (MsgLoveListDTO.DataBean.ListBean) detailDTO.getObject();
                startActivity(new Intent(getActivity(), GroundInfoActivity.class).putExtra("id", loveList.getNews_id()));
                break;
            case "gift":
                MsgGiftListDTO.DataBean.ListBean giftList = (MsgGiftListDTO.DataBean.ListBean) detailDTO.getObject();
                break;
        }
    }
}
