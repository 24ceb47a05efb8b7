/*
 * Offers three membership levels from a RechargeMemberDTO.DataBean in a centered, full-width
 * dialog and passes the user's choice to an OnConfirmListener when pay is tapped. The choice is
 * the level, the payment method and the agreement state. The caller builds it with the
 * two-argument constructor and must call setConfimListener before the pay or protocol views are
 * tapped. onCreateView binds the views and fills the three columns through initData, which then
 * marks the preselected column via initChoose; later taps on a column repeat that marking in
 * onViewClicked. The fields level_id, payNum, payType and isAgree carry the selection between
 * these steps.
 */
package com.lorvolio.fatecat.ui.main.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.RechargeMemberDTO;

public class NewVipDialog extends DialogFragment {

    /**
     * Each of the three level columns has a title and four value views. A shows the days, B the
     * price and C the per-day price. Aa gets no text here and is only recoloured together with its
     * column.
     */
    @BindView(R.id.tv_vip_title_1)
    TextView mTvVipTitle1;
    @BindView(R.id.tv_vip_a_1)
    TextView mTvVipA1;
    @BindView(R.id.tv_vip_aa_1)
    TextView mTvVipAa1;
    @BindView(R.id.tv_vip_b_1)
    TextView mTvVipB1;
    @BindView(R.id.tv_vip_c_1)
    TextView mTvVipC1;
    @BindView(R.id.tv_vip_title_2)
    TextView mTvVipTitle2;
    @BindView(R.id.tv_vip_a_2)
    TextView mTvVipA2;
    @BindView(R.id.tv_vip_aa_2)
    TextView mTvVipAa2;
    @BindView(R.id.tv_vip_b_2)
    TextView mTvVipB2;
    @BindView(R.id.tv_vip_c_2)
    TextView mTvVipC2;
    @BindView(R.id.tv_vip_title_3)
    TextView mTvVipTitle3;
    @BindView(R.id.tv_vip_a_3)
    TextView mTvVipA3;
    @BindView(R.id.tv_vip_aa_3)
    TextView mTvVipAa3;
    @BindView(R.id.tv_vip_b_3)
    TextView mTvVipB3;
    @BindView(R.id.tv_vip_c_3)
    TextView mTvVipC3;
    /**
     * After a tap on either payment row, the tapped row gets the purple stroke background and the
     * other row loses its background.
     */
    @BindView(R.id.ll_pay_zhiFuBao)
    LinearLayout mLlPayZhiFuBao;
    @BindView(R.id.ll_pay_weChat)
    LinearLayout mLlPayWeChat;
    @BindView(R.id.iv_recharge_agree)
    ImageView mIvRechargeAgree;
    @BindView(R.id.ll_recharge_agree)
    LinearLayout mLlRechargeAgree;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    private View mRootView;
    Unbinder unbinder;
    /**
     * Holds the chosen level's id, parsed from its string form; parseInt throws
     * NumberFormatException if the id is not a plain integer.
     */
    private int level_id;
    private int payType = 2;//支付类型，1 支付宝，2 微信
    /**
     * Holds the chosen level's price as returned by getPrice. It stays 0 if no column is ever
     * chosen, for example when initChoose gets a pos outside 0 to 2 and no column is tapped.
     */
    private int payNum;//支付金额
    public static final long TIME_INTERVAL = 1500;//防重复点击的间隔（毫秒）
    /**
     * Records the time of the last accepted pay tap; starting at 0 lets the first tap pass, since
     * the current time is far more than 1500 ms past 0.
     */
    private long mLastClickTime = 0;

    private OnConfirmListener mListener;
    /**
     * Index (0 to 2) of the level to mark when the view is built; any other value marks nothing.
     */
    private int pos;
    /**
     * Holds the agreement box state; it starts checked, and pay is refused while it is false.
     */
    private boolean isAgree = true;
    private RechargeMemberDTO.DataBean mDataBean;
    private static NewVipDialog instance;

    /**
     * The only constructor that supplies the data. initData reads dataBean in onCreateView, so it
     * must be non-null and hold at least three levels.
     */
    public NewVipDialog(RechargeMemberDTO.DataBean dataBean, int pos) {
        mDataBean = dataBean;
        this.pos = pos;
    }

