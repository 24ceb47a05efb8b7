package com.lorvolio.fatecat.ui.main.mine.user;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lorvolio.fatecat.api.Api;
import com.lorvolio.fatecat.api.RequestWhatI;
import com.lorvolio.fatecat.data.entity.BaseResultDTO;

import mlnx.com.fangutils.base.BaseFragment;

/**
 * A first-run step that saves one profile field (request 28): once the save returns 200,
 * UserFirstInActivity is asked for the next fragment with the step's next text. Other answers go
 * to onAnswer. FirstInCFragment and FirstInDFragment are the two.
 */
abstract class FirstInStepFragment extends BaseFragment implements RequestWhatI {

    private final String mNext;

    private UserFirstInActivity mActivity;
    Gson mGson;
    Api mApi;

    FirstInStepFragment(String next) {
        mNext = next;
    }

    /** An answer other than the save's; arg1 was not -1. */
    void onAnswer(Message msg) {
    }

    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.arg1 != -1) {
                if (msg.what == 28) {// 保存
                    BaseResultDTO baseResultDTO = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                    if (baseResultDTO.getRet() == 200) {
                        mActivity.onNextFragment(mNext);
                    }
                } else {
                    onAnswer(msg);
                }
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initParam() {
        mActivity = (UserFirstInActivity) getActivity();
        mGson = new Gson();
        mApi = new Api(handler, getActivity());
    }
}
