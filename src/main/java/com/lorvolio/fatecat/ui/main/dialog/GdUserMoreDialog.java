/*
 * Shows a bottom-aligned dialog that offers two actions on a user, tip-off and block, plus cancel.
 * Views are bound in onCreateView and released in onDestroyView. Clicks on the tip-off and block
 * rows restyle both rows and then call back through OnConfirmListener, so setConfimListener must
 * be called before any click. The host answers initTipOff by calling initTipOffList, which fills a
 * single-choice tag list from the list given to setTipOffList; tapping a tag passes its text to
 * onTipOff. A static field shares one dialog among getInstance callers until onDestroy clears it.
 */
package com.lorvolio.fatecat.ui.main.dialog;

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

public class GdUserMoreDialog extends DialogFragment {

    /**
     * The shared dialog handed out by getInstance. It is cleared in onDestroy only when it still
     * points at the instance being destroyed.
     */
    private static GdUserMoreDialog instance;

    /**
     * Every call after the first returns the same object until that dialog is destroyed, so the
     * listener and tipOffList from earlier use carry over while it lives.
     */
    public static GdUserMoreDialog getInstance() {
        if (instance == null) {
            instance = new GdUserMoreDialog();
        }
        return instance;
    }

    private View mRootView;
    private OnConfirmListener mListener;
    /**
     * The binding class fills these fields and unbind in onDestroyView sets them back to null, so
     * they are valid only between onCreateView and onDestroyView.
     */
    @BindView(R.id.ll_black)
    View mLlBlack;
    @BindView(R.id.ll_tip_off)
    View mLlTipOff;
    @BindView(R.id.ll_dialog_tip_off)
    LinearLayout mLlDialogTipOff;
    @BindView(R.id.ll_dialog_black)
    LinearLayout mLlDialogBlack;
    @BindView(R.id.tv_dialog_tip)
    TextView mTvDialogTip;
    @BindView(R.id.flowLayout)
    TagFlowLayout mFlowLayout;
    @BindView(R.id.ll_dialog_tip)
    LinearLayout mLlDialogTip;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.tv_dialog_cancel)
    TextView mTvDialogCancel;
    Unbinder unbinder;
    /**
     * The width fills the screen, the height follows the content, and the dialog sits at the
     * bottom. The window background is set transparent so the layout's own background shows.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window win = getDialog().getWindow();
        win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = win.getAttributes();
        params.gravity = Gravity.BOTTOM;
        // 使用ViewGroup.LayoutParams，以便Dialog 宽度充满整个屏幕
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        win.setAttributes(params);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the DialogFragment places the returned view into its dialog.
        mRootView = inflater.inflate(R.layout.dialog_gd_user_more, null);
        setCancelable(true);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields. Calling it a second time on the same binding would throw.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Compared by identity so that destroying an older dialog does not clear a newer shared
        // instance.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * One handler serves all three clickable views, told apart by id. The two background drawables
     * mark which of the two rows is currently selected.
     */
    @OnClick({R.id.ll_dialog_tip_off, R.id.ll_dialog_black, R.id.tv_dialog_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_dialog_tip_off:
                mLlBlack.setBackgroundResource(R.drawable.bg_circle_20_white);
                mLlTipOff.setBackgroundResource(R.drawable.bg_circle_20_white_select);
                mListener.initTipOff();
                break;
            // Choosing block also hides the reason section and its divider, which an earlier
            // tip-off choice may have shown.
            case R.id.ll_dialog_black:
                mLlBlack.setBackgroundResource(R.drawable.bg_circle_20_white_select);
                mLlTipOff.setBackgroundResource(R.drawable.bg_circle_20_white);
                mLlDialogTip.setVisibility(View.GONE);
                mViewLine.setVisibility(View.GONE);
                mListener.onBlack();
                break;
            case R.id.tv_dialog_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }


    /**
     * Callbacks to the host: initTipOff and onBlack fire on row clicks, and onTipOff fires with
     * the text of the tapped reason tag.
     */
    public interface OnConfirmListener {


        void initTipOff();
        void onBlack();

        void onTipOff(String s);
    }

    public void setConfimListener(OnConfirmListener listener) {
        mListener = listener;
    }

    private List<String> tipList = new ArrayList<>();
    private List<String> tipOffList = new ArrayList<>();

    /**
     * Stores the caller's list by reference; it is read only when initTipOffList builds the tags.
     */
    public void setTipOffList(List<String> tipOffList) {
        this.tipOffList = tipOffList;
    }

    /**
     * Builds one inflated TextView tag per string. setMaxSelectCount(1) limits the flow layout to
     * one checked tag at a time.
     */
    private void initFlow(List<String> tipList, int type) {
        mFlowLayout.setMaxSelectCount(1);
        final LayoutInflater mInflater = LayoutInflater.from(getContext());

        mFlowLayout.setAdapter(new TagAdapter<String>(tipList) {
            @Override
            public View getView(FlowLayout parent, int position, final String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv, mFlowLayout, false);
                tv.setText(s);
                // Returning true consumes the long click, so it goes no further.
                tv.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return true;
                    }
                });
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads the list passed to initFlow at this tag's position, so the
                        // callback receives the same string shown as the tag text.
                        mListener.onTipOff(tipList.get(position));
                    }
                });
                return tv;
            }
        });
    }

    /**
     * Marks the tip-off row as selected, reveals the reason section and divider with a prompt,
     * then fills the tags from tipOffList. It uses the bound views, so call it only while the
     * dialog's view exists.
     */
    public void initTipOffList(){
        mLlTipOff.setBackgroundResource(R.drawable.bg_circle_20_white_select);
        mLlBlack.setBackgroundResource(R.drawable.bg_circle_20_white);
        mLlDialogTip.setVisibility(View.VISIBLE);
        mViewLine.setVisibility(View.VISIBLE);
        mTvDialogTip.setText("请选择举报理由");
        initFlow(tipOffList,2);
    }

}
