/*
 * Shows one feed post with its author, media, counters and paged comments, and lets the viewer
 * like, collect, comment, follow, report, send gifts and top up a balance. Each action calls a
 * method on mApi with a request code. Every response arrives back as a Message in handler, whose
 * switch parses the JSON with mGson and updates the views. The post detail response (39) fills the
 * shared fields newId, info_uid, mainUserId and is_match, which later clicks read. Some flows are
 * chains of requests: gifts go list (85), bag (86), profile (1), then the dialog; top-ups go order
 * (66), payment parameters (20), then the payment SDK.
 */
package com.lorvolio.fatecat.ui.main.ground;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.api.Api;
import com.lorvolio.fatecat.api.RequestWhatI;
import com.lorvolio.fatecat.data.entity.BaseResultDTO;
import com.lorvolio.fatecat.data.entity.ChatIdDTO;
import com.lorvolio.fatecat.data.entity.ChatRechargeInfoDTO;
import com.lorvolio.fatecat.data.entity.CommentChat;
import com.lorvolio.fatecat.data.entity.CommentDTO;
import com.lorvolio.fatecat.data.entity.CommentListDTO;
import com.lorvolio.fatecat.data.entity.GiftListDTO;
import com.lorvolio.fatecat.data.entity.GroundInfoDTO;
import com.lorvolio.fatecat.data.entity.PayParameterDTO;
import com.lorvolio.fatecat.data.entity.PayResult;
import com.lorvolio.fatecat.data.entity.RechargeSubDTO;
import com.lorvolio.fatecat.data.entity.TipOffListDTO;
import com.lorvolio.fatecat.data.entity.UserInfoDTO;
import com.lorvolio.fatecat.data.entity.UserProfileDTO;
import com.lorvolio.fatecat.ui.main.activity.WebActivity;
import com.lorvolio.fatecat.ui.main.adapter.GDCommentAdapter;
import com.lorvolio.fatecat.ui.main.adapter.GroundInfoBannerAdapter;
import com.lorvolio.fatecat.ui.main.adapter.InfoHeadAdapter;
import com.lorvolio.fatecat.ui.main.adapter.InfoImageAdapter;
import com.lorvolio.fatecat.ui.main.chat.ChatDetailActivity;
import com.lorvolio.fatecat.ui.main.dialog.BaseNoContentDialog;
import com.lorvolio.fatecat.ui.main.dialog.CatRechargeDialog;
import com.lorvolio.fatecat.ui.main.dialog.ChatGift2Dialog;
import com.lorvolio.fatecat.ui.main.dialog.GdInfoMoreDialog;
import com.lorvolio.fatecat.ui.main.dialog.GdPowerDialog;
import com.lorvolio.fatecat.ui.main.dialog.GdUserNewsMoreDialog;
import com.lorvolio.fatecat.ui.main.dialog.SetInfoDialog;
import com.lorvolio.fatecat.ui.main.dialog.ShowPicDialog;
import com.lorvolio.fatecat.ui.main.mine.user.NewUserInfoActivity;
import com.lorvolio.fatecat.ui.main.mine.user.UserFirstInActivity;
import com.lorvolio.fatecat.ui.main.view.RectIndicator;
import com.lorvolio.fatecat.ui.main.view.YfmGSYVideoPlayer;
import com.lorvolio.fatecat.utils.StatusBarUtils;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.util.BannerUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mlnx.com.fangutils.Utils.ToastUtil;
import mlnx.com.fangutils.base.BaseActivity;

/**
 * The activity is its own listener for taps on comment rows and their child views, and for the
 * refresh layout's load-more. So onItemClick, onItemChildClick and onLoadMore below are all driven
 * by the comment list in mRecyclerView.
 */
