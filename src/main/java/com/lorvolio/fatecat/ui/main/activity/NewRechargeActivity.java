/*
 * Runs a membership recharge screen. Each resume requests recharge info (request 18), and the
 * handler fills the user header, ten service items, a paged list of levels and the payment options
 * from the reply. Tapping pay, once the agreement is ticked and the tap passes a 1500 ms guard,
 * submits an order (19) for the chosen level and method. The order reply asks for payment
 * parameters (20), which go either to the WeChat or Alipay SDK or, in third-party mode, to a
 * WebActivity opening a URL. choseLev, chosePay, isThirdPay and thirdPayType are written by the
 * page callback, the click handler and initPay, and are read when the order is built.
 */
package com.lorvolio.fatecat.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.google.gson.Gson;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.api.Api;
import com.lorvolio.fatecat.api.RequestWhatI;
import com.lorvolio.fatecat.data.entity.PayParameterDTO;
import com.lorvolio.fatecat.data.entity.PayResult;
import com.lorvolio.fatecat.data.entity.RechargeInfoDTO;
import com.lorvolio.fatecat.data.entity.RechargeSubDTO;
import com.lorvolio.fatecat.ui.main.adapter.RechargeViewAdapter;
import com.lorvolio.fatecat.utils.CommonJumpActivityUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.transformer.MZScaleInTransformer;
import com.youth.banner.util.BannerUtils;

import java.util.List;
import java.util.Map;

import mlnx.com.fangutils.Utils.ToastUtil;
import mlnx.com.fangutils.base.BaseActivity;

public class NewRechargeActivity extends BaseActivity implements RequestWhatI {

    /**
     * Minimum gap in milliseconds between accepted pay taps; any tap sooner than this after the
     * last accepted one only shows a toast.
     */
    public static final long TIME_INTERVAL = 1500;

