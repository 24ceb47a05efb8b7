/*
 * Shows the fragment_c layout: getLayout names it, the base onCreateView builds the view and this
 * fragment is bound to it right after, and initParam is left empty, so the page loads no data and
 * sets no listeners.
 */
package com.lorvolio.fatecat.ui.main.ground;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.lorvolio.fatecat.R;

import mlnx.com.fangutils.base.BaseFragment;

public class CFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_c;
    }

    @Override
    public void initParam() {

    }
}
