/*
 * Runs the VIP recharge screen. It loads the user's level, the purchasable levels, a level
 * comparison table and the payment switches through the presenter, and lets the user pick a level
 * and Alipay or WeChat. Tapping pay asks for phone-state permission, refreshes the login user,
 * submits an order, and then hands the order number to the native Alipay SDK, the WeChat SDK or an
 * H5 web page. The fields chosePay, choseLev, isThirdPay, thirdPayType and whereFrom are set by
 * the views and server data, and are read together when the order is built. Alipay's blocking
 * result comes back through a Handler on the main thread.
 */
package com.lorvolio.fatecat.ui.main.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.SPUtils;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.app.AiShareApplication;
import com.lorvolio.fatecat.data.RepositoryFactory;
import com.lorvolio.fatecat.data.entity.AliSign;
import com.lorvolio.fatecat.data.entity.AppInfo;
import com.lorvolio.fatecat.data.entity.AppInfoTitle;
import com.lorvolio.fatecat.data.entity.LeOptionBean;
import com.lorvolio.fatecat.data.entity.LevelAuthBean;
import com.lorvolio.fatecat.data.entity.LevelBean;
import com.lorvolio.fatecat.data.entity.LoginUser;
import com.lorvolio.fatecat.data.entity.OderSn;
import com.lorvolio.fatecat.data.entity.PayResult;
import com.lorvolio.fatecat.data.entity.RecUser;
import com.lorvolio.fatecat.data.entity.Recharge;
import com.lorvolio.fatecat.data.entity.VipInfo;
import com.lorvolio.fatecat.data.entity.WxPayBean;
import com.lorvolio.fatecat.ui.contract.RechargeContract;
import com.lorvolio.fatecat.ui.main.adapter.LevelBeanAdapter;
import com.lorvolio.fatecat.ui.main.adapter.VipInfoAdapter;
import com.lorvolio.fatecat.ui.main.dialog.BindPhoneDialog;
import com.lorvolio.fatecat.ui.main.fragment.PayRecordFragment;
import com.lorvolio.fatecat.ui.presenter.RechargePresenter;
import com.lorvolio.fatecat.utils.AndPermissionUtils;
import com.lorvolio.fatecat.utils.CommonJumpActivityUtils;
import com.lorvolio.fatecat.utils.GlideLoadUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mlnx.com.fangutils.Utils.ToastUtil;
import mlnx.com.fangutils.base.BaseActivity;
import mlnx.com.fangutils.base.OnFragmentInteractionListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter results arrive through the RechargeView callbacks below. Level picks made in the level
 * list arrive through onFragmentInteraction, because the adapter is given this activity as its
 * listener.
 */
public class RechargeActivity extends BaseActivity implements RechargeContract.RechargeView, OnFragmentInteractionListener {
    @BindView(R.id.recharge_iv_back)
    ImageView rechargeIvBack;
    @BindView(R.id.recharge_tv_title)
    TextView rechargeTvTitle;
    @BindView(R.id.recharge_ll_title)
    LinearLayout rechargeLlTitle;
    @BindView(R.id.recharge_rel_pay)
    RelativeLayout rechargeRelPay;
    @BindView(R.id.recharge_iv_pic)
    ImageView rechargeIvPic;
    @BindView(R.id.recharge_tv_name)
    TextView rechargeTvName;
    @BindView(R.id.recharge_iv_vip)
    ImageView rechargeIvVip;
    @BindView(R.id.recharge_tv_vip)
    TextView rechargeTvVip;
    @BindView(R.id.recharge_ll_day)
    LinearLayout rechargeLlDay;
    @BindView(R.id.recharge_tv_day)
    TextView rechargeTvDay;
    @BindView(R.id.recharge_vip_rv)
    RecyclerView rechargeVipRv;
    @BindView(R.id.recharge_lev_rv)
    RecyclerView rechargeLevRv;
    @BindView(R.id.recharge_tv_level1)
    TextView rechargeTvLevel1;
    @BindView(R.id.recharge_tv_level2)
    TextView rechargeTvLevel2;
    @BindView(R.id.recharge_tv_level3)
    TextView rechargeTvLevel3;
    @BindView(R.id.recharge_tv_level4)
    TextView rechargeTvLevel4;
    @BindView(R.id.recharge_iv_wx)
    ImageView rechargeIvWx;
    @BindView(R.id.recharge_iv_zfb)
    ImageView rechargeIvZfb;
    @BindView(R.id.recharge_iv_wx_line)
    ImageView rechargeIvWxLine;
    @BindView(R.id.recharge_iv_zfb_line)
    ImageView rechargeIvZfbLine;
    @BindView(R.id.recharge_tv_chose)
    TextView rechargeTvChose;
    @BindView(R.id.recharge_tv_pay)
    TextView rechargeTvPay;
    @BindView(R.id.recharge_tv_record)
    TextView rechargeTvRecord;
    @BindView(R.id.recharge_main)
    FrameLayout rechargeMain;
    @BindView(R.id.recharge_cb_chose)
    CheckBox rechargeCbChose;
    @BindView(R.id.rl_wechat)
    RelativeLayout mRlWechat;
    @BindView(R.id.rl_zfb)
    RelativeLayout mRlZfb;
    @BindView(R.id.view_line)
    View mViewLine;

