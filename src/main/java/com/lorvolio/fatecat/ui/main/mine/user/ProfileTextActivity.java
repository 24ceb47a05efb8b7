/*
 * Edits one text field of the user's own profile. initParam loads the profile with request 27, and
 * the handler fills the subclass's field through valueOf and moves the cursor to the end. Send
 * posts the text with request 28 under mSaveType; the reply's message is toasted and the screen
 * closes on 200. Subclasses pass the layout, save field and empty hint through the constructor and
 * supply editText() and valueOf().
 */
package com.lorvolio.fatecat.ui.main.mine.user;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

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
 * One text field of the profile: shows its current value and saves the edited one under the
 * subclass's save field. An empty text is refused with the subclass's hint; a save that returns
 * 200 closes the screen. UserNameActivity and UserSignActivity are the two.
 */
abstract class ProfileTextActivity extends BaseActivity implements RequestWhatI {

    /**
     * Set in the constructor, so getLayout can return it before any lifecycle call.
     */
    private final int mLayout;
    /**
     * The profile field number sent with request 28, e.g. 2 for UserNameActivity.
     */
    private final int mSaveType;
    /**
     * The toast shown when send is tapped with an empty field.
     */
    private final String mEmptyHint;

    private Gson mGson;
    private Api mApi;

    ProfileTextActivity(int layout, int saveType, String emptyHint) {
        mLayout = layout;
        mSaveType = saveType;
        mEmptyHint = emptyHint;
    }

    /** The bound edit field. */
    abstract EditText editText();

    /** The current value of the field in the profile. */
    abstract String valueOf(UserProfileDTO.DataBean data);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the subclass's @BindView field, which editText() returns.
        ButterKnife.bind(this);
        // FLAG_SECURE keeps this screen out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public int getLayout() {
        return mLayout;
    }

    @Override
    public void initParam() {
        mGson = new Gson();
        // Both answers, 27 and 28, come back to the handler below.
        mApi = new Api(handler, this);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.white));
        StatusBarUtils.setTextDark(this, true);
        // The profile is looked up by the uid stored in SPUtils.
        mApi.getUserProfile(27, SPUtils.getInstance().getString("uid"));
    }

    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Answers with arg1 -1 are dropped, so the field is not filled and no toast is shown.
            if (msg.arg1 == -1) {
                return;
            }
            switch (msg.what) {
                case 27:// 用户资料
                    UserProfileDTO profileDTO = mGson.fromJson(msg.obj.toString(), UserProfileDTO.class);
                    if (profileDTO.getRet() == 200) {
                        editText().setText(valueOf(profileDTO.getData()));
                        // Puts the cursor after the loaded text, e.g. after "abc" the selection is
                        // 3.
                        editText().setSelection(editText().getText().length());
                    }
                    break;
                case 28:// 保存
                    BaseResultDTO resultDTO = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                    // The server message is toasted for every save reply, success or not.
                    ToastUtils.showShort(resultDTO.getMsg());
                    if (resultDTO.getRet() == 200) {
                        // Only a 200 reply closes the screen. Otherwise the text stays for another
                        // try.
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
                String text = editText().getText().toString();
                // StringUtils.isEmpty is true only for null or a zero-length string, so text of
                // spaces alone is still sent.
                if (StringUtils.isEmpty(text)) {
                    ToastUtils.showShort(mEmptyHint);
                } else {
                    mApi.postSaveUserInfo(28, mSaveType, text);
                }
                break;
        }
    }
}
