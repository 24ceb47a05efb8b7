package com.lorvolio.fatecat.ui.main.mine.user;

import android.widget.EditText;

import butterknife.BindView;

import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.UserProfileDTO;

/**
 * 修改昵称：shows the current nickname and saves the edited one as profile field 2, the field
 * FirstInAFragment saves the name in. A save that returns 200 closes the screen.
 */
public class UserNameActivity extends ProfileTextActivity {

    @BindView(R.id.et_name)
    EditText mEtName;

    public UserNameActivity() {
        super(R.layout.activity_user_name, 2, "请输入昵称");
    }

    @Override
    EditText editText() {
        return mEtName;
    }

    @Override
    String valueOf(UserProfileDTO.DataBean data) {
        return data.getNick_name();
    }
}
