/*
 * Runs the settings screen: avatar, nickname, bound phone, video auto-play choice, a youth-mode
 * flag, and signing in or out. initParam fills the static rows and asks the presenter for the
 * user, and the presenter answers through the SettingView callbacks, with showLoginUser redrawing
 * the rows. changeSuccess, updatePicSuccess, a successful login result and the "userChangeSuccess"
 * and "userBindSuccess" messages all call getLoginUser again rather than editing views directly.
 * Changing the avatar runs a chain through onActivityResult: the Matisse picker returns a Uri,
 * UCrop crops it to a file, and the file is compressed, wrapped as a multipart part and uploaded.
 * The upload's returned path is then saved with updatePic. Dialogs and the child fragment report
 * back through onFragmentInteraction with a "type" key in a Bundle.
 */
package com.lorvolio.fatecat.ui.main.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.config.UserPreferences;
import com.lorvolio.fatecat.data.RepositoryFactory;
import com.lorvolio.fatecat.data.entity.LoginUser;
import com.lorvolio.fatecat.data.entity.UploadFile;
import com.lorvolio.fatecat.ui.contract.MineContract;
import com.lorvolio.fatecat.ui.main.MainPageActivity;
import com.lorvolio.fatecat.ui.main.dialog.AutoPlayDialog;
import com.lorvolio.fatecat.ui.main.dialog.BindPhoneDialog;
import com.lorvolio.fatecat.ui.main.dialog.ChangeNicknameDialog;
import com.lorvolio.fatecat.ui.main.dialog.ChangePhoneDialog;
import com.lorvolio.fatecat.ui.presenter.SettingPresenter;
import com.lorvolio.fatecat.utils.AndPermissionUtils;
import com.lorvolio.fatecat.utils.CommonJumpActivityUtils;
import com.lorvolio.fatecat.utils.FileUtils;
import com.lorvolio.fatecat.utils.GifSizeFilter;
import com.lorvolio.fatecat.utils.Glide4Engine;
import com.lorvolio.fatecat.utils.GlideLoadUtil;
import com.lorvolio.fatecat.utils.PictureUtil;
import com.lorvolio.fatecat.utils.UMAnalyseUtils;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.listener.OnCheckedListener;
import com.zhihu.matisse.listener.OnSelectedListener;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import mlnx.com.fangutils.Utils.ToastUtil;
import mlnx.com.fangutils.base.BaseFragment;
import mlnx.com.fangutils.base.OnFragmentInteractionListener;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 设置
 */

public class SettingFragment extends BaseFragment implements MineContract.SettingView, OnFragmentInteractionListener {

    @BindView(R.id.setting_iv_back)
    ImageView settingIvBack;
    @BindView(R.id.common_back_tv_title)
    TextView commonBackTvTitle;
    @BindView(R.id.setting_iv_pic)
    ImageView settingIvPic;
    @BindView(R.id.setting_tv_nick_name)
    TextView settingTvNickName;
    @BindView(R.id.setting_rel_nick_name)
    RelativeLayout settingRelNickName;
    @BindView(R.id.setting_tv_logout)
    TextView settingTvLogout;
    @BindView(R.id.setting_tv_video)
    TextView settingTvVideo;
    @BindView(R.id.setting_rel_video)
    RelativeLayout settingRelVideo;
    @BindView(R.id.setting_tv_phone)
    TextView settingTvPhone;
    @BindView(R.id.setting_rel_phone)
    RelativeLayout settingRelPhone;


    /**
     * Last user passed to showLoginUser, or null before one arrives and after sign-out; the phone
     * row reads it to choose between the bind and change dialogs.
     */
    private LoginUser mLoginUser;
    /**
     * Set by newInstance or, failing that, in initParam before its first use; every click handler
     * and result callback goes through it.
     */
    private MineContract.SettingPresenter settingPresenter;
    /**
     * Cast from getActivity in initParam, so the host must be a MainPageActivity or the cast
     * throws ClassCastException.
     */
    private MainPageActivity mActivity;
    /**
     * Request code for the Matisse picker, matched first in onActivityResult; it has to stay
     * distinct from UCrop.REQUEST_CROP and the login request code for the branches there to stay
     * apart.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;
    /**
     * Shows "已开启" when the "isYouth" boolean in SPUtils is true and "未开启" otherwise; set in
     * initParam and again on the "youth" and "ycancel" messages.
     */
    @BindView(R.id.tv_youth_open)
    TextView mTvYouthOpen;

