/*
 * Shows a bottom sheet of recharge packages and lets the user pick one package and a payment row.
 * Once the agreement is ticked, it hands the pay type and the package price to the host through
 * OnConfirmListener. The packages come through the list constructor. onCreateView preselects the
 * first package and fills the adapter, and each tap re-marks the selection and reloads the
 * adapter. onViewClicked calls the listener directly, so setConfimListener must be called before
 * the user can tap recharge or the agreement link.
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

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.ChatRechargeInfoDTO;
import com.lorvolio.fatecat.ui.main.adapter.CatRechargeAdapter;

import java.util.ArrayList;
import java.util.List;

public class CatRechargeDialog extends DialogFragment {

    private static CatRechargeDialog instance;
    private View mRootView;
    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_dialog_money)
    TextView mTvDialogMoney;
    @BindView(R.id.ll_pay_weChat)
    LinearLayout mLlPayWeChat;
    @BindView(R.id.ll_pay_zhiFuBao)
    LinearLayout mLlPayZhiFuBao;
    @BindView(R.id.ll_recharge_type)
    LinearLayout mLlRechargeType;
    @BindView(R.id.iv_recharge_agree)
    ImageView mIvRechargeAgree;
    @BindView(R.id.ll_recharge_agree)
    LinearLayout mLlRechargeAgree;
    @BindView(R.id.tv_xieyi)
    TextView mTvXieyi;
    /**
     * Pay type sent to the listener: 2 at start and after a tap on the ll_pay_weChat row, 1 after
     * a tap on the ll_pay_zhiFuBao row.
     */
    private int payType = 2;
    /**
     * Price of the selected package, parsed from its rmb string, so "30" gives 30. Set in
     * onCreateView and on each item tap.
     */
    private int payNum;

    private OnConfirmListener mListener;
    private CatRechargeAdapter mAdapter;
    /**
     * With the list constructor this is the caller's list itself, so the select flags set in
     * onCreateView change the caller's beans.
     */
    private List<ChatRechargeInfoDTO.DataBean.MiaoRechargeListBean> mListBeanList = new ArrayList<>();

    public CatRechargeDialog() {
    }

    public CatRechargeDialog(List<ChatRechargeInfoDTO.DataBean.MiaoRechargeListBean> listBeanList) {
        mListBeanList = listBeanList;
    }

    /**
     * A copy the system makes again after a rotation or a process restore has neither the packages
     * nor the listener, so it closes at once.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    public void setConfimListener(OnConfirmListener listener) {
        mListener = listener;
    }

    /**
     * Uses the same window setup as BindingPhoneDialog (transparent background, full width,
     * content height), but pinned to the bottom of the screen.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;//对齐方式
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;//定义对话框的宽
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;//定义对话框的高
        window.setAttributes(params);
    }

    /**
     * Needs at least one package whose rmb string is a whole number. The first entry is read
     * without a size check and parsed with Integer.parseInt, which throws NumberFormatException on
     * other text.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.dialog_cat_recharge, null);
        setCancelable(true);//设置是否可以取消
        //ButterKnife.bind()返回的 Unbinder 可以用来解绑。
        unbinder = ButterKnife.bind(this, mRootView);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new CatRechargeAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setNewInstance(null);
        // Resets every select flag before marking the first, so beans reused from an earlier
        // showing keep no stale pick.
        for (int i = 0; i < mListBeanList.size(); i++) {
            mListBeanList.get(i).setSelect(false);
        }
        mListBeanList.get(0).setSelect(true);
        payNum=Integer.parseInt(mListBeanList.get(0).getRmb());
        // Shows the stored coin balance, read from SPUtils under USER_CAT_COIN, followed by a unit
        // label.
        mTvDialogMoney.setText(String.valueOf(SPUtils.getInstance().getInt("USER_CAT_COIN"))+"喵币");
        mAdapter.addData(mListBeanList);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The adapter's rows come from mListBeanList in the same order, so position
                // indexes both lists alike.
                ChatRechargeInfoDTO.DataBean.MiaoRechargeListBean bean = (ChatRechargeInfoDTO.DataBean.MiaoRechargeListBean) adapter.getData().get(position);
                payNum=Integer.parseInt(bean.getRmb());
                // Makes the payment row area visible on the first pick; nothing here hides it
                // again.
                mLlRechargeType.setVisibility(View.VISIBLE);
                for (int i = 0; i < mListBeanList.size(); i++) {
                    mListBeanList.get(i).setSelect(false);
                }
                mListBeanList.get(position).setSelect(true);
                // Empties the adapter and appends the whole list again so every row redraws with
                // its new flag; appending alone would duplicate the rows.
                mAdapter.setNewInstance(null);
                mAdapter.addData(mListBeanList);
            }
        });

        return mRootView;
    }


    /**
     * Releases only the view bindings, since this dialog has no timer to stop.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //用 ButterKnife.bind()返回的 Unbinder 解绑，不要忘了調用
        unbinder.unbind();
    }

    /**
     * Starts true, so recharge works without touching the agreement icon; each tap on the icon
     * flips it.
     */
    private boolean isAgree = true;

    @OnClick({R.id.iv_dialog_cancel, R.id.ll_pay_weChat, R.id.ll_pay_zhiFuBao, R.id.tv_recharge, R.id.tv_xieyi, R.id.iv_recharge_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Sends payType and payNum only when the agreement is ticked; otherwise it shows a
            // short toast and sends nothing.
            case R.id.tv_recharge:
                if (isAgree) {
                    mListener.onRechargeClick(payType,payNum);
                } else {
                    ToastUtils.showShort("请先同意协议");
                }
                break;
            case R.id.iv_dialog_cancel:
                dismiss();
                break;
            case R.id.tv_xieyi:
                mListener.onProtocolClick();
                break;
            case R.id.ll_pay_weChat:
                payType=2;
                // Marks the tapped row with the stroke background and removes the other row's
                // background, so the last tapped row is the one that looks chosen.
                mLlPayWeChat.setBackground(getResources().getDrawable(R.drawable.bg_xi_purple_3_stroke));
                mLlPayZhiFuBao.setBackground(null);
                break;
            case R.id.ll_pay_zhiFuBao:
                payType=1;
                mLlPayZhiFuBao.setBackground(getResources().getDrawable(R.drawable.bg_xi_purple_3_stroke));
                mLlPayWeChat.setBackground(null);
                break;
            case R.id.iv_recharge_agree:
                if (isAgree) {
                    mIvRechargeAgree.setImageResource(R.mipmap.icon_un_selected);
                    isAgree = false;
                } else {
                    mIvRechargeAgree.setImageResource(R.mipmap.icon_selected);
                    isAgree = true;
                }
        }
    }


    /**
     * Implemented by the host. onRechargeClick receives the pay type (1 or 2) and the package
     * price, and onProtocolClick fires on a tap of tv_xieyi.
     */
    public interface OnConfirmListener {
        void onRechargeClick(int payType,int payNum);

        void onProtocolClick();
    }

}
