/*
 * Keeps the selected title at textSelsize whenever the selection or the tab titles change. Each
 * path that can do so (setting the size, rebuilding the tabs, a page being selected, a tab being
 * set directly) first lets the parent do its work and then calls updateTextSize, which resizes
 * every title.
 */
package com.lorvolio.fatecat.ui.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * Sliding tab strip whose selected title is drawn at its own, larger text size.
 */
public class CusSlidingTabLayout extends SlidingTabLayout {

    /** Selected title size in sp; 0 keeps the normal size. */
    private int textSelsize;

    public CusSlidingTabLayout(Context context) {
        super(context);
    }

    public CusSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CusSlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTextSelsize(int textSelsize) {
        this.textSelsize = textSelsize;
        updateTextSize();
    }

    @Override
    public void notifyDataSetChanged() {
        // The parent runs first because it builds the title views, so the resize has to follow it.
        super.notifyDataSetChanged();
        updateTextSize();
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        updateTextSize();
    }

    @Override
    public void setCurrentTab(int currentTab) {
        super.setCurrentTab(currentTab);
        updateTextSize();
    }

    /**
     * Walks every tab. The current one gets textSelsize in sp. Every other one goes back to the
     * parent's size, which is given in pixels, so the title selected before shrinks again.
     */
    private void updateTextSize() {
        int current = getCurrentTab();
        for (int i = 0; i < getTabCount(); i++) {
            TextView title = getTitleView(i);
            // A tab without a title view is left alone.
            if (title == null) {
                continue;
            }
            if (i == current && textSelsize > 0) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSelsize);
            } else {
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextsize());
            }
        }
    }
}
