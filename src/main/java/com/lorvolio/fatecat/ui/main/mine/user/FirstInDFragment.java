package com.lorvolio.fatecat.ui.main.mine.user;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lorvolio.fatecat.R;

/**
 * First-run step 4, the last: the signature, saved as profile field 9 (as UserSignActivity does).
 * When it is saved, UserFirstInActivity is told "完成" and ends the flow. An empty signature is
 * refused.
 */
public class FirstInDFragment extends FirstInStepFragment {
    @BindView(R.id.et_sign)
    EditText mEtSign;

    public FirstInDFragment() {
        super("完成");
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_first_in_d;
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
