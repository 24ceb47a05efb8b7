/*
 * Shows a user's profile page, either the signed-in user's own or another user's. initParam reads
 * the target uid and the match flag from the launching intent and compares the uid with the uid
 * stored in SPUtils to choose self mode or visitor mode. It then builds a two-page tab pager of
 * profile fragments for that uid. Every server call goes through mApi, which was created with this
 * activity's handler; the number passed to each call (27, 33, 37, 38, 50, 56) is the number the
 * handler switches on to parse the JSON reply with Gson and update the views. onResume reloads the
 * header data each time the page comes back to the front.
 */
package com.lorvolio.fatecat.ui.main.mine;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.api.Api;
import com.lorvolio.fatecat.api.RequestWhatI;
import com.lorvolio.fatecat.data.entity.BaseResultDTO;
import com.lorvolio.fatecat.data.entity.ChatIdDTO;
import com.lorvolio.fatecat.data.entity.FollowMatchDTO;
import com.lorvolio.fatecat.data.entity.TipOffListDTO;
import com.lorvolio.fatecat.data.entity.UserProfileDTO;
import com.lorvolio.fatecat.ui.main.adapter.MPageAdapter;
import com.lorvolio.fatecat.ui.main.chat.ChatDetailActivity;
import com.lorvolio.fatecat.ui.main.dialog.BaseNoContentDialog;
import com.lorvolio.fatecat.ui.main.dialog.GdUserMoreDialog;
import com.lorvolio.fatecat.ui.main.dialog.SetInfoDialog;
import com.lorvolio.fatecat.ui.main.mine.user.UserFirstInActivity;
import com.lorvolio.fatecat.utils.AndPermissionUtils;
import com.lorvolio.fatecat.utils.NoScrollViewPage;
import com.netease.nimlib.sdk.auth.LoginInfo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import mlnx.com.fangutils.base.BaseActivity;

