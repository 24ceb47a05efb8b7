/*
 * Shows the user's follow list in a pull-to-refresh list and keeps each row's online state current
 * through NetEase event subscriptions. A pull, setData or becoming visible resets to page 1 and
 * asks the Api for follow data with code 51; load-more asks for the next page with the same code.
 * The handler turns each response into ChatListDTO rows, seeds their online value from
 * OnlineStateEventCache, appends them to the adapter and subscribes every id collected so far. The
 * observer registered in initParam then rewrites matching rows until onDestroy removes it. A tap
 * opens ChatDetailActivity with the row's NetEase id.
 */
package com.lorvolio.fatecat.ui.main.chat;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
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
import com.lorvolio.fatecat.data.entity.ChatIdDTO;
import com.lorvolio.fatecat.data.entity.ChatListDTO;
import com.lorvolio.fatecat.data.entity.FollowListDTO;
import com.lorvolio.fatecat.data.entity.OnlineStateEventCache;
import com.lorvolio.fatecat.ui.main.adapter.ChatListAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.event.EventSubscribeService;
import com.netease.nimlib.sdk.event.EventSubscribeServiceObserver;
import com.netease.nimlib.sdk.event.model.Event;
import com.netease.nimlib.sdk.event.model.EventSubscribeRequest;
import com.netease.nimlib.sdk.event.model.NimOnlineStateEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import mlnx.com.fangutils.base.BaseFragment;

/**
 * 聊天界面
 * 关注列表
 */
public class ChatBFragment extends BaseFragment implements OnItemClickListener, RequestWhatI, OnRefreshListener, OnLoadMoreListener {
    /**
     * Set by ChatBFragment_ViewBinding when onCreateView binds; its unbind sets it back to null.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;

    //声明适配器
    private ChatListAdapter mAdapter;

    //创建可变数组
    private List<ChatListDTO> mList = new ArrayList<>();

    //声明API
    private Api mApi;
    //声明GSON
    private Gson mGson;
    //声明页数
    private int page = 1;

    /**
     * NetEase ids of every follow loaded so far. It is cleared whenever page 1 comes with ret 200, so
     * later pages append to it and the whole list is subscribed again each time.
     */
    private List<String> mAccountList = new ArrayList<>();

    /**
     * The view fields stay null until the bind below runs on the inflated view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public int getLayout() {
        // This layout must hold views with ids recyclerView and smartRefresh, or the binding's
        // required lookups fail.
        return R.layout.fragment_chat_a;
    }

    @Override
    public void initParam() {
        // The Api gets the handler, so every response comes back as a Message on that handler.
        mGson = new Gson();
        //初始化API
        mApi = new Api(handler, getActivity());
        //设置适配器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts empty; rows are added only by the code-51 branch of the handler.
        mAdapter = new ChatListAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
        //绑定点击事件
        mAdapter.setOnItemClickListener(this);
        //刷新
        mSmartRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        // Setting a footer and the load-more listener is what lets the user page past page 1.
        mSmartRefresh.setRefreshFooter(new ClassicsFooter(getActivity()));
        mSmartRefresh.setOnRefreshListener(this);
        mSmartRefresh.setOnLoadMoreListener(this);
        // The observer is registered once here and removed in onDestroy.
        registerEvent();
    }

    /**
     * Used as the expiry of each subscribe request made in registerOnLine.
     */
    public static final long SUBSCRIBE_EXPIRY = 86400L; // 订阅的过期时间，这里设置24小时

