/*
 * Lists the user's recent chat sessions from the NIM SDK in a pull-to-refresh RecyclerView,
 * wrapping each RecentContact in a NewRecentContact that also carries an online type.
 * getRecentList queries the sessions asynchronously and rebuilds mRecentContacts, taking each
 * online type from OnlineStateEventCache. messageObserver merges pushed session updates into that
 * same list, and an event observer can patch online types from subscribed online-state events.
 * mRecentContacts is the shared state: after each change the adapter is emptied and refilled from
 * it, so list order is display order. Tapping a row opens the chat for that contact id, and a
 * confirmed long press deletes the P2P session and reloads the list.
 */
package com.lorvolio.fatecat.ui.main.chat;

import android.content.Intent;
import android.os.Bundle;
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
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.ChatListDTO;
import com.lorvolio.fatecat.data.entity.NewRecentContact;
import com.lorvolio.fatecat.data.entity.OnlineStateEventCache;
import com.lorvolio.fatecat.ui.main.MainPageActivity;
import com.lorvolio.fatecat.ui.main.adapter.ChatListRecentAdapter;
import com.lorvolio.fatecat.ui.main.dialog.BaseNoContentDialog;
import com.netease.nim.uikit.business.recent.TeamMemberAitHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.event.EventSubscribeService;
import com.netease.nimlib.sdk.event.EventSubscribeServiceObserver;
import com.netease.nimlib.sdk.event.model.Event;
import com.netease.nimlib.sdk.event.model.EventSubscribeRequest;
import com.netease.nimlib.sdk.event.model.NimOnlineStateEvent;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import mlnx.com.fangutils.base.BaseFragment;

public class ChatAFragment extends BaseFragment implements OnItemClickListener, OnRefreshListener, OnItemLongClickListener {

    /**
     * 86400 seconds is 24 hours, the same span registerOnLine computes inline as 60 * 60 * 24.
     */
    public static final long SUBSCRIBE_EXPIRY = 86400L;

    /**
     * These view fields are set by ButterKnife.bind in onCreateView and stay null until then.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;
    private ChatListRecentAdapter mAdapter;
    private List<ChatListDTO> mList = new ArrayList<>();
    /**
     * Backing data for the adapter, shared by the query callback and both observers; the adapter
     * is refilled from it after every change.
     */
    private List<NewRecentContact> mRecentContacts = new ArrayList<>();
    private MainPageActivity mActivity;

    private List<String> mAccountList = new ArrayList<>();

