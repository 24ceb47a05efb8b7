package com.lorvolio.fatecat.ui.main.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.ImageInfo;
import com.lorvolio.fatecat.ui.main.adapter.HackyViewPager;
import com.lorvolio.fatecat.ui.main.adapter.ImagePreviewAdapter;

import java.util.ArrayList;
import java.util.List;

import mlnx.com.fangutils.base.BaseActivity;

/**
 * Full-size pages of a list of images. Extras: IMAGE_INFO (a Serializable List<ImageInfo>) and
 * CURRENT_ITEM (the index it opens at). The label reads "3/5"; tapping a photo or Back closes the
 * screen without a transition, as the callers open it.
 */
public class ImagePreviewActivity extends BaseActivity {

    HackyViewPager mViewPager;
    TextView mTvPager;

    private List<ImageInfo> imageInfo;
    private int currentItem;
    private ImagePreviewAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewPager = findViewById(R.id.viewPager);
        mTvPager = findViewById(R.id.tv_pager);
        setStatusBarColor(Color.BLACK, false);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_image_preview;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initParam() {
        imageInfo = (List<ImageInfo>) getIntent().getSerializableExtra("IMAGE_INFO");
        if (imageInfo == null) {
            imageInfo = new ArrayList<>();
        }
        currentItem = getIntent().getIntExtra("CURRENT_ITEM", 0);

        mAdapter = new ImagePreviewAdapter(this, imageInfo);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(currentItem);
        showPosition(currentItem);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentItem = position;
                showPosition(position);
            }
        });
    }

    private void showPosition(int position) {
        mTvPager.setText((position + 1) + "/" + imageInfo.size());
    }

    /**
     * Closes the preview with no transition (ImagePreviewAdapter calls it on a tap on the photo).
     */
    public void finishActivityAnim() {
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        finishActivityAnim();
    }
}
