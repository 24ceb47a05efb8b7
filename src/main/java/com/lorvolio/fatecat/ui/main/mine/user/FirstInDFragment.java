package com.lorvolio.fatecat.ui.main.mine.user;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.api.Api;
import com.lorvolio.fatecat.api.RequestWhatI;
import com.lorvolio.fatecat.data.entity.BaseResultDTO;

import mlnx.com.fangutils.base.BaseFragment;

/**
 * First-run step 4, the last: the signature, saved as profile field 9 (as UserSignActivity does).
 * When it is saved, UserFirstInActivity is told "完成" and ends the flow. An empty signature is
 * refused.
 */
public class FirstInDFragment extends BaseFragment implements RequestWhatI {
    @BindView(R.id.et_sign)
    EditText mEtSign;

    private UserFirstInActivity mActivity;
    private Gson mGson;
    private Api mApi;

    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.arg1 != -1) {
                switch (msg.what) {
                    case 28:// 保存签名
                        BaseResultDTO baseResultDTO = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                        if (baseResultDTO.getRet() == 200) {
                            mActivity.onNextFragment("完成");
                        }
                        break;
                }
            }
        }
    };

    @Override
    public int getLayout() {
        return R.layout.fragment_first_in_d;
    }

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

    @OnClick(R.id.tv_next)
    public void onViewClicked(View view) {
        if (!StringUtils.isEmpty(mEtSign.getText().toString())) {
            mApi.postSaveUserInfo(28, UserSignActivity.TYPE_SIGN, mEtSign.getText().toString());
        } else {
            ToastUtils.showShort("请先完善内容");
        }
    }
}
