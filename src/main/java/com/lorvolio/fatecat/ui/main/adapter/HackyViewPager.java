/*
 * A ViewPager subclass that adds no behaviour; its two constructors serve creation from code and
 * inflation from XML.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class HackyViewPager extends ViewPager {


    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


}
