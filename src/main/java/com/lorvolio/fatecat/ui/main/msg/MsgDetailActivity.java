package com.lorvolio.fatecat.ui.main.msg;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.ui.main.adapter.MPage2Adapter;
import com.lorvolio.fatecat.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import mlnx.com.fangutils.base.BaseActivity;

/**
 * 消息详情：one kind of message, given by the "type" extra ("comment", "like" or "gift", from
 * MsgActivity and NewMineFragment). Page 0 (MsgAFragment) lists the ones the user received (list
 * type 1), page 1 (MsgBFragment) the ones the user sent (list type 2).
 */
public class MsgDetailActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_msg_detail;
    }

    @Override
    public void initParam() {
        StatusBarUtils.setColor(this, getResources().getColor(R.color.white));
        StatusBarUtils.setTextDark(this, true);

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
        mViewPage.setAdapter(mAdapter);
        mViewPage.addOnPageChangeListener(this);
        // setupWithViewPager rebuilds the tabs, so the custom views are set afterwards.
        mTabLayout.setupWithViewPager(mViewPage);
        setTabViews(0);
    }

    /**
     * Gives every tab the adapter's view, highlighted for the selected page only.
     */
    private void setTabViews(int selected) {
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            mTabLayout.getTabAt(i).setCustomView(null);
            mTabLayout.getTabAt(i).setCustomView(mAdapter.getTabView(i, i == selected));
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        setTabViews(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
