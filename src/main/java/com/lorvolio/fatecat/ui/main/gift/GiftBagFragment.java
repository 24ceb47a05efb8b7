/*
 * Gift bag screen that inflates fragment_gift_bag through BaseFragment and binds it, with no data
 * loading or listeners of its own.
 */
package com.lorvolio.fatecat.ui.main.gift;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.lorvolio.fatecat.R;

import mlnx.com.fangutils.base.BaseFragment;

public class GiftBagFragment extends BaseFragment {

    public GiftBagFragment() {
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_gift_bag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * No setup is done here, so the screen shows only what its layout contains.
     */
    @Override
    public void initParam() {

    }

}
