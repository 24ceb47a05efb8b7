/*
 * Runs the screen for writing a post that has text and either up to nine pictures or one video,
 * with a choice of who may see it. Picked media is held in mPublishList, which mirrors the grid
 * adapter; while there is room, a trailing "0000" entry stands for the add tile. Send collects the
 * real paths and takes one of three routes. Pictures each get an upload token, are compressed and
 * uploaded; a video is checked for length, re-encoded to two thirds of its size, then gets a token
 * and is uploaded. Text alone goes straight to publish. Every server reply comes back through
 * handler under its request code, and a back press can save the unsent post as a draft that
 * initParam restores next time.
 */
package com.lorvolio.fatecat.ui.main.publish;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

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
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hw.videoprocessor.VideoProcessor;
import com.hw.videoprocessor.util.VideoProgressListener;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.api.Api;
import com.lorvolio.fatecat.api.RequestWhatI;
import com.lorvolio.fatecat.app.AiShareApplication;
import com.lorvolio.fatecat.data.entity.BaseResultDTO;
import com.lorvolio.fatecat.data.entity.FileUploadDTO;
import com.lorvolio.fatecat.data.entity.PublishMultiListDTO;
import com.lorvolio.fatecat.data.entity.QiNiuTokenDTO;
import com.lorvolio.fatecat.ui.main.adapter.PublishAdapter;
import com.lorvolio.fatecat.ui.main.dialog.BaseNoContent2Dialog;
import com.lorvolio.fatecat.ui.main.dialog.BaseNoContentDialog;
import com.lorvolio.fatecat.ui.main.dialog.BaseProgressDialog;
import com.lorvolio.fatecat.ui.main.dialog.FaceDialog;
import com.lorvolio.fatecat.utils.Glide4Engine;
import com.lorvolio.fatecat.utils.PictureUtil;
import com.lorvolio.fatecat.utils.StatusBarUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.shuyu.gsyvideoplayer.utils.FileUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.listener.OnCheckedListener;
import com.zhihu.matisse.listener.OnSelectedListener;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mlnx.com.fangutils.base.BaseActivity;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 发布页面
 */

public class PublishActivity extends BaseActivity implements OnItemClickListener, OnItemChildClickListener, RequestWhatI, OnItemLongClickListener {

