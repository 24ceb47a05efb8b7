/*
 * Lists the user's uploads, each with cover, title, time and a status label whose color and
 * background follow the status code: 0 yellow, 1 green, any other value gray. Upload type 1 is a
 * picture and type 2 a video; tapping the cover opens the picture preview or the video list only
 * when status is 1, and shows a message toast otherwise. Download and delete taps go to the host
 * through OnFragmentInteractionListener as a Bundle holding the action type and the upload id
 * under value.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.ImageInfo;
import com.lorvolio.fatecat.data.entity.UserUploadData;
import com.lorvolio.fatecat.ui.main.activity.ImagePreviewActivity;
import com.lorvolio.fatecat.ui.main.activity.VideoInfoListActivity;
import com.lorvolio.fatecat.utils.GlideLoadUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import mlnx.com.fangutils.Utils.ScreenUtils;
import mlnx.com.fangutils.Utils.ToastUtil;
import mlnx.com.fangutils.adapter.recycle_view.CommonAdapter;
import mlnx.com.fangutils.adapter.recycle_view.base.ViewHolder;
import mlnx.com.fangutils.base.BaseActivity;
import mlnx.com.fangutils.base.OnFragmentInteractionListener;

public class UploadDataAdapter extends CommonAdapter<UserUploadData> {
    private OnFragmentInteractionListener listener;
    private BaseActivity context;

    public UploadDataAdapter(BaseActivity context, int layoutId, List<UserUploadData> datas, OnFragmentInteractionListener listener) {
        super(context, layoutId, datas);
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // Listeners read mDatas at the position captured at bind time, so the adapter must be
        // notified after rows are added or removed to keep taps on the right item. Types other
        // than 1 and 2 make the cover tap do nothing.
        holder.setOnClickListener(R.id.item_file_upload_rel_cover, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDatas.get(position).getType() == 1) {
                    if (mDatas.get(position).getStatus() == 1) {
                        // The preview gets a one-item list holding only the upload id, as text, in
                        // wordId, and starts at item 0; the list must be Serializable to go into
                        // the Bundle, which ArrayList is.
                        List<ImageInfo> imgLists = new ArrayList<>();
                        ImageInfo info = new ImageInfo();
                        info.setWordId(mDatas.get(position).getId() + "");
                        imgLists.add(info);
                        Intent imagePreview = new Intent(mContext, ImagePreviewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("IMAGE_INFO", (Serializable) imgLists);
                        bundle.putInt("CURRENT_ITEM", 0);
                        imagePreview.putExtras(bundle);
                        // The overridePendingTransition(0, 0) call after starting removes the
                        // transition animation; its cast requires the adapter's context to be an
                        // Activity.
                        mContext.startActivity(imagePreview);
                        ((Activity) mContext).overridePendingTransition(0, 0);
                    } else {
                        ToastUtil.showMessage("正在审核中~");
                    }
                } else if (mDatas.get(position).getType() == 2) {
                    if (mDatas.get(position).getStatus() == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putString("wid", mDatas.get(position).getId() + "");
                        // The video screen gets the id as text in the wid extra.
                        mContext.startActivity(new Intent(mContext, VideoInfoListActivity.class).putExtra("wid", mDatas.get(position).getId() + ""));
                    } else {
                        ToastUtil.showMessage("正在审核中~");
                    }
                }
            }
        });
        holder.setOnClickListener(R.id.item_upload_iv_download, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "download");

                // The id goes in as an int here, unlike the text form passed to the screens above.
                bundle.putInt("value", mDatas.get(position).getId());
                listener.onFragmentInteraction(bundle);
            }
        });

        holder.setOnClickListener(R.id.item_upload_iv_del, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "delUp");
                bundle.putInt("value", mDatas.get(position).getId());
                listener.onFragmentInteraction(bundle);
            }
        });
    }

    @Override
    public void convert(ViewHolder holder, UserUploadData bean, int position) {
        GlideLoadUtil.loadImgCorners(bean.getCover_img(), (ImageView) holder.getView(R.id.item_upload_iv_img), ScreenUtils.dip2px(mContext, 8));
        holder.setText(R.id.item_upload_tv_title, bean.getTitle());
        holder.setText(R.id.item_upload_tv_time, bean.getTime());
        holder.setText(R.id.item_upload_tv_status, bean.getStatus_cn());
        // Only pictures hide the play icon; any other type, not just 2, shows it.
        if (bean.getType() == 1) {
            holder.setVisible(R.id.item_upload_iv_play, false);
        } else {
            holder.setVisible(R.id.item_upload_iv_play, true);
        }

        // The download button and its divider show only for status 1, the same status the cover
        // tap needs to open an item.
        if (bean.getStatus() == 0) {
            holder.setVisible(R.id.item_upload_iv_download, false);
            holder.setVisible(R.id.item_file_upload_fline, false);
            holder.setTextColor(R.id.item_upload_tv_status, ContextCompat.getColor(mContext, R.color.colorQsYellow));
            holder.setBackgroundRes(R.id.item_upload_tv_status, R.drawable.bg_qi_ye_2_corners);
        } else if (bean.getStatus() == 1) {
            holder.setVisible(R.id.item_upload_iv_download, true);
            holder.setVisible(R.id.item_file_upload_fline, true);
            holder.setTextColor(R.id.item_upload_tv_status, ContextCompat.getColor(mContext, R.color.colorAoGreen));
            holder.setBackgroundRes(R.id.item_upload_tv_status, R.drawable.bg_zn_green_2_corners);
        } else {
            holder.setVisible(R.id.item_upload_iv_download, false);
            holder.setVisible(R.id.item_file_upload_fline, false);
            holder.setTextColor(R.id.item_upload_tv_status, ContextCompat.getColor(mContext, R.color.color99));
            holder.setBackgroundRes(R.id.item_upload_tv_status, R.drawable.bg_e6_2_corners);
        }
    }
}