    /**
     * Public no-argument constructor the fragment framework uses for re-creation; it leaves
     * mDataBean and pos unset.
     */
    public NewVipDialog() {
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

    /**
     * Must be called before the pay or protocol views are tapped, since onViewClicked calls
     * mListener without a null check.
     */
    public void setConfimListener(OnConfirmListener listener) {
        mListener = listener;
    }


    @Override
    public void onStart() {
        super.onStart();
        // A transparent window background leaves only the inflated layout's own drawing visible.
        // The window is then centered, made as wide as the screen and as tall as its content.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));//设置背景透明
        DisplayMetrics dm = new DisplayMetrics();    //获取屏幕信息
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root element's layout width and height attributes
        // are ignored; the window size set in onStart applies instead.
        mRootView = inflater.inflate(R.layout.dialog_new_vip, null);
        setCancelable(true);
        // Binding has to come before initData, which writes to the bound views; the returned
        // Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, mRootView);
        initData(mDataBean);
        return mRootView;
    }

    /**
     * Fills columns 1 to 3 from levels 0 to 2 in order; a list with fewer than three entries
     * throws IndexOutOfBoundsException. For example, a level with days 30, price 68 and per-day
     * price 2.27 shows as 30, ¥ 68 and 2.27元/天.
     */
    private void initData(RechargeMemberDTO.DataBean dataBean) {
        // Defaults the selection to level 0's id; initChoose below overwrites it when pos is 0 to
        // 2.
        level_id = Integer.parseInt(dataBean.getLevel().get(0).getLevel_id());
        mTvVipTitle1.setText(dataBean.getLevel().get(0).getTitle());
        mTvVipTitle2.setText(dataBean.getLevel().get(1).getTitle());
        mTvVipTitle3.setText(dataBean.getLevel().get(2).getTitle());

        // Concatenating with an empty string turns the day count into text, because an int passed
        // straight to setText would be taken as a string resource id.
        mTvVipA1.setText("" + dataBean.getLevel().get(0).getDays());
        mTvVipA2.setText("" + dataBean.getLevel().get(1).getDays());
        mTvVipA3.setText("" + dataBean.getLevel().get(2).getDays());

        mTvVipB1.setText("¥ " + String.valueOf(dataBean.getLevel().get(0).getPrice()));
        mTvVipB2.setText("¥ " + String.valueOf(dataBean.getLevel().get(1).getPrice()));
        mTvVipB3.setText("¥ " + String.valueOf(dataBean.getLevel().get(2).getPrice()));

        mTvVipC1.setText(dataBean.getLevel().get(0).getAvg_day_price() + "元/天");
        mTvVipC2.setText(dataBean.getLevel().get(1).getAvg_day_price() + "元/天");
        mTvVipC3.setText(dataBean.getLevel().get(2).getAvg_day_price() + "元/天");

        initChoose(pos);
    }

    /**
     * Marks column pos+1 with colorEE6925 and the other two columns with color_212121, and stores
     * that level's id and price as the selection. Example: pos 1 sets level_id and payNum from
     * level 1 and recolours only A2, Aa2, B2 and C2 with colorEE6925. Any other pos changes
     * nothing, leaving level_id from level 0 and payNum at 0.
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


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, which stay null until onCreateView binds a new view.
        unbinder.unbind();
    }


    @OnClick({R.id.fl_vip_1, R.id.fl_vip_2, R.id.fl_vip_3, R.id.ll_pay_zhiFuBao, R.id.ll_pay_weChat, R.id.tv_pay, R.id.tv_xieyi, R.id.iv_recharge_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The three column cases set the same state as initChoose with pos 0, 1 and 2, so a
            // change to the colouring or selection has to be made in both places.
            case R.id.fl_vip_1:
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
                break;
            case R.id.fl_vip_2:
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
                break;
            case R.id.fl_vip_3:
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
                break;
            // Sets payType 1 and moves the stroke background from the other row to this one.
            case R.id.ll_pay_zhiFuBao:
                payType = 1;
                mLlPayWeChat.setBackground(null);
                mLlPayZhiFuBao.setBackground(getResources().getDrawable(R.drawable.bg_xi_purple_3_stroke));
                break;
            case R.id.ll_pay_weChat:
                // payType 2 is also the starting value, so if no method row is tapped the pay call
                // reports 2.
                payType = 2;
                mLlPayWeChat.setBackground(getResources().getDrawable(R.drawable.bg_xi_purple_3_stroke));
                mLlPayZhiFuBao.setBackground(null);
                break;
            case R.id.tv_pay:
                // The agreement check runs before the repeat guard, so a tap refused for agreement
                // does not update mLastClickTime.
                if (isAgree) {

                    // A tap is accepted only if more than 1500 ms have passed since the last
                    // accepted one. After an accepted tap at 10000 ms, a tap at 11000 (gap 1000)
                    // gets the toast and leaves mLastClickTime alone, while one at 11600 (gap
                    // 1600) goes through.
                    if (System.currentTimeMillis() - mLastClickTime > TIME_INTERVAL) {
                        mLastClickTime = System.currentTimeMillis();
                        // Reports the current selection; payNum is the chosen level's price, not
                        // an amount entered by the user.
                        mListener.onRechargeClick(level_id, payType, payNum);
                    } else {
                        ToastUtils.showShort("不要重复点击");
                    }
                } else {
                    ToastUtils.showShort("请先同意相关协议");
                }
                break;
            case R.id.tv_xieyi:
                mListener.onProtocolClick();
                break;
            case R.id.iv_recharge_agree:
                // Toggles agreement and its icon together, so after each tap the image matches
                // isAgree.
                if (isAgree) {
                    mIvRechargeAgree.setImageResource(R.mipmap.icon_un_selected);
                    isAgree = false;
                } else {
                    mIvRechargeAgree.setImageResource(R.mipmap.icon_selected);
                    isAgree = true;
                }
                break;
        }
    }

    /**
     * Callback supplied by the caller through setConfimListener and invoked only from
     * onViewClicked.
     */
    public interface OnConfirmListener {
        /**
         * Receives level_id, payType (1 or 2) and the chosen level's price, in that order.
         */
        void onRechargeClick(int level_id, int pay_type, int money);

        void onProtocolClick();
    }
}
