/*
 * Shows message notices as item_msg_notice rows, each bound only to the notice's time text and
 * content. No clicks or images are handled here, and both views are set on every bind, so a
 * recycled row keeps nothing from its last notice.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.MsgNoticeDTO;

import java.util.List;

//消息-通知
public class MsgNoticeAdapter extends BaseQuickAdapter<MsgNoticeDTO.DataBean.ListBean, BaseViewHolder> {

    public MsgNoticeAdapter(List<MsgNoticeDTO.DataBean.ListBean> data) {
        super(R.layout.item_msg_notice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgNoticeDTO.DataBean.ListBean item) {
        helper.setText(R.id.tv_time, item.getAdd_time_text())
                .setText(R.id.tv_content, item.getContent());
    }
}
