/*
 * Lists search results as tag rows showing each SearchTime title, and opens the matching screen
 * when a row is tapped. The click listener is attached in onBindViewHolder after the base binding.
 * Type 1 opens the image preview with a one-item list, type 2 opens the video list, and any other
 * type does nothing.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.ImageInfo;
import com.lorvolio.fatecat.data.entity.SearchTime;
import com.lorvolio.fatecat.ui.main.activity.ImagePreviewActivity;
import com.lorvolio.fatecat.ui.main.activity.VideoInfoListActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import mlnx.com.fangutils.adapter.recycle_view.CommonAdapter;
import mlnx.com.fangutils.adapter.recycle_view.base.ViewHolder;
import mlnx.com.fangutils.base.BaseActivity;

public class SearchTimeAdapter extends CommonAdapter<SearchTime> {
    private BaseActivity context;

    public SearchTimeAdapter(BaseActivity context, int layoutId, List<SearchTime> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // The listener captures the bound position and reads mDatas only when tapped, so the data
        // list must still hold that index at click time.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDatas.get(position).getType() == 1) {
                    List<ImageInfo> imageInfoList = new ArrayList<>();
                    // Only the word id is set on the ImageInfo, and it is passed as text.
                    ImageInfo imageInfo1 = new ImageInfo();
                    imageInfo1.setWordId(mDatas.get(position).getId() + "");
                    imageInfoList.add(imageInfo1);
                    Intent intent = new Intent(mContext, ImagePreviewActivity.class);
                    Bundle bundle = new Bundle();
                    // ArrayList is Serializable, so the cast succeeds. CURRENT_ITEM 0 points the
                    // preview at the single entry.
                    bundle.putSerializable("IMAGE_INFO", (Serializable) imageInfoList);
                    bundle.putInt("CURRENT_ITEM", 0);
                    intent.putExtras(bundle);
                    // mContext must be an Activity for the cast that follows; that call turns off
                    // the opening transition by passing zero for both animations.
                    mContext.startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(0, 0);


                } else if (mDatas.get(position).getType() == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putString("wid", mDatas.get(position).getId() + "");
                    // The video list screen receives the id as a String extra under the key "wid".
                    mContext.startActivity(new Intent(mContext, VideoInfoListActivity.class).putExtra("wid", mDatas.get(position).getId() + ""));
                }
            }
        });
    }

    @Override
    public void convert(ViewHolder holder, SearchTime searchTime, int position) {
        holder.setText(R.id.item_search_time_tv_tag, searchTime.getTitle());
    }
}
