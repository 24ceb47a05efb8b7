package com.lorvolio.fatecat.ui.main.mine.user;

import android.widget.EditText;

import butterknife.BindView;

import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.UserProfileDTO;

/**
 * 个性签名：shows the current signature (the profile's autograph) and saves the edited one as
 * profile field 9. A save that returns 200 closes the screen.
 */
public class UserSignActivity extends ProfileTextActivity {

    /**
     * The save field of the signature. The other numbers are taken (1 head image, 2 name, 3 age
     * band, 4 constellation, 5 birthday, 6 city, 7 motto, 8 interests, 10 sex, 11 photos,
     * 12 height, 13 weight); 9 is the one left, between interests and sex.
     */
    static final int TYPE_SIGN = 9;

    @BindView(R.id.et_sign)
    EditText mEtSign;

    public UserSignActivity() {
        super(R.layout.activity_user_sign, TYPE_SIGN, "请输入签名");
    }

    @Override
    EditText editText() {
        return mEtSign;
    }

    @Override
    String valueOf(UserProfileDTO.DataBean data) {
        return data.getAutograph();
    }
}
