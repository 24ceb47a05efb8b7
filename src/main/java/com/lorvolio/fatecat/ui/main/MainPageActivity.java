package com.lorvolio.fatecat.ui.main;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.SPUtils;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.api.Api;
import com.lorvolio.fatecat.api.RequestWhatI;
import com.lorvolio.fatecat.ui.main.chat.ChatListFragment;
import com.lorvolio.fatecat.ui.main.fragment.CircleFragment;
import com.lorvolio.fatecat.ui.main.fragment.FlowerTopFragment;
import com.lorvolio.fatecat.ui.main.fragment.MineFragment;
import com.lorvolio.fatecat.ui.main.fragment.SquareFragment;
import com.lorvolio.fatecat.ui.main.fragment.YouthFragment;
import com.lorvolio.fatecat.ui.main.ground.GroundFragment;
import com.lorvolio.fatecat.ui.main.mine.NewMineFragment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import mlnx.com.fangutils.base.BaseActivity;

/**
 * The main page: the tab fragments over a bottom bar. In youth mode (SPUtils "isYouth") the youth
 * page stands alone in their place. Fragments reach it through getTip, updateChatNum and
 * updateYouth.
 */
public class MainPageActivity extends BaseActivity implements RequestWhatI {
    private static final String[] TAB_TITLES = {"首页", "聊天", "我的", "作品", "圈子", "花榜", "个人中心"};
    private final List<Fragment> mFragments = new ArrayList<>();
    private final List<TextView> mTabs = new ArrayList<>();
    private GroundFragment mGroundFragment;
    private Fragment mCurrent;
    private LinearLayout mLlTab;
    private TextView mTvChatNum;
    private Api mApi;
    private int mTipWhat;

    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == mTipWhat && msg.arg1 != -1 && mGroundFragment != null) {
                try {
                    JSONObject result = new JSONObject((String) msg.obj);
                    if (result.optInt("ret") == 200) {
                        mGroundFragment.setTipData(result.getJSONObject("data").optInt("tip_num"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    @Override
    public int getLayout() {
        return R.layout.activity_main_page;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLlTab = findViewById(R.id.ll_main_tab);
        mTvChatNum = findViewById(R.id.tv_main_chat_num);
    }

    @Override
    public void initParam() {
        mApi = new Api(handler, this);
        updateYouth();
    }

    @Override
    public int getContent() {
        return R.id.fl_main_page;
    }

    /**
     * Builds the tabs anew: the youth page alone in youth mode, else every tab page.
     */
    public void updateYouth() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : mFragments) {
            transaction.remove(fragment);
        }
        transaction.commitNowAllowingStateLoss();
        mFragments.clear();
        mTabs.clear();
        mLlTab.removeAllViews();
        mCurrent = null;
        mGroundFragment = null;
        if (SPUtils.getInstance().getBoolean("isYouth")) {
            mFragments.add(YouthFragment.newInstance());
            mLlTab.setVisibility(View.GONE);
        } else {
            mGroundFragment = GroundFragment.newInstance();
            mFragments.add(mGroundFragment);
            mFragments.add(ChatListFragment.newInstance());
            mFragments.add(NewMineFragment.newInstance());
            mFragments.add(SquareFragment.newInstance());
            mFragments.add(CircleFragment.newInstance());
            mFragments.add(FlowerTopFragment.newInstance());
            mFragments.add(MineFragment.newInstance());
            mLlTab.setVisibility(View.VISIBLE);
            for (int i = 0; i < mFragments.size(); i++) {
                final int index = i;
                TextView tab = (TextView) getLayoutInflater().inflate(R.layout.item_main_tab, mLlTab, false);
                tab.setText(TAB_TITLES[i]);
                tab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        select(index);
                    }
                });
                mTabs.add(tab);
                mLlTab.addView(tab);
            }
        }
        select(0);
    }

    private void select(int index) {
        Fragment fragment = mFragments.get(index);
        if (fragment == mCurrent) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrent != null) {
            transaction.hide(mCurrent);
        }
        // a tab shown again hears onShow through BaseFragment.onHiddenChanged
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fl_main_tab_page, fragment);
        }
        transaction.commitNowAllowingStateLoss();
        mCurrent = fragment;
        for (int i = 0; i < mTabs.size(); i++) {
            mTabs.get(i).setSelected(i == index);
            mTabs.get(i).setTextColor(getResources().getColor(i == index ? R.color.colorEE6925 : R.color.color99));
        }
    }

    /**
     * A full-screen video of a tab takes the back press first: BaseActivity asks only a sub-page.
     */
    @Override
    public void onBackPressed() {
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Asks the server for the unread message count, which the ground page shows.
     */
    public void getTip(int what) {
        mTipWhat = what;
        mApi.getMsgTip(what);
    }

    /**
     * Shows the unread chat count on the chat tab.
     */
    public void updateChatNum() {
        int unread = NIMClient.getService(MsgService.class).getTotalUnreadCount();
        mTvChatNum.setText(String.valueOf(unread));
        mTvChatNum.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
    }
}
