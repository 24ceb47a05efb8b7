/*
 * Task center screen that loads the user's growth data, sign-in days, daily tasks and newcomer
 * tasks in one request (code 87) and draws them. Every network reply reaches the handler keyed by
 * msg.what. A successful sign-in (88), level reward (89), VIP gift (93) or phone binding (72) each
 * request the task list again, so the screen is redrawn from server state. onResume also requests
 * it, so coming back from a task screen refreshes the page. Fields link the reply handler and the
 * click handlers: isSigned gates sign-in, url feeds the level description page, pType picks the
 * page a 23 reply opens, and dialog is the phone-binding dialog closed on a 72 success.
 */
package com.lorvolio.fatecat.ui.main.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.lorvolio.fatecat.data.entity.TaskListDTO;
import com.lorvolio.fatecat.ui.main.activity.NewWebActivity;
import com.lorvolio.fatecat.ui.main.activity.WebActivity;
import com.lorvolio.fatecat.ui.main.adapter.DailyTaskAdapter;
import com.lorvolio.fatecat.ui.main.adapter.NewUserTaskAdapter;
import com.lorvolio.fatecat.ui.main.adapter.SignTaskAdapter;
import com.lorvolio.fatecat.ui.main.dialog.BindingPhoneDialog;
import com.lorvolio.fatecat.ui.main.mine.user.UserNameActivity;
import com.lorvolio.fatecat.ui.main.publish.PublishActivity;
import com.lorvolio.fatecat.utils.CommonJumpActivityUtils;
import com.lorvolio.fatecat.utils.StatusBarUtils;
import com.lorvolio.fatecat.utils.StepView;

import java.util.ArrayList;
import java.util.List;

import mlnx.com.fangutils.base.BaseActivity;

/**
 * 任务中心
 */
public class TaskActivity extends BaseActivity implements RequestWhatI {
    private Api mApi;
    private Gson mGson;

    /**
     * Each adapter is filled only from a code-87 reply, through the matching setData method.
     */
    private SignTaskAdapter mSignTaskAdapter;
    private NewUserTaskAdapter mUserTaskAdapter;
    private DailyTaskAdapter mDailyTaskAdapter;

