/*
 * Collects a new user's name, sex and age decade on a first-run screen, then saves them to the
 * server one field at a time before asking the host activity for its next fragment. Taps change
 * the highlighting and set the sex and year fields; the next button checks that all three are
 * filled and sends only the name. Each successful reply that reaches the handler triggers the
 * following save, and the type field records which step is pending: 2 for name, then 10 for sex,
 * then 3 for year.
 */
package com.lorvolio.fatecat.ui.main.mine.user;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class FirstInAFragment extends BaseFragment implements RequestWhatI {
    @BindView(R.id.tv_next)
    TextView mTvNext;
    @BindView(R.id.iv_boy)
    ImageView mIvBoy;
    @BindView(R.id.ll_boy)
    LinearLayout mLlBoy;
    @BindView(R.id.iv_girl)
    ImageView mIvGirl;
    @BindView(R.id.ll_girl)
    LinearLayout mLlGirl;
    @BindView(R.id.tv_boy)
    TextView mTvBoy;
    @BindView(R.id.tv_girl)
    TextView mTvGirl;
    @BindView(R.id.tv_age_a)
    TextView mTvAgeA;
    @BindView(R.id.tv_age_b)
    TextView mTvAgeB;
    @BindView(R.id.tv_age_c)
    TextView mTvAgeC;
    @BindView(R.id.tv_age_d)
    TextView mTvAgeD;
    @BindView(R.id.et_name)
    EditText mEtName;
    private UserFirstInActivity mActivity;
    private Gson mGson;
    private Api mApi;
    /**
     * 0 means no sex chosen yet; the boy and girl options set 1 and 2, and the next button refuses
     * to proceed while it is 0.
     */
    private int sex = 0;
    /**
     * Step of the save chain whose reply is awaited; the handler compares it to pick the next
     * request.
     */
    private int type;
    /**
     * Decade label such as "80年代", null until an age option is tapped; it is sent unchanged in the
     * last save.
     */
    private String year;

    /**
     * Handed to the Api in initParam, so replies posted through it come back here; it reads mGson,
     * mApi and mActivity, which initParam must set first.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            // Messages whose arg1 is -1 are dropped entirely, leaving type where it was.
            if (msg.arg1 != -1) {
                switch (msg.what) {
                    case 28://修改用户年龄性别姓名,修改用户姓名,用户性别
                        BaseResultDTO baseResultDTO = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                        // Any ret other than 200 ends the chain silently; tapping next again
                        // restarts it from the name step.
                        if (baseResultDTO.getRet() == 200) {
                            // type is advanced before each call so the next reply is matched to
                            // the right step: a full run sends name (2), sex (10) and year (3),
                            // then calls onNextFragment with an empty string.
                            if (type == 2) {
                                type = 10;
                                mApi.postSaveUserInfo(28, 10, String.valueOf(sex));
                            } else if (type == 10) {
                                type = 3;
                                mApi.postSaveUserInfo(28, 3, year);
                            } else if (type == 3) {
                                mActivity.onNextFragment("");
                            }
                        }
                        break;
                }
            }
        }
    };

    @Override
    public int getLayout() {
        return R.layout.fragment_first_in_a;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds to the view returned by the base class, filling the @BindView fields and routing
        // the listed ids to onViewClicked.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initParam() {
        // The cast assumes the host is UserFirstInActivity; any other host throws
        // ClassCastException here.
        mActivity = (UserFirstInActivity) getActivity();
        mGson = new Gson();
        mApi = new Api(handler, getActivity());
    }

    @OnClick({R.id.tv_next, R.id.ll_boy, R.id.ll_girl, R.id.tv_age_a, R.id.tv_age_b, R.id.tv_age_c, R.id.tv_age_d})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                // All three inputs are required: a non-empty name, a chosen sex and a chosen
                // decade. Only the name is sent now; sex and year follow from the handler.
                if (!StringUtils.isEmpty(mEtName.getText().toString()) && sex != 0 && !StringUtils.isEmpty(year)) {
                    type = 2;
                    mApi.postSaveUserInfo(28, 2, mEtName.getText().toString());
                } else {
                    // The toast asks the user to finish filling in the form first.
                    ToastUtils.showShort("请先完善内容");
                }
                break;
            // The boy and girl cases mirror each other: the chosen side gets its highlight color,
            // selected icon and filled oval, and the other side gets the plain look.
            case R.id.ll_boy:
                mTvBoy.setTextColor(getResources().getColor(R.color.color_5B75FC));
                mTvGirl.setTextColor(getResources().getColor(R.color.colorAC));
                mIvBoy.setImageResource(R.mipmap.icon_user_boy_s);
                mIvGirl.setImageResource(R.mipmap.icon_user_girl);
                mLlBoy.setBackgroundResource(R.drawable.bg_70af_oval_g);
                mLlGirl.setBackgroundResource(R.drawable.bg_f8_oval);
                sex = 1;
                break;
            case R.id.ll_girl:
                mTvBoy.setTextColor(getResources().getColor(R.color.colorAC));
                mTvGirl.setTextColor(getResources().getColor(R.color.color_FF6385));
                mIvBoy.setImageResource(R.mipmap.icon_user_boy);
                mIvGirl.setImageResource(R.mipmap.icon_user_girl_s);
                mLlBoy.setBackgroundResource(R.drawable.bg_f8_oval);
                mLlGirl.setBackgroundResource(R.drawable.bg_70af_oval_g);
                sex = 2;
                break;
            // Each age case highlights its own option and resets the other three, so only one
            // decade looks selected and year matches it.
            case R.id.tv_age_a:
                mTvAgeA.setTextColor(getResources().getColor(R.color.white));
                mTvAgeA.setBackgroundResource(R.drawable.bg_g_fe6c_4);
                mTvAgeB.setTextColor(getResources().getColor(R.color.color_8E8E8E));
                mTvAgeB.setBackgroundResource(R.drawable.bg_dd_stoken);
                mTvAgeC.setTextColor(getResources().getColor(R.color.color_8E8E8E));
                mTvAgeC.setBackgroundResource(R.drawable.bg_dd_stoken);
                mTvAgeD.setTextColor(getResources().getColor(R.color.color_8E8E8E));
                mTvAgeD.setBackgroundResource(R.drawable.bg_dd_stoken);
                year = "70年代";
                break;
            case R.id.tv_age_b:
                mTvAgeA.setTextColor(getResources().getColor(R.color.color_8E8E8E));
                mTvAgeA.setBackgroundResource(R.drawable.bg_dd_stoken);
                mTvAgeB.setTextColor(getResources().getColor(R.color.white));
                mTvAgeB.setBackgroundResource(R.drawable.bg_g_fe6c_4);
                mTvAgeC.setTextColor(getResources().getColor(R.color.color_8E8E8E));
                mTvAgeC.setBackgroundResource(R.drawable.bg_dd_stoken);
                mTvAgeD.setTextColor(getResources().getColor(R.color.color_8E8E8E));
                mTvAgeD.setBackgroundResource(R.drawable.bg_dd_stoken);
                year = "80年代";
                break;
            case R.id.tv_age_c:
                mTvAgeA.setTextColor(getResources().getColor(R.color.color_8E8E8E));
                mTvAgeA.setBackgroundResource(R.drawable.bg_dd_stoken);
                mTvAgeB.setTextColor(getResources().getColor(R.color.color_8E8E8E));
                mTvAgeB.setBackgroundResource(R.drawable.bg_dd_stoken);
                mTvAgeC.setTextColor(getResources().getColor(R.color.white));
                mTvAgeC.setBackgroundResource(R.drawable.bg_g_fe6c_4);
                mTvAgeD.setTextColor(getResources().getColor(R.color.color_8E8E8E));
                mTvAgeD.setBackgroundResource(R.drawable.bg_dd_stoken);
                year = "90年代";
                break;
            case R.id.tv_age_d:
                mTvAgeA.setTextColor(getResources().getColor(R.color.color_8E8E8E));
                mTvAgeA.setBackgroundResource(R.drawable.bg_dd_stoken);
                mTvAgeB.setTextColor(getResources().getColor(R.color.color_8E8E8E));
                mTvAgeB.setBackgroundResource(R.drawable.bg_dd_stoken);
                mTvAgeC.setTextColor(getResources().getColor(R.color.color_8E8E8E));
                mTvAgeC.setBackgroundResource(R.drawable.bg_dd_stoken);
                mTvAgeD.setTextColor(getResources().getColor(R.color.white));
                mTvAgeD.setBackgroundResource(R.drawable.bg_g_fe6c_4);
                year = "00年代";
                break;
        }
    }
}
