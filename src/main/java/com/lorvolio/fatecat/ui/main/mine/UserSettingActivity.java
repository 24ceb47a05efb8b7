/*
 * Lets the signed-in user view and edit their profile: it loads the current values from the
 * server, shows them, and sends each edit back as a save request. The numbers passed as the first
 * argument of every mApi call are the same values the handler switches on. In that switch, 27
 * fills the views, 28 confirms a save and reloads 27, 29 fills the motto options, and 83 starts
 * the avatar compression and upload. Picker dialogs share the mList buffer and the pvCustomOptions
 * field, and the city picker reads tables that initJsonData builds from bundled asset files. The
 * isSelectPic flag stops onResume from reloading the profile right after the image picker returns.
 */
package com.lorvolio.fatecat.ui.main.mine;

import android.Manifest;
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
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.contrarywind.view.WheelView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.api.Api;
import com.lorvolio.fatecat.api.RequestWhatI;
import com.lorvolio.fatecat.app.AiShareApplication;
import com.lorvolio.fatecat.data.entity.BaseResultDTO;
import com.lorvolio.fatecat.data.entity.BookCityDTO;
import com.lorvolio.fatecat.data.entity.BookDistrictDTO;
import com.lorvolio.fatecat.data.entity.BookProvinceDTO;
import com.lorvolio.fatecat.data.entity.FileUploadDTO;
import com.lorvolio.fatecat.data.entity.MottoListDTO;
import com.lorvolio.fatecat.data.entity.QiNiuTokenDTO;
import com.lorvolio.fatecat.data.entity.UserProfileDTO;
import com.lorvolio.fatecat.ui.main.mine.user.HobbyActivity;
import com.lorvolio.fatecat.ui.main.mine.user.UserNameActivity;
import com.lorvolio.fatecat.ui.main.mine.user.UserSignActivity;
import com.lorvolio.fatecat.utils.CornersTransform;
import com.lorvolio.fatecat.utils.GetJsonDataUtil;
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
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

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
 * Passed as the RequestWhatI argument to new Api together with the handler.
 */
public class UserSettingActivity extends BaseActivity implements RequestWhatI {