    /**
     * 收到的 @ 消息缓存
     */
    private Map<String, Set<IMMessage>> cacheMessages = new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Binding the returned root view fills mRecyclerView and mSmartRefresh; code that touches
        // them before this point would see null.
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_chat_b;
    }

    /**
     * Keeps only @ messages, as judged by TeamMemberAitHelper, and groups them under their session
     * id in cacheMessages; other messages are skipped.
     */
    private Observer<List<IMMessage>> messageReceiverObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> imMessages) {
            if (imMessages != null) {
                for (IMMessage message : imMessages) {
                    if (!TeamMemberAitHelper.isAitMessage(message)) {
                        continue;
                    }
                    // The set for a session is created when that session's first @ message
                    // arrives, so sessions without @ messages have no key.
                    Set<IMMessage> cacheMessageSet = cacheMessages.get(message.getSessionId());
                    if (cacheMessageSet == null) {
                        cacheMessageSet = new HashSet<IMMessage>();
                        cacheMessages.put(message.getSessionId(), cacheMessageSet);
                    }
                    cacheMessageSet.add(message);
                }
            }
        }
    };

    @Override
    public void initParam() {
        // The cast throws ClassCastException if this fragment is hosted by any activity other than
        // MainPageActivity.
        mActivity = (MainPageActivity) getActivity();
        mSmartRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        mSmartRefresh.setRefreshFooter(new ClassicsFooter(getActivity()));
        mSmartRefresh.setOnRefreshListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with no data, so the empty_chat view shows until getRecentList's
        // callback fills it.
        mAdapter = new ChatListRecentAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemLongClickListener(this);
        mAdapter.setEmptyView(R.layout.empty_chat);

        // The query returns asynchronously; session pushes that arrive through messageObserver are
        // merged into whatever mRecentContacts holds at that moment.
        getRecentList();
        registerObservers(true);
    }

    private void registerEvent(boolean register) {
        // A new observer object is built on each call and passed to observeEventChanged with the
        // register flag.
        Observer<List<Event>> eventChangedObserver = new Observer<List<Event>>() {
            @Override
            public void onEvent(List<Event> eventList) {
                Log.e("event", eventList.toString());
                for (int i = 0; i < eventList.size(); i++) {
                    // 在线状态事件
                    if (eventList.get(i).getEventType() == 1) {
                        Log.e("event", eventList.get(i).getPublisherAccount());
                        Log.e("event", eventList.get(i).getEventValue() + "");
                        // Every entry whose contact id equals the publisher account takes the
                        // event value as its online type; publishers not in the list are ignored.
                        for (int j = 0; j < mRecentContacts.size(); j++) {
                            if (mRecentContacts.get(j).getRecentContact().getContactId().equals(eventList.get(i).getPublisherAccount()))
                                mRecentContacts.get(j).setOnlineType(eventList.get(i).getEventValue());
                        }
                    }
                }
                // Emptying the adapter and re-adding the whole list redraws every row with the
                // updated online types.
                mAdapter.setNewInstance(null);
                mAdapter.addData(mRecentContacts);
            }
        };

        NIMClient.getService(EventSubscribeServiceObserver.class).observeEventChanged(eventChangedObserver, register);
    }

    /**
     * Subscribes to online-state events for the given accounts for 24 hours;
     * setSyncCurrentValue(true) asks the SDK to also deliver each account's current value, not
     * just later changes.
     */
    private void registerOnLine(List<String> accounts) {
        int type = NimOnlineStateEvent.EVENT_TYPE;
        long expiry = 60 * 60 * 24; // 单位秒，本次订阅的时效性
        boolean sync = true;

        EventSubscribeRequest request = new EventSubscribeRequest();
        request.setEventType(type);
        request.setPublishers(accounts);
        request.setExpiry(expiry);
        request.setSyncCurrentValue(sync);
        NIMClient.getService(EventSubscribeService.class).subscribeEvent(request).setCallback(new RequestCallbackWrapper<List<String>>() {
            @Override
            public void onResult(int code, List<String> result, Throwable exception) {
                Log.e("online_code", code + "");
                // Only code 200 is logged as success; any other code is logged and nothing is
                // retried.
                if (code == 200) {
                    Log.e("registerOnLine", "success");
                    if (result != null)
                        Log.e("result", result.toString());
                }

            }
        });
    }

    /**
     * With a non-empty list, updated sessions replace the entry with the same contact id, and ids
     * not yet listed are added at the top with no online type set. With an empty list, every
     * session becomes a new entry with no online type set.
     */
    Observer<List<RecentContact>> messageObserver =
            new Observer<List<RecentContact>>() {
                @Override
                public void onEvent(List<RecentContact> messages) {
                    // A null or empty batch changes nothing.
                    if (messages != null && messages.size() > 0) {
                        if (mRecentContacts.size() > 0) {
                            // Example: with the list [a, b] and the batch [b, c], entry b gets the
                            // new RecentContact in place, keeping its position and online type;
                            // the second pass below finds c missing and inserts it at the top,
                            // giving [c, a, b].
                            for (int i = 0; i < mRecentContacts.size(); i++) {
                                for (int j = 0; j < messages.size(); j++) {
                                    if (mRecentContacts.get(i).getRecentContact().getContactId().equals(messages.get(j).getContactId())) {

                                        mRecentContacts.get(i).setRecentContact(messages.get(j));

                                        mAdapter.setNewInstance(null);
                                        mAdapter.addData(mRecentContacts);
                                    }
                                }
                            }
                            boolean added = false;
                            for (int j = 0; j < messages.size(); j++) {
                                boolean found = false;
                                for (int i = 0; i < mRecentContacts.size(); i++) {
                                    if (mRecentContacts.get(i).getRecentContact().getContactId().equals(messages.get(j).getContactId())) {
                                        found = true;
                                        break;
                                    }
                                }
                                if (!found) {
                                    NewRecentContact newRecentContact = new NewRecentContact();
                                    newRecentContact.setRecentContact(messages.get(j));
                                    // Inserting at index 0 inside the loop reverses the batch
                                    // order of new ids: new x then y gives [y, x, ...].
                                    mRecentContacts.add(0, newRecentContact);
                                    added = true;
                                }
                            }
                            // The adapter is refilled only when something was inserted; in-place
                            // replacements were already refilled inside the first loop.
                            if (added) {
                                mAdapter.setNewInstance(null);
                                mAdapter.addData(mRecentContacts);
                            }
                        } else {
                            // With nothing loaded yet, the batch is appended in its own order.
                            for (int i = 0; i < messages.size(); i++) {
                                NewRecentContact newRecentContact = new NewRecentContact();
                                newRecentContact.setRecentContact(messages.get(i));
                                mRecentContacts.add(newRecentContact);
                            }

                            mAdapter.setNewInstance(null);
                            mAdapter.addData(mRecentContacts);
                        }
                    }

                }
            };

    /**
     * Registering and unregistering pass the same messageObserver instance, so a call with false
     * removes the observer added with true.
     */
    private void registerObservers(boolean register) {
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(messageObserver, register);
    }

    /**
     * 获取消息列表
     */
    private void getRecentList() {
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(
                new RequestCallbackWrapper<List<RecentContact>>() {
                    @Override
                    public void onResult(int code, List<RecentContact> recents, Throwable e) {
                        // recents参数即为最近联系人列表（最近会话列表)
                        if (recents != null && recents.size() > 0) {
                            // 正常处理
                            mSmartRefresh.finishRefresh();

                            // Clearing first makes a refresh replace the list rather than append
                            // to it.
                            mRecentContacts.clear();

                            Log.e("recents_id", recents.get(0).getContactId());

                            // The adapter is emptied before the loop and filled once after it.
                            mAdapter.setNewInstance(null);
                            for (int i = 0; i < recents.size(); i++) {
                                NewRecentContact newRecentContact = new NewRecentContact();
                                newRecentContact.setRecentContact(recents.get(i));
                                // The cached state for the contact id is used when present;
                                // otherwise the online type falls back to 2.
                                if (OnlineStateEventCache.getOnlineState(recents.get(i).getContactId()) != null) {
                                    Log.e("OnlineStateEventCache", recents.get(i).getContactId() + "---->" + OnlineStateEventCache.getOnlineState(recents.get(i).getContactId()));
                                    newRecentContact.setOnlineType(OnlineStateEventCache.getOnlineState(recents.get(i).getContactId()));
                                } else {
                                    Log.e("OnlineStateEventCache", "no");
                                    newRecentContact.setOnlineType(2);
                                }
                                mRecentContacts.add(newRecentContact);

                            }

                            mAdapter.addData(mRecentContacts);

                        } else {
                            // With no sessions returned, the list is cleared and the adapter
                            // refilled with nothing, which brings back the empty view.
                            mRecentContacts.clear();
                            // recents为空
                            mSmartRefresh.finishRefresh();
                            mAdapter.setNewInstance(null);
                            mAdapter.addData(mRecentContacts);
                        }
                    }
                }
        );
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Position indexes the adapter data, which was filled from mRecentContacts in the same
        // order.
        NewRecentContact dto = mAdapter.getData().get(position);
        // The activity's updateChatNum runs before the chat screen opens.
        mActivity.updateChatNum();
        // The contact id is passed to ChatDetailActivity under the extra key "wy_uid".
        startActivity(new Intent(getActivity(), ChatDetailActivity.class).putExtra("wy_uid", dto.getRecentContact().getContactId()));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getRecentList();
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // dto is captured by the confirm callback below, which fixes which session gets deleted.
        NewRecentContact dto = mAdapter.getData().get(position);

        BaseNoContentDialog dialog = new BaseNoContentDialog();
        dialog.setTvTitle("确定删除么？");
        dialog.setTvConfirm("确定");
        dialog.setTvCancel("取消");
        dialog.setConfimListener(new BaseNoContentDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                // Deletes the session for this contact id with type P2P, then reloads the whole
                // list from the SDK.
                NIMClient.getService(MsgService.class).deleteRecentContact2(dto.getRecentContact().getContactId(), SessionTypeEnum.P2P);
                getRecentList();
            }

            @Override
            public void onCancel() {

            }
        });
        // The dialog is shown with an empty tag on the child fragment manager.
        dialog.show(getChildFragmentManager(), "");

        // Returning true consumes the long press, so it is not also handled as a click.
        return true;
    }

    /**
     * Reloads the list and registers messageObserver again with true.
     */
    public void setData() {
        getRecentList();
        registerObservers(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops the SDK from calling messageObserver after
        // this fragment is destroyed.
        registerObservers(false);
        super.onDestroy();
    }
}
