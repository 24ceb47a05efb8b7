package com.lorvolio.fatecat.ui.main.adapter;

import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.NewRecentContact;
import com.lorvolio.fatecat.utils.CornersTransform;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Rows for the recent-contact list, one per NewRecentContact, using the item_chat_list layout.
 */
public class ChatListRecentAdapter extends BaseQuickAdapter<NewRecentContact, BaseViewHolder> {
    public ChatListRecentAdapter(List<NewRecentContact> data) {
        super(R.layout.item_chat_list, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, NewRecentContact item) {
        // An online type of 1 shows the online icon; any other value shows the offline one.
        if (item.getOnlineType() == 1) {
            helper.setImageResource(R.id.iv_online, R.mipmap.icon_online_on);
        } else {
            helper.setImageResource(R.id.iv_online, R.mipmap.icon_online_out);
        }
        // Both branches set the badge visibility, so a recycled row never keeps a count from a
        // contact it showed before. Zero or negative counts hide the badge.
        if (item.getRecentContact().getUnreadCount() > 0) {
            helper.setGone(R.id.tv_tip, false);
            helper.setText(R.id.tv_tip, String.valueOf(item.getRecentContact().getUnreadCount()));
        } else {
            helper.setGone(R.id.tv_tip, true);
        }
        helper.setText(R.id.tv_item_content, item.getRecentContact().getContent());
        // This reads only the local cache and returns null when the user is not cached yet; the
        // fetch below then fills the row asynchronously.
        NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(item.getRecentContact().getContactId());
        if (userInfo != null) {
            helper.setText(R.id.tv_item_name, userInfo.getName());
            Glide.with(getContext()).load(userInfo.getAvatar()).transform(new CornersTransform(getContext(), 8)).into((ImageView) helper.getView(R.id.iv_item_head));
        } else {
            List<String> accounts = new ArrayList<>();
            accounts.add(item.getRecentContact().getContactId());
            // One account is requested, so only the first entry of the result is used. An empty
            // result leaves the name and avatar as they are.
            NIMClient.getService(UserService.class).fetchUserInfo(accounts).setCallback(new RequestCallback<List<NimUserInfo>>() {
                @Override
                public void onSuccess(List<NimUserInfo> list) {
                    if (list.size() > 0) {
                        helper.setText(R.id.tv_item_name, list.get(0).getName());
                        Glide.with(getContext()).load(list.get(0).getAvatar()).transform(new CornersTransform(getContext(), 8)).into((ImageView) helper.getView(R.id.iv_item_head));
                    }
                }

                @Override
                public void onFailed(int i) {
                    Log.e("fetchUserInfo---error:",String.valueOf(i));
                }

                @Override
                public void onException(Throwable throwable) {

                }
            });
        }

        // The time is in epoch milliseconds and is shown in the device time zone, for example
        // "03-07 14:05".
        helper.setText(R.id.tv_item_time, getDateToString(item.getRecentContact().getTime(), "MM-dd HH:mm"));
    }

    /**
     * A new SimpleDateFormat is built on every call, using the default locale and time zone.
     */
    public static String getDateToString(long time, String format) {
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat(format);
        return sf.format(d);
    }
}