    /**
     * Request code for the image picker; onActivityResult acts only on results that carry this
     * value.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;
    /**
     * The annotated views below are injected by ButterKnife.bind in onCreate and are null until
     * that call.
     */
    @BindView(R.id.iv_user_head)
    ImageView mIvUserHead;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_user_character)
    TextView mTvUserCharacter;
    @BindView(R.id.tv_user_year)
    TextView mTvUserYear;
    @BindView(R.id.tv_user_constellation)
    TextView mTvUserConstellation;
    @BindView(R.id.tv_user_city)
    TextView mTvUserCity;
    @BindView(R.id.tv_user_sex)
    TextView mTvUserSex;
    @BindView(R.id.tv_user_height)
    TextView mTvUserHeight;
    @BindView(R.id.tv_user_weight)
    TextView mTvUserWeight;
    @BindView(R.id.tv_user_sign)
    TextView mTvUserSign;
    /**
     * Created in initParam before initJsonData, which parses the asset rows with it; the handler
     * also parses every response with it.
     */
    private Gson mGson;
    /**
     * Built with this activity's handler, so responses to its requests arrive as messages on that
     * handler.
     */
    private Api mApi;
    /**
     * Paths and URIs from the last image picker result; only the first path is used, to request an
     * upload token.
     */
    private List<String> mPaths;
    private List<Uri> mSelectUri;
    /**
     * Shared option buffer for every single-column picker: each select method clears and refills
     * it before setPickView, and the selection callback reads the chosen text back from it by
     * index, so it must not be refilled while a picker is showing.
     */
    private ArrayList<String> mList = new ArrayList<>();
    /**
     * Motto texts filled by response 29; the handler adds each text here and its id to
     * mMottoNumList in the same loop step, so position i in both lists refers to the same motto.
     */
    private ArrayList<String> mMottoList = new ArrayList<>();
    private ArrayList<Integer> mMottoNumList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injects the @BindView fields and wires the @OnClick method to this activity's views.
        ButterKnife.bind(this);
        //设置隐藏属性 防止录屏 敏感操作
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public void initParam() {
        // Sets up the parser and the API client before the calls that need them: initJsonData
        // parses with mGson, and the motto request needs mApi.
        mGson = new Gson();
        mApi = new Api(handler, this);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.white));
        StatusBarUtils.setTextDark(this, true);
        askPermission();
        initJsonData();
        // Fetches the motto options once per screen; if this response has not arrived or did not
        // return 200, the character picker opens with an empty list.
        mApi.getUserMotto(29);
    }

    private void askPermission() {
        // The image picker is configured with capture enabled, which uses the camera; if the user
        // refuses this permission, a long toast is shown and the screen closes itself.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA)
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

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the profile each time the screen comes back, so edits made in the name, sign and
        // hobby screens appear. After the image picker, the reload is skipped once and the flag is
        // cleared, because the upload flow reloads the profile itself when its save succeeds.
        if (!isSelectPic){
            mApi.getUserProfile(27, SPUtils.getInstance().getString("uid"));
        }else{
            isSelectPic = false;
        }
    }

    @OnClick({R.id.iv_back, R.id.ll_user_head, R.id.ll_user_name, R.id.ll_user_character, R.id.ll_user_city
            , R.id.ll_user_sex, R.id.ll_user_year, R.id.ll_user_hobby, R.id.ll_user_constellation
            , R.id.ll_user_height, R.id.ll_user_weight, R.id.ll_user_sign})
    public void onViewClicked(View view) {
        // Rows that need free text or several choices open their own screens; the other rows open
        // an in-page picker whose selection is saved as soon as it is confirmed.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_user_head:
                // Set before launching the picker so that the next onResume, which follows the
                // picker's result, skips its profile reload.
                isSelectPic = true;
                selectPic(MimeType.of(MimeType.JPEG, MimeType.PNG));
                break;
            case R.id.ll_user_name:
                startActivity(new Intent(this, UserNameActivity.class));
                break;
            case R.id.ll_user_character:
                selectCharacter();
                break;
            case R.id.ll_user_city:
                selectCity();
                break;
            case R.id.ll_user_sex:
                selectSex();
                break;
            case R.id.ll_user_year:
                selectYear();
                break;
            case R.id.ll_user_hobby:
                startActivity(new Intent(this, HobbyActivity.class));
                break;
            case R.id.ll_user_constellation:
                selectConstellation();
                break;
            case R.id.ll_user_height:
                selectHeight();
                break;
            case R.id.ll_user_weight:
                selectWeight();
                break;
            case R.id.ll_user_sign:
                startActivity(new Intent(this, UserSignActivity.class));
                break;
            default:
                break;
        }
    }

    private boolean isSelectPic = false;
    /**
     * Opens the image picker for a single JPEG or PNG image, with the option to shoot a new photo
     * stored through the app's file provider. The choice comes back in onActivityResult under
     * REQUEST_CODE_CHOOSE; the selection and original-image listeners only log.
     */
    private void selectPic(Set<MimeType> mimeTypeSet) {
        Matisse.from(this)
                //图片类型
                .choose(mimeTypeSet, true)
                .countable(true)
                //使用相机，和 captureStrategy 一起使用
                .capture(true)
                //主题
                .theme(R.style.Matisse_Dracula)
                //数量
                .maxSelectable(1)
                //保存文件地址
                .captureStrategy(new CaptureStrategy(true, "com.lorvolio.fatecat.fileprovider"))
                //图片大小
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                //方向
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(1f)
                //加载引擎
                .imageEngine(new Glide4Engine())
                //选择回调
                .setOnSelectedListener(new OnSelectedListener() {
                    @Override
                    public void onSelected(List<Uri> uriList, List<String> pathList) {
                        Log.e("onSelected", "onSelected: pathList=" + pathList);
                    }
                })
                //是否使用原图
                .originalEnable(true)
                .maxOriginalSize(10)
                //是否勾选原图回调
                .setOnCheckedListener(new OnCheckedListener() {
                    @Override
                    public void onCheck(boolean isChecked) {
                        Log.e("isChecked", "onCheck: isChecked=" + isChecked);
                    }
                })
                .showSingleMediaType(true)
                //回调
                .forResult(REQUEST_CODE_CHOOSE);
    }

    /**
     * Created on the activity's thread without an explicit looper, so it runs on the main thread
     * and can update views directly. Messages with arg1 equal to -1 are dropped before the switch,
     * and each case acts only when the parsed ret is 200, so a failed call leaves the screen
     * unchanged.
     */
    private final Handler handler = new Handler() {

        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            if (msg.arg1 != -1) {
                switch (msg.what) {
                    case 25:
                        // Saves the first uploaded file's address under field number 1, the same
                        // number the avatar upload path below uses.
                        final FileUploadDTO dto1 = mGson.fromJson(msg.obj.toString(), FileUploadDTO.class);
                        if (dto1.getRet() == 200) {
                            mApi.postSaveUserInfo(28, 1, dto1.getData().get(0).getFile());
                        }
                        break;
                    case 27:
                        UserProfileDTO dto4 = mGson.fromJson(msg.obj.toString(), UserProfileDTO.class);
                        if (dto4.getRet() == 200) {
                            Glide.with(UserSettingActivity.this).load(dto4.getData().getHead_img())
                                    .transform(new CornersTransform(UserSettingActivity.this, 4)).into(mIvUserHead);
                            mTvUserName.setText(dto4.getData().getNick_name());
                            mTvUserCharacter.setText(dto4.getData().getMotto());
                            mTvUserYear.setText(dto4.getData().getYears());
                            mTvUserConstellation.setText(dto4.getData().getConstellation());
                            mTvUserCity.setText(dto4.getData().getCity());
                            // A sex value of 1 shows 男 and any other value shows 女. This matches
                            // the sex picker, which sends index plus one, so 男 at index 0 is saved
                            // as 1.
                            if (dto4.getData().getSex() == 1) {
                                mTvUserSex.setText("男");
                            } else {
                                mTvUserSex.setText("女");
                            }
                            mTvUserSign.setText(dto4.getData().getAutograph());
                            // Height and weight are shown with unit suffixes; for example, a
                            // height of 170 is shown as 170cm.
                            mTvUserHeight.setText(dto4.getData().getHeight() + "cm");
                            mTvUserWeight.setText(dto4.getData().getWeight() + "kg");
                            // The hobby tags are copied into a new list with a trailing 编辑 entry;
                            // initFlow styles the last position as the edit button, so this entry
                            // must stay last.
                            ArrayList<String> hobby = new ArrayList<>();
                            hobby.addAll(dto4.getData().getInterest());
                            hobby.add("编辑");
                            initFlow(hobby);
                        }
                        break;
                    case 28:
                        BaseResultDTO dto5 = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                        if (dto5.getRet() == 200) {
                            // A successful save of any field reloads the whole profile, and that
                            // reload is how a picker choice or a new avatar becomes visible.
                            mApi.getUserProfile(27, SPUtils.getInstance().getString("uid"));
                        }
                        break;
                    case 29:
                        final MottoListDTO dto9 = mGson.fromJson(msg.obj.toString(), MottoListDTO.class);
                        if (dto9.getRet() == 200) {
                            mMottoList.clear();
                            // Each motto adds its content text to mMottoList and its id, converted
                            // with Integer.valueOf, to mMottoNumList at the same position.
                            for (int i = 0; i < dto9.getData().size(); i++) {
                                mMottoList.add(dto9.getData().get(i).getContent());
                                mMottoNumList.add(Integer.valueOf(dto9.getData().get(i).getId()));
                            }
                        }
                        break;
                    case 83:
                        final QiNiuTokenDTO qiNiuTokenDTO = mGson.fromJson(msg.obj.toString(), QiNiuTokenDTO.class);
                        if (qiNiuTokenDTO.getRet() == 200) {
                            // The path field of the token response names the file to compress, and
                            // the token authorises the upload that follows.
                            final String key = qiNiuTokenDTO.getData().getPath();
                            final String token = qiNiuTokenDTO.getData().getToken();
                            List<String> photoList = new ArrayList<>();
                            photoList.add(key);
                            // Compresses the image before upload. Files under 100 KB are left as
                            // they are, empty paths and GIFs are excluded from compression, and
                            // the output goes to the video player library's file directory.
                            Luban.with(UserSettingActivity.this)
                                    .load(photoList)
                                    .ignoreBy(100)
                                    .setTargetDir(FileUtils.getPath())
                                    .filter(new CompressionPredicate() {
                                        @Override
                                        public boolean apply(String path) {
                                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                        }
                                    })
                                    .setCompressListener(new OnCompressListener() {
                                        @Override
                                        public void onStart() {
                                        }

                                        @Override
                                        public void onSuccess(File file) {
                                            // 压缩成功后调用，返回压缩后的图片文件
                                            Log.e("qiniu", "Luban success");
                                            Log.e("qiniu", String.valueOf(file.length()));

                                            // Uploads the compressed file with the token. The key
                                            // argument is null, so the stored object's key is read
                                            // back from the response JSON.
                                            AiShareApplication.getAiShareAppInstance().getUploadManager().put(file, null, token, new UpCompletionHandler() {
                                                @Override
                                                public void complete(String key, ResponseInfo info, JSONObject response) {
                                                    if (info.isOK()) {
                                                        Log.i("qiniu", "Upload Success");
                                                        try {
                                                            Log.e("qiniu", qiNiuTokenDTO.getData().getKodo_domain() + "/" + response.getString("key"));
                                                            //拼出图片地址上传对方
                                                            String inputURl = qiNiuTokenDTO.getData().getKodo_domain() + "/" + response.getString("key");
                                                            // For example, domain D and returned key K give D/K.
                                                            // The address is saved under field 1, and response
                                                            // 28 then reloads the profile so the new image
                                                            // appears.
                                                            mApi.postSaveUserInfo(28, 1, inputURl);
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                    } else {
                                                        // A failed upload is only logged; no message is
                                                        // shown to the user.
                                                        Log.i("qiniu", "Upload Fail");
                                                    }
                                                    Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + response);
                                                }
                                            }, null);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // A compression failure shows a retry toast, and no
                                            // upload or save happens.
                                            Log.e("qiniu", "Luban error", e);
                                            ToastUtils.showShort("图片处理失败，请重试");
                                        }
                                    }).launch();

                        }
                        break;
                    default:
                        break;
                }
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling the picker returns a result other than RESULT_OK, so nothing is uploaded.
        // isSelectPic was still set, so the next onResume skips one reload.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            mSelectUri = Matisse.obtainResult(data);
            mPaths = Matisse.obtainPathResult(data);
            // maxSelectable(1) limits the result to one image, so the first path is the only one.
            // It is sent with the token request, and the flow continues in handler case 83.
            mApi.getQiNiuToken(83, mPaths.get(0));
        }
    }

    /**
     * 将文件转化为上传需要的MultipartBody.Part
     */
    public List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files, boolean isSingle) {
        // Builds one form part named file[] for each file. With isSingle, each file is first
        // recompressed to a jpg in the thumb directory, named by the current time in milliseconds,
        // with 90 passed to PictureUtil. A file that throws is printed and skipped, so the result
        // can be shorter than the input.
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            try {
                //将图片先压缩了再上传
                if (isSingle) {
                    String tempPic = com.lorvolio.fatecat.utils.FileUtils.getInstance().getThumbDir() + System.currentTimeMillis() + ".jpg";
                    String path = PictureUtil.compressImage(file.getPath(), tempPic, 90);
                    file = new File(path);
                }
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part body = MultipartBody.Part.createFormData("file[]", file.getName(), requestBody);
                parts.add(body);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return parts;
    }

    /**
     * 将图片路径转化为File
     */
    private List<File> uriToFile(List<String> paths) {
        // Wraps each path in a File without checking that it exists. A null path makes the File
        // constructor throw; that exception is caught and null is added in its place, so the
        // output keeps the input's size and order.
        List<File> list = new ArrayList<>();
        for (String p : paths) {
            File file = null;
            try {
                file = new File(p);
            } catch (Exception e) {
                e.printStackTrace();
            }
            list.add(file);
        }
        return list;
    }

    private void selectHeight() {
        // Offers 100 heights, from 130CM up to 229CM. The save strips the CM suffix, so picking
        // 170CM sends 170.
        mList.clear();
        for (int i = 0; i < 100; i++) {
            mList.add(String.valueOf(i + 130) + "CM");
        }
        setPickView(mList, "身高选择");
    }

    private void selectWeight() {
        // Offers 60 weights, from 40KG up to 99KG, saved as the number alone; for example, 65KG
        // sends 65.
        mList.clear();
        for (int i = 0; i < 60; i++) {
            mList.add(String.valueOf(i + 40) + "KG");
        }
        setPickView(mList, "体重选择");
    }

    private void selectCharacter() {
        // Shows the mottos loaded by response 29. Because mList is a copy in the same order, the
        // picked index also selects the matching id in mMottoNumList.
        mList.clear();
        mList.addAll(mMottoList);
        setPickView(mList, "性格选择");
    }

    private void selectSex() {
        // Order matters here: the save sends index plus one, so 男 sends 1 and 女 sends 2.
        mList.clear();
        mList.add("男");
        mList.add("女");
        setPickView(mList, "性别选择");
    }

    private void selectYear() {
        // Nine era labels, saved as the chosen text itself.
        mList.clear();
        mList.add("80前");
        mList.add("80年代");
        mList.add("85年代");
        mList.add("90年代");
        mList.add("95年代");
        mList.add("00年代");
        mList.add("05年代");
        mList.add("10年代");
        mList.add("10后");
        setPickView(mList, "年代选择");
    }

    private void selectConstellation() {
        // Twelve sign names, saved as the chosen text itself.
        mList.clear();
        mList.add("水瓶座");
        mList.add("双鱼座");
        mList.add("白羊座");
        mList.add("金牛座");
        mList.add("双子座");
        mList.add("巨蟹座");
        mList.add("狮子座");
        mList.add("处女座");
        mList.add("天秤座");
        mList.add("天蝎座");
        mList.add("射手座");
        mList.add("摩羯座");
        setPickView(mList, "星座选择");
    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        // Formats the picked date as year-month-day, so 1 January 1995 becomes 1995-01-01; the log
        // line prints its epoch milliseconds.
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    private TimePickerView pvCustomTime;

    private void selectAge() {
        // Calendar months are zero-based, so set(1995, 0, 1) preselects 1 January 1995. The range
        // runs from 1 January 1900 to today; the end date keeps the current time of day, because
        // set replaces only the year, month and day.
        final Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(1995, 0, 1);
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        //截止到系统当前日期
        Calendar endDate = Calendar.getInstance();
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));
        //时间选择器
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Confirming sends the date as yyyy-MM-dd under field 5; response 28 then reloads
                // the profile.
                mApi.postSaveUserInfo(28, 5, getTime(date));
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        final TextView tvCancel = v.findViewById(R.id.tv_cancel);
                        final TextView tvTitle = v.findViewById(R.id.tv_title);
                        tvTitle.setText("出生年月选择");

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData delivers the wheels' current date to the listener
                                // above. Cancel only dismisses, so nothing is saved.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });

                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });

                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2.0f)
                .setDividerColor(getResources().getColor(R.color.color4B64F5))
                .isDialog(false)
                .setContentTextSize(20)
                .setOutSideCancelable(false)
                .build();
        pvCustomTime.show();
    }

    private OptionsPickerView pvCustomOptions;

    private void selectCity() {
        // Province and city picker over tables filled by initJsonData. setPicker receives only the
        // first two levels, so two columns carry data.
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String opt1tx = options1Items.get(options1);
                String opt2tx = options2Items.get(options1).get(options2);
                // Saves the province and city joined by a hyphen; for example, options1 0 and
                // options2 2 send options1Items[0] + "-" + options2Items[0][2].
                mApi.postSaveUserInfo(28, 6, options1Items.get(options1) + "-" + options2Items.get(options1).get(options2));
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_year_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        final TextView tvCancel = v.findViewById(R.id.tv_cancel);
                        final TextView tvTitle = v.findViewById(R.id.tv_title);
                        tvTitle.setText("城市选择");

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });

                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.dismiss();
                            }
                        });
                        // The layout has three wheels, and each gets a divider width of 2dp
                        // converted to pixels.
                        final WheelView wheelView1 = v.findViewById(R.id.options1);
                        final WheelView wheelView2 = v.findViewById(R.id.options2);
                        final WheelView wheelView3 = v.findViewById(R.id.options3);
                        wheelView1.setDividerWidth(ConvertUtils.dp2px(2));
                        wheelView2.setDividerWidth(ConvertUtils.dp2px(2));
                        wheelView3.setDividerWidth(ConvertUtils.dp2px(2));
                    }
                })
                .setLineSpacingMultiplier(2.0f)
                .setDividerColor(getResources().getColor(R.color.color4B64F5))
                .isDialog(false)
                .setContentTextSize(20)
                .setOutSideCancelable(false)
                .build();
        // options2Items.get(i) must list the cities of options1Items.get(i); initJsonData builds
        // both in the same loop to keep them aligned.
        pvCustomOptions.setPicker(options1Items, options2Items);//二级选择器
        pvCustomOptions.show();
    }

    /**
     * The title string both labels the dialog and selects, in the listener, which field number and
     * value are saved, so a new picker needs an exact title match in a new branch. The listener
     * reads the chosen text from mList rather than from list; every caller passes mList, so both
     * refer to the same object.
     */
    private void setPickView(ArrayList<String> list, final String type) {
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String tx = mList.get(options1);
                // Text-valued pickers save tx as it is, and the character picker saves the motto
                // id at the same index. Sex saves index plus one, and height and weight save the
                // number with the unit removed. A title with no branch saves nothing.
                if (type.equals("年代选择")) {
                    mApi.postSaveUserInfo(28, 3, tx);
                } else if (type.equals("星座选择")) {
                    mApi.postSaveUserInfo(28, 4, tx);
                } else if (type.equals("性格选择")) {
                    mApi.postSaveUserInfo(28, 7, String.valueOf(mMottoNumList.get(options1)));
                } else if (type.equals("性别选择")) {
                    mApi.postSaveUserInfo(28, 10, String.valueOf(options1 + 1));
                } else if (type.equals("身高选择")) {
                    mApi.postSaveUserInfo(28, 12, tx.replace("CM", ""));
                } else if (type.equals("体重选择")) {
                    mApi.postSaveUserInfo(28, 13, tx.replace("KG", ""));
                }
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_year_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        final TextView tvCancel = v.findViewById(R.id.tv_cancel);
                        final TextView tvTitle = v.findViewById(R.id.tv_title);
                        // This title is the same string the listener compares.
                        tvTitle.setText(type);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });

                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.dismiss();
                            }
                        });
                        final WheelView wheelView1 = v.findViewById(R.id.options1);
                        wheelView1.setDividerWidth(ConvertUtils.dp2px(2));
                    }
                })
                .setLineSpacingMultiplier(2.0f)
                .setDividerColor(getResources().getColor(R.color.color4B64F5))
                .isDialog(false)
                .setContentTextSize(20)
                .setOutSideCancelable(false)
                .build();
        // Single-column picker, so only options1 is meaningful in the listener.
        pvCustomOptions.setPicker(list);
        pvCustomOptions.show();
    }

    /**
     * Parallel hierarchy built by initJsonData: index i of options1Items is a province,
     * options2Items.get(i) holds its cities, and options3Items.get(i).get(j) holds the districts
     * of city j. The code lists hold the matching keys at the same positions.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private ArrayList<String> options1CodeItems = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2CodeItems = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3CodeItems = new ArrayList<>();

    /**
     * Raw rows from the three asset files, scanned by the nested matching in initJsonData.
     */
    private ArrayList<BookProvinceDTO> pList = new ArrayList<>();
    private ArrayList<BookCityDTO> cList = new ArrayList<>();
    private ArrayList<BookDistrictDTO> aList = new ArrayList<>();

    /**
     * Reads three JSON arrays from assets: provinces, cities and districts. It links a city or
     * district row to the level above when the row's parent equals that row's key. Matching scans
     * the full lists, so the cost grows with provinces times cities plus cities times districts.
     */
    private void initJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(this, "book_province.json");//获取assets目录下的json文件数据

        JsonParser jsonParser = new JsonParser();
        JsonArray jsonArray = jsonParser.parse(JsonData).getAsJsonArray();

        for (JsonElement jsonElement : jsonArray) {
            BookProvinceDTO provinceBean = mGson.fromJson(jsonElement, BookProvinceDTO.class);
            pList.add(provinceBean);
        }

        String JsonData2 = new GetJsonDataUtil().getJson(this, "book_city.json");//获取assets目录下的json文件数据
        JsonParser jsonParser2 = new JsonParser();
        JsonArray jsonArray2 = jsonParser2.parse(JsonData2).getAsJsonArray();

        for (JsonElement jsonElement : jsonArray2) {
            BookCityDTO provinceBean = mGson.fromJson(jsonElement, BookCityDTO.class);
            cList.add(provinceBean);
        }

        String JsonData3 = new GetJsonDataUtil().getJson(this, "book_district.json");//获取assets目录下的json文件数据
        JsonParser jsonParser3 = new JsonParser();
        JsonArray jsonArray3 = jsonParser3.parse(JsonData3).getAsJsonArray();
        // Maps each district parent key to a single district name, the last one read for that key;
        // it serves only as a quick test of whether a city has any districts.
        Map<String, String> map = new HashMap<>();
        for (JsonElement jsonElement : jsonArray3) {
            BookDistrictDTO listBean = mGson.fromJson(jsonElement, BookDistrictDTO.class);
            aList.add(listBean);
            map.put(listBean.getParent(), listBean.getVal());
        }

        for (int i = 0; i < pList.size(); i++) {
            options1Items.add(pList.get(i).getVal());
            options1CodeItems.add(pList.get(i).getKey());
            ArrayList<String> cityList = new ArrayList<>();
            ArrayList<String> cityCodeList = new ArrayList<>();
            ArrayList<ArrayList<String>> provinceAreaList = new ArrayList<>();
            ArrayList<ArrayList<String>> provinceAreaCodeList = new ArrayList<>();
            for (int c = 0; c < cList.size(); c++) {
                // A city belongs to province i when its parent equals that province's key; cities
                // keep their order from the file.
                if (cList.get(c).getParent().equals(pList.get(i).getKey())) {
                    cityList.add(cList.get(c).getVal());
                    cityCodeList.add(cList.get(c).getKey());
                    ArrayList<String> cityAreaList = new ArrayList<>();
                    ArrayList<String> cityAreaCodeList = new ArrayList<>();
                    // A city with no districts gets a single 其他 entry in the name list, while its
                    // code list stays empty.
                    if (map.get(cList.get(c).getKey()) != null) {
                        for (int aa = 0; aa < aList.size(); aa++) {
                            if (aList.get(aa).getParent().equals(cList.get(c).getKey())) {
                                cityAreaList.add(aList.get(aa).getVal());
                                cityAreaCodeList.add(aList.get(aa).getKey());
                            }
                        }
                    } else {
                        cityAreaList.add("其他");
                    }
                    provinceAreaList.add(cityAreaList);
                    provinceAreaCodeList.add(cityAreaCodeList);//更新该省包含的所有城市下级分类列表代码
                }
            }
            // These adds run once per province even when the province has no cities, so all six
            // lists stay the same length and index i lines up across them.
            options2Items.add(cityList);//更新该省包含的所有城市列表
            options2CodeItems.add(cityCodeList);
            options3Items.add(provinceAreaList);//更新该省包含的所有城市下级分类列表
            options3CodeItems.add(provinceAreaCodeList);
        }
    }


    private TagAdapter mTagAllAdapter;
    @BindView(R.id.flowLayout)
    TagFlowLayout mFlowLayout;

    /**
     * Rebuilds the hobby tag adapter from tips on every profile load and treats the last entry as
     * the edit button.
     */
    private void initFlow(final List<String> tips) {
        mFlowLayout.setMaxSelectCount(0);
        final LayoutInflater mInflater = LayoutInflater.from(this);
        mTagAllAdapter = new TagAdapter<String>(tips) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                LinearLayout view = (LinearLayout) mInflater.inflate(R.layout.tv_hobby_setting,
                        mFlowLayout, false);
                TextView tv = view.findViewById(R.id.tv_title);
                ImageView pen = view.findViewById(R.id.pen);
                tv.setText(s);
                // The last position gets the dark background, the visible pen icon and white text,
                // and opens the hobby editor when clicked; the other tags use the light style and
                // get no click listener here.
                if (position == tips.size() - 1) {
                    view.setBackgroundResource(R.drawable.bg_black_16_corner);
                    pen.setVisibility(View.VISIBLE);
                    tv.setTextColor(getResources().getColor(R.color.white));
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(UserSettingActivity.this, HobbyActivity.class));
                        }
                    });
                } else {
                    view.setBackgroundResource(R.drawable.shape_tip_hobby_set_bg);
                    pen.setVisibility(View.GONE);
                    tv.setTextColor(getResources().getColor(R.color.color_767676));
                }
                return view;
            }
        };
        mFlowLayout.setAdapter(mTagAllAdapter);
        // Selecting any tag also opens the hobby editor; the logs print the selected positions.
        mFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                Log.e("setOnSelectListener", selectPosSet.toString());
                Log.e("SelectedList", mFlowLayout.getSelectedList().toString());
                startActivity(new Intent(UserSettingActivity.this, HobbyActivity.class));
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_user_setting;
    }
}
