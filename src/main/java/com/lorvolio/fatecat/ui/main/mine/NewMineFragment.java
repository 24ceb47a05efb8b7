/*
 * Shows the signed-in user's profile page and routes taps from it to other screens. Each Api call
 * is made with a request number, and the Handler has one case per number: 1 fills the profile
 * header and stores the VIP flag and uid in SPUtils, 90 fills the counters and the two lists and
 * keeps the mall URL, and 22 and 23 open a web page. onShow, onResume and setUserVisibleHint(true)
 * all refetch cases 1 and 90. These fetches need initParam to have already built mApi, mGson and
 * both adapters, because the handler and the fetch calls use them. The click handler reads the uid
 * and mall URL stored by earlier replies.
 */
package com.lorvolio.fatecat.ui.main.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.api.Api;
import com.lorvolio.fatecat.api.RequestWhatI;
import com.lorvolio.fatecat.data.entity.AppInfoTitle;
import com.lorvolio.fatecat.data.entity.AppSettingDTO;
import com.lorvolio.fatecat.data.entity.H5PageDTO;
import com.lorvolio.fatecat.data.entity.UserInfoDTO;
import com.lorvolio.fatecat.data.entity.UserMineDTO;
import com.lorvolio.fatecat.ui.main.activity.NewWebActivity;
import com.lorvolio.fatecat.ui.main.adapter.MineCommentAdapter;
import com.lorvolio.fatecat.ui.main.adapter.MineLoveAdapter;
import com.lorvolio.fatecat.ui.main.fragment.AboutUsFragment;
import com.lorvolio.fatecat.ui.main.fragment.RefundFragment;
import com.lorvolio.fatecat.ui.main.ground.GroundInfoActivity;
import com.lorvolio.fatecat.ui.main.mine.user.NewUserInfoActivity;
import com.lorvolio.fatecat.ui.main.msg.MsgDetailActivity;
import com.lorvolio.fatecat.utils.CommonJumpActivityUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import de.hdodenhof.circleimageview.CircleImageView;

import mlnx.com.fangutils.base.BaseFragment;
import mlnx.com.fangutils.base.OnFragmentInteractionListener;

public class NewMineFragment extends BaseFragment implements RequestWhatI, OnFragmentInteractionListener {

    @BindView(R.id.iv_mine_user_head)
    CircleImageView mIvMineUserHead;
    @BindView(R.id.iv_vip_pic)
    ImageView mIvVipPic;
    @BindView(R.id.tv_mine_user_name)
    TextView mTvMineUserName;
    @BindView(R.id.ll_user_sex_bg)
    LinearLayout mLlUserSexBg;
    @BindView(R.id.iv_mine_user_sex)
    ImageView mIvMineUserSex;
    @BindView(R.id.tv_days)
    TextView mTvDays;
    @BindView(R.id.tv_vip)
    TextView mTvVip;
    @BindView(R.id.iv_user_top_vip)
    ImageView mIvUserTopVip;
    @BindView(R.id.tv_mine_user_sign)
    TextView mTvMineUserSign;
    @BindView(R.id.tv_mine_user_age)
    TextView mTvMineUserAge;
    @BindView(R.id.tv_mine_user_follow)
    TextView mTvMineUserFollow;
    @BindView(R.id.tv_mine_user_fans)
    TextView mTvMineUserFans;
    @BindView(R.id.tv_mine_user_news)
    TextView mTvMineUserNews;
    @BindView(R.id.tv_mine_user_gifts)
    TextView mTvMineUserGifts;
    @BindView(R.id.recyclerView_love)
    RecyclerView mRecyclerViewLove;
    @BindView(R.id.recyclerView_comment)
    RecyclerView mRecyclerViewComment;
    @BindView(R.id.tv_user_miao_cash)
    TextView mTvUserMiaoCash;
    @BindView(R.id.tv_user_points)
    TextView mTvUserPoints;
    @BindView(R.id.tv_growth_grade)
    TextView mTvGrowthGrade;
    @BindView(R.id.tv_gift_num)
    TextView mTvGiftNum;
    /**
     * Created in initParam together with the Handler. The reply for each call comes back through
     * that Handler.
     */
    private Api mApi;
    private Gson mGson;
    /**
     * The two list adapters are built in initParam and refilled on every case-90 reply.
     */
    private MineLoveAdapter mLoveAdapter;
    private MineCommentAdapter mCommentAdapter;
    /**
     * Set only by a successful case-90 reply. Until then it stays null, and the points and mall
     * taps pass that null to NewWebActivity.
     */
    private String mallUrl;