public class GroundInfoActivity extends BaseActivity implements RequestWhatI, OnItemChildClickListener, OnItemClickListener, OnLoadMoreListener {
    /**
     * Created in initParam with handler as its callback target, so any request issued before
     * initParam runs would have no Api to go through. Each method's first argument is the code
     * that comes back as msg.what.
     */
    private Api mApi;
    /**
     * A single Gson instance shared by every handler case to turn msg.obj's text into the matching
     * DTO class.
     */
    private Gson mGson;
    @BindView(R.id.iv_user_img)
    CircleImageView mIvUserImg;
    @BindView(R.id.iv_user_vip)
    ImageView mIvUserVip;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_user_descriptions)
    TextView mTvUserDescriptions;
    @BindView(R.id.tv_follow)
    TextView mTvFollow;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private GDCommentAdapter mAdapter;
    private List<CommentDTO> dataList = new ArrayList<>();
    /**
     * Row index of the comment whose like icon was tapped last. Case 42 reads it when the response
     * arrives, so a second tap before the first reply overwrites it and both responses flip the
     * later row.
     */
    private int positionLoveItem;
    @BindView(R.id.head_recyclerView)
    RecyclerView mHeadRecyclerView;
    private InfoHeadAdapter mInfoHeadAdapter;
    @BindView(R.id.img_recycleView)
    RecyclerView mImgRecycleView;
    private InfoImageAdapter mImageAdapter;
    @BindView(R.id.tv_info_content)
    TextView mTvInfoContent;
    @BindView(R.id.iv_collection)
    ImageView mIvCollection;
    @BindView(R.id.tv_collection)
    TextView mTvCollection;
    @BindView(R.id.iv_love)
    ImageView mIvLove;
    @BindView(R.id.tv_love)
    TextView mTvLove;
    @BindView(R.id.tv_gift)
    TextView mTvGift;
    /**
     * Holds the menu dialog created for someone else's post. Cases 33, 37 and 38 act on whichever
     * instance was assigned here last.
     */
    private GdInfoMoreDialog mMoreDialog;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.fl_video)
    FrameLayout mFlVideo;
    @BindView(R.id.video_view)
    YfmGSYVideoPlayer itemSqArticleSgv;
    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;
    @BindView(R.id.tv_comments)
    TextView mTvComments;
    @BindView(R.id.tv_comment_num)
    TextView mTvCommentNum;
    /**
     * These three fields set the reply target for the send button. onItemClick sets them to a
     * tapped comment, and the comments button resets the flag so the next send replies to the post
     * itself.
     */
    private boolean isItemComment = false;
    private String commentId;
    /**
     * Handed to the video player in case 39. This class never adds anything to it.
     */
    private List<CommentChat> comments_list = new ArrayList<>();
    /**
     * Post id taken from the detail response. It stays null until case 39 succeeds, and collect,
     * like, comment, gift, permission, delete and report requests all send it.
     */
    private String newId;
    private String toUserId;
    @BindView(R.id.et_comment)
    EditText mEtComment;
    @BindView(R.id.tv_send)
    TextView mTvSend;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;
    private InputMethodManager imm;
    private GSYVideoOptionBuilder gsyVideoOption;
    /**
     * A copy of the image URLs from the last detail response, so the full-screen picture dialog
     * opened from the banner gets the current list.
     */
    private ArrayList<String> picList = new ArrayList<>();
    /**
     * Filled by cases 85 and 86 and handed to the gift dialog built in case 1. Both are replaced
     * with new list references rather than refilled.
     */
    private List<GiftListDTO.DataBean> allGifts = new ArrayList<>();
    private List<GiftListDTO.DataBean> bagGifts = new ArrayList<>();
    /**
     * Both lists are cleared and refilled in place by case 61. A dialog holding a reference to
     * mCatList therefore sees the new contents.
     */
    private List<ChatRechargeInfoDTO.DataBean.ChatFlowerListBean> mNumList = new ArrayList<>();
    private List<ChatRechargeInfoDTO.DataBean.MiaoRechargeListBean> mCatList = new ArrayList<>();
    @BindView(R.id.tv_user_age)
    TextView mTvUserAge;
    @BindView(R.id.tv_user_sex)
    TextView mTvUserSex;
    @BindView(R.id.tv_expand)
    TextView mTvExpand;
    /**
     * Tracks whether the post text is currently shown expanded. It starts collapsed, and the
     * expand button flips it.
     */
    private boolean isExpand = false;
    @BindView(R.id.ll_head_view)
    LinearLayout mLlHeadView;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    /**
     * Author uid from case 39. The gift and more-menu buttons do nothing while it is still null,
     * which covers taps before the detail has loaded.
     */
    private String info_uid;
    private ChatGift2Dialog chatGift2Dialog;
    /**
     * Message code used only for the result of the Alipay SDK, posted from the pay thread. It must
     * differ from every request code handled in the same switch.
     */
    private final int SDK_PAY_FLAG = 10101;
    @BindView(R.id.ll_bottom_menu)
    LinearLayout mLlBottomMenu;

    private boolean isVoiceEnable = true;

    /**
     * Copied from the author's is_match in case 39. A value of 1 turns the follow button into a
     * chat button and is passed to the more-menu dialog and the profile screen.
     */
    private int is_match;
    /**
     * 1-based index of the last comment page requested. onLoadMore raises it before the request,
     * and case 40 lowers it again when that page fails.
     */
    private int page = 1;
    /**
     * Set to the same author uid as info_uid in case 39. It is sent with a post like and used as
     * the target user of a top-level comment.
     */
    private String mainUserId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_ground_info;
    }

    /**
     * Chosen in the recharge dialog before the order request (66) is sent. Case 20 reads it to
     * pick the payment path: 1 starts Alipay, 2 starts WeChat, and any other value starts nothing.
     */
    private int payType;

    @Override
    public void initParam() {
        StatusBarUtils.setColor(this, getResources().getColor(R.color.white));
        StatusBarUtils.setTextDark(this, true);
        mGson = new Gson();
        mApi = new Api(handler, this);
        // The footer shows the loading state while onLoadMore fetches the next page. Case 40 must
        // call finishLoadMore on success or failure, or the footer keeps spinning.
        mSmartRefresh.setRefreshFooter(new ClassicsFooter(this));//设置底部加载
        mSmartRefresh.setOnLoadMoreListener(this);
        imm = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
        gsyVideoOption = new GSYVideoOptionBuilder();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter's own like callback sends the comment-like request with code 42. Unlike
        // onItemChildClick, it does not set positionLoveItem first, so case 42 updates the row
        // stored from the last child click.
        mAdapter = new GDCommentAdapter(null, new GDCommentAdapter.ItemCommentLoveListener() {
            @Override
            public void onClick(String uid, String commentId) {
                mApi.postCommentLove(42, uid, commentId);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // Only these two child view ids are reported to onItemChildClick. A tap anywhere else on a
        // row reaches onItemClick, which makes that comment the reply target.
        mAdapter.addChildClickViewIds(R.id.iv_item_loves, R.id.iv_item_user);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemClickListener(this);
        // Shown by the adapter while its data is empty, for example before the first page arrives
        // or after a post with no comments loads.
        mAdapter.setEmptyView(R.layout.empty_comment);
        mHeadRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mInfoHeadAdapter = new InfoHeadAdapter(null);
        mHeadRecyclerView.setAdapter(mInfoHeadAdapter);
        Log.e("id", getIntent().getStringExtra("id"));
        mImgRecycleView.setLayoutManager(new LinearLayoutManager(this));
        // The image list is filled in case 39 for picture posts, but every branch there keeps this
        // view hidden. Its click listener does nothing.
        mImageAdapter = new InfoImageAdapter(null);
        mImgRecycleView.setAdapter(mImageAdapter);
        mImageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            }
        });

        mApi.getDynamicDetails(39, getIntent().getStringExtra("id"));
        // Resets the page to 1 and empties the adapter before the first request. Case 40 only
        // appends, so leftover rows would otherwise stay above the new page.
        page = 1;
        mAdapter.setNewInstance(null);
        mApi.getCommentList(40, getIntent().getStringExtra("id"), page);
        mApi.getRechargeInfo(61);
        mEtComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field's current text rather than s, which holds the same content at
                // this point. Any non-empty text swaps the bottom menu for the send button;
                // clearing the field, as case 41 does after posting, swaps them back.
                if (!StringUtils.isEmpty(mEtComment.getText().toString())) {
                    mTvSend.setVisibility(View.VISIBLE);
                    mLlBottomMenu.setVisibility(View.GONE);
                } else {
                    mTvSend.setVisibility(View.GONE);
                    mLlBottomMenu.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Created when the activity is constructed, which Android does on the main thread, so the
     * no-argument Handler binds to the main looper. Api results and the pay thread's result are
     * therefore all handled on the UI thread.
     */
    private final Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A response is handled only when arg1 is not -1; a failed comment page (40) only
            // ends the footer's loading and steps the page back. Each case label is the request
            // code passed as the first argument to the matching Api call, so the code in a call and
            // the label of its case must stay equal.
            if (msg.arg1 != -1) {
                switch (msg.what) {
                    case 33://关注
                        // A 200 result closes the menu dialog if one exists and reloads the
                        // detail, so the follow button and is_match reflect the new state. Code
                        // 5005 only shows the server's message; any other code is ignored.
                        BaseResultDTO baseResultDTO1 = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                        if (baseResultDTO1.getRet() == 200) {
                            if (mMoreDialog != null) {
                                mMoreDialog.dismiss();
                            }
                            mApi.getDynamicDetails(39, getIntent().getStringExtra("id"));
                        } else if (baseResultDTO1.getRet() == 5005) {
                            ToastUtils.showShort(baseResultDTO1.getMsg());
                        }
                        break;
                    case 35://点赞
                        // A successful post like reloads the whole detail rather than toggling
                        // locally. That is how the heart icon and the like count refresh.
                        if (mGson.fromJson(msg.obj.toString(), BaseResultDTO.class).getRet() == 200) {
                            mApi.getDynamicDetails(39, getIntent().getStringExtra("id"));
                        }
                        break;
                    case 37://举报动态
                        // A successful report shows the message, closes the menu and leaves the
                        // screen. A failed one only shows the message and closes the menu.
                        BaseResultDTO baseResultReport = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                        if (baseResultReport.getRet() == 200) {
                            ToastUtils.showShort(baseResultReport.getMsg());
                            mMoreDialog.dismiss();
                            finish();
                        } else {
                            ToastUtils.showShort(baseResultReport.getMsg());
                            mMoreDialog.dismiss();
                        }
                        break;
                    case 38://举报原因列表
                        // Reasons are given to the menu dialog that asked for them through
                        // initTipOff. The dialog builds its list only after both calls, in this
                        // order.
                        TipOffListDTO tipOffListDTO = mGson.fromJson(msg.obj.toString(), TipOffListDTO.class);
                        if (tipOffListDTO.getRet() == 200) {
                            mMoreDialog.setTipOffList(tipOffListDTO.getData());
                            mMoreDialog.initTipOffList();
                        }
                        break;
                    case 39://详情
                        // A 200 response fills the author header, then picks a media layout by
                        // news type, then sets the shared counters and the follow button. Every
                        // later request that names this post or its author depends on the ids
                        // stored here.
                        GroundInfoDTO groundInfoDTO = mGson.fromJson(msg.obj.toString(), GroundInfoDTO.class);
                        if (groundInfoDTO.getRet() == 200) {
                            newId = groundInfoDTO.getData().getNews().getNews_id();
                            info_uid = groundInfoDTO.getData().getUser().getUid();
                            // A non-empty years value is shown with its "年代" suffix replaced by
                            // "后", so "90年代" becomes "90后". An empty value hides the age label
                            // instead.
                            String years = StringUtils.isEmpty(groundInfoDTO.getData().getUser().getYears()) ? "" : groundInfoDTO.getData().getUser().getYears().replace("年代", "后");
                            if (StringUtils.isEmpty(groundInfoDTO.getData().getUser().getYears())) {
                                mTvUserAge.setVisibility(View.GONE);
                            } else {
                                mTvUserAge.setText(years);
                                mTvUserAge.setVisibility(View.VISIBLE);
                            }
                            // Only 1 gets the male label and background. Any other value,
                            // including 0 or a missing field, shows the female style.
                            if (groundInfoDTO.getData().getUser().getSex() == 1) {
                                mTvUserSex.setText("男");
                                mTvUserSex.setBackgroundResource(R.drawable.bg_user_sex_b_8_corner);
                            } else {
                                mTvUserSex.setText("女");
                                mTvUserSex.setBackgroundResource(R.drawable.bg_user_sex_8_corner);
                            }
                            // Levels 1, 2 and 3 each pick an icon. Any level above 3 makes the
                            // icon visible while keeping whatever image it already had, and 0 or
                            // below hides it.
                            if (groundInfoDTO.getData().getUser().getLevel() > 0) {
                                mIvUserVip.setVisibility(View.VISIBLE);
                                if (groundInfoDTO.getData().getUser().getLevel() == 1) {
                                    mIvUserVip.setImageResource(R.mipmap.icon_vip_center_l);
                                } else if (groundInfoDTO.getData().getUser().getLevel() == 2) {
                                    mIvUserVip.setImageResource(R.mipmap.icon_vip_center_h);
                                } else if (groundInfoDTO.getData().getUser().getLevel() == 3) {
                                    mIvUserVip.setImageResource(R.mipmap.icon_vip_center_z);
                                }
                            } else {
                                mIvUserVip.setVisibility(View.GONE);
                            }
                            // The viewer's own post hides the follow button. Nothing in this class
                            // makes it visible again.
                            if (SPUtils.getInstance().getString("uid").equals(groundInfoDTO.getData().getUser().getUid())) {
                                mTvFollow.setVisibility(View.GONE);
                            }
                            is_match = groundInfoDTO.getData().getUser().getIs_match();//是否是匹配用户
                            // Type 1 shows the picture banner, type 2 shows the video player, and
                            // any other type hides the video frame and the image list. The banner
                            // is left as it was in that last case.
                            int type = groundInfoDTO.getData().getNews().getType();
                            if (type == 1) {//1为图片
                                mBanner.setVisibility(View.VISIBLE);
                                mImgRecycleView.setVisibility(View.GONE);
                                mFlVideo.setVisibility(View.GONE);
                                mImageAdapter.setNewInstance(null);
                                mImageAdapter.addData(groundInfoDTO.getData().getNews().getContent());
                                // Refilled from the response so the picture dialog opened from the
                                // banner indexes into the same URLs the banner shows.
                                picList.clear();
                                picList.addAll(groundInfoDTO.getData().getNews().getContent());
                                // Indicator sizes are in dp converted to pixels: unselected dots 4
                                // wide, the selected one 14 wide, 4 apart, radius 4, sitting 12
                                // above the bottom.
                                mBanner.setAdapter(new GroundInfoBannerAdapter(GroundInfoActivity.this, groundInfoDTO.getData().getNews().getContent()))
                                        .setIndicator(new RectIndicator(GroundInfoActivity.this))
                                        .setIndicatorNormalWidth((int) BannerUtils.dp2px(4))
                                        .setIndicatorSelectedWidth((int) BannerUtils.dp2px(14))
                                        .setIndicatorSpace((int) BannerUtils.dp2px(4))
                                        .setIndicatorRadius((int) BannerUtils.dp2px(4))
                                        .setIndicatorSelectedColor(getResources().getColor(R.color.white))
                                        .setIndicatorMargins(new IndicatorConfig.Margins(0, 0, 0, (int) BannerUtils.dp2px(12)))
                                        .setOnBannerListener((data, position) -> {
                                            // Opens the full-screen picture viewer at the tapped
                                            // index, over the picList copy.
                                            new ShowPicDialog(position, picList).show(getSupportFragmentManager(), "");
                                        })
                                        .start();
                            } else if (type == 2) {
                                mBanner.setVisibility(View.GONE);
                                mImgRecycleView.setVisibility(View.GONE);
                                mFlVideo.setVisibility(View.VISIBLE);
                                itemSqArticleSgv.setComments_list(comments_list);
                                // A fresh cover view is created on each detail load. Glide loads
                                // the post's cover image into it, and it is used as the player's
                                // thumbnail.
                                ImageView simpleCoverImageView = new ImageView(GroundInfoActivity.this);
                                simpleCoverImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                Glide.with(GroundInfoActivity.this).load(groundInfoDTO.getData().getNews().getCover_img()).into(simpleCoverImageView);
                                VideoOptionModel videoOptionModel =
                                        new VideoOptionModel(4, "enable-accurate-seek", 1);
                                List<VideoOptionModel> list = new ArrayList<>();
                                list.add(videoOptionModel);
                                // The option list is set on the shared GSYVideoManager instance,
                                // so it applies to all players that go through that manager, not
                                // only this one.
                                GSYVideoManager.instance().setOptionModelList(list);
                                // The viewer's vip level is read from SharedPreferences, where it
                                // was stored elsewhere, with SPUtils returning -1 when the key is
                                // absent.
                                itemSqArticleSgv.setUserVip(SPUtils.getInstance().getInt("vip"));
                                itemSqArticleSgv.setUsedTime(16000);
                                itemSqArticleSgv.setFullTime(16000);
                                itemSqArticleSgv.setDialogProgressColor(ContextCompat.getColor(GroundInfoActivity.this, R.color.colorJerPink), -1);
                                // The builder configures this player and attaches the callbacks
                                // below. The video URL is the first entry of the post's content
                                // list, so a type-2 post must carry at least one entry: get(0) on
                                // an empty list throws IndexOutOfBoundsException.
                                gsyVideoOption.setThumbImageView(simpleCoverImageView)
                                        .setVideoTitle("")
                                        .setIsTouchWiget(true)
                                        .setRotateViewAuto(false)
                                        .setLockLand(false)
                                        .setAutoFullWithSize(false)
                                        .setShowFullAnimation(false)
                                        .setNeedLockFull(true)
                                        .setUrl(groundInfoDTO.getData().getNews().getContent().get(0))
                                        .setDialogVolumeProgressBar(ContextCompat.getDrawable(GroundInfoActivity.this, R.drawable.play_video_volume_progress_bg))
                                        .setDialogProgressBar(ContextCompat.getDrawable(GroundInfoActivity.this, R.drawable.play_video_progress))
                                        .setBottomProgressBarDrawable(ContextCompat.getDrawable(GroundInfoActivity.this, R.drawable.play_video_progress))
                                        .setBottomShowProgressBarDrawable(ContextCompat.getDrawable(GroundInfoActivity.this, R.drawable.play_video_progress), ContextCompat.getDrawable(GroundInfoActivity.this, R.drawable.play_video_progress))
                                        .setCacheWithPlay(true)
                                        .setVideoAllCallBack(new GSYSampleCallBack() {
                                            @Override
                                            public void onStartPrepared(String url, Object... objects) {
                                                super.onStartPrepared(url, objects);
                                                itemSqArticleSgv.setDismiss();
                                            }

                                            @Override
                                            public void onPrepared(String url, Object... objects) {
                                                super.onPrepared(url, objects);
                                                if (!itemSqArticleSgv.isIfCurrentIsFullscreen()) {
                                                    itemSqArticleSgv.dismissProgressDialog();
                                                    GSYVideoManager.instance().setNeedMute(false);
                                                }
                                            }

                                            @Override
                                            public void onPlayError(String url, Object... objects) {
                                                super.onPlayError(url, objects);
                                            }

                                            @Override
                                            public void onEnterFullscreen(String url, Object... objects) {
                                                super.onEnterFullscreen(url, objects);
                                                GSYVideoManager.instance().setNeedMute(false);
                                                itemSqArticleSgv.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                                            }

                                            @Override
                                            public void onQuitFullscreen(String url, Object... objects) {
                                                super.onQuitFullscreen(url, objects);
                                            }

                                            @Override
                                            public void onAutoComplete(String s, Object... objects) {
                                                super.onAutoComplete(s, objects);
                                            }
                                        }).setLockClickListener(new LockClickListener() {
                                    @Override
                                    public void onClick(View view, boolean lock) {
                                    }
                                }).setGSYVideoProgressListener(new GSYVideoProgressListener() {
                                    @Override
                                    public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                                    }
                                })
                                        .build(itemSqArticleSgv);
                                // Clicking this button opens the player in a full-screen window,
                                // and the two true flags ask it to hide the action bar and the
                                // status bar. The button is hidden just below, so this listener
                                // only acts if it is shown again.
                                if (itemSqArticleSgv.getFullscreenButton() != null) {
                                    itemSqArticleSgv.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            itemSqArticleSgv.startWindowFullscreen(GroundInfoActivity.this, true, true);
                                        }
                                    });
                                }
                                // Title, back and full-screen controls are hidden in the inline
                                // player. The icon resources are still set so full-screen and
                                // shrink states use the same image.
                                itemSqArticleSgv.getTitleTextView().setVisibility(View.GONE);
                                itemSqArticleSgv.getBackButton().setVisibility(View.GONE);
                                itemSqArticleSgv.getFullscreenButton().setVisibility(View.GONE);
                                itemSqArticleSgv.getFullscreenButton().setImageResource(R.mipmap.ico_qieping);
                                itemSqArticleSgv.setEnlargeImageRes(R.mipmap.ico_qieping);//全屏的图
                                itemSqArticleSgv.setShrinkImageRes(R.mipmap.ico_qieping);//缩小的图

                                itemSqArticleSgv.setIsshowComment(true);//显示评论按钮
                                itemSqArticleSgv.hideComment();
                            } else {
                                mFlVideo.setVisibility(View.GONE);
                                mImgRecycleView.setVisibility(View.GONE);
                            }
                            // These fields are set for every media type. The time text is shown
                            // where a description would otherwise appear.
                            mTvUserName.setText(groundInfoDTO.getData().getUser().getNick_name());
                            mTvUserDescriptions.setText(groundInfoDTO.getData().getNews().getAdd_time_text());
                            Glide.with(GroundInfoActivity.this).load(groundInfoDTO.getData().getUser().getHead_img()).into(mIvUserImg);
                            mTvInfoContent.setText(groundInfoDTO.getData().getNews().getTitle());
                            if (groundInfoDTO.getData().getNews().getIs_collection() == 1) {
                                mIvCollection.setImageResource(R.mipmap.icon_ground_collect_s);
                            } else {
                                mIvCollection.setImageResource(R.mipmap.icon_ground_collect);
                            }
                            mTvCollection.setText(groundInfoDTO.getData().getNews().getCollects());
                            if (groundInfoDTO.getData().getNews().getIs_love() == 1) {
                                mIvLove.setImageResource(R.mipmap.ic_ground_love);
                            } else {
                                mIvLove.setImageResource(R.mipmap.ic_ground_love_n);
                            }
                            // Counts are turned into strings first, because TextView.setText(int)
                            // would look the number up as a resource id.
                            mTvLove.setText(String.valueOf(groundInfoDTO.getData().getNews().getLoves()));
                            mTvComments.setText(String.valueOf(groundInfoDTO.getData().getNews().getComments()));
                            // A matched author (1) turns the button into a white-on-pink chat
                            // button. Any other value shows the follow label on a plain
                            // background, and the click handler uses the same test.
                            if (groundInfoDTO.getData().getUser().getIs_match() == 1) {
                                mTvFollow.setText("私聊");
                                mTvFollow.setTextColor(getResources().getColor(R.color.white));
                                mTvFollow.setBackgroundResource(R.drawable.bg_g_chat);
                            } else {
                                mTvFollow.setText("结缘");
                                mTvFollow.setTextColor(getResources().getColor(R.color.black));
                                mTvFollow.setBackgroundResource(R.drawable.bg_00_4_corners);
                            }
                            mTvGift.setText(String.valueOf(groundInfoDTO.getData().getNews().getGifts()));
                            // The head list is cleared and its row hidden on every successful
                            // detail load, so it never shows data on this screen.
                            mInfoHeadAdapter.setNewInstance(null);
                            mLlHeadView.setVisibility(View.GONE);
                            mainUserId = groundInfoDTO.getData().getUser().getUid();
                        }
                        break;
                    case 40://评论列表
                        // finishLoadMore runs before the result is checked, so the footer stops
                        // for every response. A 200 result appends its rows. A failure on a page
                        // above 1 lowers page, so after page 3 fails the next load asks for page 3
                        // again.
                        CommentListDTO commentListDTO = mGson.fromJson(msg.obj.toString(), CommentListDTO.class);
                        if (mSmartRefresh != null) {
                            mSmartRefresh.finishLoadMore();
                        }
                        if (commentListDTO.getRet() == 200) {
                            mAdapter.addData(commentListDTO.getData().getList());
                            // The header shows the total comment count from the response, not the
                            // number of rows loaded so far.
                            mTvCommentNum.setText("全部评论（" + commentListDTO.getData().getCount() + "）");
                        } else if (page > 1) {
                            page--;
                        }
                        break;
                    case 41://发表评论
                        // After a successful post, the field is cleared and the keyboard hidden.
                        // The list then restarts from page 1, so the new comment appears in the
                        // server's order.
                        if (mGson.fromJson(msg.obj.toString(), BaseResultDTO.class).getRet() == 200) {
                            mEtComment.setText("");
                            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                            page = 1;
                            mAdapter.setNewInstance(null);
                            mApi.getCommentList(40, newId, page);
                        }
                        break;
                    case 42://评论点赞
                        // On success, the row at positionLoveItem is flipped locally. For example,
                        // is_love 1 with 5 loves becomes is_love 0 with 4 loves, and is_love 0
                        // with 5 loves becomes 1 with 6. Only that row is redrawn.
                        if (mGson.fromJson(msg.obj.toString(), BaseResultDTO.class).getRet() == 200) {
                            if (mAdapter.getData().get(positionLoveItem).getIs_love() == 1) {
                                mAdapter.getData().get(positionLoveItem).setIs_love(0);
                                mAdapter.getData().get(positionLoveItem).setLoves(mAdapter.getData().get(positionLoveItem).getLoves() - 1);
                            } else {
                                mAdapter.getData().get(positionLoveItem).setIs_love(1);
                                mAdapter.getData().get(positionLoveItem).setLoves(mAdapter.getData().get(positionLoveItem).getLoves() + 1);
                            }
                            mAdapter.notifyItemChanged(positionLoveItem);
                        }
                        break;
                    case 47://动态收藏
                        // On success, shows the server's message and reloads the detail, which
                        // redraws the collect icon and count.
                        BaseResultDTO baseResultDTO = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                        if (baseResultDTO.getRet() == 200) {
                            ToastUtils.showShort(baseResultDTO.getMsg());
                            mApi.getDynamicDetails(39, getIntent().getStringExtra("id"));
                        }
                        break;
                    case 50://获取聊天id
                        // Opens the chat screen with the access id returned for this author as
                        // wy_uid. It is reached only from the follow button when is_match is 1.
                        ChatIdDTO chatIdDTO = mGson.fromJson(msg.obj.toString(), ChatIdDTO.class);
                        if (chatIdDTO.getRet() == 200) {
                            String wey_name = chatIdDTO.getData().getNetease_access_id();
                            String wey_pwd = chatIdDTO.getData().getNetease_access_token();
                            LoginInfo info = new LoginInfo(wey_name, wey_pwd);
                            startActivity(new Intent(GroundInfoActivity.this, ChatDetailActivity.class).putExtra("wy_uid", wey_name));
                        }
                        break;
                    case 52://取消关注
                        // Confirmed from the unfollow dialog. On success it shows the message and
                        // reloads the detail so the follow state updates.
                        BaseResultDTO baseResultDTO2 = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                        if (baseResultDTO2.getRet() == 200) {
                            ToastUtils.showShort(baseResultDTO2.getMsg());
                            mApi.getDynamicDetails(39, getIntent().getStringExtra("id"));
                        }
                        break;
                    case 61://充值信息
                        // Flower and cat-coin recharge options are kept for the recharge dialog. A
                        // failed response leaves the previous contents in place.
                        ChatRechargeInfoDTO chatRechargeInfoDTO = mGson.fromJson(msg.obj.toString(), ChatRechargeInfoDTO.class);
                        if (chatRechargeInfoDTO.getRet() == 200) {
                            mNumList.clear();
                            mNumList.addAll(chatRechargeInfoDTO.getData().getChat_flower_list());
                            mCatList.clear();
                            mCatList.addAll(chatRechargeInfoDTO.getData().getMiao_recharge_list());
                        }
                        break;
                    case 66://创建定单
                        // An order created for the chosen recharge item is passed on by its order
                        // number. That asks for payment parameters, which come back as code 20.
                        RechargeSubDTO rechargeSubDTO = mGson.fromJson(msg.obj.toString(), RechargeSubDTO.class);
                        if (rechargeSubDTO.getRet() == 200) {
                            ToastUtil.showMessage(rechargeSubDTO.getMsg());
                            mApi.userPayment(20, rechargeSubDTO.getData().getOrder_sn());
                        }
                        break;
                    case 68://更改动态权限
                        // Shows the server's message after the visibility chosen in the permission
                        // dialog is saved.
                        BaseResultDTO baseResultDTO3 = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                        if (baseResultDTO3.getRet() == 200) {
                            ToastUtils.showShort(baseResultDTO3.getMsg());
                        }
                        break;
                    case 69://删除动态
                        // A deleted post closes this screen after the message is shown.
                        BaseResultDTO baseResultDTO4 = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                        if (baseResultDTO4.getRet() == 200) {
                            ToastUtils.showShort(baseResultDTO4.getMsg());
                            finish();
                        }
                        break;
                    case 85://礼物列表
                        // The gift flow runs as a chain. Gift list (85) requests the bag (86),
                        // which requests the viewer's info (1), which opens the gift dialog. A
                        // non-200 reply at any step stops the chain with no dialog and no message.
                        GiftListDTO giftListAllDTO = mGson.fromJson(msg.obj.toString(), GiftListDTO.class);
                        if (giftListAllDTO.getRet() == 200) {
                            allGifts = giftListAllDTO.getData();
                            mApi.getGiftBagList(86);
                        }
                        break;
                    case 86://礼物背包
                        GiftListDTO giftListDTO = mGson.fromJson(msg.obj.toString(), GiftListDTO.class);
                        // The profile request is sent before bagGifts is assigned. Both run on the
                        // main thread, so the assignment is done before case 1 can run.
                        if (giftListDTO.getRet() == 200) {
                            mApi.getUserInfo(1);
                            bagGifts = giftListDTO.getData();
                        }
                        break;
                    case 1://个人信息
                        // Builds a new gift dialog each time with all gifts, the bag and the
                        // viewer's cat-coin balance, and keeps it in chatGift2Dialog so case 91
                        // can close it.
                        UserInfoDTO userInfoDTO = mGson.fromJson(msg.obj.toString(), UserInfoDTO.class);
                        if (userInfoDTO.getRet() == 200) {
                            chatGift2Dialog = new ChatGift2Dialog(allGifts, bagGifts, userInfoDTO.getData().getMiao_cash());
                            chatGift2Dialog.setOnChatGiftListener(new ChatGift2Dialog.ChatGiftListener() {
                                @Override
                                public void onRechargeClick() {
                                    // The recharge dialog lists mCatList from case 61. Confirming
                                    // stores the pay type, creates an order with code 66 and
                                    // closes the dialog.
                                    CatRechargeDialog catRechargeDialog = new CatRechargeDialog(mCatList);
                                    catRechargeDialog.setConfimListener(new CatRechargeDialog.OnConfirmListener() {
                                        @Override
                                        public void onRechargeClick(int payTypes, int id) {
                                            payType = payTypes;
                                            mApi.postRechargeCat(66, payTypes, id);
                                            catRechargeDialog.dismiss();
                                        }

                                        @Override
                                        public void onProtocolClick() {
                                            // Opens the recharge agreement page in the web view,
                                            // built from the configured base URL.
                                            startActivity(new Intent(GroundInfoActivity.this, WebActivity.class).putExtra("url", com.lorvolio.fatecat.config.RequestConfig.getBaseUrl() + "index/recharge-agreement"));
                                        }
                                    });
                                    catRechargeDialog.show(getSupportFragmentManager(), "");
                                }

                                @Override
                                public void onNumClick(String id, int num, int waysType, String gift_id, String gift_num) {
                                    Log.e("gift_id", id);
                                    Log.e("gift_num", num + "");
                                    Log.e("gift_pay_type", waysType + "");
                                    Log.e("gift_info_uid", info_uid);
                                    Log.e("gift_newId", newId);
                                    if (waysType == 1) {
                                        mApi.postGiftReward(91, id, 2, num, info_uid, newId);
                                    } else {
                                        mApi.postGiftReward(91, id, 1, num, info_uid, newId);
                                    }
                                    // The toast shows only the chosen count, before the reward
                                    // request has returned.
                                    ToastUtils.showShort(String.valueOf(num));
                                }
                            });
                            chatGift2Dialog.show(getSupportFragmentManager(), "");
                        }
                        break;
                    case 91://赠送
                        // On success, shows a confirmation, closes the gift dialog and reloads the
                        // detail so the gift count updates.
                        BaseResultDTO baseResultReward = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                        if (baseResultReward.getRet() == 200) {
                            ToastUtils.showShort("赠送成功");
                            chatGift2Dialog.dismiss();
                            mApi.getDynamicDetails(39, getIntent().getStringExtra("id"));
                        }
                        break;
                    case 20:
                        //1 支付宝支付  2微信支付
                        PayParameterDTO parameterDTO = mGson.fromJson(msg.obj.toString(), PayParameterDTO.class);
                        // Starts the payment matching payType from the recharge dialog. With type
                        // 1 the Alipay SDK is run on a worker thread; with type 2 a WeChat pay
                        // request is sent.
                        if (parameterDTO.getRet() == 200) {
                            if (payType == 1) {
                                startAliPay(parameterDTO);
                            } else if (payType == 2) {
                                startWeChatPay(parameterDTO);
                            }
                        }
                        break;
                    case 27://获取用户个人信息
                        // Stores the viewer's status in SharedPreferences. The follow paths read
                        // it there, and status 0 sends the viewer to profile setup instead of
                        // following.
                        UserProfileDTO userProfileDTO = mGson.fromJson(msg.obj.toString(), UserProfileDTO.class);
                        if (userProfileDTO.getRet() == 200) {
                            SPUtils.getInstance().put("user_status", userProfileDTO.getData().getStatus());
                        }
                        break;
                    case SDK_PAY_FLAG:
                        // msg.obj here is the map returned by payV2. The message was built with
                        // new Message(), so its arg1 is 0 and passes the -1 check above. A success
                        // status closes the screen; any other status shows a top-up failure toast.
                        @SuppressWarnings("unchecked")
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        String resultInfo = payResult.getResult();
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            finish();
                        } else {
                            ToastUtil.showMessage("充值失败");
                        }
                        break;
                }
            } else if (msg.what == 40) {
                // A failed comment page still ends the footer's loading and steps the page back,
                // the same as a non-200 reply in case 40.
                mSmartRefresh.finishLoadMore();
                if (page > 1) {
                    page--;
                }
            }
        }
    };

    /**
     * 支付宝支付业务
     *
     * @param parameterDTO 支付参数
     */
    private void startAliPay(PayParameterDTO parameterDTO) {
        // payV2 blocks until the Alipay flow ends, so it runs on its own thread. Its result map is
        // then posted back to handler as SDK_PAY_FLAG, where the UI is updated on the main thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(GroundInfoActivity.this);
                Map<String, String> result = alipay.payV2(parameterDTO.getData().getAlipay_sign(), true);
                Log.i("msp", result.toString());

                // Sending through handler, rather than touching views here, keeps the result
                // handling on the main thread.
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
     * 调起微信支付的方法
     */
    private void startWeChatPay(PayParameterDTO chatRechargeDTO) {
        // The app id is saved under WECHATID, then the API is registered with it. The request is
        // filled from the payment parameters, with the timestamp turned into a string, and sendReq
        // hands the payment to WeChat. This method gets no result back.
        SPUtils.getInstance().put("WECHATID", chatRechargeDTO.getData().getAppid());
        IWXAPI api = WXAPIFactory.createWXAPI(this, chatRechargeDTO.getData().getAppid());
        api.registerApp(chatRechargeDTO.getData().getAppid());
        PayReq req = new PayReq();
        req.appId = chatRechargeDTO.getData().getAppid();
        req.partnerId = chatRechargeDTO.getData().getPartnerid();
        req.prepayId = chatRechargeDTO.getData().getPrepayid();
        req.packageValue = chatRechargeDTO.getData().getPackageX();
        req.nonceStr = chatRechargeDTO.getData().getNoncestr();
        req.timeStamp = String.valueOf(chatRechargeDTO.getData().getTimestamp());
        req.sign = chatRechargeDTO.getData().getSign();
        api.sendReq(req);
    }

    @OnClick({R.id.tv_expand, R.id.iv_back, R.id.iv_user_img, R.id.tv_follow, R.id.ll_collect, R.id.iv_love, R.id.ll_comments, R.id.ll_gifts, R.id.iv_more, R.id.tv_send, R.id.tv_comment_num, R.id.iv_collection})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_expand:
                // Collapsed text shows one line ending in an ellipsis; expanded text shows up to
                // 10 lines with no ellipsis. The button label switches between the two.
                if (isExpand) {
                    mTvInfoContent.setMaxLines(1);
                    mTvInfoContent.setEllipsize(TextUtils.TruncateAt.END);
                    mTvExpand.setText("展开");
                    isExpand = false;
                } else {
                    mTvInfoContent.setMaxLines(10);
                    mTvInfoContent.setEllipsize(null);
                    mTvExpand.setText("收起");
                    isExpand = true;
                }
                break;
            case R.id.tv_comment_num:
                // Scrolls the outer scroll view so the comment list's top edge comes into view.
                mScrollView.smoothScrollTo(0, mRecyclerView.getTop());
                break;
            case R.id.ll_gifts:
                // Does nothing until the detail has loaded. On the viewer's own post it shows a
                // "can't gift yourself" toast; otherwise it starts the gift chain with code 85.
                // The scroll to the comments runs in both cases.
                if (info_uid == null) break;
                if (info_uid.equals(SPUtils.getInstance().getString("uid"))) {
                    ToastUtils.showShort("不能给自己送礼物");
                } else {
                    mApi.getGiftList(85);
                }
                mScrollView.smoothScrollTo(0, mRecyclerView.getTop());
                break;
            case R.id.iv_more:
                if (info_uid == null) break;
                // The viewer's own post gets a menu for changing visibility (68) or deleting (69,
                // after a confirm). Anyone else's post gets the follow, unfollow and report menu,
                // built with is_match and stored in mMoreDialog for cases 33, 37 and 38.
                if (info_uid.equals(SPUtils.getInstance().getString("uid"))) {
                    GdUserNewsMoreDialog gdUserNewsMoreDialog = new GdUserNewsMoreDialog();
                    gdUserNewsMoreDialog.setConfimListener(new GdUserNewsMoreDialog.OnConfirmListener() {
                        @Override
                        public void onPower() {
                            GdPowerDialog gdPowerDialog = new GdPowerDialog();
                            gdPowerDialog.setConfimListener(new GdPowerDialog.OnConfirmListener() {
                                @Override
                                public void onChanged(int type) {
                                    mApi.postChangePermission(68, newId, type);
                                }
                            });
                            gdPowerDialog.show(getSupportFragmentManager(), "");
                        }

                        @Override
                        public void onDelete() {
                            BaseNoContentDialog baseNoContentDialog = new BaseNoContentDialog();
                            baseNoContentDialog.setTvTitle("确定要删除这条动态么？");
                            baseNoContentDialog.setTvConfirm("删除");
                            baseNoContentDialog.setTvCancel("取消");
                            baseNoContentDialog.setConfimListener(new BaseNoContentDialog.OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    mApi.postDeleteDynamic(69, newId);
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                            baseNoContentDialog.show(getSupportFragmentManager(), "");
                        }
                    });
                    gdUserNewsMoreDialog.show(getSupportFragmentManager(), "");
                } else {
                    mMoreDialog = new GdInfoMoreDialog(is_match);
                    mMoreDialog.setConfimListener(new GdInfoMoreDialog.OnConfirmListener() {
                        @Override
                        public void onFollow() {
                            // A user_status of 0, the value SPUtils returns when case 27 has not
                            // stored one yet, asks the viewer to finish their profile first. Only
                            // other values send the follow request.
                            if (SPUtils.getInstance().getInt("user_status") == 0) {
                                SetInfoDialog setInfoDialog = new SetInfoDialog();
                                setInfoDialog.setConfimListener(new SetInfoDialog.OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        startActivity(new Intent(GroundInfoActivity.this, UserFirstInActivity.class));
                                    }
                                });
                                setInfoDialog.show(getSupportFragmentManager(), "");
                            } else {
                                mApi.postFollowTo(33, info_uid);
                            }
                        }

                        @Override
                        public void onUnFollow() {
                            // The menu is closed before the confirm dialog opens. Unfollowing (52)
                            // happens only if the viewer confirms.
                            mMoreDialog.dismiss();
                            BaseNoContentDialog baseNoContentDialog = new BaseNoContentDialog();
                            baseNoContentDialog.setTvTitle("确定不再结缘Ta了么？");
                            baseNoContentDialog.setTvConfirm("不关注");
                            baseNoContentDialog.setTvCancel("继续关注");
                            baseNoContentDialog.setConfimListener(new BaseNoContentDialog.OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    mApi.postDisFollow(52, info_uid);
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                            baseNoContentDialog.show(getSupportFragmentManager(), "");
                        }

                        @Override
                        public void initTipOff() {
                            mApi.getTipOffList(38);
                        }

                        @Override
                        public void onTipOff(String reason) {
                            mApi.postTipOff(37, newId, reason);
                        }
                    });
                    mMoreDialog.show(getSupportFragmentManager(), "");
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_user_img:
                // Opens the author's profile. is_match is passed as a string, and info_uid is null
                // if the detail has not loaded yet.
                startActivity(new Intent(GroundInfoActivity.this, NewUserInfoActivity.class).putExtra("uid", info_uid).putExtra("is_match", String.valueOf(is_match)));
                break;
            case R.id.tv_follow:
                // Matches the label chosen in case 39. A matched author (1) opens chat through
                // case 50; otherwise it follows, subject to the same profile-status check as the
                // menu.
                if (is_match == 1) {//聊天
                    mApi.getChatId(50, info_uid);
                } else {
                    if (SPUtils.getInstance().getInt("user_status") == 0) {
                        SetInfoDialog setInfoDialog = new SetInfoDialog();
                        setInfoDialog.setConfimListener(new SetInfoDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                startActivity(new Intent(GroundInfoActivity.this, UserFirstInActivity.class));
                            }
                        });
                        setInfoDialog.show(getSupportFragmentManager(), "");
                    } else {
                        mApi.postFollowTo(33, info_uid);
                    }
                }
                break;
            case R.id.ll_collect:
            // The collect row and its icon both send the same toggle request; case 47 reloads the
            // detail to show the result.
            case R.id.iv_collection:
                mApi.postDynamicCollect(47, newId);
                break;
            case R.id.iv_love:
                // Sends the post id and the author's uid; case 35 reloads the detail on success.
                mApi.postDynamicLove(35, newId, mainUserId);
                break;
            case R.id.ll_comments:
                // Scrolls to the comments and points the input back at the post itself, undoing
                // any earlier tap on a comment.
                mScrollView.smoothScrollTo(0, mRecyclerView.getTop());
                mEtComment.setHint("回复楼主:");
                isItemComment = false;
                break;
            case R.id.tv_send:
                // Replying to a comment sends that comment's id and its writer as the target. A
                // top-level comment sends an empty comment id and the post author as the target.
                // Case 41 clears the field on success but keeps the reply target.
                if (isItemComment) {
                    mApi.postToComment(41, newId, commentId, mEtComment.getText().toString(), toUserId);
                    Log.e("new_id", newId);
                    Log.e("commentId", commentId);
                    Log.e("content", mEtComment.getText().toString());
                    Log.e("toUserId", toUserId);
                } else {
                    mApi.postToComment(41, newId, "", mEtComment.getText().toString(), mainUserId);
                    Log.e("new_id", newId);
                    Log.e("commentId", "");
                    Log.e("content", mEtComment.getText().toString());
                    Log.e("toUserId", mainUserId);
                }
                break;
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Rows are read back from the adapter's data by position and cast to the comment list's
        // row type.
        CommentListDTO.DataBean.ListBean item = (CommentListDTO.DataBean.ListBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.iv_item_loves:
                // The row index is saved before the like request so case 42 knows which row to
                // flip when the reply arrives.
                positionLoveItem = position;
                mApi.postCommentLove(42, item.getComment_id(), item.getUid());
                break;
            case R.id.iv_item_user:
                // Opens the commenter's profile, passing the row's is_match as given by the
                // comment data.
                startActivity(new Intent(GroundInfoActivity.this, NewUserInfoActivity.class).putExtra("uid", item.getUid()).putExtra("is_match", item.getIs_match()));
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
        // Tapping a comment makes its writer the reply target and shows their nickname in the
        // input hint. The target stays until another comment or the comments button is tapped.
        CommentListDTO.DataBean.ListBean item = (CommentListDTO.DataBean.ListBean) adapter.getData().get(i);
        mEtComment.setHint("回复" + item.getNick_name() + ":");
        isItemComment = true;
        toUserId = item.getUid();
        commentId = item.getComment_id();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses playback through the shared video manager when the screen leaves the foreground.
        GSYVideoManager.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every video held by the shared manager, not only this screen's player.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the viewer's profile on every return to this screen. A profile finished on the
        // setup screen updates user_status before the next follow tap.
        mApi.getUserProfile(27, SPUtils.getInstance().getString("uid"));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // This requests the next 1-based page. Case 40 appends it and ends the footer's loading
        // state, or steps the page back if it fails.
        page++;
        // The page is requested by the intent's post id, the same one used for the first page in
        // initParam.
        mApi.getCommentList(40, getIntent().getStringExtra("id"), page);
    }

}
