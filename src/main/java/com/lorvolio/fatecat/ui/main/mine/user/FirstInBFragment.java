/*
 * Collects a user's height, weight, constellation and home region through wheel pickers, then
 * saves them to the server one field at a time. Clicks on the bound TextViews go through
 * onViewClicked, which opens a picker filled by selectHeight, selectWeight, selectConstellation or
 * selectCity; the picker's confirm callback writes the chosen text back into the matching
 * TextView. Region choices come from three JSON files that initJsonData, called from initParam,
 * turns into nested province, city and district lists. The next button starts a chain of
 * postSaveUserInfo calls whose responses arrive on handler, which uses the type field to send the
 * following field and finally asks the host activity for the next page.
 */
package com.lorvolio.fatecat.ui.main.mine.user;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.contrarywind.view.WheelView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.api.Api;
import com.lorvolio.fatecat.api.RequestWhatI;
import com.lorvolio.fatecat.data.entity.BaseResultDTO;
import com.lorvolio.fatecat.data.entity.BookCityDTO;
import com.lorvolio.fatecat.data.entity.BookDistrictDTO;
import com.lorvolio.fatecat.data.entity.BookProvinceDTO;
import com.lorvolio.fatecat.utils.GetJsonDataUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import mlnx.com.fangutils.base.BaseFragment;

/**
 * Description: 填写个人资料Fragment
 */
public class FirstInBFragment extends BaseFragment implements RequestWhatI {