    public static NewMineFragment newInstance() {
        // The argument Bundle is empty. Nothing is passed in, and the factory only matches the
        // usual fragment construction pattern.
        Bundle args = new Bundle();
        NewMineFragment fragment = new NewMineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs the JSON replies on the UI thread. The case numbers match the numbers given to mApi in
     * this class. Each case parses msg.obj with Gson and acts only when the parsed ret is 200.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A message whose arg1 is -1 is dropped before any parsing, so none of its cases run.
            if (msg.arg1 != -1) {
                switch (msg.what) {
                    case 1:
                        UserInfoDTO dto = mGson.fromJson(msg.obj.toString(), UserInfoDTO.class);
                        if (dto.getRet() == 200) {
                            // An empty level name hides all VIP labels and shows the no-VIP badge.
                            // In that case the level and days values are not read for display.
                            if (StringUtils.isEmpty(dto.getData().getLevel_name())) {
                                mTvVip.setVisibility(View.GONE);
                                mTvDays.setVisibility(View.GONE);
                                mIvVipPic.setImageResource(R.mipmap.icon_mine_no_vip);
                                mIvUserTopVip.setVisibility(View.GONE);
                            } else {
                                mTvVip.setVisibility(View.VISIBLE);
                                mTvDays.setVisibility(View.VISIBLE);
                                mIvUserTopVip.setVisibility(View.VISIBLE);
                                // Only levels 1, 2 and 3 set a colour and badge. Any other level
                                // with a non-empty name keeps whatever colour and icons the views
                                // already had, and still shows its name and days.
                                if (dto.getData().getLevel() == 1) {
                                    mTvVip.setTextColor(mTvVip.getResources().getColor(R.color.color_22C09E));
                                    mIvUserTopVip.setImageResource(R.mipmap.icon_vip_center_l);
                                    mIvVipPic.setImageResource(R.mipmap.icon_vip_center_l);
                                } else if (dto.getData().getLevel() == 2) {
                                    mTvVip.setTextColor(mTvVip.getResources().getColor(R.color.color_FCB200));
                                    mIvUserTopVip.setImageResource(R.mipmap.icon_vip_center_h);
                                    mIvVipPic.setImageResource(R.mipmap.icon_vip_center_h);
                                } else if (dto.getData().getLevel() == 3) {
                                    mTvVip.setTextColor(mTvVip.getResources().getColor(R.color.color_6F19FF));
                                    mIvUserTopVip.setImageResource(R.mipmap.icon_vip_center_z);
                                    mIvVipPic.setImageResource(R.mipmap.icon_vip_center_z);
                                }
                                mTvVip.setText(dto.getData().getLevel_name());
                                mTvDays.setText("剩余" + dto.getData().getDays() + "天");
                            }
                            // The stored flag needs both a positive level and positive days. For
                            // example, level 2 with 0 days still shows the VIP label, but stores
                            // false.
                            if (dto.getData().getLevel() > 0 && dto.getData().getDays() > 0) {
                                SPUtils.getInstance().put("isVip", true);
                            } else {
                                SPUtils.getInstance().put("isVip", false);
                            }
                            mTvGiftNum.setText("收到的礼物：" + dto.getData().getFlower());
                            mTvMineUserName.setText(dto.getData().getNick_name());
                            mTvMineUserSign.setText(dto.getData().getAutograph());
                            mTvMineUserGifts.setText(String.valueOf(dto.getData().getGift_nums()));
                            // The reply can come after the user has left the page; Glide then has no
                            // activity, and the rest (the stored VIP flag and uid too) still runs.
                            if (getActivity() != null) {
                                Glide.with(getActivity()).load(dto.getData().getHead_img()).into(mIvMineUserHead);
                            }
                            // The stored uid is what the profile-opening taps in onViewClicked
                            // pass to NewUserInfoActivity.
                            SPUtils.getInstance().put("uid", dto.getData().getUid());
                            mTvUserMiaoCash.setText(String.valueOf(dto.getData().getMiao_cash()));
                            mTvUserPoints.setText(String.valueOf(dto.getData().getIntegral()));
                            mTvGrowthGrade.setText(String.valueOf(dto.getData().getGrowth_grade()));
                            // Only sex 1 gets the boy icon and background. Every other value, such
                            // as 0 or 2, falls to the girl styling.
                            if (dto.getData().getSex() == 1) {
                                mIvMineUserSex.setImageResource(R.mipmap.icon_boy);
                                mLlUserSexBg.setBackgroundResource(R.drawable.bg_3ec9d7_corner_9);
                            } else {
                                mIvMineUserSex.setImageResource(R.mipmap.icon_girl);
                                mLlUserSexBg.setBackgroundResource(R.drawable.bg_f4be59_corner_9);
                            }
                        }
                        break;
                    case 90:
                        UserMineDTO dtoMine = mGson.fromJson(msg.obj.toString(), UserMineDTO.class);
                        if (dtoMine.getRet() == 200) {
                            mTvMineUserFollow.setText(dtoMine.getData().getMatch_nums());
                            mTvMineUserFans.setText(dtoMine.getData().getPassive_match_nums());
                            mTvMineUserNews.setText(dtoMine.getData().getNews_nums());
                            // The data is cleared before it is added, so repeated refreshes
                            // replace the lists instead of appending. This matters because three
                            // lifecycle callbacks can each trigger a refetch.
                            mLoveAdapter.setNewInstance(null);
                            mLoveAdapter.addData(dtoMine.getData().getLoved_list());
                            mCommentAdapter.setNewInstance(null);
                            mCommentAdapter.addData(dtoMine.getData().getCommented_list());
                            mallUrl = dtoMine.getData().getIntegral_shop_url();
                        }
                        break;
                    case 22:
                        // The reply to the feedback tap. Its service_img value is opened as a web
                        // page URL.
                        AppSettingDTO appSettingDTO = mGson.fromJson(msg.obj.toString(), AppSettingDTO.class);
                        if (appSettingDTO.getRet() == 200) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", appSettingDTO.getData().getService_img());
                            CommonJumpActivityUtils.JumpToWebActivity(baseActivity, bundle);
                        }
                        break;
                    case 23:
                        // The reply to the disclaimer tap. Its content field is passed as the URL
                        // of the web screen.
                        H5PageDTO h5PageDTO = mGson.fromJson(msg.obj.toString(), H5PageDTO.class);
                        if (h5PageDTO.getRet() == 200) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", h5PageDTO.getData().getContent());
                            CommonJumpActivityUtils.JumpToWebActivity(baseActivity, bundle);
                        }
                        break;
                }

            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views come from the base class. ButterKnife must bind them here, because the
        // @BindView fields stay null until then and the handler and initParam write to them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initParam() {
        mGson = new Gson();
        mApi = new Api(handler, getActivity());
        // Both lists use a two-column grid. The adapters start with no data, and the empty layout
        // shows until a case-90 reply adds items.
        mRecyclerViewLove.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mLoveAdapter = new MineLoveAdapter(null);
        mRecyclerViewLove.setAdapter(mLoveAdapter);
        mLoveAdapter.setEmptyView(R.layout.empty_like_mine);
        mLoveAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The cast assumes the love adapter holds LovedListBean items. The detail screen
                // is opened by the item's news id.
                UserMineDTO.DataBean.LovedListBean data = (UserMineDTO.DataBean.LovedListBean) adapter.getData().get(position);
                startActivity(new Intent(getActivity(), GroundInfoActivity.class).putExtra("id", data.getNews_id()));
            }
        });
        mRecyclerViewComment.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mCommentAdapter = new MineCommentAdapter(null);
        mRecyclerViewComment.setAdapter(mCommentAdapter);
        mCommentAdapter.setEmptyView(R.layout.empty_comment_mine);
        mCommentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Same pattern as the love list, but the items are CommentedListBean.
                UserMineDTO.DataBean.CommentedListBean data = (UserMineDTO.DataBean.CommentedListBean) adapter.getData().get(position);
                startActivity(new Intent(getActivity(), GroundInfoActivity.class).putExtra("id", data.getNews_id()));
            }
        });
    }

    @Override
    public void onShow() {
        super.onShow();
        mApi.getUserInfo(1);
        mApi.getUserMine(90);
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
    }

    @Override
    public void onResume() {
        super.onResume();
        // isInitUi from the base class keeps resume from fetching before the UI set-up has run.
        if (isInitUi) {
            mApi.getUserInfo(1);
            mApi.getUserMine(90);
            NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            mApi.getUserInfo(1);
            mApi.getUserMine(90);
            NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
        }
    }

    @Override
    public void onFragmentInteraction(Bundle args) {

    }

    @OnClick({R.id.iv_mine_top_setting, R.id.iv_mine_user_head, R.id.iv_mine_user_setting, R.id.iv_mine_user_info,
            R.id.ll_my_news, R.id.ll_my_fans, R.id.ll_my_follow, R.id.ll_my_gifts, R.id.ll_mine_flower, R.id.ll_mine_refund,
            R.id.ll_mine_vip, R.id.ll_mine_recharge, R.id.ll_mine_feedback, R.id.ll_mall, R.id.ll_growth_value, R.id.ll_mine_statement,
            R.id.ll_mine_about, R.id.ll_mine_setting, R.id.ll_user_info, R.id.ll_my_cat, R.id.ll_points, R.id.ll_task, R.id.ll_bottom_love, R.id.ll_bottom_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_bottom_love:
                startActivity(new Intent(getActivity(), MsgDetailActivity.class).putExtra("type", "like"));
                break;
            case R.id.ll_bottom_comment:
                startActivity(new Intent(getActivity(), MsgDetailActivity.class).putExtra("type", "comment"));
                break;
            case R.id.ll_growth_value:
            case R.id.ll_task:
            case R.id.ll_my_cat:
                startActivity(new Intent(baseActivity, TaskActivity.class));
                break;
            case R.id.ll_points:
                // Uses the URL from the last case-90 reply, the same one the mall row uses below.
                startActivity(new Intent(baseActivity, NewWebActivity.class).putExtra("url", mallUrl));
                break;
            case R.id.ll_mine_flower:
                startActivity(new Intent(baseActivity, UseRecordActivity.class));
                break;
            case R.id.ll_mine_refund:
                // Refund, about and settings are pushed as fragments through the host activity,
                // not started as activities.
                baseActivity.add(RefundFragment.newInstance(), null);
                break;
            case R.id.ll_mine_vip:
                startActivity(new Intent(baseActivity, OldVipCenterActivity.class));
                break;
            case R.id.ll_mine_recharge:
                startActivity(new Intent(baseActivity, RechargeRecordActivity.class));
                break;
            case R.id.ll_mine_feedback:
                mApi.appSetting(22);
                break;
            case R.id.ll_mall:
                startActivity(new Intent(baseActivity, NewWebActivity.class).putExtra("url", mallUrl));
                break;
            case R.id.ll_mine_statement:
                // The disclaimer text is looked up by the title from AppInfoTitle. It opens
                // through case 23.
                mApi.getAPPInfoByTitle(23, AppInfoTitle.DISCLAIMER.getTitle());
                break;
            case R.id.ll_mine_about:
                baseActivity.add(AboutUsFragment.newInstance(), null);
                break;
            case R.id.ll_my_news:
            case R.id.ll_user_info:
            case R.id.iv_mine_user_setting:
            case R.id.iv_mine_user_info:
            case R.id.iv_mine_user_head:
                // Reads the uid saved by the last case-1 reply, not a value held in this fragment.
                startActivity(new Intent(getActivity(), NewUserInfoActivity.class).putExtra("uid", SPUtils.getInstance().getString("uid")));
                break;
            case R.id.ll_my_follow:
                startActivity(new Intent(getActivity(), MyFollowActivity.class));
                break;
            case R.id.ll_my_fans:
                startActivity(new Intent(getActivity(), MyFansActivity.class));
                break;
            case R.id.ll_my_gifts:
                startActivity(new Intent(getActivity(), MsgDetailActivity.class).putExtra("type", "gift"));
                break;
            case R.id.ll_mine_setting:
            case R.id.iv_mine_top_setting:
                // The settings fragment is given this fragment, which implements
                // OnFragmentInteractionListener, as its listener.
                baseActivity.add(NewSettingFragment.newInstance(this),null);
                break;
        }
    }

    @Override
    public int getLayout() {
        // The layout resource that the base class uses for this page. Its view ids must match the
        // @BindView and @OnClick ids above.
        return R.layout.fragment_new_mine;
    }
}
