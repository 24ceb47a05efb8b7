/*
 * Refund application form: five fields (name, phone, account, amount, reason) are copied, trimmed,
 * into strings on every text change. Each change restyles the submit button depending on whether
 * all five are filled, and tapping submit passes them to the UserRefundPresenter. The presenter
 * reports back through userRefundSuccess or userRefundError, which show a toast; on success the
 * fragment also tells its listener and leaves the screen.
 */
package com.lorvolio.fatecat.ui.main.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.RepositoryFactory;
import com.lorvolio.fatecat.ui.contract.MineContract;
import com.lorvolio.fatecat.ui.presenter.UserRefundPresenter;

import mlnx.com.fangutils.Utils.ToastUtil;
import mlnx.com.fangutils.base.BaseFragment;
import mlnx.com.fangutils.base.OnFragmentInteractionListener;

public class ApplyReboundFragment extends BaseFragment implements MineContract.UserRefundView {


    @BindView(R.id.apply_rebound_iv_back)
    ImageView applyReboundIvBack;
    @BindView(R.id.apply_rebound_tv_title)
    TextView applyReboundTvTitle;
    @BindView(R.id.apply_rebound_et_name)
    EditText applyReboundEtName;
    @BindView(R.id.apply_rebound_et_phone)
    EditText applyReboundEtPhone;
    @BindView(R.id.apply_rebound_et_account)
    EditText applyReboundEtAccount;
    @BindView(R.id.apply_rebound_et_money)
    EditText applyReboundEtMoney;
    @BindView(R.id.apply_rebound_et_reason)
    EditText applyReboundEtReason;
    @BindView(R.id.apply_rebound_tv_sure)
    TextView applyReboundTvSure;
    /**
     * Set through setPresenter, either by newInstance or by onCreateView, which makes one when it
     * is still missing.
     */
    private MineContract.UserRefundPresenter userRefundPresenter;

    /**
     * Listener and presenter are set on the instance, not in the arguments Bundle; only the
     * presenter is made again in onCreateView when missing.
     */
    public static ApplyReboundFragment newInstance(OnFragmentInteractionListener listener) {
        Bundle args = new Bundle();
        ApplyReboundFragment fragment = new ApplyReboundFragment();
        fragment.listener = listener;
        fragment.setPresenter(new UserRefundPresenter(fragment, RepositoryFactory.getLoginUserRepository()));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        // Covers an instance made some other way than newInstance, so that submit never finds a
        // null presenter.
        if (userRefundPresenter == null) {
            setPresenter(new UserRefundPresenter(this, RepositoryFactory.getLoginUserRepository()));
        }
        return view;
    }

    @Override
    public void initParam() {
        applyReboundTvTitle.setText(getText(R.string.refund));
    }

    /**
     * Null until their field first changes; TextUtils.isEmpty counts null as empty, so untouched
     * fields block submitting.
     */
    private String name, phone, account, money, reason;

    @OnTextChanged(R.id.apply_rebound_et_name)
    void onNameChange(Editable s) {
        // Trimming means input of only spaces, such as "   ", is stored as "" and counts as empty.
        name = s.toString().trim();
        setSureTv();
    }

    @OnTextChanged(R.id.apply_rebound_et_phone)
    void onPhoneChange(Editable s) {
        phone = s.toString().trim();
        setSureTv();
    }

    @OnTextChanged(R.id.apply_rebound_et_account)
    void onAccountChange(Editable s) {
        account = s.toString().trim();
        setSureTv();
    }

    @OnTextChanged(R.id.apply_rebound_et_money)
    void onMoneyChange(Editable s) {
        money = s.toString().trim();
        setSureTv();
    }

    @OnTextChanged(R.id.apply_rebound_et_reason)
    void onReasonChange(Editable s) {
        reason = s.toString().trim();
        setSureTv();
    }

    /**
     * All five values must be non-empty for the active background; if one field is cleared again,
     * the button goes back to the grey one.
     */
    public void setSureTv() {
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(account) && !TextUtils.isEmpty(money) && !TextUtils.isEmpty(reason)) {
            applyReboundTvSure.setBackgroundResource(R.drawable.bg_za_ze_pink_25_corners);
        } else {
            applyReboundTvSure.setBackgroundResource(R.drawable.bg_d8_24_corners);
        }
    }

    @OnClick({R.id.apply_rebound_iv_back, R.id.apply_rebound_tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.apply_rebound_iv_back:
                baseActivity.onBackPressed();
                break;
            case R.id.apply_rebound_tv_sure:
                // The same check is made again here because the background only changes how the
                // button looks and does not stop taps.
                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(account) && !TextUtils.isEmpty(money) && !TextUtils.isEmpty(reason)) {
                    userRefundPresenter.userRefund(name, phone, account, money, reason);
                } else {
                    ToastUtil.showMessage("请完整输入内容");
                }
                break;
        }
    }

    /**
     * Tells the listener, when set, with type "subSuccess" before leaving the screen.
     */
    @Override
    public void userRefundSuccess() {
        ToastUtil.showMessage("提交成功");
        Bundle bundle = new Bundle();
        bundle.putString("type", "subSuccess");
        if (listener != null) {
            listener.onFragmentInteraction(bundle);
        }
        baseActivity.onBackPressed();
    }

    /**
     * Shows the presenter's error text and stays on the form, so the entered values are kept for
     * another try.
     */
    @Override
    public void userRefundError(String error) {
        ToastUtil.showMessage(error);
    }

    @Override
    public void setPresenter(MineContract.UserRefundPresenter presenter) {
        this.userRefundPresenter = presenter;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_apply_rebound;
    }
}
