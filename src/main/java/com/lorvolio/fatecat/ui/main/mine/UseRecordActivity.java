package com.lorvolio.fatecat.ui.main.mine;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.ui.main.adapter.RecordPageAdapter;
import com.lorvolio.fatecat.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import mlnx.com.fangutils.base.BaseActivity;

/**
 * 使用记录 (NewMineFragment ll_mine_flower): the cat-coin, gift and recharge records on three tabs.
 */
public class UseRecordActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.view_page)
    ViewPager mViewPage;

    private RecordPageAdapter mAdapter;
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Same order as mFragmentList.
     */
    private String[] titles = {"猫猫币记录", "礼物记录", "充值记录"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_use_record;
    }

    @Override
    public void initParam() {
        StatusBarUtils.setColor(this, getResources().getColor(R.color.white));
        StatusBarUtils.setTextDark(this, true);
        mFragmentList.add(new RecordAFragment());
        mFragmentList.add(new RecordBFragment());
        mFragmentList.add(new RecordCFragment());
        mAdapter = new RecordPageAdapter(getSupportFragmentManager());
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
