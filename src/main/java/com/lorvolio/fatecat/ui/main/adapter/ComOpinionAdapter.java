/*
 * Shows a list of ComOpinion entries as toggleable rows, each with its text and a selected or
 * unselected mark. Tapping a row flips its state in a per-position map and sends "sel" or "unsel"
 * with the entry id to the listener in a Bundle. It then redraws the whole list so convert picks
 * up the new mark.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.ComOpinion;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mlnx.com.fangutils.adapter.recycle_view.CommonAdapter;
import mlnx.com.fangutils.adapter.recycle_view.base.ViewHolder;
import mlnx.com.fangutils.base.OnFragmentInteractionListener;

public class ComOpinionAdapter extends CommonAdapter<ComOpinion> {

    /**
     * Selection is keyed by adapter position, not by entry id. A missing key counts as unselected,
     * so rows start unselected and the map only grows as rows are tapped.
     */
    private Map<Integer, Boolean> isSel = new HashMap<>();
    private OnFragmentInteractionListener listener;

    public ComOpinionAdapter(Context context, int layoutId, List<ComOpinion> datas, OnFragmentInteractionListener listener) {
        super(context, layoutId, datas);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The null check is needed because unboxing a missing key would throw. The first
                // tap on a row sends "sel", the next "unsel", and so on alternately.
                if (isSel.get(position) != null && isSel.get(position)) {
                    isSel.put(position, false);
                    bundle.putString("type", "unsel");
                } else {
                    isSel.put(position, true);
                    bundle.putString("type", "sel");
                }
                bundle.putString("value", mDatas.get(position).getId());
                listener.onFragmentInteraction(bundle);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public void convert(ViewHolder holder, ComOpinion comOpinion, int position) {
        holder.setText(R.id.item_user_oponion_tv_name, comOpinion.getText());
        if (isSel.get(position) != null && isSel.get(position)) {
            holder.setImageResource(R.id.item_user_opinion_iv_sel, R.mipmap.oval_sel);
        } else {
            holder.setImageResource(R.id.item_user_opinion_iv_sel, R.mipmap.oval_nor);
        }
    }
}
