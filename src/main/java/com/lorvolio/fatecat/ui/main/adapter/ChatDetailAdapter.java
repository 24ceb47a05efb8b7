/*
 * Renders a chat conversation in which each row wraps either an NIM IMMessage or, for tip rows, a
 * plain String. The row's view type picks both the layout and how the wrapped object is read. For
 * every message row, convert first decides whether to show a time stamp, then loads the sender's
 * avatar through NIM's UserService. For media and voice rows it parses the attachment's JSON with
 * one shared Gson into a small DTO that supplies the URL or duration. Messages sent by the user
 * and messages from others use separate layouts, whose avatar and text view ids differ
 * (iv_item_self versus iv_item_other).
 */
package com.lorvolio.fatecat.ui.main.adapter;

import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.ChatDetailDTO;
import com.lorvolio.fatecat.data.entity.GiftMsgDTO;
import com.lorvolio.fatecat.ui.main.chat.MsgAttachmentDTO;
import com.lorvolio.fatecat.utils.CornersTransform;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * The constructor registers thirteen view types: six SELF/OTHER pairs plus the tip row. Any type
 * the data can produce needs a layout registered here.
 */
public class ChatDetailAdapter extends BaseMultiItemQuickAdapter<ChatDetailDTO, BaseViewHolder> {
    /**
     * A single Gson is created once in the constructor and reused for every attachment parse,
     * rather than building one per bound row.
     */
    private Gson mGson;

