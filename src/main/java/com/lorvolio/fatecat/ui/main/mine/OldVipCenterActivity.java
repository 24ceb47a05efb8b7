/*
 * Runs the membership purchase screen, which loads the offered levels, lets the user pick a level
 * and a payment channel, places an order and hands payment to either the Alipay or the WeChat SDK.
 * Every server call goes through Api with this activity's handler, and each reply comes back as a
 * Message whose what equals the request code passed in. The flow is 70 (load levels and user
 * status), then 19 (create order), then 20 (fetch payment parameters), then the SDK. After a
 * payment, the screen offers phone binding when the stored flag says the user is not bound yet;
 * that dialog drives requests 71, 72 and 23.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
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
import com.lorvolio.fatecat.ui.main.adapter.VipBottomPageAdapter;
import com.lorvolio.fatecat.ui.main.adapter.VipCenterTypeAdapter;
import com.lorvolio.fatecat.ui.main.adapter.VipItemAdapter;
import com.lorvolio.fatecat.ui.main.dialog.BindingPhoneDialog;
import com.lorvolio.fatecat.utils.CircleNavigator2;
import com.lorvolio.fatecat.utils.StatusBarUtils;
import com.lorvolio.fatecat.utils.ViewPager2Helper;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mlnx.com.fangutils.Utils.ToastUtil;
import mlnx.com.fangutils.base.BaseActivity;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Receives level-row clicks itself through OnItemClickListener.
 */
