/*
 * Shows a two-page screen with an upload list and a download list. The user switches pages with a
 * tab strip or by swiping the pager, and the two are kept on the same index. Each page is a child
 * fragment created with a reference to this fragment. Bundles arriving in onFragmentInteraction
 * turn editing on or off for each page, or request a download. One edit button per page toggles an
 * edit mode in the matching child: isEdit and couldEdit track the upload page, and isEditw and
 * couldEditw track the download page.
 */
package com.lorvolio.fatecat.ui.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.UserUploadData;
import com.lorvolio.fatecat.ui.main.adapter.MainPagerAdapter;
import com.lorvolio.fatecat.ui.main.adapter.TabEntity;

import java.util.ArrayList;
import java.util.List;

import mlnx.com.fangutils.Utils.ToastUtil;
import mlnx.com.fangutils.base.BaseFragment;
import mlnx.com.fangutils.base.OnFragmentInteractionListener;

public class MyFileFragment extends BaseFragment implements OnFragmentInteractionListener {
    @BindView(R.id.my_file_iv_back)
    ImageView myFileIvBack;
    @BindView(R.id.my_file_tv_title)
    TextView myFileTvTitle;
    @BindView(R.id.my_file_tv_edit)
    TextView myFileTvEdit;
    @BindView(R.id.my_file_ctl)
    CommonTabLayout myFileCtl;
    @BindView(R.id.my_file_vp)
    ViewPager myFileVp;
    @BindView(R.id.my_file_tv_edit_w)
    TextView myFileTvEditW;

    /**
     * Whether the upload page (isEdit) or the download page (isEditw) is currently in edit mode.
     * Both start false.
     */
    private boolean isEdit;
    private boolean isEditw;

    /**
     * Whether each page has items to edit. These are set only in onFragmentInteraction, and while
     * one is false its edit button just shows a toast, so editing cannot start until a true value
     * arrives.
     */
    private boolean couldEdit;
    private boolean couldEditw;

    /**
     * Tab titles for the upload list and the download list. Indexes 0 and 1 must match the order
     * in which initPage adds the fragments.
     */
    private String[] mTitles = {"上传列表", "下载列表"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();

    /**
     * Creates the fragment with an empty arguments bundle, so nothing is passed in.
     */
    public static MyFileFragment newInstance() {
        Bundle args = new Bundle();
        MyFileFragment fragment = new MyFileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields and the @OnClick handler to the returned view. initParam
        // dereferences those fields, so it depends on this having run first.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initParam() {
        myFileTvTitle.setText("我的文件");
        initPage();
    }

    /**
     * Held apart from mFragments so the click and interaction handlers can call methods specific
     * to each page.
     */
    private FileUploadFragment fileUploadFragment;
    private FileDownloadFragment fileDownloadFragment;

    /**
     * Rebuilds the tabs, fragments and listeners. The clear() calls stop a second invocation from
     * doubling the tab and page lists. Each call also creates new child fragments and replaces the
     * two references above.
     */
    private void initPage() {
        mTabEntities.clear();
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        mFragments.clear();
        fileUploadFragment = FileUploadFragment.newInstance(this);
        fileDownloadFragment = FileDownloadFragment.newInstance(this);
        mFragments.add(fileUploadFragment);
        mFragments.add(fileDownloadFragment);
        myFileCtl.setTabData(mTabEntities);
        // The child fragment manager is used because the pages are nested inside this fragment.
        myFileVp.setAdapter(new MainPagerAdapter(getChildFragmentManager(), mFragments, mTitles));
        // A tab tap moves the pager, and the page listener below moves the tab, so both always
        // show the same index.
        myFileCtl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                myFileVp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        myFileVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                myFileCtl.setCurrentTab(position);
                // Only the visible page's edit button is shown. For example, selecting page 1
                // hides myFileTvEdit and shows myFileTvEditW.
                if (position == 0) {
                    myFileTvEdit.setVisibility(View.VISIBLE);
                    myFileTvEditW.setVisibility(View.GONE);
                } else if (position == 1) {
                    myFileTvEdit.setVisibility(View.GONE);
                    myFileTvEditW.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.my_file_iv_back, R.id.my_file_tv_edit, R.id.my_file_tv_edit_w})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_file_iv_back:
                baseActivity.onBackPressed();
                break;
            case R.id.my_file_tv_edit:
                // Ignores the click unless the pager is on the page this button belongs to.
                if (myFileVp.getCurrentItem() == 0) {
                    if (couldEdit) {
                        // The new state is passed before the flag flips. With isEdit false, the
                        // child receives true, then isEdit becomes true and the label switches to
                        // the cancel text.
                        fileUploadFragment.selUpload(!isEdit);
                        isEdit = !isEdit;
                        resetEdit(isEdit, myFileTvEdit);
                    } else {
                        ToastUtil.showMessage("暂无上传文件哦");
                    }
                }
                break;
            case R.id.my_file_tv_edit_w:
                if (myFileVp.getCurrentItem() == 1) {
                    if (couldEditw) {
                        fileDownloadFragment.selUpload(!isEditw);
                        isEditw = !isEditw;
                        resetEdit(isEditw, myFileTvEditW);
                    } else {
                        ToastUtil.showMessage("暂无下载文件哦");
                    }
                }
                break;
        }
    }

    /**
     * With edit mode on, the label shows the cancel string in pink; with it off, the label shows
     * the edit string in black.
     */
    void resetEdit(boolean money, TextView money_tv) {
        if (money) {
            money_tv.setText(getString(R.string.cancel));
            money_tv.setTextColor(ContextCompat.getColor(baseActivity, R.color.colorJerPink));
        } else {
            money_tv.setText(getString(R.string.edit));
            money_tv.setTextColor(ContextCompat.getColor(baseActivity, R.color.black));
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_my_file;
    }

    @Override
    public void onFragmentInteraction(Bundle bundle) {
        // The bundle must carry a non-null "type", because a switch on a null String throws
        // NullPointerException. Unknown types are ignored.
        switch (bundle.getString("type")) {
            case "downNull":
                // A true value only allows editing. A false value also forces edit mode off and
                // restores the edit label, so the button cannot stay on cancel for an empty list.
                couldEditw = bundle.getBoolean("value");
                if (!couldEditw) {
                    isEditw = couldEditw;
                    resetEdit(isEditw, myFileTvEditW);
                }
                break;
            case "upNull":
                couldEdit = bundle.getBoolean("value");
                if (!couldEdit) {
                    isEdit = couldEdit;
                    resetEdit(isEdit, myFileTvEdit);
                }
                break;
            case "download":
                // Switches to the download page first, then hands the record to the download
                // child. A "value" entry that is not a UserUploadData makes the cast throw
                // ClassCastException.
                myFileVp.setCurrentItem(1);
                fileDownloadFragment.downLoadFile((UserUploadData) bundle.getSerializable("value"));
                break;
        }
    }
}
