/*
 * A centered, full-width dialog fragment with a title, a content text, a close icon and a confirm
 * button. Texts and the listener are set through setters before it is shown. onCreateView inflates
 * the layout, binds the views through ButterKnife and applies the title and confirm text if set,
 * and onDestroyView releases that binding. Clicks on the close icon and the confirm button reach
 * the OnConfirmListener as onCancel and onConfirm.
 */
package com.lorvolio.fatecat.ui.main.dialog;

import android.annotation.SuppressLint;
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.RechargeMemberDTO;

public class NoMatchSizeDialog extends DialogFragment {
    private static NoMatchSizeDialog instance = null;
    private View mRootView;  //当前的视图

    /**
     * The listener must be set before the user can tap close or confirm, since onViewClicked calls
     * it without a null check.
     */
    public void setConfimListener(OnConfirmListener mListener) {
        this.mListener = mListener;
    }

    private OnConfirmListener mListener;  //自定义的监听

    private String title;   //标题
    private String tvCancel;   //取消按钮文字
    private String tvConfirm; //确认按钮文字

    public void setTvTitle(String title) {
        this.title = title;
    }

    public void setTvCancel(String tvCancel) {
        this.tvCancel = tvCancel;
    }

    public void setTvConfirm(String tvConfirm) {
        this.tvConfirm = tvConfirm;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onStart() {
        super.onStart();

        // 取消黑色边角
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // 获取屏幕宽度
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Window attributes are set in onStart because the dialog's window exists only after the
        // dialog is created. They are applied again on every start.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;  //铺满宽度
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

    }

    Unbinder unbinder;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_dialog_confirm)
    TextView mTvDialogConfirm;
    @BindView(R.id.dialog_close)
    ImageView mDialogClose;
    private RechargeMemberDTO.DataBean mDataBean;

    public NoMatchSizeDialog() {
    }

    /**
     * The bean lives only in memory. The framework recreates fragments through the no-argument
     * constructor, which leaves mDataBean null.
     */
    public NoMatchSizeDialog(RechargeMemberDTO.DataBean dataBean){
        mDataBean = dataBean;
    }

    /**
     * A copy the system makes again after a rotation or a process restore has neither the texts
     * nor the listener, so it closes at once.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            dismiss();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {

        // With a null parent the root's XML layout params are ignored, so the window size comes
        // only from onStart.
        mRootView = inflater.inflate(R.layout.dialog_no_match_size, null);

        // Cancelling with the back key closes the dialog without calling mListener.onCancel. Only
        // the close icon does that.
        setCancelable(true); //设置可取消
        unbinder = ButterKnife.bind(this, mRootView);
        // The texts are read once, here, so setters called after the view exists do not change it.
        // A null text keeps the layout's default.
        if (title != null) {
            mTvTitle.setText(title);
        }
        if (tvConfirm != null) {
            mTvDialogConfirm.setText(tvConfirm);
        }
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A fresh binding is made in each onCreateView, so each view creation is paired with one
        // unbind here.
        unbinder.unbind();
    }

    //自定义的监听类
    public interface OnConfirmListener {
        void onCancel();

        void onConfirm();
    }

    /**
     * Neither branch dismisses the dialog, so closing after a tap is left to the listener.
     */
    @OnClick({R.id.dialog_close,R.id.tv_dialog_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_close:
                mListener.onCancel();
                break;
            case R.id.tv_dialog_confirm:
                mListener.onConfirm();
                break;
        }
    }


}