    @BindView(R.id.tv_love_a)
    TextView mTvLoveA;
    @BindView(R.id.tv_love_b)
    TextView mTvLoveB;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    @BindView(R.id.tv_user_address)
    TextView mTvUserAddress;
    @BindView(R.id.tv_user_constellation)
    TextView mTvUserConstellation;
    @BindView(R.id.tv_user_height)
    TextView mTvUserHeight;
    @BindView(R.id.tv_user_weight)
    TextView mTvUserWeight;
    /**
     * Host activity, cast in initParam; it receives the onNextFragment call once all four saves
     * succeed.
     */
    private UserFirstInActivity mActivity;
    /**
     * Shared option list for the single-column pickers; each select method clears and refills it,
     * and the picker's callback reads the chosen entry back from it, so it must not change while a
     * picker is open.
     */
    private ArrayList<String> mList = new ArrayList<>();
    /**
     * Shared by both pickers; the finish and cancel listeners read this field, so it always refers
     * to the picker built most recently.
     */
    private OptionsPickerView pvCustomOptions;    //自定义控件条件选择器
    private Api mApi;
    private Gson mGson;
    /**
     * Province names for the first wheel; options2Items and options3Items are indexed in step with
     * it, so options2Items.get(i) holds the cities of province i and options3Items.get(i).get(j)
     * the districts of city j in that province.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Key codes built in the same order as the name lists above, entry for entry.
     */
    private ArrayList<String> options1CodeItems = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2CodeItems = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3CodeItems = new ArrayList<>();
    /**
     * Parsed rows of the three JSON files; a city points to a province key through getParent, and
     * a district points to a city key the same way.
     */
    private ArrayList<BookProvinceDTO> pList = new ArrayList<>();
    private ArrayList<BookCityDTO> cList = new ArrayList<>();
    private ArrayList<BookDistrictDTO> aList = new ArrayList<>();
    /**
     * Which field the last save request carried: 12 height, 13 weight, 4 constellation, 6 region;
     * the handler reads it to choose the next request.
     */
    private int type;
    private int emotion = -1;  //婚恋观选择，-1 为未选

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding runs on the view returned by the base class, so the @BindView fields and click
        // handlers are set before any user input arrives.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initParam() {
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        mActivity = (UserFirstInActivity) getActivity();
        mGson = new Gson();
        // The handler field is already initialised here, because field initialisers run at
        // construction, before this method; Api delivers its responses to it.
        mApi = new Api(handler, getActivity());
        // Builds the region lists once, before any picker can read them.
        initJsonData();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_first_in_b;
    }

    @OnClick({R.id.tv_love_a, R.id.tv_love_b, R.id.tv_next, R.id.tv_user_height
            , R.id.tv_user_weight, R.id.tv_user_constellation, R.id.tv_user_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_love_a:
                // The selected option gets white text on the filled background and the other gets
                // grey text on the stroked background; emotion records 1 for A and 0 for B.
                mTvLoveA.setTextColor(getResources().getColor(R.color.white));
                mTvLoveA.setBackgroundResource(R.drawable.bg_g_fe6c_4);
                mTvLoveB.setTextColor(getResources().getColor(R.color.color_8E8E8E));
                mTvLoveB.setBackgroundResource(R.drawable.bg_dd_stoken);
                emotion = 1;
                break;
            case R.id.tv_love_b:
                mTvLoveA.setTextColor(getResources().getColor(R.color.color_8E8E8E));
                mTvLoveA.setBackgroundResource(R.drawable.bg_dd_stoken);
                mTvLoveB.setTextColor(getResources().getColor(R.color.white));
                mTvLoveB.setBackgroundResource(R.drawable.bg_g_fe6c_4);
                emotion = 0;
                break;
            case R.id.tv_next:
                // Saving starts only when all four fields have a value; otherwise the click does
                // nothing. The four requests go out one after another, each after the previous one
                // succeeds, starting with height under code 12.
                if (!StringUtils.isEmpty(mTvUserHeight.getText().toString())
                        && !StringUtils.isEmpty(mTvUserWeight.getText().toString())
                        && !StringUtils.isEmpty(mTvUserConstellation.getText().toString())
                        && !StringUtils.isEmpty(mTvUserAddress.getText().toString())) {
                    type = 12;
                    // The first argument 28 is the request id that the handler checks in msg.what.
                    mApi.postSaveUserInfo(28, 12, mTvUserHeight.getText().toString());
                }
                break;
            case R.id.tv_user_height:  //身高
                selectHeight();
                break;
            case R.id.tv_user_weight:  //体重
                selectWeight();
                break;
            case R.id.tv_user_constellation:  //星座
                selectConstellation();
                break;
            case R.id.tv_user_address:  //所在地
                selectCity();
                break;
            default:
                break;
        }
    }

    /**
     * 选择星座
     */
    private void selectConstellation() {
        // Twelve entries in a fixed order starting from 水瓶座; the selected string is copied to the
        // TextView unchanged.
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
     * 选择身高
     */
    private void selectHeight() {
        mList.clear();
        // Produces 100 entries from 130CM to 229CM; for example index 5 gives "135CM", and the
        // callback strips the suffix so the field shows 135.
        for (int i = 0; i < 100; i++) {
            mList.add(String.valueOf(i + 130) + "CM");
        }
        setPickView(mList, "身高选择");
    }

    /**
     * 选择体重
     */
    private void selectWeight() {
        mList.clear();
        // Produces 60 entries from 40KG to 99KG; the callback strips "KG" the same way.
        for (int i = 0; i < 60; i++) {
            mList.add(String.valueOf(i + 40) + "KG");
        }
        setPickView(mList, "体重选择");
    }

    /**
     * 条件选择器
     */
    private void setPickView(ArrayList<String> list, String title) {
        // A new picker is built on every call and replaces the one held in pvCustomOptions.
        pvCustomOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Reads mList rather than the list parameter; every caller passes mList, so both
                // refer to the same entries.
                String select = mList.get(options1);
                // title picks the target field, so these literals must match the titles passed by
                // the select methods; any other title updates nothing.
                if (title.equals("身高选择")) {
                    mTvUserHeight.setText(select.replace("CM", ""));
                } else if (title.equals("体重选择")) {
                    mTvUserWeight.setText(select.replace("KG", ""));
                } else if (title.equals("星座选择")) {
                    mTvUserConstellation.setText(select);
                }
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_year_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = v.findViewById(R.id.tv_finish);
                        final TextView tvCancel = v.findViewById(R.id.tv_cancel);
                        TextView tvTitle = v.findViewById(R.id.tv_title);
                        tvTitle.setText(title);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData makes the picker call onOptionsSelect with the
                                // current wheel positions, and dismiss then closes it. Cancel only
                                // closes, leaving the fields unchanged. Outside taps are disabled,
                                // so these two buttons are the only way to close the picker.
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
                        WheelView options1View = v.findViewById(R.id.options1);
                        options1View.setDividerWidth(ConvertUtils.dp2px(2));
                    }
                })
                .setLineSpacingMultiplier(2f)
                .setDividerColor(getResources().getColor(R.color.black))
                .isDialog(false)
                .setContentTextSize(20)
                .setOutSideCancelable(false)
                .build();
        // Only one column of data is supplied, so options2 and options3 in the callback carry
        // nothing this code uses.
        pvCustomOptions.setPicker(list);
        pvCustomOptions.show();
    }

    /**
     * 所在地选择
     */
    private void selectCity() {
        pvCustomOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Builds the label from province and city only; e.g. province index 0 and city
                // index 1 give options1Items[0] + "-" + options2Items[0][1]. The district position
                // is ignored.
                String tx = options1Items.get(options1)
                        + "-" + options2Items.get(options1).get(options2);

                mTvUserAddress.setText(tx);
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_year_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = v.findViewById(R.id.tv_finish);
                        final TextView tvCancel = v.findViewById(R.id.tv_cancel);
                        TextView tvTitle = v.findViewById(R.id.tv_title);
                        tvTitle.setText("城市选择");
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
                        WheelView options1View = v.findViewById(R.id.options1);
                        WheelView options2View = v.findViewById(R.id.options2);
                        WheelView options3View = v.findViewById(R.id.options3);
                        options1View.setDividerWidth(ConvertUtils.dp2px(2));
                        options2View.setDividerWidth(ConvertUtils.dp2px(2));
                        options3View.setDividerWidth(ConvertUtils.dp2px(2));
                    }
                })
                .setLineSpacingMultiplier(2f)
                .setDividerColor(getResources().getColor(R.color.black))
                .isDialog(false)
                .setContentTextSize(20)
                .setOutSideCancelable(false)
                .build();
        // Two levels are supplied, so the district lists in options3Items are not shown in this
        // picker.
        pvCustomOptions.setPicker(options1Items, options2Items);
        pvCustomOptions.show();
    }


    private void initJsonData() {
        // Each file is read as a JSON array and every element is deserialised with Gson; content
        // that is not a JSON array makes getAsJsonArray throw IllegalStateException.
        String citysProvince = new GetJsonDataUtil().getJson(getActivity(), "book_province.json");
        JsonArray provinceAry = new JsonParser().parse(citysProvince).getAsJsonArray();
        for (JsonElement jsonElement : provinceAry) {
            BookProvinceDTO book = mGson.fromJson(jsonElement, BookProvinceDTO.class);
            pList.add(book);
        }
        String citysData = new GetJsonDataUtil().getJson(getActivity(), "book_city.json");
        JsonArray cityAry = new JsonParser().parse(citysData).getAsJsonArray();
        for (JsonElement jsonElement : cityAry) {
            BookCityDTO book = mGson.fromJson(jsonElement, BookCityDTO.class);
            cList.add(book);
        }
        String areaData = new GetJsonDataUtil().getJson(getActivity(), "book_district.json");
        JsonArray areaAry = new JsonParser().parse(areaData).getAsJsonArray();
        // Maps a city key to the last district value seen for it; it is only used to test whether
        // a city has any district at all.
        Map<String, String> areaJson = new HashMap<>();
        for (JsonElement jsonElement : areaAry) {
            BookDistrictDTO book = mGson.fromJson(jsonElement, BookDistrictDTO.class);
            aList.add(book);
            areaJson.put(book.getParent(), book.getVal());
        }
        // Scans all cities for each province and all districts for each matching city, so the work
        // grows with provinces times cities plus cities times districts; entries keep the order of
        // each JSON file.
        for (int i = 0; i < pList.size(); i++) {//遍历省份
            options1Items.add(pList.get(i).getVal());
            options1CodeItems.add(pList.get(i).getKey());
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<String> CityCodeList = new ArrayList<>();
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）
            ArrayList<ArrayList<String>> Province_AreaCodeList = new ArrayList<>();

            for (int c = 0; c < cList.size(); c++) {//遍历该省份的所有城市
                if (cList.get(c).getParent().equals(pList.get(i).getKey())) {
                    CityList.add(cList.get(c).getVal());//添加城市
                    CityCodeList.add(cList.get(c).getKey());

                    ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                    ArrayList<String> City_AreaCodeList = new ArrayList<>();
                    //无地区数据时添加“其他”，防止三级选项长度不匹配
                    if (areaJson.get(cList.get(c).getKey()) != null) {
                        for (int d = 0; d < aList.size(); d++) {//该城市对应地区所有数据
                            if (aList.get(d).getParent().equals(cList.get(c).getKey())) {
                                City_AreaList.add(aList.get(d).getVal());//添加该城市所有地区数据
                                City_AreaCodeList.add(aList.get(d).getKey());
                            }
                        }
                    } else {
                        // For such a city the name list holds one entry while the code list stays
                        // empty.
                        City_AreaList.add("其他");
                    }

                    //添加该省所有地区数据
                    Province_AreaList.add(City_AreaList);
                    Province_AreaCodeList.add(City_AreaCodeList);
                }
            }
            //添加城市列表
            options2Items.add(CityList);
            // Lists are appended even when a province has no cities, so options2Items and
            // options3Items keep one entry per province and their indices stay aligned with
            // options1Items.
            options2CodeItems.add(CityCodeList);
            options3Items.add(Province_AreaList);
            options3CodeItems.add(Province_AreaCodeList);
        }
    }


    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that
     * constructs the fragment. It acts only on messages whose arg1 is not -1 and whose what is 28.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.arg1 != -1) {
                if (msg.what == 28) {
                    BaseResultDTO baseResultDTO = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                    // Each successful save advances type and sends the next field: 12, then 13
                    // weight, 4 constellation, 6 region, then the next page. A ret other than 200
                    // stops the chain with type left at the failed step; pressing next again
                    // restarts from height.
                    if (baseResultDTO.getRet() == 200) {
                        if (type == 12) {
                            type = 13;
                            mApi.postSaveUserInfo(28, 13, mTvUserWeight.getText().toString());  //体重
                        } else if (type == 13) {
                            type = 4;
                            mApi.postSaveUserInfo(28, 4, mTvUserConstellation.getText().toString());  //星座
                        } else if (type == 4) {
                            type = 6;
                            mApi.postSaveUserInfo(28, 6, mTvUserAddress.getText().toString());  //地区
                        } else if (type == 6) {
                            // Called with an empty string once the region save succeeds.
                            mActivity.onNextFragment("");
                        }
                    }
                }
            }
        }
    };
}