public class UserInfoActivity extends BaseActivity implements ViewPager.OnPageChangeListener, RequestWhatI {
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    NoScrollViewPage mViewPage;
    @BindView(R.id.appBar)
    AppBarLayout mAppBar;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.rl_tool)
    RelativeLayout mRlTool;
    @BindView(R.id.iv_user_head)
    CircleImageView mIvUserHead;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.iv_user_sex)
    ImageView mIvUserSex;
    @BindView(R.id.tv_user_age)
    TextView mTvUserAge;
    @BindView(R.id.tv_user_vip)
    TextView mTvUserVip;
    @BindView(R.id.tv_chat)
    TextView mTvChat;
    @BindView(R.id.ll_chat)
    LinearLayout mLlChat;
    @BindView(R.id.tv_follow)
    TextView mTvFollow;
    @BindView(R.id.coordinator)
    CoordinatorLayout mCoordinator;


    private UserInfoAFragment mAFragment;
    private UserInfoBFragment mBFragment;
    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> mTitle = new ArrayList<>();
    /**
     * Tab titles in page order; the custom tab loop in initParam iterates over this array, so its
     * length must match the two fragments added there.
     */
    private String[] titles = new String[]{
            "资料", "动态"
    };
    private MPageAdapter mAdapter;
    /**
     * True only when the viewed uid equals the stored login uid; it decides whether iv_more opens
     * settings or the report/block dialog, and which toolbar icons the collapse listener shows.
     */
    private boolean isSelf = false;
    /**
     * Both values come from the launching intent; is_match is read only in visitor mode, where "1"
     * shows the chat button and any other value shows the follow button.
     */
    private String uid,is_match;
    /**
     * Kept as a field so that handler replies 37, 38 and 56 can fill or dismiss the same dialog
     * instance that issued the request.
     */
    private GdUserMoreDialog dialog;
    private Api mApi;
    private Gson mGson;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        //禁止截屏和录屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public void initParam() {
        setStatusBarColor(0, false);
        mGson = new Gson();
        // Replies to every mApi request come back as messages to the handler field defined at the
        // bottom of this class.
        mApi = new Api(handler, this);
        uid = getIntent().getStringExtra("uid");
        is_match = getIntent().getStringExtra("is_match");
        Log.e("uid", uid);
        Log.e("uid2", SPUtils.getInstance().getString("uid"));
        // Own profile: the chat/follow bar is hidden entirely, and iv_more later acts as an edit
        // entry instead of a report menu.
        if (SPUtils.getInstance().getString("uid").equals(uid)) {
            isSelf = true;
            mLlChat.setVisibility(View.GONE);
        } else {
            isSelf = false;
            mLlChat.setVisibility(View.VISIBLE);
            if (is_match.equals("1")) {
                mTvChat.setVisibility(View.VISIBLE);
                mTvFollow.setVisibility(View.GONE);
            }else {
                mTvChat.setVisibility(View.GONE);
                mTvFollow.setVisibility(View.VISIBLE);
            }


        }

        // Both pages receive the same uid, so they load data for the viewed user and not for the
        // signed-in one.
        mAFragment = new UserInfoAFragment(uid);
        mBFragment = new UserInfoBFragment(uid);
        mFragmentList.add(mAFragment);
        mFragmentList.add(mBFragment);
        //添加选项卡
        mTabLayout.addTab(mTabLayout.newTab());
        mTabLayout.addTab(mTabLayout.newTab());
        mAdapter = new MPageAdapter(getSupportFragmentManager());
        mAdapter.setFragmentList(this, mFragmentList);
        mAdapter.setTitles(titles);
        mViewPage.setAdapter(mAdapter);
        mViewPage.addOnPageChangeListener(this);
        // Links tabs and pager so that swiping and tapping stay in step; the tabs are then
        // populated from the adapter.
        mTabLayout.setupWithViewPager(mViewPage);
        // This listener assumes each tab already holds a custom view with tv_text and view_line;
        // those views are installed by the loop below. Selected tabs get color33, 18sp bold text
        // and a visible underline; unselected tabs go back to color99, 13sp regular text with no
        // underline.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ((TextView) tab.getCustomView().findViewById(R.id.tv_text)).setTextColor(getResources().getColor(R.color.color33));
                ((TextView) tab.getCustomView().findViewById(R.id.tv_text)).setTextSize(18);
                ((TextView) tab.getCustomView().findViewById(R.id.tv_text)).setTypeface(Typeface.DEFAULT_BOLD);
                tab.getCustomView().findViewById(R.id.view_line).setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ((TextView) tab.getCustomView().findViewById(R.id.tv_text)).setTextColor(getResources().getColor(R.color.color99));
                ((TextView) tab.getCustomView().findViewById(R.id.tv_text)).setTextSize(13);
                ((TextView) tab.getCustomView().findViewById(R.id.tv_text)).setTypeface(Typeface.DEFAULT);
                tab.getCustomView().findViewById(R.id.view_line).setVisibility(View.GONE);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Installs the custom tab views after setupWithViewPager has populated the tabs; the tab
        // that is already selected (position 0 on a fresh pager) gets the highlighted variant,
        // since onTabSelected does not fire for a selection that already exists.
        for (int i = 0; i < titles.length; i++) {
            if (i == mTabLayout.getSelectedTabPosition()) {
                mTabLayout.getTabAt(i).setCustomView(mAdapter.getTabView(i, true));
            } else {
                mTabLayout.getTabAt(i).setCustomView(mAdapter.getTabView(i, false));
            }

        }

        mAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the header is fully expanded and becomes more negative
                // as it collapses, so negating it gives the scrolled distance. For example, with a
                // scroll range of 300, an offset of -300 gives 300 >= 300 and selects the
                // collapsed style (white bar, dark icons, title text), while -299 keeps the
                // expanded style.
                if (-verticalOffset >= appBarLayout.getTotalScrollRange()) {
                    setStatusBarColor(0, true);
                    mToolbar.setBackgroundResource(R.color.white);
                    mIvBack.setImageResource(R.mipmap.icon_gd_left);
                    mIvMore.setImageResource(R.mipmap.ic_ground_more);
                    if (isSelf){
                        mIvMore.setImageResource(R.mipmap.icon_user_edit_b);
                    }else {
                        mIvMore.setImageResource(R.mipmap.ic_ground_more);
                    }

                    mTvTitle.setText("个人主页");
                    mRlTool.setBackgroundResource(R.color.white);
                } else {
                    // Expanded or partly collapsed: transparent toolbar, white icons and an empty
                    // title so the header image shows through.
                    setStatusBarColor(0, false);
                    mToolbar.setBackgroundResource(R.color.trans);
                    mIvBack.setImageResource(R.mipmap.icon_gd_left_w);
                    if (isSelf){
                        mIvMore.setImageResource(R.mipmap.icon_user_edit);
                    }else {
                        mIvMore.setImageResource(R.mipmap.ic_ground_more_w);
                    }

                    mTvTitle.setText("");
                    mRlTool.setBackgroundResource(R.drawable.shape_user_info_bg);

                }
            }
        });

        askPermission();
    }


    /**
     * Requests the camera permission. If the user refuses, a toast is shown and the activity
     * closes; on success nothing further happens.
     */
    private void askPermission() {
        AndPermissionUtils.requestPermission(this, new AndPermissionUtils.PermissionCallback() {
            @Override
            public void success() {

            }

            @Override
            public void failure() {
                ToastUtils.showLong("为确保应用正常运行，请允许权限");
                finish();
            }
        }, "android.permission.CAMERA");
    }


    /**
     * All five clickable views reach this method through the debounced listeners set in
     * UserInfoActivity_ViewBinding; the branch is chosen by view id.
     */
    @OnClick({R.id.iv_back, R.id.iv_more, R.id.tv_title, R.id.tv_chat, R.id.tv_follow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more:
                // Own profile opens settings. For another user it opens the more dialog, whose
                // callbacks send the report (37), load the report reasons (38) and confirm
                // blocking (56).
                if (isSelf){
                    startActivity(new Intent(this,UserSettingActivity.class));
                }else {
                    dialog = new GdUserMoreDialog();
                    dialog.setConfimListener(new GdUserMoreDialog.OnConfirmListener() {
                        @Override
                        public void onTipOff(String des) {
                            // Sends the chosen reason for this uid; reply 37 shows the server
                            // message and closes the more dialog.
                            mApi.postUserTipOff(37, uid, des);
                        }

                        @Override
                        public void initTipOff() {
                            // Loads the list of report reasons; reply 38 pushes them into the
                            // still-open more dialog.
                            mApi.getTipOffList(38);
                        }

                        @Override
                        public void onBlack() {
                            // Blocking needs a second confirmation; only onConfirm sends request
                            // 56, and its reply closes the dialog and this page.
                            BaseNoContentDialog dialog1 = new BaseNoContentDialog();
                            dialog1.setConfimListener(new BaseNoContentDialog.OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    //拉黑
                                    mApi.postUserBlack(56,1, uid);
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                            dialog1.setTvTitle("确认要将此人拉黑吗？");
                            dialog1.setTvCancel("取消");
                            dialog1.setTvConfirm("确定");
                            dialog1.show(getSupportFragmentManager(), "");
                        }
                    });
                    dialog.show(getSupportFragmentManager(), "");
                }


                break;
            case R.id.tv_title:
                break;
            case R.id.tv_chat:
                if (!isSelf){
                    //进入单聊
                    mApi.getChatId(50, uid);

                }
                break;
            case R.id.tv_follow:
                // When the stored user_status is 0, the follow request is not sent; the user is
                // instead offered a dialog whose confirm button opens UserFirstInActivity.
                if (SPUtils.getInstance().getInt("user_status")==0) {
                    SetInfoDialog dialog = new SetInfoDialog();
                    dialog.setConfimListener(new SetInfoDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            startActivity(new Intent(UserInfoActivity.this, UserFirstInActivity.class));
                        }
                    });
                    dialog.show(getSupportFragmentManager(), "");
                } else {
                    //关注结缘
                    mApi.postFollowTo(33, uid);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the page, so changes made in UserSettingActivity appear in the
        // header when the user comes back.
        mApi.getUserProfile(27, uid);

    }

    @Override
    public int getLayout() {
        return R.layout.activity_user_info;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * The Handler is created without an explicit Looper, so it handles messages on the thread that
     * creates the activity. A message with arg1 == -1 is dropped before any parsing; every other
     * case parses msg.obj's text as JSON and acts only on the result codes it checks.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.arg1 == -1) {
                return;
            }
            switch (msg.what) {
                case 27:
                    // Profile reply: fills avatar, name, sex icon, age line and VIP badge from the
                    // data object.
                    UserProfileDTO dto = mGson.fromJson(msg.obj.toString(), UserProfileDTO.class);
                    if (dto.getRet() == 200) {
                        Glide.with(UserInfoActivity.this)
                                .load(dto.getData().getHead_img())
                                .into(mIvUserHead);
                        mTvUserName.setText(dto.getData().getNick_name());
                        // Sex value 1 shows the boy icon; any other value, including 0, shows the
                        // girl icon.
                        if (dto.getData().getSex() == 1) {
                            mIvUserSex.setImageResource(R.mipmap.icon_boy_w);
                        } else {
                            mIvUserSex.setImageResource(R.mipmap.icon_girl_w);
                        }
                        // Age and constellation are joined with a middle dot, for example an age
                        // of 25 is shown as "25 · " followed by the constellation text.
                        mTvUserAge.setText(dto.getData().getAge() + " · " + dto.getData().getConstellation());
                        // Level 0 or below hides the badge. Levels 1, 2 and 3 each pick their own
                        // background and label. A level above 3 makes the badge visible but leaves
                        // its previous background and text.
                        if (dto.getData().getLevel()>0){
                            mTvUserVip.setVisibility(View.VISIBLE);
                            if (dto.getData().getLevel()==1){
                                mTvUserVip.setBackgroundResource(R.drawable.bg_vip_lv);
                                mTvUserVip.setText("麒麟绿钻VIP");
                            }else if (dto.getData().getLevel()==2){
                                mTvUserVip.setBackgroundResource(R.drawable.bg_vip_huang);
                                mTvUserVip.setText("圣龙黄钻VIP");
                            }else if (dto.getData().getLevel()==3){
                                mTvUserVip.setBackgroundResource(R.drawable.bg_vip_zi);
                                mTvUserVip.setText("九五至尊紫钻VIP");
                            }
                        }else {
                            mTvUserVip.setVisibility(View.GONE);
                        }

                    }
                    break;
                case 33:
                    FollowMatchDTO dto1 = mGson.fromJson(msg.obj.toString(), FollowMatchDTO.class);
                    if (dto1.getRet() == 200) {
                        ToastUtils.showShort("结缘成功");
                        mTvFollow.setVisibility(View.GONE);
                        mTvChat.setVisibility(View.VISIBLE);
                    } else if (dto1.getRet() == 5005) {
                        ToastUtils.showShort(dto1.getMsg());
                    }

                    break;
                case 37:
                    BaseResultDTO dto4 = mGson.fromJson(msg.obj.toString(),BaseResultDTO.class);
                    if(dto4.getRet()==200){
                        ToastUtils.showShort(dto4.getMsg());
                        dialog.dismiss();
                    }
                    break;

                case 38:
                    TipOffListDTO dto2 = mGson.fromJson(msg.obj.toString(), TipOffListDTO.class);
                    if (dto2.getRet() == 200) {
                        dialog.setTipOffList(dto2.getData());
                        dialog.initTipOffList();
                    }

                    break;
                case 50:
                    ChatIdDTO dto3 = mGson.fromJson(msg.obj.toString(), ChatIdDTO.class);
                    if (dto3.getRet() == 200) {
                        String account = dto3.getData().getNetease_access_id();
                        String token = dto3.getData().getNetease_access_token();
                        LoginInfo info = new LoginInfo(account, token);
                        // Only the account id is passed to the chat screen, as the "wy_uid" extra.
                        startActivity(new Intent(UserInfoActivity.this, ChatDetailActivity.class)
                                .putExtra("wy_uid", account));

                    }
                    break;
                case 56:
                    BaseResultDTO dto5 = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                    if (dto5.getRet() == 200) {
                        ToastUtils.showShort(dto5.getMsg());
                        dialog.dismiss();
                        // After a successful block the profile page closes.
                        finish();
                    }
            }
        }
    };
}
