package com.lorvolio.fatecat.ui.main;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.utils.StatusBarUtils;

import mlnx.com.fangutils.base.BaseActivity;

/**
 * A screen of pages under tabs whose views come from the adapter, the selected one highlighted,
 * and a back button: UseRecordActivity and MsgDetailActivity.
 */
public abstract class TabPagesActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private TabLayout mTabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    /** The adapter's tab view of the page, highlighted when selected. */
    protected abstract View getTabView(int position, boolean selected);

    /** Colours the status bar white with dark text. */
    protected void setStatusBar() {
        StatusBarUtils.setColor(this, getResources().getColor(R.color.white));
        StatusBarUtils.setTextDark(this, true);
    }

    /** Shows the adapter's pages in the pager under the tabs, the first one selected. */
    protected void showPages(TabLayout tabs, ViewPager pager, PagerAdapter adapter) {
        mTabs = tabs;
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(this);
        // setupWithViewPager rebuilds the tabs, so the custom views are set afterwards.
        tabs.setupWithViewPager(pager);
        setTabViews(0);
    }

    /**
     * Gives every tab the adapter's view, highlighted for the selected page only.
     */
    private void setTabViews(int selected) {
        for (int i = 0; i < mTabs.getTabCount(); i++) {
            mTabs.getTabAt(i).setCustomView(null);
            mTabs.getTabAt(i).setCustomView(getTabView(i, i == selected));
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
