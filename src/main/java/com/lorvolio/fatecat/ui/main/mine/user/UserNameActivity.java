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
 * 修改昵称：shows the current nickname and saves the edited one as profile field 2, the field
 * FirstInAFragment saves the name in. A save that returns 200 closes the screen.
 */
public class UserNameActivity extends BaseActivity implements RequestWhatI {

    @BindView(R.id.et_name)
    EditText mEtName;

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
        return R.layout.activity_user_name;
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
                        mEtName.setText(profileDTO.getData().getNick_name());
                        mEtName.setSelection(mEtName.getText().length());
                    }
                    break;
                case 28:// 保存昵称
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
                String name = mEtName.getText().toString();
                if (StringUtils.isEmpty(name)) {
                    ToastUtils.showShort("请输入昵称");
                } else {
                    mApi.postSaveUserInfo(28, 2, name);
                }
                break;
        }
    }
}
