/*
 * A dialog pinned to the bottom of the screen offering like or unfollow, unlike, report and
 * cancel, and passing each choice to an OnConfirmListener supplied by the host. isMatch, given to
 * the constructor, decides whether the like row or the unfollow row is shown when the view is
 * built. Tapping unlike fills a single-choice tag strip with two fixed reasons. Tapping report
 * only calls initTipOff on the listener; the report reasons appear when initTipOffList is called,
 * which fills the same strip from the list given through setTipOffList. Views are bound in
 * onCreateView and released in onDestroyView, so methods that touch views work only between those
 * two calls.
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

public class GdMoreDialog extends DialogFragment {
    /**
     * Holds the binding made in onCreateView; unbinding it in onDestroyView sets every bound view
     * field back to null.
     */
    Unbinder unbinder;
    private View mRootView;
    @BindView(R.id.ll_like)
    View mLlLike;
    @BindView(R.id.ll_unlike)
    View mLlUnlike;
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
    @BindView(R.id.ll_dialog_like)
    LinearLayout mLlDialogLike;
    @BindView(R.id.ll_dialog_unlike)
    LinearLayout mLlDialogUnlike;
    @BindView(R.id.ll_dialog_tip_off)
    LinearLayout mLlDialogTipOff;
    @BindView(R.id.tv_dialog_cancel)
    TextView mTvDialogCancel;
    @BindView(R.id.ll_dialog_un_follow)
    LinearLayout mLlDialogUnFollow;
    @BindView(R.id.view_un_follow)
    View mViewUnFollow;
    private static GdMoreDialog instance;
    /**
     * Reused for the unlike reasons: each unlike tap clears it and refills it, so the strip always
     * shows exactly two entries.
     */
    private List<String> tipList = new ArrayList<>();
    /**
     * Report reasons, stored by reference from setTipOffList; it starts empty, so calling
     * initTipOffList without setting it shows an empty strip.
     */
    private List<String> tipOffList = new ArrayList<>();
    private OnConfirmListener mListener;
    /**
     * 1 shows the unfollow row in place of the like row; any other value, including the default 0,
     * shows the like row.
     */
    private int isMatch;

    /**
     * Leaves isMatch at 0. The framework also uses this form when it re-creates the fragment,
     * which onCreate then closes.
     */
    public GdMoreDialog() {
    }

    /**
     * isMatch is kept only in this field and not in an arguments Bundle, so it does not survive
     * re-creation.
     */
    public GdMoreDialog(int isMatch) {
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

    /**
     * Only takes effect when initTipOffList runs after it; the list is kept by reference, so later
     * changes by the caller show up on the next initTipOffList.
     */
    public void setTipOffList(List<String> tipOffList) {
        this.tipOffList = tipOffList;
    }

    /**
     * Must be set before the dialog is shown, because every action and every reason tag calls this
     * listener directly.
     */
    public void setConfimListener(OnConfirmListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window exists by onStart, so its attributes can be changed here; the
        // transparent background leaves only the inflated layout visible.
        Window win = getDialog().getWindow();
        win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = win.getAttributes();
        int gravity = Gravity.BOTTOM;//底部弹出
        lp.gravity = gravity;
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full screen width, as tall as the content,
        // anchored to the bottom edge.
        lp.width = -1;
        lp.height = -2;
        win.setAttributes(lp);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with no parent, so the window's size comes from the attributes set in onStart.
        mRootView = inflater.inflate(R.layout.dialog_gd_more, null);
        setCancelable(true);
        // Binding fills the @BindView fields and wires the @OnClick handler; it must come before
        // the visibility changes below, which use those fields.
        unbinder = ButterKnife.bind(this, mRootView);
        if (isMatch == 1) {
            mLlDialogLike.setVisibility(View.GONE);
            mLlDialogUnFollow.setVisibility(View.VISIBLE);
        } else {
            mLlDialogLike.setVisibility(View.VISIBLE);
            mLlDialogUnFollow.setVisibility(View.GONE);
        }
        return mRootView;
    }

    /**
     * Replaces the strip's adapter on each call, allowing at most one selected tag. type 1 means
     * unlike reasons and 2 means report reasons.
     */
    private void initFlow(List<String> tipList, int type) {
        mFlowLayout.setMaxSelectCount(1);
        LayoutInflater mInflater = LayoutInflater.from(getContext());
        // The adapter and the click handlers below read the same list object, so the text shown
        // and the value reported at a position always match.
        mFlowLayout.setAdapter(new TagAdapter<String>(tipList) {

            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv,
                        mFlowLayout, false);
                tv.setText(o);
                // Returning true marks the long press as handled, so nothing else reacts to it.
                tv.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        return true;
                    }
                });
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // For unlike, position 0 (the first reason added in onViewClicked) gives
                        // onUnLike(1); tapping position 1 fails the equals test and gives
                        // onUnLike(2).
                        if (type == 1) {
                            if (tipList.get(position).equals("不感兴趣")) {
                                mListener.onUnLike(1);
                            } else {
                                mListener.onUnLike(2);
                            }

                        } else {
                            // For report, the tapped reason's text itself is passed on.
                            mListener.onTipOff(tipList.get(position));
                        }
                    }
                });
                return tv;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super; a second unbind would throw IllegalStateException.
        unbinder.unbind();
    }

    /**
     * One handler for all five clickable rows, told apart by view id.
     */
    @OnClick({R.id.ll_dialog_like, R.id.ll_dialog_tip_off, R.id.ll_dialog_unlike, R.id.tv_dialog_cancel, R.id.ll_dialog_un_follow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_dialog_like:
                // Like is reported at once; then like is highlighted, the other rows are reset,
                // and the reason strip and divider are hidden.
                mListener.onLike();
                mLlLike.setBackgroundResource(R.drawable.bg_circle_20_white_select);
                mLlUnlike.setBackgroundResource(R.drawable.bg_circle_20_white);
                mLlTipOff.setBackgroundResource(R.drawable.bg_circle_20_white);
                mViewUnFollow.setBackgroundResource(R.drawable.bg_circle_20_white);
                mLlDialogTip.setVisibility(View.GONE);
                mViewLine.setVisibility(View.GONE);
                break;
            case R.id.ll_dialog_un_follow:
                mListener.onUnFollow();
                mViewUnFollow.setBackgroundResource(R.drawable.bg_circle_20_white_select);
                mLlLike.setBackgroundResource(R.drawable.bg_circle_20_white);
                mLlUnlike.setBackgroundResource(R.drawable.bg_circle_20_white);
                mLlTipOff.setBackgroundResource(R.drawable.bg_circle_20_white);
                mLlDialogTip.setVisibility(View.GONE);
                mViewLine.setVisibility(View.GONE);
                break;
            // Only notifies the listener; the highlight and reason strip are set up later by
            // initTipOffList.
            case R.id.ll_dialog_tip_off:
                mListener.initTipOff();
                break;
            // The listener is not called here; it hears of an unlike only when one of the reason
            // tags is tapped.
            case R.id.ll_dialog_unlike:
                mLlLike.setBackgroundResource(R.drawable.bg_circle_20_white);
                mLlUnlike.setBackgroundResource(R.drawable.bg_circle_20_white_select);
                mLlTipOff.setBackgroundResource(R.drawable.bg_circle_20_white);
                mViewUnFollow.setBackgroundResource(R.drawable.bg_circle_20_white);
                mLlDialogTip.setVisibility(View.VISIBLE);
                mViewLine.setVisibility(View.VISIBLE);
                mTvDialogTip.setText("选择不喜欢的原因，减少相似动态推荐");
                // Clearing first keeps the list at two entries however many times unlike is
                // tapped.
                tipList.clear();
                tipList.add("不感兴趣");
                tipList.add("不喜欢作者");
                initFlow(tipList, 1);
                break;

            case R.id.tv_dialog_cancel:
                dismiss();
                break;
        }

    }

    /**
     * Needs the views to be bound, so it works only while the dialog's view exists. It highlights
     * report, shows the strip and divider, and fills the strip from tipOffList with type 2.
     */
    public void initTipOffList() {
        mLlLike.setBackgroundResource(R.drawable.bg_circle_20_white);
        mLlUnlike.setBackgroundResource(R.drawable.bg_circle_20_white);
        mLlTipOff.setBackgroundResource(R.drawable.bg_circle_20_white_select);
        mViewUnFollow.setBackgroundResource(R.drawable.bg_circle_20_white);
        mLlDialogTip.setVisibility(View.VISIBLE);
        mViewLine.setVisibility(View.VISIBLE);
        mTvDialogTip.setText("请选择举报理由");

        initFlow(tipOffList, 2);
    }

    /**
     * Callbacks for the host; onUnLike takes 1 or 2 and onTipOff takes the chosen reason's text.
     */
    public interface OnConfirmListener {

        void initTipOff();

        void onUnLike(int type);

        void onLike();

        void onTipOff(String type);

        void onUnFollow();
    }
}
