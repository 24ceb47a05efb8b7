/*
 * Shows the membership purchase screen and runs the payment flow through one Handler created on
 * the main thread. initParam requests membership data with code 70. When that reply arrives, the
 * handler fills a ViewPager2 of level cards and a three-column icon grid, and scrolling the pager
 * updates the recharge button. Buying goes through a NewVipDialog: code 19 creates an order, code
 * 20 fetches pay parameters, and payType then picks Alipay or WeChat Pay. After a successful
 * Alipay result, or on the first onResume after a WeChat request, a phone-binding dialog appears
 * if USER_IS_BIND_PHONE is not set; its actions use codes 71, 72 and 23.
 */
package com.lorvolio.fatecat.ui.main.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.api.Api;
import com.lorvolio.fatecat.api.RequestWhatI;
import com.lorvolio.fatecat.data.entity.BaseResultDTO;
import com.lorvolio.fatecat.data.entity.H5PageDTO;
import com.lorvolio.fatecat.data.entity.PayParameterDTO;
import com.lorvolio.fatecat.data.entity.PayResult;
import com.lorvolio.fatecat.data.entity.RechargeMemberDTO;
import com.lorvolio.fatecat.data.entity.RechargeSubDTO;
import com.lorvolio.fatecat.ui.main.activity.WebActivity;
import com.lorvolio.fatecat.ui.main.adapter.NewRechargeViewAdapter;
import com.lorvolio.fatecat.ui.main.adapter.VipItemAdapter;
import com.lorvolio.fatecat.ui.main.dialog.BindingPhoneDialog;
import com.lorvolio.fatecat.ui.main.dialog.NewVipDialog;
import com.lorvolio.fatecat.utils.StatusBarUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.transformer.MZScaleInTransformer;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mlnx.com.fangutils.Utils.ToastUtil;
import mlnx.com.fangutils.base.BaseActivity;

/**
 * handleMessage expects msg.what to be the code given to the mApi call and msg.obj to hold the
 * JSON reply as text, which each case parses with Gson.
 */
public class VipCenterActivity extends BaseActivity implements RequestWhatI {

