/*
 * Holds a list of strings for the item_msg_like_other layout; convert binds nothing, so each row
 * shows exactly as inflated, and only the list size matters.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvolio.fatecat.R;

import java.util.List;

//消息-赞
public class MsgLike2Adapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MsgLike2Adapter(List<String> data) {
        super(R.layout.item_msg_like_other, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
