/*
 * Shows a match between two users. The caller builds the dialog with a FollowMatchDTO.DataBean,
 * and onCreateView binds the layout, loads both avatars and names through initDada, then waits for
 * the Lottie view to finish. When it ends, the Lottie view is hidden and the avatars and chat view
 * appear and animate. 500 ms later the names slide in and the counter row rolls from 0 to the
 * matching rate. onStart makes the window centered, full-width and transparent, and a copy
 * restored from saved state dismisses itself. All three buttons close the dialog; the chat view
 * also hands the uid of the user at index 1 to the listener from setConfimListener.
 */
package com.lorvolio.fatecat.ui.main.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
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
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.FollowMatchDTO;
import com.lorvolio.fatecat.utils.CornersSkewTransform;
import com.newcaoguo.easyrollingnumber.view.ScrollingDigitalAnimation;

/**
 * 匹配对话框
 */
public class MatchDialog extends DialogFragment {

    private static MatchDialog instance;
    private View mRootView;
    private OnConfirmListener mListener;
    private String title;
    private String tvCancel;
    private String tvConfirm;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_dialog_cancel)
    TextView mTvDialogCancel;
    @BindView(R.id.tv_dialog_confirm)
    TextView mTvDialogConfirm;
    @BindView(R.id.iv_dialog_match)
    LottieAnimationView mAnimationView;
    @BindView(R.id.iv_dialog_user1)
    ImageView mIvDialogUser1;
    @BindView(R.id.iv_dialog_user2)
    ImageView mIvDialogUser2;
    @BindView(R.id.tv_chat)
    TextView mTvChat;
    @BindView(R.id.tv_user_name1)
    TextView mTvUserName1;
    @BindView(R.id.tv_user_name2)
    TextView mTvUserName2;
    Unbinder unbinder;
    @BindView(R.id.tv_run)
    ScrollingDigitalAnimation mTvRun;
    @BindView(R.id.ll_top_num)
    LinearLayout mLlTopNum;
    /**
     * Required from onCreateView on, since initDada, the delayed runnable and the chat tap all
     * read it. Its user list needs at least two entries.
     */
    private FollowMatchDTO.DataBean mDataBean;


    /**
     * The normal entry point; the match data must be non-null before the view is created.
     */
    public MatchDialog(FollowMatchDTO.DataBean mDataBean) {
        this.mDataBean = mDataBean;
    }

    /**
     * This public no-argument form lets the fragment framework create the fragment again; it
     * leaves mDataBean and mListener null.
     */
    public MatchDialog() {
    }

    /**
     * A copy the system makes again after a rotation or a process restore has neither the match
     * nor the listener, so it closes at once.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    public void setConfimListener(OnConfirmListener clickListener) {
        mListener = clickListener;
    }


    public void setTvTitle(String tvTitle) {
        title = tvTitle;
    }

    public void setTvCancel(String tvCancel) {
        this.tvCancel = tvCancel;
    }

    public void setTvConfirm(String tvConfirm) {
        this.tvConfirm = tvConfirm;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart, when the dialog window exists: transparent background,
        // centered, full width, height fitted to content.
        Window window = getDialog().getWindow();
        //去掉Dialog默认的padding
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置Dialog的实际大小
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.dialog_match, null);
        setCancelable(true);
        // Bound views must exist before initDada writes into them and before the listener below
        // reads them.
        unbinder = ButterKnife.bind(this, mRootView);
        // Loads avatars and names right away, so they are in place when the avatars are shown
        // after the Lottie animation.
        initDada(mDataBean);
        mAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Hands over from the Lottie view to the avatars, which turn visible just before
                // setAnimator1 and setAnimator2 fade them in from alpha 0.
                mAnimationView.setVisibility(View.INVISIBLE);
                mIvDialogUser1.setVisibility(View.VISIBLE);
                mIvDialogUser2.setVisibility(View.VISIBLE);
                mTvChat.setVisibility(View.VISIBLE);
                setAnimator1();
                setAnimator2();
                setAnimator3();
                // A Handler created here posts to the looper of the thread running this callback.
                // The names and counter start 500 ms after the avatars, so the name slides end at
                // 1500 ms while the avatar moves end at 1000 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // If the view was destroyed during the delay, unbind has already nulled
                        // every bound field, so checking this one field is enough to skip the
                        // rest.
                        if (mTvUserName1 == null) {
                            return;
                        }
                        mTvUserName1.setVisibility(View.VISIBLE);
                        mTvUserName2.setVisibility(View.VISIBLE);
                        setAnimatorT1();
                        setAnimatorT2();
                        mLlTopNum.setVisibility(View.VISIBLE);
                        mTvRun.setDuration(1000);
                        // Rolls the digits from "0" to the matching rate over the 1000 ms set just
                        // above.
                        mTvRun.setNumberString("0", mDataBean.getMatching_rate());
                        setAnimatorT3();
                    }
                }, 500);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        return mRootView;
    }

    /**
     * User index 1 fills the first avatar and name, and index 0 fills the second, so the list
     * needs at least two users.
     */
    private void initDada(FollowMatchDTO.DataBean dataBean) {
        Glide.with(getContext()).load(dataBean.getUser().get(1).getHead_img())
                .transform(new CornersSkewTransform(getContext(), 4)).into(mIvDialogUser1);
        Glide.with(getContext()).load(dataBean.getUser().get(0).getHead_img())
                .transform(new CornersSkewTransform(getContext(), 4)).into(mIvDialogUser2);
        mTvUserName1.setText(dataBean.getUser().get(1).getNick_name());
        mTvUserName2.setText(dataBean.getUser().get(0).getNick_name());
    }

    /**
     * Fades the counter row in over 1500 ms, running alongside the digit roll.
     */
    private void setAnimatorT3() {
        ObjectAnimator outAnim = ObjectAnimator.ofFloat(mLlTopNum, "alpha", 0f, 1.0f);
        outAnim.setDuration(1500);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(outAnim);
        animatorSet.start();
    }

    /**
     * Slides the first name 50 dp right while fading it in over 1000 ms.
     */
    private void setAnimatorT1() {
        ObjectAnimator translationX = ObjectAnimator.ofFloat(mTvUserName1, "translationX", 0f, ConvertUtils.dp2px(50));
        ObjectAnimator alpha = ObjectAnimator.ofFloat(mTvUserName1, "alpha", 0f, 1.0f);
        translationX.setDuration(1000);
        alpha.setDuration(1000);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(translationX, alpha);
        animatorSet.start();
    }

    /**
     * Slides the second name 70 dp left while fading it in over 1000 ms.
     */
    private void setAnimatorT2() {
        ObjectAnimator translationX = ObjectAnimator.ofFloat(mTvUserName2, "translationX", 0f, -ConvertUtils.dp2px(70));
        ObjectAnimator alpha = ObjectAnimator.ofFloat(mTvUserName2, "alpha", 0f, 1.0f);
        translationX.setDuration(1000);
        alpha.setDuration(1000);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(translationX, alpha);
        animatorSet.start();
    }


    /**
     * Fades the chat view in over 1500 ms, so it becomes fully opaque 500 ms after the avatars
     * land.
     */
    private void setAnimator3() {
        ObjectAnimator outAnim = ObjectAnimator.ofFloat(mTvChat, "alpha", 0f, 1.0f);
        outAnim.setDuration(1500);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(outAnim);
        animatorSet.start();

    }

    /**
     * Moves the second avatar left by |h| and up by 190 dp while fading it in. At density 2 on a
     * 720 px screen, h = 360 - 350 + 24 = 34, so it shifts 34 px left.
     */
    private void setAnimator2() {
        ObjectAnimator animator;
        int width = ScreenUtils.getAppScreenWidth();
        ScreenUtils.getAppScreenHeight();
        int h = width / 2 - ConvertUtils.dp2px(175) + ConvertUtils.dp2px(12);
        Log.e("d", String.valueOf(h));
        // Both branches give a leftward shift; for example, h = -20 also moves it 20 px left.
        if (h > 0) {
            animator = ObjectAnimator.ofFloat(mIvDialogUser2, "translationX", 0f, -h);
        } else {
            animator = ObjectAnimator.ofFloat(mIvDialogUser2, "translationX", 0f, h);
        }
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mIvDialogUser2, "translationY", 0f, -ConvertUtils.dp2px(190));
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(mIvDialogUser2, "alpha", 0f, 1.0f);
        objectAnimator.setDuration(1000);
        animator.setDuration(1000);
        animator1.setDuration(1000);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator, objectAnimator, animator1);
        animatorSet.start();
    }

    /**
     * Mirror of setAnimator2 for the first avatar: it moves right by |h| and down by 190 dp.
     */
    private void setAnimator1() {

        ObjectAnimator animator;
        int width = ScreenUtils.getAppScreenWidth();
        ScreenUtils.getAppScreenHeight();
        int h = width / 2 - ConvertUtils.dp2px(175) + ConvertUtils.dp2px(12);
        Log.e("d", String.valueOf(h));
        // As in setAnimator2, the sign test makes the shift rightward for any h.
        if (h > 0) {
            animator = ObjectAnimator.ofFloat(mIvDialogUser1, "translationX", 0f, h);
        } else {
            animator = ObjectAnimator.ofFloat(mIvDialogUser1, "translationX", 0f, -h);
        }
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mIvDialogUser1, "translationY", 0f, ConvertUtils.dp2px(190));
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(mIvDialogUser1, "alpha", 0f, 1.0f);
        objectAnimator.setDuration(1000);
        animator.setDuration(1000);
        animator1.setDuration(1000);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator, objectAnimator, animator1);
        animatorSet.start();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view and listener; the delayed runnable relies on this to detect a
        // destroyed view. A second unbind throws.
        unbinder.unbind();
    }


    @OnClick({R.id.tv_dialog_cancel, R.id.tv_dialog_confirm, R.id.tv_chat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_dialog_cancel:
                dismiss();
                break;
            case R.id.tv_dialog_confirm:
                dismiss();
                break;
            case R.id.tv_chat:
                dismiss();
                // Runs after dismiss() is requested and sends the uid of the user shown in the
                // first avatar. mListener must be set, and the user list must have two entries.
                mListener.onChatClick(mDataBean.getUser().get(1).getUid());
                break;
            default:
                break;
        }
    }


    /**
     * Receives the uid of the user at index 1, the one shown in the first avatar and name.
     */
    public interface OnConfirmListener {//点击聊天按钮事件
        void onChatClick(String uid);
    }

}