    @BindView(R.id.iv_recharge_top)
    ImageView mIvRechargeTop;
    @BindView(R.id.iv_user_pic)
    ImageView mIvUserPic;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.iv_user_vip)
    ImageView mIvUserVip;
    @BindView(R.id.tv_user_vip)
    TextView mTvUserVip;
    @BindView(R.id.tv_user_end)
    TextView mTvUserEnd;
    @BindView(R.id.iv_item_1)
    ImageView mIvItem1;
    @BindView(R.id.tv_item_1)
    TextView mTvItem1;
    @BindView(R.id.iv_item_2)
    ImageView mIvItem2;
    @BindView(R.id.tv_item_2)
    TextView mTvItem2;
    @BindView(R.id.iv_item_3)
    ImageView mIvItem3;
    @BindView(R.id.tv_item_3)
    TextView mTvItem3;
    @BindView(R.id.iv_item_4)
    ImageView mIvItem4;
    @BindView(R.id.tv_item_4)
    TextView mTvItem4;
    @BindView(R.id.iv_item_5)
    ImageView mIvItem5;
    @BindView(R.id.tv_item_5)
    TextView mTvItem5;
    @BindView(R.id.iv_item_6)
    ImageView mIvItem6;
    @BindView(R.id.tv_item_6)
    TextView mTvItem6;
    @BindView(R.id.iv_item_7)
    ImageView mIvItem7;
    @BindView(R.id.tv_item_7)
    TextView mTvItem7;
    @BindView(R.id.iv_item_8)
    ImageView mIvItem8;
    @BindView(R.id.tv_item_8)
    TextView mTvItem8;
    @BindView(R.id.iv_item_9)
    ImageView mIvItem9;
    @BindView(R.id.tv_item_9)
    TextView mTvItem9;
    @BindView(R.id.iv_item_10)
    ImageView mIvItem10;
    @BindView(R.id.tv_item_10)
    TextView mTvItem10;
    @BindView(R.id.iv_recharge_pay)
    ImageView mIvRechargePay;
    @BindView(R.id.tv_recharge_notice)
    TextView mTvRechargeNotice;
    @BindView(R.id.tv_recharge_user_note)
    TextView mTvRechargeUserNote;
    @BindView(R.id.ll_pay_weChat)
    LinearLayout mLlPayWeChat;
    @BindView(R.id.ll_pay_zhiFuBao)
    LinearLayout mLlPayZhiFuBao;
    @BindView(R.id.iv_recharge_agree)
    ImageView mIvRechargeAgree;
    @BindView(R.id.tv_recharge_note4)
    TextView mTvRechargeNote4;
    @BindView(R.id.ll_recharge_pay)
    LinearLayout mLlRechargePay;
    @BindView(R.id.tv_pay)
    TextView mTvPay;
    @BindView(R.id.viewPager)
    ViewPager2 mViewPager;
    @BindView(R.id.view_line)
    View mViewLine;

    /**
     * Pay is refused while this is false; it starts ticked and is flipped by the agreement row.
     */
    private boolean isAgree = true;
    /**
     * 1 means Alipay ("aliwap") and 2 means WeChat ("wxwap"). It defaults to 2, and initPay may
     * overwrite it from the server's flags after the user has picked.
     */
    private int chosePay = 2;
    /**
     * Id of the level on the selected page, parsed in onPageSelected; it stays 0 until a page is
     * selected.
     */
    private int choseLev = 0;
    private String from;
    private RechargeViewAdapter mAdapter;
    private Gson mGson;
    private Api mApi;
    /**
     * When true, the order is sent with thirdPayType instead of chosePay, and the payment
     * parameters are opened as a web page rather than passed to an SDK.
     */
    private boolean isThirdPay = false;
    private int thirdPayType;
    /**
     * Becomes 2 in initParam when the "from" extra equals "video"; only then does the order carry
     * lastLookId.
     */
    private int whereFrom = 1;//1充值，2充值并查看视频
    private int lastLookId = 0;
    private boolean isWxPay;
    /**
     * Time of the last accepted pay tap; rejected taps leave it unchanged.
     */
    private long mLastClickTime = 0;
    /**
     * Sent as the "returnUrl" extra to WebActivity in both third-party starters.
     */
    private String returnUrl = "";

    @Override
    public int getLayout() {
        return R.layout.activity_new_recharge;
    }

    /**
     * The Api is built with the handler field, so its replies reach handleMessage. The handler is
     * a field initializer, so it already exists when this runs. A missing "from" extra keeps
     * whereFrom at 1.
     */
    @Override
    public void initParam() {
        setStatusBarColor(0, false);
        mGson = new Gson();
        mApi = new Api(this.handler, this);
        from = getIntent().getStringExtra("from");
        if (from != null) {
            if (from.equals("video")) {
                whereFrom = 2;
            }
        }
    }

    /**
     * Used by initVip to reach the RecyclerView that ViewPager2 holds as its first child.
     */
    public ViewPager2 getViewPager2() {
        return mViewPager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The selection rows only record the choice and restyle themselves; nothing is requested until
     * tv_pay is tapped.
     */
    @OnClick({R.id.iv_back, R.id.tv_pay, R.id.ll_pay_weChat, R.id.ll_pay_zhiFuBao, R.id.ll_recharge_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Highlights the WeChat row with a stroke and clears the Alipay row, so only one row
            // looks selected.
            case R.id.ll_pay_weChat:
                chosePay = 2;
                mLlPayWeChat.setBackground(getResources().getDrawable(R.drawable.bg_xi_purple_3_stroke));
                mLlPayZhiFuBao.setBackground(null);
                break;
            case R.id.ll_pay_zhiFuBao:
                chosePay = 1;
                mLlPayWeChat.setBackground(null);
                mLlPayZhiFuBao.setBackground(getResources().getDrawable(R.drawable.bg_xi_purple_3_stroke));
                break;
            // Swaps the tick image and the flag together so the icon always matches isAgree.
            case R.id.ll_recharge_agree:
                if (isAgree) {
                    mIvRechargeAgree.setImageResource(R.mipmap.gou_nor);
                    isAgree = false;
                } else {
                    mIvRechargeAgree.setImageResource(R.mipmap.gou_sel);
                    isAgree = true;
                }
                break;
            // The agreement check runs before the debounce. For example, with an accepted tap at
            // 10000 ms, a tap at 11000 ms is rejected (1000 ≤ 1500), and one at 11600 ms is
            // accepted (1600 > 1500).
            case R.id.tv_pay:
                if (isAgree) {
                    if (System.currentTimeMillis() - mLastClickTime > TIME_INTERVAL) {
                        mLastClickTime = System.currentTimeMillis();
                        startPay();
                    } else {
                        ToastUtils.showShort("不要重复点击");
                    }
                } else {
                    ToastUtils.showShort("请先同意充值协议");
                }
                break;
        }
    }

    /**
     * Submits the order as request 19. In native mode the SDK method code is sent with an empty
     * type string, and in third-party mode the server's type is sent with "aliwap"/"wxwap".
     */
    private void startPay() {
        // Reads the "LAST_LOOK" preference on every tap; it is sent only when whereFrom is 2.
        lastLookId = SPUtils.getInstance().getInt("LAST_LOOK");
        String payType = (chosePay == 1) ? "aliwap" : "wxwap";
        // For a plain recharge the look id is sent as 0.
        if (whereFrom == 1) {
            if (isThirdPay)
                mApi.userRechargeSub(19, choseLev, thirdPayType, 2, whereFrom, 0, payType);
            else
                mApi.userRechargeSub(19, choseLev, chosePay, 2, whereFrom, 0, "");
        } else {
            if (isThirdPay)
                mApi.userRechargeSub(19, choseLev, thirdPayType, 2, whereFrom, lastLookId, payType);
            else
                mApi.userRechargeSub(19, choseLev, chosePay, 2, whereFrom, lastLookId, "");
        }
    }

    /**
     * what code for Alipay results posted from the background thread; it is kept apart from the
     * request codes 18, 19 and 20.
     */
    private final int SDK_PAY_FLAG = 1;
    /**
     * The handler is created during construction on the main thread, so handleMessage runs there
     * and can touch views. It receives both the Api replies and the Alipay result.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages whose arg1 is -1 are dropped before any case is checked.
            if (msg.arg1 != -1) {
                switch (msg.what) {
                    // Recharge info reply. Nothing is shown unless ret is 200.
                    case 18:
                        RechargeInfoDTO info = mGson.fromJson(msg.obj.toString(), RechargeInfoDTO.class);
                        if (info.getRet() == 200) {
                            mTvUserName.setText(info.getData().getUser().getNick_name());
                            mTvUserVip.setText(info.getData().getUser().getLevel_name());
                            mTvUserEnd.setText(String.valueOf(info.getData().getUser().getExpired()));
                            Glide.with(NewRechargeActivity.this).load(info.getData().getUser().getHead_img()).transform(new CircleCrop()).into(mIvUserPic);
                            // Level 0 hides the badge, and levels 2 and 3 show different icons.
                            // Any other level leaves the badge as it was.
                            if (info.getData().getUser().getLevel() == 0) {
                                mIvUserVip.setVisibility(View.GONE);
                            } else if (info.getData().getUser().getLevel() == 2) {
                                mIvUserVip.setVisibility(View.VISIBLE);
                                mIvUserVip.setImageResource(R.mipmap.ico_huang);
                            } else if (info.getData().getUser().getLevel() == 3) {
                                mIvUserVip.setVisibility(View.VISIBLE);
                                mIvUserVip.setImageResource(R.mipmap.ico_zi);
                            }
                            // initPay runs last, so its chosePay can replace the user's earlier
                            // pick every time the info reloads.
                            initCommon(info.getData().getCommon());
                            initVip(info.getData().getLevel());
                            initPay(info.getData().getPay_new());
                        }
                        break;
                    // Order reply: for chosePay 1 or 2, the order_sn is sent on as request 20 in
                    // every branch. Any other chosePay value makes no request.
                    case 19:
                        RechargeSubDTO mE = mGson.fromJson(msg.obj.toString(), RechargeSubDTO.class);
                        if (mE.getRet() == 200) {
                            ToastUtil.showMessage(mE.getMsg());
                            if (chosePay == 1) {
                                if (isThirdPay) {
                                    mApi.userPayment(20, mE.getData().getOrder_sn());
                                } else {
                                    mApi.userPayment(20, mE.getData().getOrder_sn());
                                }
                            } else if (chosePay == 2) {
                                if (isThirdPay) {
                                    mApi.userPayment(20, mE.getData().getOrder_sn());
                                } else {
                                    mApi.userPayment(20, mE.getData().getOrder_sn());
                                }
                            }
                        }
                        break;
                    // Payment parameter reply. The whole if/else chain below is the unbraced body
                    // of the ret check, so nothing starts unless ret is 200.
                    case 20:
                        PayParameterDTO mData = mGson.fromJson(msg.obj.toString(), PayParameterDTO.class);
                        if (mData.getRet() == 200)
                            if (chosePay == 1) {
                                if (isThirdPay) {
                                    startThirdPayWithAliPay(mData);
                                } else {
                                    startAliPay(mData);
                                }
                            } else if (chosePay == 2) {
                                if (isThirdPay) {
                                    startThirdPayWithWeChatPay(mData);
                                } else {
                                    startWeChatPay(mData);
                                }
                            }
                        break;
                    // Result posted by startAliPay's thread. Only "9000" counts as success. It
                    // reloads the info, sets the result code and closes the screen. Any other
                    // status shows a failure toast.
                    case SDK_PAY_FLAG: {
                        @SuppressWarnings("unchecked")
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        /**
                         * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                         */
                        String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            mApi.postRechargeInfo(18);
                            setResult(CommonJumpActivityUtils.REQUEST_RECHARGE_CODE);
                            finish();
                        } else {
                            ToastUtil.showMessage("充值失败");
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        }
    };

    /**
     * The app id comes from the payment reply and is saved under "WECHATID" before the request is
     * sent. No WeChat result is handled in this class.
     */
    private void startWeChatPay(PayParameterDTO mData) {
        SPUtils.getInstance().put("WECHATID", mData.getData().getAppid());
        isWxPay = true;
        // The API is created and registered with the same server-given app id used in the request.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, mData.getData().getAppid());
        wxapi.registerApp(mData.getData().getAppid());
        PayReq req = new PayReq();
        //应用ID
        req.appId = mData.getData().getAppid();
        //商户号
        req.partnerId = mData.getData().getPartnerid();
        //预支付交易会话ID
        req.prepayId = mData.getData().getPrepayid();
        //扩展字段
        req.packageValue = mData.getData().getPackageX();
        //随机字符串
        req.nonceStr = mData.getData().getNoncestr();
        //时间戳
        req.timeStamp = String.valueOf(mData.getData().getTimestamp());
        //签名
        req.sign = mData.getData().getSign();

        // Hands the filled request to the WeChat app; control leaves this screen.
        wxapi.sendReq(req);
    }

    /**
     * payV2 blocks until the payment ends, so it runs on a new thread. Its result map comes back
     * to the main thread as an SDK_PAY_FLAG message.
     */
    private void startAliPay(PayParameterDTO mData) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(NewRechargeActivity.this);
                // Passes the signed order string from the server straight to the Alipay SDK.
                Map<String, String> result = alipay.payV2(mData.getData().getAlipay_sign(), true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Third-party WeChat payment opens the server URL in WebActivity and gets no result back here.
     */
    private void startThirdPayWithWeChatPay(PayParameterDTO mData) {
        String url = mData.getData().getUrl();
        Log.e("weChat--url--->", url);

        startActivity(new Intent(this, WebActivity.class).putExtra("url", url).putExtra("returnUrl", returnUrl));
    }

    /**
     * Same as the WeChat variant; the page behind the URL decides the payment flow.
     */
    private void startThirdPayWithAliPay(PayParameterDTO mData) {
        String url = mData.getData().getUrl();
        Log.e("aliPay--url--->", url);

        startActivity(new Intent(this, WebActivity.class).putExtra("url", url).putExtra("returnUrl", returnUrl));
    }

    /**
     * A positive third_pay_type turns on third-party mode and leaves the row visibility unchanged.
     * Otherwise the weixin and alipay flags choose the rows. For example, weixin 0 and alipay 1
     * shows only the Alipay row and sets chosePay to 1. Flag values other than 0 or 1 match no
     * branch, so the current state is kept.
     */
    private void initPay(RechargeInfoDTO.DataBean.PayNewBean pay_new) {
        if (pay_new.getThird_pay_type() > 0) {//三方
            isThirdPay = true;
            thirdPayType = pay_new.getThird_pay_type();
        } else {//本地
            isThirdPay = false;
            if (pay_new.getWeixin() == 1 && pay_new.getAlipay() == 1) {//两种支付方式都开启
                mLlPayWeChat.setVisibility(View.VISIBLE);
                mLlPayZhiFuBao.setVisibility(View.VISIBLE);
                mViewLine.setVisibility(View.VISIBLE);
                chosePay = 2;
            } else if (pay_new.getWeixin() == 0 && pay_new.getAlipay() == 0) {//两种支付方式都关闭
                ToastUtil.showMessage("充值功能暂不可用");
                mLlPayWeChat.setVisibility(View.GONE);
                mLlPayZhiFuBao.setVisibility(View.GONE);
                mViewLine.setVisibility(View.GONE);
                mTvPay.setVisibility(View.GONE);
                mLlRechargePay.setVisibility(View.GONE);
            } else if (pay_new.getWeixin() == 1 && pay_new.getAlipay() == 0) {//微信
                mLlPayWeChat.setVisibility(View.VISIBLE);
                mLlPayZhiFuBao.setVisibility(View.GONE);
                mViewLine.setVisibility(View.GONE);
                chosePay = 2;
            } else if (pay_new.getWeixin() == 0 && pay_new.getAlipay() == 1) {//支付宝
                mLlPayWeChat.setVisibility(View.GONE);
                mLlPayZhiFuBao.setVisibility(View.VISIBLE);
                mViewLine.setVisibility(View.GONE);
                chosePay = 1;
            }
        }
    }

    /**
     * Builds a new adapter and a new page callback from each info reply. onResume requests the
     * info each time, so this runs on every resume.
     */
    private void initVip(List<RechargeInfoDTO.DataBean.LevelBean> level) {
        mAdapter = new RechargeViewAdapter(this, level);
        mViewPager.setPageTransformer(new MZScaleInTransformer());
        // Padding the internal RecyclerView with clipToPadding false leaves room for the
        // neighbouring pages. That is 25 dp on each side when horizontal and 10 dp top and bottom
        // when vertical.
        RecyclerView childAt = (RecyclerView) getViewPager2().getChildAt(0);
        if (getViewPager2().getOrientation() == ViewPager2.ORIENTATION_VERTICAL) {
            childAt.setPadding(0, BannerUtils.dp2px(10), 0, BannerUtils.dp2px(10));
        } else {
            childAt.setPadding(BannerUtils.dp2px(25), 0, BannerUtils.dp2px(25), 0);
        }
        childAt.setClipToPadding(false);
        mViewPager.setAdapter(mAdapter);
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            // Updates the two note texts and choseLev from the level at that page.
            // Integer.parseInt throws NumberFormatException if the id is not a decimal integer.
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                mTvRechargeUserNote.setText(level.get(position).getNew_user_note());
                mTvRechargeNote4.setText(level.get(position).getNote_04());
                choseLev = Integer.parseInt(level.get(position).getId());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
    }

    /**
     * Each service entry is a pair with the label at index 0 and an image URL at index 1. The list
     * needs at least ten entries of two elements each, or get throws IndexOutOfBoundsException.
     */
    private void initCommon(RechargeInfoDTO.DataBean.CommonBean common) {
        Glide.with(this).load(common.getBg_img()).into(mIvRechargeTop);
        Glide.with(this).load(common.getPay_bg_img()).into(mIvRechargePay);

        mTvRechargeNotice.setText(common.getPay_notice());

        mTvItem1.setText(common.getService().get(0).get(0));
        mTvItem2.setText(common.getService().get(1).get(0));
        mTvItem3.setText(common.getService().get(2).get(0));
        mTvItem4.setText(common.getService().get(3).get(0));
        mTvItem5.setText(common.getService().get(4).get(0));
        mTvItem6.setText(common.getService().get(5).get(0));
        mTvItem7.setText(common.getService().get(6).get(0));
        mTvItem8.setText(common.getService().get(7).get(0));
        mTvItem9.setText(common.getService().get(8).get(0));
        mTvItem10.setText(common.getService().get(9).get(0));

        Glide.with(this).load(common.getService().get(0).get(1)).into(mIvItem1);
        Glide.with(this).load(common.getService().get(1).get(1)).into(mIvItem2);
        Glide.with(this).load(common.getService().get(2).get(1)).into(mIvItem3);
        Glide.with(this).load(common.getService().get(3).get(1)).into(mIvItem4);
        Glide.with(this).load(common.getService().get(4).get(1)).into(mIvItem5);
        Glide.with(this).load(common.getService().get(5).get(1)).into(mIvItem6);
        Glide.with(this).load(common.getService().get(6).get(1)).into(mIvItem7);
        Glide.with(this).load(common.getService().get(7).get(1)).into(mIvItem8);
        Glide.with(this).load(common.getService().get(8).get(1)).into(mIvItem9);
        Glide.with(this).load(common.getService().get(9).get(1)).into(mIvItem10);
    }

    /**
     * Reloads the recharge info on every resume, so returning from WebActivity or a payment app
     * refreshes the header and options.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        mApi.postRechargeInfo(18);
    }

    /**
     * Paired with the onResume call to the Umeng MobclickAgent so the page's session is recorded
     * for analytics.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