    private NewMineFragment mFragment;
    private List<String> mSignTaskList = new ArrayList<>();
    private List<String> mUserTaskList = new ArrayList<>();
    private List<String> mDailyTaskList = new ArrayList<>();
    @BindView(R.id.tv_growth_grade)
    TextView mTvGrowthGrade;
    @BindView(R.id.tv_signed_day)
    TextView mTvSignedDay;
    @BindView(R.id.tv_growth_rate)
    TextView mTvGrowthRate;
    @BindView(R.id.tv_diff_growth_value)
    TextView mTvDiffGrowthValue;
    @BindView(R.id.tv_user_sign)
    TextView mTvUserSign;
    @BindView(R.id.sign_recyclerView)
    RecyclerView mSignRecyclerView;
    @BindView(R.id.user_recyclerView)
    RecyclerView mUserRecyclerView;
    @BindView(R.id.daily_recyclerView)
    RecyclerView mDailyRecyclerView;
    @BindView(R.id.tv_diff_growth_value2)
    TextView mTvDiffGrowthValue2;
    @BindView(R.id.tv_reward)
    TextView mTvReward;
    @BindView(R.id.tv_growth_value)
    TextView mTvGrowthValue;
    private BindingPhoneDialog dialog;
    private String url;
    /**
     * Mirrors is_signin_today from the last task-list reply, and onViewClicked checks it before
     * sending a sign-in request.
     */
    private boolean isSigned = false;
    private String tvphone;
    /**
     * Starts at -1 and is set only by the phone dialog's protocol callbacks. It is never reset, so
     * it keeps its last value for later 23 replies.
     */
    private int pType = -1;
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Replies with arg1 of -1 are skipped entirely, so a failed request leaves the screen
            // as it was.
            if (msg.arg1 != -1) {
                switch (msg.what) {
                    case 87:
                        TaskListDTO entity = mGson.fromJson(msg.obj.toString(), TaskListDTO.class);
                        if (entity.getRet() == 200) {
                            // Saved for the level-description click; until the first successful 87
                            // reply it is still null.
                            url = entity.getData().getUser_growth_des_h5_url();
                            mTvGrowthGrade.setText(String.valueOf(entity.getData().getUser().getGrowth_grade()));
                            mTvGrowthRate.setText("成长加速" + entity.getData().getUser().getGrowth_rate() + "倍");
                            mTvSignedDay.setText(entity.getData().getUser().getSignin_days() + "天");
                            mTvDiffGrowthValue.setText("距离下次升级还需要" + entity.getData().getUser().getDiff_growth_value() + "点成长值");
                            mTvGrowthValue.setText(String.valueOf(entity.getData().getUser().getGrowth_value()));
                            mTvDiffGrowthValue2.setText("距离下次升级还需要" + entity.getData().getUser().getDiff_growth_value() + "点成长值");
                            // Sets one of three reward-button states. is_upgrade_status 1 gives
                            // the highlighted, clickable button. Otherwise it is grey: grade 0
                            // stays clickable with an upgrade prompt, and any other grade shows
                            // claimed and cannot be tapped.
                            if (entity.getData().getUser().getIs_upgrade_status() == 1) {
                                //可升级
                                mTvReward.setBackgroundResource(R.drawable.bg_g_e6c2_18_corners);
                                mTvReward.setTextColor(getResources().getColor(R.color.white));
                                mTvReward.setText("领取升级奖励");
                                mTvReward.setClickable(true);
                            } else {
                                mTvReward.setBackgroundResource(R.drawable.bg_f2_18_corners);
                                mTvReward.setTextColor(getResources().getColor(R.color.colorAC));
                                if (entity.getData().getUser().getGrowth_grade() == 0) {
                                    mTvReward.setText("升级领取奖励");
                                    mTvReward.setClickable(true);
                                } else {
                                    mTvReward.setText("已领取");
                                    //点击事件不可用
                                    mTvReward.setClickable(false);
                                }
                            }
                            if (entity.getData().getUser().getIs_signin_today() == 1) {
                                mTvUserSign.setTextColor(getResources().getColor(R.color.color_FF5252));
                                // Passing 0 removes the background drawable, so the signed state
                                // shows as coloured text only.
                                mTvUserSign.setBackgroundResource(0);
                                mTvUserSign.setText("签到成功");
                                isSigned = true;
                            } else {
                                mTvUserSign.setTextColor(getResources().getColor(R.color.white));
                                mTvUserSign.setBackgroundResource(R.drawable.bg_g_base_18);
                                mTvUserSign.setText("立即签到");
                                isSigned = false;
                            }
                            // Each of the three lists is replaced as a whole from this reply, so
                            // reloading after an action never duplicates rows.
                            setDataSign(entity.getData().getSignin_list());
                            setDataDaily(entity.getData().getDay_task());
                            setDataNew(entity.getData().getNewer_task());
                            //只显示七个阶层，根据当前阶层和后台配置的最大阶层确定显示范围
                            setLevels(entity.getData().getUser().getGrowth_grade(), entity.getData().getGrowth_grade_max());
                        }
                        break;
                    // Sign-in reply: on success it shows the server message and reloads the task
                    // list, which redraws the sign-in button and sets isSigned.
                    case 88:
                        BaseResultDTO result1 = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                        if (result1.getRet() == 200) {
                            ToastUtils.showShort(result1.getMsg());
                            mApi.getTaskList(87);
                        }
                        break;
                    // Level-reward reply: on success it reloads the list, so the reward button
                    // moves to its new state.
                    case 89:
                        BaseResultDTO result2 = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                        if (result2.getRet() == 200) {
                            ToastUtils.showShort(result2.getMsg());
                            mApi.getTaskList(87);
                        }
                        break;
                    case 93:
                        BaseResultDTO result3 = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                        if (result3.getRet() == 200) {
                            ToastUtils.showShort(result3.getMsg());
                            mApi.getTaskList(87);
                        }
                        break;
                    // SMS-code reply from the phone dialog: it only shows a toast and does not
                    // reload anything.
                    case 71:
                        BaseResultDTO result4 = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                        if (result4.getRet() == 200) {
                            ToastUtils.showShort(result4.getMsg());
                        }
                        break;
                    case 72:
                        BaseResultDTO result5 = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                        if (result5.getRet() == 200) {
                            ToastUtils.showShort(result5.getMsg());
                            // Closes the dialog stored when the phone-binding task was tapped,
                            // only after the binding succeeds, so the user can retry in the same
                            // dialog after a failure.
                            dialog.cancel();
                            dialog.dismiss();
                            mApi.getTaskList(87);
                        }
                        break;
                    case 23:
                        H5PageDTO h5PageDTO = mGson.fromJson(msg.obj.toString(), H5PageDTO.class);
                        if (h5PageDTO.getRet() == 200) {
                            //此为任务中心跳转
                            if (pType == 1) {
                                //跳转用户协议
                                startActivity(new Intent(TaskActivity.this, WebActivity.class).putExtra("url", h5PageDTO.getData().getContent()).putExtra("title", "用户协议"));
                            } else if (pType == 2) {
                                //跳转隐私政策
                                startActivity(new Intent(TaskActivity.this, WebActivity.class).putExtra("url", h5PageDTO.getData().getContent()).putExtra("title", "隐私政策"));
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("url", h5PageDTO.getData().getContent());
                                CommonJumpActivityUtils.JumpToWebActivity(TaskActivity.this, bundle);
                            }
                        }
                        break;
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // FLAG_SECURE keeps this window's contents out of screenshots and screen recordings.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public void initParam() {
        // Centres ToastUtils toasts, including the server messages the handler shows.
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.white));
        StatusBarUtils.setTextDark(this, true);
        mGson = new Gson();
        // The Api is given this handler, which is why all replies arrive in handleMessage under
        // the request code passed with each call.
        mApi = new Api(handler, this);

