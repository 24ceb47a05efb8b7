/*
 * Shows the pictures picked for a submission as tiles, where an entry that is an empty string is
 * an add tile instead of a picture. Taps are not handled here but sent to the host through
 * OnFragmentInteractionListener as Bundles: type close with the tile position, or type chose to
 * pick more. For example, the list a.jpg followed by an empty string shows one picture with a
 * close button and then one add tile.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.utils.GlideLoadUtil;

import java.util.List;

import mlnx.com.fangutils.Utils.ScreenUtils;
import mlnx.com.fangutils.adapter.recycle_view.CommonAdapter;
import mlnx.com.fangutils.adapter.recycle_view.base.ViewHolder;
import mlnx.com.fangutils.base.OnFragmentInteractionListener;

public class SubmitPicAdapter extends CommonAdapter<String> {
    private OnFragmentInteractionListener listener;

    public SubmitPicAdapter(Context context, int layoutId, List<String> datas, OnFragmentInteractionListener listener) {
        super(context, layoutId, datas);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        holder.setOnClickListener(R.id.sel_pic_iv_close, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close is only reported for picture tiles, and the whole-tile listener below acts
                // only on the add tile, so a tap on a tile reports at most one of the two.
                if (!TextUtils.isEmpty(mDatas.get(position))) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "close");
                    bundle.putInt("value", position);
                    listener.onFragmentInteraction(bundle);
                }
            }
        });

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(mDatas.get(position))) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "chose");
                    listener.onFragmentInteraction(bundle);
                }
            }
        });
    }

    @Override
    public void convert(ViewHolder viewHolder, String str, int position) {
        if (!TextUtils.isEmpty(str)) {
            viewHolder.setVisible(R.id.sel_pic_iv_close, true);
            // The corner radius is 6 dp turned into pixels for this screen.
            GlideLoadUtil.loadImgCorners(str, (ImageView) viewHolder.getView(R.id.sel_pic_iv_pic), ScreenUtils.dip2px(mContext, 6));
        } else {
            viewHolder.setImageResource(R.id.sel_pic_iv_pic, R.mipmap.sc_add);
            viewHolder.setVisible(R.id.sel_pic_iv_close, false);
        }
    }
}
