package com.lorvolio.fatecat.ui.main.msg;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.ui.main.TabPagesActivity;
import com.lorvolio.fatecat.ui.main.adapter.MPage2Adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息详情：one kind of message, given by the "type" extra ("comment", "like" or "gift", from
 * MsgActivity and NewMineFragment). Page 0 (MsgAFragment) lists the ones the user received (list
 * type 1), page 1 (MsgBFragment) the ones the user sent (list type 2).
 */
public class MsgDetailActivity extends TabPagesActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.view_page)
    ViewPager mViewPage;

    private MPage2Adapter mAdapter;
    private List<Fragment> mFragmentList = new ArrayList<>();
    private String[] titles;

    @Override
    public int getLayout() {
        return R.layout.activity_msg_detail;
    }

    @Override
    public void initParam() {
        setStatusBar();

        // The fragments switch on the type without a default, so it is one of the three values.
        String type = getIntent().getStringExtra("type");
        switch (type) {
            case "comment":
                mTvTitle.setText("评论");
                titles = new String[]{"收到的评论", "我的评论"};
                break;
            case "like":
                mTvTitle.setText("点赞");
                titles = new String[]{"收到的赞", "我赞过的"};
                break;
            case "gift":
                mTvTitle.setText("礼物");
                titles = new String[]{"收到的礼物", "送出的礼物"};
                break;
        }
        mFragmentList.add(new MsgAFragment(type));
        mFragmentList.add(new MsgBFragment(type));
        mAdapter = new MPage2Adapter(getSupportFragmentManager());
        mAdapter.setFragmentList(this, mFragmentList);
        mAdapter.setTitles(titles);
        showPages(mTabLayout, mViewPage, mAdapter);
    }

    @Override
    protected View getTabView(int position, boolean selected) {
        return mAdapter.getTabView(position, selected);
    }
}
