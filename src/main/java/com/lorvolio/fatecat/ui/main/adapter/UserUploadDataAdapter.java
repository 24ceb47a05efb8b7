/*
 * Binds the user's uploaded works and turns every row action into a Bundle for the
 * OnFragmentInteractionListener, tagged by a "type" key of delMore, download, delSingle or
 * recommend. The host drives two modes: selUpload swaps each row's delete icon for a checkbox, and
 * selAll checks or unchecks every checkbox; both rebind all rows. onBindViewHolder attaches the
 * listeners and calls super, which fills the row through convert. A cover tap opens an image
 * preview or video list for works with status 1 and shows a review toast otherwise.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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

import mlnx.com.fangutils.Utils.LogUtils;
import mlnx.com.fangutils.Utils.ScreenUtils;
import mlnx.com.fangutils.Utils.ToastUtil;
import mlnx.com.fangutils.adapter.recycle_view.CommonAdapter;
import mlnx.com.fangutils.adapter.recycle_view.base.ViewHolder;
import mlnx.com.fangutils.base.BaseActivity;
import mlnx.com.fangutils.base.OnFragmentInteractionListener;

public class UserUploadDataAdapter extends CommonAdapter<UserUploadData> {

    /**
     * Receives every row action; each handler calls it directly, so it has to be set before any
     * row is tapped.
     */
    private OnFragmentInteractionListener listener;
    private BaseActivity context;
    /**
     * isSel switches rows between checkbox mode and delete-icon mode; isSelAll forces every
     * checkbox on or off at the next bind.
     */
    private boolean isSel, isSelAll;
    /**
     * Time of the last accepted download tap; one field shared by all rows.
     */
    private long clickTime;

    /**
     * Rebinding every row is what applies the new mode, since convert reads isSel.
     */
    public void selUpload(boolean isSel) {
        this.isSel = isSel;
        notifyDataSetChanged();
    }

    /**
     * Checks set this way trigger the checkbox listener, so the host gets a delMore bundle for
     * each row whose box actually changes; CompoundButton sends nothing when the state is already
     * the same.
     */
    public void selAll(boolean isSelAll) {
        this.isSelAll = isSelAll;
        notifyDataSetChanged();
    }

    public UserUploadDataAdapter(BaseActivity context, int layoutId, List<UserUploadData> datas,
                                 OnFragmentInteractionListener listener) {
        super(context, layoutId, datas);
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        CheckBox checkBox = holder.getView(R.id.item_file_upload_cb_chose);
        // Every check change is reported as "delMore" with the new state and the id. The host
        // keeps the selection set. It is set before convert, so the check state set there (select
        // all) reports this row's id.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "delMore");
                bundle.putBoolean("isSel", isChecked);
                bundle.putString("value", "" + mDatas.get(position).getId());
                listener.onFragmentInteraction(bundle);
            }
        });
        super.onBindViewHolder(holder, position);
        // Cover taps act only on status 1: type 1 previews the image list, type 2 opens the video
        // list by id, any other status shows the review toast, and other types do nothing.
        holder.setOnClickListener(R.id.item_file_upload_rel_cover, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDatas.get(position).getType() == 1) {
                    if (mDatas.get(position).getStatus() == 1) {
                        List<ImageInfo> imgList = new ArrayList<>();
                        // Each image URL serves as both thumbnail and full image, and each entry
                        // is tagged with the work id.
                        for (String img : mDatas.get(position).getImgs()) {
                            ImageInfo img_info = new ImageInfo();
                            img_info.setThumbnailUrl(img);
                            img_info.setBigImageUrl(img);
                            img_info.setWordId("" + mDatas.get(position).getId());
                            imgList.add(img_info);
                        }
                        // The preview starts at the first image, and overridePendingTransition(0,
                        // 0) turns off the transition animation, which needs mContext to be an
                        // Activity for the cast.
                        Intent intent = new Intent(mContext, ImagePreviewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("IMAGE_INFO", (Serializable) imgList);
                        bundle.putInt("CURRENT_ITEM", 0);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                        ((Activity) mContext).overridePendingTransition(0, 0);
                    } else {
                        ToastUtil.showMessage("正在审核中~");
                    }
                } else if (mDatas.get(position).getType() == 2) {
                    if (mDatas.get(position).getStatus() == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putString("wid", "" + mDatas.get(position).getId());
                        // The video list gets the work id as a string in the "wid" intent extra.
                        mContext.startActivity(new Intent(mContext, VideoInfoListActivity.class).
                                putExtra("wid", "" + mDatas.get(position).getId()));
                    } else {
                        ToastUtil.showMessage("正在审核中~");
                    }
                }
            }
        });
        holder.setOnClickListener(R.id.item_file_upload_iv_down, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Download taps within 2000 ms of the last accepted one are only logged, across
                // all rows: a tap at 0 ms is sent, one at 1500 ms is dropped, one at 2100 ms is
                // sent.
                if (System.currentTimeMillis() - clickTime > 2000) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "download");
                    // Unlike the other actions, download sends the adapter position as an int, not
                    // the work id, so the host must read it against the same list.
                    bundle.putInt("value", position);
                    listener.onFragmentInteraction(bundle);
                    clickTime = System.currentTimeMillis();
                } else {
                    LogUtils.d("下载任务已存在！");
                }
            }
        });
        holder.setOnClickListener(R.id.item_file_upload_iv_del, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "delSingle");
                // Single delete sends the id as a string under "value", the same key delMore uses.
                bundle.putString("value", "" + mDatas.get(position).getId());
                listener.onFragmentInteraction(bundle);
            }
        });
        holder.setOnClickListener(R.id.item_file_upload_tv_recommend, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "recommend");
                // Recommend uses the key "id" instead of "value" and also carries the current
                // is_recommend flag.
                bundle.putString("id", "" + mDatas.get(position).getId());
                bundle.putInt("is_recommend", mDatas.get(position).getIs_recommend());
                listener.onFragmentInteraction(bundle);
            }
        });


    }

    @Override
    public void convert(ViewHolder holder, UserUploadData userUploadData, int i) {
        // is_recommend 0 shows the recommend-to-square style with white text; any other value
        // shows the grey cancel style.
        if (userUploadData.getIs_recommend() == 0) {
            holder.setText(R.id.item_file_upload_tv_recommend, "推荐到广场");
            holder.setBackgroundRes(R.id.item_file_upload_tv_recommend, R.drawable.bg_gradient_fe_8_corners);
            holder.setTextColorRes(R.id.item_file_upload_tv_recommend, R.color.white);
        } else {
            holder.setText(R.id.item_file_upload_tv_recommend, "取消推荐");
            holder.setBackgroundRes(R.id.item_file_upload_tv_recommend, R.drawable.bg_e2_8_corners);
            holder.setTextColorRes(R.id.item_file_upload_tv_recommend, R.color.color99);
        }

        // Every state in convert is set in both branches so a recycled row never keeps the
        // previous row's checkbox, icons or colours.
        if (isSel) {
            holder.setVisible(R.id.item_file_upload_cb_chose, true);
            holder.setVisible(R.id.item_file_upload_iv_del, false);
        } else {
            holder.setVisible(R.id.item_file_upload_cb_chose, false);
            holder.setVisible(R.id.item_file_upload_iv_del, true);
        }
        if (isSelAll){
            holder.setChecked(R.id.item_file_upload_cb_chose, true);
        } else {
            holder.setChecked(R.id.item_file_upload_cb_chose, false);

        }
        // Cover corners are 8 dp, turned into pixels for the current screen.
        GlideLoadUtil.loadImgCorners(userUploadData.getCover_img(), (ImageView) holder.getView(R.id.item_file_upload_iv_cover), ScreenUtils.dip2px(mContext,8f));
        // Only type 1 hides the play icon; every other type shows it.
        if (userUploadData.getType() == 1) {
            holder.setVisible(R.id.item_file_upload_iv_play, false);
        } else {
            holder.setVisible(R.id.item_file_upload_iv_play, true);
        }

        holder.setText(R.id.item_file_upload_tv_title, userUploadData.getTitle());
        holder.setText(R.id.item_file_upload_tv_time, userUploadData.getTime());
        holder.setText(R.id.item_file_upload_tv_status, userUploadData.getStatus_cn());
        // Status 0 is yellow with download, divider and recommend hidden; status 1 is green with
        // them shown; any other status is grey with them hidden, matching the cover tap, which
        // acts only on status 1.
        if (userUploadData.getStatus() == 0) {
            holder.setVisible(R.id.item_file_upload_iv_down, false);
            holder.setVisible(R.id.item_file_upload_line, false);
            holder.setTextColor(R.id.item_file_upload_tv_status, ContextCompat.getColor(mContext, R.color.colorQsYellow));
            holder.setBackgroundRes(R.id.item_file_upload_tv_status, R.drawable.bg_qi_ye_2_corners);
            holder.setVisible(R.id.item_file_upload_tv_recommend, false);
        } else if (userUploadData.getStatus() == 1) {
            holder.setVisible(R.id.item_file_upload_iv_down, true);
            holder.setVisible(R.id.item_file_upload_line, true);
            holder.setTextColor(R.id.item_file_upload_tv_status, ContextCompat.getColor(mContext, R.color.colorAoGreen));
            holder.setBackgroundRes(R.id.item_file_upload_tv_status, R.drawable.bg_zn_green_2_corners);
            holder.setVisible(R.id.item_file_upload_tv_recommend, true);
        } else {
            holder.setVisible(R.id.item_file_upload_iv_down, false);
            holder.setVisible(R.id.item_file_upload_line, false);
            holder.setTextColor(R.id.item_file_upload_tv_status, ContextCompat.getColor(mContext, R.color.color99));
            holder.setBackgroundRes(R.id.item_file_upload_tv_status, R.drawable.bg_e6_2_corners);
            holder.setVisible(R.id.item_file_upload_tv_recommend, false);

        }

    }
}
