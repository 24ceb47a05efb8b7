/*
 * Shows a centred membership purchase dialog with exactly three levels taken from a
 * RechargeMemberDTO.DataBean, and hands the user's choice to an OnConfirmListener. The user picks
 * one level, one of two pay views and an agreement toggle. The caller builds it with the
 * two-argument constructor, sets title, content, background and listener, then shows it;
 * onCreateView reads all of these, so they must be set before the view is created. The selected
 * level's id and price live in level_id and payNum, set first by initChoose from the constructor's
 * pos and then by each level tap, while payType and isAgree change only on their own views.
 * Pressing tv_pay passes the three values out, subject to the agreement flag and a 1500 ms repeat
 * guard.
 */
package com.lorvolio.fatecat.ui.main.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.RechargeMemberDTO;

/**
 * Holds no purchase logic of its own: every purchase and agreement action is reported through
 * mListener, so the host decides what a tap leads to.
 */
public class NoMatchSizeVipDialog extends DialogFragment {

    /**
     * Fields marked with BindView are null until ButterKnife.bind runs in onCreateView, and must
     * not be used after onDestroyView unbinds them.
     */
    @BindView(R.id.iv_bg)
    ImageView mIvBg;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Text for mTvTitle, read once in onCreateView, so calling setTvTitle after the view exists
     * does not change what is on screen.
     */
    private String title;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    /**
     * Text for mTvContent, read once in onCreateView just like title.
     */
    private String content;
    @BindView(R.id.dialog_close)
    ImageView mDialogClose;
    @BindView(R.id.ll_pay_weChat)
    LinearLayout mLlPayWeChat;
    @BindView(R.id.ll_pay_zhiFuBao)
    LinearLayout mLlPayZhiFuBao;
    @BindView(R.id.tv_pay)
    TextView mTvPay;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.iv_recharge_agree)
    ImageView mIvRechargeAgree;
    @BindView(R.id.tv_xieyi)
    TextView mTvXieyi;
    @BindView(R.id.ll_recharge_agree)
    LinearLayout mLlRechargeAgree;
    /**
     * Three columns, one per level, where the suffix 1, 2 or 3 is the level index plus one; title,
     * A, B and C views get text in initData, while the Aa views only ever get a colour.
     */
    @BindView(R.id.tv_vip_title_1)
    TextView mTvVipTitle1;
    @BindView(R.id.tv_vip_title_2)
    TextView mTvVipTitle2;
    @BindView(R.id.tv_vip_title_3)
    TextView mTvVipTitle3;
    @BindView(R.id.tv_vip_a_1)
    TextView mTvVipA1;
    @BindView(R.id.tv_vip_a_2)
    TextView mTvVipA2;
    @BindView(R.id.tv_vip_a_3)
    TextView mTvVipA3;
    @BindView(R.id.tv_vip_b_1)
    TextView mTvVipB1;
    @BindView(R.id.tv_vip_b_2)
    TextView mTvVipB2;
    @BindView(R.id.tv_vip_b_3)
    TextView mTvVipB3;
    @BindView(R.id.tv_vip_c_1)
    TextView mTvVipC1;
    @BindView(R.id.tv_vip_c_2)
    TextView mTvVipC2;
    @BindView(R.id.tv_vip_c_3)
    TextView mTvVipC3;
    /**
     * Tapping fl_vip_1, fl_vip_2 or fl_vip_3 selects level index 0, 1 or 2 in onViewClicked.
     */
    @BindView(R.id.fl_vip_1)
    FrameLayout mFlVip1;
    @BindView(R.id.fl_vip_2)
    FrameLayout mFlVip2;
    @BindView(R.id.fl_vip_3)
    FrameLayout mFlVip3;
    @BindView(R.id.tv_vip_aa_1)
    TextView mTvVipAa1;
    @BindView(R.id.tv_vip_aa_2)
    TextView mTvVipAa2;
    @BindView(R.id.tv_vip_aa_3)
    TextView mTvVipAa3;
    /**
     * Id of the selected level, parsed from the level's string id; it starts as index 0's id in
     * initData and is then replaced by initChoose or by a level tap.
     */
    private int level_id;
    /**
     * Drawable resource for mIvBg; it stays 0 if setBackgroundRes is never called, and a resource
     * id of 0 leaves the view with no background.
     */
    private int dialogImgBg;
    private OnConfirmListener mListener;
    /**
     * Code passed out as payType: 2 after tapping ll_pay_weChat, 1 after ll_pay_zhiFuBao; the
     * starting value 2 matches the first of these.
     */
    private int payType = 2;
    private View mRootView;
    Unbinder unbinder;
    private static NoMatchSizeVipDialog instance;
    /**
     * Time of the last accepted tv_pay press; starting at 0 lets the first press through at once.
     */
    private long mLastClickTime = 0;
    public static final long TIME_INTERVAL = 1500;
    /**
     * Agreement flag, starting as set; tv_pay reports a purchase only while it is true.
     */
    private boolean isAgree = true;
    /**
     * Price of the selected level, passed out as payNum; it stays 0 if pos is outside 0 to 2 and
     * no level is tapped.
     */
    private int payNum;
    private RechargeMemberDTO.DataBean mDataBean;
    /**
     * Level index highlighted when the dialog opens; only 0, 1 and 2 select anything.
     */
    private int pos;

    /**
     * The bean's getLevel() list must hold at least three entries, and the level ids that get
     * parsed must be numeric, because Integer.parseInt throws NumberFormatException on other text.
     */
    public NoMatchSizeVipDialog(RechargeMemberDTO.DataBean rechargeNum, int pos) {
        this.mDataBean = rechargeNum;
        this.pos = pos;
    }

    /**
     * Form the fragment framework uses when it re-creates the dialog; mDataBean is then null and
     * pos is 0.
     */
    public NoMatchSizeVipDialog() {
    }

    /**
     * A copy the system makes again after a rotation or a process restore has neither the levels
     * nor the listener, so it closes at once.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    public void setTvTitle(String title) {
        this.title = title;
    }

    public void setTvContent(String content) {
        this.content = content;
    }

    public void setBackgroundRes(int dialogImgBg) {
        this.dialogImgBg = dialogImgBg;
    }

    /**
     * Must be called before tv_pay or tv_xieyi is tapped, since both cases call mListener
     * directly.
     */
    public void setConfimListener(OnConfirmListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Runs once the dialog window exists, so its layout can be changed here: the transparent
     * background lets the inflated layout draw its own shape, and the window spans the screen
     * width while its height follows the content.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        WindowManager.LayoutParams params = window.getAttributes(); // 获取对话框当前的参数值
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        window.setAttributes(params);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout root's own size attributes are not applied;
        // onStart sizes the window instead.
        mRootView = inflater.inflate(R.layout.dialog_no_match_size_new_vip, null);
        this.setCancelable(true);
        // Binding has to happen before any bound field is touched below; the returned Unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, mRootView);
        // Background, title and content all come from the setters, which is why those must run
        // before the dialog is shown.
        mIvBg.setBackgroundResource(dialogImgBg);
        mTvTitle.setText(title);
        mTvContent.setText(content);
        initData(mDataBean);
        return mRootView;
    }

    /**
     * Fills the three columns from levels 0 to 2 and then applies the opening selection; a list
     * with fewer than three entries throws IndexOutOfBoundsException.
     */
    private void initData(RechargeMemberDTO.DataBean rechargeNum) {
        // Gives level_id a value even when pos matches no branch in initChoose.
        level_id = Integer.parseInt(rechargeNum.getLevel().get(0).getLevel_id());
        mTvVipTitle1.setText(rechargeNum.getLevel().get(0).getTitle());
        mTvVipTitle2.setText(rechargeNum.getLevel().get(1).getTitle());
        mTvVipTitle3.setText(rechargeNum.getLevel().get(2).getTitle());
        // Concatenating with an empty string turns the day count into text, so a count of 30 shows
        // as 30.
        mTvVipA1.setText("" + rechargeNum.getLevel().get(0).getDays());
        mTvVipA2.setText("" + rechargeNum.getLevel().get(1).getDays());
        mTvVipA3.setText("" + rechargeNum.getLevel().get(2).getDays());
        // A price of 30 is shown as "¥ 30".
        mTvVipB1.setText("¥ " + String.valueOf(rechargeNum.getLevel().get(0).getPrice()));
        mTvVipB2.setText("¥ " + String.valueOf(rechargeNum.getLevel().get(1).getPrice()));
        mTvVipB3.setText("¥ " + String.valueOf(rechargeNum.getLevel().get(2).getPrice()));
        // The per-day price is followed by a fixed unit suffix.
        mTvVipC1.setText(rechargeNum.getLevel().get(0).getAvg_day_price() + "元/天");
        mTvVipC2.setText(rechargeNum.getLevel().get(1).getAvg_day_price() + "元/天");
        mTvVipC3.setText(rechargeNum.getLevel().get(2).getAvg_day_price() + "元/天");

        initChoose(pos);
    }

    /**
     * Sets level_id and payNum from the level at pos, paints that column colorEE6925 and the other
     * two color_212121, and does nothing for any other pos. The branches repeat the fl_vip_1 to
     * fl_vip_3 cases in onViewClicked, so a change to one must be made in both places.
     */
    private void initChoose(int pos) {
        if (pos == 0) {
            level_id = Integer.parseInt(mDataBean.getLevel().get(0).getLevel_id());
            payNum = mDataBean.getLevel().get(0).getPrice();
            mTvVipA1.setTextColor(getActivity().getResources().getColor(R.color.colorEE6925));
            mTvVipAa1.setTextColor(getActivity().getResources().getColor(R.color.colorEE6925));
            mTvVipB1.setTextColor(getActivity().getResources().getColor(R.color.colorEE6925));
            mTvVipC1.setTextColor(getActivity().getResources().getColor(R.color.colorEE6925));

            mTvVipA2.setTextColor(getActivity().getResources().getColor(R.color.color_212121));
            mTvVipAa2.setTextColor(getActivity().getResources().getColor(R.color.color_212121));
            mTvVipB2.setTextColor(getActivity().getResources().getColor(R.color.color_212121));
            mTvVipC2.setTextColor(getActivity().getResources().getColor(R.color.color_212121));
            mTvVipA3.setTextColor(getActivity().getResources().getColor(R.color.color_212121));
            mTvVipAa3.setTextColor(getActivity().getResources().getColor(R.color.color_212121));
            mTvVipB3.setTextColor(getActivity().getResources().getColor(R.color.color_212121));
            mTvVipC3.setTextColor(getActivity().getResources().getColor(R.color.color_212121));
        } else if (pos == 1) {
            level_id = Integer.parseInt(mDataBean.getLevel().get(1).getLevel_id());
            payNum = mDataBean.getLevel().get(1).getPrice();
            mTvVipA1.setTextColor(getActivity().getResources().getColor(R.color.color_212121));
            mTvVipAa1.setTextColor(getActivity().getResources().getColor(R.color.color_212121));
            mTvVipB1.setTextColor(getActivity().getResources().getColor(R.color.color_212121));
            mTvVipC1.setTextColor(getActivity().getResources().getColor(R.color.color_212121));
            mTvVipA2.setTextColor(getActivity().getResources().getColor(R.color.colorEE6925));
            mTvVipAa2.setTextColor(getActivity().getResources().getColor(R.color.colorEE6925));
            mTvVipB2.setTextColor(getActivity().getResources().getColor(R.color.colorEE6925));
            mTvVipC2.setTextColor(getActivity().getResources().getColor(R.color.colorEE6925));
            mTvVipA3.setTextColor(getActivity().getResources().getColor(R.color.color_212121));
            mTvVipAa3.setTextColor(getActivity().getResources().getColor(R.color.color_212121));
            mTvVipB3.setTextColor(getActivity().getResources().getColor(R.color.color_212121));
            mTvVipC3.setTextColor(getActivity().getResources().getColor(R.color.color_212121));
        } else if (pos == 2) {
            level_id = Integer.parseInt(mDataBean.getLevel().get(2).getLevel_id());
            payNum = mDataBean.getLevel().get(2).getPrice();
            mTvVipA1.setTextColor(getActivity().getResources().getColor(R.color.color_212121));
            mTvVipAa1.setTextColor(getActivity().getResources().getColor(R.color.color_212121));
            mTvVipB1.setTextColor(getActivity().getResources().getColor(R.color.color_212121));
            mTvVipC1.setTextColor(getActivity().getResources().getColor(R.color.color_212121));
            mTvVipA2.setTextColor(getActivity().getResources().getColor(R.color.color_212121));
            mTvVipAa2.setTextColor(getActivity().getResources().getColor(R.color.color_212121));
            mTvVipB2.setTextColor(getActivity().getResources().getColor(R.color.color_212121));
            mTvVipC2.setTextColor(getActivity().getResources().getColor(R.color.color_212121));
            mTvVipA3.setTextColor(getActivity().getResources().getColor(R.color.colorEE6925));
            mTvVipAa3.setTextColor(getActivity().getResources().getColor(R.color.colorEE6925));
            mTvVipB3.setTextColor(getActivity().getResources().getColor(R.color.colorEE6925));
            mTvVipC3.setTextColor(getActivity().getResources().getColor(R.color.colorEE6925));
        }
    }

    /**
     * Releases the ButterKnife bindings once the view is gone, after which the bound fields must
     * not be used.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * One handler for every tappable view; ButterKnife routes each listed id here, and the switch
     * tells them apart by view id.
     */
    @OnClick({R.id.dialog_close, R.id.fl_vip_1, R.id.fl_vip_2, R.id.fl_vip_3,
            R.id.ll_pay_weChat, R.id.ll_pay_zhiFuBao, R.id.tv_pay,
            R.id.tv_xieyi, R.id.iv_recharge_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_close:
                dismiss();
                break;
            case R.id.fl_vip_1: {
                level_id = Integer.parseInt(mDataBean.getLevel().get(0).getLevel_id());
                payNum = mDataBean.getLevel().get(0).getPrice();
                mTvVipA1.setTextColor(getActivity().getResources().getColor(R.color.colorEE6925));
                mTvVipAa1.setTextColor(getActivity().getResources().getColor(R.color.colorEE6925));
                mTvVipB1.setTextColor(getActivity().getResources().getColor(R.color.colorEE6925));
                mTvVipC1.setTextColor(getActivity().getResources().getColor(R.color.colorEE6925));

                mTvVipA2.setTextColor(getActivity().getResources().getColor(R.color.color_212121));
                mTvVipAa2.setTextColor(getActivity().getResources().getColor(R.color.color_212121));
                mTvVipB2.setTextColor(getActivity().getResources().getColor(R.color.color_212121));
                mTvVipC2.setTextColor(getActivity().getResources().getColor(R.color.color_212121));
                mTvVipA3.setTextColor(getActivity().getResources().getColor(R.color.color_212121));
                mTvVipAa3.setTextColor(getActivity().getResources().getColor(R.color.color_212121));
                mTvVipB3.setTextColor(getActivity().getResources().getColor(R.color.color_212121));
                mTvVipC3.setTextColor(getActivity().getResources().getColor(R.color.color_212121));
            }
            break;
            // For example, tapping fl_vip_2 sets level_id from index 1's id and payNum from index
            // 1's price, then highlights only the second column.
            case R.id.fl_vip_2: {
                level_id = Integer.parseInt(mDataBean.getLevel().get(1).getLevel_id());
                payNum = mDataBean.getLevel().get(1).getPrice();
                mTvVipA1.setTextColor(getActivity().getResources().getColor(R.color.color_212121));
                mTvVipAa1.setTextColor(getActivity().getResources().getColor(R.color.color_212121));
                mTvVipB1.setTextColor(getActivity().getResources().getColor(R.color.color_212121));
                mTvVipC1.setTextColor(getActivity().getResources().getColor(R.color.color_212121));
                mTvVipA2.setTextColor(getActivity().getResources().getColor(R.color.colorEE6925));
                mTvVipAa2.setTextColor(getActivity().getResources().getColor(R.color.colorEE6925));
                mTvVipB2.setTextColor(getActivity().getResources().getColor(R.color.colorEE6925));
                mTvVipC2.setTextColor(getActivity().getResources().getColor(R.color.colorEE6925));
                mTvVipA3.setTextColor(getActivity().getResources().getColor(R.color.color_212121));
                mTvVipAa3.setTextColor(getActivity().getResources().getColor(R.color.color_212121));
                mTvVipB3.setTextColor(getActivity().getResources().getColor(R.color.color_212121));
                mTvVipC3.setTextColor(getActivity().getResources().getColor(R.color.color_212121));
            }
            break;
            case R.id.fl_vip_3: {
                level_id = Integer.parseInt(mDataBean.getLevel().get(2).getLevel_id());
                payNum = mDataBean.getLevel().get(2).getPrice();
                mTvVipA1.setTextColor(getActivity().getResources().getColor(R.color.color_212121));
                mTvVipAa1.setTextColor(getActivity().getResources().getColor(R.color.color_212121));
                mTvVipB1.setTextColor(getActivity().getResources().getColor(R.color.color_212121));
                mTvVipC1.setTextColor(getActivity().getResources().getColor(R.color.color_212121));
                mTvVipA2.setTextColor(getActivity().getResources().getColor(R.color.color_212121));
                mTvVipAa2.setTextColor(getActivity().getResources().getColor(R.color.color_212121));
                mTvVipB2.setTextColor(getActivity().getResources().getColor(R.color.color_212121));
                mTvVipC2.setTextColor(getActivity().getResources().getColor(R.color.color_212121));
                mTvVipA3.setTextColor(getActivity().getResources().getColor(R.color.colorEE6925));
                mTvVipAa3.setTextColor(getActivity().getResources().getColor(R.color.colorEE6925));
                mTvVipB3.setTextColor(getActivity().getResources().getColor(R.color.colorEE6925));
                mTvVipC3.setTextColor(getActivity().getResources().getColor(R.color.colorEE6925));
            }
            break;
            // Only the chosen pay view gets the stroke background and the other's is cleared, so
            // what is shown always matches payType.
            case R.id.ll_pay_weChat:
                payType = 2;
                mLlPayWeChat.setBackground(getResources().getDrawable(R.drawable.bg_xi_purple_3_stroke));
                mLlPayZhiFuBao.setBackground(null);
                break;
            case R.id.ll_pay_zhiFuBao:
                payType = 1;
                mLlPayWeChat.setBackground(null);
                mLlPayZhiFuBao.setBackground(getResources().getDrawable(R.drawable.bg_xi_purple_3_stroke));
                break;
            // Flips isAgree and swaps the icon to match; the tv_pay check reads the flag, not the
            // icon.
            case R.id.iv_recharge_agree:
                if (isAgree) {
                    mIvRechargeAgree.setImageResource(R.mipmap.icon_un_selected);
                    isAgree = false;
                } else {
                    mIvRechargeAgree.setImageResource(R.mipmap.icon_selected);
                    isAgree = true;
                }
                break;
            // Reports only when agreed and when more than TIME_INTERVAL ms have passed since the
            // last accepted press. With presses at 10000, 11000 and 11600 ms, the first goes
            // through and stores 10000, the second sees a gap of 1000 and shows a toast, and the
            // third sees 1600 and goes through. A gap of exactly 1500 is refused because the test
            // is strict.
            case R.id.tv_pay:
                if (isAgree) {
                    if (System.currentTimeMillis() - mLastClickTime > TIME_INTERVAL) {
                        mLastClickTime = System.currentTimeMillis();
                        // The dialog stays open after reporting; closing it is left to the host.
                        mListener.onRechargeClick(level_id, payType, payNum);
                    } else {
                        ToastUtils.showShort("不要重复点击");
                    }
                } else {
                    // No timestamp is recorded here, so after agreeing, the next press is judged
                    // only against the last accepted press.
                    ToastUtils.showShort("请先同意相关协议");
                }
                break;
            // Hands the agreement link tap to the host without closing the dialog.
            case R.id.tv_xieyi:
                mListener.onProtocolClick();
                break;
        }
    }

    /**
     * Callbacks the host supplies to carry out a purchase and to show the agreement; the dialog
     * does not dismiss itself after either call.
     */
    public interface OnConfirmListener {
        /**
         * Receives the parsed level id, a payType of 1 or 2, and the selected level's price.
         */
        void onRechargeClick(int levelId, int payType, int payNum);

        void onProtocolClick();
    }


}
