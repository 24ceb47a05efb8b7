/*
 * Shows one user's profile page: header fields, a photo pager with a thumbnail strip, interest
 * tags and a paged list of that user's posts. Each action calls mApi with an integer code, and the
 * Handler switches on msg.what with that same code, parses msg.obj as JSON with Gson and updates
 * the views. onResume reloads from page 1, and only the page-1 reply fills the header. Whether the
 * page is the signed-in user's own is decided by comparing the intent's uid with the "uid" stored
 * in SPUtils. moreType, itemPos, is_love and itemPosition are set before a request so the matching
 * reply knows which dialog or row it belongs to.
 */
package com.lorvolio.fatecat.ui.main.mine.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.api.Api;
import com.lorvolio.fatecat.api.RequestWhatI;
import com.lorvolio.fatecat.data.entity.BaseResultDTO;
import com.lorvolio.fatecat.data.entity.ChatIdDTO;
import com.lorvolio.fatecat.data.entity.FollowMatchDTO;
import com.lorvolio.fatecat.data.entity.GroundDTO;
import com.lorvolio.fatecat.data.entity.TipOffListDTO;
import com.lorvolio.fatecat.data.entity.UserInfoImgDTO;
import com.lorvolio.fatecat.data.entity.UserNewsDTO;
import com.lorvolio.fatecat.data.entity.UserProfileDTO;
import com.lorvolio.fatecat.ui.main.adapter.UserInfoImgAdapter;
import com.lorvolio.fatecat.ui.main.adapter.UserInfoPhotoViewAdapter;
import com.lorvolio.fatecat.ui.main.adapter.UserNewsAdapter;
import com.lorvolio.fatecat.ui.main.chat.ChatDetailActivity;
import com.lorvolio.fatecat.ui.main.dialog.BaseNoContentDialog;
import com.lorvolio.fatecat.ui.main.dialog.GdInfoMoreDialog;
import com.lorvolio.fatecat.ui.main.dialog.GdPowerDialog;
import com.lorvolio.fatecat.ui.main.dialog.GdUserMore2Dialog;
import com.lorvolio.fatecat.ui.main.dialog.GdUserNewsMoreDialog;
import com.lorvolio.fatecat.ui.main.dialog.SetInfoDialog;
import com.lorvolio.fatecat.ui.main.ground.GroundInfoActivity;
import com.lorvolio.fatecat.ui.main.mine.UserSettingActivity;
import com.lorvolio.fatecat.ui.main.publish.PublishActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import mlnx.com.fangutils.base.BaseActivity;

/**
 * Acts as the click listener for the thumbnail strip (mAdapter) and as the load-more listener for
 * mSmartRefresh.
 */
