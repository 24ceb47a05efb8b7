/*
 * Keeps mPhotos as a copy of the profile's photo list (request 27) and shows it in a three-column
 * grid with an add cell at the end. A tap on a cell records in mReplaceIndex where the next upload
 * goes and opens the PhotoUploader picker. onActivityResult then asks for a Qiniu token (request
 * 83), and the token reply starts the upload. The uploaded URL goes into a copy of mPhotos, which
 * is saved whole (request 28). A save that returns 200 reloads the profile, and that reload alone
 * rebuilds mPhotos and the grid.
 */
package com.lorvolio.fatecat.ui.main.mine.user;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.api.Api;
import com.lorvolio.fatecat.api.RequestWhatI;
import com.lorvolio.fatecat.data.entity.BaseResultDTO;
import com.lorvolio.fatecat.data.entity.QiNiuTokenDTO;
import com.lorvolio.fatecat.data.entity.UserProfileDTO;
import com.lorvolio.fatecat.ui.main.adapter.UserPhotoAdapter;
import com.lorvolio.fatecat.ui.main.dialog.UserPhotoDialog;
import com.lorvolio.fatecat.utils.StatusBarUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import mlnx.com.fangutils.base.BaseActivity;

/**
 * 我的相册：the own photo wall (NewUserInfoActivity's "0000" entry). The last cell ("") adds a photo;
 * a photo opens UserPhotoDialog to upload a new one in its place or delete it. Every change saves
 * the whole list, comma-joined, as profile field 11 (as HobbyActivity saves its list), then the
 * profile is reloaded.
 */
public class UserPhotoActivity extends BaseActivity implements RequestWhatI, OnItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Holds the grid cells, which are mPhotos plus the trailing add cell.
     */
    private UserPhotoAdapter mAdapter;
    private Gson mGson;
    /**
     * Sends requests 27, 28 and 83; every answer comes back to handler.
     */
    private Api mApi;
    /**
     * The saved photos, without the add cell.
     */
    private List<String> mPhotos = new ArrayList<>();
    /**
     * Where an uploaded photo goes: the index it replaces, or -1 to add it at the end.
     */
    private int mReplaceIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // FLAG_SECURE keeps this screen out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_user_photo;
    }

    @Override
    public void initParam() {
        mGson = new Gson();
        mApi = new Api(handler, this);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.white));
        StatusBarUtils.setTextDark(this, true);
        // The permission is asked before the grid is built. A refusal finishes the activity from
        // the subscriber.
        askPermission();
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Starts with no cells until request 27 answers, so nothing can be tapped before mPhotos
        // is loaded.
        mAdapter = new UserPhotoAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // The profile is looked up by the uid stored in SPUtils.
        mApi.getUserProfile(27, SPUtils.getInstance().getString("uid"));
    }

    private void askPermission() {
        // The picker offers the camera, so, as in UserSettingActivity, a refusal closes the screen.
        new RxPermissions(this).request(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // Only a refusal is handled. A grant leaves the screen as it is.
                        if (!aBoolean) {
                            ToastUtils.showLong("为确保应用正常运行，请允许权限");
                            finish();
                        }
                    }
                });
    }

    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Answers with arg1 -1 are dropped, with no toast and no change to the grid.
            if (msg.arg1 == -1) {
                return;
            }
            switch (msg.what) {
                case 27:// 用户资料
                    UserProfileDTO profileDTO = mGson.fromJson(msg.obj.toString(), UserProfileDTO.class);
                    if (profileDTO.getRet() == 200) {
                        // Clearing first makes each reload replace the list instead of adding to
                        // it again.
                        mPhotos.clear();
                        // A profile with no photo array leaves mPhotos empty, so the grid shows
                        // only the add cell.
                        if (profileDTO.getData().getPhoto() != null) {
                            mPhotos.addAll(profileDTO.getData().getPhoto());
                        }
                        List<String> cells = new ArrayList<>(mPhotos);
                        // The add cell is always last. onItemClick finds it by position, e.g. with
                        // 2 photos the cells are 3 and position 2 is the add cell.
                        cells.add("");
                        mAdapter.setNewInstance(cells);
                    }
                    break;
                case 28:// 保存照片
                    BaseResultDTO resultDTO = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                    // The new list is not applied locally. The reload that follows brings it back
                    // from the profile.
                    if (resultDTO.getRet() == 200) {
                        mApi.getUserProfile(27, SPUtils.getInstance().getString("uid"));
                    } else {
                        ToastUtils.showShort(resultDTO.getMsg());
                    }
                    break;
                case 83:// 七牛token
                    QiNiuTokenDTO qiNiuTokenDTO = mGson.fromJson(msg.obj.toString(), QiNiuTokenDTO.class);
                    if (qiNiuTokenDTO.getRet() == 200) {
                        // The index is read now, so that a later tap changing mReplaceIndex does
                        // not redirect this upload.
                        final int index = mReplaceIndex;
                        PhotoUploader.upload(UserPhotoActivity.this, qiNiuTokenDTO, new PhotoUploader.OnUploadListener() {
                            @Override
                            public void onUploaded(String url) {
                                List<String> photos = new ArrayList<>(mPhotos);
                                // An index outside the list appends instead, e.g. index 4 with 3
                                // photos adds the URL as the fourth photo.
                                if (index >= 0 && index < photos.size()) {
                                    photos.set(index, url);
                                } else {
                                    photos.add(url);
                                }
                                // The copy is saved, not mPhotos, so the grid keeps its old state
                                // until the reload after a 200 save.
                                savePhotos(photos);
                            }
                        });
                    }
                    break;
            }
        }
    };

    private void savePhotos(List<String> photos) {
        // The list is sent as one comma-joined string, e.g. ["a", "b"] becomes "a,b", under
        // profile field 11.
        mApi.postSaveUserInfo(28, 11, TextUtils.join(",", photos));
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, final int position) {
        // Only the add cell has a position at or past the photo count.
        if (position >= mPhotos.size()) {
            // -1 makes the upload append instead of replacing a photo.
            mReplaceIndex = -1;
            PhotoUploader.pick(this);
            return;
        }
        UserPhotoDialog dialog = new UserPhotoDialog();
        dialog.setConfimListener(new UserPhotoDialog.OnConfirmListener() {
            @Override
            public void onDelete() {
                List<String> photos = new ArrayList<>(mPhotos);
                // remove(int) drops the photo at the tapped position from a copy. mPhotos changes
                // only when the reload after the save comes back.
                photos.remove(position);
                savePhotos(photos);
            }

            @Override
            public void onReload() {
                // The next upload replaces the photo at this position.
                mReplaceIndex = position;
                PhotoUploader.pick(UserPhotoActivity.this);
            }
        });
        dialog.show(getSupportFragmentManager(), "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // pickedPath is null for other request codes and for a cancelled pick, so nothing is sent
        // then. mReplaceIndex keeps the value set by the tap.
        String path = PhotoUploader.pickedPath(requestCode, resultCode, data);
        if (path != null) {
            // The upload goes on when request 83 returns.
            mApi.getQiNiuToken(83, path);
        }
    }
}
