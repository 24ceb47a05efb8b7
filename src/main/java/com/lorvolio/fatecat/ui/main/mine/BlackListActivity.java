/*
 * Serves the blocked-user list through PagedListActivity's paging hooks and handles both server
 * replies in onAnswer: reply 57 fills the next page or reports a failed page, and reply 56 reports
 * an unblock. A row tap opens a confirm dialog. Only confirming stores the row in mUnblocking and
 * sends the request, so the 56 reply knows which row to drop.
 */
package com.lorvolio.fatecat.ui.main.mine;

import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.BaseResultDTO;
import com.lorvolio.fatecat.data.entity.BlackListDTO;
import com.lorvolio.fatecat.ui.main.PagedListActivity;
import com.lorvolio.fatecat.ui.main.adapter.BlackListAdapter;
import com.lorvolio.fatecat.ui.main.dialog.BaseNoContentDialog;

/**
 * 黑名单：the users this user blocked (request 57), one page at a time. Tapping a row asks to unblock
 * that user (postUserBlack with type 2; type 1 blocks, as the profile and chat screens send it).
 */
public class BlackListActivity extends PagedListActivity<BlackListDTO.DataBean.ListBean> implements OnItemClickListener {
    /**
     * The postUserBlack type that lifts a block.
     */
    private static final int TYPE_UNBLOCK = 2;

    /**
     * The row whose unblock request is in flight; it is removed when the reply is 200.
     */
    private BlackListDTO.DataBean.ListBean mUnblocking;

    @Override
    public int getLayout() {
        return R.layout.activity_black_list;
    }

    @Override
    protected BaseQuickAdapter<BlackListDTO.DataBean.ListBean, ?> createAdapter() {
        // The adapter starts with no rows; every row arrives through showPage when a 57 reply
        // succeeds.
        BlackListAdapter adapter = new BlackListAdapter(null);
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    @Override
    protected void requestPage(int page) {
        mApi.getBlackList(57, page);
    }

    @Override
    protected int pageRequest() {
        // Returns the same code that requestPage passes to getBlackList and that onAnswer switches
        // on; if one of the three changes, the others must change with it.
        return 57;
    }

    @Override
    protected void onAnswer(Message msg) {
        switch (msg.what) {
            case 57:// 黑名单列表
                BlackListDTO blackListDTO = mGson.fromJson(msg.obj.toString(), BlackListDTO.class);
                if (blackListDTO.getRet() == 200) {
                    showPage(blackListDTO.getData().getList());
                } else {
                    pageFailed();
                }
                break;
            case 56:// 取消拉黑
                BaseResultDTO resultDTO = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                // The server's message is toasted whether or not ret is 200, so a failed unblock
                // still shows its reason.
                ToastUtils.showShort(resultDTO.getMsg());
                if (resultDTO.getRet() == 200) {
                    // Removes the row stored by onConfirm in place; the list is not fetched again.
                    mAdapter.remove(mUnblocking);
                }
                break;
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The row is read from the adapter at tap time and captured as final so the dialog
        // callback sees that same row.
        final BlackListDTO.DataBean.ListBean bean = (BlackListDTO.DataBean.ListBean) adapter.getData().get(position);
        BaseNoContentDialog dialog = new BaseNoContentDialog();
        dialog.setTvTitle("确定将Ta移出黑名单吗？");
        dialog.setTvCancel("取消");
        dialog.setTvConfirm("确定");
        dialog.setConfimListener(new BaseNoContentDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                // Stored before the request goes out, so that the 56 reply in onAnswer can find
                // the row to remove.
                mUnblocking = bean;
                mApi.postUserBlack(56, TYPE_UNBLOCK, bean.getBlock_uid());
            }

            @Override
            public void onCancel() {

            }
        });
        // Cancelling leaves mUnblocking and the list untouched, because onCancel does nothing.
        dialog.show(getSupportFragmentManager(), "");
    }
}
