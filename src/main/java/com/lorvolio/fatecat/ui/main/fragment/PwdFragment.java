/*
 * Runs the youth-mode password screen on top of SPUtils keys "isYouth" and "youth_pwd". When the
 * mode is off, the first complete entry is held in firstPwd and a matching second entry turns the
 * mode on. When it is on, a matching entry turns it off, and ll_close switches into a reset mode
 * where the next entry becomes the stored password. Successful changes and cancelling send a
 * bundle to listener, leave via onBackPressed and call updateYouth on the hosting
 * MainPageActivity. putNum, firstPwd and isForget are the shared state that carries the flow
 * between entries.
 */
package com.lorvolio.fatecat.ui.main.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.ui.main.MainPageActivity;
import com.lorvolio.fatecat.ui.main.view.PasswordView;

import mlnx.com.fangutils.Utils.ToastUtil;
import mlnx.com.fangutils.base.BaseFragment;
import mlnx.com.fangutils.base.OnFragmentInteractionListener;

public class PwdFragment extends BaseFragment implements PasswordView.PasswordListener, OnFragmentInteractionListener {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.ll_close)
    LinearLayout mLlClose;
    @BindView(R.id.pwdView)
    PasswordView mPwdView;
    @BindView(R.id.ll_bg)
    LinearLayout mLlBg;
    private String changeText;
    private String tag = getClass().getSimpleName();
    private MainPageActivity mActivity;
    /**
     * Set to 1 before the first entry and 2 after it; it is never set back within this fragment
     * instance.
     */
    private int putNum = 1;
    /**
     * The first complete entry, which the second entry must equal.
     */
    private String firstPwd = "";
    /**
     * True after ll_close is tapped, so that the next complete entry in the on state overwrites
     * the stored password instead of being checked.
     */
    private boolean isForget = false;
    @BindView(R.id.ll_open)
    LinearLayout mLlOpen;

    public static PwdFragment newInstance(OnFragmentInteractionListener listener) {
        Bundle bundle = new Bundle();
        PwdFragment fragment = new PwdFragment();
        // Stored in the field inherited from BaseFragment, because a Bundle cannot carry a
        // listener.
        fragment.listener = listener;
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_pwd;
    }

    @Override
    public void initParam() {
        // The cast requires the host activity to be a MainPageActivity; any other host throws
        // here.
        mActivity = (MainPageActivity) getActivity();
        // The background is a screen-sized bitmap filled with a single color.
        Bitmap bitmap = Bitmap.createBitmap(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight(), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.parseColor("#FFFBFC"));
        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
        mLlBg.setBackground(drawable);
        mPwdView.setPasswordListener(this);
        // The stored flag chooses between the close layout and the set layout, and keyEnterPress
        // reads it again on each entry.
        if (SPUtils.getInstance().getBoolean("isYouth")) {
            //开启青少年模式，点击进入关闭青少年保护模式
            mTvTitle.setText("关闭青少年模式");
            mTvHint.setText("请输入四位密码");
            mLlOpen.setVisibility(View.GONE);
            mLlClose.setVisibility(View.VISIBLE);
        } else {
            //关闭青少年模式，点击进入设置密码
            mTvTitle.setText("设置密码");
            mTvHint.setText("请输入四位密码");
            mLlOpen.setVisibility(View.VISIBLE);
            mLlClose.setVisibility(View.GONE);
        }
    }

    @Override
    public void passwordChange(String text) {
        Log.d(tag, "passwordChange");
    }

    @Override
    public void passwordComplete() {
        Log.d(tag, "passwordComplete");
    }

    @Override
    public void keyEnterPress(String password, boolean isComplete) {
        // toggleSoftInput flips the keyboard's visibility rather than forcing it to hide.
        hideInput();
        Log.d(tag, "isComplete = " + isComplete);
        if (!SPUtils.getInstance().getBoolean("isYouth")) {//如果是开启模式
            if (putNum == 1) {
                // Incomplete first entries are ignored, and only a complete entry advances to the
                // confirm step.
                if (isComplete) {
                    firstPwd = password;
                    mPwdView.deleteAll();
                    mTvTitle.setText("确认密码");
                    mTvHint.setText("请再次输入密码");
                    putNum++;
                }
            } else {
                // The match is checked before completeness, so a partial second entry such as "12"
                // against "1234" already shows the mismatch message.
                if (password.equals(firstPwd)) {
                    if (isComplete) {
                        // The flag and password are saved before the listener is notified and the
                        // screen closes, so both already see the new mode.
                        SPUtils.getInstance().put("isYouth", true);
                        SPUtils.getInstance().put("youth_pwd", password);
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "youth");
                        bundle.putString("value", password);
                        if (listener != null) {
                            listener.onFragmentInteraction(bundle);
                        }
                        baseActivity.onBackPressed();
                        ToastUtil.showMessage("已开启青少年保护模式");
                        mActivity.updateYouth();
                    }
                } else {
                    ToastUtil.showMessage("两次密码输入不一致");
                }
            }
        } else {//关闭
            if (isComplete) {
                // The reset replaces the stored password with this entry, clears the input and
                // shows the close prompt again.
                if (isForget) {//重置密码
                    SPUtils.getInstance().put("youth_pwd", password);
                    ToastUtil.showMessage("重置密码成功");
                    mTvTitle.setText("关闭青少年模式");
                    mTvHint.setText("请输入四位密码");
                    mPwdView.deleteAll();
                    isForget = false;
                    mLlClose.setVisibility(View.VISIBLE);
                } else {//检测是否输入正确
                    // Compared with the stored password; a mismatch only shows a message and keeps
                    // the screen open.
                    boolean b = password.equals(SPUtils.getInstance().getString("youth_pwd"));
                    if (b) {
                        SPUtils.getInstance().put("isYouth", false);
                        ToastUtil.showMessage("已关闭青少年保护模式");
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "youth");
                        bundle.putString("value", password);
                        if (listener != null) {
                            listener.onFragmentInteraction(bundle);
                        }
                        baseActivity.onBackPressed();
                        mActivity.updateYouth();
                    } else {
                        ToastUtil.showMessage("密码输入错误");
                    }
                }
            }
        }
    }

    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
    }

    @OnClick({R.id.tv_cancel, R.id.ll_close})
    public void onViewClicked(View view) {
        // ll_close does not close the screen; it clears the input and arms reset mode.
        switch (view.getId()) {
            case R.id.ll_close:
                isForget = true;
                mTvTitle.setText("密码重置");
                mTvHint.setText("请输入新的密码");
                mPwdView.deleteAll();
                mLlClose.setVisibility(View.GONE);
                break;
            case R.id.tv_cancel:
                // The keyboard is toggled only when it appears to be showing, because toggling
                // would otherwise open it.
                if (isSoftShowing())
                    hideInput();
                Bundle bundle = new Bundle();
                // The "ycancel" type tells the listener that the user left without changing the
                // mode.
                bundle.putString("type", "ycancel");
                if (listener != null) {
                    listener.onFragmentInteraction(bundle);
                }
                baseActivity.onBackPressed();
                break;
        }
    }

    /**
     * The keyboard is judged visible when the visible frame's bottom lies above two thirds of the
     * decor height. With a decor height of 1920, a bottom of 1100 gives 1280 > 1100, which is
     * true, while a bottom of 1800 from a navigation bar alone gives false.
     */
    private boolean isSoftShowing() {
        //获取当前屏幕内容的高度
        int screenHeight = baseActivity.getWindow().getDecorView().getHeight();
        //获取View可见区域的bottom
        Rect rect = new Rect();
        //DecorView即为activity的顶级view
        baseActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        //考虑到虚拟导航栏的情况（虚拟导航栏情况下：screenHeight = rect.bottom + 虚拟导航栏高度）
        //选取screenHeight*2/3进行判断
        return screenHeight * 2 / 3 > rect.bottom;
    }

    @Override
    public void onFragmentInteraction(Bundle bundle) {
    }
}
