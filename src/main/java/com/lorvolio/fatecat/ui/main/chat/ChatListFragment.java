/*
 * Shows two chat fragments as pages of a ViewPager under a TabLayout, with tabs drawn from custom
 * views that are restyled on selection. initParam builds the fragments and gives them and the
 * titles to an MPage2Adapter. It then links the tabs to the pages and installs a custom view on
 * each tab. setUserVisibleHint and onShow later ask the child fragments to reload through setData,
 * so they depend on initParam having created them.
 */
package com.lorvolio.fatecat.ui.main.chat;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.api.Api;
import com.lorvolio.fatecat.api.RequestWhatI;
import com.lorvolio.fatecat.ui.main.adapter.MPage2Adapter;
import com.netease.nim.uikit.business.recent.RecentContactsFragment;

import java.util.ArrayList;
import java.util.List;

import mlnx.com.fangutils.base.BaseFragment;

public class ChatListFragment extends BaseFragment implements ViewPager.OnPageChangeListener, RequestWhatI {

    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.view_page)
    ViewPager mViewPage;

    private MPage2Adapter mAdapter;
    private Gson mGson;
    private Api mApi;
    private ChatBFragment mBFragment;
    private ChatAFragment mAFragment;
    private RecentContactsFragment mContactsFragment;

    /**
     * initParam fills this with mAFragment first and mBFragment second. titles is passed to the
     * adapter in the same index order.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> mTitle = new ArrayList<>();
    private String[] titles = {"聊天", "结缘"};

    /**
     * Any message with arg1 == -1 is dropped before its what code is looked at.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.arg1 == -1){
                return;
            }
            switch (msg.what){

            }
        }
    };

    /**
     * The argument bundle is empty, so the fragment carries no construction parameters.
     */
    public static ChatListFragment newInstance() {
        Bundle args = new Bundle();
        ChatListFragment fragment = new ChatListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_chat_list;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // initParam dereferences mTabLayout and mViewPage, so this binding has to be in place
        // before initParam runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initParam() {
        mGson = new Gson();
        mApi = new Api(handler, getActivity());
        mBFragment = new ChatBFragment();
        mAFragment = new ChatAFragment();
        mContactsFragment = new RecentContactsFragment();
        mFragmentList.add(mAFragment);
        mFragmentList.add(mBFragment);
        TabLayout.Tab tab2 = mTabLayout.newTab();
        TabLayout.Tab tab3 = mTabLayout.newTab();
        mTabLayout.addTab(tab2);
        mTabLayout.addTab(tab3);
        // Uses the child fragment manager, so the page fragments are managed by this fragment
        // rather than by the activity.
        mAdapter = new MPage2Adapter(getChildFragmentManager());
        mAdapter.setFragmentList(getActivity(), mFragmentList);
        mAdapter.setTitles(titles);
        mViewPage.setAdapter(mAdapter);
        mViewPage.addOnPageChangeListener(this);

        // Links tab taps and page swipes in both directions. The pager's tabs are taken from the
        // adapter.
        mTabLayout.setupWithViewPager(mViewPage);
        // The listener dereferences each tab's custom view and expects a tv_text TextView and a
        // view_line view inside it. It therefore depends on the loop below having set those custom
        // views before any selection change.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ((TextView) tab.getCustomView().findViewById(R.id.tv_text)).setTextColor(getResources().getColor(R.color.color33));
                ((TextView) tab.getCustomView().findViewById(R.id.tv_text)).setTextSize(18);
                ((TextView) tab.getCustomView().findViewById(R.id.tv_text)).setTypeface(Typeface.DEFAULT_BOLD);
                // The underline shows only on the selected tab. onTabUnselected hides it with
                // GONE, so it takes no space.
                tab.getCustomView().findViewById(R.id.view_line).setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ((TextView) tab.getCustomView().findViewById(R.id.tv_text)).setTextColor(getResources().getColor(R.color.color99));
                ((TextView) tab.getCustomView().findViewById(R.id.tv_text)).setTextSize(13);
                ((TextView) tab.getCustomView().findViewById(R.id.tv_text)).setTypeface(Typeface.DEFAULT);
                tab.getCustomView().findViewById(R.id.view_line).setVisibility(View.GONE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Gives each index up to titles.length a custom view, passing true only for the currently
        // selected position. There must be at least that many tabs, or getTabAt returns null.
        for (int i = 0; i < titles.length; i++) {
            if (i == mTabLayout.getSelectedTabPosition()) {
                mTabLayout.getTabAt(i).setCustomView(mAdapter.getTabView(i, true));
            } else {
                mTabLayout.getTabAt(i).setCustomView(mAdapter.getTabView(i, false));
            }
        }
    }

    /**
     * Reloads only mBFragment when this fragment becomes visible. mBFragment must already exist,
     * since initParam creates it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            mBFragment.setData();
        }
    }

    /**
     * Refreshes both pages, A before B.
     */
    @Override
    public void onShow() {
        super.onShow();
        mAFragment.setData();
        mBFragment.setData();
    }


}