    public SettingFragment() {
        // Required empty public constructor
    }

    /**
     * The listener and presenter are held only in fields set here, never in the arguments Bundle.
     * An instance made through the empty constructor has neither; initParam then builds the
     * presenter, and onDestroy skips a missing listener.
     */
    public static SettingFragment newInstance(OnFragmentInteractionListener listener) {
        Bundle args = new Bundle();
        SettingFragment fragment = new SettingFragment();
        fragment.listener = listener;
        fragment.setPresenter(new SettingPresenter(fragment, RepositoryFactory.getLoginUserRepository()));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife fills the @BindView fields and attaches the click handler on the view the
        // base class returns, so those fields are null until this runs.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initParam() {
        mActivity = (MainPageActivity) getActivity();
        commonBackTvTitle.setText("设置");
        setAutoPlay();
        // Storage and camera permissions are requested here, but both callbacks are empty, so
        // initParam carries on the same way whether or not they are granted.
        AndPermissionUtils.requestPermission(baseActivity, new AndPermissionUtils.PermissionCallback() {
            @Override
            public void success() {

            }

            @Override
            public void failure() {

            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Covers an instance that did not come from newInstance, such as one the system recreated
        // through the empty constructor, which has no presenter yet.
        if (settingPresenter == null) {
            setPresenter(new SettingPresenter(this, RepositoryFactory.getLoginUserRepository()));
        }
        // The answer comes back through showLoginUser or getLoginUserError.
        settingPresenter.getLoginUser();
        if (SPUtils.getInstance().getBoolean("isYouth")) {
            mTvYouthOpen.setText("已开启");
        }else{
            mTvYouthOpen.setText("未开启");
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_setting;
    }

    /**
     * Opens the Matisse picker for a single JPEG, PNG or GIF, with camera capture stored through
     * the given FileProvider authority; the selection listener and check listener only log.
     */
    private void selectPic() {
        Matisse.from(this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF), false)
                .countable(true)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.lorvolio.fatecat.fileprovider"))
                .maxSelectable(1)
                .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new Glide4Engine())    // for glide-V4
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
                .forResult(REQUEST_CODE_CHOOSE);
    }

    /**
     * One handler for all seven clickable views, dispatched by view id; each id here needs a
     * matching listener in SettingFragment_ViewBinding for the click to arrive.
     */
    @OnClick({R.id.setting_iv_back, R.id.setting_iv_pic, R.id.setting_rel_nick_name, R.id.setting_tv_logout, R.id.setting_rel_youth, R.id.setting_rel_video, R.id.setting_rel_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_iv_back:
                baseActivity.onBackPressed();
                break;
            case R.id.setting_iv_pic:
                selectPic();
                break;
            case R.id.setting_rel_nick_name:
                ChangeNicknameDialog.show(baseActivity, this);
                break;
            case R.id.setting_rel_youth:
                // PwdFragment is given this fragment as its listener, so anything it sends arrives
                // in onFragmentInteraction.
                baseActivity.add(PwdFragment.newInstance(this), null);
                UMAnalyseUtils.onYouthClick(baseActivity);
                break;
            case R.id.setting_tv_logout:
                // Signed in, it signs out (clearInfo then shows "登录"); signed out, it opens the login.
                if ("登录".equals(settingTvLogout.getText().toString())) {
                    CommonJumpActivityUtils.JumpToUserLoginActivity(baseActivity, this);
                } else {
                    settingPresenter.logout();
                }
                break;
            case R.id.setting_rel_video:
                AutoPlayDialog.show(baseActivity, this);
                break;
            case R.id.setting_rel_phone:
                UMAnalyseUtils.onBangDingClick(baseActivity);
                // With no user loaded or a user without a mobile number the bind dialog opens,
                // otherwise the change dialog; both get this fragment as listener.
                if (mLoginUser == null || TextUtils.isEmpty(mLoginUser.getMobile())) {
                    BindPhoneDialog.show(baseActivity, this);
                } else {
                    ChangePhoneDialog.show(baseActivity, this);
                }
                break;
        }
    }

    @Override
    public void logoutSuccess() {
        clearInfo();
    }

    /**
     * Each error callback only shows the presenter's message, and the views keep whatever they
     * showed before.
     */
    @Override
    public void logoutError(String e) {
        ToastUtil.showMessage(e);
    }

    /**
     * loginUser must not be null, since its getters are called directly. Setting the logout row to
     * "退出登录" is what makes the next click on it sign out instead of opening the login.
     */
    @Override
    public void showLoginUser(LoginUser loginUser) {
        mLoginUser = loginUser;
        GlideLoadUtil.loadImgCircle(loginUser.getHead_img(), settingIvPic);
        settingTvNickName.setText(loginUser.getNick_name());
        settingTvLogout.setText("退出登录");
        // The phone row reads "更换" when a mobile number is present and the unbind_phone string
        // when it is empty or null.
        if (!TextUtils.isEmpty(loginUser.getMobile())) {
            settingTvPhone.setText("更换");
        } else {
            settingTvPhone.setText(getString(R.string.unbind_phone));
        }
    }

    /**
     * The views are reset and mLoginUser is cleared, so the phone row opens the bind dialog.
     */
    private void clearInfo() {
        mLoginUser = null;
        settingIvPic.setImageResource(R.mipmap.ic_user_pic);
        settingTvNickName.setText("");
        settingTvLogout.setText("登录");
        settingTvPhone.setText(getString(R.string.unbind_phone));
    }

    @Override
    public void getLoginUserError(String e) {
        ToastUtil.showMessage(e);
    }

    /**
     * Only the first uploaded file's path goes to updatePic; a null or empty list ends the avatar
     * chain without any message.
     */
    @Override
    public void uploadSuccess(List<UploadFile> files) {
        if (files != null && files.size() > 0) {
            settingPresenter.updatePic(files.get(0).getFile());
        }
    }

    @Override
    public void uploadError(String e) {
        ToastUtil.showMessage(e);
    }

    @Override
    public void changeSuccess() {
        settingPresenter.getLoginUser();
    }

    @Override
    public void changeError(String e) {
        ToastUtil.showMessage(e);
    }

    @Override
    public void updatePicSuccess() {
        settingPresenter.getLoginUser();
    }

    @Override
    public void updatePicError(String e) {
        ToastUtil.showMessage(e);
    }

    @Override
    public void setPresenter(MineContract.SettingPresenter presenter) {
        settingPresenter = presenter;
    }

    /**
     * Compresses the cropped image into a new timestamped .jpg in the thumbnail directory, passing
     * 90 to compressImage, and wraps the compressed copy as one form part named "file". The part's
     * filename comes from the input file, not the compressed copy. The list always holds exactly
     * one part.
     */
    public List<MultipartBody.Part> filesToMultipartBodyParts(File files) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        // The parts are joined as plain strings, so getThumbDir has to end with a separator for
        // the file to land inside that directory.
        String path = FileUtils.getInstance().getThumbDir() + System.currentTimeMillis() + ".jpg";
        String comPath = PictureUtil.compressImage(files.getPath(), path, 90);

        File file = new File(comPath);
        //表单类型
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", files.getName(), requestBody);
        parts.add(part);
        return parts;
    }

    /**
     * Branches are tested in order: a picker result starts the crop, and a crop result triggers
     * compression and upload. Any RESULT_ERROR not caught above, from whatever request, reaches
     * the crop-error branch. A successful login reloads the user. A picker result with no Uris
     * does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            List<Uri> uris = Matisse.obtainResult(data);
            if (uris != null && uris.size() > 0) {
                //图片选择之后，进行图片裁剪操作
                Uri destinationUri = Uri.fromFile(new File(FileUtils.getInstance().getimgFile(), System.currentTimeMillis() + ".jpg"));

                UCrop.Options options = new UCrop.Options();
                //是否允许拖动裁剪控件
                options.setFreeStyleCropEnabled(true);
                //圆形遮罩
                options.setCircleDimmedLayer(true);

                options.setStatusBarColor(Integer.MIN_VALUE);

                // Starting the crop with this fragment sends its result back here under
                // UCrop.REQUEST_CROP.
                UCrop.of(uris.get(0), destinationUri)
                        .withOptions(options)
                        .start(baseActivity, this);
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            try {
                List<MultipartBody.Part> filesToMultipartBodyParts;
                Uri resultUri = UCrop.getOutput(data);

                // The crop output is the file Uri made from destinationUri, so it converts to a
                // File through java.net.URI. A malformed string is only printed, and nothing is
                // uploaded.
                URI uri = new URI(resultUri.toString());

                File img = new File(uri);
                filesToMultipartBodyParts = filesToMultipartBodyParts(img);

                settingPresenter.uploadFiles(filesToMultipartBodyParts);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            Throwable cropError = UCrop.getError(data);
            if (cropError != null) {
                // A crop error with no Throwable attached shows nothing.
                ToastUtil.showMessage(cropError.getMessage());
            }
        } else if (requestCode == CommonJumpActivityUtils.REQUEST_LOGIN_CODE && resultCode == Activity.RESULT_OK) {
            // Returning from the login with RESULT_OK reloads the user, and showLoginUser then
            // switches the logout row back to "退出登录".
            settingPresenter.getLoginUser();
        }
    }


    /**
     * Maps the stored auto-play value 0, 1 or 2 to the auto_play_video_wifi,
     * auto_play_video_always or auto_play_video_never string. Any other value leaves the row's
     * text as it was.
     */
    private void setAutoPlay() {
        int autoPlay = UserPreferences.getAutoPlay();
        if (autoPlay == 0) {
            settingTvVideo.setText(getString(R.string.auto_play_video_wifi));
        } else if (autoPlay == 1) {
            settingTvVideo.setText(getString(R.string.auto_play_video_always));
        } else if (autoPlay == 2) {
            settingTvVideo.setText(getString(R.string.auto_play_video_never));
        }
    }

    /**
     * "nickname" carries the new name under "value" and sends it to the presenter. The two user
     * messages reload the user, and "autoPlay" re-reads the stored setting. Other types fall
     * through the switch untouched.
     */
    @Override
    public void onFragmentInteraction(Bundle bundle) {
        String type = bundle.getString("type");
        switch (type) {
            case "nickname":
                settingPresenter.changeNickName(bundle.getString("value"));
                break;
            case "userChangeSuccess":
                settingPresenter.getLoginUser();
                break;
            case "autoPlay":
                setAutoPlay();
                break;
            case "userBindSuccess":
                settingPresenter.getLoginUser();
                break;
            // Both youth messages re-read "isYouth" so the label matches the stored flag; "youth"
            // also calls the host's onBackPressed.
            case "youth":
                if (SPUtils.getInstance().getBoolean("isYouth")) {
                    mTvYouthOpen.setText("已开启");
                }else{
                    mTvYouthOpen.setText("未开启");
                }
                baseActivity.onBackPressed();
            case "ycancel":
                if (SPUtils.getInstance().getBoolean("isYouth")) {
                    mTvYouthOpen.setText("已开启");
                }else{
                    mTvYouthOpen.setText("未开启");
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The host is told to refresh the user before teardown, when a listener is set.
        Bundle bundle = new Bundle();
        bundle.putString("type", "refreshUser");
        if (listener != null) {
            listener.onFragmentInteraction(bundle);
        }
        super.onDestroy();
    }
}
