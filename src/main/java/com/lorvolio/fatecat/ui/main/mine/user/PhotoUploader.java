package com.lorvolio.fatecat.ui.main.mine.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.app.AiShareApplication;
import com.lorvolio.fatecat.data.entity.QiNiuTokenDTO;
import com.lorvolio.fatecat.utils.Glide4Engine;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.shuyu.gsyvideoplayer.utils.FileUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * The photo pick and upload of UserSettingActivity, shared by the photo wall (UserPhotoActivity)
 * and the head-image step of the first-run flow (FirstInCFragment):
 * 1. pick() opens Matisse for one JPEG or PNG (camera allowed); the result comes back to the
 *    caller's onActivityResult, where pickedPath() reads it.
 * 2. The caller asks Api.getQiNiuToken(83, path) with that path.
 * 3. upload() compresses the path of the token reply with Luban, puts it to Qiniu and hands back
 *    kodo_domain + "/" + key.
 */
final class PhotoUploader {

    static final int REQUEST_CODE_CHOOSE = 23;

    interface OnUploadListener {
        void onUploaded(String url);
    }

    private PhotoUploader() {
    }

    static void pick(Activity activity) {
        pick(Matisse.from(activity), activity);
    }

    static void pick(Fragment fragment) {
        pick(Matisse.from(fragment), fragment.getActivity());
    }

    private static void pick(Matisse matisse, Context context) {
        matisse.choose(MimeType.of(MimeType.JPEG, MimeType.PNG), true)
                .countable(true)
                .capture(true)
                .theme(R.style.Matisse_Dracula)
                .maxSelectable(1)
                .captureStrategy(new CaptureStrategy(true, "com.lorvolio.fatecat.fileprovider"))
                .gridExpectedSize(context.getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(1f)
                .imageEngine(new Glide4Engine())
                .originalEnable(true)
                .maxOriginalSize(10)
                .showSingleMediaType(true)
                .forResult(REQUEST_CODE_CHOOSE);
    }

    /**
     * The picked file's path, or null when the result is not a confirmed pick of pick().
     */
    static String pickedPath(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_CHOOSE || resultCode != Activity.RESULT_OK) {
            return null;
        }
        List<String> paths = Matisse.obtainPathResult(data);
        return paths == null || paths.isEmpty() ? null : paths.get(0);
    }

    /**
     * Compresses and uploads the path named in the token reply; the listener gets the public URL.
     * A failed upload is only logged, as in UserSettingActivity.
     */
    static void upload(Context context, final QiNiuTokenDTO qiNiuTokenDTO, final OnUploadListener listener) {
        final String token = qiNiuTokenDTO.getData().getToken();
        List<String> photoList = new ArrayList<>();
        photoList.add(qiNiuTokenDTO.getData().getPath());
        Luban.with(context)
                .load(photoList)
                .ignoreBy(100)
                .setTargetDir(FileUtils.getPath())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // GIFs are uploaded as they are.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // With a null key the stored name comes back in the response's "key".
                        AiShareApplication.getAiShareAppInstance().getUploadManager().put(file, null, token, new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject response) {
                                if (!info.isOK()) {
                                    Log.i("qiniu", "Upload Fail " + info);
                                    return;
                                }
                                try {
                                    listener.onUploaded(qiNiuTokenDTO.getData().getKodo_domain() + "/" + response.getString("key"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("qiniu", "Luban fail " + e);
                        ToastUtils.showShort("图片处理失败，请重试");
                    }
                }).launch();
    }
}
