/*
 * Runs a profile-completion screen in which each tile shows one profile field fetched from the
 * server, and tapping a tile either opens a picker or starts another screen. A choice is sent to
 * postSaveUserInfo with a field number. When the handler sees a successful save, it requests the
 * profile again, then fills and restyles every tile from that answer. Every server answer arrives
 * as JSON text on the handler and is sorted by the message's what value. A picked picture goes
 * through a token request, Luban compression and an upload to Qiniu, and the resulting URL is then
 * saved. The province and city wheels are built once, at start, from three bundled JSON files.
 */
package com.lorvolio.fatecat.ui.main.mine.user;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.lorvolio.fatecat.utils.CornersTransform;
import com.lorvolio.fatecat.utils.GetJsonDataUtil;
import com.lorvolio.fatecat.utils.Glide4Engine;
import com.lorvolio.fatecat.utils.PictureUtil;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.shuyu.gsyvideoplayer.utils.FileUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.listener.OnCheckedListener;
import com.zhihu.matisse.listener.OnSelectedListener;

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

public class UserProfileActivity extends BaseActivity implements RequestWhatI {
    @BindView(R.id.ll_user_head)
    LinearLayout mLlUserHead;
    @BindView(R.id.v_user_head)
    View mVUserHead;
    @BindView(R.id.iv_user_head)
    ImageView mIvUserHead;
    @BindView(R.id.ll_user_name)
    LinearLayout mLlUserName;
    @BindView(R.id.v_user_name)
    View mVUserName;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.ll_user_year)
    LinearLayout mLlUserYear;
    @BindView(R.id.v_user_year)
    View mVUserYear;
    @BindView(R.id.tv_user_year)
    TextView mTvUserYear;
    @BindView(R.id.ll_user_constellation)
    LinearLayout mLlUserConstellation;
    @BindView(R.id.v_user_constellation)
    View mVUserConstellation;
    @BindView(R.id.tv_user_constellation)
    TextView mTvUserConstellation;
    @BindView(R.id.ll_user_age)
    LinearLayout mLlUserAge;
    @BindView(R.id.v_user_age)
    View mVUserAge;
    @BindView(R.id.tv_user_age)
    TextView mTvUserAge;
    @BindView(R.id.ll_user_city)
    LinearLayout mLlUserCity;
    @BindView(R.id.v_user_city)
    View mVUserCity;
    @BindView(R.id.tv_user_city)
    TextView mTvUserCity;
    @BindView(R.id.ll_user_character)
    LinearLayout mLlUserCharacter;
    @BindView(R.id.v_user_character)
    View mVUserCharacter;
    @BindView(R.id.tv_user_character)
    TextView mTvUserCharacter;
    @BindView(R.id.ll_user_hobby)
    LinearLayout mLlUserHobby;
    @BindView(R.id.v_user_hobby)
    View mVUserHobby;
    @BindView(R.id.tv_user_hobby)
    TextView mTvUserHobby;
    @BindView(R.id.ll_user_match)
    LinearLayout mLlUserMatch;
    @BindView(R.id.v_user_match)
    View mVUserMatch;
    @BindView(R.id.iv_user_match)
    ImageView mIvUserMatch;
    @BindView(R.id.tv_user_head)
    TextView mTvUserHead;
    @BindView(R.id.ll_user_finish)
    TextView mLlUserFinish;
    @BindView(R.id.tv_user_match)
    TextView mTvUserMatch;
    /**
     * Shared parser for handler answers and for the bundled JSON; initParam creates it before
     * initJsonData, which needs it.
     */
    private Gson mGson;
    /**
     * Built with this activity's handler, so request answers are delivered to the handler's
     * switch.
     */
    private Api mApi;
    /**
     * Kept in a field so the custom layout's finish and cancel buttons can reach the built picker
     * to call returnData and dismiss.
     */
    private TimePickerView pvCustomTime;
    /**
     * Backing list for every single-column picker; each selector clears and refills it. The select
     * listener in setPickView reads this field and not its list parameter, so the two must be the
     * same object, as they are for all three callers.
     */
    private ArrayList<String> mList = new ArrayList<>();
    /**
     * Motto texts shown by the character picker, filled by the handler's case 29.
     */
    private ArrayList<String> mMottoList = new ArrayList<>();
    /**
     * Motto ids parallel to mMottoList: the id at the picked index is what gets saved for field 7.
     */
    private ArrayList<Integer> mMottoNumList = new ArrayList<>();
    /**
     * Shared by the city picker and the single-column picker; each open builds a new view and
     * overwrites this field, and the button listeners always act on the latest one.
     */
    private OptionsPickerView pvCustomOptions;
    /**
     * Province names; wheel one of the city picker.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    /**
     * City names per province, index-aligned with options1Items.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * District names per city per province; built but never given to the city picker, which only
     * sets two levels.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Province codes parallel to options1Items; the code lists are built alongside the names but
     * nothing here reads them.
     */
    private ArrayList<String> options1CodeItems = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2CodeItems = new ArrayList<>();
    /**
     * Where a city has no districts, the name list holds the single placeholder while this list
     * gets an empty entry, so the two differ in length there.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3CodeItems = new ArrayList<>();
    /**
     * Raw rows from the three bundled files, filled once by initJsonData.
     */
    private ArrayList<BookProvinceDTO> pList = new ArrayList<>();
    private ArrayList<BookCityDTO> cList = new ArrayList<>();//city
    private ArrayList<BookDistrictDTO> aList = new ArrayList<>();//area
    /**
     * Request code given to Matisse and checked in onActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;
    /**
     * Result of the last pick; only the first path in mPaths is used, since maxSelectable is 1.
     */
    private List<Uri> mSelectUri;
    private List<String> mPaths;
    /**
     * Which tile opened the picker: 0 for the head image, 1 for the match photo; set on each tap.
     */
    private int picType = 0;//0头像
    /**
     * Copy of picType taken when the pick result arrives, read by the upload completion to choose
     * the field.
     */
    private int uploadPicType = 0;
    /**
     * Set before opening the picker so that onResume, which runs on return from it, skips one
     * profile reload and clears the flag.
     */
    private boolean isSelectPic = false;

    @Override
    public int getLayout() {
        return R.layout.activity_user_profile;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding follows super.onCreate; the bound view fields stay null until it runs, and the
        // handler's profile case writes to them.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Order matters: the parser must exist before initJsonData and the Api before any request.
     */
    @Override
    public void initParam() {
        mGson = new Gson();
        mApi = new Api(handler, this);
        initJsonData();
        setStatusBarColor(0, true);
        // The id 29 matches the handler case that fills the motto lists; the character picker
        // stays empty until that answer arrives.
        mApi.getUserMotto(29);
        // The picker can capture photos, so camera access is asked for up front.
        askPermission();
    }

    /**
     * Reloading on every resume makes edits made in UserNameActivity or HobbyActivity show up when
     * the user comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!isSelectPic) {
            // The uid is read from the default SPUtils store, and the id 27 matches the handler
            // case that fills the tiles.
            mApi.getUserProfile(27, SPUtils.getInstance().getString("uid"));
        } else {
            isSelectPic = false;
        }
    }

    /**
     * A denial shows a toast and closes the screen; a grant does nothing further.
     */
    private void askPermission() {
        new RxPermissions(this).request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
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
     * Both the finish button and the close icon just finish; the finish button does so whatever
     * its styling.
     */
    @OnClick({R.id.ll_user_finish, R.id.ll_user_head, R.id.ll_user_name, R.id.ll_user_year, R.id.iv_close, R.id.ll_user_age
            , R.id.ll_user_city, R.id.ll_user_character, R.id.ll_user_hobby, R.id.ll_user_match, R.id.ll_user_constellation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_user_finish:
                finish();
                break;
            case R.id.ll_user_head:
                // Head image tile: remember the target field and suppress the reload that would
                // run when the picker returns.
                picType = 0;
                isSelectPic = true;
                selectPic(MimeType.of(MimeType.JPEG, MimeType.PNG));
                break;
            case R.id.ll_user_name:
                // Name editing lives in another screen; onResume's reload shows the result.
                startActivity(new Intent(this, UserNameActivity.class));
                break;
            case R.id.ll_user_year:
                selectYear();
                break;
            case R.id.iv_close:
                finish();
                break;
            case R.id.ll_user_constellation:
                selectConstellation();
                break;
            case R.id.ll_user_age:
                selectAge();
                break;
            case R.id.ll_user_city:
                selectCity();
                break;
            case R.id.ll_user_character:
                selectCharacter();
                break;
            case R.id.ll_user_hobby:
                startActivity(new Intent(this, HobbyActivity.class));
                break;
            case R.id.ll_user_match:
                // Match photo tile: same flow as the head image, but the URL will be saved as
                // field 11.
                picType = 1;
                isSelectPic = true;
                selectPic(MimeType.of(MimeType.JPEG, MimeType.PNG));
                break;
        }
    }

    /**
     * Opens the Matisse gallery for one JPEG or PNG with camera capture through the app's file
     * provider, in portrait only and with the given MIME types only. The selection and check
     * listeners only log; the result comes back through onActivityResult under
     * REQUEST_CODE_CHOOSE.
     */
    private void selectPic(Set<MimeType> mimeType) {
        Matisse.from(UserProfileActivity.this)
                .choose(mimeType, true)
                .countable(true)
                .capture(true)
                .theme(R.style.Matisse_Dracula)
                .maxSelectable(1)
                .captureStrategy(
                        new CaptureStrategy(true, "com.lorvolio.fatecat.fileprovider"))
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(1f)
                .imageEngine(new Glide4Engine())
                .setOnSelectedListener(new OnSelectedListener() {
                    @Override
                    public void onSelected(List<Uri> uriList, List<String> pathList) {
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and a cancelled pick do nothing here, though onResume has already
        // cleared isSelectPic.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            mSelectUri = Matisse.obtainResult(data);
            mPaths = Matisse.obtainPathResult(data);
            // Freezing the tile type here keeps the later upload from following a picType changed
            // by another tap.
            uploadPicType = picType;
            // The id 83 matches the token case; the chosen path is sent with the request, and the
            // handler compresses the path given back in the token answer.
            mApi.getQiNiuToken(83, mPaths.get(0));
        }
    }

    /**
     * 将 图片path 转为 multipart 数组类型
     */
    public List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files, boolean needCompress) {
        // Each file becomes one part under the form field file[], with its file name; a file whose
        // handling throws is logged and skipped, so the result can be shorter than the input.
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        File fileNew;

        for (File file : files) {
            try {
                if (needCompress) {
                    // The compressed copy goes into the thumb directory under a
                    // current-millisecond name with a .jpg extension, at quality 90; the path that
                    // compressImage returns is the one used.
                    String filePath = com.lorvolio.fatecat.utils.FileUtils.getInstance().getThumbDir() + System.currentTimeMillis() + ".jpg";
                    filePath = PictureUtil.compressImage(file.getPath(), filePath, 90);
                    fileNew = new File(filePath);
                } else {
                    fileNew = file;
                }
                // The whole file is the body, typed multipart/form-data.
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), fileNew);
                MultipartBody.Part part = MultipartBody.Part.createFormData("file[]", fileNew.getName(), requestBody);
                parts.add(part);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return parts;
    }

    /**
     * uri 转 file
     */
    private List<File> uriToFile(List<String> list) {
        // Takes path strings, not URIs. new File throws only for a null path; that is caught and a
        // null entry is added, so the output keeps the input's size and order.
        List<File> mSelectPath = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            File file = null;
            try {
                file = new File(list.get(i));
            } catch (Exception e) {
                e.printStackTrace();
            }
            mSelectPath.add(file);
        }
        return mSelectPath;
    }

    private void selectCharacter() {
        // Copies motto texts in server order; if case 29 has not answered, the picker opens empty.
        mList.clear();
        mList.addAll(mMottoList);
        setPickView(mList, "性格选择");
    }

    /**
     * Builds a two-wheel province and city picker and saves the choice as field 6.
     */
    private void selectCity() {
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String opt1tx = options1Items.get(options1);
                String opt2tx = options2Items.get(options1).get(options2);

                // Saved as province and city names joined by a hyphen: indexes 0 and 2 give
                // options1Items[0] + "-" + options2Items[0][2].
                mApi.postSaveUserInfo(28, 6, options1Items.get(options1) + "-" + options2Items.get(options1).get(options2));
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_year_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = v.findViewById(R.id.tv_finish);
                        final TextView tvCancel = v.findViewById(R.id.tv_cancel);
                        final TextView tvTitle = v.findViewById(R.id.tv_title);
                        tvTitle.setText("城市选择");
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData hands the current wheel positions to the select
                                // listener; it must run before dismiss, or nothing is saved.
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
                        final WheelView options1 = v.findViewById(R.id.options1);
                        final WheelView options2 = v.findViewById(R.id.options2);
                        final WheelView options3 = v.findViewById(R.id.options3);
                        // Divider width is given in dp and converted to pixels for the wheel.
                        options1.setDividerWidth(ConvertUtils.dp2px(2f));
                        options2.setDividerWidth(ConvertUtils.dp2px(2f));
                        options3.setDividerWidth(ConvertUtils.dp2px(2f));
                    }
                })
                .setLineSpacingMultiplier(2.0f)
                .setDividerColor(getResources().getColor(R.color.color4B64F5))
                .isDialog(false)
                .setContentTextSize(20)
                .setOutSideCancelable(false)
                .build();
        // Only two levels are set, so the layout's third wheel has no data.
        pvCustomOptions.setPicker(options1Items, options2Items);
        pvCustomOptions.show();
    }

    /**
     * Formats with the default locale as year-month-day; for example, 1 January 1995 becomes
     * "1995-01-01". A new formatter is built on each call.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    private void selectAge() {
        Calendar selectedDate = Calendar.getInstance();
        // Calendar months count from 0, so this is 1 January 1995, the wheel's starting position.
        selectedDate.set(1995, 0, 1);
        //startDate的时间
        Calendar startDate = Calendar.getInstance();
        // Earliest selectable date is 1 January 1900.
        startDate.set(1900, 0, 1);
        //endDate的时间
        Calendar endDate = Calendar.getInstance();

        // Sets today's year, month and day on itself, leaving the time of day unchanged, so the
        // range ends today.
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DATE));

        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The birthday is saved as field 5 in the getTime format.
                mApi.postSaveUserInfo(28, 5, getTime(date));
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time_options, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = v.findViewById(R.id.tv_finish);
                        final TextView tvCancel = v.findViewById(R.id.tv_cancel);
                        final TextView tvTitle = v.findViewById(R.id.tv_title);
                        tvTitle.setText("出生年月选择");
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // As in the other pickers, returnData must come before dismiss for
                                // the choice to reach onTimeSelect.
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

    private void selectConstellation() {
        // Twelve constellation names; the picked text itself is saved as field 4.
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

    /**
     * The title is both the header text and the selector of the saved field: the year title saves
     * text as field 3, the constellation title text as field 4, and the character title the motto
     * id as field 7. Any other title saves nothing.
     */
    private void setPickView(ArrayList<String> list, final String title) {
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Reads mList, not list; all callers pass mList, so the index refers to the shown
                // item.
                String opt1tx = mList.get(options1);
                if (title.equals("年代选择")) {
                    mApi.postSaveUserInfo(28, 3, opt1tx);
                } else if (title.equals("星座选择")) {
                    mApi.postSaveUserInfo(28, 4, opt1tx);
                } else if (title.equals("性格选择")) {
                    // Sends the id at the picked index: picking index 2 saves mMottoNumList.get(2)
                    // as a string.
                    mApi.postSaveUserInfo(28, 7, String.valueOf(mMottoNumList.get(options1)));
                }
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_year_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = v.findViewById(R.id.tv_finish);
                        final TextView tvCancel = v.findViewById(R.id.tv_cancel);
                        final TextView tvTitle = v.findViewById(R.id.tv_title);
                        tvTitle.setText(title);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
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
                        // Only the first wheel is styled, since setPicker gets a single list.
                        final WheelView options1 = v.findViewById(R.id.options1);
                        options1.setDividerWidth(ConvertUtils.dp2px(2f));
                    }
                })
                .setLineSpacingMultiplier(2.0f)
                .setDividerColor(getResources().getColor(R.color.color4B64F5))
                .isDialog(false)
                .setContentTextSize(20)
                .setOutSideCancelable(false)
                .build();
        // One list means one wheel; a choice comes back as options1.
        pvCustomOptions.setPicker(list);
        pvCustomOptions.show();
    }

    private void selectYear() {
        // Nine decade labels in a fixed order; the picked text is saved as field 3.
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

    /**
     * Created while the activity is constructed on the main thread, so answers are handled on that
     * thread and may touch views.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A message with arg1 equal to -1 is dropped before any parsing.
            if (msg.arg1 == -1) return;
            switch (msg.what) {
                // Flow: token answer, then Luban compression, then a Qiniu upload, then a save of
                // the resulting URL as field 1 (head image) or field 11 (match photo). A failed
                // compression shows a toast; nothing is shown if another step fails.
                case 83://get七牛token
                    // The answer's text is parsed as JSON; any ret other than 200 ends this case
                    // with nothing shown.
                    QiNiuTokenDTO qiNiuTokenDTO = mGson.fromJson(msg.obj.toString(), QiNiuTokenDTO.class);
                    if (qiNiuTokenDTO.getRet() == 200) {//请求成功
                        // The file compressed is the path returned in the token answer, and the
                        // token authorizes the upload.
                        String path = qiNiuTokenDTO.getData().getPath();
                        String token = qiNiuTokenDTO.getData().getToken();

                        List<String> path2 = new ArrayList<>();
                        path2.add(path);
                        // ignoreBy(100) is Luban's size threshold in kilobytes, below which a file
                        // is passed through as is; output goes to the video library's file path.
                        Luban.with(UserProfileActivity.this)
                                .load(path2)
                                .ignoreBy(100)
                                .setTargetDir(FileUtils.getPath())
                                .filter(new CompressionPredicate() {
                                    @Override
                                    public boolean apply(String path) {
                                        // Empty paths and names ending in .gif, checked
                                        // case-insensitively, are not compressed: "A.GIF" gives
                                        // false.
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
                                        // A null key leaves the stored name to the service; the
                                        // name actually used is read back from the response's key
                                        // field.
                                        String key = null;
                                        // The upload manager is shared through the application
                                        // instance.
                                        AiShareApplication.getAiShareAppInstance().getUploadManager().put(file, key, token,
                                                new UpCompletionHandler() {
                                                    @Override
                                                    public void complete(String key, ResponseInfo info, JSONObject res) {
                                                        if (info.isOK()) {
                                                            Log.i("qiniu", "Upload Success");
                                                            try {
                                                                Log.e("qiniu", qiNiuTokenDTO.getData().getKodo_domain() + "/" + res.getString("key"));
                                                                // The public URL is the answer's domain, a slash,
                                                                // then the stored key: domain "d" and key "k" give
                                                                // "d/k".
                                                                String url2 = qiNiuTokenDTO.getData().getKodo_domain() + "/" + res.getString("key");

                                                                // uploadPicType holds the tile type from when the
                                                                // picture was picked, so later tile taps do not change
                                                                // which field gets the URL.
                                                                if (uploadPicType == 0) {
                                                                    mApi.postSaveUserInfo(28, 1, url2);
                                                                } else {
                                                                    mApi.postSaveUserInfo(28, 11, url2);
                                                                }

                                                            } catch (JSONException e) {
                                                                e.printStackTrace();
                                                            }
                                                        } else {
                                                            Log.i("qiniu", "Upload Fail");
                                                        }
                                                        // Logs every completion, whether it succeeded or
                                                        // failed.
                                                        Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);

                                                    }
                                                }, null);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        Log.e("qiniu", "Luban error", e);
                                        ToastUtils.showLong("图片处理失败，请重试");
                                    }
                                }).launch();
                    }
                    break;

                case 25://文件上传
                    // Takes the first uploaded file's address and picks the field from the current
                    // picType.
                    FileUploadDTO dto = mGson.fromJson(msg.obj.toString(), FileUploadDTO.class);
                    if (dto.getRet() == 200) {//请求成功
                        if (picType == 0) {
                            mApi.postSaveUserInfo(28, 1, dto.getData().get(0).getFile());
                        } else {
                            mApi.postSaveUserInfo(28, 11, dto.getData().get(0).getFile());
                        }
                    }
                    break;

                case 28://修改用户信息
                    // A successful save triggers a profile reload (27), which restyles all tiles;
                    // a failed save leaves the screen as it was.
                    BaseResultDTO baseDTO = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                    if (baseDTO.getRet() == 200) {//请求成功
                        mApi.getUserProfile(27, SPUtils.getInstance().getString("uid"));
                    }
                    break;

                case 27://获取用户信息
                    UserProfileDTO userProfileDTO = mGson.fromJson(msg.obj.toString(), UserProfileDTO.class);
                    // A set tile shows its value in dark text with the selected backgrounds. The
                    // unset branch only resets backgrounds and makes the text visible, leaving any
                    // earlier text and color in place.
                    if (userProfileDTO.getRet() == 200) {//请求成功
                        // Each profile string but years must be non-null, since equals is called
                        // on it. An empty string, or a null years, marks a field as unset and gives
                        // it the plain, unselected styling.
                        if (!userProfileDTO.getData().getHead_img().equals("")) {
                            // The head image tile hides its hint text and loads the image with
                            // 4-pixel rounded corners.
                            mTvUserHead.setVisibility(View.INVISIBLE);
                            mLlUserHead.setBackgroundResource(R.drawable.bg_white_4_corners_s);
                            mVUserHead.setBackgroundResource(R.drawable.bg_circle_10_select);
                            Glide.with(UserProfileActivity.this).load(userProfileDTO.getData().getHead_img())
                                    .transform(new CornersTransform(UserProfileActivity.this, 4)).into(mIvUserHead);
                        } else {
                            mTvUserHead.setVisibility(View.VISIBLE);
                            mLlUserHead.setBackgroundResource(R.drawable.bg_white_4_corners);
                            mVUserHead.setBackgroundResource(R.drawable.bg_circle_10);
                        }
                        if (!userProfileDTO.getData().getNick_name().equals("")) {
                            mLlUserName.setBackgroundResource(R.drawable.bg_white_4_corners_s);
                            mTvUserName.setTextColor(getResources().getColor(R.color.color_212121));
                            mTvUserName.setText(userProfileDTO.getData().getNick_name());
                            mVUserName.setBackgroundResource(R.drawable.bg_circle_10_select);
                        } else {
                            mLlUserName.setBackgroundResource(R.drawable.bg_white_4_corners);
                            mTvUserName.setVisibility(View.VISIBLE);
                            mVUserName.setBackgroundResource(R.drawable.bg_circle_10);
                        }
                        // Years is the only field checked with TextUtils.isEmpty, so it may be
                        // null.
                        if (!TextUtils.isEmpty(userProfileDTO.getData().getYears())) {
                            mLlUserYear.setBackgroundResource(R.drawable.bg_white_4_corners_s);
                            mTvUserYear.setTextColor(getResources().getColor(R.color.color_212121));
                            mTvUserYear.setText(userProfileDTO.getData().getYears());
                            mVUserYear.setBackgroundResource(R.drawable.bg_circle_10_select);
                        } else {
                            mLlUserYear.setBackgroundResource(R.drawable.bg_white_4_corners);
                            mTvUserYear.setVisibility(View.VISIBLE);
                            mVUserYear.setBackgroundResource(R.drawable.bg_circle_10);
                        }
                        if (!userProfileDTO.getData().getConstellation().equals("")) {
                            mLlUserConstellation.setBackgroundResource(R.drawable.bg_white_4_corners_s);
                            mTvUserConstellation.setTextColor(getResources().getColor(R.color.color_212121));
                            mTvUserConstellation.setText(userProfileDTO.getData().getConstellation());
                            mVUserConstellation.setBackgroundResource(R.drawable.bg_circle_10_select);
                        } else {
                            mLlUserConstellation.setBackgroundResource(R.drawable.bg_white_4_corners);
                            mTvUserConstellation.setVisibility(View.VISIBLE);
                            mVUserConstellation.setBackgroundResource(R.drawable.bg_circle_10);
                        }
                        if (!userProfileDTO.getData().getBirthday().equals("")) {
                            mLlUserAge.setBackgroundResource(R.drawable.bg_white_4_corners_s);
                            mTvUserAge.setTextColor(getResources().getColor(R.color.color_212121));
                            mTvUserAge.setText(userProfileDTO.getData().getBirthday());
                            mVUserAge.setBackgroundResource(R.drawable.bg_circle_10_select);
                        } else {
                            mLlUserAge.setBackgroundResource(R.drawable.bg_white_4_corners);
                            mTvUserAge.setVisibility(View.VISIBLE);
                            mVUserAge.setBackgroundResource(R.drawable.bg_circle_10);
                        }
                        if (!userProfileDTO.getData().getCity().equals("")) {
                            mLlUserCity.setBackgroundResource(R.drawable.bg_white_4_corners_s);
                            mTvUserCity.setTextColor(getResources().getColor(R.color.color_212121));
                            mTvUserCity.setText(userProfileDTO.getData().getCity());
                            mVUserCity.setBackgroundResource(R.drawable.bg_circle_10_select);
                        } else {
                            mLlUserCity.setBackgroundResource(R.drawable.bg_white_4_corners);
                            mTvUserCity.setVisibility(View.VISIBLE);
                            mVUserCity.setBackgroundResource(R.drawable.bg_circle_10);
                        }
                        if (!userProfileDTO.getData().getMotto().equals("")) {
                            mLlUserCharacter.setBackgroundResource(R.drawable.bg_white_4_corners_s);
                            mTvUserCharacter.setTextColor(getResources().getColor(R.color.color_212121));
                            mTvUserCharacter.setText(userProfileDTO.getData().getMotto());
                            mVUserCharacter.setBackgroundResource(R.drawable.bg_circle_10_select);
                        } else {
                            mLlUserCharacter.setBackgroundResource(R.drawable.bg_white_4_corners);
                            mTvUserCharacter.setVisibility(View.VISIBLE);
                            mVUserCharacter.setBackgroundResource(R.drawable.bg_circle_10);
                        }
                        // Set-ness is judged by the interest field, but the tile shows the
                        // separate interest text.
                        if (!userProfileDTO.getData().getInterest().equals("")) {
                            mLlUserHobby.setBackgroundResource(R.drawable.bg_white_4_corners_s);
                            mTvUserHobby.setTextColor(getResources().getColor(R.color.color_212121));
                            mTvUserHobby.setText(userProfileDTO.getData().getInterest_text());
                            mVUserHobby.setBackgroundResource(R.drawable.bg_circle_10_select);
                        } else {
                            mLlUserHobby.setBackgroundResource(R.drawable.bg_white_4_corners);
                            mTvUserHobby.setVisibility(View.VISIBLE);
                            mVUserHobby.setBackgroundResource(R.drawable.bg_circle_10);
                        }
                        // The photo list must be non-null; only its first photo is shown.
                        if (userProfileDTO.getData().getPhoto().size() > 0) {
                            mTvUserMatch.setVisibility(View.INVISIBLE);
                            mLlUserMatch.setBackgroundResource(R.drawable.bg_white_4_corners_s);
                            mVUserMatch.setBackgroundResource(R.drawable.bg_circle_10_select);
                            Glide.with(UserProfileActivity.this).load(userProfileDTO.getData().getPhoto().get(0))
                                    .transform(new CornersTransform(UserProfileActivity.this, 4)).into(mIvUserMatch);
                        } else {
                            mTvUserMatch.setVisibility(View.VISIBLE);
                            mLlUserMatch.setBackgroundResource(R.drawable.bg_white_4_corners);
                            mVUserMatch.setBackgroundResource(R.drawable.bg_circle_10);
                        }

                        // Status 0 gives the finish button one background with grey text, and any
                        // other value gives the other background with white text.
                        if (userProfileDTO.getData().getStatus() == 0) {
                            mLlUserFinish.setBackgroundResource(R.drawable.bg_db_8_corners);
                            mLlUserFinish.setTextColor(getResources().getColor(R.color.color888686));
                        } else {
                            mLlUserFinish.setBackgroundResource(R.drawable.bg_g_fc_8_corners);
                            mLlUserFinish.setTextColor(getResources().getColor(R.color.white));
                        }
                    }
                    break;

                case 29://个性
                    MottoListDTO mottoListDTO = mGson.fromJson(msg.obj.toString(), MottoListDTO.class);
                    // Fills the two parallel lists in server order, so index i of the picker maps
                    // to id i.
                    if (mottoListDTO.getRet() == 200) {//请求成功
                        mMottoList.clear();
                        for (int i = 0; i < mottoListDTO.getData().size(); i++) {
                            mMottoList.add(mottoListDTO.getData().get(i).getContent());
                            mMottoNumList.add(Integer.valueOf(mottoListDTO.getData().get(i).getId()));
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Parses the province, city and district files once, then builds the picker lists by scanning:
     * for each province every city whose parent matches its key, and for each such city every
     * district whose parent matches the city key. Output order follows file order.
     */
    private void initJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(this, "book_province.json");//获取assets目录下的json文件数据

        JsonArray jsonArray = new JsonParser().parse(JsonData).getAsJsonArray();
        for (JsonElement je : jsonArray) {
            BookProvinceDTO provinceBeanToJson = mGson.fromJson(je, BookProvinceDTO.class);
            pList.add(provinceBeanToJson);
        }

        String JsonData2 = new GetJsonDataUtil().getJson(this, "book_city.json");//获取assets目录下的json文件数据

        JsonArray jsonArray2 = new JsonParser().parse(JsonData2).getAsJsonArray();
        for (JsonElement je : jsonArray2) {
            BookCityDTO cityBeanToJson = mGson.fromJson(je, BookCityDTO.class);
            cList.add(cityBeanToJson);
        }
        /**
         * 添加区域
         * */
        String JsonData3 = new GetJsonDataUtil().getJson(this, "book_district.json");//获取assets目录下的json文件数据

        JsonArray jsonArray3 = new JsonParser().parse(JsonData3).getAsJsonArray();
        // Maps a city key to the last district value seen for it; it is used only to test whether
        // a city has any district.
        Map<String, String> areaMap = new HashMap<>();
        for (JsonElement je : jsonArray3) {
            BookDistrictDTO areaBeanToJson = mGson.fromJson(je, BookDistrictDTO.class);
            aList.add(areaBeanToJson);
            areaMap.put(areaBeanToJson.getParent(), areaBeanToJson.getVal());
        }

        /**
         * 添加省份数据
         */
        for (int i = 0; i < pList.size(); i++) {//遍历省份
            options1Items.add(pList.get(i).getVal());
            options1CodeItems.add(pList.get(i).getKey());

            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<String> cityCodeList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
            ArrayList<ArrayList<String>> province_AreaCodeList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < cList.size(); c++) {//遍历该省份的所有城市
                // City parents must be non-null, since equals is called on them.
                if (cList.get(c).getParent().equals(pList.get(i).getKey())) {
                    cityList.add(cList.get(c).getVal());//添加城市
                    cityCodeList.add(cList.get(c).getKey());//添加城市
                    ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表
                    ArrayList<String> city_AreaCodeList = new ArrayList<>();//该城市的所有地区列表

                    //如果无地区数据，则用“其他”来填充
                    if (areaMap.get(cList.get(c).getKey()) != null) {
                        for (int d = 0; d < aList.size(); d++) {//该城市对应地区所有数据
                            if (aList.get(d).getParent().equals(cList.get(c).getKey())) {
                                city_AreaList.add(aList.get(d).getVal());
                                city_AreaCodeList.add(aList.get(d).getKey());
                            }
                        }
                    } else {
                        city_AreaList.add("其他");
                    }

                    province_AreaList.add(city_AreaList);//添加该省所有地区数据
                    province_AreaCodeList.add(city_AreaCodeList);//添加该省所有地区数据
                }
            }

            //添加城市数据
            options2Items.add(cityList);
            options2CodeItems.add(cityCodeList);

            //添加地区数据
            options3Items.add(province_AreaList);
            options3CodeItems.add(province_AreaCodeList);
        }
    }
}
