/*
 * Builds pages of gift grids for a pager. Each page's view holds a RecyclerView that gets a
 * four-column grid and a fresh GiftAdapter at bind time, filled from the shared faceList according
 * to type and page position. A tap in a grid comes back through onItemClick here, which marks the
 * tapped gift as the only selected one and forwards it to the listener given at construction.
 * Selection flags live on the DataBean objects themselves, so they are shared with faceList and
 * with anything else that holds those objects. The page count comes only from the size of
 * PathList.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.GiftListDTO;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class GiftPageAdapter extends RecyclerView.Adapter<GiftPageAdapter.ViewPagerViewHolder> implements com.chad.library.adapter.base.listener.OnItemClickListener {
    public static final String ANDROID_RESOURCE = "android.resource://";
    public static final String FOREWARD_SLASH = "/";
    private Context mContext;
    /**
     * Only its size is read, in getItemCount; its strings are not used in this class.
     */
    private List<String> mPathList;
    private List<GiftListDTO.DataBean> mFaceList;
    private FaceItemAdapter mItemAdapter;
    private OnItemClickListener mListener;//声明接口变量
    /**
     * Scratch list reused by every setData call: it is cleared, refilled from mFaceList, then
     * handed to the current grid adapter.
     */
    private List<GiftListDTO.DataBean> mList = new ArrayList<>();
    private int type;

    private GiftAdapter mGItemAdapter;
    private EmojiItemAdapter mEItemAdapter;

    /**
     * The lists are kept by reference, not copied, so changes the caller makes to them later show
     * up at the next bind.
     */
    public GiftPageAdapter(Context context, int type, List<String> PathList, List<GiftListDTO.DataBean> faceList, OnItemClickListener listener) {
        mContext = context;
        mPathList = PathList;
        mFaceList = faceList;
        this.mListener = listener;
        this.type = type;
    }

    // type 为 1 时回调 onBagClick，否则回调 onItemClick
    public interface OnItemClickListener {
        void onItemClick(GiftListDTO.DataBean value);

        void onBagClick(GiftListDTO.DataBean value);
    }

    // 每一页对应一个礼物面板
    @Override
    public ViewPagerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewPagerViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_face_page, parent, false));
    }

    // 在这里面进行数据绑定
    @Override
    public void onBindViewHolder(ViewPagerViewHolder holder, int position) {
        // Both branches build the same four-column grid. Type 1 also sets an empty view, which
        // shows when setData leaves the grid with no items, as happens on every page other than 0
        // or when mFaceList is empty.
        if (type == 1) {
            holder.mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
            // mGItemAdapter is replaced on every bind, so it refers to the grid of the page bound
            // last. setData acts on that grid.
            mGItemAdapter = new GiftAdapter(null,1);
            holder.mRecyclerView.setAdapter(mGItemAdapter);
            mGItemAdapter.setEmptyView(R.layout.empty_gift_bag);
            setData(position);
        } else {

            holder.mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
            mGItemAdapter = new GiftAdapter(null,2);
            holder.mRecyclerView.setAdapter(mGItemAdapter);
            setData(position);
        }
    }

    /**
     * Fills the grid that onBindViewHolder has just created, so it must run after mGItemAdapter is
     * set there. Each gift has its select flag cleared before it is added, so every bind of a page
     * starts with nothing selected.
     */
    private void setData(int position) {
        if (type == 1) {
            // For type 1 only page 0 is filled, and it gets every gift in mFaceList.
            if (position == 0) {
                mList.clear();
                for (int index = 0; index < mFaceList.size(); index++) {
                    mFaceList.get(index).setSelect(false);
                    mList.add(mFaceList.get(index));
                }
                // Empty the grid's data so addData starts from an empty list rather than
                // appending.
                mGItemAdapter.setNewInstance(null);
                mGItemAdapter.addData(mList);
                // Clicks on this grid come back to onItemClick below.
                mGItemAdapter.setOnItemClickListener(this);
            }
        } else if (type == 2) {

            if (position == 0) {
                mList.clear();

                for (int index = 0; index < mFaceList.size(); index++) {
                    mFaceList.get(index).setSelect(false);
                    mList.add(mFaceList.get(index));
                }
                mGItemAdapter.setNewInstance(null);
                mGItemAdapter.addData(mList);
                mGItemAdapter.setOnItemClickListener(this);
            } else if (position == 1) {
                mList.clear();

                // Page 1 takes gifts from index 10 onward: with 14 gifts it shows indices 10 to
                // 13, and with 10 or fewer it shows none. Page 0 of type 2 shows the whole list,
                // and pages above 1 get no data.
                for (int index = 10; index < mFaceList.size(); index++) {
                    mFaceList.get(index).setSelect(false);
                    mList.add(mFaceList.get(index));
                }
                mGItemAdapter.setNewInstance(null);
                mGItemAdapter.addData(mList);
                mGItemAdapter.setOnItemClickListener(this);
            }
        }
    }


    @Override
    public int getItemCount() {
        // One page per entry in mPathList, however many gifts mFaceList holds.
        return mPathList.size();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // adapter is the grid that was tapped, so its data holds the same DataBean objects that
        // setData added from mFaceList.
        GiftListDTO.DataBean itemValue = (GiftListDTO.DataBean) adapter.getData().get(position);
        // Clear every flag in this grid and then set the tapped one, so at most one gift is
        // selected. For example, tapping position 2 of 5 leaves four flags false and one true.
        for (int i = 0; i < adapter.getData().size(); i++) {
            ((GiftListDTO.DataBean) adapter.getData().get(i)).setSelect(false);
        }
        itemValue.setSelect(true);
        // Redraws every row so the previously selected gift also shows its cleared state.
        adapter.notifyDataSetChanged();
        if (type == 1) {
            mListener.onBagClick(itemValue);
        } else {
            mListener.onItemClick(itemValue);
        }

    }

    private static String getImagePath(String imageUrl, Context mActivity) {
        // 阻塞获取图片本地地址
        String result = null;
        FutureTarget<File> target = Glide.with(mActivity)
                .load(imageUrl)
                .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        try {
            File file = target.get();
            result = file.getAbsolutePath();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }
        return result;
    }

    // 将资源转化为Uri
    private static Uri resourceIdToUri(Context context, int resourceId) {
        return Uri.parse(ANDROID_RESOURCE + context.getPackageName() + FOREWARD_SLASH + resourceId);
    }

    // 创建ViewHolder
    class ViewPagerViewHolder extends RecyclerView.ViewHolder {
        /**
         * Grid inside R.layout.item_face_page. onBindViewHolder gives it a new layout manager and
         * adapter each time.
         */
        RecyclerView mRecyclerView;

        public ViewPagerViewHolder(View itemView) {
            super(itemView);
            mRecyclerView = itemView.findViewById(R.id.recyclerView);
        }
    }


}
