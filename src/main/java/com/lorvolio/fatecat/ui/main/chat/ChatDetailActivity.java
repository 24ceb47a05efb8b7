/*
 * Runs a one-to-one chat screen on top of the NIM SDK with the peer account held in wy_uid: it
 * loads the latest 20 messages, appends live incoming ones, and sends text, pictures, videos,
 * stickers, voice clips and gifts. Every row is a ChatDetailDTO whose item type picks the bubble
 * layout and whose boolean asks for a time stamp when the gap to the neighbouring message is five
 * minutes (300,000 ms) or more. App-server calls go through Api with a numeric tag, and each reply
 * returns to the handler under that same tag as msg.what. Multi-step flows are therefore chained
 * through handler cases: text review before sending, upload then image review, gift list then bag
 * then balance, and recharge order then payment. The bottom panel for voice, more and stickers is
 * sized by hand while the soft-input mode is switched between resize and nothing, and initLast
 * scrolls to the newest row shortly after rows change.
 */
package com.lorvolio.fatecat.ui.main.chat;

import static com.bumptech.glide.request.target.Target.SIZE_ORIGINAL;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.api.Api;
import com.lorvolio.fatecat.api.RequestWhatI;
import com.lorvolio.fatecat.data.entity.AppUserIdDTO;
import com.lorvolio.fatecat.data.entity.BaseResultDTO;
import com.lorvolio.fatecat.data.entity.ChatDetailDTO;
import com.lorvolio.fatecat.data.entity.ChatFaceListDTO;
import com.lorvolio.fatecat.data.entity.ChatRechargeInfoDTO;
import com.lorvolio.fatecat.data.entity.ChatTopicDTO;
import com.lorvolio.fatecat.data.entity.CheckDTO;
import com.lorvolio.fatecat.data.entity.FileUploadDTO;
import com.lorvolio.fatecat.data.entity.GiftListDTO;
import com.lorvolio.fatecat.data.entity.PayParameterDTO;
import com.lorvolio.fatecat.data.entity.PayResult;
import com.lorvolio.fatecat.data.entity.PublishMultiListDTO;
import com.lorvolio.fatecat.data.entity.RechargeSubDTO;
import com.lorvolio.fatecat.data.entity.TipOffListDTO;
import com.lorvolio.fatecat.data.entity.UserInfoDTO;
import com.lorvolio.fatecat.data.entity.UserProfileDTO;
import com.lorvolio.fatecat.ui.main.activity.WebActivity;
import com.lorvolio.fatecat.ui.main.adapter.ChatDetailAdapter;
import com.lorvolio.fatecat.ui.main.adapter.FacePageAdapter;
import com.lorvolio.fatecat.ui.main.dialog.BaseNoContentDialog;
import com.lorvolio.fatecat.ui.main.dialog.BaseNoContentImgDialog;
import com.lorvolio.fatecat.ui.main.dialog.CatRechargeDialog;
import com.lorvolio.fatecat.ui.main.dialog.ChatGift2Dialog;
import com.lorvolio.fatecat.ui.main.dialog.ChatGiftDialog;
import com.lorvolio.fatecat.ui.main.dialog.GdUserMoreDialog;
import com.lorvolio.fatecat.ui.main.mine.user.NewUserInfoActivity;
import com.lorvolio.fatecat.ui.main.publish.PlayVideoActivity;
import com.lorvolio.fatecat.ui.main.publish.ShowPicActivity;
import com.lorvolio.fatecat.ui.main.view.AudioWaveView;
import com.lorvolio.fatecat.utils.CircleNavigator2;
import com.lorvolio.fatecat.utils.CornersTransform;
import com.lorvolio.fatecat.utils.FileUtils;
import com.lorvolio.fatecat.utils.Glide4Engine;
import com.lorvolio.fatecat.utils.PictureUtil;
import com.lorvolio.fatecat.utils.SnapChatAttachment;
import com.lorvolio.fatecat.utils.StatusBarUtils;
import com.lorvolio.fatecat.utils.ViewPager2Helper;
import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.business.session.audio.MessageAudioControl;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.media.audioplayer.BaseAudioControl;
import com.netease.nim.uikit.common.media.audioplayer.Playable;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialog;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.media.record.RecordType;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.uinfo.UserServiceObserve;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.util.BannerUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.listener.OnCheckedListener;
import com.zhihu.matisse.listener.OnSelectedListener;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;

import mlnx.com.fangutils.Utils.ToastUtil;
import mlnx.com.fangutils.base.BaseActivity;

import net.lucode.hackware.magicindicator.MagicIndicator;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is itself the AudioRecorder callback, so recording start, success, failure and
 * max-time events arrive directly in its onRecord methods. The item-child listener handles taps on
 * pictures, audio bars and avatars inside chat rows; plain row taps go to an empty onItemClick.
 */