    @BindView(R.id.iv_user_head)
    CircleImageView mIvUserHead;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_bottom_tip)
    LinearLayout mLlBottomTip;
    @BindView(R.id.ll_tip)
    LinearLayout mLlTip;
    @BindView(R.id.iv_choose_face)
    ImageView mIvChooseFace;
    @BindView(R.id.iv_choose_photo)
    ImageView mIvChoosePhoto;
    @BindView(R.id.iv_choose_video)
    ImageView mIvChooseVideo;
    @BindView(R.id.tv_send)
    TextView mTvSend;
    @BindView(R.id.iv_type)
    ImageView mIvType;
    @BindView(R.id.tv_permission)
    TextView mTvPermission;
    @BindView(R.id.tv_type_title)
    TextView mTvTypeTitle;
    @BindView(R.id.tv_type_content)
    TextView mTvTypeContent;
    @BindView(R.id.ll_type)
    LinearLayout mLlType;
    @BindView(R.id.iv_more_a)
    ImageView mIvMoreA;
    @BindView(R.id.iv_more_b)
    ImageView mIvMoreB;
    @BindView(R.id.iv_more_c)
    ImageView mIvMoreC;
    @BindView(R.id.ll_more)
    LinearLayout mLlMore;

    /**
     * Request code for PublishSettingActivity; the current visibility goes out as the
     * "public_type" extra, and the same extra is read back in onActivityResult.
     */
    private static final int REQUEST_CODE_PERMISSION = 11;
    private ProgressBar progressBar;
    /**
     * Local file paths from the last picker result, appended to mPublishList in onActivityResult.
     */
    private List<String> mPaths;
    private List<String> mList = new ArrayList<>();
    /**
     * Grid items in display order, kept equal to the adapter's data: picture or video paths, then
     * a "0000" add tile while fewer than nine pictures are held. A video list holds only the video
     * and no tile.
     */
    private List<PublishMultiListDTO> mPublishList = new ArrayList<>();
    /**
     * Tracks whether the three visibility choices under ll_type are showing, so each tap on
     * ll_type flips them.
     */
    private boolean isOpen = false;
    private PublishAdapter mAdapter;
    /**
     * Set by the picker's selection listener and restored from a draft. Decides which upload route
     * send takes and which picker a tile tap opens.
     */
    private int type = -1;//-1 = 默认，0=图片，1=视频
    private int public_type = 0;//帖子可见类型：0=公开，1=仅自己可见，2=结缘人可见
    private Api mApi;
    /**
     * Uris of the last picker result; here they are only logged.
     */
    private List<Uri> mSelectUri;
    /**
     * Local paths of the media being sent, rebuilt on each send from mPublishList without the
     * tile. For pictures its size is the number of uploads the send waits for.
     */
    private List<String> upFileList = new ArrayList<>();
    /**
     * Uploaded picture URLs, appended as each upload finishes. Publishing starts when this list is
     * as long as upFileList.
     */
    private List<String> upQiNiuList = new ArrayList<>();
    private int clickNum = 0;
    private Gson mGson;

    /**
     * Request code for the picker result handled in onActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;//定义请求码常量
    /**
     * Progress dialog of the current send, created only for picture or video sends. It is
     * dismissed on a successful publish or in endFailedSend.
     */
    private BaseProgressDialog mProgressDialog;
    /**
     * Length of the chosen video in seconds, from its duration metadata. Also the divisor for
     * getProgress.
     */
    private Double videoLength = 0.0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to this activity, so the views have to
        // exist once super.onCreate returns.
        ButterKnife.bind(this);
        // FLAG_SECURE keeps the window's content out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_publish;
    }

    /**
     * Sets up the screen: the API client, status bar, user header, the grid with its add tile, the
     * send-button state, draft restore and the drag handling.
     */
    @Override
    public void initParam() {
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
        mGson = new Gson();
        // Replies to requests made through mApi arrive in handler. The first argument of each call
        // below (83, 84, 26) is the what code the reply is handled under.
        mApi = new Api(handler, this);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.white));
        StatusBarUtils.setTextDark(this, true);
        // Requests the camera permission, which the picker's capture option uses; if it is refused
        // the screen closes.
        askPermission();
        Glide.with(this).load(SPUtils.getInstance().getString("USER_HEAD")).into(mIvUserHead);
        mTvUserName.setText(SPUtils.getInstance().getString("USER_NAME"));

        // Three-column grid; an item's adapter position equals its index in mPublishList.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new PublishAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setNewInstance(null);

        // "0000" is the marker for the add tile. Every check below that tells the tile from real
        // media compares against it.
        mList.add("0000");
        mPublishList.add(new PublishMultiListDTO(PublishMultiListDTO.PIC, "0000"));
        // Clears the adapter and loads it from mPublishList, so both start with the single tile.
        mAdapter.setNewInstance(null);
        mAdapter.addData(mPublishList);

        mAdapter.setOnItemClickListener(this);
        mAdapter.addChildClickViewIds(R.id.iv_delete);
        mAdapter.setOnItemChildClickListener(this);

        // The grid stays hidden until media is picked or a draft with media is restored.
        mRecyclerView.setVisibility(View.GONE);

        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The send button looks active and takes taps only while the trimmed text is
                // non-empty, so media alone cannot be sent.
                if (!StringUtils.isEmpty(mEtContent.getText().toString().trim())) {
                    mTvSend.setBackgroundResource(R.drawable.bg_159d_12_corners);
                    mTvSend.setTextColor(getResources().getColor(R.color.white));
                    mTvSend.setClickable(true);
                } else {
                    mTvSend.setBackgroundResource(R.drawable.bg_f2_12_corners);
                    mTvSend.setTextColor(getResources().getColor(R.color.colorAC));
                    mTvSend.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Restores a draft saved by the back-key dialog. isSave is cleared again when a send
        // starts or the draft is declined.
        if (SPUtils.getInstance().getBoolean("isSave")) {
            mEtContent.setText(SPUtils.getInstance().getString("p_content"));
            initPublicType(SPUtils.getInstance().getInt("p_type"));

            // type is restored before the list, because type -1 means the draft held no media and
            // the starting tile list stays.
            type = SPUtils.getInstance().getInt("p_adapter_type");
            if (SPUtils.getInstance().getInt("p_adapter_type") != -1) {
                String data = SPUtils.getInstance().getString("p_data");
                mAdapter.setNewInstance(null);
                Type listType = new TypeToken<List<PublishMultiListDTO>>() {
                }.getType();
                // The saved JSON is the adapter's item list; it replaces both the adapter data and
                // mPublishList so the two stay equal.
                List<PublishMultiListDTO> p_data = mGson.fromJson(data, listType);
                mAdapter.addData(p_data);
                mPublishList.clear();
                mPublishList.addAll(p_data);
                mRecyclerView.setVisibility(View.VISIBLE);
            }
        }


        // 拖拽监听
        OnItemDragListener listener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                Log.d(TAG, "drag start");
                BaseViewHolder holder = ((BaseViewHolder) viewHolder);
                // 开始时，item背景色变化，使用动画渐变，时间为300毫秒
                int startColor = Color.WHITE;
                int endColor = Color.rgb(245, 245, 245);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ValueAnimator v = ValueAnimator.ofArgb(startColor, endColor);
                    v.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            holder.itemView.setBackgroundColor((int) animation.getAnimatedValue());
                        }
                    });
                    v.setDuration(300);
                    v.start();
                }
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
                Log.d(TAG, "move from: " + source.getAdapterPosition() + " to: " + target.getAdapterPosition());
                // Index of the adapter's last item, checked after each move step.
                int mSumNode = mAdapter.getData().size() - 1;
                //判断最后一项是否为占位图: a move that takes the add tile off the end is undone
                if (mPublishList.get(mPublishList.size() - 1).getObject().equals("0000") && !mAdapter.getItem(mSumNode).getObject().equals("0000")) {
                    // Swaps back the step just made. For example, dragging the tile from 4 to 3
                    // moves the picture at 3 to index 4, so the adapter's last item is no longer
                    // the tile. Removing the item at 3 and inserting it at 4 puts the tile back at
                    // the end.
                    mAdapter.getData().add(from, mAdapter.getData().remove(to));
                    mAdapter.notifyItemMoved(to, from);
                }
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                Log.d(TAG, "drag end");
                // Send and the preview read mPublishList, so it takes the grid's new order.
                mPublishList.clear();
                // Copies the adapter's order after the drag. Until then mPublishList still has the
                // old order, which the undo check above relies on.
                mPublishList.addAll(mAdapter.getData());
                BaseViewHolder holder = ((BaseViewHolder) viewHolder);
                int startColor = Color.rgb(245, 245, 245);
                int endColor = Color.WHITE;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ValueAnimator v = ValueAnimator.ofArgb(startColor, endColor);
                    v.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            holder.itemView.setBackgroundColor((int) animation.getAnimatedValue());
                        }
                    });
                    v.setDuration(300);
                    v.start();
                }
            }

        };
        // Drag order is reported here. Whether an item may be dragged at all is set per item in
        // onItemLongClick.
        mAdapter.getDraggableModule().setOnItemDragListener(listener);
        // Sets the callback's swipe directions to start and end.
        mAdapter.getDraggableModule().getItemTouchHelperCallback().setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
        //long press点击事件
        //1、当前点击的adapter.getData()
        //2、getData转成String，然后包含，"0000"就不让拖动
        mAdapter.setOnItemLongClickListener(this);
    }


    /**
     * Shows the chosen visibility in the ll_type panel and stores it in public_type: 0 public, 1
     * only me, 2 only people linked with me. Any other value changes nothing, so public_type keeps
     * its old value.
     */
    private void initPublicType(int p_type) {
        switch (p_type) {
            case 0:
                mIvMoreA.setVisibility(View.VISIBLE);
                mIvMoreB.setVisibility(View.GONE);
                mIvMoreC.setVisibility(View.GONE);
                mTvTypeTitle.setText("公开");
                mTvTypeContent.setText("所有人均可以看");
                public_type = 0;
                break;
            case 1:
                mIvMoreA.setVisibility(View.GONE);
                mIvMoreB.setVisibility(View.VISIBLE);
                mIvMoreC.setVisibility(View.GONE);
                mTvTypeTitle.setText("仅自己可以看");
                mTvTypeContent.setText("不公开，只有自己可以看");
                public_type = 1;
                break;
            case 2:
                mIvMoreA.setVisibility(View.GONE);
                mIvMoreB.setVisibility(View.GONE);
                mIvMoreC.setVisibility(View.VISIBLE);
                mTvTypeTitle.setText("只给结缘人看");
                mTvTypeContent.setText("只有点击结缘过你的人才可以看");
                public_type = 2;
                break;
        }
    }

    /**
     * Handles every API reply on the thread that built this handler. msg.what is the request code
     * and msg.obj the JSON body, which is parsed with Gson per case.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Replies whose arg1 is -1 are dropped whole, so no case runs for them.
            if (msg.arg1 != -1) {
                switch (msg.what) {
                    case 83:
                        // One reply per picture token request made in the send branch. The path
                        // carried in the reply is loaded as the local file to compress and upload
                        // with that reply's token.
                        final QiNiuTokenDTO qiNiuTokenDTO = mGson.fromJson(msg.obj.toString(), QiNiuTokenDTO.class);
                        if (qiNiuTokenDTO.getRet() == 200) {
                            String data = qiNiuTokenDTO.getData().getPath();
                            String token = qiNiuTokenDTO.getData().getToken();
                            List<String> list = new ArrayList<>();
                            list.add(data);
                            // Luban writes the compressed copy to FileUtils.getPath(). Images of
                            // 100 KB or less are ignored by the size rule, and the filter below
                            // excludes empty paths and GIFs from compression.
                            Luban.with(PublishActivity.this)
                                    .load(list)                                   //传人要压缩的图片列表
                                    .ignoreBy(100)                                  //忽略不压缩图片的大小
                                    .setTargetDir(FileUtils.getPath())                        //设置压缩后文件存储位置
                                    .filter(new CompressionPredicate() {
                                        @Override
                                        public boolean apply(String path) {
                                            // Returning false for a GIF keeps its frames from
                                            // being re-encoded as a still image.
                                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                        }
                                    })
                                    .setCompressListener(new OnCompressListener() { //设置回调
                                        @Override
                                        public void onStart() {
                                        }

                                        @Override
                                        public void onSuccess(File file) {
                                            Log.e("qiniu", "Luban success");
                                            Log.e("qiniu", String.valueOf(file.length()));
                                            // 压缩成功后调用，返回压缩后的图片文件
                                            AiShareApplication.getAiShareAppInstance().getUploadManager().put(file, null, token, new UpCompletionHandler() {
                                                @Override
                                                public void complete(String key, ResponseInfo info, JSONObject res) {
                                                    if (info.isOK()) {
                                                        Log.i("qiniu", "Upload Success");
                                                        try {
                                                            Log.e("qiniu", qiNiuTokenDTO.getData().getKodo_domain() + "/" + res.getString("key"));
                                                            String url = qiNiuTokenDTO.getData().getKodo_domain() + "/" + res.getString("key");
                                                            upQiNiuList.add(url);
                                                            // Each picture's upload callback adds one URL. The
                                                            // count check makes only the last finishing upload
                                                            // publish, once, with every URL.
                                                            if (upQiNiuList.size() == upFileList.size()) {//说明七牛上传都完成了
                                                                String pic_url = "";
                                                                // Joins the URLs with "|", in the order the uploads
                                                                // finished. For three URLs a, b and c the result is
                                                                // "a|b|c"; a single URL has no separator.
                                                                for (int i = 0; i < upQiNiuList.size(); i++) {
                                                                    if (i == 0) {
                                                                        pic_url = upQiNiuList.get(0);
                                                                    } else {
                                                                        pic_url += "|" + upQiNiuList.get(i);
                                                                    }
                                                                }

                                                                //传文件路径组
                                                                mApi.postPublish(26, 1,
                                                                        public_type, mEtContent.getText().toString(), pic_url);
                                                            }

                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }

                                                    } else {
                                                        Log.i("qiniu", "Upload Fail");
                                                        endFailedSend("上传失败");
                                                    }
                                                    Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);

                                                }
                                            }, null);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // 当压缩过程出现问题时调用
                                            Log.i("qiniu", "压缩失败");
                                            endFailedSend("图片处理失败，请重试");
                                        }
                                    }).launch();    //启动压缩
                        }

                        break;

                    case 84:
                        //七牛云上传
                        final QiNiuTokenDTO qiNiuVideoTokenDTO = mGson.fromJson(msg.obj.toString(), QiNiuTokenDTO.class);
                        if (qiNiuVideoTokenDTO.getRet() == 200) {
                            String data = qiNiuVideoTokenDTO.getData().getPath();
                            String token = qiNiuVideoTokenDTO.getData().getToken();
                            // The upload starts 500 ms after the token arrives, on a Handler of
                            // the current thread.
                            new Handler().postDelayed(new Runnable(){
                                public void run() {
                                    AiShareApplication.getAiShareAppInstance().getUploadManager().put(data, null, token, new UpCompletionHandler() {
                                        @Override
                                        public void complete(String key, ResponseInfo info, JSONObject res) {
                                            if (info.isOK()) {
                                                Log.i("qiniu", "Upload Success");
                                                try {
                                                    Log.e("qiniu", qiNiuVideoTokenDTO.getData().getKodo_domain() + "/" + res.getString("key"));
                                                    String url = qiNiuVideoTokenDTO.getData().getKodo_domain() + "/" + res.getString("key");
                                                    Log.e("qiniu__url", url);
                                                    // Second argument 2 marks a video post with its one
                                                    // URL.
                                                    mApi.postPublish(26, 2,
                                                            public_type, mEtContent.getText().toString(), url);

                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }

                                            } else {
                                                Log.i("qiniu", "Upload Fail");
                                                endFailedSend("上传失败");
                                            }
                                            Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);

                                        }
                                    }, null);
                                }
                            }, 500);
                        }
                        break;

                    case 25:
                        // Handles a reply listing uploaded files. Pictures are joined with "|"
                        // like the upload URLs, while a video uses only the first file.
                        FileUploadDTO fileUploadDTO = mGson.fromJson(msg.obj.toString(), FileUploadDTO.class);
                        if (fileUploadDTO.getRet() == 200) {
                            if (type == 0) {
                                String pic_url = "";
                                for (int i = 0; i < fileUploadDTO.getData().size(); i++) {
                                    if (i == 0) {
                                        pic_url = fileUploadDTO.getData().get(0).getFile();
                                    } else {
                                        pic_url += "|" + fileUploadDTO.getData().get(i).getFile();
                                    }
                                }

                                //传文件路径组
                                mApi.postPublish(26, 1,
                                        public_type, mEtContent.getText().toString(), pic_url);
                            } else {
                                mApi.postPublish(26, 2,
                                        public_type, mEtContent.getText().toString(), fileUploadDTO.getData().get(0).getFile());
                            }
                        }
                        break;

                    case 26:
                        // Reply to publish. On success the dialog closes, the server's message is
                        // shown and the screen finishes; on failure only a toast is shown.
                        BaseResultDTO baseResultDTO = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                        if (baseResultDTO.getRet() == 200) {
                            if (mProgressDialog != null) {
                                mProgressDialog.dismiss();
                            }
                            ToastUtils.showShort(baseResultDTO.getMsg());
                            finish();
                        } else {
                            ToastUtils.showShort("上传失败");
                        }
                        break;
                }
            }
        }
    };


    /**
     * A picture or video that fails to compress or upload ends the send: the tip is shown, the
     * progress dialog closes and send can be tapped again.
     */
    private void endFailedSend(String tip) {
        ToastUtils.showShort(tip);
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        mTvSend.setClickable(true);
    }

    /**
     * One handler for every clickable bottom bar, header and visibility view, switched on view id.
     */
    @OnClick({R.id.tv_cancel, R.id.ll_bottom_face, R.id.ll_publish_photo, R.id.ll_type, R.id.ll_permission,
            R.id.ll_publish_video, R.id.tv_send, R.id.ll_more, R.id.ll_more_a, R.id.ll_more_b, R.id.ll_more_c})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Asks before leaving. The dialog's confirm button means keep editing; its cancel
                // button closes the screen without touching the saved draft flag.
                BaseNoContent2Dialog dialog = new BaseNoContent2Dialog();
                dialog.setConfimListener(new BaseNoContent2Dialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        finish();
                    }
                });
                dialog.setTvTitle("你是否要放弃发布？");
                dialog.setTvCancel("放弃");
                dialog.setTvConfirm("继续编辑");
                dialog.show(getSupportFragmentManager(), "");
                break;
            case R.id.ll_bottom_face:
                // Picked emoji arrive as "U+" code strings and are appended to the text by
                // addEmoji.
                FaceDialog faceDialog = new FaceDialog();
                faceDialog.setOnListener(new FaceDialog.EmojiFaceListener() {
                    @Override
                    public void onEmoji(String emoji) {
                        addEmoji(emoji);
                    }
                });
                faceDialog.show(getSupportFragmentManager(), "");
                break;

            case R.id.ll_publish_photo:
                mLlBottomTip.setVisibility(View.GONE);
                if (type == 1) {
                    ToastUtils.showLong("您已选择了视频");
                } else {
                    // Slots left = 9 minus the pictures held, since one list entry is the tile.
                    // With four pictures the list holds five entries, so 9 - 4 = 5 slots are
                    // offered. With eight or nine pictures the count is 1 or less, and the toast
                    // is shown instead.
                    if (9 - (mPublishList.size() - 1) > 1) {
                        selectPic(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF), 9 - (mPublishList.size() - 1));
                    } else {
                        ToastUtils.showCustomLong(R.layout.item_toast_publish_photo); //显示布局样式
                    }
                }
                break;

            case R.id.ll_publish_video:
                mLlBottomTip.setVisibility(View.GONE);
                if (type == 0) {
                    ToastUtils.showLong("您已选择了图片");
                } else {
                    int myTag = 1;
                    // 1 means the last entry is still the add tile, so no video is held yet. A
                    // list that ends in a video gives 0 and the toast.
                    if (mPublishList.size() > 0) {
                        myTag = mPublishList.get(mPublishList.size() - 1).getObject().equals("0000") ? 1 : 0;
                    }
                    if (myTag == 1) {
                        selectPic(MimeType.of(MimeType.MP4), 1);
                    } else {
                        ToastUtils.showCustomLong(R.layout.item_toast_publish_video); //显示布局样式
                    }
                }
                break;

            case R.id.ll_type:
                // Shows or hides the three visibility choices and flips the arrow icon to match.
                if (isOpen) {
                    mLlMore.setVisibility(View.GONE);
                    isOpen = false;
                    mIvType.setImageResource(R.mipmap.icon_publish_down);
                } else {
                    mLlMore.setVisibility(View.VISIBLE);
                    isOpen = true;
                    mIvType.setImageResource(R.mipmap.icon_publish_up);
                }
                break;

            case R.id.ll_permission:
                // Opens the visibility settings screen; its answer is handled under
                // REQUEST_CODE_PERMISSION.
                startActivityForResult(new Intent(this, PublishSettingActivity.class).putExtra("public_type", public_type), REQUEST_CODE_PERMISSION);
                break;

            case R.id.tv_send:
                // This check does not trim, unlike the text watcher.
                if (StringUtils.isEmpty(mEtContent.getText().toString())) {
                    ToastUtils.showShort("请先输入内容");
                } else {
                    // Clears the draft flag, so a draft is not restored after a send has started.
                    SPUtils.getInstance().put("isSave", false);

                    upFileList.clear();
                    upQiNiuList.clear();

                    position = -1;
                    // Collects every real media path, skipping the tile, in grid order.
                    for (int i = 0; i < mPublishList.size(); i++) {
                        if (!mPublishList.get(i).getObject().equals("0000")) {
                            upFileList.add((String) mPublishList.get(i).getObject());
                        }
                    }
                    // For images the dialog opens before the token requests are sent. It is closed
                    // by a successful reply in case 26, or by a failed compression or upload.
                    if (type == 0) {
                        // For pictures the dialog opens before the token requests are sent. It is
                        // closed by a successful reply in case 26, or by a failed compression or
                        // upload.
                        mProgressDialog = new BaseProgressDialog();
                        mProgressDialog.setTvContent("正在上传，请稍后...");
                        mProgressDialog.show(getSupportFragmentManager(), "");
                        // Sends one token request per picture; each reply is handled on its own in
                        // case 83.
                        for (int i = 0; i < upFileList.size(); i++) {
                            mApi.getQiNiuToken(83, upFileList.get(i));
                            position = i;
                        }
                    } else if (type == 1) {
                        //发视频只能传一个，
                        String[] v_file = upFileList.get(0).split("/");
                        Log.e("v", Arrays.toString(v_file));
                        // Last path segment, e.g. "abc.mp4" from ".../DCIM/abc.mp4".
                        String v_name = v_file[v_file.length - 1];
                        Log.e("v_name", v_name);
                        // The output name is the picked file name with "c_" in front, e.g.
                        // ".../DCIM/abc.mp4" becomes ".../Download/c_abc.mp4" in the public Download
                        // folder. Sending the same file again reuses that path.
                        currentOutputVideoPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/c_" + v_name;

                        //选完视频后先压缩，获取压缩后的地址,再上传七牛
                        MediaMetadataRetriever retr2 = new MediaMetadataRetriever();
                        retr2.setDataSource(upFileList.get(0));
                        Log.e("old_size", getFileSize(upFileList.get(0)));


                        // Duration metadata is in milliseconds. "15500" becomes 15.5 s and passes;
                        // "16000" becomes 16.0 and is rejected. A missing or non-numeric value
                        // falls back to 0.0, which passes the check.
                        String time = retr2.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                        try {
                            videoLength = Double.parseDouble(time) / 1000;
                        } catch (Exception e) {
                            e.printStackTrace();
                            videoLength = 0.0;
                        }
                        Log.v(TAG, "videoLength = " + videoLength + "s");
                        if (videoLength >= 16) {
                            ToastUtils.showShort("视频不能超过15s，请重新选择");
                        } else {
                            // The dialog opens only after the length check passes. It stays up
                            // through the re-encode, the token request and the upload.
                            mProgressDialog = new BaseProgressDialog();
                            mProgressDialog.setTvContent("正在上传，请稍后...");
                            mProgressDialog.show(getSupportFragmentManager(), "");


                            // Reading metadata and re-encoding run on a worker thread. Any
                            // exception, including a missing width, height or bitrate that makes
                            // parseInt fail, ends the send on the main thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        MediaMetadataRetriever retr = new MediaMetadataRetriever();
                                        retr.setDataSource(upFileList.get(0));
                                        //初始分辨率
                                        int originVideoWidth = Integer.parseInt(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                                        int originVideoHeight = Integer.parseInt(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                                        //初始码率
                                        int originVideoByterate = Integer.parseInt(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));

                                        // Integer scaling to two thirds; 1920x1080 becomes
                                        // 1280x720 (1080 * 2 / 3 = 720). The original bitrate is
                                        // kept.
                                        int outWidth = originVideoWidth * 2 / 3;
                                        int outHeight = originVideoHeight * 2 / 3;

                                        VideoProcessor.processor(getApplicationContext())
                                                .input(upFileList.get(0)) //mp4 格式
                                                .output(currentOutputVideoPath)
                                                .outWidth(outWidth)//视频尺寸-宽
                                                .outHeight(outHeight)//视频尺寸-高
                                                .bitrate(originVideoByterate)//使用原视频的码率
                                                .progressListener(new VideoProgressListener() {
                                                    @Override
                                                    public void onProgress(float progress) {
                                                        Log.e("progress", String.valueOf(progress));
                                                        // The token for the re-encoded file is requested
                                                        // only when progress reports exactly 1.0. The output
                                                        // path is then uploaded in case 84.
                                                        if (progress == 1.0f) {
                                                            Log.e("new_size", getFileSize(currentOutputVideoPath));
                                                            mApi.getQiNiuToken(84, currentOutputVideoPath);
                                                        }
                                                    }
                                                })
                                                .process();
                                    } catch (Exception e) {
                                        Log.e("VideoProcessor", "失败");
                                        e.printStackTrace();
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                endFailedSend("视频处理失败，请重试");
                                            }
                                        });
                                    }
                                }
                            }).start();
                        }
                    } else {
                        // No media: publishes the text alone with type 0 and an empty URL.
                        mApi.postPublish(26, 0,
                                public_type, mEtContent.getText().toString(), "");
                    }
                    // Blocks repeat taps while the send runs; endFailedSend and text edits make it
                    // tappable again.
                    mTvSend.setClickable(false);
                }
                break;

            // The three panel choices do the same as initPublicType with 0, 1 and 2.
            case R.id.ll_more_a:
                mIvMoreA.setVisibility(View.VISIBLE);
                mIvMoreB.setVisibility(View.GONE);
                mIvMoreC.setVisibility(View.GONE);
                mTvTypeTitle.setText("公开");
                mTvTypeContent.setText("所有人均可以看");
                public_type = 0;
                break;

            case R.id.ll_more_b:
                mIvMoreA.setVisibility(View.GONE);
                mIvMoreB.setVisibility(View.VISIBLE);
                mIvMoreC.setVisibility(View.GONE);
                mTvTypeTitle.setText("仅自己可以看");
                mTvTypeContent.setText("不公开，只有自己可以看");
                public_type = 1;
                break;

            case R.id.ll_more_c:
                mIvMoreA.setVisibility(View.GONE);
                mIvMoreB.setVisibility(View.GONE);
                mIvMoreC.setVisibility(View.VISIBLE);
                mTvTypeTitle.setText("只给结缘人看");
                mTvTypeContent.setText("只有点击结缘过你的人才可以看");
                public_type = 2;
                break;

        }

    }

    /**
     * Output path of the re-encoded video; reset for each video send from the picked file's name.
     */
    private String currentOutputVideoPath = "/storage/emulated/0/Download/";

    /**
     * Last computed percentage, returned when a line yields no new value.
     */
    int progress = 0;

    /**
     * Reads a progress percent from a log line. A line with "start: 0.000000" or no "00:MM:SS"
     * time returns the previous value.
     */
    private int getProgress(String s) {
        //START, DURATION, KEEP, PTS
        if (s.contains("start: 0.000000")) {
            return progress;
        } else {
            //使用正则来进行匹配编辑中的值
            Pattern pattern = Pattern.compile("00:\\d{2}:\\d{2}");
            Matcher matcher = pattern.matcher(s);
            if (matcher.find()) {
                String time = matcher.group(0);
                String[] split = time.split(":");
                // Minutes times 60 plus seconds. "00:00:06" with a 12 s video gives 6 * 100 / 12 =
                // 50. With videoLength 0 the percentage is not updated.
                Double current_s = Double.parseDouble(split[1]) * 60 + Double.parseDouble(split[2]);

                if (0 != videoLength) {
                    Log.v("进度长度", "current second = " + current_s + "/" + "videoLength=" + videoLength);
                    progress = (int) (current_s * 100 / videoLength);
                }
            }
            return progress;
        }
    }


    /**
     * Logs non-empty text only.
     */
    private void textAppend(String log) {
        if (!TextUtils.isEmpty(log)) {
            Log.e("日志", log);
        }
    }

    /**
     * File size in mebibytes as a float, e.g. 5,242,880 bytes gives "5.0MB". A missing file gives
     * "0 MB".
     */
    private String getFileSize(String path) {
        File f = new File(path);
        if (!f.exists()) {
            return 0 + " MB";
        }
        float available = (float) f.length() / 1024 / 1024;
        return available + "MB";
    }


    //将文件转为上传用的表单参数
    public List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files, boolean isPicture) {
        // Builds one "file[]" form part per file, in input order. A file that throws while being
        // compressed or wrapped is logged and left out, so the result can be shorter than the
        // input.
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            try {
                if (isPicture) {
                    String oldPath = file.getPath();
                    // Compressed copies go to the thumb directory under a millisecond timestamp
                    // name with quality 90, and the part then uses that copy and its name.
                    String newPath = com.lorvolio.fatecat.utils.FileUtils.getInstance().getThumbDir() + System.currentTimeMillis() + ".jpg";
                    String filePath = PictureUtil.compressImage(oldPath, newPath, 90);
                    file = new File(filePath);
                }
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                /**
                 * 注意 这个name 要和接口中需要的name一致
                 * 如：表单中，图片对应的 name为file ,则这里就为file
                 * */
                MultipartBody.Part filePart = MultipartBody.Part.createFormData("file[]", file.getName(), requestBody);
                parts.add(filePart);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return parts;
    }


    /**
     * Wraps each path in a File, in order. A null path makes the File constructor throw
     * NullPointerException, which is caught, so null is added for that entry.
     */
    private List<File> uriToFile(List<String> paths) {
        List<File> file = new ArrayList<>();
        for (String uri : paths) {
            File shadowFile = null;
            try {
                shadowFile = new File(uri);
            } catch (Exception e) {
                e.printStackTrace();
            }
            file.add(shadowFile);
        }
        return file;
    }

    private void selectPic(Set<MimeType> mimeTypes, int maxNum) {
        // Opens the picker for the given types with capture through the app's file provider. At
        // most maxNum images and one video can be chosen, and the result returns under
        // REQUEST_CODE_CHOOSE.
        Matisse.from(this)
                .choose(mimeTypes, true)
                .countable(true)
                .capture(true)
                .theme(R.style.Matisse_Dracula)
                .captureStrategy(new CaptureStrategy(true, "com.lorvolio.fatecat.fileprovider"))
                .maxSelectablePerMediaType(maxNum, 1)
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(1f)
                .imageEngine(new Glide4Engine())
                .setOnSelectedListener(new OnSelectedListener() {
                    @Override
                    public void onSelected(
                            @NonNull List<Uri> uriList, @NonNull List<String> pathList) {
                        Log.e("onSelected", "onSelected: pathList=" + pathList);

                        // Runs as the user selects. type follows the first selected path: any path
                        // containing "mp4" or "MP4" means video, anything else means pictures.
                        if (pathList.size() > 0) {
                            if (pathList.get(0).contains("mp4") || pathList.get(0).contains("MP4")) {
                                type = 1;
                            } else {
                                type = 0;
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
                .forResult(REQUEST_CODE_CHOOSE);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_CHOOSE:
                if (resultCode == RESULT_OK) {
                    // Only mPaths is used to build the list; the uris are logged.
                    mSelectUri = Matisse.obtainResult(data);
                    mPaths = Matisse.obtainPathResult(data);
                    Log.e("img--uri-->", mSelectUri.toString());
                    Log.e("img--path-->", mPaths.toString());
                    mRecyclerView.setVisibility(View.VISIBLE);

                    // type was set by the picker's selection listener, so it decides how the
                    // returned paths are added.
                    if (type == 0) {
                        mIvChooseVideo.setImageResource(R.mipmap.icon_publish_video_un);
                        // With no list entries and no picked paths there is nothing to show, so
                        // type goes back to none.
                        if (mPublishList.size() == 0 && mPaths.size() == 0) {
                            type = -1;
                            return;
                        } else {
                            Log.e("mPublishList", mPublishList.toString());

                            // Drops the trailing tile so new pictures are appended after the
                            // existing ones, not after the tile.
                            if (mPublishList.size() > 0) {
                                if ((mPublishList.get(mPublishList.size() - 1).getObject()).equals("0000")) {
                                    mPublishList.remove(mPublishList.size() - 1);
                                }
                            }

                            for (int i = 0; i < mPaths.size(); i++) {
                                PublishMultiListDTO bean = new PublishMultiListDTO(PublishMultiListDTO.PIC, mPaths.get(i));
                                mPublishList.add(bean);
                            }

                            // The tile is added back only below nine entries. Three pictures plus
                            // five picked gives 8 and a tile; reaching nine leaves no tile.
                            if (mPublishList.size() < 9) {
                                mPublishList.add(new PublishMultiListDTO(PublishMultiListDTO.PIC, "0000"));
                            }
                        }
                    } else if (type == 1) {
                        mIvChoosePhoto.setImageResource(R.mipmap.icon_publish_photo_un);
                        if (mPublishList.size() == 0 && mPaths.size() == 0) {
                            type = -1;
                            return;
                        } else {
                            if (mPublishList.size() > 0) {
                                if ((mPublishList.get(mPublishList.size() - 1).getObject()).equals("0000")) {
                                    mPublishList.remove(mPublishList.size() - 1);
                                }
                            }

                            // A video is added as the only media and gets no tile, which is how
                            // the video button and the tap handler know a video is held.
                            PublishMultiListDTO bean = new PublishMultiListDTO(PublishMultiListDTO.VIDEO, mPaths.get(0));
                            mPublishList.add(bean);
                        }
                    } else {
                        type = -1;
                    }


                    // Rebuilds the adapter from mPublishList so both hold the same items.
                    mAdapter.setNewInstance(null);
                    mAdapter.addData(mPublishList);
                    mLlTip.setVisibility(View.VISIBLE);
                } else if (mPublishList.get(0).getObject().equals("0000")) {
                    // Left without confirming, the picker added nothing, so the type that its
                    // selection set goes back to none.
                    type = -1;
                }
                break;

            case REQUEST_CODE_PERMISSION:
                // A missing extra gives -1, which matches none of the labels below.
                public_type = data.getIntExtra("public_type", -1);
                if (public_type == 0) {
                    mTvPermission.setText("公开");
                } else if (public_type == 1) {
                    mTvPermission.setText("仅自己可以看");
                } else if (public_type == 2) {
                    mTvPermission.setText("只给结缘人看");
                }
                break;
        }
    }

    /**
     * A tap on the tile opens the picker for the current type. Pictures open the image viewer and
     * a video opens the player.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

        String p = (String) mAdapter.getData().get(position).getObject();
        if (p.equals("0000")) {
            // With type -1 a tile tap does nothing. Pictures get the same remaining-slot count as
            // the photo button.
            if (type == 0) {
                selectPic(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF), 9 - (mPublishList.size() - 1));
            } else if (type == 1) {
                selectPic(MimeType.of(MimeType.MP4), 1);
            }
        } else {
            if (type == 1) {
                startActivity(new Intent(PublishActivity.this, PlayVideoActivity.class).putExtra("url", p));
            } else {
                ArrayList<String> list_uri = new ArrayList<>();

                // The viewer gets only real paths. Since the tile is always last, the tapped
                // position is also its index in this list.
                for (int i = 0; i < mPublishList.size(); i++) {
                    if (!mPublishList.get(i).getObject().equals("0000")) {
                        list_uri.add((String) mPublishList.get(i).getObject());
                    }
                }

                startActivity(new Intent(PublishActivity.this, ShowPicActivity.class).putStringArrayListExtra("list", list_uri).putExtra("position", position));
            }
        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.iv_delete:
                // Removing the video empties the post: the list goes back to a single tile and the
                // grid hides.
                if (type == 1) {
                    mPublishList.clear();
                    mPublishList.add(new PublishMultiListDTO(PublishMultiListDTO.PIC, "0000"));
                    mAdapter.setNewInstance(null);
                    mAdapter.addData(mPublishList);
                    type = -1;
                    mIvChoosePhoto.setImageResource(R.mipmap.icon_publish_photo);
                    mRecyclerView.setVisibility(View.GONE);
                } else {
                    // The tile is taken off first so position indexes the same picture in
                    // mPublishList as in the adapter.
                    if ((mPublishList.get(mPublishList.size() - 1).getObject()).equals("0000")) {
                        mPublishList.remove(mPublishList.size() - 1);
                    }

                    mPublishList.remove(position);
                    mAdapter.remove(position);


                    // Eight left means the list was full at nine with no tile, so the adapter has
                    // none either. A tile is added to both and the adapter is rebuilt. For
                    // example, nine pictures minus one leaves eight.
                    if (mPublishList.size() == 8) {
                        mPublishList.add(new PublishMultiListDTO(PublishMultiListDTO.PIC, "0000"));
                        mAdapter.setNewInstance(null);
                        mAdapter.addData(mPublishList);
                    } else if (mPublishList.size() > 0) {
                        // The adapter kept its add tile, so mPublishList takes it back too.
                        mPublishList.add(new PublishMultiListDTO(PublishMultiListDTO.PIC, "0000"));
                    }
                    Log.e("remove", mPublishList.toString());
                    // The last picture was removed: reset to no type, hide the grid and show a
                    // single tile again.
                    if (mPublishList.size() == 0) {
                        type = -1;
                        mIvChooseVideo.setImageResource(R.mipmap.icon_publish_video);
                        mRecyclerView.setVisibility(View.GONE);
                        mPublishList.clear();
                        mPublishList.add(new PublishMultiListDTO(PublishMultiListDTO.PIC, "0000"));
                        mAdapter.setNewInstance(null);
                        mAdapter.addData(mPublishList);
                    }
                }

                break;
        }
    }


    private void addEmoji(String emoji) {
        // "U+1F600" becomes the hex code point 0x1F600. Character.toChars gives two chars for code
        // points above 0xFFFF, so the emoji is appended whole. A non-hex code throws
        // NumberFormatException.
        String main = emoji.replace("U+", "");
        String content = mEtContent.getText().toString();
        String emoji_write = new String(Character.toChars(Integer.parseInt(main, 16)));
        mEtContent.setText(content + emoji_write);
        // Moves the cursor to the end, since setText would otherwise leave it at the start.
        mEtContent.setSelection(mEtContent.getText().length());
    }

    /**
     * Back with no trimmed text and no media closes the screen at once. Otherwise it asks whether
     * to keep a draft. Returning true for back keeps the default back handling from running.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        //点击了硬件点击事件
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            //退出时显示弹窗，
            Log.e("dispatchKeyEvent", "KeyEvent.KEYCODE_BACK");
            // "No media" means an empty list or one that starts with the tile, since the tile is
            // only first when nothing else is held.
            if (StringUtils.isEmpty(mEtContent.getText().toString().trim()) && (mPublishList.size() < 1 || (mPublishList.get(0).getObject()).equals("0000"))) {
                finish();
            } else {
                BaseNoContentDialog dialog = new BaseNoContentDialog();
                dialog.setConfimListener(new BaseNoContentDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Saves what initParam reads back: text, visibility, media type and the
                        // adapter items as JSON.
                        SPUtils.getInstance().put("isSave", true);
                        SPUtils.getInstance().put("p_content", mEtContent.getText().toString());
                        SPUtils.getInstance().put("p_type", public_type);
                        SPUtils.getInstance().put("p_adapter_type", type);
                        List<PublishMultiListDTO> data = new ArrayList<>();
                        data = mAdapter.getData();
                        String string = new Gson().toJson(data);
                        Log.e("data", string);
                        SPUtils.getInstance().put("p_data", string);
                        finish();
                    }

                    @Override
                    public void onCancel() {
                        // Declining clears the flag, so the old saved fields are ignored next
                        // time.
                        SPUtils.getInstance().put("isSave", false);
                        finish();
                    }
                });
                dialog.setTvTitle("将此次编辑保留？");
                dialog.setTvCancel("不保留");
                dialog.setTvConfirm("保留");
                dialog.show(getSupportFragmentManager(), "");
            }
            return true;
        }
        Log.e("dispatchKeyEvent", "禁");
        return super.dispatchKeyEvent(event);
    }

    private int position;

    /**
     * Requests the camera permission once; a refusal shows a toast and closes the screen.
     */
    private void askPermission() {
        new RxPermissions(this)
                .request(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (!aBoolean) {
                            ToastUtils.showLong("为确保应用正常运行，请允许权限");
                            finish();
                        }
                    }
                });
    }

    /**
     * Turns drag off when the long press lands on the tile and on for any media item, so the tile
     * cannot be picked up.
     */
    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        if ((mAdapter.getData().get(position).getObject()).equals("0000")) {
            mAdapter.getDraggableModule().setDragEnabled(false);
            ToastUtils.showShort("该模块不可拖动");
        } else {
            mAdapter.getDraggableModule().setDragEnabled(true);
        }
        return false;
    }
}
