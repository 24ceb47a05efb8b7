/*
 * Drives the settings screen: it shows the stored phone number, toggles push notifications through
 * the NIM MixPushService, and opens sub-pages, web pages and phone dialogs from row clicks.
 * Network work goes through mApi, which is built with the handler. Each request passes a number,
 * and the handler's switch uses that number to pick how to parse and act on the JSON reply. Phone
 * binding chains dialogs: an unbound user gets one BindingPhoneDialog, while a bound user first
 * verifies the old number in BindChangePhoneDialog and only on success gets a second
 * BindingPhoneDialog for the new one. Fields pType, oldPhone and tvphone carry choices from a
 * click or dialog callback to the later reply.
 */
package com.lorvolio.fatecat.ui.main.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.api.Api;
import com.lorvolio.fatecat.api.RequestWhatI;
import com.lorvolio.fatecat.data.entity.AppSettingDTO;
import com.lorvolio.fatecat.data.entity.BaseResultDTO;
import com.lorvolio.fatecat.data.entity.H5PageDTO;
import com.lorvolio.fatecat.ui.main.activity.WebActivity;
import com.lorvolio.fatecat.ui.main.dialog.BaseConfirmDialog;
import com.lorvolio.fatecat.ui.main.dialog.BindChangePhoneDialog;
import com.lorvolio.fatecat.ui.main.dialog.BindingPhoneDialog;
import com.lorvolio.fatecat.ui.main.fragment.AboutUsFragment;
import com.lorvolio.fatecat.ui.main.fragment.PwdFragment;
import com.lorvolio.fatecat.ui.main.fragment.RefundFragment;
import com.lorvolio.fatecat.utils.CommonJumpActivityUtils;
import com.kyleduo.switchbutton.SwitchButton;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.mixpush.MixPushService;

import mlnx.com.fangutils.base.BaseFragment;
import mlnx.com.fangutils.base.OnFragmentInteractionListener;

/**
 * Also receives results from PwdFragment through onFragmentInteraction, since onViewClicked passes
 * this fragment to PwdFragment.newInstance.
 */