public class OldVipCenterActivity extends BaseActivity implements RequestWhatI, OnItemClickListener {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.top_right)
    TextView mTopRight;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.ll_user_vip)
    LinearLayout mLlUserVip;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.viewPager)
    ViewPager2 mViewPager;
    @BindView(R.id.indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.ll_recharge_type)
    LinearLayout mLlRechargeType;
    @BindView(R.id.ll_pay_zhiFuBao)
    LinearLayout mLlPayZhiFuBao;
    @BindView(R.id.ll_pay_weChat)
    LinearLayout mLlPayWeChat;
    @BindView(R.id.ll_recharge_agree)
    LinearLayout mLlRechargeAgree;
    @BindView(R.id.iv_recharge_agree)
    ImageView mIvRechargeAgree;
    @BindView(R.id.tv_recharge_pay)
    TextView mTvRechargePay;
    @BindView(R.id.tv_xieyi)
    TextView mTvXieyi;
    @BindView(R.id.iv_vip_level)
    ImageView mIvVipLevel;
    @BindView(R.id.tv_vip_level)
    TextView mTvVipLevel;
    @BindView(R.id.tv_vip_day)
    TextView mTvVipDay;


    private VipCenterTypeAdapter mAdapter;
    private VipItemAdapter mVipItemAdapter;
    private RechargeMemberDTO.DataBean vipData;
    private List<String> mVipItemList = new ArrayList<>();
    private List<Integer> mList = new ArrayList<>();
    private Api mApi;
    private Gson mGson;
    /**
     * Keeps the last parsed level response so that onItemClick can clear the selection on every
     * level entry, not just on visible rows.
     */
    private RechargeMemberDTO dto;
    /**
     * Holds the binding dialog created most recently by showBinding, which reply 72 dismisses.
     */
    private BindingPhoneDialog dialog;
    //1:支付宝；2:微信
    private int payType = 2;
    /**
     * Starts out agreed, so the pay button works until the user unticks the agreement box.
     */
    private boolean isAgree = true;
    private boolean isBindPhone = false;
    /**
     * Alipay results are posted back under this code, which must match the literal 10101 case in
     * the handler.
     */
    private final int SDK_PAY_FLAG = 10101;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        Window window = this.getWindow();
        // FLAG_SECURE stops screenshots and screen recording of this window and blanks it in the
        // recent-apps view.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public void initParam() {
        StatusBarUtils.setColor(this, getResources().getColor(R.color.white));
        StatusBarUtils.setTextDark(this, true);
        mGson = new Gson();
        // Api replies arrive on handler, so the response parsing and all view updates in
        // handleMessage run on the main thread; the level load (code 70) is requested as the last
        // step below.
        mApi = new Api(handler, this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; rows are filled only when reply 70 arrives.
        mAdapter = new VipCenterTypeAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        //用户充值接口
        mApi.getRechargeMemberInfo(70);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_old_vip_center;
    }

    @OnClick({R.id.iv_back, R.id.ll_pay_zhiFuBao, R.id.ll_pay_weChat, R.id.iv_recharge_agree, R.id.tv_recharge_pay, R.id.tv_xieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_pay_zhiFuBao:
                // Only the chosen channel's row gets the highlighted background and the other
                // row's background is cleared; payType decides which SDK reply 20 launches.
                payType = 1;
                mLlPayWeChat.setBackground(null);
                mLlPayZhiFuBao.setBackground(getResources().getDrawable(R.drawable.bg_vip_pay_select));
                break;
            case R.id.ll_pay_weChat:
                payType = 2;
                mLlPayWeChat.setBackground(getResources().getDrawable(R.drawable.bg_vip_pay_select));
                mLlPayZhiFuBao.setBackground(null);
                break;
            case R.id.iv_recharge_agree:
                // Flips both the flag and the checkbox icon together so that the picture always
                // matches isAgree.
                if (isAgree) {
                    mIvRechargeAgree.setImageResource(R.mipmap.icon_un_selected);
                    isAgree = false;
                } else {
                    mIvRechargeAgree.setImageResource(R.mipmap.icon_vip_selected);
                    isAgree = true;
                }
                break;
            case R.id.tv_recharge_pay:
                // Places the order for the currently selected level_id with the current payType,
                // and reply 19 continues the chain; without agreement only a toast is shown.
                if (isAgree)
                    mApi.userRechargeSub(19, level_id, payType, 2, 1, 0, "");
                else ToastUtils.showShort("请先同意充值协议");

                break;
            case R.id.tv_xieyi:
                // Opens the recharge agreement in WebActivity at the configured base URL plus a
                // fixed path.
                startActivity(new Intent(this, WebActivity.class).putExtra("url", com.lorvolio.fatecat.config.RequestConfig.getBaseUrl() + "index/recharge-agreement"));
                break;
        }
    }

    private VipBottomPageAdapter mPageAdapter;

    /**
     * Shows the level perks from reply 70 as swipeable pages, with a dot indicator tied to the
     * pager.
     */
    private void setViewPage(List<RechargeMemberDTO.DataBean.IconsBean> list) {
        mPageAdapter = new VipBottomPageAdapter(this, list);
        mViewPager.setAdapter(mPageAdapter);
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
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
        CircleNavigator2 mCircleNavigator = new CircleNavigator2(this);
        mCircleNavigator.setCircleColor(getResources().getColor(R.color.color_212121));
        mCircleNavigator.setCircleNormalColor(getResources().getColor(R.color.colorD8));
        // The indicator always draws three dots, whatever the size of list.
        mCircleNavigator.setCircleCount(3);
        mIndicator.setNavigator(mCircleNavigator);
        ViewPager2Helper.bind(mIndicator, mViewPager);
    }

    /**
     * The level sent with an order: set to 4 when reply 70 preselects that entry and replaced on
     * each row click, so it stays 0 until one of those happens.
     */
    private int level_id;

    /**
     * Handler created with no Looper argument binds to the thread that builds the activity, which
     * is the main thread, so the Alipay worker thread can post results here safely.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any message with arg1 of -1 is dropped before its what is looked at, so none of the
            // cases below run for it.
            if (msg.arg1 == -1) {
                return;
            }
            switch (msg.what) {
                case 19:
                    //用户充值下单接口
                    RechargeSubDTO rechargeSubDTO = mGson.fromJson(msg.obj.toString(), RechargeSubDTO.class);
                    // Only a 200 result goes on to request payment parameters for the returned
                    // order number; other results end the chain silently.
                    if (rechargeSubDTO.getRet() == 200) {
                        ToastUtil.showMessage(rechargeSubDTO.getMsg());
                        mApi.userPayment(20, rechargeSubDTO.getData().getOrder_sn());
                    }
                    break;
                case 20:
                    //获取支付参数
                    PayParameterDTO payParameterDTO = mGson.fromJson(msg.obj.toString(), PayParameterDTO.class);
                    if (payParameterDTO.getRet() == 200) {
                        // payType is read now, not when the order was placed, so switching channel
                        // while the requests are in flight changes which SDK opens.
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
                        // pType records which link the dialog tapped; the initial value -1 matches
                        // neither branch, so no page opens.
                        if (pType == 1) {
                            startActivity(new Intent(OldVipCenterActivity.this, WebActivity.class).putExtra("url", h5PageDTO.getData().getContent()).putExtra("title", "用户协议"));
                        } else if (pType == 2) {
                            startActivity(new Intent(OldVipCenterActivity.this, WebActivity.class).putExtra("url", h5PageDTO.getData().getContent()).putExtra("title", "隐私政策"));
                        }
                    }
                    break;
                case 10101:
                    // msg.obj here is the map returned by payV2 in startAliPay, not a JSON string
                    // like the other cases.
                    @SuppressWarnings("unchecked") Map<String, String> data = (Map<String, String>) msg.obj;
                    PayResult payResult = new PayResult(data);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On success the binding dialog appears only when the stored bind flag is
                        // false or absent.
                        if (!SPUtils.getInstance().getBoolean("USER_IS_BIND_PHONE"))
                            showBinding();
                    } else {
                        ToastUtil.showMessage("充值失败");
                    }
                    break;
                case 70:
                    //获取用户充值信息
                    dto = mGson.fromJson(msg.obj.toString(), RechargeMemberDTO.class);
                    // Marks the entry whose level_id is the string "4" as selected and clears all
                    // others; if no entry has that id, level_id keeps its previous value.
                    if (dto.getRet() == 200) {
                        for (int i = 0; i < dto.getData().getLevel().size(); i++) {
                            if (dto.getData().getLevel().get(i).getLevel_id().equals("4")) {
                                level_id = 4;
                                dto.getData().getLevel().get(i).setIs_select(true);
                            } else
                                dto.getData().getLevel().get(i).setIs_select(false);
                        }
                        // Clearing before adding keeps a repeated load from doubling the rows.
                        mAdapter.setNewInstance(null);
                        mAdapter.addData(dto.getData().getLevel());
                        setViewPage(dto.getData().getIcons());
                        // Level 0 hides the user's VIP row and 1 to 3 fill in the label, remaining
                        // days and icon; any other value leaves these views unchanged.
                        if (dto.getData().getUser().getLevel() == 0) {
                            mTvVipLevel.setText("暂未开通");
                            mTvVipDay.setText("");
                            mLlUserVip.setVisibility(View.GONE);
                        } else if (dto.getData().getUser().getLevel() == 1) {
                            mTvVipLevel.setText("麒麟绿钻VIP");
                            mTvVipDay.setText("(剩余" + dto.getData().getUser().getDays() + "天)");
                            mLlUserVip.setVisibility(View.VISIBLE);
                            mIvVipLevel.setImageResource(R.mipmap.icon_vip_center_l);
                        } else if (dto.getData().getUser().getLevel() == 2) {
                            mTvVipLevel.setText("圣龙黄钻VIP");
                            mTvVipDay.setText("(剩余" + dto.getData().getUser().getDays() + "天)");
                            mLlUserVip.setVisibility(View.VISIBLE);
                            mIvVipLevel.setImageResource(R.mipmap.icon_vip_center_h);
                        } else if (dto.getData().getUser().getLevel() == 3) {
                            mTvVipLevel.setText("至尊紫钻VIP");
                            mTvVipDay.setText("(剩余" + dto.getData().getUser().getDays() + "天)");
                            mLlUserVip.setVisibility(View.VISIBLE);
                            mIvVipLevel.setImageResource(R.mipmap.icon_vip_center_z);
                        }
                    }
                    break;
                case 71:
                    BaseResultDTO resultDTO = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                    if (resultDTO.getRet() == 200) {
                        ToastUtils.showShort(resultDTO.getMsg());
                    }
                    break;
                case 72:
                    // Reuses the resultDTO variable declared in case 71, since the cases share one
                    // switch scope.
                    resultDTO = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                    if (resultDTO.getRet() == 200) {
                        ToastUtils.showShort(resultDTO.getMsg());
                        // Saving the flag here is what stops later payments and resumes from
                        // showing the binding dialog again.
                        SPUtils.getInstance().put("USER_IS_BIND_PHONE", true);
                        dialog.dismiss();
                        dialog.cancel();
                    }
                    break;
            }
        }
    };

    /**
     * payV2 blocks until the user finishes in the Alipay flow, so it runs on its own thread and
     * posts the result map back through handler as SDK_PAY_FLAG.
     */
    private void startAliPay(PayParameterDTO dto) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(OldVipCenterActivity.this);
                // The second argument asks the SDK to show its loading indicator while it works.
                Map<String, String> result = alipay.payV2(dto.getData().getAlipay_sign(), true);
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

    private boolean isWxPay = false;

    /**
     * Unlike Alipay, sendReq returns at once and this code gets no result; isWxPay makes the next
     * onResume do the post-payment step instead.
     */
    private void startWeChatPay(PayParameterDTO dto) {
        isWxPay = true;

        // Stores the app id under WECHATID in shared preferences before the request is sent.
        SPUtils.getInstance().put("WECHATID", dto.getData().getAppid());

        IWXAPI api = WXAPIFactory.createWXAPI(this, dto.getData().getAppid());
        api.registerApp(dto.getData().getAppid());
        PayReq request = new PayReq();
        request.appId = dto.getData().getAppid();
        request.partnerId = dto.getData().getPartnerid();
        request.prepayId = dto.getData().getPrepayid();
        request.packageValue = dto.getData().getPackageX();
        request.nonceStr = dto.getData().getNoncestr();
        // PayReq takes the timestamp as a string, so the numeric value from the response is
        // converted.
        request.timeStamp = String.valueOf(dto.getData().getTimestamp());
        request.sign = dto.getData().getSign();
        api.sendReq(request);
    }

    private int nowPos = 0;
    /**
     * Set by the dialog's protocol callbacks before request 23, so reply 23 knows which title to
     * show.
     */
    private int pType = -1;

    /**
     * Builds a new dialog on each call and routes its SMS, confirm and protocol callbacks to
     * requests 71, 72 and 23.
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
        // An empty tag is passed, so the fragment is not found later by tag.
        dialog.show(getSupportFragmentManager(), "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the flag first limits the check to the first resume after a WeChat request, and
        // it runs whatever the payment's outcome was.
        if (isWxPay) {
            isWxPay = false;
            if (!SPUtils.getInstance().getBoolean("USER_IS_BIND_PHONE"))
                showBinding();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Rows exist only after reply 70, so dto is already set when this runs.
        RechargeMemberDTO.DataBean.LevelBean level = (RechargeMemberDTO.DataBean.LevelBean) adapter.getData().get(position);
        // Clears every entry, then selects the tapped one and redraws, keeping exactly one level
        // selected.
        for (int i = 0; i < dto.getData().getLevel().size(); i++) {
            dto.getData().getLevel().get(i).setIs_select(false);
        }
        level.setIs_select(true);
        mAdapter.notifyDataSetChanged();
        // parseInt throws NumberFormatException if the server sends a non-numeric level id; for
        // example, "2" sets level_id to 2 for the next order.
        level_id = Integer.parseInt(level.getLevel_id());
    }
}
