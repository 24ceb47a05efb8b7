/*
 * Shows the About Us screen: title, app version, a contact email fetched through a presenter, a
 * manual update check, and a hidden developer entry. initParam fills the version texts from the
 * package info and asks the presenter for the app settings. The answer comes back through
 * showAppSetting or getAppSettingError. The update check goes through Api, which reports back to
 * the handler. When an upgrade is flagged, the handler opens a confirm dialog that launches the
 * upgrade URL in a viewer.
 */
package com.lorvolio.fatecat.ui.main.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.api.Api;
import com.lorvolio.fatecat.api.RequestWhatI;
import com.lorvolio.fatecat.app.AiShareApplication;
import com.lorvolio.fatecat.data.RepositoryFactory;
import com.lorvolio.fatecat.data.entity.AppSetting;
import com.lorvolio.fatecat.data.entity.CheckUpdateDTO;
import com.lorvolio.fatecat.ui.contract.MineContract;
import com.lorvolio.fatecat.ui.main.activity.PhoneInfoActivity;
import com.lorvolio.fatecat.ui.main.dialog.ConfirmDialog;
import com.lorvolio.fatecat.ui.presenter.AppSettingPresenter;

import mlnx.com.fangutils.Utils.ToastUtil;
import mlnx.com.fangutils.base.BaseFragment;
import mlnx.com.fangutils.base.OnFragmentInteractionListener;

/**
 * @Descrip: #关于我们#
 */
public class AboutUsFragment extends BaseFragment implements MineContract.AppSettingView, RequestWhatI {

    @BindView(R.id.about_us_iv_back)
    ImageView aboutUsIvBack;
    @BindView(R.id.about_us_tv_title)
    TextView aboutUsTvTitle;
    @BindView(R.id.about_us_tv_email)
    TextView aboutUsTvEmail;
    @BindView(R.id.about_us_tv_version)
    TextView aboutUsTvVersion;
    /**
     * Assigned through setPresenter, which newInstance calls before the fragment is returned.
     */
    private MineContract.AppSettingPresenter appSettingPresenter;
    @BindView(R.id.tv_version_code)
    TextView mTvVersionCode;

    private Gson mGson;
    private Api mApi;
    private ConfirmDialog confirmDialog;

    /**
     * Counts quick taps on the channel row within the current burst. It is reset to 0 when a new
     * burst starts and when the developer screen opens.
     */
    private int countDeveloper = 0;

    public static AboutUsFragment newInstance() {
        Bundle args = new Bundle();
        AboutUsFragment fragment = new AboutUsFragment();
        // The presenter is built with this fragment as its view, so its results come back through
        // showAppSetting and getAppSettingError.
        fragment.setPresenter(new AppSettingPresenter(fragment, RepositoryFactory.getLoginUserRepository()));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_about_us;
    }

    @Override
    public void initParam() {
        mGson = new Gson();
        mApi = new Api(handler, getActivity());
        aboutUsTvTitle.setText("关于我们");
        // If reading the package info fails, the error is printed and both version texts keep
        // their layout values. The settings request below still runs.
        try {
            aboutUsTvVersion.setText(String.format(getString(R.string.version_code),
                    AiShareApplication.getAiShareAppInstance().getPackageInfo().versionName));

            mTvVersionCode.setText(AiShareApplication.getAiShareAppInstance().getPackageInfo().versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        appSettingPresenter.getAppSetting();
    }

    @Override
    public void showAppSetting(AppSetting appSetting) {
        aboutUsTvEmail.setText(String.format(getString(R.string.about_us), appSetting.getEmail()));
    }

    @Override
    public void getAppSettingError(String error) {
        ToastUtil.showMessage(error);
    }

    /**
     * The cast needs a MineContract.AppSettingPresenter, or a ClassCastException is thrown.
     */
    @Override
    public void setPresenter(Object presenter) {
        appSettingPresenter = (MineContract.AppSettingPresenter) presenter;
    }

    @OnClick({R.id.about_us_iv_back, R.id.check_update_tv_check, R.id.ll_get_channel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.about_us_iv_back:
                baseActivity.onBackPressed();
                break;
            case R.id.check_update_tv_check:
                // 21 is the request code. The handler handles the reply under the same value in
                // case 21.
                mApi.checkUpdate(21);
                break;

            case R.id.ll_get_channel:
                // Several quick taps in a row open the developer phone info screen
                long currentTime = System.currentTimeMillis();
                // The gap is measured from the first tap of the burst, because lastClickTime
                // changes only when a new burst starts. For example, a tap at 0 ms starts the
                // burst with count 0. Six more taps before 1500 ms raise the count to 6, which is
                // above 5 and opens the screen. So it takes seven taps in total. lastClickTime
                // starts at 0, so the first tap ever always starts a burst.
                if ((currentTime - lastClickTime) >= MIN_DELAY_TIME) {
                    lastClickTime = currentTime;
                    countDeveloper = 0;
                } else {
                    // The count restarts with each new burst and after the screen opens.
                    countDeveloper++;
                    if (countDeveloper > 5) {
                        countDeveloper = 0;
                        startActivity(new Intent(baseActivity, PhoneInfoActivity.class));
                    }
                }
                break;
        }
    }

    /**
     * Receives Api results on the main thread. A message with arg1 of -1 is dropped before any
     * parsing.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.arg1 == -1)
                return;

            switch (msg.what) {
                case 21:
                    // msg.obj is read as JSON text. The dialog or toast appears only when ret is
                    // 200, and other ret values are ignored.
                    CheckUpdateDTO checkUpdateDTO = mGson.fromJson(msg.obj.toString(), CheckUpdateDTO.class);
                    if (checkUpdateDTO.getRet() == 200) {
                        // An is_upgrade value of 1 means an update is offered. Any other value
                        // shows the "no newer version" toast.
                        if (checkUpdateDTO.getData().getIs_upgrade() == 1) {
                            confirmDialog = new ConfirmDialog(getActivity(), "发现新版本，立即更新", new OnFragmentInteractionListener() {
                                @Override
                                public void onFragmentInteraction(Bundle args) {
                                    // Only "confirm" is handled. It closes the dialog and opens
                                    // the upgrade URL with a VIEW intent. Other types do nothing
                                    // and leave the dialog open.
                                    String type = args.getString("type");
                                    switch (type) {
                                        case "confirm":
                                            confirmDialog.dismiss();
                                            Intent intent = new Intent();
                                            intent.setAction("android.intent.action.VIEW");

                                            Uri content_url = Uri.parse(checkUpdateDTO.getData().getUpgrade_url());

                                            intent.setData(content_url);

                                            startActivity(intent);
                                            break;
                                    }
                                }
                            });

                            confirmDialog.show();
                        } else
                            ToastUtils.showShort("暂无最新版本");
                    }
                    break;
            }
        }
    };

    private static final int MIN_DELAY_TIME = 1500;  // 两次点击间隔不能少于1500ms

    /**
     * Static, so the burst timing is shared by every instance of this fragment and survives
     * recreating it.
     */
    private static long lastClickTime;
}