    @BindView(R.id.tv_recharge)
    TextView mTvRecharge;
    @BindView(R.id.viewPager)
    ViewPager2 mViewPager;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private NewRechargeViewAdapter mAdapter;
    private VipItemAdapter mVipItemAdapter;
    private List<Integer> mList = new ArrayList<>();
    private Gson mGson;
    private Api mApi;
    /**
     * Kept from the code 70 reply and handed, together with a pager position, to every
     * NewVipDialog.
     */
    private RechargeMemberDTO.DataBean vipData;
    /**
     * Holds the binding dialog shown most recently, so the code 72 success branch can close it;
     * each showBinding call replaces it.
     */
    private BindingPhoneDialog dialog;
    private boolean isBindPhone = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        Window window = getWindow();
        // FLAG_SECURE makes the system treat the window as secure, blocking screenshots and
        // keeping its content out of screen recordings.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_vip_center;
    }

    @Override
    public void initParam() {
        StatusBarUtils.setColor(this, getResources().getColor(R.color.white));
        StatusBarUtils.setTextDark(this, true);
        mGson = new Gson();
        // Api is given handler, which is where the replies for the request codes used in this
        // class are processed.
        mApi = new Api(handler, this);
        mList.add(R.mipmap.lvzuan2);
        mList.add(R.mipmap.huanzuan2);
        mList.add(R.mipmap.zizuan2);

        // Code 70 fetches membership levels and icons; the pager and grid are filled only when its
        // reply has ret 200.
        mApi.getRechargeMemberInfo(70);

        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The grid adapter starts without data; initVipItems fills it when the code 70 reply
        // arrives.
        mVipItemAdapter = new VipItemAdapter(null);
        mRecyclerView.setAdapter(mVipItemAdapter);
    }

    private void initVip(RechargeMemberDTO.DataBean dataBean) {
        // Builds the level pager from the reply; the confirm callback receives the tapped card's
        // position, which is passed along with vipData to NewVipDialog.
        mAdapter = new NewRechargeViewAdapter(this, dataBean);
        mAdapter.setConfirmListener(new NewRechargeViewAdapter.OnConfirmListener() {
            @Override
            public void OnClick(int position) {
                NewVipDialog dialog = new NewVipDialog(vipData, position);
                dialog.setConfimListener(new NewVipDialog.OnConfirmListener() {
                    @Override
                    public void onProtocolClick() {
                        startActivity(new Intent(VipCenterActivity.this, WebActivity.class).putExtra("url", com.lorvolio.fatecat.config.RequestConfig.getBaseUrl() + "index/recharge-agreement"));
                    }

                    @Override
                    public void onRechargeClick(int price, int payType, int type) {
                        VipCenterActivity.this.payType = payType;
                        mApi.userRechargeSub(19, price, payType, 2, 1, 0, "");
                    }
                });
                dialog.show(getSupportFragmentManager(), "");
            }
        });
        mViewPager.setPageTransformer(new MZScaleInTransformer());

        // ViewPager2 keeps its pages in an internal RecyclerView as its first child; padding that
        // view and turning off clipToPadding lets neighbouring cards show at the edges while
        // MZScaleInTransformer scales them.
        RecyclerView childAt = (RecyclerView) getViewPager2().getChildAt(0);
        if (getViewPager2().getOrientation() == ViewPager2.ORIENTATION_VERTICAL) {
            childAt.setPadding(0, BannerUtils.dp2px(12), 0, BannerUtils.dp2px(12));
        } else {
            // In the horizontal case each side gets 47dp, so the centred card is the pager width
            // minus 94dp.
            childAt.setPadding(BannerUtils.dp2px(47), 0, BannerUtils.dp2px(47), 0);
        }
        childAt.setClipToPadding(false);
        mViewPager.setAdapter(mAdapter);
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // onPageScrolled fires on every scroll step, and position is the first page
                // currently displayed, so nowPos and the button track the drag rather than only
                // the settled page. position must be a valid index into dataBean.getLevel().
                nowPos = position;
                initVipCenter(dataBean.getLevel().get(position));
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
        // Opens the pager on the second level card rather than the first.
        mViewPager.setCurrentItem(1);
    }

    private void initVipCenter(RechargeMemberDTO.DataBean.LevelBean item) {
        // For a level priced 30, the text reads 立即开通只需30元.
        mTvRecharge.setText("立即开通只需" + String.valueOf(item.getPrice()) + "元");
        // level_id selects the button background only for ids 3, 4 and 5; any other id leaves the
        // previous background in place, and a null id throws at equals.
        if (item.getLevel_id().equals("3")) {
            mTvRecharge.setBackgroundResource(R.drawable.bg_g_8ccd_8_coners);
        } else if (item.getLevel_id().equals("4")) {
            mTvRecharge.setBackgroundResource(R.drawable.bg_g_f7_d5);
        } else if (item.getLevel_id().equals("5")) {
            mTvRecharge.setBackgroundResource(R.drawable.bg_g_6a27_8_coners);
        }
    }

    public ViewPager2 getViewPager2() {
        return mViewPager;
    }

    @OnClick({R.id.iv_back, R.id.top_right, R.id.rl_wx, R.id.tv_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.top_right:
                startActivity(new Intent(this, RechargeRecordActivity.class));
                break;
            case R.id.rl_wx:
                break;
            case R.id.tv_recharge:
                // nowPos is the last position reported by onPageScrolled, so the dialog opens for
                // the level the pager shows; its listener does the same as the one set in initVip.
                NewVipDialog dialog = new NewVipDialog(vipData, nowPos);
                dialog.setConfimListener(new NewVipDialog.OnConfirmListener() {
                    @Override
                    public void onProtocolClick() {
                        startActivity(new Intent(VipCenterActivity.this, WebActivity.class).putExtra("url", com.lorvolio.fatecat.config.RequestConfig.getBaseUrl() + "index/recharge-agreement"));
                    }

                    @Override
                    public void onRechargeClick(int price, int payType, int type) {
                        VipCenterActivity.this.payType = payType;
                        mApi.userRechargeSub(19, price, payType, 2, 1, 0, "");
                    }
                });
                dialog.show(getSupportFragmentManager(), "");
                break;
            default:
        }
    }

    /**
     * Starts at 0 and is changed only by onPageScrolled.
     */
    private int nowPos = 0;

    /**
     * Each call builds a new dialog. The SMS button sends code 71 and confirm sends code 72 with
     * the phone and code. Both agreement links use code 23, so pType records which one was tapped
     * and the reply can choose the page title.
     */
    private void showBinding() {
        dialog = new BindingPhoneDialog();
        dialog.setConfimListener(new BindingPhoneDialog.OnConfirmListener() {
            @Override
            public void onConfirm(String phone, String code) {
                mApi.postBindPhone(72, phone, code);
            }

            @Override
            public void onSms(String phone) {
                mApi.postSendSms(71, phone);
            }

            @Override
            public void onProtocol1() {
                pType = 1;
                mApi.getAPPInfoByTitle(23, "user_agreement");
            }

            @Override
            public void onProtocol2() {
                pType = 2;
                mApi.getAPPInfoByTitle(23, "privacy_agreement");
            }
        });
        dialog.show(getSupportFragmentManager(), "");
    }


    /**
     * payType holds the method picked in NewVipDialog until the code 20 reply arrives. pType stays
     * -1 until an agreement link is tapped, and while it is -1 a code 23 reply opens nothing.
     */
    private int payType;
    private int pType = -1;
    private void initVipItems(List<RechargeMemberDTO.DataBean.IconsBean> data) {
        // Resets the adapter's data before adding the icons, so a later code 70 reply replaces the
        // earlier list instead of appending to it.
        mVipItemAdapter.setNewInstance(null);
        mVipItemAdapter.addData(data);
    }

    private void startAliPay(PayParameterDTO parameterDTO) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread; its result map is
        // sent to handler with what set to SDK_PAY_FLAG, and the outcome is handled on the main
        // thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(VipCenterActivity.this);
                Map<String, String> result = alipay.payV2(parameterDTO.getData().getAlipay_sign(), true);
                Log.i("msp", result.toString());
                // arg1 stays 0 on this new Message, so the arg1 != -1 check in handleMessage lets
                // it through.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Distinct from every request code handled in the same switch (19, 20, 23, 70, 71 and 72).
     */
    private final int SDK_PAY_FLAG = 10101;

    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages with arg1 set to -1 are ignored whatever their code.
            if (msg.arg1 != -1) {
                switch (msg.what) {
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
                            //绑定手机
                            if (!SPUtils.getInstance().getBoolean("USER_IS_BIND_PHONE")) {
                                // USER_IS_BIND_PHONE reads false when it was never stored, so a
                                // user who has not bound a phone through code 72 gets the dialog
                                // after paying.
                                showBinding();
                            }
                        } else {
                            // 判断resultStatus 为非9000则代表可能支付失败
                            ToastUtil.showMessage("充值失败");
                        }
                        break;
                    }
                    case 19:
                        // Code 19 creates the order; on ret 200 its order_sn is used at once to
                        // request pay parameters with code 20, and any other ret stops the flow
                        // here.
                        RechargeSubDTO resultRecharge = mGson.fromJson(msg.obj.toString(), RechargeSubDTO.class);
                        if (resultRecharge.getRet() == 200) {
                            ToastUtil.showMessage(resultRecharge.getMsg());
                            mApi.userPayment(20, resultRecharge.getData().getOrder_sn());
                        }
                        break;
                    case 20:
                        PayParameterDTO payParameterDTO = mGson.fromJson(msg.obj.toString(), PayParameterDTO.class);
                        if (payParameterDTO.getRet() == 200) {
                            // payType is the value stored when the dialog's recharge button was
                            // tapped; any value other than 1 or 2 starts no payment.
                            if (payType == 1) {
                                startAliPay(payParameterDTO);
                            } else if (payType == 2) {
                                startWeChatPay(payParameterDTO);
                            }
                        }
                        break;
                    case 23:
                        H5PageDTO h5PageDTO = mGson.fromJson(msg.obj.toString(), H5PageDTO.class);
                        if (h5PageDTO.getRet() == 200) {
                            // The agreement page comes back in content and is passed to
                            // WebActivity as its url, with the title matching the link that pType
                            // records.
                            if (pType == 1) {
                                startActivity(new Intent(VipCenterActivity.this, WebActivity.class).putExtra("url", h5PageDTO.getData().getContent()).putExtra("title", "用户协议"));
                            } else if (pType == 2) {
                                startActivity(new Intent(VipCenterActivity.this, WebActivity.class).putExtra("url", h5PageDTO.getData().getContent()).putExtra("title", "隐私政策"));
                            }
                        }
                        break;
                    case 70:
                        RechargeMemberDTO memberDTO = mGson.fromJson(msg.obj.toString(), RechargeMemberDTO.class);
                        if (memberDTO.getRet() == 200) {
                            // vipData is assigned before initVip because the pager's confirm
                            // callback builds NewVipDialog from it.
                            vipData = memberDTO.getData();
                            initVip(memberDTO.getData());
                            initVipItems(memberDTO.getData().getIcons());
                        }
                        break;
                    case 71:
                        BaseResultDTO resultDTO = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                        if (resultDTO.getRet() == 200) {
                            ToastUtils.showShort(resultDTO.getMsg());
                        }
                        break;
                    case 72:
                        BaseResultDTO bindphone = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                        if (bindphone.getRet() == 200) {
                            ToastUtils.showShort(bindphone.getMsg());
                            // Stores the bound state, so later payments skip the binding dialog in
                            // both the Alipay branch and onResume.
                            SPUtils.getInstance().put("USER_IS_BIND_PHONE", true);
                            dialog.dismiss();
                            dialog.cancel();
                        }
                        break;
                    default:
                }
            }
        }
    };

    /**
     * Set just before the WeChat request is sent and read once in onResume, which runs when the
     * user returns to this screen.
     */
    private boolean isWxPay = false;

    private void startWeChatPay(PayParameterDTO payParameterDTO) {
        isWxPay = true;
        SPUtils.getInstance().put("WECHATID", payParameterDTO.getData().getAppid());
        IWXAPI api = WXAPIFactory.createWXAPI(this, payParameterDTO.getData().getAppid());
        api.registerApp(payParameterDTO.getData().getAppid());
        PayReq req = new PayReq();
        req.appId = payParameterDTO.getData().getAppid();
        req.partnerId = payParameterDTO.getData().getPartnerid();
        req.prepayId = payParameterDTO.getData().getPrepayid();
        req.packageValue = payParameterDTO.getData().getPackageX();
        req.nonceStr = payParameterDTO.getData().getNoncestr();
        // timestamp is converted with String.valueOf because PayReq.timeStamp is a String field.
        req.timeStamp = String.valueOf(payParameterDTO.getData().getTimestamp());
        req.sign = payParameterDTO.getData().getSign();
        // sendReq only hands the request to WeChat; the outcome is not read here, and onResume
        // treats the return to this screen as the end of the payment.
        api.sendReq(req);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing isWxPay first stops the binding dialog from being offered again on later
        // resumes; the dialog is shown whatever the WeChat result was, as long as no phone is
        // bound.
        if (isWxPay) {
            isWxPay = false;
            if (!SPUtils.getInstance().getBoolean("USER_IS_BIND_PHONE")) {
                showBinding();
            }
        }
    }
}
