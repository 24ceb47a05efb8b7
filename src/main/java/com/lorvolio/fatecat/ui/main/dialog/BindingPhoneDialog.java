/*
 * Shows a centered dialog where the user types a phone number and an SMS code, ticks an agreement
 * and confirms. The host gets the results through OnConfirmListener. getInstance hands out one
 * shared instance, and onDestroy clears it. Views are bound in onCreateView and released in
 * onDestroyView, which first stops any SMS countdown. Text watchers restyle the SMS and confirm
 * buttons, and onViewClicked checks the inputs and the agreement flag before it calls the
 * listener. setConfimListener must therefore be called before the user taps confirm, SMS or either
 * protocol link.
 */
package com.lorvolio.fatecat.ui.main.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lorvolio.fatecat.R;

public class BindingPhoneDialog extends DialogFragment {

    /**
     * Shared by getInstance. onDestroy resets it only when the destroyed fragment is this one, so
     * it never clears a different instance.
     */
    private static BindingPhoneDialog instance;
    private View mRootView;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; a second unbind
     * on the same binding throws.
     */
    Unbinder unbinder;
    @BindView(R.id.et_sms)
    EditText mEtSms;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.tv_dialog_sms)
    TextView mTvDialogSms;
    @BindView(R.id.tv_dialog_confirm)
    TextView mTvDialogConfirm;
    @BindView(R.id.iv_is_agree)
    ImageView mIvIsAgree;
    @BindView(R.id.tv_protocol1)
    TextView mTvProtocol1;
    @BindView(R.id.tv_protocol2)
    TextView mTvProtocol2;

    /**
     * Set through setConfimListener. The confirm, SMS and both protocol clicks use it without a
     * null check.
     */
    private OnConfirmListener mListener;

    /**
     * Returns one shared instance, created on the first call. Later calls hand back the same
     * fragment with whatever state it still holds, until that fragment is destroyed.
     */
    public static BindingPhoneDialog getInstance() {
        if (instance==null){
            instance=new BindingPhoneDialog();
        }
        return instance;
    }

    /**
     * Starts false, so confirm only shows a toast until the agreement icon has been tapped an odd
     * number of times.
     */
    private boolean isAgree=false;
    /**
     * Holds the latest SMS countdown; cancel() stops it and clears this field.
     */
    private CountDownTimer timer;

    public void setConfimListener(OnConfirmListener listener){
        mListener=listener;
    }
    /**
     * Runs each time the dialog starts, after its window exists. It makes the background
     * transparent, then centers the dialog at full width and content height.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;//对齐方式
        params.width=ViewGroup.LayoutParams.MATCH_PARENT;//定义对话框的宽
        params.height=ViewGroup.LayoutParams.WRAP_CONTENT;//定义对话框的高
        window.setAttributes(params);
    }

    /**
     * Inflates the layout without a parent, binds the annotated views, then attaches the two text
     * watchers. Binding has to come first because the watchers are added to the bound fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.dialog_binding, null);
        setCancelable(true);//设置是否可以取消
        //ButterKnife.bind()返回的 Unbinder 可以用来解绑。
        unbinder = ButterKnife.bind(this, mRootView);

        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty phone text gives the SMS button the active background and white
                // text; clearing the field brings back the grey look. Only the look changes, and
                // the button stays clickable either way.
                if (!StringUtils.isEmpty(mEtPhone.getText().toString())){
                    mTvDialogSms.setBackgroundResource(R.drawable.bg_g_fc_4_corners);
                    mTvDialogSms.setTextColor(getActivity().getResources().getColor(R.color.white));
                }else {
                    mTvDialogSms.setBackgroundResource(R.drawable.bg_eb_4_corners);
                    mTvDialogSms.setTextColor(getActivity().getResources().getColor(R.color.color_B3B2B2));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEtSms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The confirm button looks active only when both fields hold text. This check runs
                // on edits of the code field.
                if (StringUtils.isEmpty(mEtSms.getText().toString())||StringUtils.isEmpty(mEtPhone.getText().toString())){
                    mTvDialogConfirm.setBackgroundResource(R.drawable.bg_eb_4_corners);
                    mTvDialogConfirm.setTextColor(getActivity().getResources().getColor(R.color.color_B3B2B2));
                }else {
                    mTvDialogConfirm.setBackgroundResource(R.drawable.bg_g_fc_4_corners);
                    mTvDialogConfirm.setTextColor(getActivity().getResources().getColor(R.color.white));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        return mRootView;
    }


    /**
     * Stops the countdown before unbinding, because its ticks write to mTvDialogSms and unbind
     * sets that field to null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //用 ButterKnife.bind()返回的 Unbinder 解绑，不要忘了調用
        cancel();
        unbinder.unbind();
        mRootView = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    @OnClick({R.id.tv_dialog_confirm, R.id.tv_dialog_cancel, R.id.tv_dialog_sms,R.id.iv_is_agree,R.id.tv_protocol1,R.id.tv_protocol2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_dialog_confirm:
                // Confirm needs both fields non-empty and the agreement ticked. Each missing
                // condition shows its own short toast and stops there. Only when both hold does
                // the listener get the phone and code text as typed.
                if (StringUtils.isEmpty(mEtSms.getText().toString())|| StringUtils.isEmpty(mEtPhone.getText().toString())){
                    ToastUtils.showShort("请先完善信息");
                }else {
                    if (isAgree){
                        mListener.onConfirm(mEtPhone.getText().toString(),mEtSms.getText().toString());
                    }else{
                        ToastUtils.showShort("请先同意协议");
                    }


                }
                break;
            case R.id.tv_dialog_cancel:
                dismiss();
                break;
            case R.id.tv_dialog_sms:
                // The listener gets the phone text as typed, even when it is empty. Then a new
                // 60-second countdown with one-second ticks starts.
                mListener.onSms(mEtPhone.getText().toString());
                timer = new CountDownTimer(60 * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        mTvDialogSms.setEnabled(false);
                        // Shows whole seconds left, rounded down: with 42,300 ms remaining the
                        // label reads 42.
                        mTvDialogSms.setText("已发送(" + (millisUntilFinished / 1000) + ")");
                    }

                    @Override
                    public void onFinish() {
                        mTvDialogSms.setEnabled(true);
                        mTvDialogSms.setText("重新获取");
                        // Inside the timer this resolves to the timer's own cancel(), not the
                        // dialog's, so the timer field still refers to the finished countdown.
                        cancel();
                    }
                }.start();
                break;
            case R.id.iv_is_agree:
                if (isAgree){
                    mIvIsAgree.setImageResource(R.mipmap.icon_dialog_unsel);
                    isAgree=false;
                }else {
                    mIvIsAgree.setImageResource(R.mipmap.icon_dialog_sel);
                    isAgree=true;
                }
                break;
            case R.id.tv_protocol1:
                mListener.onProtocol1();
                break;
            case R.id.tv_protocol2:
                mListener.onProtocol2();
                break;
        }
    }

    /**
     * Stops a running countdown and forgets it, and does nothing when no timer is stored.
     * onDestroyView also calls it.
     */
    public void cancel(){
        if (timer!=null){
            timer.cancel();
            timer=null;
        }

    }


    /**
     * Implemented by the host. onConfirm gets the phone and code text, onSms gets the phone text
     * when the SMS button is tapped, and the two protocol methods only report a tap.
     */
    public interface OnConfirmListener {
        void onConfirm(String phone, String sms);
        void onSms(String phone);
        void onProtocol1();
        void onProtocol2();

    }

}