public class NewUserInfoActivity extends BaseActivity implements OnItemClickListener, RequestWhatI, OnLoadMoreListener {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_setting)
    TextView mTvSetting;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.appBar)
    AppBarLayout mAppBar;
    @BindView(R.id.iv_user_head)
    CircleImageView mIvUserHead;
    @BindView(R.id.iv_user_vip)
    ImageView mIvUserVip;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_user_sex)
    TextView mTvUserSex;
    @BindView(R.id.tv_user_address)
    TextView mTvUserAddress;
    @BindView(R.id.tv_user_year)
    TextView mTvUserYear;
    @BindView(R.id.tv_user_constellation)
    TextView mTvUserConstellation;
    @BindView(R.id.tv_user_sign)
    TextView mTvUserSign;
    @BindView(R.id.iv_user_sign)
    ImageView mIvUserSign;
    @BindView(R.id.flowLayout)
    TagFlowLayout mFlowLayout;
    @BindView(R.id.tv_percentage)
    TextView mTvPercentage;
    @BindView(R.id.ll_user_status)
    LinearLayout mLlUserStatus;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.recyclerView_news)
    RecyclerView mNewsRecycler;
    @BindView(R.id.iv_user_info_follow)
    ImageView mIvUserInfoFollow;
    @BindView(R.id.iv_user_info_chat)
    ImageView mIvUserInfoChat;
    @BindView(R.id.tv_user_publish)
    TextView mTvUserPublish;
    @BindView(R.id.ll_user_publish)
    LinearLayout mLlUserPublish;
    @BindView(R.id.viewPager)
    ViewPager2 mViewPager;
    /**
     * Thumbnail entries, one per photo, plus a trailing "0000" marker entry on the user's own
     * profile; each entry's select flag decides which thumbnail is highlighted.
     */
    private List<UserInfoImgDTO> mPicList = new ArrayList<>();
    private UserInfoImgAdapter mAdapter;
    private UserInfoPhotoViewAdapter mPhotoViewAdapter;
    /**
     * Kept so initViewPage can unregister the old callback before registering a new one, since
     * every page-1 reply builds the pager again.
     */
    private ViewPager2.OnPageChangeCallback mPageChangeCallback;
    private TagAdapter<String> mTagAllAdapter;
    private Gson mGson;
    private String uid;
    private Api mApi;
    private List<GroundDTO> mList = new ArrayList<>();
    private UserNewsAdapter mNewsAdapter;
    /**
     * 1-based page of the post list: set to 1 in onResume, raised in onLoadMore, and lowered again
     * after a failed load, but never below 1.
     */
    private int page;
    /**
     * 1 means the chat button is shown instead of follow. It is set from replies 27 and 53, forced
     * to 1 by a successful follow and to 0 by a successful unfollow, and handed to both "more"
     * dialogs.
     */
    private int is_match;
    /**
     * Says which dialog the next follow, report or report-list reply belongs to: 1 for the header
     * dialog (field dialog), 2 for the per-post mMoreDialog; any value other than 2, including the
     * initial -1, targets dialog.
     */
    private int moreType = -1;
    /**
     * Header "more" dialog, built in onViewClicked for iv_more; handler cases 56, 38, 37 and 33
     * fill or dismiss it.
     */
    private GdUserMore2Dialog dialog;
    private GdInfoMoreDialog mMoreDialog;
    /**
     * Row to drop from mNewsAdapter when the delete reply (case 69) succeeds; set when the delete
     * is confirmed.
     */
    private int itemPosition;

    /**
     * The no-argument Handler binds to the Looper of the thread constructing the activity, so
     * handleMessage runs there and may touch the views directly.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // When arg1 is -1 nothing is parsed. Only the post list (code 53) needs cleanup: the
            // footer must be told the load failed and the page number rolled back, e.g. page 3
            // fails, page becomes 2, and the next load-more asks for page 3 again.
            if (msg.arg1 == -1) {
                if (msg.what == 53) {
                    mSmartRefresh.finishLoadMore(false);
                    if (page > 1) {
                        page--;
                    }
                }
                return;
            }
            // Every case parses msg.obj's text into its DTO and acts only when ret is 200; other
            // ret values are ignored unless a case says otherwise.
            switch (msg.what) {
                case 73:
                    // Reply to getChatId from the chat button; opens ChatDetailActivity, passing
                    // the access id from the reply as extra "wy_uid".
                    ChatIdDTO dto = mGson.fromJson(msg.obj.toString(), ChatIdDTO.class);
                    if (dto.getRet() == 200) {
                        startActivity(new Intent(NewUserInfoActivity.this, ChatDetailActivity.class).putExtra("wy_uid", dto.getData().getNetease_access_id()));
                    }
                    break;
                case 56:
                    // Reply to postUserBlack from the header dialog; on success shows the message,
                    // closes the header dialog and leaves the profile.
                    BaseResultDTO dto1 = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                    if (dto1.getRet() == 200) {
                        ToastUtils.showShort(dto1.getMsg());
                        dialog.dismiss();
                        finish();
                    }
                    break;
                case 38:
                    // Report-reason list, requested through initTipOff by either dialog; moreType
                    // sends it to the dialog that asked.
                    TipOffListDTO dto2 = mGson.fromJson(msg.obj.toString(), TipOffListDTO.class);
                    if (dto2.getRet() == 200) {
                        if (moreType == 2) {
                            mMoreDialog.setTipOffList(dto2.getData());
                            mMoreDialog.initTipOffList();
                        } else {
                            dialog.setTipOffList(dto2.getData());
                            dialog.initTipOffList();
                        }
                    }
                    break;
                case 37:
                    // Both postTipOff (a post) and postUserTipOff (the user) use code 37, so
                    // moreType picks which dialog to close.
                    BaseResultDTO dto3 = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                    if (dto3.getRet() == 200) {
                        ToastUtils.showShort(dto3.getMsg());
                        if (moreType == 2) {
                            mMoreDialog.dismiss();
                        } else {
                            dialog.dismiss();
                        }

                    }
                    break;
                case 27:
                    // Profile reply: refreshes is_match and rebuilds the interest tags from it.
                    UserProfileDTO dto4 = mGson.fromJson(msg.obj.toString(), UserProfileDTO.class);
                    if (dto4.getRet() == 200) {
                        is_match = dto4.getData().getIs_match();
                        initFlow(dto4.getData().getInterest());
                    }
                    break;
                case 33:
                    // Follow reply, requested from the follow button, the header dialog or a
                    // post's dialog. On success is_match becomes 1, so the chat button replaces
                    // follow, and the open dialog for moreType is closed if it exists; ret 5005
                    // only shows the server's message.
                    FollowMatchDTO dto5 = mGson.fromJson(msg.obj.toString(), FollowMatchDTO.class);
                    if (dto5.getRet() == 200) {
                        is_match = 1;
                        if (is_match == 1) {
                            mIvUserInfoChat.setVisibility(View.VISIBLE);
                            mIvUserInfoFollow.setVisibility(View.GONE);
                        } else {
                            mIvUserInfoChat.setVisibility(View.GONE);
                            mIvUserInfoFollow.setVisibility(View.VISIBLE);
                        }
                        if (moreType == 2) {
                            if (mMoreDialog != null) {
                                mMoreDialog.dismiss();
                            }
                        } else {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    } else if (dto5.getRet() == 5005) {
                        ToastUtils.showShort(dto5.getMsg());
                    }
                    break;
                case 52:
                    // Unfollow reply: on success is_match becomes 0, so the follow button replaces
                    // chat.
                    BaseResultDTO dto10 = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                    if (dto10.getRet() == 200) {
                        ToastUtils.showShort(dto10.getMsg());
                        is_match = 0;
                        if (is_match == 1) {
                            mIvUserInfoChat.setVisibility(View.VISIBLE);
                            mIvUserInfoFollow.setVisibility(View.GONE);
                        } else {
                            mIvUserInfoChat.setVisibility(View.GONE);
                            mIvUserInfoFollow.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                case 53:
                    // Post page reply. On success the posts are appended to the list; only page 1
                    // also fills the header, photos and tags, so later pages leave them alone. Any
                    // other ret rolls the page back exactly as the arg1 == -1 path does.
                    UserNewsDTO dto6 = mGson.fromJson(msg.obj.toString(), UserNewsDTO.class);
                    if (dto6.getRet() == 200) {
                        mSmartRefresh.finishLoadMore();
                        mNewsAdapter.addData(dto6.getData().getList());
                        if (page == 1) {
                            Glide.with(NewUserInfoActivity.this).load(dto6.getData().getUser().getHead_img()).into(mIvUserHead);
                            mTvUserName.setText(dto6.getData().getUser().getNick_name());
                            if (!StringUtils.isEmpty(dto6.getData().getUser().getAutograph())) {
                                mTvUserSign.setText(dto6.getData().getUser().getAutograph());
                                mTvUserSign.setTextColor(getResources().getColor(R.color.black));
                            } else {
                                // With no signature a fixed placeholder is shown in the lighter
                                // colour instead of leaving the line blank.
                                mTvUserSign.setText("该用户一直在偷懒...");
                                mTvUserSign.setTextColor(getResources().getColor(R.color.colorAC));
                            }
                            if (!StringUtils.isEmpty(dto6.getData().getUser().getRegion())) {
                                mTvUserAddress.setText(dto6.getData().getUser().getRegion());
                                mTvUserAddress.setVisibility(View.VISIBLE);
                            } else {
                                mTvUserAddress.setVisibility(View.GONE);
                            }
                            if (!StringUtils.isEmpty(dto6.getData().getUser().getYears())) {
                                mTvUserYear.setText(dto6.getData().getUser().getYears());
                                mTvUserYear.setVisibility(View.VISIBLE);
                            } else {
                                mTvUserYear.setVisibility(View.GONE);
                            }
                            if (!StringUtils.isEmpty(dto6.getData().getUser().getConstellation())) {
                                mTvUserConstellation.setText(dto6.getData().getUser().getConstellation());
                                mTvUserConstellation.setVisibility(View.VISIBLE);
                            } else {
                                mTvUserConstellation.setVisibility(View.GONE);
                            }
                            // Sex 1 gets the first label and background; every other value,
                            // including 0, gets the second.
                            if (dto6.getData().getUser().getSex() == 1) {
                                mTvUserSex.setText("男");
                                mTvUserSex.setBackgroundResource(R.drawable.bg_user_sex_b_8_corner);
                            } else {
                                mTvUserSex.setText("女");
                                mTvUserSex.setBackgroundResource(R.drawable.bg_user_sex_8_corner);
                            }
                            // Levels 1 to 3 each pick their own icon; a level above 3 keeps the
                            // view visible with whatever image it already had.
                            if (dto6.getData().getUser().getLevel() > 0) {
                                mIvUserVip.setVisibility(View.VISIBLE);
                                if (dto6.getData().getUser().getLevel() == 1) {
                                    mIvUserVip.setImageResource(R.mipmap.icon_vip_center_l);
                                } else if (dto6.getData().getUser().getLevel() == 2) {
                                    mIvUserVip.setImageResource(R.mipmap.icon_vip_center_h);
                                } else if (dto6.getData().getUser().getLevel() == 3) {
                                    mIvUserVip.setImageResource(R.mipmap.icon_vip_center_z);
                                }
                            } else {
                                mIvUserVip.setVisibility(View.GONE);
                            }
                            // The completion banner appears only on the user's own profile and
                            // only below 100, e.g. 80 shows the banner with 80 and a percent sign.
                            if (uid.equals(SPUtils.getInstance().getString("uid"))) {
                                if (dto6.getData().getUser().getUser_info_percentage() < 100) {
                                    mLlUserStatus.setVisibility(View.VISIBLE);
                                    mTvPercentage.setText("资料完成" + dto6.getData().getUser().getUser_info_percentage() + "%");
                                } else {
                                    mLlUserStatus.setVisibility(View.GONE);
                                }
                            } else {
                                mLlUserStatus.setVisibility(View.GONE);
                            }
                            // Here own-profile is judged from the uid in the reply rather than the
                            // intent's uid; on one's own page both follow and chat are hidden.
                            is_match = dto6.getData().getUser().getIs_match();
                            if (dto6.getData().getUser().getUid().equals(SPUtils.getInstance().getString("uid"))) {
                                mIvUserInfoChat.setVisibility(View.GONE);
                                mIvUserInfoFollow.setVisibility(View.GONE);
                            } else {
                                if (dto6.getData().getUser().getIs_match() == 1) {
                                    mIvUserInfoChat.setVisibility(View.VISIBLE);
                                    mIvUserInfoFollow.setVisibility(View.GONE);
                                } else {
                                    mIvUserInfoChat.setVisibility(View.GONE);
                                    mIvUserInfoFollow.setVisibility(View.VISIBLE);
                                }
                            }
                            // setData fills the pager and thumbnails from the photo list; initFlow
                            // then shows the interests.
                            setData(dto6.getData().getUser().getPhotos());
                            initFlow(dto6.getData().getUser().getInterest());
                        }
                    } else {
                        mSmartRefresh.finishLoadMore(false);
                        if (page > 1) {
                            page--;
                        }
                    }
                    break;
                case 69:
                    BaseResultDTO dto7 = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                    if (dto7.getRet() == 200) {
                        // Removes the row recorded in itemPosition when the delete was confirmed.
                        mNewsAdapter.remove(itemPosition);
                        ToastUtils.showShort(dto7.getMsg());
                    }
                    break;
                case 68:
                    // Permission change reply only shows the message; the row is not refreshed.
                    BaseResultDTO dto8 = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                    if (dto8.getRet() == 200) {
                        ToastUtils.showShort(dto8.getMsg());
                    }
                    break;
                case 35:
                    // Like toggle reply. It uses is_love as captured at click time and flips it,
                    // moving the count by one, e.g. is_love 1 with 5 likes becomes 0 with 4; only
                    // that row is redrawn.
                    BaseResultDTO dto9 = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                    if (dto9.getRet() == 200) {
                        if (is_love == 1) {
                            mNewsAdapter.getData().get(itemPos).getNews().setIs_love(0);
                            mNewsAdapter.getData().get(itemPos).getNews().setLoves(mNewsAdapter.getData().get(itemPos).getNews().getLoves() - 1);
                        } else {
                            mNewsAdapter.getData().get(itemPos).getNews().setIs_love(1);
                            mNewsAdapter.getData().get(itemPos).getNews().setLoves(mNewsAdapter.getData().get(itemPos).getNews().getLoves() + 1);
                        }
                        mNewsAdapter.notifyItemChanged(itemPos);
                    }
                    break;
            }
        }
    };
    /**
     * Row and like state captured in the like click handler for case 35.
     */
    private int itemPos;
    private int is_love;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        //防录屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    /**
     * Sets up the page once: picks own-profile or other-profile controls, creates Gson and the Api
     * (which holds the handler), and wires the app bar, thumbnail strip, load-more and post list.
     * onResume relies on mApi and mNewsAdapter, which are created here.
     */
    @Override
    public void initParam() {
        setStatusBarColor(0, false);
        uid = getIntent().getStringExtra("uid");
        // Own profile shows publish, completion status, settings and signature editing and hides
        // the more button; anyone else's profile does the opposite.
        if (uid.equals(SPUtils.getInstance().getString("uid"))) {
            mTvUserPublish.setText("我的动态");
            mLlUserStatus.setVisibility(View.VISIBLE);
            mLlUserPublish.setVisibility(View.VISIBLE);
            mTvSetting.setVisibility(View.VISIBLE);
            mIvUserSign.setVisibility(View.VISIBLE);
            mIvMore.setVisibility(View.GONE);
        } else {
            mTvUserPublish.setText("Ta的动态");
            mLlUserStatus.setVisibility(View.GONE);
            mLlUserPublish.setVisibility(View.GONE);
            mTvSetting.setVisibility(View.GONE);
            mIvUserSign.setVisibility(View.GONE);
            mIvMore.setVisibility(View.VISIBLE);
        }
        mGson = new Gson();
        mApi = new Api(handler, this);
        mAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the bar is fully expanded and -totalScrollRange when
                // fully collapsed, so only full collapse takes the first branch, e.g. range 600
                // and offset -600 gives 600 >= 600 and a solid white toolbar with dark icons and a
                // title.
                if (verticalOffset * (-1) >= appBarLayout.getTotalScrollRange()) {
                    setStatusBarColor(0, true);
                    mToolbar.setBackgroundResource(R.color.white);
                    mIvBack.setImageResource(R.mipmap.icon_gd_left);
                    mTvSetting.setBackgroundResource(R.drawable.bg_black_14_corners);
                    mTvSetting.setTextColor(getResources().getColor(R.color.white));
                    mIvMore.setImageResource(R.mipmap.ic_ground_more_v);
                    mTvTitle.setText("个人主页");
                } else {
                    setStatusBarColor(0, false);
                    mToolbar.setBackgroundResource(R.color.trans);
                    mIvBack.setImageResource(R.mipmap.icon_gd_left_w);
                    mTvSetting.setBackgroundResource(R.drawable.bg_white_14_corners);
                    mTvSetting.setTextColor(getResources().getColor(R.color.black));
                    mIvMore.setImageResource(R.mipmap.ic_ground_more_v_w);
                    mTvTitle.setText("");
                }
            }
        });

        // Horizontal thumbnail strip; stays empty until the first page-1 reply calls setData.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(NewUserInfoActivity.this, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new UserInfoImgAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setNewInstance(null);
        mAdapter.setOnItemClickListener(this);

        // Pull-to-refresh is off; only load-more at the bottom is used, shown with the classic
        // footer.
        mSmartRefresh.setEnableRefresh(false);
        mSmartRefresh.setRefreshFooter(new ClassicsFooter(this));
        mSmartRefresh.setOnLoadMoreListener(this);

        mNewsRecycler.setLayoutManager(new LinearLayoutManager(this));
        mNewsAdapter = new UserNewsAdapter(null);
        mNewsRecycler.setAdapter(mNewsAdapter);
        // Shown when the list has no posts, including after onResume clears it and before the
        // reply arrives.
        mNewsAdapter.setEmptyView(R.layout.empty_user_info);
        // Tapping a post opens GroundInfoActivity with that post's id as "id".
        mNewsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                UserNewsDTO.DataBean.ListBean dto = (UserNewsDTO.DataBean.ListBean) adapter.getData().get(position);
                startActivity(new Intent(NewUserInfoActivity.this, GroundInfoActivity.class).putExtra("id", dto.getNews().getNews_id()));
            }
        });
        // Only these two child ids report clicks; taps elsewhere in a row fall through to the row
        // click.
        mNewsAdapter.addChildClickViewIds(R.id.tv_gd_item_more, R.id.ll_user_info_love);
        mNewsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                UserNewsDTO.DataBean.ListBean newsBean = (UserNewsDTO.DataBean.ListBean) adapter.getData().get(position);
                switch (view.getId()) {
                    // Position and current like flag are saved before the request because the
                    // reply (case 35) carries only the ret code.
                    case R.id.ll_user_info_love:
                        itemPos = position;
                        is_love = newsBean.getNews().getIs_love();
                        mApi.postDynamicLove(35, newsBean.getNews().getNews_id(), newsBean.getUser().getUid());
                        break;
                    case R.id.tv_gd_item_more:
                        // On one's own profile a post's menu offers permission change and delete;
                        // on someone else's it offers follow or unfollow and report, using the
                        // current is_match.
                        if (uid.equals(SPUtils.getInstance().getString("uid"))) {
                            GdUserNewsMoreDialog dialog = new GdUserNewsMoreDialog();
                            dialog.setConfimListener(new GdUserNewsMoreDialog.OnConfirmListener() {
                                @Override
                                public void onPower() {
                                    GdPowerDialog dialog = new GdPowerDialog();
                                    dialog.setConfimListener(new GdPowerDialog.OnConfirmListener() {
                                        @Override
                                        public void onChanged(int permission) {
                                            moreType = 2;
                                            // Permission change goes out with code 68; the chosen
                                            // value comes from GdPowerDialog.
                                            mApi.postChangePermission(68, newsBean.getNews().getNews_id(), permission);
                                        }
                                    });
                                    dialog.show(getSupportFragmentManager(), "");
                                }

                                @Override
                                public void onDelete() {
                                    BaseNoContentDialog dialog = new BaseNoContentDialog();
                                    dialog.setTvTitle("确定要删除这条动态么？");
                                    dialog.setTvConfirm("删除");
                                    dialog.setTvCancel("取消");
                                    dialog.setConfimListener(new BaseNoContentDialog.OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            moreType = 2;
                                            // Position is captured only on confirm, so the row is
                                            // removed from the list when the code-69 reply
                                            // succeeds.
                                            itemPosition = position;
                                            mApi.postDeleteDynamic(69, newsBean.getNews().getNews_id());
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                                    dialog.show(getSupportFragmentManager(), "");
                                }
                            });
                            dialog.show(getSupportFragmentManager(), "");
                        } else {
                            // Stored in a field so handler cases 33, 37 and 38 can reach it while
                            // moreType is 2.
                            mMoreDialog = new GdInfoMoreDialog(is_match);
                            mMoreDialog.setConfimListener(new GdInfoMoreDialog.OnConfirmListener() {
                                @Override
                                public void onUnFollow() {
                                    mMoreDialog.dismiss();
                                    BaseNoContentDialog dialog = new BaseNoContentDialog();
                                    dialog.setTvTitle("确定不再结缘Ta了么？");
                                    dialog.setTvConfirm("不关注");
                                    dialog.setTvCancel("继续关注");
                                    dialog.setConfimListener(new BaseNoContentDialog.OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            moreType = 2;
                                            mApi.postDisFollow(52, newsBean.getUser().getUid());
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                                    dialog.show(getSupportFragmentManager(), "");
                                }

                                @Override
                                public void onFollow() {
                                    // A user_status of 0 leads to SetInfoDialog and
                                    // UserFirstInActivity instead of sending the follow.
                                    if (SPUtils.getInstance().getInt("user_status") == 0) {
                                        SetInfoDialog dialog = new SetInfoDialog();
                                        dialog.setConfimListener(new SetInfoDialog.OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                                startActivity(new Intent(NewUserInfoActivity.this, UserFirstInActivity.class));
                                            }
                                        });
                                        dialog.show(getSupportFragmentManager(), "");
                                    } else {
                                        moreType = 2;
                                        mApi.postFollowTo(33, newsBean.getUser().getUid());
                                    }
                                }

                                @Override
                                public void onTipOff(String reason) {
                                    moreType = 2;
                                    mApi.postTipOff(37, newsBean.getNews().getNews_id(), reason);
                                }

                                @Override
                                public void initTipOff() {
                                    moreType = 2;
                                    mApi.getTipOffList(38);
                                }
                            });
                            mMoreDialog.show(getSupportFragmentManager(), "");
                        }
                        break;
                }
            }
        });
    }

    /**
     * Builds the thumbnails from the photos. The pager gets the plain photo list, so the "0000"
     * marker exists only in the strip: 3 photos on one's own profile give 4 thumbnails and 3
     * pages, and thumbnail i matches page i for every real photo.
     */
    private void setData(List<String> photos) {
        mPicList.clear();
        initViewPage(photos);
        for (int i = 0; i < photos.size(); i++) {
            UserInfoImgDTO dto = new UserInfoImgDTO(photos.get(i), false);
            mPicList.add(dto);
        }
        if (uid.equals(SPUtils.getInstance().getString("uid"))) {
            UserInfoImgDTO dto = new UserInfoImgDTO("0000", false);
            mPicList.add(dto);
        }
        // Clears the old thumbnails before adding the new ones, so a repeated page-1 load does not
        // duplicate them.
        mAdapter.setNewInstance(null);
        mAdapter.addData(mPicList);

        // Highlights the first thumbnail to match the pager, which starts on page 0.
        for (int i = 0; i < mPicList.size(); i++) {
            mPicList.get(i).setSelect(false);
        }
        if (!mPicList.isEmpty()) {
            mPicList.get(0).setSelect(true);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Puts a fresh adapter on the pager for the given photos and swaps in a new page callback that
     * keeps the thumbnail highlight on the current page.
     */
    private void initViewPage(List<String> photos) {
        mPhotoViewAdapter = new UserInfoPhotoViewAdapter(this, photos);
        mViewPager.setAdapter(mPhotoViewAdapter);
        if (mPageChangeCallback != null) {
            mViewPager.unregisterOnPageChangeCallback(mPageChangeCallback);
        }
        mPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Clears every flag, then sets the thumbnail with the same index as the page and
                // redraws the strip.
                for (int i = 0; i < mPicList.size(); i++) {
                    mPicList.get(i).setSelect(false);
                }
                mAdapter.getData().get(position).setSelect(true);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        };
        mViewPager.registerOnPageChangeCallback(mPageChangeCallback);
        mViewPager.setCurrentItem(0);
    }

    /**
     * Shows the interests as tags laid out from tv_hobby_setting, with the edit icon hidden and
     * grey text.
     */
    private void initFlow(List<String> interest) {
        mFlowLayout.setMaxSelectCount(0);
        final LayoutInflater mInflater = LayoutInflater.from(this);
        mTagAllAdapter = new TagAdapter<String>(interest) {
            @Override
            public View getView(FlowLayout parent, int position, String data) {
                LinearLayout itemView = (LinearLayout) mInflater.inflate(R.layout.tv_hobby_setting, mFlowLayout, false);
                TextView tv = itemView.findViewById(R.id.tv_title);
                ImageView iv = itemView.findViewById(R.id.pen);
                tv.setText(data);
                itemView.setBackgroundResource(R.drawable.shape_tip_hobby_set_bg);
                iv.setVisibility(View.GONE);
                tv.setTextColor(getResources().getColor(R.color.color_767676));
                return itemView;
            }
        };
        mFlowLayout.setAdapter(mTagAllAdapter);
    }

    /**
     * Toolbar, header and bottom button clicks; settings and the completion banner both open
     * UserSettingActivity.
     */
    @OnClick({R.id.iv_back, R.id.tv_setting, R.id.iv_user_info_chat, R.id.iv_user_sign, R.id.iv_more, R.id.iv_user_info_follow, R.id.ll_user_publish, R.id.ll_user_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_user_sign:
                startActivity(new Intent(this, UserSignActivity.class));
                break;
            case R.id.tv_setting:
                startActivity(new Intent(this, UserSettingActivity.class));
                break;
            case R.id.iv_more:
                // Kept in the field dialog so handler cases 56, 38, 37 and 33 can update or close
                // it.
                dialog = new GdUserMore2Dialog();
                dialog.setIsMatch(is_match);
                dialog.setConfimListener(new GdUserMore2Dialog.OnConfirmListener() {
                    @Override
                    public void onFollow() {
                        if (SPUtils.getInstance().getInt("user_status") == 0) {
                            SetInfoDialog dialog = new SetInfoDialog();
                            dialog.setConfimListener(new SetInfoDialog.OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    startActivity(new Intent(NewUserInfoActivity.this, UserFirstInActivity.class));
                                }
                            });
                            dialog.show(getSupportFragmentManager(), "");
                        } else {
                            // moreType 1 sends the follow reply to this header dialog.
                            moreType = 1;
                            mApi.postFollowTo(33, uid);
                        }
                    }

                    @Override
                    public void onUnFollow() {
                        // Closes the "more" dialog before asking for confirmation, so only the
                        // confirmation is on screen.
                        dialog.dismiss();
                        BaseNoContentDialog dialog = new BaseNoContentDialog();
                        dialog.setTvTitle("确定不再结缘Ta了么？");
                        dialog.setTvConfirm("不关注");
                        dialog.setTvCancel("继续关注");
                        dialog.setConfimListener(new BaseNoContentDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                moreType = 1;
                                mApi.postDisFollow(52, uid);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        dialog.show(getSupportFragmentManager(), "");
                    }

                    @Override
                    public void onTipOff(String reason) {
                        moreType = 1;
                        mApi.postUserTipOff(37, uid, reason);
                    }

                    @Override
                    public void onBlack() {
                        BaseNoContentDialog dialog = new BaseNoContentDialog();
                        dialog.setConfimListener(new BaseNoContentDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                moreType = 1;
                                // Block request for this profile's uid; its reply (case 56) closes
                                // the page.
                                mApi.postUserBlack(56, 1, uid);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        dialog.setTvTitle("确认要将此人拉黑吗？");
                        dialog.setTvCancel("取消");
                        dialog.setTvConfirm("确定");
                        dialog.show(getSupportFragmentManager(), "");
                    }

                    @Override
                    public void initTipOff() {
                        moreType = 1;
                        mApi.getTipOffList(38);
                    }
                });
                dialog.show(getSupportFragmentManager(), "");
                break;
            case R.id.iv_user_info_chat:
                // Chat needs an id from the server first; case 73 opens the chat when it arrives.
                mApi.getChatId(73, uid);
                break;
            case R.id.iv_user_info_follow:
                if (SPUtils.getInstance().getInt("user_status") == 0) {
                    SetInfoDialog dialog = new SetInfoDialog();
                    dialog.setConfimListener(new SetInfoDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            startActivity(new Intent(NewUserInfoActivity.this, UserFirstInActivity.class));
                        }
                    });
                    dialog.show(getSupportFragmentManager(), "");
                } else {
                    // Follow from the header button; case 33 switches to the chat button on
                    // success.
                    mApi.postFollowTo(33, uid);
                }
                break;
            case R.id.ll_user_status:
                startActivity(new Intent(this, UserSettingActivity.class));
                break;
            case R.id.ll_user_publish:
                startActivity(new Intent(this, PublishActivity.class));
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_new_user_info;
    }

    /**
     * Thumbnail tap: the "0000" marker opens UserPhotoActivity; any other entry is highlighted and
     * the pager moves to the same index, which also fires onPageSelected.
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        UserInfoImgDTO dto = (UserInfoImgDTO) adapter.getData().get(position);
        if (dto.getUrl().equals("0000")) {
            startActivity(new Intent(NewUserInfoActivity.this, UserPhotoActivity.class));
        } else {
            for (int i = 0; i < mPicList.size(); i++) {
                mPicList.get(i).setSelect(false);
            }
            dto.setSelect(true);
            mAdapter.notifyDataSetChanged();
            mViewPager.setCurrentItem(position);
        }
    }


    /**
     * Runs on every return to the page: page goes back to 1 and the list is cleared, so the page-1
     * reply reloads both posts and header, e.g. after the user edits their profile elsewhere.
     */
    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        mNewsAdapter.setNewInstance(null);
        mApi.getUserDynamicList(53, uid, page);
    }

    /**
     * Raises page before the request; a failed reply lowers it again so the same page is asked for
     * next time.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        mApi.getUserDynamicList(53, uid, page);
    }
}
