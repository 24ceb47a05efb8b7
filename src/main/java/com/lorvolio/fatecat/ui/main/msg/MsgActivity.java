/*
 * Shows the message center: one row per message kind, each with a badge showing its count, plus a
 * row for collect and one for notice. Every time the screen resumes, it requests the counts under
 * what code 65; handler parses the reply and sets each badge by matching entry titles. Tapping a
 * row opens its screen. Comment, like and gift share MsgDetailActivity, and the type extra tells
 * them apart.
 */
package com.lorvolio.fatecat.ui.main.msg;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.api.Api;
import com.lorvolio.fatecat.api.RequestWhatI;
import com.lorvolio.fatecat.data.entity.MsgTypeListDTO;
import com.lorvolio.fatecat.utils.StatusBarUtils;

import mlnx.com.fangutils.base.BaseActivity;

/**
 * 消息列表（消息中心的消息列表）
 */
public class MsgActivity extends BaseActivity implements RequestWhatI {

    /**
     * One badge per kind. Each shows its count when above zero and is hidden otherwise.
     */
    @BindView(R.id.tv_tip_comment)
    TextView mTvTipComment;
    @BindView(R.id.tv_tip_like)
    TextView mTvTipLike;
    @BindView(R.id.tv_tip_gift)
    TextView mTvTipGift;
    @BindView(R.id.tv_tip_collect)
    TextView mTvTipCollect;
    @BindView(R.id.tv_tip_notice)
    TextView mTvTipNotice;
    private Api mApi;
    private Gson mGson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // FLAG_SECURE keeps the window's content out of screenshots and blanks it in the
        // recent-apps list.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_msg;
    }

    @Override
    public void initParam() {
        StatusBarUtils.setColor(this, getResources().getColor(R.color.white));
        StatusBarUtils.setTextDark(this, true);
        
        mGson = new Gson();
        // Replies from mApi arrive in handler. onResume dereferences mApi, so it relies on
        // initParam having run first.
        mApi = new Api(handler, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the badges are fetched again after returning from any screen
        // started here.
        mApi.getMsgTypeList(65);
    }

    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A failed request changes nothing, and each badge keeps whatever it showed before.
            if (msg.arg1 == -1) {
                return;
            }
            switch (msg.what) {
                case 65:// 获取消息数量
                    MsgTypeListDTO typeListDTO = mGson.fromJson(msg.obj.toString(), MsgTypeListDTO.class);
                    // Only a ret of 200 updates the badges.
                    if (typeListDTO.getRet() == 200) {
                        for (int i = 0; i < typeListDTO.getData().size(); i++) {
                            // Each entry is matched by exact title against five fixed strings.
                            // Entries with other titles are ignored, and a badge with no matching
                            // entry keeps its previous state.
                            if (typeListDTO.getData().get(i).getTitle().equals("评论")) {
                                // Example: a count of 3 shows "3", while a count of 0 hides the
                                // badge.
                                if (typeListDTO.getData().get(i).getCount() > 0) {
                                    mTvTipComment.setVisibility(View.VISIBLE);
                                    mTvTipComment.setText(String.valueOf(typeListDTO.getData().get(i).getCount()));
                                } else {
                                    mTvTipComment.setVisibility(View.GONE);
                                }
                            }
                            if (typeListDTO.getData().get(i).getTitle().equals("点赞")) {
                                if (typeListDTO.getData().get(i).getCount() > 0) {
                                    mTvTipLike.setVisibility(View.VISIBLE);
                                    mTvTipLike.setText(String.valueOf(typeListDTO.getData().get(i).getCount()));
                                } else {
                                    mTvTipLike.setVisibility(View.GONE);
                                }
                            }
                            if (typeListDTO.getData().get(i).getTitle().equals("礼物")) {
                                if (typeListDTO.getData().get(i).getCount() > 0) {
                                    mTvTipGift.setVisibility(View.VISIBLE);
                                    mTvTipGift.setText(String.valueOf(typeListDTO.getData().get(i).getCount()));
                                } else {
                                    mTvTipGift.setVisibility(View.GONE);
                                }
                            }
                            if (typeListDTO.getData().get(i).getTitle().equals("收藏")) {
                                if (typeListDTO.getData().get(i).getCount() > 0) {
                                    mTvTipCollect.setVisibility(View.VISIBLE);
                                    mTvTipCollect.setText(String.valueOf(typeListDTO.getData().get(i).getCount()));
                                } else {
                                    mTvTipCollect.setVisibility(View.GONE);
                                }
                            }
                            if (typeListDTO.getData().get(i).getTitle().equals("通知")) {
                                if (typeListDTO.getData().get(i).getCount() > 0) {
                                    mTvTipNotice.setVisibility(View.VISIBLE);
                                    mTvTipNotice.setText(String.valueOf(typeListDTO.getData().get(i).getCount()));
                                } else {
                                    mTvTipNotice.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                    break;
            }
        }
    };

    /**
     * The type extra carries comment, gift or like, the same three strings MsgAFragment switches
     * on.
     */
    @OnClick({R.id.iv_back, R.id.ll_msg_comment, R.id.ll_msg_gift, R.id.ll_msg_like, R.id.ll_msg_collect, R.id.ll_msg_notice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_msg_comment:
                startActivity(new Intent(this, MsgDetailActivity.class).putExtra("type", "comment"));
                break;
            case R.id.ll_msg_gift:
                startActivity(new Intent(this, MsgDetailActivity.class).putExtra("type", "gift"));
                break;
            case R.id.ll_msg_like:
                startActivity(new Intent(this, MsgDetailActivity.class).putExtra("type", "like"));
                break;
            case R.id.ll_msg_collect:
                startActivity(new Intent(this, MsgCollectActivity.class));
                break;
            case R.id.ll_msg_notice:
                startActivity(new Intent(this, MsgNoticeActivity.class));
                break;
        }
    }
}
