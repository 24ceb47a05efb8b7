/*
 * Runs a four-step first-entry flow, with one fragment per step in a pager. initParam builds the
 * fragments in order A to D, attaches them through FirstInAdapter, and then asks for camera
 * permission. If permission is denied, the screen closes. onNextFragment moves to the next step
 * and updates the step label, or closes the screen when it receives the finish marker.
 */
package com.lorvolio.fatecat.ui.main.mine.user;

import android.Manifest;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.ui.main.adapter.FirstInAdapter;
import com.lorvolio.fatecat.utils.NoScrollViewPage;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import mlnx.com.fangutils.base.BaseActivity;

public class UserFirstInActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    NoScrollViewPage mViewPager;
    @BindView(R.id.tv_step)
    TextView mTvStep;

    private FirstInAdapter mAdapter;
    private FirstInAFragment mAFragment;
    private FirstInBFragment mBFragment;
    private FirstInCFragment mCFragment;
    private FirstInDFragment mDFragment;
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Index of the page currently shown. It starts at 0, the first fragment.
     */
    private int fragmentIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_user_first_in;
    }

    @Override
    public void initParam() {
        setStatusBarColor(0, true);
        mAFragment = new FirstInAFragment();
        mBFragment = new FirstInBFragment();
        mCFragment = new FirstInCFragment();
        mDFragment = new FirstInDFragment();
        mFragmentList.add(mAFragment);
        mFragmentList.add(mBFragment);
        mFragmentList.add(mCFragment);
        mFragmentList.add(mDFragment);

        mAdapter = new FirstInAdapter(getSupportFragmentManager());
        mAdapter.setFragmentList(mFragmentList);
        mViewPager.setAdapter(mAdapter);
        // The permission request runs after the pager is set up, so the first page is already in
        // place when the prompt appears.
        askPermission();
    }

    private void askPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);// 创建对象
        rxPermissions.request(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // A denial shows a long toast and closes the activity, so no step can
                        // proceed without camera access.
                        if (!aBoolean) {
                            ToastUtils.showLong("为确保应用正常运行，请允许权限");
                            finish();
                        }
                    }
                });
    }

    public void onNextFragment(String type) {
        // The exact string "完成" ends the flow with a toast. Any other value advances to the next
        // page.
        if (type.equals("完成")) {
            ToastUtils.showShort("资料填写完成～");
            finish();
        } else {
            // The index wraps at the list size, so with four fragments index 3 goes back to 0.
            fragmentIndex = (fragmentIndex + 1) % mFragmentList.size();
            mViewPager.setCurrentItem(fragmentIndex);
            // The label shows a one-based step, so index 1 displays "第2".
            mTvStep.setText("第" + (fragmentIndex + 1));
        }
    }
}
