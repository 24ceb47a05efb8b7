/*
 * Hosts the ground pager. initParam requests circle labels with code 82, and a 200 reply makes
 * initTabLayout build the pages, titles and custom tab views from them. When the stored
 * is_hidden_recommend string is 1, it builds a single feed page instead. The feed page it creates
 * is kept in mBFragment, whose sign-in row is re-queried whenever this page is shown. initParam,
 * onResume, onShow and a visible hint all clear the NIM chatting account; the last three also call
 * getTip(2) on the host, and setTipData shows a count on the badge.
 */
package com.lorvolio.fatecat.ui.main.ground;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.api.Api;
import com.lorvolio.fatecat.api.RequestWhatI;
import com.lorvolio.fatecat.data.entity.CircleTitleDTO;
import com.lorvolio.fatecat.ui.main.MainPageActivity;
import com.lorvolio.fatecat.ui.main.adapter.MPageAdapter;
import com.lorvolio.fatecat.ui.main.fragment.CircleChildFragment;
import com.lorvolio.fatecat.ui.main.msg.MsgActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.ArrayList;
import java.util.List;

import mlnx.com.fangutils.base.BaseFragment;

public class GroundFragment extends BaseFragment implements ViewPager.OnPageChangeListener, RequestWhatI {
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.view_page)
    ViewPager mViewPage;

    /**
     * Cast in initParam, so the host must be a MainPageActivity. onResume, onShow and
     * setUserVisibleHint call getTip(2) on it.
     */
    private MainPageActivity mActivity;
    /**
     * Assigned only in initTabLayout. setUserVisibleHint calls updateSign on it, so it depends on
     * that having run; onShow skips the call until then.
     */
    private GroundAFragment mBFragment;
    private CFragment mCFragment;
    private Gson mGson;
    private Api mApi;
    private AFragment mAFragment;
    private CircleChildFragment mChildFragment;
    private MPageAdapter mAdapter;

    /**
     * Holds one entry per pager page. It is filled in initTabLayout and read by the loop there
     * that sets the custom tab views.
     */
    private String[] titles;
    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> mTitle = new ArrayList<>();

    /**
     * Attaches an empty arguments bundle; nothing in this class reads from it.
     */
    public static GroundFragment newInstance() {
        Bundle args = new Bundle();
        GroundFragment fragment = new GroundFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_ground;
    }

    @Override
    public void initParam() {
        mActivity = (MainPageActivity) getActivity();
        mGson = new Gson();
        mApi = new Api(handler, getActivity());
        // The tab pages are built only when this reply (code 82) arrives with ret 200.
        mApi.getCircleLabel(82);

        // The same reset is repeated in onResume, onShow and setUserVisibleHint, so each way this
        // page comes into view sets the account to none.
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE,
                SessionTypeEnum.None);
    }

    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Failed replies are dropped, so a failed label request leaves the pager without an
            // adapter.
            if (msg.arg1 == -1) {
                return;
            }
            switch (msg.what) {
                case 82:
                    CircleTitleDTO circleTitleDTO = mGson.fromJson(msg.obj.toString(), CircleTitleDTO.class);
                    if (circleTitleDTO.getRet() == 200) {
                        initTabLayout(circleTitleDTO);
                    }
                    break;
            }
        }
    };

    private void initTabLayout(CircleTitleDTO circleTitleDTO) {
        // Each call creates a new feed page and clears the page list first, so the pages are not
        // doubled.
        mBFragment = new GroundAFragment();
        mFragmentList.clear();
        // When is_hidden_recommend is 1 the pager holds only the feed page. Otherwise the order is
        // feed, RecommendFragment, AFragment, one CircleChildFragment per label, then BFragment,
        // and the titles below follow the same order.
        if (SPUtils.getInstance().getString("is_hidden_recommend").equals("1")) {
            mFragmentList.add(mBFragment);
            mTabLayout.addTab(mTabLayout.newTab());
            mTabLayout.addTab(mTabLayout.newTab());
        } else {
            mFragmentList.add(mBFragment);
            mFragmentList.add(RecommendFragment.newInstance());
            mFragmentList.add(mAFragment = new AFragment());
            mTabLayout.addTab(mTabLayout.newTab());
            mTabLayout.addTab(mTabLayout.newTab());
            mTabLayout.addTab(mTabLayout.newTab());
            for (int i = 0; i < circleTitleDTO.getData().size(); i++) {
                mChildFragment = new CircleChildFragment();
                // Each label's id goes to its page through newInstance.
                mFragmentList.add(CircleChildFragment.newInstance(circleTitleDTO.getData().get(i).getId()));
                mTabLayout.addTab(mTabLayout.newTab());
            }
            mFragmentList.add(new BFragment());
        }

        mAdapter = new MPageAdapter(getChildFragmentManager());
        mAdapter.setFragmentList(getActivity(), mFragmentList);
        if (SPUtils.getInstance().getString("is_hidden_recommend").equals("1")) {
            titles = new String[]{"动态"};
            mAdapter.setTitles(titles);
        } else {
            // The titles must match the pages one to one. For example, 3 labels give 4 + 3 = 7
            // titles: feed, recommend, follow feed, the 3 label titles, then the older feed.
            titles = new String[4 + circleTitleDTO.getData().size()];
            titles[0] = "动态";
            titles[1] = "推荐";
            titles[2] = "结缘";
            for (int i = 0; i < circleTitleDTO.getData().size(); i++) {
                // Label i goes to index i + 3, after the three fixed titles; the last slot is kept
                // for the final page.
                titles[i + 3] = circleTitleDTO.getData().get(i).getTitle();
            }
            titles[titles.length - 1] = "发现";
            mAdapter.setTitles(titles);
        }
        mViewPage.setAdapter(mAdapter);
        mViewPage.addOnPageChangeListener(this);
        mTabLayout.setupWithViewPager(mViewPage);
        // first launch opens the recommend tab when it is shown
        if (!SPUtils.getInstance().getBoolean("isF")) {
            // The flag is written before a tab is chosen, so the recommend tab opens on the first
            // build only; later builds start at index 0.
            SPUtils.getInstance().put("isF", true);
            if (SPUtils.getInstance().getString("is_hidden_recommend").equals("1")) {
                mViewPage.setCurrentItem(0);
            } else {
                mViewPage.setCurrentItem(1);
            }
        } else {
            mViewPage.setCurrentItem(0);
        }
        // A selected tab gets color33, size 18, bold text and a visible underline. An unselected
        // tab gets color99, size 15, normal text and no underline. Both branches read the custom
        // views that the loop below sets.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ((TextView) tab.getCustomView().findViewById(R.id.tv_text)).setTextColor(getResources()
                        .getColor(R.color.color33));
                ((TextView) tab.getCustomView().findViewById(R.id.tv_text)).setTextSize(18);
                ((TextView) tab.getCustomView().findViewById(R.id.tv_text)).setTypeface(Typeface.DEFAULT_BOLD);
                tab.getCustomView().findViewById(R.id.view_line).setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ((TextView) tab.getCustomView().findViewById(R.id.tv_text)).setTextColor(getResources()
                        .getColor(R.color.color99));
                ((TextView) tab.getCustomView().findViewById(R.id.tv_text)).setTextSize(15);
                ((TextView) tab.getCustomView().findViewById(R.id.tv_text)).setTypeface(Typeface.DEFAULT);
                tab.getCustomView().findViewById(R.id.view_line).setVisibility(View.GONE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // This loop runs after setCurrentItem, so the starting tab is styled here through
        // getTabView(i, true) rather than by the listener.
        for (int i = 0; i < titles.length; i++) {
            if (i == mTabLayout.getSelectedTabPosition()) {
                mTabLayout.getTabAt(i).setCustomView(mAdapter.getTabView(i, true));
            } else {
                mTabLayout.getTabAt(i).setCustomView(mAdapter.getTabView(i, false));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls getTip(2) on the host again each time the page resumes.
        mActivity.getTip(2);
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE,
                SessionTypeEnum.None);
    }

    @OnClick({R.id.iv_tip, R.id.tv_tip})
    public void onViewClicked(View view) {
        // Both ids are bound, but only iv_tip has a case, so a tap on tv_tip does nothing.
        switch (view.getId()) {
            case R.id.iv_tip:
                startActivity(new Intent(getActivity(), MsgActivity.class));
                break;
        }
    }

    public void setTipData(int tip_num) {
        // A count of 0 or below hides the badge; a count of 7 shows the text 7.
        if (tip_num > 0) {
            mTvTip.setVisibility(View.VISIBLE);
            mTvTip.setText(String.valueOf(tip_num));
        } else {
            mTvTip.setVisibility(View.GONE);
        }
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

    /**
     * pos indexes the page list built in initTabLayout. For example, 1 is RecommendFragment when
     * recommend is not hidden.
     */
    public void showItem(int pos) {
        mViewPage.setCurrentItem(pos);
    }

    @Override
    public void onShow() {
        super.onShow();
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE,
                SessionTypeEnum.None);
        mActivity.getTip(2);
        if (mBFragment != null) {
            // Re-queries the feed's sign-in row each time this page is shown.
            mBFragment.updateSign();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the change to visible does work; hiding does nothing here.
        if (isVisibleToUser) {
            NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE,
                    SessionTypeEnum.None);
            mActivity.getTip(2);
            mBFragment.updateSign();
        }
    }
}
