/*
 * Lists in-progress downloads with a cover, a title and a pause/resume control per row. Pause
 * state lives in a map keyed by the works id, so it follows the item rather than the row position.
 * refreshDown marks every item paused or clears the map, while a tap on a row's control flips just
 * that item. Each change goes to the listener as a "toPause" Bundle with the id and the new paused
 * flag; delete taps send the row position.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.WordDetail;
import com.lorvolio.fatecat.utils.GlideLoadUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mlnx.com.fangutils.Utils.ScreenUtils;
import mlnx.com.fangutils.adapter.recycle_view.CommonAdapter;
import mlnx.com.fangutils.adapter.recycle_view.base.ViewHolder;
import mlnx.com.fangutils.base.OnFragmentInteractionListener;

public class DownloadingFileAdapter extends CommonAdapter<WordDetail> {

    // keyed by works id
    private Map<Integer, Boolean> isPause = new HashMap<>();
    private OnFragmentInteractionListener listener;

    public DownloadingFileAdapter(Context context, int layoutId, List<WordDetail> datas, OnFragmentInteractionListener listener) {
        super(context, layoutId, datas);
        this.listener = listener;
    }

    /**
     * Only items in the current list are marked, and all entries are set before one full redraw,
     * so every row picks up the new icon in convert.
     */
    public void refreshDown(boolean isPause1) {
        if (isPause1) {
            for (WordDetail worksType : mDatas) {
                isPause.put(worksType.getWorks().getId(), true);
            }
        } else {
            // Clearing is enough to resume the display, because absent ids read as not paused.
            isPause.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        holder.setOnClickListener(R.id.item_file_downloading_ll_control, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                int wid = mDatas.get(position).getWorks().getId();
                bundle.putString("type", "toPause");
                bundle.putInt("wid", wid);
                //判断当前状态
                if (isPause.get(wid) != null && isPause.get(wid)) {
                    holder.setImageResource(R.id.item_file_downloading_iv_start, R.mipmap.ico_download_sp);
                    bundle.putBoolean("value", false);
                    isPause.put(wid, false);
                } else {
                    holder.setImageResource(R.id.item_file_downloading_iv_start, R.mipmap.ico_kaishi_sp);
                    bundle.putBoolean("value", true);
                    isPause.put(wid, true);
                }
                listener.onFragmentInteraction(bundle);
            }
        });
        holder.setOnClickListener(R.id.item_file_downloading_iv_del, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "delDownloading");
                bundle.putInt("value", position);
                listener.onFragmentInteraction(bundle);
            }
        });
    }

    @Override
    public void convert(ViewHolder holder, WordDetail downloadFile, int position) {
        //判断当前状态
        if (isPause.get(mDatas.get(position).getWorks().getId()) != null && isPause.get(mDatas.get(position).getWorks().getId())) {
            holder.setText(R.id.item_file_downloading_tv_speed, "0kb/s");
            holder.setImageResource(R.id.item_file_downloading_iv_start, R.mipmap.ico_kaishi_sp);
        } else {
            holder.setImageResource(R.id.item_file_downloading_iv_start, R.mipmap.ico_download_sp);
        }
        GlideLoadUtil.loadImgCorners(downloadFile.getWorks().getCover_img(), (ImageView) holder.getView(R.id.item_file_downloading_iv_cover), ScreenUtils.dip2px(mContext, 8));
        holder.setText(R.id.item_file_downloading_tv_title, downloadFile.getWorks().getTitle());
    }
}
