/*
 * A dialog pinned to the bottom of the screen with actions for another user: follow or unfollow,
 * report, block and cancel, each passed to an OnConfirmListener. Callers get one shared object
 * from getInstance, so isMatch, the report list and the listener stay set across uses until they
 * are changed. isMatch picks the first row's icon and label when the view is built, and it picks
 * follow or unfollow again at click time. Report only notifies the listener; initTipOffList then
 * shows the reasons from setTipOffList in a single-choice tag strip. Block hides that strip and
 * calls onBlack.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class GdUserMore2Dialog extends DialogFragment {
    @BindView(R.id.iv_match)
    ImageView mIvMatch;
    @BindView(R.id.tv_match)
    TextView mTvMatch;
    @BindView(R.id.ll_dialog_like)
    LinearLayout mLlDialogLike;
    @BindView(R.id.ll_like)
    View mLlLike;
    @BindView(R.id.ll_tip_off)
    View mLlTipOff;
    @BindView(R.id.tv_dialog_tip)
    TextView mTvDialogTip;
    @BindView(R.id.ll_dialog_tip)
    LinearLayout mLlDialogTip;
    @BindView(R.id.flowLayout)
    TagFlowLayout mFlowLayout;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.ll_dialog_tip_off)
    LinearLayout mLlDialogTipOff;
    @BindView(R.id.ll_dialog_black)
    LinearLayout mLlDialogBlack;
    @BindView(R.id.tv_dialog_cancel)
    TextView mTvDialogCancel;
    @BindView(R.id.ll_black)
    View mLlBlack;
    private View mRootView;
    private List<String> tipList = new ArrayList<>();
    private List<String> tipOffList = new ArrayList<>();
    private OnConfirmListener mListener;
    Unbinder unbinder;
    /**
     * The shared object returned by getInstance; it is created on the first call and then returned
     * every time.
     */
    private static GdUserMore2Dialog instance;
    /**
     * 1 means already matched, so the first row offers unfollow; any other value offers follow.
     */
    private int isMatch;

    /**
     * Lazily creates the one shared dialog; later calls return the same object, with its earlier
     * state.
     */
    public static GdUserMore2Dialog getInstance() {
        if (instance == null) {
            instance = new GdUserMore2Dialog();

        }
        return instance;
    }

    /**
     * Must be called before onCreateView for the label to match; onViewClicked reads the value
     * again at click time.
     */
    public void setIsMatch(int isMatch) {
        this.isMatch = isMatch;
    }

    /**
     * Stored by reference and used only when initTipOffList runs.
     */
    public void setTipOffList(List<String> tipOffList) {
        this.tipOffList = tipOffList;
    }

    /**
     * Needed before any tap, because every action and every reason tag calls the listener
     * directly.
     */
    public void setConfimListener(OnConfirmListener listener) {
        this.mListener = listener;
    }

    /**
     * A copy the system makes again after a rotation or a process restore has neither isMatch nor
     * the listener, so it closes at once.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window win = getDialog().getWindow();
        win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = win.getAttributes();
        int gravity = Gravity.BOTTOM;//底部弹出
        lp.gravity = gravity;
        // MATCH_PARENT width and WRAP_CONTENT height, anchored to the bottom edge.
        lp.width = -1;
        lp.height = -2;
        win.setAttributes(lp);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mRootView = inflater.inflate(R.layout.dialog_gd_user_more2, null);
        setCancelable(true);
        unbinder = ButterKnife.bind(this, mRootView);
        // The icon and label are chosen once per view creation; changing isMatch later does not
        // redraw them.
        if (isMatch == 1) {
            mIvMatch.setImageResource(R.mipmap.icon_follow_cancel);
            mTvMatch.setText("取消结缘");

        } else {
            mIvMatch.setImageResource(R.mipmap.icon_dialog_like);
            mTvMatch.setText("结缘");

        }
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields; a second unbind throws IllegalStateException.
        unbinder.unbind();
    }

    @OnClick({R.id.ll_dialog_like, R.id.ll_dialog_tip_off, R.id.tv_dialog_cancel, R.id.ll_dialog_black})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_dialog_like:
                // Decided by isMatch at the moment of the click, so a later setIsMatch changes the
                // call even if the label is still the old one.
                if (isMatch == 1) {
                    mListener.onUnFollow();
                } else {
                    mListener.onFollow();
                }

                break;
            // Highlights report and resets block, then asks the host; the reasons appear once
            // initTipOffList is called.
            case R.id.ll_dialog_tip_off:
                mLlBlack.setBackgroundResource(R.drawable.bg_circle_20_white);
                mLlTipOff.setBackgroundResource(R.drawable.bg_circle_20_white_select);
                mListener.initTipOff();
                break;
            // Block hides any reason strip left from an earlier report tap before telling the
            // listener.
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
        }
    }

    /**
     * type is not read here; every tag reports its own text through onTipOff.
     */
    private void initFlow(List<String> tipList, int type) {
        mFlowLayout.setMaxSelectCount(1);
        LayoutInflater mInflater = LayoutInflater.from(getContext());
        mFlowLayout.setAdapter(new TagAdapter<String>(tipList) {

            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv,
                        mFlowLayout, false);
                tv.setText(o);
                // Returning true consumes the long press.
                tv.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        return true;
                    }
                });
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mListener.onTipOff(tipList.get(position));
                    }
                });
                return tv;
            }
        });
    }

    /**
     * Needs bound views, so it works only while the dialog's view exists; it highlights report and
     * fills the strip from tipOffList.
     */
    public void initTipOffList() {
        mLlTipOff.setBackgroundResource(R.drawable.bg_circle_20_white_select);
        mLlBlack.setBackgroundResource(R.drawable.bg_circle_20_white);
        mLlDialogTip.setVisibility(View.VISIBLE);
        mViewLine.setVisibility(View.VISIBLE);
        mTvDialogTip.setText("请选择举报理由");

        initFlow(tipOffList, 2);
    }

    public interface OnConfirmListener {
        void initTipOff();

        void onFollow();

        void onUnFollow();

        void onBlack();

        void onTipOff(String type);
    }
}
