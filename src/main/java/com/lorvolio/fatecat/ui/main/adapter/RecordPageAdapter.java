/*
 * Feeds a fragment pager for record tabs and builds the custom tab views. Callers must call
 * setFragmentList, which also supplies the Context that getTabView uses. They must also call
 * setTitles with one title per fragment, before the pager or the tabs read from this adapter.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lorvolio.fatecat.R;

import java.util.List;

public class RecordPageAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragmentList;

    private String[] titles;

    private Context context;

    public RecordPageAdapter(FragmentManager fm) {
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
        // With no list set, or an empty one, the count is 0, so the pager requests no fragments.
        return fragmentList != null && fragmentList.size() > 0 ? fragmentList.size() : 0;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager treat every fragment as gone on
        // notifyDataSetChanged, so it rebuilds all pages from the current list.
        return POSITION_NONE;
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles must already be set and must hold an entry at this position.
        return titles[position];
    }

    public View getTabView(int position, boolean selected) {
        // The view is inflated without a parent, so the root's layout_ attributes are dropped and
        // the tab container supplies its own parameters.
        View inflate = LayoutInflater.from(context).inflate(R.layout.tab_recharge, null);
        TextView tvTitle = inflate.findViewById(R.id.tv_text);
        View viewLine = inflate.findViewById(R.id.view_line);
        tvTitle.setText(getPageTitle(position));
        // Selected tabs use color33, 18 sp bold text and a visible underline. Other tabs use
        // color99, 13 sp regular text and no underline.
        tvTitle.setTextColor(context.getResources().getColor(selected ? R.color.color33 : R.color.color99));
        tvTitle.setTextSize(selected ? 18 : 13);
        tvTitle.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        viewLine.setVisibility(selected ? View.VISIBLE : View.GONE);
        return inflate;
    }
}