    /**
     * Null until setPresenter runs from onCreate. Every server request on this screen goes through
     * it.
     */
    private RechargeContract.RechargePresenter rechargePresenter;
    /**
     * Backs levelBeanAdapter and is refilled in place, so the adapter sees new data after
     * notifyDataSetChanged.
     */
    private List<LevelBean> mLevelBeans = new ArrayList<>();
    private LevelBeanAdapter levelBeanAdapter;
    /**
     * Also becomes 0 when the server turns both methods off, and then no payment call is made
     * after an order succeeds.
     */
    private int chosePay = 2; //1为支付宝  2为微信
    /**
     * Level id sent with the order. 0 means nothing has been picked yet.
     */
    private int choseLev = 0;
    private String from;
    /**
     * One row of the comparison table per title. The columns are filled from the server options.
     */
    private List<VipInfo> vipInfos = new ArrayList<>();
    private VipInfoAdapter vipInfoAdapter;
    /**
     * Order number kept so that a failed Alipay result can be reported against it. It is cleared
     * once the result is handled.
     */
    private String aliorder_sn;
    private OderSn mOderSn;
    /**
     * Time of the last accepted pay tap, used with TIME_INTERVAL to ignore rapid repeats.
     */
    private long mLastClickTime = 0;
    /**
     * 1 by default. It is 2 when the launching intent's "from" extra equals "video", and only then
     * is lastLookId sent with the order.
     */
    private int whereFrom = 1;
    /**
     * Set when the WeChat app is launched, so that onResume can reload the login user after the
     * user comes back.
     */
    private boolean isWxPay;
    private boolean isRechargeSuccess = false;
    /**
     * Taken from the submitted order and passed to WebActivity with each H5 payment URL.
     */
    private String returnUrl = "";


    // 如果第三方支付类型不为0 走第三方支付
    private boolean isThirdPay = false;
    /**
     * Server-supplied type that is sent in place of chosePay when third-party payment is on.
     */
    private int thirdPayType;

    /**
     * Read from SPUtils key "LAST_LOOK" each time an order is built.
     */
    private int lastLookId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setStatusBarColor(0, true);
        // This local shadows the field. The presenter is built with this activity as its view, and
        // the field is only assigned through setPresenter below.
        RechargePresenter rechargePresenter = new RechargePresenter(this, RepositoryFactory.getLoginUserRepository());
        // 禁止截屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // Must run before any presenter call, because the field is null until this point.
        setPresenter(rechargePresenter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // A non-null adapter means initParam has already built the lists. Plan data is then
        // reloaded on every resume, including the return from payment pages.
        if (levelBeanAdapter != null) {
            rechargePresenter.getRechargeVip();
        }

        // Coming back from the WeChat app reloads the login user once per launch; clearing the
        // flag stops later resumes from repeating it.
        if (isWxPay) {
            rechargePresenter.getLoginUser();
            isWxPay = false;
        }

    }

