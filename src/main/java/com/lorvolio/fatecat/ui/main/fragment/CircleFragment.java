/*
 * Builds a tab strip and a pager of circle categories, and creates the pages only after the
 * presenter returns the labels. newInstance attaches a CirclePresenter, initParam asks it for
 * labels, and showCircleLabel turns each label into a title and a CircleChildFragment before
 * calling initPage. initPage connects the adapter, tab strip and pager so that each one follows
 * the other, and it logs an analytics event when a tab is tapped.
 */
package com.lorvolio.fatecat.ui.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.config.CredentialPreferences;
import com.lorvolio.fatecat.data.RepositoryFactory;
import com.lorvolio.fatecat.data.entity.CircleLabel;
import com.lorvolio.fatecat.ui.contract.CircleContract;
import com.lorvolio.fatecat.ui.main.adapter.MainPagerAdapter;
import com.lorvolio.fatecat.ui.main.view.CusSlidingTabLayout;
import com.lorvolio.fatecat.ui.presenter.CirclePresenter;
import com.lorvolio.fatecat.utils.UMAnalyseUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mlnx.com.fangutils.Utils.ToastUtil;
import mlnx.com.fangutils.base.BaseFragment;

public class CircleFragment extends BaseFragment implements CircleContract.CircleView {


    @BindView(R.id.circle_tab)
    CusSlidingTabLayout circleTab;
    @BindView(R.id.circle_vp)
    ViewPager circleVp;
    /**
     * mTitles starts empty and showCircleLabel replaces it, so its indices match mFragments and
     * mCircleLabels one for one.
     */
    private String[] mTitles = {};
    private List<Fragment> mFragments = new ArrayList<>();
    private CircleContract.CirclePresenter circlePresenter;

    private List<CircleLabel> mCircleLabels=new ArrayList<>();


    /**
     * The presenter is attached only here, so an instance made with the plain constructor has no
     * presenter, and initParam then loads nothing.
     */
    public static CircleFragment newInstance() {
        Bundle args = new Bundle();
        CircleFragment fragment = new CircleFragment();
        fragment.setPresenter(new CirclePresenter(fragment, RepositoryFactory.getCircleRepository()));
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The binding follows super.onCreateView because the inflated view must exist first; until
        // then circleTab and circleVp are null.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initParam() {
        // With no presenter the labels are never requested, so showCircleLabel and initPage never
        // run and the pager stays without an adapter.
        if (null != circlePresenter) {
            circlePresenter.getCircleLabel();
        }
    }

    /**
     * Runs once for each label delivery. It sets a new adapter each time, and
     * addOnPageChangeListener adds a listener rather than replacing one, so every call registers
     * one more.
     */
    private void initPage() {
        circleTab.setTextSelsize(22);
        // The adapter gets the same mFragments list and the mTitles array that showCircleLabel has
        // just filled.
        circleVp.setAdapter(new MainPagerAdapter(getChildFragmentManager(), mFragments, mTitles));
        circleTab.setViewPager(circleVp);
        circleTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                circleVp.setCurrentItem(position);
                HashMap<String, String> map = new HashMap<>();
                map.put("uid", CredentialPreferences.getUserAccount());
                // The tapped tab's title is compared with fixed category names, each tied to its
                // own analytics call; a title that matches none logs nothing.
                if (mTitles[position].equals("短视频")) {
                    UMAnalyseUtils.onShortVideoClick(baseActivity);
                } else if (mTitles[position].equals("美丽秀")) {
                    UMAnalyseUtils.onMeiLiShowClick(baseActivity);
                } else if (mTitles[position].equals("秀综艺")) {
                    UMAnalyseUtils.onXiuZongYiClick(baseActivity);
                } else if (mTitles[position].equals("随手拍")) {
                    UMAnalyseUtils.onSuiShouPaiClick(baseActivity);
                } else if (mTitles[position].equals("次元圈")) {
                    UMAnalyseUtils.onCiYuanQuanClick(baseActivity);
                } else if (mTitles[position].equals("爱美丽")) {
                    UMAnalyseUtils.onAiMeiLiClick(baseActivity);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        //设置页面切换监听
        circleVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Tapping a tab moves the pager through onTabSelect; this keeps the tab strip in
                // step when the user swipes the pager instead.
                circleTab.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_circle;
    }

    @Override
    public void showCircleLabel(List<CircleLabel> circleLabels) {
        mCircleLabels.clear();
        mCircleLabels.addAll(circleLabels);
        // The array is sized to the label count: three labels give mTitles[0..2] and three child
        // fragments, each built from its label's id.
        mTitles=new String[mCircleLabels.size()];
        mFragments.clear();
        for(int i=0;i<mCircleLabels.size();i++) {
            mTitles[i]=mCircleLabels.get(i).getTitle();
            mFragments.add(CircleChildFragment.newInstance(mCircleLabels.get(i).getId()));
        }
        initPage();
    }

    @Override
    public void getCircleLabelError(String error) {
        // On error only a toast appears, and the pager keeps whatever it had before.
        ToastUtil.showMessage(error);
    }


    @Override
    public void setPresenter(CircleContract.CirclePresenter presenter) {
        circlePresenter = presenter;
    }
}
