/*
 * Controls a download-list header view. ButterKnife binds its widgets from the given view, and
 * each handled click fills a Bundle with a "type" key and passes it to the listener, which decides
 * what to do. The start/pause toggle keeps its state in the tag of its LinearLayout and flips the
 * icon, label and tag together on each click.
 */
package com.lorvolio.fatecat.ui.main.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvolio.fatecat.R;

import mlnx.com.fangutils.base.BaseActivity;
import mlnx.com.fangutils.base.OnFragmentInteractionListener;

public class DownloadFileHead {

    /**
     * Fields are non-private because DownloadFileHead_ViewBinding assigns them directly.
     */
    @BindView(R.id.head_download_file_iv_vip_close)
    public ImageView headDownloadFileIvVipClose;
    @BindView(R.id.head_download_file_rek_vip_close)
    public RelativeLayout headDownloadFileRekVipClose;
    @BindView(R.id.head_download_file_iv_start)
    public ImageView headDownloadFileIvStart;
    @BindView(R.id.head_download_file_tv_start)
    public TextView headDownloadFileTvStart;
    @BindView(R.id.head_download_file_ll_start)
    public LinearLayout headDownloadFileLlStart;
    @BindView(R.id.head_download_file_downloading_rv)
    public RecyclerView headDownloadFileDownloadingRv;
    @BindView(R.id.head_download_file_ll_downloading)
    public LinearLayout headDownloadFileLlDownloading;
    @BindView(R.id.head_download_file_tv_finish_num)
    public TextView headDownloadFileTvFinishNum;
    @BindView(R.id.head_download_file_tv_ing_num)
    public TextView headDownloadFileTvIngNum;

    private BaseActivity baseActivity;
    private OnFragmentInteractionListener listener;

    /**
     * bind runs first so the fields are set before any click can arrive; baseActivity is used here
     * only for string lookups.
     */
    public DownloadFileHead(BaseActivity baseActivity, View view, OnFragmentInteractionListener listener) {
        ButterKnife.bind(this, view);
        this.baseActivity = baseActivity;
        this.listener = listener;
    }

    @OnClick({R.id.head_download_file_iv_vip_close, R.id.head_download_file_ll_start, R.id.head_download_file_iv_vip})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();

        switch (view.getId()) {
            case R.id.head_download_file_iv_vip_close:
                // Closing also hides the VIP bar locally; the type sent is a single space.
                bundle.putString("type", " ");
                headDownloadFileRekVipClose.setVisibility(View.GONE);
                break;
            case R.id.head_download_file_ll_start:
                bundle.putString("type", "allPause");
                // The tag starts unset, so the first click takes the else branch, pauses and sends
                // value true.
                Object o = headDownloadFileLlStart.getTag();

                // Tag "pause" means the last click paused everything; this click resumes, shows
                // the pause icon and label, and sends value false.
                if ("pause".equals(o)) {
                    //启动
                    headDownloadFileIvStart.setImageResource(R.mipmap.ico_zanting);
                    headDownloadFileTvStart.setText(baseActivity.getString(R.string.download_pause));
                    headDownloadFileLlStart.setTag("start");
                    bundle.putBoolean("value", false);
                } else {
                    //暂停
                    headDownloadFileIvStart.setImageResource(R.mipmap.ico_kaishi);
                    headDownloadFileTvStart.setText(baseActivity.getString(R.string.download_start));
                    headDownloadFileLlStart.setTag("pause");
                    bundle.putBoolean("value", true);
                }
                break;
            // This id has no field; clicking it only reports "goCharge".
            case R.id.head_download_file_iv_vip:
                bundle.putString("type", "goCharge");
                break;
        }
        // Runs for every handled id, including close, so listener must be non-null.
        listener.onFragmentInteraction(bundle);
    }
}
