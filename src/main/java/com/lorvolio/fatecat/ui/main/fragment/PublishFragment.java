/*
 * Inflates the publish layout through BaseFragment and binds it with ButterKnife, and initParam
 * does no setup. newInstance attaches an empty argument bundle.
 */
package com.lorvolio.fatecat.ui.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.lorvolio.fatecat.R;

import mlnx.com.fangutils.base.BaseFragment;

public class PublishFragment extends BaseFragment {

    public static PublishFragment newInstance() {
        Bundle args = new Bundle();
        PublishFragment fragment = new PublishFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_publish;
    }

    @Override
    public void initParam() {

    }
}
