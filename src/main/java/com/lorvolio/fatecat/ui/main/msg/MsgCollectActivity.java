/*
 * Shows a paged list from getMsgCollectList, where each row pairs a user with a post, and lets the
 * user act on each row. initParam wires the adapter and the refresh layout and loads page 1.
 * Replies come back through the handler: request 45 appends a page, 50 opens a chat and 33 reloads
 * the list after a follow. Tapping a row opens its post, tapping the avatar opens the user's
 * profile, and the match button either asks for a chat account or sends a follow request.
 */
package com.lorvolio.fatecat.ui.main.msg;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.api.Api;
import com.lorvolio.fatecat.api.RequestWhatI;
import com.lorvolio.fatecat.data.entity.BaseResultDTO;
import com.lorvolio.fatecat.data.entity.ChatIdDTO;
import com.lorvolio.fatecat.data.entity.MsgCollectDTO;
import com.lorvolio.fatecat.ui.main.adapter.MsgCollectAdapter;
import com.lorvolio.fatecat.ui.main.chat.ChatDetailActivity;
import com.lorvolio.fatecat.ui.main.dialog.SetInfoDialog;
import com.lorvolio.fatecat.ui.main.ground.GroundInfoActivity;
import com.lorvolio.fatecat.ui.main.mine.user.NewUserInfoActivity;
import com.lorvolio.fatecat.ui.main.mine.user.UserFirstInActivity;
import com.lorvolio.fatecat.utils.StatusBarUtils;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import mlnx.com.fangutils.base.BaseActivity;

public class MsgCollectActivity extends BaseActivity implements RequestWhatI,OnItemChildClickListener,OnItemClickListener,OnRefreshLoadMoreListener {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;

    private MsgCollectAdapter mAdapter;
    private List<String> mList = new ArrayList<>();
    private Gson mGson;
    private Api mApi;
    private int page = 1;
    /**
     * Row index of the last follow request sent from the match button.
     */
    private int itemPosition;
    @Override
    public int getLayout() {
        return R.layout.activity_msg_collect;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // FLAG_SECURE keeps the window's content out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public void initParam() {
        mGson = new Gson();
        mApi = new Api(handler,this);
        StatusBarUtils.setColor(this,this.getResources().getColor(R.color.white));
        StatusBarUtils.setTextDark(this,true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MsgCollectAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
        // Registers the avatar and the match button so their taps go to onItemChildClick instead
        // of the row click.
        mAdapter.addChildClickViewIds(R.id.iv_user_img,R.id.tv_match);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setEmptyView(R.layout.empty_collect);
        mSmartRefresh.setRefreshHeader(new ClassicsHeader(this));
        mSmartRefresh.setRefreshFooter(new ClassicsFooter(this));
        mSmartRefresh.setOnRefreshLoadMoreListener(this);
        // Loads page 1 straight away.
        onRefresh(mSmartRefresh);

    }

    @OnClick({R.id.iv_back, R.id.recyclerView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            finish();
            break;
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        MsgCollectDTO.DataBean.ListBean bean = (MsgCollectDTO.DataBean.ListBean) adapter.getData().get(position);
        switch (view.getId()){
            case R.id.iv_user_img:
                startActivity(new Intent(this, NewUserInfoActivity.class).putExtra("uid",bean.getUser().getUid()).putExtra("is_match",bean.getUser().getIs_match()));
                break;
            case R.id.tv_match:
                // When is_match is 1, request 50 asks for a chat account and the handler opens the
                // chat. Otherwise a follow is sent only if the stored user_status is not 0. With
                // 0, SetInfoDialog is shown instead, and confirming it opens UserFirstInActivity.
                if(bean.getUser().getIs_match() == 1){
                    mApi.getChatId(50,bean.getUser().getUid());
                }else {
                    if (SPUtils.getInstance().getInt("user_status") == 0) {
                        SetInfoDialog setInfoDialog = new SetInfoDialog();
                        setInfoDialog.setConfimListener(new SetInfoDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                startActivity(new Intent(MsgCollectActivity.this, UserFirstInActivity.class));
                            }
                        });
                        setInfoDialog.show(getSupportFragmentManager(), "");

                    } else {
                        this.itemPosition = position;
                        mApi.postFollowTo(33, bean.getUser().getUid());
                    }
                }
                break;
        }
    }

    /**
     * A tap outside the registered child views opens the row's post, passing its news id as the
     * "id" extra.
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        MsgCollectDTO.DataBean.ListBean bean = (MsgCollectDTO.DataBean.ListBean) adapter.getData().get(position);
        startActivity(new Intent(MsgCollectActivity.this, GroundInfoActivity.class).putExtra("id",bean.getNews().getNews_id()));
    }

    /**
     * Advances the page before requesting. Unlike refresh it keeps the current rows, so the reply
     * is appended below them; a failed reply steps the page back.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        mApi.getMsgCollectList(45,page);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page =1;
        // Empties the list first so page 1 replaces the old rows.
        mAdapter.setNewInstance(null);
        mApi.getMsgCollectList(45,page);
    }

    /**
     * Ends both spinners and steps page back without going under 1. After a failed load-more of
     * page 2, page returns to 1 and the next load-more asks for page 2 again.
     */
    private void endFailedPage(){
        mSmartRefresh.finishRefresh();
        mSmartRefresh.finishLoadMore();
        if(page > 1){
            page--;
        }
    }

    /**
     * Created during construction, so it runs on that thread's looper. A message with arg1 of -1
     * is dropped unparsed; a failed page (45) still ends the spinners and steps the page back.
     */
    private final Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Only the list request needs cleanup on failure; a failed chat or follow request is
            // simply ignored.
            if(msg.arg1 == -1){
                if(msg.what == 45){
                    endFailedPage();
                }
                return;
            }
            switch (msg.what){
                case 45:{
                    MsgCollectDTO dto = mGson.fromJson(msg.obj.toString(), MsgCollectDTO.class);
                    // Only ret 200 appends the rows. Any other ret leaves the list unchanged,
                    // ends the spinners and steps the page back.
                    if(dto.getRet() == 200){
                        // Both spinners end because the reply may answer either a refresh or a
                        // load-more.
                        mSmartRefresh.finishRefresh();
                        mSmartRefresh.finishLoadMore();
                        mAdapter.addData(dto.getData().getList());
                    }else {
                        endFailedPage();
                    }
                }
                break;
                case 50:{
                    // Opens ChatDetailActivity with the returned account id as the "wy_uid" extra;
                    // a ret other than 200 does nothing.
                    ChatIdDTO dto = mGson.fromJson(msg.obj.toString(), ChatIdDTO.class);
                    if(dto.getRet() == 200){
                        String account = dto.getData().getNetease_access_id();
                        String token = dto.getData().getNetease_access_token();
                        LoginInfo info = new LoginInfo(account, token);
                        startActivity(new Intent(MsgCollectActivity.this, ChatDetailActivity.class).putExtra("wy_uid",account));
                    }
                }
                break;
                case 33:{
                    BaseResultDTO dto = mGson.fromJson(msg.obj.toString(),BaseResultDTO.class);
                    // A successful follow reloads the whole list from page 1 so the rows are
                    // fetched again. Ret 5005 shows the server's message, and other codes show
                    // nothing.
                    if(dto.getRet() == 200){
                        onRefresh(mSmartRefresh);
                    }else if(dto.getRet()== 5005){
                        ToastUtils.showShort(dto.getMsg());
                    }
                }
                break;
            }
        }
    };
}