    public ChatDetailAdapter(List<ChatDetailDTO> data) {
        super(data);
        mGson = new Gson();
        addItemType(ChatDetailDTO.SELF, R.layout.item_chat_self);
        addItemType(ChatDetailDTO.OTHER, R.layout.item_chat_other);
        addItemType(ChatDetailDTO.SELF_IMG, R.layout.item_chat_self_img);
        addItemType(ChatDetailDTO.OTHER_IMG, R.layout.item_chat_other_img);
        addItemType(ChatDetailDTO.SELF_VIDEO, R.layout.item_chat_self_video);
        addItemType(ChatDetailDTO.OTHER_VIDEO, R.layout.item_chat_other_video);
        addItemType(ChatDetailDTO.SELF_VOICE, R.layout.item_chat_self_voice);
        addItemType(ChatDetailDTO.OTHER_VOICE, R.layout.item_chat_other_voice);
        addItemType(ChatDetailDTO.SELF_FACE, R.layout.item_chat_self_face);
        addItemType(ChatDetailDTO.OTHER_FACE, R.layout.item_chat_other_face);
        addItemType(ChatDetailDTO.SELF_GIFT, R.layout.item_chat_self_gift);
        addItemType(ChatDetailDTO.OTHER_GIFT, R.layout.item_chat_other_gift);
        addItemType(ChatDetailDTO.CHAT_TIP, R.layout.item_chat_tip);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatDetailDTO item) {
        // Tip rows hold a String rather than an IMMessage, so they are excluded before the cast
        // and get no time stamp.
        if (helper.getItemViewType() != ChatDetailDTO.CHAT_TIP) {
            IMMessage imMessage = (IMMessage) item.getObject();
            // The time view is first made visible and then hidden again unless the item asks for a
            // time, so its final state depends only on isShowTime().
            helper.setGone(R.id.tv_time, false);
            if (!item.isShowTime()) {
                helper.setGone(R.id.tv_time, true);
            } else {
                helper.setGone(R.id.tv_time, false);
                // The message time is formatted with timeToDate, e.g. "2024-01-05 09:30"-style
                // output in the device's default time zone.
                helper.setText(R.id.tv_time, timeToDate(imMessage.getTime()));
            }
        }
        switch (helper.getItemViewType()) {
            case ChatDetailDTO.SELF_IMG:
                IMMessage me_img = (IMMessage) item.getObject();
                // The avatar comes from NIM's UserService, looked up by the message's sender
                // account.
                NimUserInfo user_info_img = NIMClient.getService(UserService.class).getUserInfo(me_img.getFromAccount());
                Glide.with(getContext()).load(user_info_img.getAvatar()).into((ImageView) helper.getView(R.id.iv_item_self));
                // The attachment is serialised to JSON and read back as MsgAttachmentDTO just to
                // obtain its URL. Images use a corner value of 16, while the face rows below use
                // 8.
                MsgAttachmentDTO msgAttachmentDTO = mGson.fromJson(me_img.getAttachment().toJson(true), MsgAttachmentDTO.class);
                Glide.with(getContext()).load(msgAttachmentDTO.getUrl()).transform(new CornersTransform(getContext(), 16)).into((ImageView) helper.getView(R.id.iv_item));
                break;
            // This mirrors SELF_IMG, except that the avatar goes into iv_item_other.
            case ChatDetailDTO.OTHER_IMG:
                IMMessage other_img = (IMMessage) item.getObject();
                NimUserInfo oherInfo = NIMClient.getService(UserService.class).getUserInfo(other_img.getFromAccount());
                Glide.with(getContext()).load(oherInfo.getAvatar()).into((ImageView) helper.getView(R.id.iv_item_other));
                MsgAttachmentDTO otherDTO = mGson.fromJson(other_img.getAttachment().toJson(true), MsgAttachmentDTO.class);
                Glide.with(getContext()).load(otherDTO.getUrl()).transform(new CornersTransform(getContext(), 16)).into((ImageView) helper.getView(R.id.iv_item));
                break;
            // Face (sticker) rows are shown like images but with the smaller corner value of 8.
            case ChatDetailDTO.SELF_FACE:
                IMMessage me_face = (IMMessage) item.getObject();
                NimUserInfo userMeInfo = NIMClient.getService(UserService.class).getUserInfo(me_face.getFromAccount());
                Glide.with(getContext()).load(userMeInfo.getAvatar()).into((ImageView) helper.getView(R.id.iv_item_self));
                MsgAttachmentDTO faceDTO = mGson.fromJson(me_face.getAttachment().toJson(true), MsgAttachmentDTO.class);
                Glide.with(getContext()).load(faceDTO.getUrl()).transform(new CornersTransform(getContext(), 8)).into((ImageView) helper.getView(R.id.iv_item));
                break;
            case ChatDetailDTO.OTHER_FACE:
                IMMessage other_face = (IMMessage) item.getObject();
                NimUserInfo other_face_info = NIMClient.getService(UserService.class).getUserInfo(other_face.getFromAccount());
                Glide.with(getContext()).load(other_face_info.getAvatar()).into((ImageView) helper.getView(R.id.iv_item_other));
                MsgAttachmentDTO other_face_DTO = mGson.fromJson(other_face.getAttachment().toJson(true), MsgAttachmentDTO.class);
                Glide.with(getContext()).load(other_face_DTO.getUrl()).transform(new CornersTransform(getContext(), 8)).into((ImageView) helper.getView(R.id.iv_item));
                break;
            // Video rows load the attachment URL into an ImageView through Glide, so the row shows
            // an image at that URL rather than playing it.
            case ChatDetailDTO.SELF_VIDEO:
                IMMessage other_me = (IMMessage) item.getObject();
                NimUserInfo otherMeInfo = NIMClient.getService(UserService.class).getUserInfo(other_me.getFromAccount());
                MsgAttachmentDTO otherMeDTO = mGson.fromJson(other_me.getAttachment().toJson(true), MsgAttachmentDTO.class);
                Glide.with(getContext()).load(otherMeInfo.getAvatar()).into((ImageView) helper.getView(R.id.iv_item_self));
                Glide.with(getContext()).load(otherMeDTO.getUrl()).transform(new CornersTransform(getContext(), 16)).into((ImageView) helper.getView(R.id.iv_item));
                break;
            case ChatDetailDTO.OTHER_VIDEO:
                IMMessage other_ohter = (IMMessage) item.getObject();
                NimUserInfo otherOtherInfo = NIMClient.getService(UserService.class).getUserInfo(other_ohter.getFromAccount());
                Glide.with(getContext()).load(otherOtherInfo.getAvatar()).into((ImageView) helper.getView(R.id.iv_item_other));
                MsgAttachmentDTO otherOtherAttachment = mGson.fromJson(other_ohter.getAttachment().toJson(true), MsgAttachmentDTO.class);
                Glide.with(getContext()).load(otherOtherAttachment.getUrl()).transform(new CornersTransform(getContext(), 16)).into((ImageView) helper.getView(R.id.iv_item));
                break;
            // The voice duration is read from the attachment's dur field, treated as milliseconds,
            // and shown as whole seconds.
            case ChatDetailDTO.SELF_VOICE:
                IMMessage me_voice = (IMMessage) item.getObject();
                NimUserInfo me_voice_info = NIMClient.getService(UserService.class).getUserInfo(me_voice.getFromAccount());
                MsgAttachmentDTO me_voice_DTO = mGson.fromJson(me_voice.getAttachment().toJson(true), MsgAttachmentDTO.class);
                // For example, a dur of 2500 gives 2.5, run rounds that to 3, and the label reads
                // "3s"; a dur of 1499 gives "1s".
                helper.setText(R.id.tv_item_self, String.valueOf((int) run(me_voice_DTO.getDur() / (double) 1000)) + "s");
                Glide.with(getContext()).load(me_voice_info.getAvatar()).into((ImageView) helper.getView(R.id.iv_item_self));
                break;
            case ChatDetailDTO.OTHER_VOICE:
                IMMessage other_voice = (IMMessage) item.getObject();
                NimUserInfo others_voice_info = NIMClient.getService(UserService.class).getUserInfo(other_voice.getFromAccount());
                MsgAttachmentDTO others_voice_DTO = mGson.fromJson(other_voice.getAttachment().toJson(true), MsgAttachmentDTO.class);
                helper.setText(R.id.tv_item_other, String.valueOf((int) run(others_voice_DTO.getDur() / (double) 1000)) + "s");
                Glide.with(getContext()).load(others_voice_info.getAvatar()).into((ImageView) helper.getView(R.id.iv_item_other));
                break;
            // Gift rows show the message's own text content in tv_content, next to the sender
            // avatar and the gift image.
            case ChatDetailDTO.SELF_GIFT:
                IMMessage me_gift = (IMMessage) item.getObject();
                helper.setText(R.id.tv_content, me_gift.getContent());
                NimUserInfo me_gift_info = NIMClient.getService(UserService.class).getUserInfo(me_gift.getFromAccount());
                Glide.with(getContext()).load(me_gift_info.getAvatar()).into((ImageView) helper.getView(R.id.iv_item_self));
                // The message service is asked to download the message's attachment; the parsing
                // below still reads the attachment JSON already present on the message.
                NIMClient.getService(MsgService.class).downloadAttachment(me_gift, false);
                Log.e("IMMessage", me_gift.getContent());
                Log.e("IMMessage", me_gift.getAttachment().toJson(true));
                // Gift attachments parse into GiftMsgDTO, whose nested data object holds the gift
                // image URL.
                GiftMsgDTO me_gift_DTO = mGson.fromJson(me_gift.getAttachment().toJson(true), GiftMsgDTO.class);
                // In self-sent gift rows, ".png" is appended to the URL before loading.
                Glide.with(getContext()).load(me_gift_DTO.getData().getUrl() + ".png").transform(new CornersTransform(getContext(), 8)).into((ImageView) helper.getView(R.id.iv_item));
                break;
            case ChatDetailDTO.OTHER_GIFT:
                IMMessage other_gift = (IMMessage) item.getObject();
                helper.setText(R.id.tv_content, other_gift.getContent());
                NimUserInfo others_gift_info = NIMClient.getService(UserService.class).getUserInfo(other_gift.getFromAccount());
                Glide.with(getContext()).load(others_gift_info.getAvatar()).into((ImageView) helper.getView(R.id.iv_item_other));
                NIMClient.getService(MsgService.class).downloadAttachment(other_gift, false);
                Log.e("IMMessage", other_gift.getContent());
                Log.e("IMMessage", other_gift.getAttachment().toJson(true));
                GiftMsgDTO others_gift_DTO = mGson.fromJson(other_gift.getAttachment().toJson(true), GiftMsgDTO.class);
                // In gift rows from others, the URL is loaded exactly as parsed, with no suffix
                // added.
                Glide.with(getContext()).load(others_gift_DTO.getData().getUrl()).transform(new CornersTransform(getContext(), 8)).into((ImageView) helper.getView(R.id.iv_item));
                break;
            // Plain text rows put the message content straight into the bubble's text view.
            case ChatDetailDTO.SELF:
                IMMessage me = (IMMessage) item.getObject();
                NimUserInfo user_info = NIMClient.getService(UserService.class).getUserInfo(me.getFromAccount());
                helper.setText(R.id.tv_item_self, me.getContent());
                Glide.with(getContext()).load(user_info.getAvatar()).into((ImageView) helper.getView(R.id.iv_item_self));
                break;
            case ChatDetailDTO.OTHER:
                IMMessage other = (IMMessage) item.getObject();
                NimUserInfo user_other_info = NIMClient.getService(UserService.class).getUserInfo(other.getFromAccount());
                helper.setText(R.id.tv_item_other, other.getContent());
                Glide.with(getContext()).load(user_other_info.getAvatar()).into((ImageView) helper.getView(R.id.iv_item_other));
                break;
            case ChatDetailDTO.CHAT_TIP:
                // The tip row's object is cast directly to String and shown as is.
                helper.setText(R.id.tv_tip, (String) item.getObject());
                break;
        }
    }

    /**
     * Rounds half away from zero. Positive values use Math.round; negative values round their
     * magnitude and negate it, so -2.5 gives -3 instead of Math.round's -2.
     */
    public double run(double score) {
        if (Math.signum(score) < 0) {
            return 0 - Math.round(Math.abs(score));
        }
        return Math.round(score);
    }


    /**
     * A new SimpleDateFormat is built on every call, so no formatter instance is shared between
     * calls. It uses the default locale and time zone; for example, a time in epoch milliseconds
     * comes out as "yyyy-MM-dd HH:mm".
     */
    public static String timeToDate(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = new Date(time);
        return sdf.format(date);
    }

    /**
     * Returns only the minutes left over after whole hours, not the total minutes. For example,
     * 5,400,000 ms is 1 hour 30 minutes and returns 30, and 7,200,000 ms returns 0. The whole
     * hours are only logged.
     */
    private int getTimeExpend(long startTime, long endTime){
        long longTime = endTime - startTime;
        long longHours = longTime/(1000*3600);
        long longMinutes  = (longTime-longHours*(1000*3600))/(1000*60);
        Log.e("longHours", String.valueOf(longHours));
        Log.e("longMinutes", String.valueOf(longMinutes));
        return (int)longMinutes;
    }
}