    /**
     * Every API response arrives here with the request code in what. Any message whose arg1 is -1
     * is dropped, so the list stays as it is; a failed follow-list page (51) still ends the refresh
     * indicators and steps the page back.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.arg1 != -1) {
                switch (msg.what) {
                    // Code 50 carries a NetEase id and token; on ret 200 the chat screen opens for
                    // that id.
                    case 50:
                        ChatIdDTO dto = mGson.fromJson(msg.obj.toString(), ChatIdDTO.class);
                        if (dto.getRet() == 200) {
                            String wy_id = dto.getData().getNetease_access_id();
                            String token = dto.getData().getNetease_access_token();
                            LoginInfo info = new LoginInfo(wy_id, token);

                            startActivity(new Intent(getActivity(), ChatDetailActivity.class)
                                    .putExtra("wy_uid", wy_id));
                        }
                        break;
                    case 51:
                        FollowListDTO dto1 = mGson.fromJson(msg.obj.toString(), FollowListDTO.class);
                        // Code 51 answers both pull-to-refresh and load-more, so both indicators
                        // are finished whichever one started the request.
                        //停止刷新
                        mSmartRefresh.finishRefresh();
                        mSmartRefresh.finishLoadMore();
                        if (dto1.getRet() == 200) {
                            // An empty first page shows the empty view and empties
                            // mAccountList.
                            if (page == 1) {
                                // A non-empty first page clears both lists, so ids from an earlier
                                // load are not subscribed again.
                                if (dto1.getData().getList().size() > 0) {
                                    mList.clear();
                                    mAccountList.clear();
                                    //设置数据
                                    for (int i = 0; i < dto1.getData().getList().size(); i++) {
                                        // The cached state for the id is used when present,
                                        // otherwise 3.
                                        int online = 3;
                                        if (OnlineStateEventCache.getOnlineState(dto1.getData().getList().get(i).getNetease_access_id()) != null) {
                                            Log.e("OnlineStateEventCache", dto1.getData().getList().get(i).getNetease_access_id() + "---->" + OnlineStateEventCache.getOnlineState(dto1.getData().getList().get(i).getNetease_access_id()));
                                            online = OnlineStateEventCache.getOnlineState(dto1.getData().getList().get(i).getNetease_access_id());
                                        } else {
                                            Log.e("OnlineStateEventCache", "no");
                                            online = 3;
                                        }
                                        ChatListDTO list = new ChatListDTO(dto1.getData().getList().get(i).getMatch_uid(),
                                                dto1.getData().getList().get(i).getNick_name(),
                                                dto1.getData().getList().get(i).getHead_img(),
                                                dto1.getData().getList().get(i).getAutograph(),
                                                "", online, dto1.getData().getList().get(i).getNetease_access_id());
                                        mList.add(list);
                                        mAccountList.add(dto1.getData().getList().get(i).getNetease_access_id());
                                    }
                                    // addData appends to what the adapter already holds; onRefresh
                                    // and setData emptied it before asking for page 1, so rows are
                                    // not doubled.
                                    mAdapter.addData(mList);
                                } else {
                                    mAccountList.clear();
                                    mAdapter.setEmptyView(R.layout.empty_follow);
                                }
                            } else {
                                // A later page clears only mList, so the adapter gets just the new
                                // rows while mAccountList keeps growing. Example: pages of 10 and
                                // 10 leave 20 rows in the adapter, 10 in mList and 20 ids in
                                // mAccountList.
                                mList.clear();
                                //设置数据
                                for (int i = 0; i < dto1.getData().getList().size(); i++) {
                                    int online = 3;
                                    if (OnlineStateEventCache.getOnlineState(dto1.getData().getList().get(i).getNetease_access_id()) != null) {
                                        Log.e("OnlineStateEventCache", dto1.getData().getList().get(i).getNetease_access_id() + "---->" + OnlineStateEventCache.getOnlineState(dto1.getData().getList().get(i).getNetease_access_id()));
                                        online = OnlineStateEventCache.getOnlineState(dto1.getData().getList().get(i).getNetease_access_id());
                                    } else {
                                        Log.e("OnlineStateEventCache", "no");
                                        online = 3;
                                    }
                                    ChatListDTO list = new ChatListDTO(dto1.getData().getList().get(i).getMatch_uid(),
                                            dto1.getData().getList().get(i).getNick_name(),
                                            dto1.getData().getList().get(i).getHead_img(),
                                            dto1.getData().getList().get(i).getAutograph(),
                                            "", online, dto1.getData().getList().get(i).getNetease_access_id());
                                    mList.add(list);
                                    mAccountList.add(dto1.getData().getList().get(i).getNetease_access_id());
                                }
                                mAdapter.addData(mList);
                            }
                            // The whole accumulated id list is sent each time, so in the example
                            // above the second call subscribes 20 publishers.
                            registerOnLine(mAccountList);
                        } else if (page > 1) {
                            page--;
                        }
                        break;
                }
            } else if (msg.what == 51) {
                mSmartRefresh.finishRefresh();
                mSmartRefresh.finishLoadMore();
                if (page > 1) {
                    page--;
                }
            }
        }
    };

    /**
     * 云信注册事件订阅
     */
    private void registerEvent() {
        // The true flag adds the observer; onDestroy passes false with this same instance, so the
        // field must not be replaced.
        NIMClient.getService(EventSubscribeServiceObserver.class).observeEventChanged(eventObserver, true);
    }

