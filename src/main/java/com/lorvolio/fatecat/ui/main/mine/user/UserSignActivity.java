package com.lorvolio.fatecat.ui.main.mine.user;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.api.Api;
import com.lorvolio.fatecat.api.RequestWhatI;
import com.lorvolio.fatecat.data.entity.BaseResultDTO;
import com.lorvolio.fatecat.data.entity.UserProfileDTO;
import com.lorvolio.fatecat.utils.StatusBarUtils;

import mlnx.com.fangutils.base.BaseActivity;

/**
 * 个性签名：shows the current signature (the profile's autograph) and saves the edited one as
 * profile field 9. A save that returns 200 closes the screen.
 */
public class UserSignActivity extends BaseActivity implements RequestWhatI {

    /**
     * The save field of the signature. The other numbers are taken (1 head image, 2 name, 3 age
     * band, 4 constellation, 5 birthday, 6 city, 7 motto, 8 interests, 10 sex, 11 photos,
     * 12 height, 13 weight); 9 is the one left, between interests and sex.
     */
    static final int TYPE_SIGN = 9;

    @BindView(R.id.et_sign)
    EditText mEtSign;

    private Gson mGson;
    private Api mApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_user_sign;
    }

    @Override
    public void initParam() {
        mGson = new Gson();
        mApi = new Api(handler, this);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.white));
        StatusBarUtils.setTextDark(this, true);
        mApi.getUserProfile(27, SPUtils.getInstance().getString("uid"));
    }

    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.arg1 == -1) {
                return;
            }
            switch (msg.what) {
                case 27:// 用户资料
                    UserProfileDTO profileDTO = mGson.fromJson(msg.obj.toString(), UserProfileDTO.class);
                    if (profileDTO.getRet() == 200) {
                        mEtSign.setText(profileDTO.getData().getAutograph());
                        mEtSign.setSelection(mEtSign.getText().length());
                    }
                    break;
                case 28:// 保存签名
                    BaseResultDTO resultDTO = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                    ToastUtils.showShort(resultDTO.getMsg());
                    if (resultDTO.getRet() == 200) {
                        finish();
                    }
                    break;
            }
        }
    };

    @OnClick({R.id.iv_back, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_send:
                String sign = mEtSign.getText().toString();
                if (StringUtils.isEmpty(sign)) {
                    ToastUtils.showShort("请输入签名");
                } else {
                    mApi.postSaveUserInfo(28, TYPE_SIGN, sign);
                }
                break;
        }
    }
}
