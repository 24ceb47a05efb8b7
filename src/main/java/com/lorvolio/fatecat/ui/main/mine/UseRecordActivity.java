/*
 * Builds the three record fragments in initParam, hands them and their titles to a
 * RecordPageAdapter, and gives the tab layout, pager and adapter to TabPagesActivity's showPages.
 * getTabView lets the base class ask that same adapter for each tab's view.
 */
package com.lorvolio.fatecat.ui.main.mine;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.ui.main.TabPagesActivity;
import com.lorvolio.fatecat.ui.main.adapter.RecordPageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 使用记录 (NewMineFragment ll_mine_flower): the cat-coin, gift and recharge records on three tabs.
 */
public class UseRecordActivity extends TabPagesActivity {

    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.view_page)
    ViewPager mViewPage;

    private RecordPageAdapter mAdapter;
    /**
     * Filled once in initParam; index i here pairs with titles[i].
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Same order as mFragmentList.
     */
    private String[] titles = {"猫猫币记录", "礼物记录", "充值记录"};

    @Override
    public int getLayout() {
        return R.layout.activity_use_record;
    }

    @Override
    public void initParam() {
        setStatusBar();
        mFragmentList.add(new RecordAFragment());
        mFragmentList.add(new RecordBFragment());
        mFragmentList.add(new RecordCFragment());
        // mAdapter must be set before showPages runs, because getTabView reads it when the tabs
        // are drawn.
        mAdapter = new RecordPageAdapter(getSupportFragmentManager());
        mAdapter.setFragmentList(this, mFragmentList);
        mAdapter.setTitles(titles);
        showPages(mTabLayout, mViewPage, mAdapter);
    }

    @Override
    protected View getTabView(int position, boolean selected) {
        return mAdapter.getTabView(position, selected);
    }
}
