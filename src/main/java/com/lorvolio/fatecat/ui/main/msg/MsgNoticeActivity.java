/*
 * Shows the system notices page by page: requestPage sends request 46 for a page number, and the
 * answer comes back to onAnswer as a Message whose what is 46 and whose obj is JSON for a
 * MsgNoticeDTO; a ret of 200 passes that page's list to showPage, and any other ret calls
 * pageFailed.
 */
package com.lorvolio.fatecat.ui.main.msg;

import android.os.Message;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.MsgNoticeDTO;
import com.lorvolio.fatecat.ui.main.PagedListActivity;
import com.lorvolio.fatecat.ui.main.adapter.MsgNoticeAdapter;

/**
 * 系统通知：the notice list, one page at a time (request 46).
 */
public class MsgNoticeActivity extends PagedListActivity<MsgNoticeDTO.DataBean.ListBean> {

    @Override
    public int getLayout() {
        return R.layout.activity_msg_notice;
    }

    @Override
    protected BaseQuickAdapter<MsgNoticeDTO.DataBean.ListBean, ?> createAdapter() {
        // Starts with no items; each page is added through showPage.
        return new MsgNoticeAdapter(null);
    }

    @Override
    protected void requestPage(int page) {
        mApi.getMsgNoticeList(46, page);
    }

    @Override
    protected int pageRequest() {
        // Must equal the number sent in requestPage and matched in onAnswer, or the answers are
        // not recognised as pages.
        return 46;
    }

    @Override
    protected void onAnswer(Message msg) {
        switch (msg.what) {
            case 46:// 系统通知
                MsgNoticeDTO noticeDTO = mGson.fromJson(msg.obj.toString(), MsgNoticeDTO.class);
                if (noticeDTO.getRet() == 200) {
                    showPage(noticeDTO.getData().getList());
                } else {
                    pageFailed();
                }
                break;
        }
    }
}
