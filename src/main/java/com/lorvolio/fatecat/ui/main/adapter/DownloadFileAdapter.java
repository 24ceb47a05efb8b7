/*
 * Lists downloaded files as rows with a cover, title, time, size and either a delete icon or a
 * multi-select checkbox. Mode flags set by selUpload and selAll are read only in convert, so
 * callers must refresh the adapter after changing them. Checkbox changes and delete taps become
 * Bundles for the listener. Cover taps start activities: image files (type 1) open a preview of
 * all their images, and video files (type 2) open VideoInfoListActivity with the file id as "wid".
 */
package com.lorvolio.fatecat.ui.main.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.DownloadFile;
import com.lorvolio.fatecat.data.entity.ImageInfo;
import com.lorvolio.fatecat.ui.main.activity.ImagePreviewActivity;
import com.lorvolio.fatecat.ui.main.activity.VideoInfoListActivity;
import com.lorvolio.fatecat.utils.GlideLoadUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import mlnx.com.fangutils.Utils.ScreenUtils;
import mlnx.com.fangutils.adapter.recycle_view.CommonAdapter;
import mlnx.com.fangutils.adapter.recycle_view.base.ViewHolder;
import mlnx.com.fangutils.base.BaseActivity;
import mlnx.com.fangutils.base.OnFragmentInteractionListener;

//已下载文件列表
public class DownloadFileAdapter extends CommonAdapter<DownloadFile> {
    /**
     * Multi-select mode. When true each row shows the checkbox and hides the delete icon; when
     * false it is the reverse.
     */
    private boolean isSel;
    /**
     * When true every row's checkbox is checked on bind, and when false every one is cleared. Once
     * rows are rebound, this flag overrides any single checks the user made.
     */
    private boolean isSelAll;
    private OnFragmentInteractionListener listener;
    private BaseActivity context;

    public void selUpload(boolean isSel) {
        this.isSel = isSel;
    }

    public void selAll(boolean isSel) {
        this.isSelAll = isSel;
    }

    public DownloadFileAdapter(BaseActivity context, int layoutId, List<DownloadFile> datas, OnFragmentInteractionListener listener) {
        super(context, layoutId, datas);
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        //多选状态变化通知
        CheckBox cb = holder.getView(R.id.item_file_upload_cb_chose);
        // CompoundButton calls this both for taps and for setChecked in convert, whenever the
        // state actually changes. This means select-all also sends "delMore" events. It is set
        // before convert, so those report this row's position, not the one the row held before.
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "delMore");
                bundle.putBoolean("isSel", isChecked);
                // The listener receives the row position, not a file id, so it must index the same
                // list the adapter holds.
                bundle.putInt("value", position);
                listener.onFragmentInteraction(bundle);
            }
        });
        super.onBindViewHolder(holder, position);
        //封面
        holder.setOnClickListener(R.id.item_file_upload_rel_cover, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cover taps branch on fType: 1 opens the image preview, 2 opens the video list,
                // and any other value does nothing.
                if (mDatas.get(position).getfType() == 1) {
                    // Each image path becomes both the thumbnail and the big image, and all are
                    // tagged with the file's fid as a string. The preview starts at the first
                    // image, index 0.
                    List<ImageInfo> imageInfo = new ArrayList<>();
                    for (String path:mDatas.get(position).getImgs()){
                        ImageInfo imageInfo1=new ImageInfo();
                        imageInfo1.setThumbnailUrl(path);
                        imageInfo1.setBigImageUrl(path);
                        imageInfo1.setWordId(""+mDatas.get(position).getFid());
                        imageInfo.add(imageInfo1);
                    }
                    //进入图片预览
                    Intent intent = new Intent(mContext, ImagePreviewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("IMAGE_INFO", (Serializable) imageInfo);
                    bundle.putInt("CURRENT_ITEM", 0);
                    intent.putExtras(bundle);
                    // The cast to Activity after this call needs the adapter to be built with an
                    // Activity context; passing 0, 0 there removes the transition animation.
                    mContext.startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(0, 0);
                } else if (mDatas.get(position).getfType() == 2) {
                    Bundle bundle=new Bundle();
                    bundle.putString("wid",mDatas.get(position).getFid()+"");
                    mContext.startActivity(new Intent(mContext, VideoInfoListActivity.class)
                            .putExtra("wid",mDatas.get(position).getFid()+""));
                }
            }
        });
        //删除
        holder.setOnClickListener(R.id.item_file_upload_iv_del, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Delete sends only the position. The listener decides what to remove and must
                // refresh the list, since this adapter changes no data itself.
                bundle.putString("type", "delLocal");
                bundle.putInt("value", position);
                listener.onFragmentInteraction(bundle);
            }
        });
    }

    @Override
    public void convert(ViewHolder holder, DownloadFile downloadFile, int position) {
        //多选
        if (isSel) {
            holder.setVisible(R.id.item_file_upload_cb_chose, true);
            holder.setVisible(R.id.item_file_upload_iv_del, false);
        } else {
            holder.setVisible(R.id.item_file_upload_cb_chose, false);
            holder.setVisible(R.id.item_file_upload_iv_del, true);
        }
        //全选
        if (isSelAll) {
            holder.setChecked(R.id.item_file_upload_cb_chose, true);
        } else {
            holder.setChecked(R.id.item_file_upload_cb_chose, false);
        }
        // Cover corners are rounded by 8 dp, converted to pixels for this screen.
        GlideLoadUtil.loadImgCorners(downloadFile.getFCoverImg(), (ImageView) holder.getView(R.id.item_file_upload_iv_cover), ScreenUtils.dip2px(mContext, 8));
        // The play icon shows for every type except 1, so unknown types are drawn like videos.
        if (downloadFile.getFType() == 1) {
            holder.setVisible(R.id.item_file_upload_iv_play, false);
        } else {
            holder.setVisible(R.id.item_file_upload_iv_play, true);
        }
        holder.setText(R.id.item_file_upload_tv_title, downloadFile.getfTitle());
        holder.setText(R.id.item_file_upload_tv_time, downloadFile.getfTime());
        holder.setText(R.id.item_file_download_tv_size, downloadFile.getfSize());
    }
}
