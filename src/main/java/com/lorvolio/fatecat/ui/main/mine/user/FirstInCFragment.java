package com.lorvolio.fatecat.ui.main.mine.user;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.QiNiuTokenDTO;
import com.lorvolio.fatecat.utils.CornersTransform;

/**
 * First-run step 3: the head image (the camera permission UserFirstInActivity asks for is for
 * this picker). The picked photo is uploaded at once and shown; next saves its URL as profile
 * field 1 and asks UserFirstInActivity for the next fragment. Next is refused until a photo is up.
 */
public class FirstInCFragment extends FirstInStepFragment {
    @BindView(R.id.iv_head)
    ImageView mIvHead;

    /**
     * URL of the uploaded head image; null until an upload finished.
     */
    private String headUrl;

    public FirstInCFragment() {
        super("");
    }

    @Override
    void onAnswer(Message msg) {
        if (msg.what == 83) {// 七牛token
            QiNiuTokenDTO qiNiuTokenDTO = mGson.fromJson(msg.obj.toString(), QiNiuTokenDTO.class);
            if (qiNiuTokenDTO.getRet() == 200) {
                PhotoUploader.upload(getActivity(), qiNiuTokenDTO, new PhotoUploader.OnUploadListener() {
                    @Override
                    public void onUploaded(String url) {
                        headUrl = url;
                        Glide.with(FirstInCFragment.this).load(url)
                                .transform(new CornersTransform(getActivity(), 4)).into(mIvHead);
                    }
                });
            }
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_first_in_c;
    }

    @OnClick({R.id.iv_head, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                PhotoUploader.pick(this);
                break;
            case R.id.tv_next:
                if (!StringUtils.isEmpty(headUrl)) {
                    mApi.postSaveUserInfo(28, 1, headUrl);
                } else {
                    ToastUtils.showShort("请先上传头像");
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String path = PhotoUploader.pickedPath(requestCode, resultCode, data);
        if (path != null) {
            // The upload goes on when request 83 returns.
            mApi.getQiNiuToken(83, path);
        }
    }
}
