/*
 * Stacks ViewPager2 pages into an overlapping deck. For each page offset it picks a small shrink
 * step, then slides the page back toward the current position, so pages near it lie almost on top
 * of one another with a slight horizontal stagger. The transformer keeps only its constructor
 * settings. ViewPager2 calls transformPage for every attached page on each scroll change, and the
 * overlay count passed in is only stored and read back.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import android.util.Log;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.ConvertUtils;

public class Overlay2Transformer implements ViewPager2.PageTransformer {
    private int overlayCount;
    /**
     * Pixels subtracted from the page width for each shrink step. With the default of 0.75, each
     * step makes the page less than one pixel narrower.
     */
    private float scaleOffset = 75f / 100f;
    private float transOffset = ConvertUtils.dp2px(15);

    public Overlay2Transformer(int overlayCount) {
        this.overlayCount = overlayCount;
    }

    public Overlay2Transformer(int overlayCount, float scaleOffset, float transOffset) {
        this.overlayCount = overlayCount;
        // Passing -1 for either offset keeps the default, so a caller can override one setting and
        // leave the other alone.
        if (Float.compare(scaleOffset, -1f) != 0) {
            this.scaleOffset = scaleOffset;
        }
        if (Float.compare(transOffset, -1f) != 0) {
            this.transOffset = transOffset;
        }
    }

    public int getOverlayCount() {
        return overlayCount;
    }


    @Override
    public void transformPage(View page, float position) {
        otherTrans(page, position);
        // This runs on every scroll callback, so a page made clickable elsewhere is turned back to
        // non-clickable as soon as the pager moves.
        page.setClickable(false);
    }

    /**
     * 作用：其他子 view 的动画
     */
    private void otherTrans(View page, float position) {
        Log.e("position--other", String.valueOf(position));

        // The scale step is 0 for positions in (1, 2], 1 for (0, 1] and (2, 3], and 2 for (-1, 0]
        // and (3, 4]. Any other position leaves the page's earlier scale, alpha and translation as
        // they were.
        if (position > 1 && position <= 2) {
            // With the default 0.75 and a 1000 px page, step 0 gives a scale of 1.0, step 1 gives
            // 0.99925 and step 2 gives 0.9985.
            float curScale = (page.getWidth() - scaleOffset * 0) / page.getWidth();
            page.setScaleX(curScale);
            page.setScaleY(curScale);
            page.setAlpha(1f);
            // 放大的 view 左右平移距离缩小值
            float transX = -page.getWidth() * position + transOffset * position;
            Log.e("transX", String.valueOf(transX));
            // The shift equals position × (transOffset − width). With a width of 1000 px,
            // transOffset of 45 px and position 1.5, it is −1432.5 px, which cancels almost all of
            // the pager's own 1500 px offset.
            page.setTranslationX(transX);

        } else if ((position > 0 && position <= 1) || (position > 2 && position <= 3)) {
            float curScale = (page.getWidth() - scaleOffset * 1) / page.getWidth();
            page.setScaleX(curScale);
            page.setScaleY(curScale);
            page.setAlpha(1f);
            // 放大的 view 左右平移距离缩小值
            float transX = -page.getWidth() * position + transOffset * position;
            Log.e("transX", String.valueOf(transX));
            page.setTranslationX(transX);

        } else if ((position > -1 && position <= 0) || (position > 3 && position <= 4)) {
            float curScale = (page.getWidth() - scaleOffset * 2) / page.getWidth();
            page.setScaleX(curScale);
            page.setScaleY(curScale);
            page.setAlpha(1f);
            // 放大的 view 左右平移距离缩小值
            float transX = -page.getWidth() * position + transOffset * position;
            Log.e("transX", String.valueOf(transX));
            page.setTranslationX(transX);
        }
    }

}