    // Updates the rows of every page loaded so far; mList holds only the last page.
    private Observer<List<Event>> eventObserver = new Observer<List<Event>>() {
        @Override
        public void onEvent(List<Event> events) {
            // Only events of type 1 are applied: each sets its value as the online type of every
            // adapter row whose NetEase id equals the publisher account.
            Log.e("event-b", events.toString());
            for (int i = 0; i < events.size(); i++) {
                if (events.get(i).getEventType() == 1) {
                    Log.e("event-b", events.get(i).getPublisherAccount());
                    Log.e("event-b", events.get(i).getEventValue() + "");
                    for (int a = 0; a < mAdapter.getData().size(); a++) {
                        Log.e("id", mAdapter.getData().get(a).getId());
                        if (mAdapter.getData().get(a).getWy_id().equals(events.get(i).getPublisherAccount())) {
                            mAdapter.getData().get(a).setOnline_type(events.get(i).getEventValue());
                        }
                    }
                }
            }
            // Redraws the whole list once per batch of events, not once per matching row.
            mAdapter.notifyDataSetChanged();
        }
    };


    //注册在线状态
    private void registerOnLine(List<String> wyList) {
        EventSubscribeRequest request = new EventSubscribeRequest();
        request.setEventType(NimOnlineStateEvent.EVENT_TYPE);
        request.setPublishers(wyList);
        request.setExpiry(SUBSCRIBE_EXPIRY);
        // Asks for each publisher's present state at once, so rows seeded with 3 can update soon
        // after subscribing.
        request.setSyncCurrentValue(true);

        NIMClient.getService(EventSubscribeService.class).subscribeEvent(request)
                .setCallback(new RequestCallbackWrapper<List<String>>() {
                    @Override
                    public void onResult(int code, List<String> result, Throwable exception) {
                        Log.e("online_code", code + "");
                        // Only success is logged; any other code leaves the rows at their cached
                        // or default state.
                        if (code == 200) {
                            // 订阅成功
                            Log.e("registerOnLine", "success");
                            if (result != null) {
                                Log.e("result", result.toString());
                            }
                        }
                    }
                });
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // position indexes the adapter's data, which spans all loaded pages, not mList.
        ChatListDTO dto = mAdapter.getData().get(position);
        startActivity(new Intent(getActivity(), ChatDetailActivity.class)
                .putExtra("wy_uid", dto.getWy_id()));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Emptying the adapter before the request keeps the page-1 branch from appending to old
        // rows.
        page = 1;
        mList.clear();
        mAdapter.setNewInstance(null);
        mApi.getFollowList(51, page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page moves forward before the request; the handler steps it back if the response fails.
        page++;
        // Cleared so the handler's later-page branch appends only this page's rows.
        mList.clear();
        mApi.getFollowList(51, page);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Removing the observer stops NIM from calling into a destroyed fragment's adapter.
        NIMClient.getService(EventSubscribeServiceObserver.class).observeEventChanged(eventObserver, false);
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible the list reloads from page 1; this relies on
        // initParam having already set mAdapter, mApi and mSmartRefresh.
        if (isVisibleToUser) {
            onRefresh(mSmartRefresh);
        }
    }

    /**
     * Same reset and request as onRefresh, callable from outside the fragment.
     */
    public void setData() {
        page = 1;
        mList.clear();
        mAdapter.setNewInstance(null);
        mApi.getFollowList(51, page);
    }
}