public class NewSettingFragment extends BaseFragment implements OnFragmentInteractionListener, RequestWhatI {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.switch_btn)
    SwitchButton mSwitchBtn;
    @BindView(R.id.tv_youth_open)
    TextView mTvYouthOpen;
    private Api mApi;
    private Gson mGson;
    /**
     * Mirrors whether a non-empty USER_PHONE is stored; initParam and onShow reload it, and
     * replies 72 and 77 set it true. It decides which confirm dialog the phone row opens.
     */
    private boolean isBindPhone = false;
    /**
     * Which page a reply 23 opens: 1 user agreement, 2 privacy policy, 3 disclaimer. It is set
     * just before each request 23 and never reset, so the generic web jump in the else branch runs
     * only while it is still -1.
     */
    private int pType = -1;
    /**
     * Old number entered in step one of a change, sent again with request 77.
     */
    private String oldPhone;
    /**
     * New number typed in a binding dialog, held until reply 72 or 77 succeeds and then shown and
     * saved as USER_PHONE.
     */
    private String tvphone;

    /**
     * Runs each mApi reply. A message whose arg1 is -1 is ignored; otherwise message.obj is parsed
     * as JSON, and every case acts only when ret is 200, so a failed reply leaves the screen and
     * dialogs as they were.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (message.arg1 != -1) {
                BaseResultDTO dto;
                switch (message.what) {
                    // Reply to getAPPInfoByTitle: the content field is used as the URL of the page
                    // to open, titled by pType.
                    case 23:
                        H5PageDTO h5PageDTO = mGson.fromJson(message.obj.toString(), H5PageDTO.class);
                        if (h5PageDTO.getRet() == 200) {

                            if (pType == 1) {
                                startActivity(new Intent(getActivity(), WebActivity.class)
                                        .putExtra("url", h5PageDTO.getData().getContent())
                                        .putExtra("title", "用户协议"));
                            } else if (pType == 2) {
                                startActivity(new Intent(getActivity(), WebActivity.class)
                                        .putExtra("url", h5PageDTO.getData().getContent())
                                        .putExtra("title", "隐私政策"));
                            } else if (pType == 3) {
                                startActivity(new Intent(getActivity(), WebActivity.class)
                                        .putExtra("url", h5PageDTO.getData().getContent())
                                        .putExtra("title", "免责协议"));
                            } else {
                                // With pType still -1 the page opens through
                                // CommonJumpActivityUtils with only the URL and no title.
                                Bundle bundle = new Bundle();
                                bundle.putString("url", h5PageDTO.getData().getContent());
                                CommonJumpActivityUtils.JumpToWebActivity(baseActivity, bundle);
                            }
                        }
                        break;
                    // Reply to appSetting from the feedback row: service_img is opened as a web
                    // page URL.
                    case 22:
                        AppSettingDTO dotoSetting = mGson.fromJson(message.obj.toString(), AppSettingDTO.class);
                        if (dotoSetting.getRet() == 200) {
                            Bundle bundle=new Bundle();
                            bundle.putString("url",dotoSetting.getData().getService_img());
                            CommonJumpActivityUtils.JumpToWebActivity(baseActivity, bundle);
                        }
                        break;
                    // Reply to postSendSms from any dialog: only a toast, and the dialog stays
                    // open.
                    case 71:
                        dto =  mGson.fromJson(message.obj.toString(), BaseResultDTO.class);
                        if (dto.getRet() == 200) {
                            ToastUtils.showShort(dto.getMsg());
                        }
                        break;
                    // Reply to postBindPhone from showBinding: closes the binding dialog, then
                    // shows and stores tvphone.
                    case 72:
                        dto =  mGson.fromJson(message.obj.toString(), BaseResultDTO.class);
                        if (dto.getRet() == 200) {
                            ToastUtils.showShort(dto.getMsg());
                            isBindPhone = true;
                            dialog.cancel();
                            dialog.dismiss();
                            mTvPhone.setText(tvphone);
                            SPUtils.getInstance().put("USER_PHONE",tvphone);
                        }
                        break;
                    // Reply to postCheckPhone: the old number checked out, so the step-one dialog
                    // closes and showBinding2 asks for the new number.
                    case 76:
                        dto =  mGson.fromJson(message.obj.toString(), BaseResultDTO.class);
                        if (dto.getRet() == 200) {
                            ToastUtils.showShort(dto.getMsg());
                            changeDialog.cancel();
                            changeDialog.dismiss();
                            showBinding2();
                        }
                        break;
                    // Reply to postChangePhone from showBinding2. It has the same effect as 72,
                    // with dialog now holding the second BindingPhoneDialog.
                    case 77:
                        dto =  mGson.fromJson(message.obj.toString(), BaseResultDTO.class);
                        if (dto.getRet() == 200) {
                            ToastUtils.showShort(dto.getMsg());
                            isBindPhone = true;
                            dialog.cancel();
                            dialog.dismiss();
                            mTvPhone.setText(tvphone);
                            SPUtils.getInstance().put("USER_PHONE",tvphone);
                        }
                        break;
                }
            }
        }
    };

    /**
     * The listener is set on the field directly rather than through the arguments bundle, which
     * stays empty.
     */
    public static NewSettingFragment newInstance(OnFragmentInteractionListener listener) {
        Bundle args = new Bundle();
        NewSettingFragment fragment = new NewSettingFragment();
        fragment.listener = listener;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields and click handlers from the inflated view through
        // NewSettingFragment_ViewBinding.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_new_setting;
    }

    @Override
    public void initParam() {
        // mGson and mApi must exist before any click or reply, since the handler and onViewClicked
        // both use them.
        mGson = new Gson();
        mApi = new Api(handler, getActivity());
        // Push is enabled on every start, whatever position the switch is drawn in.
        setMessageNotify(true);

        mSwitchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checkState) {

                // Checked means do not disturb, so the switch state is inverted before it reaches
                // setMessageNotify; checking it passes false and disables push.
                if (checkState) {
                    //通知关闭
                    setMessageNotify(false);
                } else {
                    //通知才开启
                    setMessageNotify(true);
                }
            }
        });
        // Same phone refresh as onShow, so the label is right on first display too; an empty or
        // missing value counts as unbound.
        if (!StringUtils.isEmpty(SPUtils.getInstance().getString("USER_PHONE"))) {
            mTvPhone.setText(SPUtils.getInstance().getString("USER_PHONE"));
            isBindPhone = true;
        } else {
            mTvPhone.setText("");
            isBindPhone = false;
        }
    }

    //设置 云信推送
    private void setMessageNotify(final boolean checkState) {
        NIMClient.getService(MixPushService.class).enable(checkState).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                Log.e("push", "success");
                if (!checkState) {
                    Log.e("push", "开启勿扰");
                } else {
                    Log.e("push", "关闭勿扰");
                }
            }

            @Override
            public void onFailed(int code) {
                Log.e("push", "failed---code==" + String.valueOf(code));
            }

            @Override
            public void onException(Throwable exception) {
                Log.e("push", exception.toString());
            }
        });
    }

    @Override
    public void onShow() {
        super.onShow();
        // Re-reads USER_PHONE each time the fragment is shown again, picking up a number saved
        // while it was hidden.
        if (!StringUtils.isEmpty(SPUtils.getInstance().getString("USER_PHONE"))) {
            mTvPhone.setText(SPUtils.getInstance().getString("USER_PHONE"));
            isBindPhone = true;
        } else {
            mTvPhone.setText("");
            isBindPhone = false;
        }
    }

    /**
     * Every row click arrives here via the binding class. Rows open fragments in the host
     * activity, start an activity, or send a request whose reply the handler finishes.
     */
    @OnClick(value = {R.id.iv_back, R.id.ll_about_us, R.id.ll_feedback, R.id.ll_set_black, R.id.ll_set_phone, R.id.ll_permission, R.id.ll_set_youth, R.id.ll_refund, R.id.ll_statement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                baseActivity.onBackPressed();
                break;
            case R.id.ll_about_us:
                baseActivity.add(AboutUsFragment.newInstance(), null);
                break;
            case R.id.ll_feedback:
                mApi.appSetting(22);
                break;
            case R.id.ll_set_phone:
                // Bound: confirm, then start the two-step change. Unbound: confirm, then open the
                // single binding dialog.
                if (isBindPhone) {
                    BaseConfirmDialog dialog2 = new BaseConfirmDialog();
                    dialog2.setTvTitle("确定更换手机号？");
                    dialog2.setTvContent("更改后，当前手机号将不能登录");
                    dialog2.setTvConfirm("更换");
                    dialog2.setTvCancel("取消");
                    dialog2.setConfimListener(new BaseConfirmDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            showChangeBinding();
                        }
                    });
                    dialog2.show(getChildFragmentManager(), "");

                } else {
                    BaseConfirmDialog dialog2 = new BaseConfirmDialog();
                    dialog2.setTvConfirm("绑定手机号");
                    dialog2.setTvCancel("取消");
                    dialog2.setTvTitle("绑定手机号");
                    dialog2.setTvContent("请先绑定手机号");
                    dialog2.setConfimListener(new BaseConfirmDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            showBinding();
                        }
                    });
                    dialog2.show(getChildFragmentManager(), "");
                }
                break;
            case R.id.ll_permission:
                // pType must be set before the request so that reply 23 titles the page as the
                // privacy policy.
                pType = 2;
                mApi.getAPPInfoByTitle(23, "privacy_agreement");
                break;

            case R.id.ll_set_black:
                startActivity(new Intent(getActivity(), BlackListActivity.class));
                break;

            case R.id.ll_set_youth:
                // Passes itself so PwdFragment can report back through onFragmentInteraction.
                baseActivity.add(PwdFragment.newInstance(this), null);
                break;

            case R.id.ll_refund:
                baseActivity.add(RefundFragment.newInstance(), null);
                break;

            case R.id.ll_statement:
                pType = 3;
                mApi.getAPPInfoByTitle(23, "disclaimer");
                break;
        }
    }

    /**
     * Current BindingPhoneDialog from showBinding or showBinding2; replies 72 and 77 close
     * whichever was created last.
     */
    private BindingPhoneDialog dialog;

    /**
     * Step-one dialog of a number change, closed by reply 76.
     */
    private BindChangePhoneDialog changeDialog;


    @Override
    public void onFragmentInteraction(Bundle bundle) {
        // "youth" sets the label and pops PwdFragment, "ycancel" only refreshes the label, and any
        // other type returns with nothing changed.
        switch (bundle.getString("type")) {
            case "youth":
                if (SPUtils.getInstance().getBoolean("isYouth")) {
                    mTvYouthOpen.setText("已开启");
                } else {
                    mTvYouthOpen.setText("未开启");
                }
                baseActivity.onBackPressed();

                break;
            case "ycancel":
                break;
            default:
                return;
        }
        // Reached for both handled types, so after either one the label matches the stored isYouth
        // flag.
        if (SPUtils.getInstance().getBoolean("isYouth")) {
            mTvYouthOpen.setText("已开启");
        } else {
            mTvYouthOpen.setText("未开启");
        }
    }

    //绑定手机号  按钮
    private void showBinding() {
        // Creates a new dialog on each call and keeps it in dialog so that reply 72 can close it.
        dialog = new BindingPhoneDialog();
        dialog.setConfimListener(new BindingPhoneDialog.OnConfirmListener() {
            @Override
            public void onConfirm(String phone, String code) {
                // Stored now because the handler writes tvphone, not data from the reply, to the
                // label and USER_PHONE.
                tvphone = phone;
                mApi.postBindPhone(72, phone, code);
            }

            @Override
            public void onSms(String phone) {
                // Requests a code for the typed number; reply 71 only shows a toast.
                mApi.postSendSms(71, phone);
            }

            @Override
            public void onProtocol1() {
                // Agreement links set pType first so that reply 23 opens the page with the
                // matching title.
                pType = 1;
                mApi.getAPPInfoByTitle(23, "user_agreement");
            }

            @Override
            public void onProtocol2() {
                pType = 2;
                mApi.getAPPInfoByTitle(23, "privacy_agreement");
            }
        });
        dialog.show(getChildFragmentManager(), "");
    }

    //更换绑定手机号  第一步
    private void showChangeBinding() {
        changeDialog = new BindChangePhoneDialog();
        changeDialog.setConfimListener(new BindChangePhoneDialog.OnConfirmListener() {
            @Override
            public void onConfirm(String phone, String code) {
                // Kept for step two, where postChangePhone needs both the old and the new number.
                oldPhone = phone;
                // On success, reply 76 closes this dialog and calls showBinding2.
                mApi.postCheckPhone(76, phone, code);
            }

            @Override
            public void onSms(String phone) {
                mApi.postSendSms(71, phone);
            }
        });
        changeDialog.show(getChildFragmentManager(), "");
    }
    /**
     * Step two of a change. It uses the same dialog as showBinding, but confirm sends request 77
     * with oldPhone from step one, so it must only follow a successful 76.
     */
    private void showBinding2() {
        dialog = new BindingPhoneDialog();
        dialog.setConfimListener(new BindingPhoneDialog.OnConfirmListener() {
            @Override
            public void onConfirm(String phone, String code) {
                tvphone = phone;
                mApi.postChangePhone(77,oldPhone, phone, code);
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
        dialog.show(getChildFragmentManager(), "");
    }



}