public class ChatDetailActivity extends BaseActivity implements OnItemClickListener, RequestWhatI, IAudioRecordCallback, OnItemChildClickListener {
    @BindView(R.id.iv_chat_show_other)
    CircleImageView mIvChatShowOther;
    @BindView(R.id.iv_chat_show_other_head)
    CircleImageView mIvChatShowOtherHead;
    @BindView(R.id.iv_chat_show_self)
    CircleImageView mIvChatShowSelf;
    @BindView(R.id.iv_chat_show_self_head)
    CircleImageView mIvChatShowSelfHead;
    @BindView(R.id.tv_topic_1)
    TextView mTvTopic1;
    @BindView(R.id.tv_topic_2)
    TextView mTvTopic2;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_chat)
    EditText mEtChat;
    @BindView(R.id.iv_chat_more)
    ImageView mIvChatMore;
    @BindView(R.id.iv_chat_face)
    ImageView mIvChatFace;
    @BindView(R.id.ll_bottom_faction)
    LinearLayout mLlBottomFaction;
    @BindView(R.id.ll_bottom_face)
    LinearLayout mLlBottomFace;
    @BindView(R.id.ll_bottom_more)
    LinearLayout mLlBottomMore;
    @BindView(R.id.viewPager)
    ViewPager2 mViewPager;
    @BindView(R.id.indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.ll_fold)
    LinearLayout mLlFold;
    @BindView(R.id.iv_fold)
    ImageView mIvFold;
    @BindView(R.id.tv_fold)
    TextView mTvFold;
    @BindView(R.id.ll_chat_bottom)
    LinearLayout mLlChatBottom;
    @BindView(R.id.iv_chat_face_normal)
    ImageView mIvChatFaceNormal;
    @BindView(R.id.iv_chat_face_cat)
    ImageView mIvChatFaceCat;
    @BindView(R.id.ll_person_show)
    LinearLayout mLlPersonShow;
    @BindView(R.id.tv_audio_bottom)
    TextView mTvAudioBottom;
    @BindView(R.id.iv_chat_voice)
    ImageView mIvChatVoice;
    @BindView(R.id.iv_chat_say)
    ImageView mIvChatSay;
    @BindView(R.id.ll_bottom_voice)
    LinearLayout mLlBottomVoice;
    /**
     * Frame around the gift area; downBottomViewUi hides it unless the gift count list is open.
     */
    @BindView(R.id.ll_chat_gift_dialog)
    FrameLayout mLlChatGiftDialog;
    /**
     * Gift count list, shown or hidden by the ll_num click, which keeps isShowGiftNum in step with
     * its visibility.
     */
    @BindView(R.id.ll_chat_gift_num)
    LinearLayout mLlChatGiftNum;
    @BindView(R.id.ll_top_tip)
    LinearLayout mLlTopTip;
    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.tv_hobby)
    TextView mTvHobby;
    /**
     * Layout manager that initLast uses to jump to the last adapter position.
     */
    private LinearLayoutManager manager;
    /**
     * Window attributes whose alpha is dropped to 0.4 while the recording popup shows and put back
     * to 1 when it closes.
     */
    private WindowManager.LayoutParams lp;
    /**
     * Popup content inflated once in initAudioRecordButton; it holds the timer and the wave view.
     */
    private View view;
    private AudioWaveView audioWaveView;
    /**
     * Recording popup; its size is set to 200 by 100 dp each time it is shown, not at
     * construction.
     */
    private PopupWindow mPop;
    /**
     * Chronometer in the popup, rebased to the current elapsed time on both start and stop so each
     * recording counts from zero.
     */
    private Chronometer time;
    /**
     * Created once by initAudioRecord; onPause and onDestroy test it for null before touching it.
     */
    protected AudioRecorder audioMessageHelper;
    /**
     * True while the top show area and tip are collapsed; set by the scroll listener and flipped
     * by the ll_fold click.
     */
    private boolean isFold = false;
    /**
     * Mirrors whether the gift count list is visible, so downBottomViewUi leaves the gift frame
     * alone while that list is open.
     */
    private boolean isShowGiftNum= false;
    private Gson mGson;
    private Api mApi;
    /**
     * Scratch list: the history callback fills it with all rows, then every later append clears
     * it, adds one row and hands it to the adapter.
     */
    private List<ChatDetailDTO> mList = new ArrayList<>();
    /**
     * Rows built from one batch of live messages; cleared at the start of each batch.
     */
    private List<ChatDetailDTO> mNewList=new ArrayList<>();
    private ChatDetailAdapter mAdapter;
    private InputMethodManager imm;
    /**
     * True while the sticker panel is open; decides whether the face button opens or closes it.
     */
    private boolean isFace = false;
    private Handler mHandler=new Handler();
    private int mCount=0;
    private List<GiftListDTO.DataBean> allGifts=new ArrayList<>();
    private List<GiftListDTO.DataBean> bagGifts=new ArrayList<>();
    /**
     * Payment method picked in the recharge dialog and read when the order reply arrives in case
     * 20: 1 starts Alipay, 2 starts WeChat Pay, any other value starts nothing.
     */
    private int payType;
    /**
     * This and the next two fields are filled from the recharge info reply in case 61.
     */
    private int flowerPrice;
    private int haveFlowerNum;
    private int haveCatNum;
    /**
     * App-side user id of the peer, set only by the case 63 reply; until that reply arrives it is
     * null, and profile links, reports, blocking and gifts would pass null.
     */
    private String otherUserId;
    private String otherUserName;
    private GdUserMoreDialog dialog;
    private ChatGiftDialog giftDialog;
    private ChatGift2Dialog chatGift2Dialog;
    /**
     * Paths from the last picker result; case 80 sends the first one after the image passes
     * review.
     */
    private List<String> mPaths;
    /**
     * These three fields carry the chosen gift from onNumClick to the case 91 reply, which
     * downloads the gift picture and sends the gift message.
     */
    private String giftSendUrl;
    private int giftNum;
    private String giftSendName;
    /**
     * Filled by case 61; mCatList feeds every CatRechargeDialog opened from this screen.
     */
    private List<ChatRechargeInfoDTO.DataBean.ChatFlowerListBean> mNumList=new ArrayList<>();
    private List<ChatRechargeInfoDTO.DataBean.MiaoRechargeListBean> mCatList=new ArrayList<>();
    private List<PublishMultiListDTO> mPublishList = new ArrayList<>();
    private MediaPlayer mediaplayer;
    private TextView mTvSecond;
    private MediaRecorder mMediaRecorder;
    private File mRecAudioFile;
    private boolean isVoiceRun = false;
    /**
     * Animation running on the voice icon of the row being played; onEndPlay stops it and clears
     * the field.
     */
    private AnimationDrawable animationDrawable;
    private AnimationDrawable animationDrawable2;
    /**
     * Last voice icons animated on the own (right) and peer (left) sides; onEndPlay restores both
     * if set.
     */
    private ImageView rightVoice;
    private ImageView leftVoice;
    private int isMatch;

    /**
     * Adds or removes the user-info observer; initParam registers with true and onDestroy
     * unregisters with false, so the pair must stay balanced.
     */
    private void updateUserHead(boolean register){
        NIMClient.getService(UserServiceObserve.class).observeUserInfoUpdate(userInfoUpdateObserver,register);
    }
    /**
     * Reacts to user-info updates only by logging; nothing on screen changes.
     */
    private Observer<List<NimUserInfo>> userInfoUpdateObserver = new Observer<List<NimUserInfo>>() {
        @Override
        public void onEvent(List<NimUserInfo> userInfos) {
                Log.e("userInfoUpdateObserver", "get new userinfo");
        }
    };

    /**
     * Starts the history query and then subscribes to live messages; rows from the query come back
     * through callback.
     */
    private void getChatData(){
        // The anchor is an empty message for wy_uid with time 0; QUERY_OLD with limit 20 asks for
        // up to 20 older messages, and the final true asks for ascending time order, which the
        // callback relies on when it compares each message with the one before it.
        NIMClient.getService(MsgService.class).queryMessageListEx(anchor(),
                QueryDirectionEnum.QUERY_OLD, 20, true)
                .setCallback(callback);
        registerObservers(true);
    }
    /**
     * Subscribes or unsubscribes messageObserver; onDestroy passes false to undo the subscription
     * made by getChatData.
     */
    private void registerObservers(boolean register) {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, register);
    }
    /**
     * Receives each batch of live messages. Only messages sent by wy_uid become rows; messages
     * from other accounts, and types with no mapping here, leave item null and are skipped. The
     * first message of the batch is timed against the last message in getRecentList, and every
     * later one against its predecessor in the same batch.
     */
    Observer<List<IMMessage>> messageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> imMessages) {
            // Start each batch empty so rows from the previous batch are not added twice.
            mNewList.clear();
            for (int i = 0; i < imMessages.size(); i++) {
                ChatDetailDTO item = null;
                if (i == 0) {
                    // getRecentList holds only messages received live, because the history
                    // callback never adds to it; so the first live batch after opening takes the
                    // else branch below.
                    if (getRecentList.size() > 0) {
                        // Worked example: last live message at 1,000,000 ms and this one at
                        // 1,400,000 ms give a gap of 400,000, above 300,000, so the row gets a
                        // time stamp.
                        if (imMessages.get(i).getTime() - getRecentList.get(getRecentList.size() - 1).getTime() > 1000 * 60 * 5) {
                            if (imMessages.get(i).getFromAccount().equals(wy_uid)) {
                                // Type value 0 is drawn as a plain text bubble on the peer side.
                                if (imMessages.get(i).getMsgType().getValue() == 0) {
                                    item = new ChatDetailDTO(imMessages.get(i), ChatDetailDTO.OTHER, true);
                                }
                                // For type value 1 the attachment JSON is parsed only to read its
                                // extension: "gif" becomes a sticker row, anything else an image
                                // row.
                                if (imMessages.get(i).getMsgType().getValue() == 1) {
                                    MsgAttachmentDTO msgAttachmentDTO = mGson.fromJson(imMessages.get(i).getAttachment().toJson(true), MsgAttachmentDTO.class);
                                    if (msgAttachmentDTO.getExt().equals("gif")) {
                                        item = new ChatDetailDTO(imMessages.get(i), ChatDetailDTO.OTHER_FACE, true);
                                    } else {
                                        item = new ChatDetailDTO(imMessages.get(i), ChatDetailDTO.OTHER_IMG, true);
                                    }
                                }
                                // Value 2 maps to a voice row, value 3 to a video row and value
                                // 100 to a gift row.
                                if (imMessages.get(i).getMsgType().getValue() == 2) {
                                    item = new ChatDetailDTO(imMessages.get(i), ChatDetailDTO.OTHER_VOICE, true);
                                }
                                if (imMessages.get(i).getMsgType().getValue() == 3) {
                                    item = new ChatDetailDTO(imMessages.get(i), ChatDetailDTO.OTHER_VIDEO, true);
                                }
                                if (imMessages.get(i).getMsgType().getValue() == 100) {
                                    item = new ChatDetailDTO(imMessages.get(i), ChatDetailDTO.OTHER_GIFT, true);
                                }
                            }
                        } else {
                            // Gap of 300,000 ms or less since the last live message: the row is
                            // placed without its own time stamp.
                            if (imMessages.get(i).getFromAccount().equals(wy_uid)) {
                                if (imMessages.get(i).getMsgType().getValue() == 0) {
                                    item = new ChatDetailDTO(imMessages.get(i), ChatDetailDTO.OTHER, false);
                                }
                                if (imMessages.get(i).getMsgType().getValue() == 1) {
                                    MsgAttachmentDTO msgAttachmentDTO = mGson.fromJson(imMessages.get(i).getAttachment().toJson(true), MsgAttachmentDTO.class);
                                    if (msgAttachmentDTO.getExt().equals("gif")) {
                                        item = new ChatDetailDTO(imMessages.get(i), ChatDetailDTO.OTHER_FACE, false);
                                    } else {
                                        item = new ChatDetailDTO(imMessages.get(i), ChatDetailDTO.OTHER_IMG, false);
                                    }
                                }
                                if (imMessages.get(i).getMsgType().getValue() == 2) {
                                    item = new ChatDetailDTO(imMessages.get(i), ChatDetailDTO.OTHER_VOICE, false);
                                }
                                if (imMessages.get(i).getMsgType().getValue() == 3) {
                                    item = new ChatDetailDTO(imMessages.get(i), ChatDetailDTO.OTHER_VIDEO, false);
                                }
                                if (imMessages.get(i).getMsgType().getValue() == 100) {
                                    item = new ChatDetailDTO(imMessages.get(i), ChatDetailDTO.OTHER_GIFT, true);
                                }
                            }
                        }
                    } else {
                        // No earlier live message to compare with, so the first message of the
                        // batch shows its time.
                        if (imMessages.get(i).getFromAccount().equals(wy_uid)) {
                            if (imMessages.get(i).getMsgType().getValue() == 0) {
                                item = new ChatDetailDTO(imMessages.get(i), ChatDetailDTO.OTHER, true);
                            }
                            if (imMessages.get(i).getMsgType().getValue() == 1) {
                                MsgAttachmentDTO msgAttachmentDTO = mGson.fromJson(imMessages.get(i).getAttachment().toJson(true), MsgAttachmentDTO.class);
                                if (msgAttachmentDTO.getExt().equals("gif")) {
                                    item = new ChatDetailDTO(imMessages.get(i), ChatDetailDTO.OTHER_FACE, true);
                                } else {
                                    item = new ChatDetailDTO(imMessages.get(i), ChatDetailDTO.OTHER_IMG, true);
                                }
                            }
                            if (imMessages.get(i).getMsgType().getValue() == 2) {
                                item = new ChatDetailDTO(imMessages.get(i), ChatDetailDTO.OTHER_VOICE, true);
                            }
                            if (imMessages.get(i).getMsgType().getValue() == 3) {
                                item = new ChatDetailDTO(imMessages.get(i), ChatDetailDTO.OTHER_VIDEO, true);
                            }
                            if (imMessages.get(i).getMsgType().getValue() == 100) {
                                item = new ChatDetailDTO(imMessages.get(i), ChatDetailDTO.OTHER_GIFT, true);
                            }
                        }
                    }
                } else {
                    // Later messages compare with the previous message of the same batch; for
                    // example two messages 120,000 ms apart fall under 300,000, so the second gets
                    // no time stamp.
                    if (imMessages.get(i).getTime() - imMessages.get(i - 1).getTime() < 1000 * 60 * 5) {
                        if (imMessages.get(i).getFromAccount().equals(wy_uid)) {
                            if (imMessages.get(i).getMsgType().getValue() == 0) {
                                item = new ChatDetailDTO(imMessages.get(i), ChatDetailDTO.OTHER, false);
                            }
                            if (imMessages.get(i).getMsgType().getValue() == 1) {
                                MsgAttachmentDTO msgAttachmentDTO = mGson.fromJson(imMessages.get(i).getAttachment().toJson(true), MsgAttachmentDTO.class);
                                if (msgAttachmentDTO.getExt().equals("gif")) {
                                    item = new ChatDetailDTO(imMessages.get(i), ChatDetailDTO.OTHER_FACE, false);
                                } else {
                                    item = new ChatDetailDTO(imMessages.get(i), ChatDetailDTO.OTHER_IMG, false);
                                }
                            }
                            if (imMessages.get(i).getMsgType().getValue() == 2) {
                                item = new ChatDetailDTO(imMessages.get(i), ChatDetailDTO.OTHER_VOICE, false);
                            }
                            if (imMessages.get(i).getMsgType().getValue() == 3) {
                                item = new ChatDetailDTO(imMessages.get(i), ChatDetailDTO.OTHER_VIDEO, false);
                            }
                            if (imMessages.get(i).getMsgType().getValue() == 100) {
                                item = new ChatDetailDTO(imMessages.get(i), ChatDetailDTO.OTHER_GIFT, true);
                            }
                        }
                    } else {
                        // Gap of 300,000 ms or more from the previous message in the batch, so
                        // this row shows its time.
                        if (imMessages.get(i).getFromAccount().equals(wy_uid)) {
                            if (imMessages.get(i).getMsgType().getValue() == 0) {
                                item = new ChatDetailDTO(imMessages.get(i), ChatDetailDTO.OTHER, true);
                            }
                            if (imMessages.get(i).getMsgType().getValue() == 1) {
                                MsgAttachmentDTO msgAttachmentDTO = mGson.fromJson(imMessages.get(i).getAttachment().toJson(true), MsgAttachmentDTO.class);
                                if (msgAttachmentDTO.getExt().equals("gif")) {
                                    item = new ChatDetailDTO(imMessages.get(i), ChatDetailDTO.OTHER_FACE, true);
                                } else {
                                    item = new ChatDetailDTO(imMessages.get(i), ChatDetailDTO.OTHER_IMG, true);
                                }
                            }
                            if (imMessages.get(i).getMsgType().getValue() == 2) {
                                item = new ChatDetailDTO(imMessages.get(i), ChatDetailDTO.OTHER_VOICE, true);
                            }
                            if (imMessages.get(i).getMsgType().getValue() == 3) {
                                item = new ChatDetailDTO(imMessages.get(i), ChatDetailDTO.OTHER_VIDEO, true);
                            }
                            if (imMessages.get(i).getMsgType().getValue() == 100) {
                                item = new ChatDetailDTO(imMessages.get(i), ChatDetailDTO.OTHER_GIFT, true);
                            }
                        }
                    }
                }
                //拼接新消息
                if (item != null) {
                    mNewList.add(item);
                }
            }
            // Rows are appended before the batch is stored, so the next batch's first message is
            // timed against the last message of this batch, whoever sent it.
            mAdapter.addData(mNewList);
            initLast();
            getRecentList.addAll(imMessages);
        }
    };


    /**
     * Live messages seen since the screen opened or since the peer changed in onNewIntent; used
     * only for timing the first message of a new batch.
     */
    private List<IMMessage> getRecentList=new ArrayList<>();
    /**
     * Kind of the last picked media: -1 before any selection callback, 0 for a picture, 1 for a
     * video. selectPic resets it and onActivityResult reads it.
     */
    private int type=-1;
    /**
     * Handles the history query. When messages is null nothing is drawn and the warning tip is not
     * added. Messages from wy_uid become peer rows, all others become own rows, with the time flag
     * set by the same five-minute rule as the live observer.
     */
    private RequestCallback<List<IMMessage>> callback = new RequestCallbackWrapper<List<IMMessage>>() {
        @Override
        public void onResult(int code, List<IMMessage> messages, Throwable exception) {
            if (messages != null) {
                for (int i = 0; i < messages.size(); i++) {
                    ChatDetailDTO item = null;
                    // The first history row shows its time unless it is a tip row.
                    if (i == 0) {
                        if (messages.get(i).getFromAccount().equals(wy_uid)) {
                            // Type value 10 from the peer becomes a tip row built from the message
                            // text, never with a time stamp.
                            if(messages.get(i).getMsgType().getValue() == 10){
                                item = new ChatDetailDTO(messages.get(i).getContent(), ChatDetailDTO.CHAT_TIP, false);
                            }
                            if (messages.get(i).getMsgType().getValue() == 0) {
                                item = new ChatDetailDTO(messages.get(i), ChatDetailDTO.OTHER, true);
                            }
                            if (messages.get(i).getMsgType().getValue() == 1) {
                                MsgAttachmentDTO msgAttachmentDTO = mGson.fromJson(messages.get(i).getAttachment().toJson(true), MsgAttachmentDTO.class);
                                if (msgAttachmentDTO.getExt().equals("gif")) {
                                    item = new ChatDetailDTO(messages.get(i), ChatDetailDTO.OTHER_FACE, true);
                                } else {
                                    item = new ChatDetailDTO(messages.get(i), ChatDetailDTO.OTHER_IMG, true);
                                }
                            }
                            if (messages.get(i).getMsgType().getValue() == 2) {
                                item = new ChatDetailDTO(messages.get(i), ChatDetailDTO.OTHER_VOICE, true);
                            }
                            if (messages.get(i).getMsgType().getValue() == 3) {
                                item = new ChatDetailDTO(messages.get(i), ChatDetailDTO.OTHER_VIDEO, true);
                            }
                            if (messages.get(i).getMsgType().getValue() == 100) {
                                item = new ChatDetailDTO(messages.get(i), ChatDetailDTO.OTHER_GIFT, true);
                            }
                        } else {
                            if (messages.get(i).getMsgType().getValue() == 0) {
                                item = new ChatDetailDTO(messages.get(i), ChatDetailDTO.SELF, true);
                            }
                            if (messages.get(i).getMsgType().getValue() == 1) {
                                MsgAttachmentDTO msgAttachmentDTO = mGson.fromJson(messages.get(i).getAttachment().toJson(true), MsgAttachmentDTO.class);
                                if (msgAttachmentDTO.getExt().equals("gif")) {
                                    item = new ChatDetailDTO(messages.get(i), ChatDetailDTO.SELF_FACE, true);
                                } else {
                                    item = new ChatDetailDTO(messages.get(i), ChatDetailDTO.SELF_IMG, true);
                                }
                            }
                            if (messages.get(i).getMsgType().getValue() == 2) {
                                item = new ChatDetailDTO(messages.get(i), ChatDetailDTO.SELF_VOICE, true);
                            }
                            if (messages.get(i).getMsgType().getValue() == 3) {
                                item = new ChatDetailDTO(messages.get(i), ChatDetailDTO.SELF_VIDEO, true);
                            }
                            if (messages.get(i).getMsgType().getValue() == 100) {
                                item = new ChatDetailDTO(messages.get(i), ChatDetailDTO.SELF_GIFT, true);
                            }
                        }
                    } else {
                        // Worked example: messages at 600,000 and 780,000 ms differ by 180,000,
                        // below 300,000, so the later row gets no time stamp.
                        if (messages.get(i).getTime() - messages.get(i - 1).getTime() < 1000 * 60 * 5) {
                            if (messages.get(i).getFromAccount().equals(wy_uid)) {
                                if(messages.get(i).getMsgType().getValue() == 10){
                                    item = new ChatDetailDTO(messages.get(i).getContent(), ChatDetailDTO.CHAT_TIP, false);
                                }
                                if (messages.get(i).getMsgType().getValue() == 0) {
                                    item = new ChatDetailDTO(messages.get(i), ChatDetailDTO.OTHER, false);
                                }
                                if (messages.get(i).getMsgType().getValue() == 1) {
                                    MsgAttachmentDTO msgAttachmentDTO = mGson.fromJson(messages.get(i).getAttachment().toJson(true), MsgAttachmentDTO.class);
                                    if (msgAttachmentDTO.getExt().equals("gif")) {
                                        item = new ChatDetailDTO(messages.get(i), ChatDetailDTO.OTHER_FACE, false);
                                    } else {
                                        item = new ChatDetailDTO(messages.get(i), ChatDetailDTO.OTHER_IMG, false);
                                    }
                                }
                                if (messages.get(i).getMsgType().getValue() == 2) {
                                    item = new ChatDetailDTO(messages.get(i), ChatDetailDTO.OTHER_VOICE, false);
                                }
                                if (messages.get(i).getMsgType().getValue() == 3) {
                                    item = new ChatDetailDTO(messages.get(i), ChatDetailDTO.OTHER_VIDEO, false);
                                }
                                if(messages.get(i).getMsgType().getValue() == 100){
                                    item = new ChatDetailDTO(messages.get(i), ChatDetailDTO.OTHER_GIFT, false);
                                }
                            } else {
                                if (messages.get(i).getMsgType().getValue() == 0) {
                                    item = new ChatDetailDTO(messages.get(i), ChatDetailDTO.SELF, false);
                                }
                                if (messages.get(i).getMsgType().getValue() == 1) {
                                    MsgAttachmentDTO msgAttachmentDTO = mGson.fromJson(messages.get(i).getAttachment().toJson(true), MsgAttachmentDTO.class);
                                    if (msgAttachmentDTO.getExt().equals("gif")) {
                                        item = new ChatDetailDTO(messages.get(i), ChatDetailDTO.SELF_FACE, false);
                                    } else {
                                        item = new ChatDetailDTO(messages.get(i), ChatDetailDTO.SELF_IMG, false);
                                    }
                                }
                                if (messages.get(i).getMsgType().getValue() == 2) {
                                    item = new ChatDetailDTO(messages.get(i), ChatDetailDTO.SELF_VOICE, false);
                                }
                                if (messages.get(i).getMsgType().getValue() == 3) {
                                    item = new ChatDetailDTO(messages.get(i), ChatDetailDTO.SELF_VIDEO, false);
                                }
                                if (messages.get(i).getMsgType().getValue() == 100) {
                                    item = new ChatDetailDTO(messages.get(i), ChatDetailDTO.SELF_GIFT, false);
                                }
                            }
                        } else {
                            // Gap of 300,000 ms or more: the row starts a new time group and shows
                            // its time.
                            if (messages.get(i).getFromAccount().equals(wy_uid)) {
                                if(messages.get(i).getMsgType().getValue() == 10){
                                    item = new ChatDetailDTO(messages.get(i).getContent(), ChatDetailDTO.CHAT_TIP, false);
                                }
                                if (messages.get(i).getMsgType().getValue() == 0) {
                                    item = new ChatDetailDTO(messages.get(i), ChatDetailDTO.OTHER, true);
                                }
                                if (messages.get(i).getMsgType().getValue() == 1) {
                                    MsgAttachmentDTO msgAttachmentDTO = mGson.fromJson(messages.get(i).getAttachment().toJson(true), MsgAttachmentDTO.class);
                                    if (msgAttachmentDTO.getExt().equals("gif")) {
                                        item = new ChatDetailDTO(messages.get(i), ChatDetailDTO.OTHER_FACE, true);
                                    } else {
                                        item = new ChatDetailDTO(messages.get(i), ChatDetailDTO.OTHER_IMG, true);
                                    }
                                }
                                if (messages.get(i).getMsgType().getValue() == 2) {
                                    item = new ChatDetailDTO(messages.get(i), ChatDetailDTO.OTHER_VOICE, true);
                                }
                                if (messages.get(i).getMsgType().getValue() == 3) {
                                    item = new ChatDetailDTO(messages.get(i), ChatDetailDTO.OTHER_VIDEO, true);
                                }
                                if (messages.get(i).getMsgType().getValue() == 100) {
                                    item = new ChatDetailDTO(messages.get(i), ChatDetailDTO.OTHER_GIFT, true);
                                }
                            } else {
                                if (messages.get(i).getMsgType().getValue() == 0) {
                                    item = new ChatDetailDTO(messages.get(i), ChatDetailDTO.SELF, true);
                                }
                                if (messages.get(i).getMsgType().getValue() == 1) {
                                    MsgAttachmentDTO msgAttachmentDTO = mGson.fromJson(messages.get(i).getAttachment().toJson(true), MsgAttachmentDTO.class);
                                    if (msgAttachmentDTO.getExt().equals("gif")) {
                                        item = new ChatDetailDTO(messages.get(i), ChatDetailDTO.SELF_FACE, true);
                                    } else {
                                        item = new ChatDetailDTO(messages.get(i), ChatDetailDTO.SELF_IMG, true);
                                    }
                                }
                                if (messages.get(i).getMsgType().getValue() == 2) {
                                    item = new ChatDetailDTO(messages.get(i), ChatDetailDTO.SELF_VOICE, true);
                                }
                                if (messages.get(i).getMsgType().getValue() == 3) {
                                    item = new ChatDetailDTO(messages.get(i), ChatDetailDTO.SELF_VIDEO, true);
                                }
                                if (messages.get(i).getMsgType().getValue() == 100) {
                                    item = new ChatDetailDTO(messages.get(i), ChatDetailDTO.SELF_GIFT, true);
                                }
                            }
                        }
                    }
                    if (item != null) {
                        mList.add(item);
                    }
                }
                // Emptying the adapter first makes a reload, such as the one in onNewIntent,
                // replace the rows instead of stacking a second copy under the old ones.
                mAdapter.setNewInstance(null);
                mAdapter.addData(mList);
                initLast();
                // The fixed warning tip is appended after the history, so it sits below the loaded
                // messages.
                sendLocalTip();
            }
        }
    };

    /**
     * Delay in milliseconds handed to startPlayAudioDelay when a voice row is tapped.
     */
    public static final int CLICK_TO_PLAY_AUDIO_DELAY = 500;
    /**
     * Shared player from MessageAudioControl.getInstance; onPause and onBackPressed stop it
     * through the same instance.
     */
    private MessageAudioControl audioControl;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * NIM account of the peer; taken from the wy_uid extra or from the first notification message,
     * and replaced by onNewIntent when a different peer arrives.
     */
    private String wy_uid;
    /**
     * Used for picture, video and sticker messages and for setChattingAccount; text, voice and
     * gift builders pass P2P directly.
     */
    private SessionTypeEnum sessionType = SessionTypeEnum.P2P;

    @Override
    public int getLayout() {
        return R.layout.activity_chat_detail;
    }

    @Override
    public void initParam() {
        ToastUtils.setGravity(Gravity.BOTTOM, 0, ConvertUtils.dp2px(40));
        mGson = new Gson();
        // Api is given the handler below, so every server reply is delivered to it with the
        // request tag as msg.what.
        mApi = new Api(handler, this);
        StatusBarUtils.setColor(this,getResources().getColor(R.color.white));
        StatusBarUtils.setTextDark(this,true);
        // Notification launches carry the list of notifying messages under this extra instead of a
        // wy_uid string.
        ArrayList<IMMessage> notify_uid = (ArrayList<IMMessage>) getIntent().getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
        wy_uid = getIntent().getStringExtra("wy_uid");
        // With no wy_uid extra, the peer is taken as the sender of the first notification message;
        // this needs the notification extra to hold at least one message.
        if(wy_uid == null){
            wy_uid = notify_uid.get(0).getFromAccount();
        }
        audioControl = MessageAudioControl.getInstance(this);
        manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        // The adapter starts empty; the history callback fills it.
        mAdapter = new ChatDetailAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        mAdapter.setOnItemClickListener(this);
        // Only these child views report taps to onItemChildClick; taps elsewhere in a row go to
        // the empty onItemClick.
        mAdapter.addChildClickViewIds(R.id.iv_item,
                R.id.ll_audio,
                R.id.iv_item_self,
                R.id.iv_item_other,
                R.id.tv_item_self,
                R.id.tv_item_other);
        mAdapter.setOnItemChildClickListener(this);
        //软件盘顶起底部导航栏监听
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Touching the list closes any bottom panel and hides the keyboard; returning false lets
        // the list still scroll.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                downBottomViewUi();
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0) ;
                return false;
            }
        });
        //列表上滑时收起形象展示
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("chat", "dx=" + dx + "-----dy=" + dy);
                // Positive dy means the content moved up; this collapses the show area the same
                // way the fold button does, and nothing here re-expands it.
                if (dy > 0) {
                    mLlTopTip.setVisibility(View.GONE);
                    mLlPersonShow.setVisibility(View.GONE);
                    mLlFold.setBackgroundResource(R.drawable.bg_21_8_corners);
                    mIvFold.setImageResource(R.mipmap.icon_unfold);
                    mTvFold.setText("展开形象");
                    mTvFold.setTextColor(getResources().getColor(R.color.white));
                    isFold = true;
                }
            }
        });
        //edittext监听
        mEtChat.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On finger up the panel collapses after about 100 ms, and the list scrolls to the
                // end after about 150 ms (50 ms here plus 100 ms inside initLast), so the last row
                // stays in view as the keyboard opens.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    downBottomView();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(50);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        initLast();
                                    }
                                });
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }
                // Returning false leaves the touch to the EditText, so it still takes focus and
                // opens the keyboard.
                return false;
            }
        });
        // Observers are registered here and removed in onDestroy.
        updateUserHead(true);
        getChatData();
        // The recorder must exist before initAudioRecordButton, which hands it to the wave view.
        initAudioRecord();
        initAudioRecordButton();
        // Starts the peer profile chain: case 63 stores the app-side id and asks for the profile,
        // and case 64 fills the header.
        mApi.getAppUserId(63,wy_uid);
        // Topic suggestions come back in case 92, which needs at least two entries.
        mApi.getChatTopic(92);
        // A peer on the local blacklist closes the screen at once; requests already sent above
        // still reply to the handler.
        boolean b = NIMClient.getService(FriendService.class).isInBlackList(wy_uid);
        if(b){
            ToastUtils.showShort("用户已被拉黑");
            finish();
        }
        // Camera and microphone are requested up front; refusing either one closes the screen.
        askPermission();
    }

    /**
     * Appends the fixed warning tip as a tip row with no time stamp and scrolls to it; called
     * after each history load.
     */
    private void sendLocalTip(){
        ChatDetailDTO item = new ChatDetailDTO("请勿相信任何转账信息，也不要私下进行任何交易行为，以防人身和财产造成损失！！",ChatDetailDTO.CHAT_TIP,false);
        mList.clear();
        mList.add(item);
        mAdapter.addData(mList);
        initLast();
    }

    /**
     * Empty message for wy_uid with time 0, used as the starting point of history queries.
     */
    private IMMessage anchor() {
        return MessageBuilder.createEmptyMessage(wy_uid, SessionTypeEnum.P2P, 0L);
    }

    /**
     * Builds the recording popup once and wires press-to-talk on the say button.
     */
    private void initAudioRecordButton() {
        view = View.inflate(this, R.layout.item_popup_window, null);
        lp = getWindow().getAttributes();
        mPop = new PopupWindow(view);
        time = view.findViewById(R.id.timer);
        audioWaveView = view.findViewById(R.id.audioWaveView);
        audioWaveView.setDb(3277);
        audioWaveView.setAudio(audioMessageHelper);
        // Press starts recording, moving outside the cancel zone toggles the cancel hint, and
        // release or cancel ends the recording, sending it only if the finger was not in the
        // cancel zone.
        mIvChatSay.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // touched is set before recording starts so onRecordStart, which may run later,
                // knows the finger is still down.
                if (event.getAction() == MotionEvent.ACTION_DOWN)
                {
                    touched=true;
                    // Pointer id and start point are stored here; the cancel test itself reads raw
                    // screen coordinates from each event.
                    final int index = MotionEventCompat.getActionIndex(event);
                    mActivePointerId = MotionEventCompat.getPointerId(event, index);
                    float x = MotionEventCompat.getX(event, index);
                    float y = MotionEventCompat.getY(event, index);
                    mPrimaryLastX = x;
                    mPrimaryLastY = y;
                    onStartAudioRecord();
                }
                else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
                {
                    // Release decides between sending and dropping from where the finger is
                    // lifted.
                    touched=false;
                    boolean isCancelled = isCancelled(v, event);
                    onEndAudioRecord(isCancelled);
                }
                else if (event.getAction() == MotionEvent.ACTION_MOVE)
                {
                    // While moving, only the hint toast changes; the recording keeps running.
                    touched=true;
                    boolean isCancelled = isCancelled(v, event);
                    cancelAudioRecord(isCancelled);
                }
                // Consuming every event keeps the MOVE and UP events of the gesture coming to this
                // listener.
                return true;


            }
        });

    }
    /**
     * Collapses the bottom panel about 100 ms later on the UI thread.
     */
    private void downBottomView(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(100);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            downBottomViewUi();
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
    /**
     * Opens a bottom panel in place of the keyboard: type 1 gives 168 dp for voice, 2 gives 100 dp
     * for the more menu, 3 gives 216 dp for stickers, and any other value keeps the current
     * height.
     */
    private void downKeyBoard(int type){
        // ADJUST_NOTHING is set first so hiding the keyboard does not resize the window while the
        // panel takes the keyboard's space.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        if(type==1){
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) BannerUtils.dp2px(168));
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            mLlBottomFaction.setLayoutParams(params);
        }else if(type==2){
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) BannerUtils.dp2px(100));
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            mLlBottomFaction.setLayoutParams(params);
        }else if(type==3){
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) BannerUtils.dp2px(216));
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            mLlBottomFaction.setLayoutParams(params);
        }
        // The keyboard is hidden after the panel is sized, so the space is already taken when the
        // keyboard leaves.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }
    /**
     * Shrinks the bottom panel to height 0 and goes back to ADJUST_RESIZE so the keyboard pushes
     * the input bar up again.
     */
    private void downBottomViewUi(){
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mLlBottomFaction.setLayoutParams(params);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The gift frame stays visible while its count list is open.
        if (!isShowGiftNum){
            mLlChatGiftDialog.setVisibility(View.GONE);
        }
        mIvChatFace.setImageResource(R.mipmap.icon_chat_face);
        isFace = false;
    }
    /**
     * Waits 100 ms on a worker thread, then on the UI thread scrolls so the last adapter row sits
     * at the top offset 0 position of the viewport, giving rows just added time to be laid out.
     */
    private void initLast(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(100);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // With no rows there is no position to scroll to.
                            if(mAdapter.getData().size()!=0){
                                manager.scrollToPositionWithOffset(mAdapter.getData().size() - 1, 0);
                            }
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Single click handler for the header, fold, input bar and panel buttons; each case touches
     * only the views and requests named in it.
     */
    @OnClick({R.id.iv_chat_show_self,
            R.id.iv_back,
            R.id.iv_chat_show_other,
            R.id.iv_top_more,
            R.id.ll_fold,
            R.id.ll_num,
            R.id.iv_chat_more,
            R.id.tv_send_msg,
            R.id.ll_camera,
            R.id.ll_photo,
            R.id.ll_iv_chat_other_space,
            R.id.iv_chat_show_set,
            R.id.tv_customize,
            R.id.iv_chat_face,
            R.id.iv_chat_face_normal,
            R.id.iv_chat_face_cat,
            R.id.iv_chat_voice,
            R.id.ll_gift})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the gift flow: case 85 stores all gifts and asks for the bag, case 86 stores
            // the bag and asks for user info, and case 1 shows the gift dialog with the coin
            // balance.
            case R.id.ll_gift:
                downBottomViewUi();
                mApi.getGiftList(85);
                break;
            case R.id.iv_chat_show_self: //点击我的主页
                // The own profile uses the uid kept in SPUtils.
                startActivity(new Intent(this, NewUserInfoActivity.class).putExtra("uid", SPUtils.getInstance().getString("uid")));
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_chat_show_other: //点击对方主页
                // The peer profile uses otherUserId from case 63 and marks it as a match with
                // is_match "1".
                startActivity(new Intent(this,NewUserInfoActivity.class).putExtra("uid", otherUserId).putExtra("is_match","1"));
                break;
            // The more dialog offers report and block; replies land in cases 37, 38 and 56, which
            // use this dialog field.
            case R.id.iv_top_more:
                dialog = new GdUserMoreDialog();
                dialog.setConfimListener(new GdUserMoreDialog.OnConfirmListener() {
                    @Override
                    public void onTipOff(String reason) {
                        // Sends the chosen report reason; case 37 shows the server message and
                        // closes the dialog on success.
                        mApi.postUserTipOff(37,otherUserId,reason);
                    }

                    @Override
                    public void initTipOff() {
                        // Loads report reasons; case 38 hands them to the dialog.
                        mApi.getTipOffList(38);
                    }

                    @Override
                    public void onBlack() {
                        // Blocking asks for confirmation first; on confirm the request goes out
                        // under tag 56, whose success closes the screen.
                        BaseNoContentDialog BaseNoContentDialog = new BaseNoContentDialog();
                        BaseNoContentDialog.setConfimListener(new BaseNoContentDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                mApi.postUserBlack(56,1,otherUserId);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        BaseNoContentDialog.setTvTitle("确认要将此人拉黑吗？");
                        BaseNoContentDialog.setTvCancel("取消");
                        BaseNoContentDialog.setTvConfirm("确定");
                        BaseNoContentDialog.show(getSupportFragmentManager(),"");
                    }
                });
                dialog.show(getSupportFragmentManager(), "");
                break;
            // Toggles the show area and restyles the fold button; isFold records the new state.
            case R.id.ll_fold:
                if (isFold) {
                    mLlTopTip.setVisibility(View.VISIBLE);
                    mLlPersonShow.setVisibility(View.VISIBLE);
                    mLlFold.setBackgroundResource(R.drawable.bg_f7_8_corners);
                    mIvFold.setImageResource(R.mipmap.icon_fold);
                    mTvFold.setText("收起");
                    mTvFold.setTextColor(getResources().getColor(R.color.colorCE));
                    isFold = false;
                } else {
                    mLlTopTip.setVisibility(View.GONE);
                    mLlPersonShow.setVisibility(View.GONE);
                    mLlFold.setBackgroundResource(R.drawable.bg_21_8_corners);
                    mIvFold.setImageResource(R.mipmap.icon_unfold);
                    mTvFold.setText("展开形象");
                    mTvFold.setTextColor(getResources().getColor(R.color.white));
                    isFold = true;
                }
                break;
            // Shows or hides the gift count list and keeps isShowGiftNum in step.
            case R.id.ll_num:
                if (isShowGiftNum) {
                    mLlChatGiftNum.setVisibility(View.GONE);
                    isShowGiftNum = false;
                } else {
                    mLlChatGiftNum.setVisibility(View.VISIBLE);
                    isShowGiftNum = true;
                }
                break;
            // Shows only the more menu, resets the face button and opens the 100 dp panel.
            case R.id.iv_chat_more:
                mLlBottomVoice.setVisibility(View.GONE);
                mLlBottomMore.setVisibility(View.VISIBLE);
                mLlBottomFace.setVisibility(View.GONE);
                mIvChatFace.setImageResource(R.mipmap.icon_chat_face);
                isFace = false;
                downKeyBoard(2);
                initLast();
                break;
            // Text goes to review first under tag 79, and case 79 sends it only when the review
            // passes; an empty box does nothing.
            case R.id.tv_send_msg:
                if (!StringUtils.isEmpty(mEtChat.getText().toString())) {
                    // A text of only spaces, such as "   ", becomes empty after removing spaces
                    // and is refused with a toast; only the space character is removed, so other
                    // whitespace still counts as content.
                    if(StringUtils.isEmpty(mEtChat.getText().toString().replace(" ",""))){
                        ToastUtils.showShort("不能发送空格");
                    }else{
                        mApi.postCheckTextPic(79,1,mEtChat.getText().toString());
                    }
                }
                break;
            // Camera button: picker for every media type with a capture entry.
            case R.id.ll_camera:
                selectPic(MimeType.ofAll(),1,true);
                break;
            // Album button: JPEG and PNG only, no capture entry.
            case R.id.ll_photo:
                selectPic(MimeType.of(MimeType.JPEG, MimeType.PNG),1,false);
                break;
            case R.id.ll_iv_chat_other_space:
                startActivity(new Intent(this,NewUserInfoActivity.class).putExtra("uid", otherUserId).putExtra("is_match","1"));
                break;
            case R.id.iv_chat_show_set:
                startActivity(new Intent(this, ShowLibActivity.class));
                break;
            case R.id.tv_customize:
                startActivity(new Intent(this, ShowLibActivity.class));
                break;
            // The face button toggles: closing collapses the panel, opening shows the sticker
            // panel at 216 dp with the built-in emoji pages and marks the normal tab selected.
            case R.id.iv_chat_face:
                if(isFace){
                    //关闭表情窗口
                    downBottomViewUi();
                    initLast();
                    isFace = false;
                }else{
                    mLlBottomVoice.setVisibility(View.GONE);
                    mLlBottomMore.setVisibility(View.GONE);
                    mLlBottomFace.setVisibility(View.VISIBLE);
                    downKeyBoard(3);
                    initLast();
                    mIvChatFace.setImageResource(R.mipmap.icon_chat_key);
                    isFace = true;
                    // Type 1 builds the four built-in emoji pages and needs no URL list.
                    setViewPage(1,null);
                    mIvChatFaceNormal.setImageResource(R.mipmap.icon_chat_face_s);
                    mIvChatFaceCat.setImageResource(R.mipmap.icon_chat_face_cat);
                }
                break;
            case R.id.iv_chat_face_normal:
                mIvChatFaceNormal.setImageResource(R.mipmap.icon_chat_face_s);
                mIvChatFaceCat.setImageResource(R.mipmap.icon_chat_face_cat);
                setViewPage(1,null);
                break;
            // The cat tab loads its sticker list first; case 81 then rebuilds the pager with those
            // URLs.
            case R.id.iv_chat_face_cat:
                mIvChatFaceNormal.setImageResource(R.mipmap.icon_chat_face);
                mIvChatFaceCat.setImageResource(R.mipmap.icon_chat_face_cat_s);
                mApi.getChatFaceList(81);
                break;
            // Shows only the voice panel at 168 dp and resets the face button.
            case R.id.iv_chat_voice:
                mLlBottomVoice.setVisibility(View.VISIBLE);
                mLlBottomMore.setVisibility(View.GONE);
                mLlBottomFace.setVisibility(View.GONE);
                mIvChatFace.setImageResource(R.mipmap.icon_chat_face);
                isFace = false;
                downKeyBoard(1);
                initLast();
                break;
        }
    }

    /**
     * Sends the reviewed text; the parameter holds the message text, not an account.
     */
    private void sendMsg(String uid){
        final IMMessage message = MessageBuilder.createTextMessage(
                wy_uid,
                SessionTypeEnum.P2P,
                uid);

        // The push payload must be attached before sendMessage so it travels with the message.
        setMixField(message);

        NIMClient.getService(MsgService.class).sendMessage(message, false)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {

                        // Only a successful send clears the input and adds the row; a failure just
                        // logs its code.
                        mEtChat.setText("");
                        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0) ;
                        ChatDetailDTO item = null;
                        // Time flag rule: with no rows or a last row of view type 13 the new row
                        // shows its time; otherwise, for example, a last message 180,000 ms old is
                        // under 300,000 ms, so no time is shown.
                        if(mAdapter.getData().size()>0){
                        	//检测是否添加提示消息
                        	if(mAdapter.getItemViewType(mAdapter.getData().size()-1) == 13){
                                item = new ChatDetailDTO(message,ChatDetailDTO.SELF,true);
                            }else{
								long lastTime = ((IMMessage)mAdapter.getData().get(mAdapter.getData().size() - 1).getObject()).getTime();
								if(System.currentTimeMillis()-lastTime < 1000 * 60 * 5){
									item = new ChatDetailDTO(message,ChatDetailDTO.SELF,false);
								}else{
									item = new ChatDetailDTO(message,ChatDetailDTO.SELF,true);
								}
							}
						}else{
							item = new ChatDetailDTO(message,ChatDetailDTO.SELF,true);
						}
                        // Scratch list reuse: cleared, filled with the single new row and
                        // appended.
                        mList.clear();
                        mList.add(item);
                        mAdapter.addData(mList);
                        initLast();
                    }

                    @Override
                    public void onFailed(int code) {
                        Log.e("error_code", String.valueOf(code));
                    }

                    @Override
                    public void onException(Throwable exception) {
                        Log.e("error_code", exception.getMessage());
                    }
                });
    }
    /**
     * Builds the push payload for the message: session id, the session type's int value and
     * sender, plus "oppoField" and "hwField" maps that carry click actions pointing back to this
     * chat with the sender as wy_uid.
     */
    private void setMixField(IMMessage message){

        Map<String, Object> payload = new HashMap<>();
        payload.put("sessionID", message.getSessionId());
        payload.put("sessionType", message.getSessionType().getValue());
        payload.put("fromAccount", message.getFromAccount());
        Map<String, Object> oppo = new HashMap<>();
        oppo.put("click_action_type", 1);
        oppo.put("click_action_activity", "com.oppo.codelabpush.intent.action.test");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt("sessionID", message.getSessionId());
            // Here the enum itself is stored, not its int value as in the top-level payload.
            jsonObject.putOpt("sessionType", message.getSessionType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON object is stored as a string under action_parameters.
        oppo.put("action_parameters", jsonObject.toString());
        payload.put("oppoField", oppo);
        // The deep-link intent carries the sender as wy_uid and CLEAR_TOP; toUri turns it into an
        // intent: URI string for the click action.
        Intent it = new Intent(Intent.ACTION_VIEW);
        it.setData(Uri.parse("pushscheme://com.huawei.codelabpush/deeplink?"));
        it.putExtra("wy_uid", message.getFromAccount());
        it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        String intentUri = it.toUri(Intent.URI_INTENT_SCHEME);
        JSONObject json = new JSONObject();
        JSONObject json_intent = new JSONObject();
        try {
            json_intent.put("wy_uid", message.getFromAccount());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d("intentUri", intentUri);
        try {
            // click_action groups type 1, the intent URI and the action string under the hwField
            // map.
            json.putOpt("type", 1).
                    putOpt("intent", intentUri).
                    putOpt("action", "com.huawei.codelabpush.intent.action.test");
            json_intent.putOpt("click_action", json);
            payload.put("hwField", json_intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        message.setPushPayload(payload);
    }
    /**
     * Request code for the picker; onActivityResult ignores results with any other code.
     */
    private int requestCode=23;
    private List<Uri> mSelectUri;

    /**
     * Opens the Matisse picker: num pictures or a single video, one media type at a time, with
     * optional capture and a file provider for captured files.
     */
    private void selectPic(Set<MimeType> type, int num, boolean is_camera){
            // Reset so a kind left from an earlier pick is not reused when no selection callback
            // fires this time.
            this.type = -1;
            Matisse.from(ChatDetailActivity.this)
                    .choose(type)
                    .countable(true)
                    .capture(is_camera)
                    .theme(R.style.Matisse_Dracula)
                    .captureStrategy(new CaptureStrategy(true, "com.lorvolio.fatecat.fileprovider"))
                    .maxSelectablePerMediaType(num,1)
                    .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .thumbnailScale(1f)
                    .imageEngine(new Glide4Engine())
                    .setOnSelectedListener(new OnSelectedListener() {
                        @Override
                        public void onSelected(@NonNull List<Uri> uriList, @NonNull List<String> pathList) {
                            Log.e("onSelected", "onSelected: pathList=" + pathList);
                            // The first selected path decides the kind: a path such as
                            // .../clip.mp4 gives 1 (video), anything else 0 (picture).
                            if (pathList.size() > 0) {
                                if (pathList.get(0).contains("mp4")) {
                                    ChatDetailActivity.this.type = 1;
                                } else {
                                    ChatDetailActivity.this.type = 0;
                                }
                            }
                        }
                    })
                    .originalEnable(true)
                    .maxOriginalSize(10)
                    .setOnCheckedListener(new OnCheckedListener() {
                        @Override
                        public void onCheck(boolean isChecked) {
                            Log.e("isChecked", "onCheck: isChecked=" + isChecked);
                        }
                    })
                    .showSingleMediaType(true)
                    .forResult(requestCode);
    }

    /**
     * Routes the pick by type: pictures go through upload and review before sending, videos are
     * sent directly.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            mSelectUri = Matisse.obtainResult(data);
            mPaths = Matisse.obtainPathResult(data);
            Log.e("img--uri-->", mSelectUri.toString());
            Log.e("img--path-->", mPaths.toString());
            // Picture path: upload under tag 25, case 25 sends the uploaded file for review under
            // tag 80, and case 80 sends the local file when the review passes.
            if (type == 0) {
                List<String> uriStrings=new ArrayList<>();
                uriStrings.add(mPaths.get(0));
                mApi.uploadFiles(25, "1", filesToMultipartBodyParts(uriToFile(uriStrings), false));
            } else if (type == 1) {
                sendVideos(mPaths.get(0));
            }else{
                if(mPaths.size()>0){
                    if(mPaths.get(0).contains("mp4")){
                        type=1;
                        sendVideos(mPaths.get(0));
                    }else{
                        type=0;
                        sendImages(mPaths.get(0));
                    }
                }
            }
        }
    }
    /**
     * Turns each file into a multipart part named "file[]" with the file name; with is_compress
     * each file is first recompressed as a JPEG at quality 90 into the thumb directory under a
     * time-based name.
     */
    public List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files, boolean is_compress) {
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            try {
                File f;
                if (is_compress) {
                    String currentFilePath = FileUtils.getInstance().getThumbDir() + System.currentTimeMillis() + ".jpg";
                    String s = PictureUtil.compressImage(file.getPath(), currentFilePath, 90);
                    f = new File(s);
                } else {
                    f = file;
                }
                RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), f);
                parts.add(MultipartBody.Part.createFormData("file[]", f.getName(), body));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return parts;
    }

    /**
     * Wraps each path string in a File; if building one throws, null is added in its place, so the
     * output keeps the input's size and order.
     */
    private List<File> uriToFile(List<String> paths){
        List<File> files=new ArrayList<>();
        for(String path:paths){
            File file=null;
            try {
                file=new File(path);
            }catch (Exception e){
                e.printStackTrace();
            }
            files.add(file);
        }
        return files;
    }

    /**
     * Reads duration and frame size from the local file, then sends a video message and appends an
     * own video row on success.
     */
    private void sendVideos(String path){
        File file=new File(path);
        MediaPlayer mediaPlayer=null;
        try {
            // MediaPlayer.create returns null when it cannot open the file; together with the
            // catch this leaves duration, width and height at 0.
            mediaPlayer=MediaPlayer.create(ChatDetailActivity.this,Uri.fromFile(file));
        }catch (Exception e){
            e.printStackTrace();
        }
        long duration=0;
        int height=0;
        int width=0;
        if(mediaPlayer!=null){
            duration=mediaPlayer.getDuration();
            height=mediaPlayer.getVideoHeight();
            width=mediaPlayer.getVideoWidth();
            // The player is released right after reading the metadata; it is never used to play.
            mediaPlayer.release();
        }
        IMMessage message=MessageBuilder.createVideoMessage(
                wy_uid,
                sessionType,
                file,
                duration,
                width,
                height,
                null
        );
        NIMClient.getService(MsgService.class).sendMessage(message, false)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        ChatDetailDTO item = new ChatDetailDTO(message,ChatDetailDTO.SELF_VIDEO,true);
                        mList.clear();
                        mList.add(item);
                        mAdapter.addData(mList);
                        initLast();
                    }

                    @Override
                    public void onFailed(int code) {
                        // Send failures show the numeric error code or the exception message as a
                        // toast.
                        ToastUtils.showShort(String.valueOf(code));
                    }

                    @Override
                    public void onException(Throwable exception) {
                        ToastUtils.showShort(exception.getMessage());
                    }
                });
    }
    /**
     * Sends a local picture as an image message and appends an own image row with its time once
     * the send succeeds.
     */
    private void sendImages(String path){
        File file = new File(path);
        final IMMessage message = MessageBuilder.createImageMessage(
                wy_uid, // 聊天对象的 ID，如果是单聊，为用户帐号，如果是群聊，为群组 ID
                sessionType, // 聊天类型，单聊或群组
                file, // 图片对象
                file.getName() // 文件名
        );
        NIMClient.getService(MsgService.class).sendMessage(message, false)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        ChatDetailDTO item = new ChatDetailDTO(message,ChatDetailDTO.SELF_IMG,true);
                        mList.clear();
                        mList.add(item);
                        mAdapter.addData(mList);
                        initLast();
                    }
                    @Override
                    public void onFailed(int code) {
                    }
                    @Override
                    public void onException(Throwable exception) {
                    }
                });
    }
    /**
     * Sends a downloaded sticker as an image message but draws it as an own sticker row; called
     * from the pager's item click on a worker thread.
     */
    private void sendFace(File file){
        final IMMessage message = MessageBuilder.createImageMessage(
                wy_uid, // 聊天对象的 ID，如果是单聊，为用户帐号，如果是群聊，为群组 ID
                sessionType, // 聊天类型，单聊或群组
                file, // 图片对象
                file.getName() // 文件名
        );
        NIMClient.getService(MsgService.class).sendMessage(message, false)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        ChatDetailDTO item = new ChatDetailDTO(message,ChatDetailDTO.SELF_FACE,true);
                        mList.clear();
                        mList.add(item);
                        mAdapter.addData(mList);
                        initLast();
                    }
                    @Override
                    public void onFailed(int code) {
                        Log.e("code",String.valueOf(code));
                    }
                    @Override
                    public void onException(Throwable exception) {
                        Log.e("exception",String.valueOf(exception));
                    }
                });
    }
    /**
     * Same send as sendFace, but the row is drawn with the plain image layout.
     */
    private void sendEmoji(File file){
        final IMMessage message = MessageBuilder.createImageMessage(
                wy_uid, // 聊天对象的 ID，如果是单聊，为用户帐号，如果是群聊，为群组 ID
                sessionType, // 聊天类型，单聊或群组
                file, // 图片对象
                file.getName() // 文件名
        );
        NIMClient.getService(MsgService.class).sendMessage(message, false)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        ChatDetailDTO item = new ChatDetailDTO(message,ChatDetailDTO.SELF_IMG,true);
                        mList.clear();
                        mList.add(item);
                        mAdapter.addData(mList);
                        initLast();
                    }
                    @Override
                    public void onFailed(int code) {
                    }
                    @Override
                    public void onException(Throwable exception) {
                    }
                });
    }

    /**
     * Pager adapter replaced on every setViewPage call.
     */
    private FacePageAdapter mPageAdapter;
    /**
     * Rebuilds the sticker pager: type 1 gives four built-in emoji pages, any other type two pages
     * filled from urls. Sticker taps download and send the image; emoji taps insert the character
     * into the input.
     */
    private void setViewPage(int type, List<String> urls){
        // This local list shadows the field of the same name; the field is not touched here.
        List<String> mList=new ArrayList<>();
        if(type==1){
            mList.add("1");
            mList.add("2");
            mList.add("3");
            mList.add("4");
        }else{
            mList.add("1");
            mList.add("2");
        }
        mPageAdapter=new FacePageAdapter(ChatDetailActivity.this, type, mList,urls,new FacePageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String url) {
                // futureTarget.get blocks until Glide has the original-size file, so the download
                // runs on its own thread; interruption or a load error only prints the stack trace
                // and sends nothing.
                new Thread() {
                    @Override
                    public void run() {
                        FutureTarget<File> futureTarget =
                                Glide.with(ChatDetailActivity.this).load(url).downloadOnly(SIZE_ORIGINAL, SIZE_ORIGINAL);
                        try {
                            File file = futureTarget.get();
                            sendFace(file);
                        } catch (InterruptedException | ExecutionException e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
            }
            @Override
            public void onEmojiClick(String code) {
                // Emoji taps only edit the input box; nothing is sent until the send button goes
                // through review.
                addEmoji(code);
            }
        });
        mViewPager.setAdapter(mPageAdapter);
        // The registered callback only forwards to super; page changes drive the indicator through
        // ViewPager2Helper.bind instead.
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
        CircleNavigator2 circleNavigator = new CircleNavigator2(this);
        circleNavigator.setCircleColor(getResources().getColor(R.color.color_212121));
        circleNavigator.setCircleNormalColor(getResources().getColor(R.color.colorD8));
        // One dot per page: four for the built-in pages, two for the cat stickers.
        circleNavigator.setCircleCount(mList.size());
        mIndicator.setNavigator(circleNavigator);
        ViewPager2Helper.bind(mIndicator, mViewPager);
    }
    /**
     * Appends the emoji for a "U+" code: "U+1F600" becomes "1F600", parsed as hex 128512, and
     * Character.toChars gives its surrogate pair; the cursor then moves to the end. A code that is
     * not hex after the prefix throws NumberFormatException.
     */
    private void addEmoji(String code) {
        String temp = code.replace("U+", "");
        mEtChat.setText(mEtChat.getText().toString() + String.valueOf(Character.toChars(Integer.parseInt(temp, 16))));
        mEtChat.setSelection(mEtChat.getText().length());
    }

    /**
     * Row taps outside the registered child views do nothing.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

    }

    /**
     * Handles taps on child views of a row; the row's object is cast to IMMessage and, for any
     * type other than value 0, its attachment JSON is parsed for the media URL.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        IMMessage imMessage = (IMMessage) ((ChatDetailDTO) adapter.getData().get(position)).getObject();
        MsgAttachmentDTO msgAttachmentDTO = null;
        if (imMessage.getMsgType().getValue() != 0) {
            msgAttachmentDTO = mGson.fromJson((String) imMessage.getAttachment().toJson(true), MsgAttachmentDTO.class);
        }

        switch (view.getId()) {
            // On the media view, value 1 opens the picture viewer with a one-item list, value 3
            // opens the video player, and value 2 plays the clip.
            case R.id.iv_item: //图片点击
                if (imMessage.getMsgType().getValue() == 1) {
                    ArrayList<String> strings = new ArrayList<>();
                    strings.add(msgAttachmentDTO.getUrl());
                    startActivity(new Intent(this, ShowPicActivity.class).putStringArrayListExtra("list",strings).putExtra("position", 0));
                } else if (imMessage.getMsgType().getValue() == 3) {
                    startActivity(new Intent(this, PlayVideoActivity.class).putExtra("url", msgAttachmentDTO.getUrl()));
                }else if (imMessage.getMsgType().getValue() == 2) {
                    //语音点击
                    voicePosition = position;
                    voiceMessage = imMessage;
                    // Position and message are stored first because onPlayListener reads them to
                    // find which row's icon to animate.
                    audioControl.startPlayAudioDelay(CLICK_TO_PLAY_AUDIO_DELAY, imMessage, onPlayListener);
                }
                break;
            // Tapping the audio bar plays the clip the same way as the voice branch above.
            case R.id.ll_audio:
                voicePosition = position;
                voiceMessage = imMessage;
                audioControl.startPlayAudioDelay(CLICK_TO_PLAY_AUDIO_DELAY, imMessage, onPlayListener);
                break;
            // Avatar taps open the own profile by the stored uid or the peer profile by
            // otherUserId.
            case R.id.iv_item_self:
                startActivity(new Intent(this, NewUserInfoActivity.class).putExtra("uid", SPUtils.getInstance().getString("uid")));
                break;
            case R.id.iv_item_other:
                startActivity(new Intent(this,NewUserInfoActivity.class).putExtra("uid", otherUserId).putExtra("is_match","1"));
                break;
        }
    }

    /*播放监听*/
    private BaseAudioControl.AudioControlListener onPlayListener = new BaseAudioControl.AudioControlListener() {
        // Starts the wave animation on the tapped row's voice icon: a message not sent by wy_uid
        // is the user's own, drawn on the right with anim_voice; a peer message uses anim_voice2
        // on the left.
        @Override
        public void onAudioControllerReady(Playable playable) {
            if(!voiceMessage.getFromAccount().equals(wy_uid)){
                rightVoice = (ImageView) mAdapter.getViewByPosition(voicePosition,R.id.iv_voice);
                rightVoice.setImageResource(0);
                rightVoice.setBackground(getResources().getDrawable(R.drawable.anim_voice));
                animationDrawable = (AnimationDrawable) rightVoice.getBackground();
                animationDrawable.start();
            }else{
                leftVoice = (ImageView) mAdapter.getViewByPosition(voicePosition,R.id.iv_voice);
                leftVoice.setImageResource(0);
                leftVoice.setBackground(getResources().getDrawable(R.drawable.anim_voice2));
                animationDrawable = (AnimationDrawable) leftVoice.getBackground();
                animationDrawable.start();
            }

        }

        @Override
        public void updatePlayingProgress(Playable playable, long curPosition) {}

        // Restores the static voice icons when playback ends, but only while an animation is still
        // running.
        @Override
        public void onEndPlay(Playable playable) {
            if (animationDrawable != null && animationDrawable.isRunning()) {
                animationDrawable.stop();
                animationDrawable = null;
                // Both sides are reset if they were ever set, so the icon of a row played earlier
                // is also put back.
                if(rightVoice != null){
                    rightVoice.setImageResource(R.mipmap.icon_chat_item_voice_right);
                    rightVoice.setBackground(null);
                }
                if(leftVoice != null){
                    leftVoice.setImageResource(R.mipmap.icon_chat_item_voice_left);
                    leftVoice.setBackground(null);
                }
            }
        }
    };
    /**
     * Adapter position and message of the last tapped voice row, written before playback starts.
     */
    private int voicePosition;
    private IMMessage voiceMessage;

    /**
     * True when the activity is null, finishing, or, on API 17 and later where isDestroyed exists,
     * already destroyed; case 64 checks it before loading images with Glide, which rejects a
     * destroyed activity.
     */
    public final static boolean isDestroy(Activity activity) {
        if (activity == null || activity.isFinishing() || (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed()))
            return true;
        return false;
    }

    /**
     * 手指向上滑动取消发送录音
     */
    private boolean touched;      // 是否按着没放
    /**
     * Set by onRecordStart and cleared by onEndAudioRecord; cancel hints are ignored until
     * recording has really started.
     */
    private boolean started;      // 是否已经开始录音
    /**
     * Last cancel state shown to the user, so the hint toast appears only when the state changes.
     */
    private boolean cancelled;
    private int mActivePointerId = INVALID_ID;
    private float mPrimaryLastX = -1.0F;
    private float mPrimaryLastY = -1.0F;
    /**
     * Also used by the handler, which drops messages whose arg1 equals this value.
     */
    private static final int INVALID_ID = -1;

    /**
     * A finger counts as cancelled when it leaves the button's screen span sideways or goes more
     * than 40 px above its top. Example: a button spanning x 100 to 300 with its top at y 1500
     * treats rawY 1450 as cancelled, since 1450 is below 1460, and rawY 1470 as not cancelled.
     */
    private static boolean isCancelled(View view, MotionEvent event) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        return  event.getRawX() < location[0] ||
                event.getRawX() > location[0] + view.getWidth() ||
                event.getRawY() < location[1] - 40;
    }
    /**
     * Builds the recorder once, with type and maximum length taken from the UI kit options and
     * this activity as the callback.
     */
    private void initAudioRecord(){
        if (audioMessageHelper == null){
            UIKitOptions options = NimUIKitImpl.getOptions();
            audioMessageHelper = new AudioRecorder(this, options.audioRecordType, options.audioRecordMaxTime, this);
        }
    }
    /**
     * Keeps the screen on during recording; the flag is cleared in onEndAudioRecord.
     */
    private void onStartAudioRecord() {
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        audioMessageHelper.startRecord();
        this.cancelled = false;
    }

    /**
     * Ends recording and resets the UI; completeRecord(cancel) either discards the clip or lets
     * onRecordSuccess send it.
     */
    private void onEndAudioRecord(boolean cancel) {
        started = false;
        // Passing 0 as the value with FLAG_KEEP_SCREEN_ON as the mask clears only that flag.
        getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        audioMessageHelper.completeRecord(cancel);
        mTvAudioBottom.setText(R.string.record_audio);
        stopAudioRecordAnim();

    }
    /**
     * Shows the matching hint only while recording has started and only when the cancel state
     * flips.
     */
    private void cancelAudioRecord(boolean cancel) {
        if (!started) {

            return;
        }

        if (this.cancelled == cancel) {
            return;
        }

        this.cancelled = cancel;
        updateTimerTip(cancelled);
    }
    @Override
    public void onRecordReady() {
    }

    @Override
    public void onRecordStart(File audioFile, RecordType recordType) {
        started = true;
        // If the finger was lifted before the recorder started, no popup or hint is shown.
        if (!touched) {
            return;
        }
        ToastUtils.showShort("正在录音...");
        // 初始状态
        updateTimerTip(false);
        playAudioRecordAnim();

    }

    @Override
    public void onRecordSuccess(final File audioFile, long audioLength, RecordType recordType) {
        final IMMessage message = MessageBuilder.createAudioMessage(wy_uid, SessionTypeEnum.P2P, audioFile, audioLength);
        NIMClient.getService(MsgService.class).sendMessage(message, false)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        ChatDetailDTO item = new ChatDetailDTO(message,ChatDetailDTO.SELF_VOICE,true);
                        mList.clear();
                        mList.add(item);
                        mAdapter.addData(mList);
                        initLast();
                    }
                    @Override
                    public void onFailed(int code) {
                        ToastUtils.showShort("语音发送错误代码" + String.valueOf(code));
                    }
                    @Override
                    public void onException(Throwable exception) {
                        ToastUtils.showShort(exception.getMessage());
                    }
                });
    }
    @Override
    public void onRecordFail() {
        if (started){
            ToastHelper.showToast(this, R.string.recording_error);

        }
    }

    @Override
    public void onRecordCancel() {

    }

    @Override
    public void onRecordReachedMaxTime(final int maxTime) {
        stopAudioRecordAnim();

        EasyAlertDialogHelper.OnDialogActionListener listener = new EasyAlertDialogHelper.OnDialogActionListener() {
            @Override
            public void doCancelAction() {

            }

            @Override
            public void doOkAction() {
                // OK ends the recording as not cancelled with the reported length; Cancel does
                // nothing.
                audioMessageHelper.handleEndRecord(true, maxTime);
            }
        };
        EasyAlertDialog dialog = EasyAlertDialogHelper.createOkCancelDiolag(this, "", getString(R.string.recording_max_time), false, listener);
        dialog.show();
    }
    /**
     * Hint toast: true tells the user that lifting will cancel, false tells them to slide up to
     * cancel.
     */
    private void updateTimerTip(boolean cancel) {
        if(cancel){
            ToastUtils.showShort("松开手指，取消发送");
        }else{
            ToastUtils.showShort("手指上滑，取消发送");
        }
    }
    /**
     * Dims the window, shows the 200 by 100 dp popup centred over the voice panel and starts the
     * timer from zero.
     */
    private void playAudioRecordAnim() {
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        mPop.setWidth(ConvertUtils.dp2px(200));
        mPop.setHeight(ConvertUtils.dp2px(100));
        mPop.showAtLocation(mLlBottomVoice, Gravity.CENTER, 0, 0);
        time.setBase(SystemClock.elapsedRealtime());
        time.start();
    }
    /**
     * Closes the popup, restores full window alpha and stops and rebases the timer.
     */
    private void stopAudioRecordAnim() {
        mPop.dismiss();
        lp.alpha = 1f;
        getWindow().setAttributes(lp);
        time.stop();
        time.setBase(SystemClock.elapsedRealtime());
    }

    /**
     * msg.what used for the Alipay result posted by startAliPay; no Api tag uses this value in the
     * cases below.
     */
    private final int SDK_PAY_FLAG = 10101 ;
    /**
     * Created during instance setup on the UI thread, so replies are handled on the main looper.
     * Each case parses msg.obj with Gson into the DTO for its tag, acts only when ret is 200
     * unless noted, and several cases fire the next request of a chain.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages whose arg1 is -1 are dropped before dispatch.
            if (msg.arg1 == INVALID_ID) return;
            switch (msg.what) {
                // Result map from the Alipay SDK; only resultStatus "9000" closes the screen,
                // every other status shows a failure toast.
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
                        finish();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        ToastUtil.showMessage("充值失败");
                    }
                    break;
                }
                // User info for the gift dialog: the coin balance is cached in SPUtils as
                // USER_CAT_COIN and passed with both gift lists to a new ChatGift2Dialog.
                case 1: {
                    UserInfoDTO userInfoDTO = mGson.fromJson(msg.obj.toString(), UserInfoDTO.class);
                    if(userInfoDTO.getRet()==200){
                        SPUtils.getInstance().put("USER_CAT_COIN", userInfoDTO.getData().getMiao_cash());
                        chatGift2Dialog = new ChatGift2Dialog(allGifts, bagGifts, userInfoDTO.getData().getMiao_cash());
                        chatGift2Dialog.setOnChatGiftListener(new ChatGift2Dialog.ChatGiftListener() {
                            @Override
                            public void onRechargeClick() {
                                CatRechargeDialog catRechargeDialog = new CatRechargeDialog(mCatList);
                                catRechargeDialog.setConfimListener(new CatRechargeDialog.OnConfirmListener() {
                                    @Override
                                    public void onRechargeClick(int type, int id) {
                                        // payType is stored before the order request so case 20
                                        // can start the matching payment SDK.
                                        payType = type;
                                        mApi.postRechargeCat(66,type,id);
                                        catRechargeDialog.dismiss();
                                    }

                                    @Override
                                    public void onProtocolClick() {
                                        startActivity(new Intent(ChatDetailActivity.this, WebActivity.class).putExtra("url",com.lorvolio.fatecat.config.RequestConfig.getBaseUrl() + "index/recharge-agreement"));
                                    }
                                });
                                catRechargeDialog.show(getSupportFragmentManager(), "");
                            }

                            @Override
                            public void onNumClick(String giftId, int num, int payWay, String url, String name) {
                                Log.e("gift_id", giftId);
                                Log.e("gift_num", "" + num);
                                Log.e("gift_pay_type", "" + payWay);
                                Log.e("gift_info_uid", otherUserId);
                                giftSendUrl = url;
                                giftNum = num;
                                giftSendName = name;
                                // The dialog's payWay 1 is sent to the server as 2, any other
                                // value as 1.
                                if(payWay == 1){
                                    mApi.postGiftReward(91, giftId, 2, num, otherUserId, "0");
                                }else{
                                    mApi.postGiftReward(91, giftId, 1, num, otherUserId, "0");
                                }
                            }
                        });
                        chatGift2Dialog.show(getSupportFragmentManager(), "");
                    }
                    break;
                }
                // Own profile: chat image with 8-unit corners and head image for the self side.
                case 27: {
                    UserProfileDTO userProfileDTO = mGson.fromJson(msg.obj.toString(), UserProfileDTO.class);
                    if(userProfileDTO.getRet()==200) {
                        Glide.with(ChatDetailActivity.this).load(userProfileDTO.getData().getChat_image()).transform(new
                                CornersTransform(ChatDetailActivity.this, 8)).into(mIvChatShowSelf);
                        Glide.with(ChatDetailActivity.this).load(userProfileDTO.getData().getHead_img()).into(mIvChatShowSelfHead);
                    }
                    break;
                }
                // Report sent: show the server message and close the more dialog.
                case 37:
                    BaseResultDTO baseResultDTO = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                    if(baseResultDTO.getRet()==200){
                        ToastUtils.showShort(baseResultDTO.getMsg());
                        dialog.dismiss();
                    }
                    break;
                // Report reasons are handed to the dialog and its list is built.
                case 38:
                    TipOffListDTO tipOffListDTO = mGson.fromJson(msg.obj.toString(), TipOffListDTO.class);
                    if(tipOffListDTO.getRet()==200){
                        dialog.setTipOffList(tipOffListDTO.getData());
                        dialog.initTipOffList();
                    }
                    break;
                // Gift paid: close the gift dialog, download the picture from giftSendUrl on a
                // worker thread and send the gift message with the stored count and name.
                case 91:
                    BaseResultDTO baseResultDTO2 = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                    if(baseResultDTO2.getRet()==200){
                        ToastUtils.showShort("赠送成功");
                        chatGift2Dialog.dismiss();
                        new Thread(){
                            public void run() {
                                FutureTarget<File> futureTarget =
                                        Glide.with(ChatDetailActivity.this).load(giftSendUrl).downloadOnly(SIZE_ORIGINAL, SIZE_ORIGINAL);
                                try {
                                    File file = futureTarget.get();
                                    sendGifts(file,giftNum,giftSendName);
                                } catch (InterruptedException | ExecutionException e) {
                                    e.printStackTrace();
                                }
                            }
                        }.start();
                    }
                    break;
                // Block done: show the server message, close the dialog and leave the chat.
                case 56:
                    BaseResultDTO baseResultDTO5 = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                    if(baseResultDTO5.getRet()==200){
                        ToastUtils.showShort(baseResultDTO5.getMsg());
                        dialog.dismiss();
                        finish();
                    }
                    break;
                // Order parameters: payType 1 starts Alipay and 2 starts WeChat Pay.
                case 20:{
                    PayParameterDTO payParameterDTO = mGson.fromJson(msg.obj.toString(), PayParameterDTO.class);
                    if(payParameterDTO.getRet()==200){
                        if(payType == 1){
                            startAliPay(payParameterDTO);
                        }else if(payType == 2){
                            startWeChatPay(payParameterDTO);
                        }
                    }
                }
                    break;
                // Upload done: the first returned file URL is reviewed as kind 2 under tag 80.
                case 25:
                    FileUploadDTO fileUploadDTO = mGson.fromJson(msg.obj.toString(), FileUploadDTO.class);
                    if(fileUploadDTO.getRet()==200){
                        mApi.postCheckTextPic(80,2,fileUploadDTO.getData().get(0).getFile());
                    }
                    break;
                // Picture review: status 1 sends the first local path, any other status shows a
                // rejection toast.
                case 80:
                    CheckDTO checkPicDTO = mGson.fromJson(msg.obj.toString(), CheckDTO.class);
                    if(checkPicDTO.getRet()==200){
                        if(checkPicDTO.getData().getStatus()==1){
                            sendImages(mPaths.get(0));
                        }else {
                            ToastUtils.showShort("您的内容未过审核，请重新发送");
                        }
                    }
                    break;
                // Text review: status 1 sends the input box's text as it is when the reply
                // arrives, so edits made meanwhile are what gets sent.
                case 79:
                    CheckDTO checkTextDTO = mGson.fromJson(msg.obj.toString(), CheckDTO.class);
                    if(checkTextDTO.getRet()==200){
                        if(checkTextDTO.getData().getStatus()==1){
                            sendMsg(mEtChat.getText().toString());
                        }else {
                            ToastUtils.showShort("您的内容未过审核，请重新发送");
                        }
                    }
                    break;
                // Topic list: the first two entries fill the two topic labels, so the data needs
                // at least two items.
                case 92:
                    ChatTopicDTO chatTopicDTO = mGson.fromJson(msg.obj.toString(), ChatTopicDTO.class);
                    if(chatTopicDTO.getRet()==200){
                        mTvTopic1.setText(chatTopicDTO.getData().get(0));
                        mTvTopic2.setText(chatTopicDTO.getData().get(1));
                    }
                    break;
                // Recharge order created: show the server message and request payment parameters
                // for its order number under tag 20.
                case 66:
                    RechargeSubDTO rechargeSubDTO = mGson.fromJson(msg.obj.toString(), RechargeSubDTO.class);
                    if(rechargeSubDTO.getRet()==200){
                        ToastUtil.showMessage(rechargeSubDTO.getMsg());
                        mApi.userPayment(20, rechargeSubDTO.getData().getOrder_sn());
                    }
                    break;
                // Recharge info: flower packs, coin packs, flower price and current flower and
                // coin counts are replaced with the latest values.
                case 61:
                    ChatRechargeInfoDTO chatRechargeInfoDTO = mGson.fromJson(msg.obj.toString(), ChatRechargeInfoDTO.class);
                    if(chatRechargeInfoDTO.getRet()==200){
                        mNumList.clear();
                        mNumList.addAll(chatRechargeInfoDTO.getData().getChat_flower_list());
                        mCatList.clear();
                        mCatList.addAll(chatRechargeInfoDTO.getData().getMiao_recharge_list());
                        flowerPrice=chatRechargeInfoDTO.getData().getExchange_flower_miao();
                        haveFlowerNum=chatRechargeInfoDTO.getData().getFlower();
                        haveCatNum=chatRechargeInfoDTO.getData().getMiao_cash();
                    }
                    break;
                // Bag gifts stored, then user info is requested so case 1 can show the dialog with
                // the balance.
                case 86:
                    GiftListDTO giftListDTO2 = mGson.fromJson(msg.obj.toString(), GiftListDTO.class);
                    if(giftListDTO2.getRet()==200){
                        mApi.getUserInfo(1);
                        bagGifts = giftListDTO2.getData();
                    }
                    break;
                // All gifts stored, then the bag list is requested under tag 86.
                case 85:
                    GiftListDTO giftListDTO = mGson.fromJson(msg.obj.toString(), GiftListDTO.class);
                    if(giftListDTO.getRet()==200){
                        allGifts = giftListDTO.getData();
                        mApi.getGiftBagList(86);
                    }
                    break;
                // ret 200 refreshes recharge info and closes giftDialog; ret 5001 and 5002 each
                // open a prompt whose confirm leads to the coin recharge dialog, and 5002 also
                // shows a toast first.
                case 62:
                    BaseResultDTO baseResultDTO3 = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                    if(baseResultDTO3.getRet()==200){
                        mApi.getRechargeInfo(61);
                        giftDialog.dismiss();
                    }else if(baseResultDTO3.getRet()==5001){
                        //喵币不足
                        BaseNoContentImgDialog baseNoContentDialog = new BaseNoContentImgDialog();
                        baseNoContentDialog.setConfimListener(new BaseNoContentImgDialog.OnConfirmListener() {

                            @Override
                            public void onConfirm() {
                                CatRechargeDialog catRechargeDialog = new CatRechargeDialog(mCatList);
                                catRechargeDialog.setConfimListener(new CatRechargeDialog.OnConfirmListener() {
                                    @Override
                                    public void onRechargeClick(int type, int id) {
                                        payType = type;
                                        mApi.postRechargeCat(66,type,id);
                                        catRechargeDialog.dismiss();
                                    }

                                    @Override
                                    public void onProtocolClick() {
                                        startActivity(new Intent(ChatDetailActivity.this, WebActivity.class).putExtra("url",com.lorvolio.fatecat.config.RequestConfig.getBaseUrl() + "index/recharge-agreement"));
                                    }
                                });
                                catRechargeDialog.show(getSupportFragmentManager(), "");
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        baseNoContentDialog.setTvTitle("喵币不足");
                        baseNoContentDialog.setTvCancel("取消");
                        baseNoContentDialog.setTvConfirm("立即充值");
                        baseNoContentDialog.show(getSupportFragmentManager(), "");
                    }else if(baseResultDTO3.getRet()==5002){
                        ToastUtils.showShort("鲜花数不足,请先充值喵币购买鲜花");
                        //鲜花不足
                        BaseNoContentImgDialog baseNoContentDialog = new BaseNoContentImgDialog();
                        baseNoContentDialog.setConfimListener(new BaseNoContentImgDialog.OnConfirmListener() {

                            @Override
                            public void onConfirm() {
                                CatRechargeDialog catRechargeDialog = new CatRechargeDialog(mCatList);
                                catRechargeDialog.setConfimListener(new CatRechargeDialog.OnConfirmListener() {
                                    @Override
                                    public void onRechargeClick(int type, int id) {
                                        payType = type;
                                        mApi.postRechargeCat(66,type,id);
                                        catRechargeDialog.dismiss();
                                    }

                                    @Override
                                    public void onProtocolClick() {
                                        startActivity(new Intent(ChatDetailActivity.this, WebActivity.class).putExtra("url",com.lorvolio.fatecat.config.RequestConfig.getBaseUrl() + "index/recharge-agreement"));
                                    }
                                });
                                catRechargeDialog.show(getSupportFragmentManager(), "");
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        baseNoContentDialog.setTvTitle("鲜花不足");
                        baseNoContentDialog.setTvCancel("取消");
                        baseNoContentDialog.setTvConfirm("立即充值");
                        baseNoContentDialog.show(getSupportFragmentManager(), "");
                    }
                    break;
                // Peer app id: stored in otherUserId, then the peer profile is requested under tag
                // 64.
                case 63:
                    AppUserIdDTO appUserIdDTO = mGson.fromJson(msg.obj.toString(), AppUserIdDTO.class);
                    if(appUserIdDTO.getRet()==200){
                        otherUserId=appUserIdDTO.getData().getUid();
                        mApi.getUserProfile(64,otherUserId);
                    }
                    break;
                // Peer profile: nickname goes to the title and otherUserName, interests to the
                // hobby line, and the images load only while the activity is alive.
                case 64:
                    UserProfileDTO userProfileDTO2 = mGson.fromJson(msg.obj.toString(), UserProfileDTO.class);
                    if(userProfileDTO2.getRet()==200){
                        mTvTopTitle.setText(userProfileDTO2.getData().getNick_name());
                        otherUserName = userProfileDTO2.getData().getNick_name();
                        mTvHobby.setText(userProfileDTO2.getData().getInterest_text());
                        if(!isDestroy(ChatDetailActivity.this)){
                        Glide.with(ChatDetailActivity.this).load(userProfileDTO2.getData().getChat_image()).transform(new
                                CornersTransform(ChatDetailActivity.this,8)).into(mIvChatShowOther);
                            Glide.with(ChatDetailActivity.this).load(userProfileDTO2.getData().getHead_img()).into(mIvChatShowOtherHead);
                        }
                    }
                    break;
                // Cat sticker list: rebuilds the pager as type 2 with the returned URLs.
                case 81:
                    ChatFaceListDTO chatFaceListDTO = mGson.fromJson(msg.obj.toString(), ChatFaceListDTO.class);
                    if(chatFaceListDTO.getRet()==200){
                        setViewPage(2,chatFaceListDTO.getData().getCat());
                    }
                    break;
            }
        }
    };
    /**
     * payV2 blocks until the payment UI finishes, so it runs on its own thread and posts the
     * result map to the handler under SDK_PAY_FLAG; the second argument asks the SDK to show its
     * loading view.
     */
    private void startAliPay(PayParameterDTO payParameterDTO){
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(ChatDetailActivity.this);
                Map<String, String> result = alipay.payV2(payParameterDTO.getData().getAlipay_sign(), true);
                Log.i("msp", result.toString());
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
     * Builds a PayReq from the order parameters, with the numeric timestamp turned into a string,
     * and sends it after registering the app id; the app id is also saved in SPUtils under
     * WECHATID.
     */
    private void startWeChatPay(PayParameterDTO payParameterDTO){
        SPUtils.getInstance().put("WECHATID",payParameterDTO.getData().getAppid());
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this,payParameterDTO.getData().getAppid());
        msgApi.registerApp(payParameterDTO.getData().getAppid());
        PayReq request = new PayReq();
        request.appId = payParameterDTO.getData().getAppid();
        request.partnerId = payParameterDTO.getData().getPartnerid();
        request.prepayId= payParameterDTO.getData().getPrepayid();
        request.packageValue = payParameterDTO.getData().getPackageX();
        request.nonceStr= payParameterDTO.getData().getNoncestr();
        request.timeStamp= String.valueOf(payParameterDTO.getData().getTimestamp());
        request.sign= payParameterDTO.getData().getSign();
        msgApi.sendReq(request);
    }



    /**
     * Sends a gift as a custom message whose attachment holds the downloaded picture's path and
     * size.
     */
    private void sendGifts(File file,int giftNum,String giftName){
        SnapChatAttachment snapChatAttachment = new SnapChatAttachment();
        snapChatAttachment.setPath(file.getPath());
        snapChatAttachment.setSize(file.length());
        CustomMessageConfig config = new CustomMessageConfig();
        // This message is kept out of history, roaming and self-sync.
        config.enableHistory = false;
        config.enableRoaming = false;
        config.enableSelfSync = false;
        final IMMessage message2 = MessageBuilder.createImageMessage(
                wy_uid, // 聊天对象的 ID，如果是单聊，为用户帐号，如果是群聊，为群组 ID
                sessionType, // 聊天类型，单聊或群组
                file, // 图片对象
                file.getName() // 文件名
        );
        // The message text is the count and the gift name joined by 个, for example 3 and "rose"
        // give "3个rose".
        final IMMessage message = MessageBuilder.createCustomMessage(wy_uid,SessionTypeEnum.P2P,String.valueOf(giftNum)+"个"+giftName,snapChatAttachment,config);
        NIMClient.getService(MsgService.class).sendMessage(message, false)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        ChatDetailDTO item = null;
                        // Time rule for gifts: only when the last row exists and is not a tip is
                        // its time compared; an empty list or a tip as last row gives no time
                        // stamp here.
                        boolean b = mAdapter.getData().size() > 0 && mAdapter.getData().get(mAdapter.getData().size() - 1).getItemType() != ChatDetailDTO.CHAT_TIP;
                        if(b){
                            long lastTime = ((IMMessage)mAdapter.getData().get(mAdapter.getData().size() - 1).getObject()).getTime();
                            if(System.currentTimeMillis()-lastTime < 1000 * 60 * 5){
                                item = new ChatDetailDTO(message,ChatDetailDTO.SELF_GIFT,false);
                            }else{
                                item = new ChatDetailDTO(message,ChatDetailDTO.SELF_GIFT,true);
                            }
                        }else{
                            item = new ChatDetailDTO(message,ChatDetailDTO.SELF_GIFT,false);
                        }
                        mList.clear();
                        mList.add(item);
                        mAdapter.addData(mList);
                        initLast();
                    }
                    @Override
                    public void onFailed(int code) {
                    }
                    @Override
                    public void onException(Throwable exception) {
                    }
                });
    }

    /**
     * Asks for camera and microphone together; the Boolean is true only when both are granted, and
     * anything less closes the screen.
     */
    private void askPermission(){
        RxPermissions rxPermissions = new RxPermissions(this);

        rxPermissions
                .request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (!granted) {
                            ToastUtils.showLong("为确保应用正常运行，请允许权限");
                            finish();
                        }
                    }
                });
    }




    @Override
    protected void onResume() {
        super.onResume();
        mApi.getUserProfile(27, SPUtils.getInstance().getString("uid"));
        mApi.getRechargeInfo(61);
        // Tells the SDK that this conversation is the one on screen; onPause clears it.
        NIMClient.getService(MsgService.class).setChattingAccount(wy_uid,  sessionType);
    }
    @Override
    protected void onPause() {
        super.onPause();
        if (audioMessageHelper != null) {
            onEndAudioRecord(true);
        }
        MessageAudioControl.getInstance(this).stopAudio();
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if(intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")){
            ArrayList<IMMessage> notify_uid = (ArrayList<IMMessage>) intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
            String uid = intent.getStringExtra("wy_uid");
            if(uid == null && notify_uid != null && notify_uid.size() > 0){
                uid = notify_uid.get(0).getFromAccount();
            }
            // Only a different peer resets the lists and reloads history; the same peer keeps the
            // current rows.
            if(uid != null && !uid.equals(wy_uid)){
                wy_uid = uid;
                mList.clear();
                getRecentList.clear();
                mAdapter.setNewInstance(null);
                NIMClient.getService(MsgService.class).queryMessageListEx(anchor(),
                        QueryDirectionEnum.QUERY_OLD, 20, true)
                        .setCallback(callback);
            }
        }
        ToastUtils.showShort("wy_uid",wy_uid);
        // The peer app id is requested again on every new intent, refreshing the header through
        // cases 63 and 64.
        mApi.getAppUserId(63,wy_uid);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        registerObservers(false);
        updateUserHead(false);
        if (audioMessageHelper != null) {
            audioMessageHelper.destroyAudioRecorder();
        }
        if(animationDrawable!=null){
            if (animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        MessageAudioControl.getInstance(this).stopAudio();
    }

}