    @Override
    public void initParam() {
        from = getIntent().getStringExtra("from");
        if (from != null && from.equals("video")) {
            whereFrom = 2;
        }
        rechargeTvTitle.setText("充值");

        // The adapter gets this activity as its interaction listener, so tapping a level reports
        // the id back through onFragmentInteraction.
        levelBeanAdapter = new LevelBeanAdapter(this, R.layout.item_charge_vip,
                mLevelBeans, this);
        rechargeVipRv.setLayoutManager(new LinearLayoutManager(this));
        rechargeVipRv.setNestedScrollingEnabled(false);
        rechargeVipRv.setAdapter(levelBeanAdapter);
        vipInfoAdapter = new VipInfoAdapter(this, R.layout.item_pay_level, vipInfos);
        rechargeLevRv.setLayoutManager(new LinearLayoutManager(this));
        rechargeLevRv.setAdapter(vipInfoAdapter);
        // The agreement starts checked. The pay tap refuses to continue while it is unchecked.
        rechargeCbChose.setChecked(true);
    }

    /**
     * Fills the header from the user. Levels 1, 2 and 3 each get their own badge and colour, and
     * any other level clears the badge, hides the expiry row and uses the neutral colour.
     */
    private void setInfo(RecUser user) {
        GlideLoadUtil.loadImgCircle(user.getHead_img(), rechargeIvPic);
        rechargeTvName.setText(user.getNick_name());
        rechargeTvVip.setText(user.getLevel_name());
        rechargeTvDay.setText(user.getExpired());
        // 显示到期时间
        rechargeLlDay.setVisibility(View.VISIBLE);

        if (user.getLevel() == 1) {
            rechargeIvVip.setImageResource(R.mipmap.ico_lv);
            rechargeTvVip.setTextColor(ContextCompat.getColor(this, R.color.colorVipGreen));
            rechargeTvDay.setTextColor(ContextCompat.getColor(this, R.color.colorVipGreen));
        } else if (user.getLevel() == 2) {
            rechargeIvVip.setImageResource(R.mipmap.ico_huang);
            rechargeTvVip.setTextColor(ContextCompat.getColor(this, R.color.colorVipYe));
            rechargeTvDay.setTextColor(ContextCompat.getColor(this, R.color.colorVipYe));
        } else if (user.getLevel() == 3) {
            rechargeIvVip.setImageResource(R.mipmap.ico_zi);
            rechargeTvVip.setTextColor(ContextCompat.getColor(this, R.color.colorVipZi));
            rechargeTvDay.setTextColor(ContextCompat.getColor(this, R.color.colorVipZi));
        } else {
            rechargeIvVip.setImageResource(0);
            // 没有到期时间
            rechargeLlDay.setVisibility(View.GONE);
            rechargeTvVip.setTextColor(ContextCompat.getColor(this, R.color.color33));
            rechargeTvDay.setTextColor(ContextCompat.getColor(this, R.color.color33));
        }
    }

    /**
     * Rebuilds the comparison table. The title list fixes the row count, and option i fills column
     * normal, lv, ye or zi for i from 0 to 3, where index j of its content goes to row j. Options
     * past index 3 are ignored. Example: titles [A,B] with option 0 content [x,y] gives row A
     * normal x and row B normal y. Each column's header label is written inside the inner loop, so
     * an option with empty content leaves its header label unchanged.
     */
    private void setLevelInfo(LevelAuthBean bean) {
        vipInfos.clear();
        for (int i = 0; i < bean.getTitle().getContent().size(); i++) {
            VipInfo vipInfo = new VipInfo();
            vipInfo.setTitle(bean.getTitle().getContent().get(i));
            vipInfos.add(vipInfo);
        }
        for (int i = 0; i < bean.getOption().size(); i++) {
            for (int j = 0; j < bean.getOption().get(i).getContent().size(); j++) {
                if (i == 0) {
                    rechargeTvLevel1.setText(bean.getOption().get(i).getName());
                    vipInfos.get(j).setNormal(bean.getOption().get(i).getContent().get(j));
                } else if (i == 1) {
                    rechargeTvLevel2.setText(bean.getOption().get(i).getName());
                    vipInfos.get(j).setLv(bean.getOption().get(i).getContent().get(j));
                } else if (i == 2) {
                    rechargeTvLevel3.setText(bean.getOption().get(i).getName());
                    vipInfos.get(j).setYe(bean.getOption().get(i).getContent().get(j));
                } else if (i == 3) {
                    rechargeTvLevel4.setText(bean.getOption().get(i).getName());
                    vipInfos.get(j).setZi(bean.getOption().get(i).getContent().get(j));
                }
            }
        }
        vipInfoAdapter.notifyDataSetChanged();
    }

