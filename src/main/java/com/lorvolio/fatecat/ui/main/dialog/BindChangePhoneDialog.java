/*
 * Shows a dialog fragment that collects a phone number and an SMS code and passes them to an
 * OnConfirmListener. Text watchers on the two fields restyle the send and confirm buttons as they
 * fill. Clicks either ask the listener to send a code and start a 60-second countdown on the send
 * button, or check both fields again and hand them to onConfirm. The countdown sits in the timer
 * field, which is shared by the click handler and cancel(); onDestroyView calls cancel() before
 * unbinding. The listener must be set before the send or confirm button is pressed, because it is
 * called without a null check.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lorvolio.fatecat.R;

public class BindChangePhoneDialog extends DialogFragment {

    @BindView(R.id.et_sms)
    EditText mEtSms;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.tv_dialog_sms)
    TextView mTvDialogSms;
    @BindView(R.id.tv_dialog_confirm)
    TextView mTvDialogConfirm;

    private OnConfirmListener mListener;
    /**
     * The countdown running on the send button, or null; cancel() stops it and clears the field.
     */
    private CountDownTimer timer;

    private View mRootView;
    Unbinder unbinder;


    /**
     * Single shared instance handed out by getInstance; it is created lazily and never cleared
     * here.
     */
    private static BindChangePhoneDialog instance;

    /**
     * Every caller gets the same fragment, so the listener carries over from one showing to the
     * next.
     */
    public static BindChangePhoneDialog getInstance() {
        if (instance == null) {
            instance = new BindChangePhoneDialog();
        }
        return instance;
    }

    public void setConfimListener(OnConfirmListener onConfirmListener) {
        mListener = onConfirmListener;
    }

    /**
     * Runs each time the dialog becomes visible. It clears the window background and places the
     * window centred, at full width (-1 is MATCH_PARENT) and content height (-2 is WRAP_CONTENT).
     * getDialog() is non-null only when the fragment is shown as a dialog.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = -1;
        lp.height = -2;
        window.setAttributes(lp);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.dialog_binding2, null);
        setCancelable(true);
        // Binding fills the @BindView fields and wires the clicks, so it has to come before the
        // watchers below touch mEtPhone and mEtSms.
        unbinder = ButterKnife.bind(this, mRootView);

        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field rather than s. Any non-empty phone gives the send button the
                // highlighted background and white text, and an empty one gives it the grey style;
                // only the look changes, and the button stays clickable.
                if (!StringUtils.isEmpty(mEtPhone.getText().toString())) {
                    mTvDialogSms.setBackgroundResource(R.drawable.bg_g_fc_4_corners);
                    mTvDialogSms.setTextColor(getActivity().getResources().getColor(R.color.white));
                } else {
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
                // The confirm style needs both fields filled, but it is only re-evaluated when the
                // SMS field changes. Clearing the phone alone leaves the confirm button
                // highlighted until the code is edited.
                if (!StringUtils.isEmpty(mEtSms.getText().toString()) && !StringUtils.isEmpty(mEtPhone.getText().toString())) {
                    mTvDialogConfirm.setBackgroundResource(R.drawable.bg_g_fc_4_corners);
                    mTvDialogConfirm.setTextColor(getActivity().getResources().getColor(R.color.white));
                } else {
                    mTvDialogConfirm.setBackgroundResource(R.drawable.bg_eb_4_corners);
                    mTvDialogConfirm.setTextColor(getActivity().getResources().getColor(R.color.color_B3B2B2));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding twice throws, so each onCreateView must be matched by exactly one
        // onDestroyView. The countdown stops first, as its ticks write to the unbound button.
        cancel();
        unbinder.unbind();
    }

    @OnClick({R.id.tv_dialog_sms, R.id.tv_dialog_confirm, R.id.tv_dialog_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_dialog_sms:
                // The listener gets the phone as typed, untrimmed and possibly empty, before the
                // countdown starts.
                mListener.onSms(mEtPhone.getText().toString());
                // Counts down 60000 ms in 1000 ms steps; the label shows whole seconds by integer
                // division, so 59990 ms left displays 59.
                timer = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        mTvDialogSms.setEnabled(false);
                        mTvDialogSms.setText("已发送(" + millisUntilFinished / 1000 + ")");
                    }

                    @Override
                    public void onFinish() {
                        mTvDialogSms.setEnabled(true);
                        mTvDialogSms.setText("重新获取");
                        // Inside the anonymous timer this resolves to CountDownTimer.cancel(), not
                        // the dialog's cancel(), so the timer field keeps its reference after the
                        // countdown ends.
                        cancel();
                    }
                }.start();
                break;
                case R.id.tv_dialog_confirm:
                    // The button style does not block clicks, so both fields are checked again
                    // here; if either is empty, only a toast is shown.
                    if(StringUtils.isEmpty(mEtSms.getText().toString())||StringUtils.isEmpty(mEtPhone.getText().toString())){
                        ToastUtils.showShort("请先完善信息");
                    }else{
                        mListener.onConfirm(mEtPhone.getText().toString(),mEtSms.getText().toString());
                    }

                break;
            case R.id.tv_dialog_cancel:
                // Dismissing destroys the view, and onDestroyView then stops any countdown.
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Callbacks supplied through setConfimListener: onSms receives the phone number, and onConfirm
     * receives the phone and the entered code, both as untrimmed text.
     */
    public interface OnConfirmListener {
        void onSms(String phone);

        void onConfirm(String phone, String sms);

    }

    /**
     * Stops and forgets the current countdown; with no timer it does nothing, so repeated calls
     * have no further effect.
     */
    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

    }
}
