/*
 * Shows a bottom sheet of actions on another user: block or follow (isMatch decides which one
 * shows), report, and cancel. A click gives the chosen option row the selected background and the
 * others the plain one, then calls OnConfirmListener. The report click only calls initTipOff on
 * the listener. The reason tags appear when initTipOffList is called, and tapping a tag calls
 * onTipOff. onStart pins the window full width at the bottom. ButterKnife binds the views in
 * onCreateView and releases them in onDestroyView.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorvolio.fatecat.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class GdInfoMoreDialog extends DialogFragment {


    private static GdInfoMoreDialog instance;
    @BindView(R.id.ll_black)
    View            mLlBlack;
    @BindView(R.id.ll_tip_off)
    View            mLlTipOff;
    @BindView(R.id.ll_dialog_tip_off)
    LinearLayout    mLlDialogTipOff;
    @BindView(R.id.ll_dialog_black)
    LinearLayout    mLlDialogBlack;
    @BindView(R.id.tv_dialog_tip)
    TextView        mTvDialogTip;
    @BindView(R.id.flowLayout)
    TagFlowLayout   mFlowLayout;
    @BindView(R.id.ll_dialog_tip)
    LinearLayout    mLlDialogTip;
    @BindView(R.id.tv_dialog_cancel)
    TextView        mTvDialogCancel;
    @BindView(R.id.view_line)
    View              mViewLine;
    @BindView(R.id.ll_like)
    View              mLlLike;
    @BindView(R.id.ll_dialog_like)
    LinearLayout      mLlDialogLike;
    private View              mRootView;
    Unbinder unbinder;
    /**
     * Starts empty, so calling initTipOffList before setTipOffList shows no reason tags.
     */
    private List<String> tipOffList    = new ArrayList<>();
    /**
     * A value of 1 shows the block row and hides follow. Any other value, including the default 0
     * from the no-arg constructor, shows follow and hides block.
     */
    private int          isMatch;


    public GdInfoMoreDialog() {
    }

    /**
     * isMatch is kept only in this field, not in fragment arguments, so a copy the system rebuilds
     * would see 0; onCreate closes such copies.
     */
    public GdInfoMoreDialog(int isMatch) {
        this.isMatch = isMatch;
    }

    /**
     * A copy the system makes again after a rotation or a process restore has no listener, so it
     * closes at once.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    public void setTipOffList(List<String> tipOffList) {
        // Stores the caller's list itself, so later changes to it show up the next time
        // initTipOffList builds the tags.
        this.tipOffList = tipOffList;
    }

    /**
     * Used by the block, report and follow clicks and by each reason tag without a null check;
     * only cancel works without it.
     */
    private OnConfirmListener mListener;

    public void setConfimListener(OnConfirmListener confimListener) {
        mListener = confimListener;
    }


    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        // Same window setup as FaceDialog: transparent background and a full-width, content-high
        // sheet at the bottom.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.gravity = Gravity.BOTTOM;
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(p);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A null parent drops the XML root layout params; the onStart attributes set the size
        // instead.
        mRootView = inflater.inflate(R.layout.dialog_gd_info_more, null);
        this.setCancelable(true);
        unbinder = ButterKnife.bind(this, mRootView);

        // Runs after bind because it needs the bound rows; exactly one of follow and block stays
        // visible.
        if (isMatch == 1) {
            mLlDialogLike.setVisibility(View.GONE);
            mLlDialogBlack.setVisibility(View.VISIBLE);
        } else {
            mLlDialogLike.setVisibility(View.VISIBLE);
            mLlDialogBlack.setVisibility(View.GONE);
        }

        return mRootView;
    }

    // 关闭显示
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @OnClick({R.id.ll_dialog_black, R.id.ll_dialog_tip_off, R.id.tv_dialog_cancel, R.id.ll_dialog_like})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_dialog_black: // 拉黑
                // Hides the reason area and divider that an earlier report click may have opened,
                // then marks block as selected.
                mViewLine.setVisibility(View.GONE);
                mLlDialogTip.setVisibility(View.GONE);
                mLlBlack.setBackgroundResource(R.drawable.bg_circle_20_white_select);
                mLlTipOff.setBackgroundResource(R.drawable.bg_circle_20_white);
                mLlLike.setBackgroundResource(R.drawable.bg_circle_20_white);
                mListener.onUnFollow();
                break;
            case R.id.ll_dialog_tip_off: // 举报
                // Leaves the reason area unchanged; it shows only when initTipOffList is called.
                mLlBlack.setBackgroundResource(R.drawable.bg_circle_20_white);
                mLlTipOff.setBackgroundResource(R.drawable.bg_circle_20_white_select);
                mLlLike.setBackgroundResource(R.drawable.bg_circle_20_white);
                mListener.initTipOff();
                break;
            case R.id.ll_dialog_like: // 关注
                mViewLine.setVisibility(View.GONE);
                mLlDialogTip.setVisibility(View.GONE);
                mLlBlack.setBackgroundResource(R.drawable.bg_circle_20_white);
                mLlTipOff.setBackgroundResource(R.drawable.bg_circle_20_white);
                mLlLike.setBackgroundResource(R.drawable.bg_circle_20_white_select);
                mListener.onFollow();
                break;
            case R.id.tv_dialog_cancel:
                // Cancel only closes the dialog and never calls the listener.
                this.dismiss();
                break;
        }
    }


    /**
     * Uses bound views, so it works only between onCreateView and onDestroyView. It marks report
     * as selected, shows the prompt area and divider, and builds one tag for each entry in
     * tipOffList.
     */
    public void initTipOffList() {
        mLlBlack.setBackgroundResource(R.drawable.bg_circle_20_white);
        mLlTipOff.setBackgroundResource(R.drawable.bg_circle_20_white_select);
        mLlDialogTip.setVisibility(View.VISIBLE);
        mViewLine.setVisibility(View.VISIBLE);
        mTvDialogTip.setText("请选择举报理由");
        initFlow(tipOffList, 2);
    }


    private void initFlow(List<String> tipList, int style) {
        // Allows at most one selected tag at a time.
        mFlowLayout.setMaxSelectCount(1);
        LayoutInflater mInflater = LayoutInflater.from(getContext());
        TagAdapter     mAdapter  = new TagAdapter<String>(tipList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflating against mFlowLayout without attaching keeps the tag layout's own
                // params; the flow layout adds the view itself.
                TextView tv = (TextView) mInflater.inflate(R.layout.tv, mFlowLayout, false);
                tv.setText(s);
                tv.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Returning true consumes the long press, so it does not also count as a
                        // click and report a reason.
                        return true;
                    }
                });
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // position indexes tipList, the same list the adapter was built from. For
                        // example, tapping the third tag reports tipList.get(2).
                        mListener.onTipOff(tipList.get(position));
                    }
                });
                return tv;
            }
        };
        mFlowLayout.setAdapter(mAdapter);
    }

    /**
     * One method for each action: block, start of report, follow, and the chosen report reason
     * text.
     */
    public interface OnConfirmListener {
        void onUnFollow();

        void initTipOff();

        void onFollow();

        void onTipOff(String reson);
    }
}
