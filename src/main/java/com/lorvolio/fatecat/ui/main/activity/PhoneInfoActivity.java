/*
 * Shows a screen of device details. During setup it reads the device id, MAC address, Android id,
 * manufacturer, model and supported ABIs through DeviceUtils, writes each to the log and to its
 * own text row, and adds the channel from CredentialPreferences. It also wires a switch that saves
 * a match-type flag to preferences. Views are filled in by ButterKnife in onCreate, and the back
 * view closes the screen.
 */
package com.lorvolio.fatecat.ui.main.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.config.CredentialPreferences;
import com.kyleduo.switchbutton.SwitchButton;

import mlnx.com.fangutils.base.BaseActivity;

public class PhoneInfoActivity extends BaseActivity {

    @BindView(R.id.tv_a)
    TextView mTvA;
    @BindView(R.id.tv_b)
    TextView mTvB;
    @BindView(R.id.tv_c)
    TextView mTvC;
    @BindView(R.id.tv_d)
    TextView mTvD;
    @BindView(R.id.tv_e)
    TextView mTvE;
    @BindView(R.id.tv_f)
    TextView mTvF;
    @BindView(R.id.tv_g)
    TextView mTvG;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.switch_btn)
    SwitchButton mSwitchBtn;

    @Override
    public void initParam() {
        // Sets the title and makes the status bar white. The second argument passed to the base
        // class is true.
        mTvTitle.setText("X information");
        setStatusBarColor(getResources().getColor(R.color.white), true);


        // Each value is fetched again below for display, so the log line and the text row come
        // from separate calls.
        Log.e("device---ID>", DeviceUtils.getUniqueDeviceId());
        Log.e("device---MacAddress>", DeviceUtils.getMacAddress());
        Log.e("device---AndroidId>", DeviceUtils.getAndroidID());
        Log.e("device---Manufacturer>", DeviceUtils.getManufacturer());
        Log.e("device---Model>", DeviceUtils.getModel());
        String[] abIs = DeviceUtils.getABIs();
        // Joins the ABIs with commas and no trailing separator. For {arm64-v8a, armeabi-v7a}, the
        // loop appends "arm64-v8a," and then "armeabi-v7a". An empty array leaves str empty and
        // logs nothing.
        String str = "";
        for (int i = 0; i < abIs.length; i++) {
            if (i == abIs.length - 1) {
                str = str + abIs[i];
            } else {
                str = str + abIs[i] + ",";
            }
            Log.e("device---ABIs>", abIs[i]);
        }

        mTvA.setText("ID: " + DeviceUtils.getUniqueDeviceId());
        mTvB.setText("MacAddress: " + DeviceUtils.getMacAddress());
        mTvC.setText("AndroidId: " + DeviceUtils.getAndroidID());
        mTvD.setText("Manufacturer: " + DeviceUtils.getManufacturer());
        mTvE.setText("Model: " + DeviceUtils.getModel());
        mTvF.setText("ABIs: " + str);
        mTvG.setText("Channel: " + CredentialPreferences.getChannel());
        // Fires only when the switch changes. A checked switch stores matchType as the string "1"
        // in the default SPUtils store, and an unchecked switch stores "0". Either case then shows
        // a short toast.
        mSwitchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton view, boolean isChecked) {
                if (isChecked){
                    SPUtils.getInstance().put("matchType", "1");
                    ToastUtils.showShort("开");
                }else {
                    SPUtils.getInstance().put("matchType", "0");
                    ToastUtils.showShort("关");
                }
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_phone_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Clicks on both ids are routed here, but only iv_back has a case, and it finishes the
     * activity. A click on tv_a matches no case and does nothing.
     */
    @OnClick({R.id.iv_back, R.id.tv_a})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
