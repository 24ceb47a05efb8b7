/*
 * Binds conversation list rows: the last message content, the contact's name, the time text, a
 * head image loaded with Glide, and an online or offline indicator.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.ChatListDTO;

import java.util.List;

public class ChatListAdapter extends BaseQuickAdapter<ChatListDTO, BaseViewHolder> {
    public ChatListAdapter(List<ChatListDTO> data) {
        super(R.layout.item_chat_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatListDTO item) {
        helper.setText(R.id.tv_item_content, item.getContent())
                .setText(R.id.tv_item_name, item.getName())
                .setText(R.id.tv_item_time, item.getTime());
        Glide.with(getContext()).load(item.getUser_head_url()).into((ImageView)helper.getView(R.id.iv_item_head));
        // Only online_type 1 shows the online icon; any other value shows the offline icon, and
        // both branches set it so recycled rows stay correct.
        if (item.getOnline_type() == 1){
            helper.setImageResource(R.id.iv_online, R.mipmap.icon_online_on);
        }else {
            helper.setImageResource(R.id.iv_online, R.mipmap.icon_online_out);
        }
    }
}
