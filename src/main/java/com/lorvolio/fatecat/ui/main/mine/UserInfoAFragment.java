/*
 * Shows one user's profile (sex, age, city, signature, motto, first photo and interest tags) and
 * lets the signed-in user replace that photo. Api is built with handler, and the number passed
 * first to each Api call is the msg.what that handler switches on to pick a parser. Changing the
 * photo is a chain: the picker result asks for a Qiniu token (83), that reply compresses the
 * picture with Luban and uploads it, the stored URL is saved (28), and the save reply reloads the
 * profile (27).
 */
package com.lorvolio.fatecat.ui.main.mine;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.api.Api;
import com.lorvolio.fatecat.api.RequestWhatI;
import com.lorvolio.fatecat.app.AiShareApplication;
import com.lorvolio.fatecat.data.entity.BaseResultDTO;
import com.lorvolio.fatecat.data.entity.FileUploadDTO;
import com.lorvolio.fatecat.data.entity.QiNiuTokenDTO;
import com.lorvolio.fatecat.data.entity.UserProfileDTO;
import com.lorvolio.fatecat.utils.CornersTransform;
import com.lorvolio.fatecat.utils.Glide4Engine;
import com.lorvolio.fatecat.utils.PictureUtil;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.shuyu.gsyvideoplayer.utils.FileUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.listener.OnCheckedListener;
import com.zhihu.matisse.listener.OnSelectedListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import mlnx.com.fangutils.Utils.ToastUtil;
import mlnx.com.fangutils.base.BaseFragment;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class UserInfoAFragment extends BaseFragment implements RequestWhatI {
    @BindView(R.id.flowLayout)
    TagFlowLayout mFlowLayout;
    @BindView(R.id.tv_user_sex)
    TextView mTvUserSex;
    @BindView(R.id.tv_user_year)
    TextView mTvUserYear;
    @BindView(R.id.tv_user_city)
    TextView mTvUserCity;
    @BindView(R.id.tv_user_sign)
    TextView mTvUserSign;
    @BindView(R.id.tv_user_character)
    TextView mTvUserCharacter;
    @BindView(R.id.iv_match_photo)
    ImageView mIvMatchPhoto;
    private List<String> mTipList = new ArrayList<>();
    private TagAdapter<String> mTagAllAdapter;
    private Gson mGson;
    private Api mApi;
    /**
     * Set only by onActivityResult from the picker result; the first path of mPaths is sent with
     * the token request.
     */
    private List<Uri> mSelectUri;
    /**
     * Ties the forResult call in selectPic to the check in onActivityResult; any other request
     * code is ignored there.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;
    private List<String> mPaths;
    /**
     * Owner of the shown profile; onViewClicked compares it with the stored "uid" to decide
     * whether the photo may be changed.
     */
    private String uid;

    /**
     * Copies uid into the arguments as well as the field, because initParam reads it from the
     * arguments so that a page rebuilt through the no-arg constructor still knows whose profile to
     * load.
     */
    public UserInfoAFragment(String uid) {
        this.uid = uid;
        Bundle args = new Bundle();
        args.putString("uid", uid);
        setArguments(args);
    }

    /**
     * Used when the system makes the page again after a rotation or a process restore; the uid
     * comes back from the arguments.
     */
    public UserInfoAFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields and wires the two click targets to onViewClicked through
        // UserInfoAFragment_ViewBinding, so it must run on the inflated view before those fields
        // are used.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_user_info_a;
    }

    @Override
    public void initParam() {
        // Read from the arguments rather than the field, so both constructors end up with the same
        // uid.
        uid = getArguments().getString("uid");
        mGson = new Gson();
        // The handler passed here receives the replies; it is built on the looper of the thread
        // that creates the fragment.
        mApi = new Api(handler, getActivity());
        // Handled by case 27, which fills every text view, the photo and the tag list.
        mApi.getUserProfile(27, uid);
    }

    /**
     * The parameter shadows the mTipList field, so the adapter and each tag's click toast use the
     * list passed in, not the field.
     */
    private void initFlow(List<String> mTipList) {
        mFlowLayout.setMaxSelectCount(-1);
        final LayoutInflater mInflater = LayoutInflater.from(getActivity());
        mTagAllAdapter = new TagAdapter<String>(mTipList) {
            @Override
            public View getView(FlowLayout parent, final int position, String s) {
                // Inflated with attachToRoot false because TagFlowLayout adds the returned view
                // itself.
                TextView tv = (TextView) mInflater.inflate(R.layout.tv, mFlowLayout, false);
                tv.setText(s);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // position is captured per tag, so each tap toasts that tag's own text.
                        ToastUtil.showMessage(mTipList.get(position));
                    }
                });
                return tv;
            }
        };
        mFlowLayout.setAdapter(mTagAllAdapter);
    }

    @OnClick({R.id.tv_user_sex, R.id.iv_match_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_user_sex:
                // Tapping the sex field does nothing.
                break;
            case R.id.iv_match_photo:
                // Only when the shown profile belongs to the stored "uid", i.e. the user views
                // their own page; on anyone else's profile the tap is ignored.
                if (uid.equals(SPUtils.getInstance().getString("uid"))) {
                    selectPic(MimeType.of(MimeType.JPEG, MimeType.PNG));
                }
                break;
        }
    }

    /**
     * 选择照片
     */
    private void selectPic(Set<MimeType> mimeTypeSet) {
        // Opens the picker for a single JPEG or PNG, with a camera option whose file goes through
        // the given FileProvider authority, locked to portrait; both listeners only log.
        Matisse.from(this)
                .choose(mimeTypeSet, true)
                .countable(true)
                .capture(true)
                .theme(R.style.Matisse_Dracula)
                .maxSelectable(1)
                .captureStrategy(new CaptureStrategy(true, "com.lorvolio.fatecat.fileprovider")).gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(1f)
                .imageEngine(new Glide4Engine())
                .setOnSelectedListener(new OnSelectedListener() {
                    @Override
                    public void onSelected(
                            List<Uri> uriList, List<String> pathList) {
                        Log.e("onSelected", "onSelected: pathList=" + pathList);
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or foreign result leaves mSelectUri, mPaths and the photo unchanged.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            mSelectUri = Matisse.obtainResult(data);
            mPaths = Matisse.obtainPathResult(data);
            // maxSelectable(1) in selectPic makes index 0 the only pick; case 83 handles the token
            // reply.
            mApi.getQiNiuToken(83, mPaths.get(0));
        }
    }

    /**
     * Turns each file into a "file[]" form part, first writing a compressed copy into the thumb
     * directory when needCompress is set, named by the current time in milliseconds plus ".jpg".
     */
    public List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files, boolean needCompress) {
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            try {
                if (needCompress) {
                    String newPath = com.lorvolio.fatecat.utils.FileUtils.getInstance().getThumbDir() + System.currentTimeMillis() + ".jpg";
                    String thumbPath = PictureUtil.compressImage(file.getPath(), newPath, 90);
                    file = new File(thumbPath);
                }
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part part =
                        MultipartBody.Part.createFormData("file[]", file.getName(), requestBody);
                parts.add(part);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return parts;
    }

    /**
     * Wraps each path in a File; a null path makes new File throw NullPointerException, which is
     * caught and a null entry is added in its place, so the output always has one entry per input
     * path.
     */
    private List<File> uriToFile(List<String> mPaths) {
        List<File> files = new ArrayList<>();
        for (String imagePath : mPaths) {
            File file = null;
            try {
                file = new File(imagePath);
            } catch (Exception e) {
                e.printStackTrace();
            }
            files.add(file);
        }
        return files;
    }

    /**
     * Runs every API reply on the fragment's thread: each case parses msg.obj's text with Gson
     * into the DTO for that request and acts only when ret is 200.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any reply with arg1 == -1, or one that arrives after the fragment has left its
            // activity, is dropped before the switch, so no case runs for it.
            if (msg.arg1 != -1 && getActivity() != null) {
                switch (msg.what) {
                    case 25:
                        // Upload reply: the first returned file entry is saved through
                        // postSaveUserInfo with code 28, the same path the Qiniu upload takes.
                        FileUploadDTO uploadDTO = mGson.fromJson(msg.obj.toString(), FileUploadDTO.class);
                        if (uploadDTO.getRet() == 200) {
                            mApi.postSaveUserInfo(28, 11, uploadDTO.getData().get(0).getFile());
                        }
                        break;
                    case 27:
                        UserProfileDTO userProfileDTO = mGson.fromJson(msg.obj.toString(), UserProfileDTO.class);
                        if (userProfileDTO.getRet() == 200) {
                            // A sex of 1 shows the male label; any other value, including 0, shows
                            // the female label.
                            if (userProfileDTO.getData().getSex() == 1) {
                                mTvUserSex.setText("男");
                            } else {
                                mTvUserSex.setText("女");
                            }
                            mTvUserCity.setText(userProfileDTO.getData().getCity());
                            mTvUserYear.setText(userProfileDTO.getData().getYears());
                            mTvUserSign.setText(userProfileDTO.getData().getAutograph());
                            mTvUserCharacter.setText(userProfileDTO.getData().getMotto());
                            // An empty photo list shows the sc_add placeholder, inviting the owner
                            // to tap and add one.
                            if (userProfileDTO.getData().getPhoto().size() > 0) {
                                Glide.with(getActivity()).load(userProfileDTO.getData().getPhoto().get(0)).transform(new CornersTransform(getActivity(), 12)).into(mIvMatchPhoto);
                            } else {
                                Glide.with(getActivity()).load(R.mipmap.sc_add).into(mIvMatchPhoto);
                            }
                            // The interest list becomes the tags of the flow layout; each profile
                            // reply builds a fresh adapter.
                            initFlow(userProfileDTO.getData().getInterest());
                        }
                        break;
                    case 28:
                        BaseResultDTO resultBaseDTO = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                        if (resultBaseDTO.getRet() == 200) {
                            // Reloads with the stored uid rather than the field, which matches
                            // because only the owner can reach this save.
                            mApi.getUserProfile(27, SPUtils.getInstance().getString("uid"));
                        }
                        break;
                    case 83:
                        final QiNiuTokenDTO qiNiuTokenDTO = mGson.fromJson(msg.obj.toString(), QiNiuTokenDTO.class);
                        if (qiNiuTokenDTO.getRet() == 200) {
                            // The file that gets compressed and uploaded is the path from this
                            // reply, not mPaths directly.
                            String path = qiNiuTokenDTO.getData().getPath();
                            final String token = qiNiuTokenDTO.getData().getToken();
                            final List<String> paths = new ArrayList<>();
                            paths.add(path);
                            // compress the selected image, then upload it to Qiniu and save the resulting URL
                            Luban.with(getActivity())
                                    .load(paths)
                                    .ignoreBy(100)
                                    .setTargetDir(FileUtils.getPath())
                                    .filter(new CompressionPredicate() {
                                        @Override
                                        public boolean apply(String path) {
                                            // Only paths for which this returns true are
                                            // compressed: an empty path or a GIF, in any letter
                                            // case, is passed on as it is.
                                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                        }
                                    })
                                    .setCompressListener(new OnCompressListener() {
                                        @Override
                                        public void onStart() {

                                        }

                                        @Override
                                        public void onSuccess(File file) {
                                            Log.e("qiniu", "Luban success");
                                            Log.e("qiniu", String.valueOf(file.length()));

                                            UploadManager uplaodManager = AiShareApplication.getAiShareAppInstance().getUploadManager();

                                            // The token decides the bucket; with no key given, the
                                            // object's name is read from the response's "key"
                                            // field afterward.
                                            uplaodManager.put(file, null, token, new UpCompletionHandler() {
                                                @Override
                                                public void complete(String key, ResponseInfo info, JSONObject response) {
                                                    if (info.isOK()) {
                                                        Log.i("qiniu", "Upload Success");
                                                        try {
                                                            Log.e("qiniu", qiNiuTokenDTO.getData().getKodo_domain() + "/" + response.getString("key"));
                                                            // The saved URL is the domain, a slash and the key:
                                                            // domain "d" and key "k" give "d/k".
                                                            String dir = qiNiuTokenDTO.getData().getKodo_domain() + "/" + response.getString("key");
                                                            // Code 28 makes case 28 reload the profile, so the
                                                            // new photo appears once the save succeeds.
                                                            mApi.postSaveUserInfo(28, 11, dir);
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                    } else {
                                                        Log.i("qiniu", "Upload Fail");
                                                    }
                                                    Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + response);
                                                }
                                            }, null);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            Log.e("qiniu", "Luban error", e);
                                            // On compression failure nothing is uploaded or saved;
                                            // the toast asks the user to try again.
                                            ToastUtils.showShort("图片处理失败，请重试");
                                        }
                                    }).launch();
                        }
                        break;
                }
            }
        }
    };
}
