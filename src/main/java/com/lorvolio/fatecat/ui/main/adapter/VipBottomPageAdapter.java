/*
 * Serves three pages, each a four-column grid of four icon entries sliced from the list given to
 * the constructor. Page 0 shows indices 0–3, page 1 shows 4–7 and page 2 shows 8–11. Binding a
 * page gives its inner RecyclerView a new GridLayoutManager and a new VipItemAdapter, then setData
 * fills that adapter through the shared mList buffer.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.RechargeMemberDTO;

import java.util.ArrayList;
import java.util.List;

public class VipBottomPageAdapter extends RecyclerView.Adapter<VipBottomPageAdapter.ViewPagerViewHolder> {

    private List<String> mFaceList;

    private Context mContext;

    /**
     * Holds the adapter created by the most recent bind. setData fills whatever this field holds,
     * so onBindViewHolder assigns it before calling setData.
     */
    private VipItemAdapter mVipItemAdapter;

    /**
     * A scratch buffer shared by all pages; each setData call clears it before refilling it.
     */
    private List<RechargeMemberDTO.DataBean.IconsBean> mList = new ArrayList<>();
    /**
     * Must hold at least 12 entries, or get throws IndexOutOfBoundsException when the page that
     * reaches past the end is bound.
     */
    private List<RechargeMemberDTO.DataBean.IconsBean> mPathList;


    public VipBottomPageAdapter(Context context,
                                List<RechargeMemberDTO.DataBean.IconsBean> pathList) {
        mContext = context;
        mPathList = pathList;
    }

    @Override
    public ViewPagerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewPagerViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_face_page, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewPagerViewHolder holder, int position) {
        holder.mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        mVipItemAdapter = new VipItemAdapter(null);
        holder.mRecyclerView.setAdapter(mVipItemAdapter);
        setData(position);
    }

    /**
     * Page p copies indices 4p to 4p+3; for example, position 2 copies 8, 9, 10 and 11.
     * setNewInstance(null) resets the inner adapter before addData appends the four entries.
     */
    private void setData(int position) {
        if (position == 0) {
            mList.clear();
            for (int i = 0; i < 4; i++) {
                mList.add(mPathList.get(i));
            }
            mVipItemAdapter.setNewInstance(null);
            mVipItemAdapter.addData(mList);
        } else if (position == 1) {
            mList.clear();
            for (int i = 4; i < 8; i++) {
                mList.add(mPathList.get(i));
            }
            mVipItemAdapter.setNewInstance(null);
            mVipItemAdapter.addData(mList);
        } else if (position == 2) {
            mList.clear();
            for (int i = 8; i < 12; i++) {
                mList.add(mPathList.get(i));
            }
            mVipItemAdapter.setNewInstance(null);
            mVipItemAdapter.addData(mList);
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at three pages regardless of the list's size, matching the three branches in
        // setData.
        return 3;
    }

    class ViewPagerViewHolder extends RecyclerView.ViewHolder {

        RecyclerView mRecyclerView;

        public ViewPagerViewHolder(View itemView) {
            super(itemView);
            mRecyclerView = itemView.findViewById(R.id.recyclerView);
        }
    }

}
