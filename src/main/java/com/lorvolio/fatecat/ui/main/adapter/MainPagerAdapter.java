/*
 * Supplies a ViewPager with a list of fragments and a parallel array of tab titles, matched by
 * position.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MainPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments;
    private String[] mTitles;

    /**
     * Position i pairs list.get(i) with strings[i], so the title array needs at least as many
     * entries as the fragment list.
     */
    public MainPagerAdapter(FragmentManager fm, List<Fragment> list, String[] strings) {
        super(fm);
        mFragments = list;
        mTitles = strings;
    }
    public MainPagerAdapter(FragmentManager fm ) {
        super(fm);
    }
    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }
}
