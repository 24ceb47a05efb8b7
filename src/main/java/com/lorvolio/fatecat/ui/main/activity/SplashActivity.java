/*
 * Startup screen that asks the presenter for the logged-in user and, once it arrives, shows a
 * promotional image and a three-second countdown before opening the main screen. The presenter
 * reports back through the view callbacks below. A successful user lookup starts two things: a
 * CountDownTimer that only updates the skip label, and a delayed Runnable on the handler that does
 * the navigation. Tapping the skip label cancels that Runnable and navigates at once. onDestroy
 * cancels both so neither fires after the activity is gone.
 */
package com.lorvolio.fatecat.ui.main.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.RepositoryFactory;
import com.lorvolio.fatecat.data.entity.AppInfo;
import com.lorvolio.fatecat.data.entity.AppInfoTitle;
import com.lorvolio.fatecat.data.entity.LoginUser;
import com.lorvolio.fatecat.ui.contract.LoginContract;
import com.lorvolio.fatecat.ui.presenter.SplashPresenter;
import com.lorvolio.fatecat.utils.CommonJumpActivityUtils;
import com.lorvolio.fatecat.utils.GlideLoadUtil;
import com.umeng.analytics.MobclickAgent;

import mlnx.com.fangutils.Utils.ToastUtil;
import mlnx.com.fangutils.base.BaseActivity;

public class SplashActivity extends BaseActivity implements LoginContract.SplashView {
    @BindView(R.id.splash_iv_ad)
    ImageView splashIvAd;
    /**
     * Created on the main thread with the activity, so the delayed Runnable runs on the main
     * thread.
     */
    private Handler handler = new Handler();
    private LoginContract.SplashPresenter splashPresenter;
    @BindView(R.id.tv_jump)
    TextView tvJump;

    private Runnable runnable;
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        setPresenter(new SplashPresenter(this, RepositoryFactory.getLoginUserRepository()));
        // FLAG_SECURE keeps this window out of screenshots and non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setStatusBarColor(Color.TRANSPARENT, false);
    }

    @Override
    public void initParam() {
        // Only the user lookup starts here. The image request and the timers wait for its result
        // in showLoginUser.
        splashPresenter.getLoginUser();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_splash;
    }

    @Override
    public void showAppInfo(AppInfo appInfo) {
        // The entry's content is used as the image source. An empty value leaves the ad view as
        // laid out.
        if (!TextUtils.isEmpty(appInfo.getContent())) {
            GlideLoadUtil.loadImgNormal(appInfo.getContent(), splashIvAd);
        }
    }

    @Override
    public void getAppInfoError(String message) {
        ToastUtil.showMessage(message);
    }

    @Override
    public void showLoginUser(LoginUser activeUser) {
        splashPresenter.userFirstStart();
        splashPresenter.getAPPInfoByTitle(AppInfoTitle.SPLASH_IMG.getTitle());
        tvJump.setVisibility(View.VISIBLE);
        countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so a tick with 2,400 ms left shows 2.
                tvJump.setText(millisUntilFinished / 1000 + " 跳过");
            }

            // Left empty because leaving the screen is driven by the handler Runnable, not by this
            // timer.
            @Override
            public void onFinish() {

            }
        };
        countDownTimer.start();
        runnable = new Runnable() {
            @Override
            public void run() {
                CommonJumpActivityUtils.JumpToMainActivity(SplashActivity.this);
                finish();
            }
        };
        handler.postDelayed(runnable, 3000);
    }

    @Override
    public void getLoginUserError(String errorMessage) {
        // The first-start report is still sent, but neither the timer nor the Runnable is started,
        // so no automatic navigation happens.
        splashPresenter.userFirstStart();
        ToastUtil.showMessage("服务出错，请退出重试");
    }

    @Override
    public void setPresenter(Object presenter) {
        // The cast throws ClassCastException if anything other than a SplashPresenter contract
        // object is passed.
        splashPresenter = (LoginContract.SplashPresenter) presenter;
    }

    @Override
    public void userFirstStartSuccess() {

    }

    @Override
    public void userFirstStartSuccessError(String errorMessage) {

    }

    @OnClick({R.id.tv_jump, R.id.splash_iv_ad})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_jump:
                // Removing the pending Runnable first stops it from opening the main screen a
                // second time after this jump.
                handler.removeCallbacks(runnable);
                CommonJumpActivityUtils.JumpToMainActivity(this);
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Both may still be null if showLoginUser never ran.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
        super.onDestroy();
    }
}
