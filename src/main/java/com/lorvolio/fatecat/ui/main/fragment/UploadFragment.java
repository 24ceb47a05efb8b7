/*
 * Lists the user's uploaded works and drives new uploads, either as pictures or as a video with a
 * cover. The presenter fills the list and loads app settings, whose size limits gate each file
 * picked through the Matisse picker in onActivityResult. Picked files with non-ASCII names are
 * renamed to a timestamped name where possible before being handed to UploadPicDialog or
 * UploadVideoDialog. Dialogs report back through onFragmentInteraction with a type string, which
 * starts permission requests, picking, deletion, downloads or uploads. An upload is a chain of
 * presenter callbacks: multipart files go up, userUploadWork records the work, and showUpFile
 * closes the dialogs and reloads the list. upType and isSelCover are set before the picker opens
 * and decide how the returned paths are used.
 */
package com.lorvolio.fatecat.ui.main.fragment;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.RepositoryFactory;
import com.lorvolio.fatecat.data.entity.AppSetting;
import com.lorvolio.fatecat.data.entity.BaseResultDTO;
import com.lorvolio.fatecat.data.entity.UploadFile;
import com.lorvolio.fatecat.data.entity.UploadIndex;
import com.lorvolio.fatecat.data.entity.UserUploadData;
import com.lorvolio.fatecat.ui.contract.UploadContract;
import com.lorvolio.fatecat.ui.main.activity.RechargeActivity;
import com.lorvolio.fatecat.ui.main.adapter.UploadDataAdapter;
import com.lorvolio.fatecat.ui.main.dialog.LoadingDialog;
import com.lorvolio.fatecat.ui.main.dialog.UploadDialog;
import com.lorvolio.fatecat.ui.main.dialog.UploadPicDialog;
import com.lorvolio.fatecat.ui.main.dialog.UploadVideoDialog;
import com.lorvolio.fatecat.ui.main.service.DownloadFileService;
import com.lorvolio.fatecat.ui.main.view.DragView;
import com.lorvolio.fatecat.ui.presenter.UploadPresenter;
import com.lorvolio.fatecat.utils.AndPermissionUtils;
import com.lorvolio.fatecat.utils.CommonJumpActivityUtils;
import com.lorvolio.fatecat.utils.FileSizeUtil;
import com.lorvolio.fatecat.utils.FileUtils;
import com.lorvolio.fatecat.utils.Glide4Engine;
import com.lorvolio.fatecat.utils.GlideLoadUtil;
import com.lorvolio.fatecat.utils.PictureUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.listener.OnSelectedListener;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import mlnx.com.fangutils.Utils.ToastUtil;
import mlnx.com.fangutils.base.BaseFragment;
import mlnx.com.fangutils.base.OnFragmentInteractionListener;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadFragment extends BaseFragment implements OnFragmentInteractionListener, UploadContract.UploadView {


    @BindView(R.id.upload_iv_bg)
    ImageView uploadIvBg;
    @BindView(R.id.upload_rv)
    RecyclerView uploadRv;
    @BindView(R.id.upload_srl)
    SmartRefreshLayout uploadSrl;
    @BindView(R.id.upload_rel_none)
    LinearLayout uploadRelNone;
    @BindView(R.id.upload_iv_up)
    DragView uploadIvUp;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    /**
     * Backing list shared with uploadDataAdapter; showUploadIndex refills this same instance in
     * place, so it must not be replaced by a new list.
     */
    private List<UserUploadData> mUploadDatas = new ArrayList<>();
    private UploadDataAdapter uploadDataAdapter;
    private UploadContract.UploadPresenter uploadPresenter;

    /**
     * Paths of the last picker result; cleared to null by the "resetVideo" interaction.
     */
    private List<String> mPaths;
    private List<Uri> mSelectUri;
    /**
     * Upload mode chosen before picking: -1 none yet, 1 one MP4 video, 2 up to nine images; it
     * routes both the permission callback and onActivityResult.
     */
    private int upType = -1;
    /**
     * Request code passed to Matisse.forResult, matched again in onActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;
    /**
     * True only after "selVideoCover" and reset only by "resetVideo", so later video-mode results
     * keep being treated as covers until a reset.
     */
    boolean isSelCover = false;
    private Gson mGson;
    /**
     * Limits parsed in showAppSetting and compared with FileSizeUtil results; both stay 0 until
     * the settings response arrives.
     */
    private int maxPicSize;
    private int maxVideoSize;
    private UploadPicDialog uploadPicDialog;
    private UploadVideoDialog uploadVideoDialog;

    private String picTitle;
    /**
     * 1 when the dialog marked the upload as recommended, else 0; forwarded as the last argument
     * of userUploadWork.
     */
    private int is_up;

    /**
     * The presenter is attached here, before the fragment is shown, so initParam and the
     * interaction handlers can reach it through uploadPresenter.
     */
    public static UploadFragment newInstance() {
        Bundle args = new Bundle();
        UploadFragment fragment = new UploadFragment();
        fragment.setPresenter(new UploadPresenter(fragment, RepositoryFactory.getLoginUserRepository()));
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife binds the annotated views and the click handler to whatever view the base
        // class returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_upload;
    }

    @Override
    public void initParam() {
        mGson = new Gson();
        tvTitle.setText("");
        tvTitle.setTextColor(getActivity().getResources().getColor(R.color.white));
        // The adapter receives this fragment as its interaction listener, so list actions arrive
        // in onFragmentInteraction.
        uploadDataAdapter = new UploadDataAdapter(baseActivity, R.layout.item_upload, mUploadDatas, this);
        uploadRv.setLayoutManager(new LinearLayoutManager(baseActivity));
        uploadRv.setAdapter(uploadDataAdapter);
        uploadSrl.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                if (uploadPresenter != null) {
                    uploadPresenter.getAppSetting();
                    uploadPresenter.userUploadIndex();
                }
            }
        });
        // startService keeps the service running apart from the binding; bindService delivers the
        // binder to connection asynchronously.
        Intent  downIntent = new Intent(baseActivity, DownloadFileService.class);
        baseActivity.startService(downIntent);  //启动服务
        baseActivity.bindService(downIntent, connection, Context.BIND_AUTO_CREATE);

        if (uploadPresenter != null) {
            uploadPresenter.userUploadIndex();
            uploadPresenter.getAppSetting();
        }
    }

    /**
     * Assigned only once onServiceConnected runs, so downloadFile depends on the binding having
     * completed.
     */
    private DownloadFileService downloadFileService;

    /**
     * Unbound in onDestroy; disconnection leaves the last service reference in place.
     */
    ServiceConnection connection = new ServiceConnection() {
        public void onServiceConnected(ComponentName name, IBinder service) {
            downloadFileService = ((DownloadFileService.DownloadBinder) service).getDownloadService();
        }

        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @OnClick({R.id.iv_back, R.id.upload_iv_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                baseActivity.onBackPressed();
                break;
            case R.id.upload_iv_up:
                UploadDialog.show(baseActivity, this);
                break;
        }
    }


    /**
     * Opens the Matisse picker for the given MIME types with at most imgSelNum picks, camera
     * capture through the app file provider, and portrait lock. The result goes to
     * onActivityResult under REQUEST_CODE_CHOOSE; the selection and original-checkbox listeners
     * only log.
     */
    private void selectPic(Set<MimeType> mimeTypes, int imgSelNum) {
        Matisse.from(this)
                .choose(mimeTypes, false)
                .countable(true)
                .capture(true)
                //黑色主题模式
                .theme(R.style.Matisse_Dracula)
                .captureStrategy(new CaptureStrategy(true, "com.lorvolio.fatecat.fileprovider"))
                .maxSelectable(imgSelNum)
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                //竖屏
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(1.0f)
                //使用的图片加载引擎
                .imageEngine(new Glide4Engine())
                //（选填）选中的结果回调，和onActivityResult()方法同步，任选其一即可
                .setOnSelectedListener(new OnSelectedListener() {
                    @Override
                    public void onSelected(@NonNull List<Uri> uriList, @NonNull List<String> pathList) {
                        Log.e("onSelected", "onSelected: pathList=" + pathList);
                    }
                })
                .originalEnable(true)

                .maxOriginalSize(10)

                //设置点击“原图”复选框时的判定方式
                .setOnCheckedListener(isChecked -> Log.e("isChecked", "onCheck: isChecked=" + isChecked))
                .forResult(REQUEST_CODE_CHOOSE);
    }

    /**
     * 请求标识
     */
    private static final int REQUEST_RECHARGE_CODE = 4375;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //判断选择或拍摄
        if (requestCode == REQUEST_CODE_CHOOSE) {
            //选择图片返回
            if (resultCode == -1) {
                mSelectUri = Matisse.obtainResult(data);
                mPaths = Matisse.obtainPathResult(data);
                if (mPaths != null && mPaths.size() > 0) {
                    mPaths = Matisse.obtainPathResult(data);
                    if (upType == 1) {
                        // The video dialog is created lazily and kept until showUpFile clears it,
                        // so a later cover pick refreshes the same dialog.
                        if (uploadVideoDialog == null) {
                            uploadVideoDialog = UploadVideoDialog.show(baseActivity, this);
                        }

                        if (!isSelCover) {
                            // Only the first path is used, matching the single-item limit set in
                            // requestPermission and for cover picks.
                            if (FileSizeUtil.getFileOrFilesSize(mPaths.get(0), 2) > maxVideoSize) {
                                Log.e("fileList", "video--->size===" + FileSizeUtil.getFileOrFilesSize(mPaths.get(0), 2));
                                ToastUtil.showMessage("该视频过大，请重新选择", 1);
                                uploadVideoDialog.dismiss();
                            } else {
                                // A name that is pure ASCII is used as picked; otherwise
                                // createFile renames it to AiShare_<MMddHHmmss>.mp4 and
                                // newPathList holds the new path.
                                if (checkChar(uriToFile(mPaths).get(0).getName())) {
                                    uploadVideoDialog.refreshVideo(mPaths);
                                } else {
                                    // If the rename fails, createFile returns the original file,
                                    // whose name still fails checkChar, so this branch sends the
                                    // user to view the item instead.
                                    if (checkChar(createFile(mPaths.get(0)).getName())) {
                                        uploadVideoDialog.refreshVideo(newPathList);
                                    } else {
                                        //让用户去相册修改文件名称
                                        ToastUtil.showMessage("文件名包含中文，请修改文件名后重新上传", 1);
                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        intent.setDataAndType(mSelectUri.get(0), "image/*");
                                        startActivity(intent);
                                    }
                                }
                            }
                        } else {
                            //选择封面
                            if (FileSizeUtil.getFileOrFilesSize(mPaths.get(0), 2) > maxPicSize) {
                                Log.e("fileList", "cover--->size===" + FileSizeUtil.getFileOrFilesSize(mPaths.get(0), 2));
                                ToastUtil.showMessage("封面图片过大，请重新选择", 1);
                            } else {
                                if (checkChar(uriToFile(mPaths).get(0).getName())) {
                                    uploadVideoDialog.refreshCover(mPaths);
                                } else {
                                    if (checkChar(createPicFile(mPaths.get(0)).getName())) {
                                        uploadVideoDialog.refreshCover(newPathList);
                                    } else {
                                        //让用户去相册修改文件名称
                                        ToastUtil.showMessage("文件名包含中文，请修改文件名后重新上传", 1);
                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        intent.setDataAndType(mSelectUri.get(0), "image/*");
                                        startActivity(intent);
                                    }
                                }
                            }
                        }
                    } else if (upType == 2) {

                        // Cleared per result, so it only ever holds paths from this pick.
                        newMorePathList.clear();
                        if (uploadPicDialog == null) {
                            uploadPicDialog = UploadPicDialog.show(baseActivity, this);
                        }
                        // Example with three images whose second exceeds maxPicSize: the first is
                        // added, the second shows a toast for image 2, sets showPic false and ends
                        // the loop, so the dialog is not refreshed.
                        showPic = true;
                        for (int i = 0; i < mPaths.size(); i++) {
                            Log.e("fileList", "No." + i + "--->size===" + FileSizeUtil.getFileOrFilesSize(mPaths.get(i), 2));
                            if (FileSizeUtil.getFileOrFilesSize(mPaths.get(i), 2) > maxPicSize) {
                                ToastUtil.showMessage("第" + String.valueOf(i + 1) + "张图片过大，请重新选择", 1);
                                showPic = false;
                                break;
                            } else {
                                // uriToFile returns one File per path in the same order, so index
                                // i here matches mPaths.get(i).
                                if (checkChar(uriToFile(mPaths).get(i).getName())) {
                                    showPic = true;
                                    newMorePathList.add(mPaths.get(i));
                                } else {
                                    if (checkChar(createPicFile(mPaths.get(i)).getName())) {
                                        showPic = true;
                                        // newPathList holds a single entry after createPicFile, so
                                        // index 0 is the renamed path for image i.
                                        newMorePathList.add(newPathList.get(0));
                                    } else {
                                        showPic = false;
                                        //让用户去相册修改文件名称
                                        ToastUtil.showMessage("第" + String.valueOf(i + 1) + "张图片文件名不能为中文，请修改后重新选择", 1);
                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        intent.setDataAndType(mSelectUri.get(i), "image/*");
                                        startActivity(intent);
                                        break;
                                    }
                                }
                            }
                        }
                        if (showPic)
                            uploadPicDialog.refreshPic(newMorePathList);
                    }

                }
            }
        } else if (requestCode == REQUEST_RECHARGE_CODE && resultCode == CommonJumpActivityUtils.REQUEST_RECHARGE_CODE) {

            ToastUtil.showMessage("充值成功");
        }
    }

    private List<String> covers;
    private List<UploadFile> upVideos;

    /**
     * @param path 文件的全路径名称
     */
    private File createFile(String path) {
        Log.e("STEP1:", "path:-->" + path);
        String fileName = "";
        File file = new File(path);
        // A missing file is created empty first so that the rename has a source.
        if (!file.exists()) {
            try {
                file.createNewFile();
                fileName = file.getAbsolutePath();
                fileName = fileName.replace(file.getName(), "AiShare_" + getDateToString(System.currentTimeMillis()) + ".mp4");
                return renameFile(file.getAbsolutePath(), fileName);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            fileName = file.getAbsolutePath();
            Log.e("STEP2:", "file.getAbsolutePath():-->" + fileName);
            if (!TextUtils.isEmpty(fileName)) {
                String newFileName = fileName.replace(file.getName(), "AiShare_" + getDateToString(System.currentTimeMillis()) + ".mp4");

                Log.e("STEP3:", "newPath:-->" + newFileName);
                return renameFile(fileName, newFileName);
            }
        }
        // Only reached after createNewFile threw, while fileName is still empty, so renameFile
        // returns null here.
        return renameFile(fileName, fileName);
    }

    /**
     * Same flow as createFile with a .jpg name, passed through uniquePath so that several images
     * renamed within the same second do not collide.
     */
    private File createPicFile(String path) {
        Log.e("STEP1:", "path:-->" + path);
        String fileName = "";
        File file = new File(path);
        if (!file.exists()) {
            try {
                file.createNewFile();
                fileName = file.getAbsolutePath();
                fileName = uniquePath(fileName.replace(file.getName(), "AiShare_" + getDateToString(System.currentTimeMillis()) + ".jpg"));
                return renameFile(file.getAbsolutePath(), fileName);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            fileName = file.getAbsolutePath();
            Log.e("STEP2:", "file.getAbsolutePath():-->" + fileName);
            if (!TextUtils.isEmpty(fileName)) {
                String newFileName = uniquePath(fileName.replace(file.getName(), "AiShare_" + getDateToString(System.currentTimeMillis()) + ".jpg"));

                Log.e("STEP3:", "newPath:-->" + newFileName);
                return renameFile(fileName, newFileName);
            }
        }
        return renameFile(fileName, fileName);
    }

    /**
     * Appends _1, _2 and so on before the extension until no file exists at the candidate. For
     * example, if /x/AiShare_0305140709.jpg exists, this tries /x/AiShare_0305140709_1.jpg next.
     * Callers always pass a name ending in .jpg, so dot is found.
     */
    private String uniquePath(String newPath) {
        int dot = newPath.lastIndexOf('.');
        String candidate = newPath;
        for (int n = 1; new File(candidate).exists(); n++) {
            candidate = newPath.substring(0, dot) + "_" + n + newPath.substring(dot);
        }
        return candidate;
    }

    /**
     * Formats with the device's default time zone; the pattern has no year and second-level
     * precision, so names repeat within the same second.
     */
    public static String getDateToString(long milSecond) {
        Date date = new Date(milSecond);
        SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss");
        return format.format(date);
    }

    //重命名新的文件名
    private File renameFile(String path, String newpath) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        if (TextUtils.isEmpty(newpath)) {
            return null;
        }
        // Callers read the renamed path from newPathList after createFile or createPicFile
        // returns. It therefore holds exactly the path of the file after the last call here. The
        // early null returns leave it untouched.
        newPathList.clear();
        File ef = new File(path);
        File nf = new File(newpath);
        // When the move fails, the original file and path are returned and recorded instead.
        if (!ef.renameTo(nf)) {
            newPathList.add(path);
            return ef;
        }
        newPathList.add(newpath);
        // The media scan broadcast is sent only after a successful move.
        updatePhotoMedia(nf, baseActivity);
        return nf;
    }

    /**
     * Accepted picture paths, original or renamed, collected by onActivityResult for
     * UploadPicDialog.refreshPic.
     */
    private List<String> newMorePathList = new ArrayList<>();
    private List<String> newPathList = new ArrayList<>();


    /**
     * Broadcasts ACTION_MEDIA_SCANNER_SCAN_FILE for the file so the system media store indexes it
     * under its new name.
     */
    private static void updatePhotoMedia(File nf, Context context) {
        //把文件插入到系统图库

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(nf));
        context.sendBroadcast(intent);
    }


    /**
     * Returns false as soon as any UTF-16 char is above 127, so it accepts only ASCII names; an
     * empty string returns true. For example, IMG_01.jpg passes and an accented name fails.
     */
    public boolean checkChar(String charaString) {
        for (int i = 0; i < charaString.length(); i++) {
            if (charaString.charAt(i) > 127) {
                return false;
            }
        }

        return true;
    }

    /**
     * Wraps each path string in a File, keeping order and size equal to the input; a null path
     * makes new File throw, which is caught, and null is added in its place.
     */
    private List<File> uriToFile(List<String> pathList) {
        List<File> list = new ArrayList<>();
        for (String path : pathList) {
            File file = null;
            try {
                file = new File(path);
            } catch (Exception e) {
                e.printStackTrace();
            }
            list.add(file);
        }
        return list;
    }

    //压缩图片
    public List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files, boolean isCompress) {
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            try {
                if (isCompress) {
                    String outputPath = FileUtils.getInstance().getThumbDir() + System.currentTimeMillis() + ".jpg";
                    String resultImgPath = PictureUtil.compressImage(file.getPath(), outputPath, 90);
                    file = new File(resultImgPath);
                }
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part part = MultipartBody.Part.createFormData("file[]", file.getName(), requestBody);
                parts.add(part);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return parts;
    }

    /**
     * Runs the picker matching upType once the permissions are granted: one MP4 for 1, up to nine
     * images for 2; a denial does nothing.
     */
    private void requestPermission(String... permissions) {
        AndPermissionUtils.requestPermission(baseActivity, new AndPermissionUtils.PermissionCallback() {
            @Override
            public void success() {
                if (upType == 1) {
                    selectPic(MimeType.of(MimeType.MP4), 1);
                } else if (upType == 2) {
                    selectPic(MimeType.ofImage(), 9);
                }
            }

            @Override
            public void failure() {
            }
        }, permissions);
    }

    @Override
    public void onFragmentInteraction(Bundle bundle) {
        switch (bundle.getString("type")) {
            case "download":
                downloadFile(bundle.getInt("value"));
                break;
            case "video":
                upType = 1;
                requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
                break;
            case "pic":
                upType = 2;
                requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
                break;
            // Opens the image picker directly, without requesting permissions and without changing
            // upType.
            case "sel":
                selectPic(MimeType.ofImage(), 9);
                break;
            case "selVideoCover":
                isSelCover = true;
                selectPic(MimeType.ofImage(), 1);
                break;
            case "resetVideo":
                isSelCover = false;
                mPaths = null;
                break;
            case "delUp":
                uploadPresenter.userDel("" + bundle.getInt("value"));
                break;
            case "upPic":
                if (bundle.getBoolean("isRecommend"))
                    is_up = 1;
                else
                    is_up = 0;
                picTitle = bundle.getString("title");
                // This local shadows the mPaths field; the paths come from the dialog's "pics"
                // list.
                List<String> mPaths = bundle.getStringArrayList("pics");
                LoadingDialog.show(baseActivity);
                // Starts the picture chain: uploadFiles with type "1", then uploadSuccess, then
                // userUploadWork, then showUpFile.
                uploadPresenter.uploadFiles("1", filesToMultipartBodyParts(uriToFile(mPaths), false));
                break;
            case "upVideo":
                if (bundle.getBoolean("isRecommend"))
                    is_up = 1;
                else
                    is_up = 0;
                videoTitle = bundle.getString("title");
                List<String> videos = bundle.getStringArrayList("video");
                // Covers are stored here and read in uploadVideoSuccess once the video upload
                // returns.
                covers = bundle.getStringArrayList("cover");
                if (videos != null && videos.size() > 0) {
                    // The video name is checked again because the dialog's list may still hold the
                    // original picked path.
                    if (checkChar(uriToFile(videos).get(0).getName())) {
                        LoadingDialog.show(baseActivity);
                        // Starts the video chain: the video with type "2", then uploadVideoSuccess
                        // uploads the compressed cover, and uploadCoverSuccess records the work.
                        uploadPresenter.uploadVideo("2", filesToMultipartBodyParts(uriToFile(videos), false));
                    } else {
                        ToastUtil.showMessage("文件名包含中文，请修改文件名后重新上传");
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setType("image/*");
                        startActivity(intent);
                    }
                }
                break;
            default:
                break;
        }
    }



    private String videoTitle;

    /**
     * Asks for storage permissions, then hands the work id to the bound service; a denial does
     * nothing.
     */
    private void downloadFile(final int works_uid) {
        AndPermissionUtils.requestPermission(baseActivity, new AndPermissionUtils.PermissionCallback() {
            @Override
            public void success() {
                downloadFileService.startDownloadPre(works_uid);
            }

            @Override
            public void failure() {
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }


    @Override
    public void showUploadIndex(UploadIndex uploadIndex) {
        if (uploadIndex != null) {
            uploadSrl.finishRefresh();
            mUploadDatas.clear();
            mUploadDatas.addAll(uploadIndex.getData());
            uploadDataAdapter.notifyDataSetChanged();
            if (mUploadDatas.size() > 0) {
                uploadRelNone.setVisibility(View.GONE);
            } else {
                uploadRelNone.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void getUploadIndexError(String msg) {
        // Ends the pull-to-refresh as failed before reporting the message.
        uploadSrl.finishRefresh(false);
        ToastUtil.showMessage(msg);
    }

    @Override
    public void uploadSuccess(List<UploadFile> fileList) {
        if (fileList != null) {
            String file = "";
            for (UploadFile uploadFile : fileList) {
                file += uploadFile.getFile() + "|";
            }
            LoadingDialog.dismissw();
            uploadPresenter.userUploadWork(picTitle, fileList.get(0).getFile(), file.substring(0, file.length() - 1), 1, is_up);
        }
    }

    @Override
    public void uploadError(String msg) {
        // setReClick is called on the picture dialog only when one is open.
        if (uploadPicDialog != null)
            uploadPicDialog.setReClick();
        LoadingDialog.dismissw();
        ToastUtil.showMessage(msg);
    }

    @Override
    public void uploadVideoSuccess(List<UploadFile> fileList) {
        upVideos = fileList;
        if (fileList != null && covers != null) {
            uploadPresenter.uploadCover("1", filesToMultipartBodyParts(uriToFile(covers), true));
        }
    }

    @Override
    public void uploadVideoError(String msg) {
        LoadingDialog.dismissw();
        ToastUtil.showMessage("上传视频失败");
        uploadVideoDialog.setReClick();
    }

    @Override
    public void uploadCoverSuccess(List<UploadFile> fileList) {
        LoadingDialog.dismissw();
        uploadPresenter.userUploadWork(videoTitle, fileList.get(0).getFile(), upVideos.get(0).getFile(), 2, is_up);
    }

    @Override
    public void uploadCoverError(String msg) {
        LoadingDialog.dismissw();
        ToastUtil.showMessage("上传封面失败");
        ToastUtil.showMessage(msg);
        uploadVideoDialog.setReClick();
    }

    @Override
    public void showUpFile(String msg) {
        BaseResultDTO baseResultDTO = mGson.fromJson(msg, BaseResultDTO.class);
        if (baseResultDTO.getRet() == 200) {
            ToastUtil.showMessage("上传成功，等待审核结果");
            if (uploadPicDialog != null) {
                UploadPicDialog.dismissw();
                // Clearing the reference makes the next picker result in onActivityResult show a
                // fresh dialog.
                uploadPicDialog = null;
            }
            if (uploadVideoDialog != null) {
                UploadVideoDialog.dismissw();
                uploadVideoDialog = null;
            }
            uploadPresenter.userUploadIndex();
        } else if (baseResultDTO.getRet() == 201) {
            ToastUtil.showMessage(baseResultDTO.getMsg());
            if (uploadPicDialog != null) {
                UploadPicDialog.dismissw();
                uploadPicDialog = null;
            }
            if (uploadVideoDialog != null) {
                UploadVideoDialog.dismissw();
                uploadVideoDialog = null;
            }
            uploadPresenter.userUploadIndex();
            Intent intent = new Intent(getActivity(), RechargeActivity.class);
            startActivityForResult(intent, CommonJumpActivityUtils.REQUEST_RECHARGE_CODE);
        }
    }

    @Override
    public void getUpError(String msg) {
        ToastUtil.showMessage(msg);
    }

    /**
     * Result of the last picture check in onActivityResult; refreshPic is called only while it is
     * true.
     */
    private boolean showPic = true;

    @Override
    public void showAppSetting(AppSetting appSetting) {
        GlideLoadUtil.loadImgNormal(appSetting.getUpload_bg_img(), uploadIvBg);
        maxPicSize = Integer.parseInt(appSetting.getImg_max_size());
        maxVideoSize = Integer.parseInt(appSetting.getVideo_max_size());
    }

    @Override
    public void getAppSettingError(String msg) {
        ToastUtil.showMessage(msg);

    }

    @Override
    public void userDelSuccess() {
        uploadPresenter.userUploadIndex();
    }

    @Override
    public void userDelError(String msg) {
        ToastUtil.showMessage(msg);
    }

    @Override
    public void setPresenter(Object presenter) {
        uploadPresenter = (UploadContract.UploadPresenter) presenter;
    }

    @Override
    public void onDestroy() {
        // Releases the binding made in initParam; the started service is not stopped here.
        baseActivity.unbindService(connection);
        super.onDestroy();
    }
}
