/*
 * Shows a list of picture addresses from the launching Intent in a swipeable pager, with a page
 * counter and a save button. initParam reads the list and start index, builds the adapter, and
 * wires page changes to both the counter and nowPosition. The save click reads nowPosition, so it
 * downloads the picture currently on screen.
 */
package com.lorvolio.fatecat.ui.main.publish;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.ui.main.adapter.ShowPicPageAdapter;
import com.lorvolio.fatecat.utils.DownloadSaveImg;
import com.lorvolio.fatecat.utils.StatusBarUtils;

import java.util.ArrayList;

import mlnx.com.fangutils.base.BaseActivity;

public class ShowPicActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    ViewPager2 mViewPager;
    @BindView(R.id.tv_position)
    TextView mTvPosition;

    /**
     * Start index taken from the Intent; it is -1 when the extra is absent.
     */
    private int position;
    private int nowPosition;

    /**
     * Replaced by the Intent's list in initParam, so this empty list only lasts until then.
     */
    private ArrayList<String> picList = new ArrayList<>();

    private ShowPicPageAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_show_pic;
    }

    @Override
    public void initParam() {
        StatusBarUtils.setColor(this, getResources().getColor(R.color.white));
        StatusBarUtils.setTextDark(this, true);
        // The "list" and "position" extra keys must match what the launching screen puts in the
        // Intent.
        picList = getIntent().getStringArrayListExtra("list");
        position = getIntent().getIntExtra("position", -1);

        // The adapter closes this screen through onFinish.
        mAdapter = new ShowPicPageAdapter(this, picList, new ShowPicPageAdapter.OnChangeListener() {
            @Override
            public void onFinish() {
                finish();
            }
        });

        // The counter is one-based: index 2 of a five-picture list shows "3/5".
        mTvPosition.setText(String.valueOf(position + 1) + "/" + String.valueOf(picList.size()));

        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(position);
        // Read back from the pager rather than copied from position, so nowPosition holds the
        // index the pager actually accepted.
        nowPosition = mViewPager.getCurrentItem();

        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Save reads nowPosition, and this callback keeps it in step with the shown page.
                nowPosition = position;
                mTvPosition.setText(String.valueOf(position + 1) + "/" + String.valueOf(picList.size()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
    }

    public ViewPager2 getViewPager2() {
        return mViewPager;
    }

    /**
     * rl_top is bound as well, but the switch has no case for it, so its clicks do nothing here.
     */
    @OnClick({R.id.iv_back, R.id.rl_top, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                //保存图片
                DownloadSaveImg.donwloadImg(this, picList.get(nowPosition));
                break;
        }
    }

}