        // The sign-in list is laid out seven items per row.
        mSignRecyclerView.setLayoutManager(new GridLayoutManager(TaskActivity.this, 7));
        mSignTaskAdapter = new SignTaskAdapter(null);
        mSignRecyclerView.setAdapter(mSignTaskAdapter);

        mUserRecyclerView.setLayoutManager(new LinearLayoutManager(TaskActivity.this));
        mUserTaskAdapter = new NewUserTaskAdapter(null);
        mUserRecyclerView.setAdapter(mUserTaskAdapter);

        mUserTaskAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The cast relies on this adapter holding only newcomer-task ListBean items, which
                // setDataNew supplies.
                TaskListDTO.DataBean.NewerTaskBean.ListBean listBean = (TaskListDTO.DataBean.NewerTaskBean.ListBean) adapter.getData().get(position);
                // Taps on finished tasks do nothing; the type switch also ignores any type it does
                // not list.
                if (listBean.getIs_done() == 1) {
                    //已经完成
                } else {
                    switch (listBean.getType()) {
                        case 7:
                            // A new dialog is made on each tap and kept in the field, so the 72
                            // reply can close this instance.
                            dialog = new BindingPhoneDialog();
                            dialog.setConfimListener(new BindingPhoneDialog.OnConfirmListener() {
                                @Override
                                public void onConfirm(String phoneStr, String smsStr) {
                                    tvphone = phoneStr;
                                    mApi.postBindPhone(72, phoneStr, smsStr);
                                }

                                @Override
                                public void onSms(String phoneStr) {
                                    // Requests an SMS code under code 71; the reply only shows a
                                    // toast.
                                    mApi.postSendSms(71, phoneStr);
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
                            break;
                        case 8:
                            startActivity(new Intent(TaskActivity.this, UserNameActivity.class));
                            break;
                        case 10:
                            // Stores the goToNews flag as yes in SPUtils and closes this screen.
                            // Type 10 here and daily types 3 to 6 behave the same way.
                            SPUtils.getInstance().put("goToNews", "yes");
                            finish();
                            break;
                        case 9:
                            startActivity(new Intent(TaskActivity.this, PublishActivity.class));
                            break;
                        case 14:
                            startActivity(new Intent(TaskActivity.this, UserSettingActivity.class));
                            break;
                    }
                }
            }
        });
        mDailyRecyclerView.setLayoutManager(new LinearLayoutManager(TaskActivity.this));
        mDailyTaskAdapter = new DailyTaskAdapter(null);
        mDailyRecyclerView.setAdapter(mDailyTaskAdapter);

        mDailyTaskAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The cast relies on the daily adapter holding only ListBeanX items from
                // setDataDaily.
                TaskListDTO.DataBean.DayTaskBean.ListBeanX listBeanX = (TaskListDTO.DataBean.DayTaskBean.ListBeanX) adapter.getData().get(position);
                if (listBeanX.getIs_done() == 1) {
                    //已完成
                } else {
                    switch (listBeanX.getType()) {
                        case 2:
                            startActivity(new Intent(TaskActivity.this, PublishActivity.class));
                            break;
                        case 3:
                            SPUtils.getInstance().put("goToNews", "yes");
                            finish();
                            break;
                        case 4:
                        case 5:
                        case 6:
                            SPUtils.getInstance().put("goToNews", "yes");
                            finish();
                            break;

                        case 100:
                            // Type 100 is split by the exact button text. 去开通VIP opens the VIP
                            // center; any other text requests the VIP gift (93), and a successful
                            // gift reply reloads the list.
                            if (listBeanX.getButton_text().equals("去开通VIP")) {
                                startActivity(new Intent(TaskActivity.this, OldVipCenterActivity.class));
                            } else {
                                mApi.getVipGift(93);
                            }
                            break;
                    }
                }
            }
        });
    }

    /**
     * 阶层判断
     */
    private void setLevels(int growth_grade, int growth_grade_max) {
        // Draws seven level labels and marks the current grade by its 1-based position among them.
        // For example, grade 8 with max 20 shows 4级 to 10级 at step 5, and grade 19 with max 20
        // shows 14级 to 20级 at step 7 - 1 = 6.
        StepView mStepView = findViewById(R.id.step_view);
        //growth_grade 是当前阶层，currentStep是所要显示的索引
        if (growth_grade > 5) {
            //当前阶层大于5，分为两种情况：growth_grade_max-growth_grade>=2 和 growth_grade_max-growth_grade<2
            if ((growth_grade_max - growth_grade) >= 2) {
                int currentStep;
                List<Integer> listStepView = new ArrayList<>();
                //显示格式为growth_grade-4 ～ growth_grade+2
                for (int i = growth_grade - 4; i <= growth_grade + 2; i++) {
                    listStepView.add(i);
                }
                String[] stepTxt = new String[listStepView.size()];//当前阶层-4 ～ 当前阶层+2
                for (int i = 0; i < listStepView.size(); i++) {
                    stepTxt[i] = listStepView.get(i) + "级";
                }
                mStepView.setStepTexts(stepTxt);
                //定位索引为5
                currentStep = 5;
                mStepView.setCurrentStep(currentStep);
            } else {
                List<Integer> listStepView = new ArrayList<>();
                int currentStep;
                //显示最后七个阶层：growth_grade_max-6 ～ growth_grade_max
                for (int i = growth_grade_max - 6; i <= growth_grade_max; i++) {
                    listStepView.add(i);
                }
                String[] stepTxt = new String[listStepView.size()];
                for (int i = 0; i < listStepView.size(); i++) {
                    stepTxt[i] = listStepView.get(i) + "级";
                }
                mStepView.setStepTexts(stepTxt);
                // The gap to the max counts back from the last position. For example, a gap of 0
                // gives step 7, and a gap of 1 gives step 6.
                currentStep = 7 - (growth_grade_max - growth_grade);
                mStepView.setCurrentStep(currentStep);
            }
        } else if (growth_grade <= 5) {
            //此时显示从1～7级，currentStep为当前阶层
            String[] stepTxt = new String[7];//一到七级数据
            for (int i = 0; i < 7; i++) {
                stepTxt[i] = (i + 1) + "级";
            }
            mStepView.setStepTexts(stepTxt);
            mStepView.setCurrentStep(growth_grade);
        }
        // Touching a step only logs its position.
        mStepView.setOnItemStepTouchListener(new StepView.OnItemStepTouchListener() {
            @Override
            public void onItemStepTouch(int pos) {
                Log.d(TAG, "当前点击位置: " + pos);
            }
        });
    }

    private void setDataSign(List<TaskListDTO.DataBean.SigninListBean> beans) {
        // Clears the old rows before adding, so each reload replaces the list instead of growing
        // it.
        mSignTaskAdapter.setNewInstance(null);
        mSignTaskAdapter.addData(beans);

    }

    private void setDataDaily(TaskListDTO.DataBean.DayTaskBean dayTaskBean) {
        mDailyTaskAdapter.setNewInstance(null);
        mDailyTaskAdapter.addData(dayTaskBean.getList());
    }

    private void setDataNew(TaskListDTO.DataBean.NewerTaskBean newerTaskBean) {
        mUserTaskAdapter.setNewInstance(null);
        mUserTaskAdapter.addData(newerTaskBean.getList());
    }

    @OnClick({R.id.iv_back, R.id.tv_level_describe, R.id.tv_reward, R.id.tv_user_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_level_describe:
                // Uses the url from the last successful 87 reply, so tapping before that reply
                // passes null.
                startActivity(new Intent(TaskActivity.this, NewWebActivity.class)
                        .putExtra("url", url).putExtra("title", "等级说明"));
                break;
            case R.id.tv_reward:
                // Asks for the level reward whenever the click arrives; the claimed state blocks
                // it by making the button unclickable.
                mApi.getLevelReward(89);
                break;
            case R.id.tv_user_sign:
                // Skips the request when today's sign-in is already recorded, so repeated taps do
                // not send duplicate sign-ins.
                if (!isSigned) {
                    mApi.postUserSign(88);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so it relies on mApi having been created in
        // initParam by then.
        mApi.getTaskList(87);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_task;
    }
}