    @Override
    public void showRechargeVip(Recharge recharge) {
        if (recharge != null) {
            if (recharge.getUser() != null) {
                //个人信息
                setInfo(recharge.getUser());
            }
            if (recharge.getLevel() != null) {
                //级别icon
                mLevelBeans.clear();
                mLevelBeans.addAll(recharge.getLevel());
                // Only on the first load, defaults the pick to the id of the second level, which
                // needs at least two levels. Later reloads keep the user's own pick.
                if (choseLev == 0) {
                    choseLev = mLevelBeans.get(1).getId();
                }
                levelBeanAdapter.notifyDataSetChanged();
            }
            if (recharge.getLevel_auth() != null) {
                //级别说明
                setLevelInfo(recharge.getLevel_auth());
            }

            // When third-party payment is on, the visibility of the WeChat and Alipay rows is left
            // untouched, and the Weixin and Alipay flags are not read.
            if (recharge.getPay_new().getThird_pay_type() > 0) {
                isThirdPay = true;
                thirdPayType = recharge.getPay_new().getThird_pay_type();
            } else {
                isThirdPay = false;
                //支付 1,开启  0不开
                if (recharge.getPay_new().getWeixin().equals("1") && recharge.getPay_new().getAlipay().equals("1")) {
                    rechargeRelPay.setVisibility(View.VISIBLE);
                    rechargeTvPay.setVisibility(View.VISIBLE);
                    mViewLine.setVisibility(View.VISIBLE);
                    chosePay = 2;
                } else if (recharge.getPay_new().getWeixin().equals("0") && recharge.getPay_new().getAlipay().equals("0")) {
                    // With both methods off, chosePay 0 makes rechargeSubSuccess skip every
                    // payment call.
                    rechargeRelPay.setVisibility(View.INVISIBLE);
                    rechargeTvPay.setVisibility(View.GONE);
                    ToastUtil.showMessage("充值功能暂不可用");
                    chosePay = 0;
                } else if (recharge.getPay_new().getWeixin().equals("1") && recharge.getPay_new().getAlipay().equals("0")) {
                    // A flag value other than "0" or "1" matches no branch, and chosePay keeps its
                    // previous value.
                    chosePay = 2;
                    mRlWechat.setVisibility(View.VISIBLE);
                    mRlZfb.setVisibility(View.GONE);
                    mViewLine.setVisibility(View.GONE);
                } else if (recharge.getPay_new().getWeixin().equals("0") && recharge.getPay_new().getAlipay().equals("1")) {
                    chosePay = 1;
                    mRlZfb.setVisibility(View.VISIBLE);
                    mRlWechat.setVisibility(View.GONE);
                    mViewLine.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void getRechargeVip(String msg) {
        ToastUtil.showMessage(msg);
    }

    @Override
    public void rechargeSubSuccess(OderSn oderSn) {
        returnUrl = oderSn.getQing_return_url();
        mOderSn = oderSn;
        aliorder_sn = oderSn.getOrder_sn();
        if (mOderSn != null) {
            if (chosePay == 1) {
                if (isThirdPay) {
                    rechargePresenter.userAliPayH5(mOderSn.getOrder_sn());
                } else {
                    rechargePresenter.userAliPayment(mOderSn.getOrder_sn());
                }
            } else if (chosePay == 2) {
                if (isThirdPay) {
                    rechargePresenter.userWXPayH5(mOderSn.getOrder_sn());
                } else {
                    rechargePresenter.userWXPayment(mOderSn.getOrder_sn());
                }
            }
        }
    }

    @Override
    public void rechargeSubError(String msg) {
        ToastUtil.showMessage(msg);
    }

    /**
     * The message code that links the Alipay worker thread to mHandler.
     */
    private final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Reloads the data, returns REQUEST_RECHARGE_CODE as the result code to
                        // the caller, and closes the screen.
                        rechargePresenter.getRechargeVip();
                        rechargePresenter.getLoginUser();
                        setResult(CommonJumpActivityUtils.REQUEST_RECHARGE_CODE);
                        finish();
                    } else {
                        // Any other status is sent to the presenter together with the stored order
                        // number.
                        rechargePresenter.userAliPayError(resultInfo, aliorder_sn);
                    }
                    // Cleared so that a later result cannot be reported against this order.
                    aliorder_sn = "";
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void showAliPay(final AliSign alipaySign) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread. The result map is
        // posted to mHandler instead of being handled here.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(RechargeActivity.this);
                Map<String, String> result = alipay.payV2(alipaySign.getAlipay_sign(), true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * @param data
     * @Desc: 支付宝支付H5
     */
    @Override
    public void showAliPayH5(String data) {
        // Expects a body shaped like {"data":{"url":...}} and opens that URL in WebActivity along
        // with returnUrl. Malformed JSON is only printed, so the user sees nothing happen.
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONObject json = jsonObject.getJSONObject("data");
            String url = json.getString("url");
            Log.e("url--->", url);
            startActivity(new Intent(RechargeActivity.this, WebActivity.class)
                    .putExtra("url", url).putExtra("returnUrl", returnUrl));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getAliError(String msg) {
        ToastUtil.showMessage(msg);
    }


    /**
     * @param wxPay
     * @Desc: 微信支付
     */
    @Override
    public void showWxPay(WxPayBean wxPay) {
        // Stores the WeChat app id in SPUtils so it can be read outside this screen.
        SPUtils.getInstance().put("WECHATID", wxPay.getAppid());
        IWXAPI wxapi;
        // Set before launching, so onResume can tell that the user came back from the WeChat app.
        isWxPay = true;
        wxapi = WXAPIFactory.createWXAPI(this, wxPay.getAppid());
        wxapi.registerApp(wxPay.getAppid());
        final PayReq req = new PayReq();
        req.appId = wxPay.getAppid();
        req.partnerId = wxPay.getPartnerid();
        req.prepayId = wxPay.getPrepayid();
        req.packageValue = wxPay.getPackageX();
        req.nonceStr = wxPay.getNoncestr();
        // PayReq takes the timestamp as a String, so the numeric server value is converted.
        req.timeStamp = String.valueOf(wxPay.getTimestamp());
        req.sign = wxPay.getSign();
        // Hands control to the WeChat app. No payment result is returned to this method.
        wxapi.sendReq(req);
    }

    @Override
    public void getWxPayError(String msg) {
        ToastUtil.showMessage(msg);
    }

    @Override
    public void showLoginUser(LoginUser user) {
        if (user != null) {
            if (TextUtils.isEmpty(user.getMobile())) {
                BindPhoneDialog.show(this, this);
            }
        }
    }

    @Override
    public void showRefreshLoginUser(LoginUser user) {
        lastLookId = SPUtils.getInstance().getInt("LAST_LOOK");
        String payType = "";
        if (chosePay == 1) {
            // Any chosePay other than 1, including 0, maps to "wxwap".
            payType = "aliwap";
        } else {
            payType = "wxwap";
        }
        if (whereFrom == 1) {
            if (isThirdPay) {
                rechargePresenter.userRechargeSub(choseLev, thirdPayType, 2, whereFrom, 0, payType);
            } else {
                rechargePresenter.userRechargeSub(choseLev, chosePay, 2, whereFrom, 0, "");
            }
        } else {
            if (isThirdPay) {
                rechargePresenter.userRechargeSub(choseLev, thirdPayType, 2, whereFrom, lastLookId, payType);
            } else {
                rechargePresenter.userRechargeSub(choseLev, chosePay, 2, whereFrom, lastLookId, "");
            }
        }
    }

    @Override
    public void showAppInfo(AppInfo appInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("url", appInfo.getContent());
        CommonJumpActivityUtils.JumpToWebActivity(this, bundle);
    }

    @Override
    public void getAppInfoError(String msg) {
        ToastUtil.showMessage(msg);
    }


    /**
     * @param data
     * @Desc: 微信支付H5
     */
    @Override
    public void showWxPayH5(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONObject json = jsonObject.getJSONObject("data");
            String url = json.getString("url");
            startActivity(new Intent(RechargeActivity.this, WebActivity.class)
                    .putExtra("url", url).putExtra("returnUrl", returnUrl));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getLoginUserError(String msg) {
        ToastUtil.showMessage(msg);
    }

    @Override
    public void setPresenter(RechargeContract.RechargePresenter presenter) {
        this.rechargePresenter = presenter;
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public int getContent() {
        return R.id.recharge_main;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_recharge;
    }


    /**
     * Always stores the value, but only 1 and 2 move the underline under the chosen method.
     */
    private void setChosePay(int chosePay) {
        this.chosePay = chosePay;
        if (chosePay == 2) {
            rechargeIvWxLine.setVisibility(View.VISIBLE);
            rechargeIvZfbLine.setVisibility(View.GONE);
        } else if (chosePay == 1) {
            rechargeIvWxLine.setVisibility(View.GONE);
            rechargeIvZfbLine.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.recharge_iv_back, R.id.recharge_iv_wx, R.id.recharge_iv_zfb,
            R.id.recharge_ll_sign, R.id.recharge_tv_chose,
            R.id.recharge_tv_pay, R.id.recharge_tv_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.recharge_iv_back:
                finish();
                break;
            case R.id.recharge_iv_wx:
                setChosePay(2);
                break;
            case R.id.recharge_iv_zfb:
                setChosePay(1);
                break;
            case R.id.recharge_ll_sign:
                rechargePresenter.getAPPInfoByTitle(AppInfoTitle.RECHARGE_SIGN.getTitle());
                break;
            case R.id.recharge_tv_chose:
                // Tapping the label toggles the agreement checkbox too.
                rechargeCbChose.setChecked(!rechargeCbChose.isChecked());
                break;
            case R.id.recharge_tv_pay:
                // A tap counts only when more than TIME_INTERVAL ms have passed since the last
                // counted tap. Example: a tap counted at 10000 makes one at 11000 rejected (1000
                // is not more than 1500) and one at 11600 counted. Rejected taps do not move the
                // window. A counted tap with the agreement unchecked still does.
                long mCurrentTime = System.currentTimeMillis();
                if (mCurrentTime - mLastClickTime > TIME_INTERVAL) {
                    if (rechargeCbChose.isChecked()) {
                        // On grant, refreshLoginUser leads to showRefreshLoginUser, then order
                        // submission, then rechargeSubSuccess. On denial, nothing is submitted.
                        AndPermissionUtils.requestPermission(RechargeActivity.this, new AndPermissionUtils.PermissionCallback() {
                            @Override
                            public void success() {
                                AiShareApplication.getAiShareAppInstance().refreshDevice();
                                rechargePresenter.refreshLoginUser();
                            }

                            @Override
                            public void failure() {
                                ToastUtil.showMessage("防止账户被盗,请授权手机/电话权限");
                            }
                        }, Manifest.permission.READ_PHONE_STATE);

                    } else {
                        ToastUtil.showMessage("请先同意充值协议");
                    }

                    mLastClickTime = mCurrentTime;
                } else {
                    // 防止重复点击
                    Toast.makeText(RechargeActivity.this, "不要重复点击", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.recharge_tv_record:
                // Shows the payment record list as a fragment over this screen.
                add(PayRecordFragment.newInstance(), null);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFragmentInteraction(Bundle bundle) {
        String type = bundle.getString("type");
        switch (type) {
            case "choseLev":
                choseLev = bundle.getInt("value", 0);
                break;
        }
    }

    /**
     * The debounce window for the pay tap, in milliseconds.
     */
    public static final long TIME_INTERVAL = 1500L;

}
