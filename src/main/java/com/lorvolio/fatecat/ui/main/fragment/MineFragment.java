/*
 * Shows the user's profile page: avatar, nickname, level badge, remaining membership days and
 * flower count, four scrolling marquees of membership tiers, and an optional banner. Data goes
 * through the MineContract presenter. onResume and pull-to-refresh ask it for the user index and
 * the login user. It answers through the show and error callbacks, which store the result in
 * mUserIndex or mLoginUser and redraw the views. Row clicks open other fragments through
 * baseActivity.add or start the recharge screen, or they ask the presenter for app info or
 * settings whose URL is then opened as a web page. The fragment also listens for "refreshUser"
 * messages from SettingFragment through onFragmentInteraction.
 */
package com.lorvolio.fatecat.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.RepositoryFactory;
import com.lorvolio.fatecat.data.entity.AppInfo;
import com.lorvolio.fatecat.data.entity.AppInfoTitle;
import com.lorvolio.fatecat.data.entity.AppSetting;
import com.lorvolio.fatecat.data.entity.LevelInfoBean;
import com.lorvolio.fatecat.data.entity.LoginUser;
import com.lorvolio.fatecat.data.entity.UserIndex;
import com.lorvolio.fatecat.ui.contract.MineContract;
import com.lorvolio.fatecat.ui.main.activity.RechargeActivity;
import com.lorvolio.fatecat.ui.main.view.UPMarqueeView;
import com.lorvolio.fatecat.ui.presenter.MinePresenter;
import com.lorvolio.fatecat.utils.CommonJumpActivityUtils;
import com.lorvolio.fatecat.utils.GlideLoadUtil;
import com.lorvolio.fatecat.utils.UMAnalyseUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import mlnx.com.fangutils.Utils.ToastUtil;
import mlnx.com.fangutils.base.BaseFragment;
import mlnx.com.fangutils.base.OnFragmentInteractionListener;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link MineFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MineFragment extends BaseFragment implements MineContract.MineView, OnFragmentInteractionListener {


    /**
     * Banner image. It is visible only when the loaded ad has is_show "1", and its clicks are
     * routed by the ad's link_type in onViewClicked.
     */
    @BindView(R.id.mine_iv_ad)
    ImageView mineIvAd;
    private MineContract.MinePresenter minePresenter;
    /**
     * These four marquees get parallel lists from setVipInfo, so position i in each of them
     * describes the same tier.
     */
    @BindView(R.id.mine_umr_vip)
    UPMarqueeView mineUmrVip;
    @BindView(R.id.mine_umr_vip_day)
    UPMarqueeView mineUmrVipDay;
    @BindView(R.id.mine_umr_vip_per_day)
    UPMarqueeView mineUmrVipPerDay;
    @BindView(R.id.mine_umr_vip_flower)
    UPMarqueeView mineUmrVipFlower;

    @BindView(R.id.mine_srl)
    SmartRefreshLayout mineSrl;

    @BindView(R.id.mine_ll_a)
    LinearLayout mineLlA;
    @BindView(R.id.mine_ll_b)
    LinearLayout mineLlB;
    @BindView(R.id.mine_ll_c)
    LinearLayout mineLlC;
    @BindView(R.id.mine_ll_d)
    LinearLayout mineLlD;
    @BindView(R.id.mine_ll_e)
    LinearLayout mineLlE;
    @BindView(R.id.mine_ll_f)
    LinearLayout mineLlF;
    @BindView(R.id.mine_ll_g)
    LinearLayout mineLlG;
    @BindView(R.id.mine_ll_h)
    LinearLayout mineLlH;
    @BindView(R.id.mine_iv_setting)
    ImageView mineIvSetting;

    /**
     * Last index returned by showUserIndex. It stays null until the first successful load, and the
     * banner click checks for that.
     */
    private UserIndex mUserIndex;
    @BindView(R.id.mine_user_iv_pic)
    ImageView mineUserIvPic;
    @BindView(R.id.mine_user_tv_name)
    TextView mineUserTvName;
    @BindView(R.id.mine_user_tv_vip)
    TextView mineUserTvVip;
    @BindView(R.id.mine_user_view)
    View mineUserView;
    @BindView(R.id.mine_user_tv_flower)
    TextView mineUserTvFlower;
    @BindView(R.id.mine_user_iv_flower)
    ImageView mineUserIvFlower;
    /**
     * Last user returned by showLoginUser, read by setUserInfo.
     */
    private LoginUser mLoginUser;

    @BindView(R.id.mine_tv_vip_left)
    TextView mineTvVipLeft;

    @BindView(R.id.mine_vip_recharge)
    LinearLayout mineVipRecharge;
    @BindView(R.id.mine_user_iv_vip)
    ImageView mineUserIvVip;


    @Override
    public int getLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binding must follow super.onCreateView because it needs the inflated view. Without it
        // every @BindView field stays null and no @OnClick handler is wired.
        View mInflate = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, mInflate);
        return mInflate;
    }

    public MineFragment() {
        // Required empty public constructor
    }

    /**
     * Builds the fragment with an empty arguments bundle and a presenter backed by the login-user
     * repository.
     */
    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        // The presenter is set only here, so a fragment built through the empty constructor has a
        // null presenter; onResume, pull-to-refresh and the disclaimer and customer-service
        // entries check for that before calling it.
        fragment.setPresenter(new MinePresenter(fragment, RepositoryFactory.getLoginUserRepository()));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to this screen reloads both the index and the user, but only once the
        // inherited isInitUi flag is set.
        if (isInitUi && minePresenter != null) {
            minePresenter.userIndex();
            minePresenter.getLoginUser();
        }
    }

    @Override
    public void initParam() {
        // Pull-to-refresh calls refreshLoginUser rather than getLoginUser. The spinner is stopped
        // only in showUserIndex or getUserIndexError, so the index request alone decides when the
        // refresh ends.
        mineSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (minePresenter != null) {
                    minePresenter.userIndex();
                    minePresenter.refreshLoginUser();
                }
            }
        });
    }

    /**
     * For each tier, builds one view per marquee, keeping list order. For example, two tiers give
     * each marquee two views, and the first view of each marquee describes the first tier.
     */
    private void setVipInfo(List<LevelInfoBean> list) {
        List<View> viewList = new ArrayList<>();
        List<View> viewListDay = new ArrayList<>();
        List<View> viewListPerDay = new ArrayList<>();
        List<View> viewListFlower = new ArrayList<>();
        for (LevelInfoBean item : list) {
            LinearLayout mLinearLayout = (LinearLayout) LayoutInflater.from(baseActivity).inflate(R.layout.item_mine_umr_vip, null);
            TextView itemTvVip = mLinearLayout.findViewById(R.id.mine_tv_vip);
            ImageView mineIvVipSmall = mLinearLayout.findViewById(R.id.mine_iv_vip_small);
            itemTvVip.setText(item.getTitle());
            // Levels 1 to 3 pick a badge icon. Any other level leaves the image defined in the
            // item layout.
            if (item.getLevel() == 1) {
                mineIvVipSmall.setImageResource(R.mipmap.ico_lv);
            } else if (item.getLevel() == 2) {
                mineIvVipSmall.setImageResource(R.mipmap.ico_huang);
            } else if (item.getLevel() == 3) {
                mineIvVipSmall.setImageResource(R.mipmap.ico_zi);
            }
            viewList.add(mLinearLayout);

            // Days, daily price and bonus flowers each get a freshly inflated TextView from the
            // same layout, because one View can only have a single parent.
            TextView mTextView = (TextView) LayoutInflater.from(baseActivity).inflate(R.layout.item_mine_urm_view, null);
            mTextView.setText(item.getDays());
            viewListDay.add(mTextView);
            TextView mTextView2 = (TextView) LayoutInflater.from(baseActivity).inflate(R.layout.item_mine_urm_view, null);
            mTextView2.setText(item.getDay_price());
            viewListPerDay.add(mTextView2);
            TextView mTextView3 = (TextView) LayoutInflater.from(baseActivity).inflate(R.layout.item_mine_urm_view, null);
            mTextView3.setText(item.getGive_flower());
            viewListFlower.add(mTextView3);
        }
        // All four marquees get the same interval of 3000, so their flips use one shared timing.
        mineUmrVip.setViews(viewList);
        mineUmrVip.setFlipInterval(3000);
        mineUmrVipDay.setViews(viewListDay);
        mineUmrVipDay.setFlipInterval(3000);
        mineUmrVipPerDay.setViews(viewListPerDay);
        mineUmrVipPerDay.setFlipInterval(3000);
        mineUmrVipFlower.setViews(viewListFlower);
        mineUmrVipFlower.setFlipInterval(3000);
    }

    /**
     * Needs mLoginUser to be non-null, which showLoginUser checks. Level_name must also be
     * non-null, since equals is called on it.
     */
    private void setUserInfo() {
        GlideLoadUtil.loadImgCircle(mLoginUser.getHead_img(), mineUserIvPic);
        mineUserTvName.setText(mLoginUser.getNick_name());
        mineUserTvVip.setText(mLoginUser.getLevel_name());
        // An empty level name hides mineUserView. Any other value shows it.
        if (mLoginUser.getLevel_name().equals("")) {
            mineUserView.setVisibility(View.GONE);
        } else {
            mineUserView.setVisibility(View.VISIBLE);
        }
        // Level 0 clears the badge with resource id 0. Levels above 3 match no branch and keep
        // whatever badge was shown before.
        if (mLoginUser.getLevel() == 0) {
            mineUserIvVip.setImageResource(0);
        } else if (mLoginUser.getLevel() == 1) {
            mineUserIvVip.setImageResource(R.mipmap.ico_lv);
        } else if (mLoginUser.getLevel() == 2) {
            mineUserIvVip.setImageResource(R.mipmap.ico_huang);
        } else if (mLoginUser.getLevel() == 3) {
            mineUserIvVip.setImageResource(R.mipmap.ico_zi);
        }
        // For example, 12 days shows the text with 12 in it. INVISIBLE keeps the label's space in
        // the layout, whereas GONE would remove it.
        if (mLoginUser.getDays() > 0) {
            mineTvVipLeft.setVisibility(View.VISIBLE);
            mineTvVipLeft.setText("会员剩余" + mLoginUser.getDays() + "天");
        } else {
            mineTvVipLeft.setVisibility(View.INVISIBLE);
        }
        mineUserTvFlower.setText(mLoginUser.getFlower());
    }

    /**
     * Dispatches by view id, and several ids can share one destination; both mine_ll_h and
     * mine_ll_c open the flowers record.
     */
    @OnClick({R.id.mine_iv_setting, R.id.mine_ll_a, R.id.mine_ll_b, R.id.mine_ll_c, R.id.mine_ll_d,
            R.id.mine_ll_e, R.id.mine_ll_f, R.id.mine_ll_g, R.id.mine_iv_ad, R.id.mine_ll_h, R.id.mine_vip_recharge,R.id.mine_ll_j, R.id.mine_ll_i})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mine_vip_recharge:
                startActivity(new Intent(baseActivity, RechargeActivity.class));
                UMAnalyseUtils.onChongZhiClick(baseActivity);
                break;
            case R.id.mine_ll_h:
            case R.id.mine_ll_c:
                baseActivity.add(FlowersRecordFragment.newInstance(), null);
                break;
            case R.id.mine_iv_setting:
                // The settings page gets this fragment as its listener so it can send back a
                // "refreshUser" message.
                baseActivity.add(SettingFragment.newInstance(this), null);
                UMAnalyseUtils.onSettingClick(baseActivity);
                break;
            case R.id.mine_ll_a:
                baseActivity.add(MyFileFragment.newInstance(), null);
                break;
            case R.id.mine_ll_b:
                baseActivity.add(PayRecordFragment.newInstance(), null);
                break;
            case R.id.mine_ll_d:
                if (minePresenter != null) {
                    // The disclaimer answer arrives in showAppInfo, or in getAppInfoError on
                    // failure.
                    minePresenter.getAppInfo(AppInfoTitle.DISCLAIMER.getTitle());
                }
                break;
            case R.id.mine_ll_e:
                if (minePresenter != null) {
                    // The answer arrives in showAppSetting. The analytics event below is logged
                    // even when no presenter exists.
                    minePresenter.getAppSetting();
                }
                UMAnalyseUtils.onKeFuFanKuiClick(baseActivity);
                break;
            case R.id.mine_ll_f:
                baseActivity.add(UploadFragment.newInstance(), null);
                break;
            case R.id.mine_ll_g:
                baseActivity.add(AboutUsFragment.newInstance(), null);
                break;
            case R.id.mine_ll_i:
                baseActivity.add(RefundFragment.newInstance(),null);
                break;
            // With an index loaded, link_type 1 with a non-empty url opens that page in the web
            // activity. Link_type 2 with identification "jump_recharge" opens the recharge screen.
            // Any other combination does nothing. Before any index has loaded, a toast is shown
            // instead.
            case R.id.mine_iv_ad:
                UMAnalyseUtils.onMineBannerClick(baseActivity);
                if (mUserIndex != null) {
                    if (mUserIndex.getAd().getLink_type() == 1 && !TextUtils.isEmpty(mUserIndex.getAd().getUrl())) {
                        Bundle mBundle = new Bundle();
                        mBundle.putString("url", mUserIndex.getAd().getUrl());
                        CommonJumpActivityUtils.JumpToWebActivity(baseActivity, mBundle);
                    } else if (mUserIndex.getAd().getLink_type() == 2 && "jump_recharge".equals(mUserIndex.getAd().getApp_identification())) {
                        startActivity(new Intent(baseActivity, RechargeActivity.class));
                    }
                } else {
                    ToastUtil.showMessage("活动暂未开放哦");
                }

                break;
            case R.id.mine_ll_j:
                baseActivity.add(new AchievementFragment(),null);
                UMAnalyseUtils.onAchieveClick(baseActivity);
                break;
        }
    }

    /**
     * Stores the index and ends the refresh as successful. It rebuilds the marquees when
     * level_info is present and then sets the banner's visibility. A null index only ends the
     * refresh.
     */
    @Override
    public void showUserIndex(UserIndex userIndex) {
        mUserIndex = userIndex;
        mineSrl.finishRefresh();
        if (mUserIndex != null) {
            if (mUserIndex.getLevel_info() != null)
                setVipInfo(mUserIndex.getLevel_info());
            // The string comparison is written so that a null is_show simply hides the banner, the
            // same as a missing ad or any value other than "1".
            if (mUserIndex.getAd() != null && "1".equals(mUserIndex.getAd().getIs_show())) {
                mineIvAd.setVisibility(View.VISIBLE);
                GlideLoadUtil.loadImgNormal(mUserIndex.getAd().getImg(), mineIvAd, new CenterInside());
            } else {
                mineIvAd.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The content field of the app info is used as the URL of the page to open.
     */
    @Override
    public void showAppInfo(AppInfo appInfo) {
        Bundle mBundle = new Bundle();
        mBundle.putString("url", appInfo.getContent());
        CommonJumpActivityUtils.JumpToWebActivity(baseActivity, mBundle);
    }

    @Override
    public void getAppInfoError(String message) {
        ToastUtil.showMessage(message);
    }

    /**
     * Passing false ends the pull-to-refresh in its failed state.
     */
    @Override
    public void getUserIndexError(String message) {
        ToastUtil.showMessage(message);
        mineSrl.finishRefresh(false);
    }

    /**
     * A null user leaves the views as they were.
     */
    @Override
    public void showLoginUser(LoginUser user) {
        mLoginUser = user;
        if (mLoginUser != null) {
            setUserInfo();
        }
    }

    @Override
    public void getLoginUserError(String message) {
        ToastUtil.showMessage(message);
    }

    @Override
    public void showAppSetting(AppSetting appSetting) {
        Bundle mBundle = new Bundle();
        mBundle.putString("url", appSetting.getService_img());
        CommonJumpActivityUtils.JumpToWebActivity(baseActivity, mBundle);
    }

    @Override
    public void getAppSettingError(String message) {
        ToastUtil.showMessage(message);
    }

    /**
     * The presenter arrives as an Object and is cast, so an object that is not a
     * MineContract.MinePresenter throws ClassCastException here.
     */
    @Override
    public void setPresenter(Object presenter) {
        minePresenter = (MineContract.MinePresenter) presenter;
    }

    /**
     * The bundle must carry a "type" string, since switching on a null String throws. Only
     * "refreshUser" is handled, and it reloads with getLoginUser rather than the refresh variant.
     */
    @Override
    public void onFragmentInteraction(Bundle mBundle) {
        String type = mBundle.getString("type");
        switch (type) {
            case "refreshUser":
                minePresenter.getLoginUser();
                break;
        }
    }
}
