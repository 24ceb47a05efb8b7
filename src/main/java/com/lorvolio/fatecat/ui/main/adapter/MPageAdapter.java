/*
 * Hands a ViewPager its fragment pages and tab titles and creates a custom view for each tab.
 * setFragmentList must run before paging or building tabs, because it sets both the context and
 * the page list; titles come separately from setTitles. As a FragmentPagerAdapter, it keeps
 * fragments in the FragmentManager when they go off screen and only their views are destroyed.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorvolio.fatecat.R;

import java.util.List;

public class MPageAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragmentList;
    private String[] titles;
    private Context context;

    public MPageAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFragmentList(Context context, List<Fragment> fragmentList) {
        this.context = context;
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // Reports no pages until a non-empty list has been set.
        return (fragmentList == null || fragmentList.size() <= 0) ? 0 : fragmentList.size();
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // One title per page is expected; without setTitles or with too few entries this throws.
        return titles[position];
    }

    public View getTabView(int position, boolean state) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Uses the context from setFragmentList, which is null before that call. A new view with
        // no parent is returned on each call.
        View view = inflater.inflate(R.layout.tab_exchange, null);
        TextView tv = view.findViewById(R.id.tv_text);
        View viewLine = view.findViewById(R.id.view_line);

        tv.setText(getPageTitle(position));
        // Selected tabs use color33, 18sp, bold and a visible underline. Unselected tabs use
        // color99, 15sp and no underline.
        tv.setTextColor(context.getResources().getColor(state ? R.color.color33 : R.color.color99));
        tv.setTextSize(state ? 18 : 15);
        tv.setTypeface(state ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        viewLine.setVisibility(state ? View.VISIBLE : View.GONE);
        return view;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Every page is reported as changed, so notifyDataSetChanged rebuilds all pages rather
        // than keeping the current ones in place.
        return POSITION_NONE;
    }
}
