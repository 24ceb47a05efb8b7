/*
 * Builds the pages of a pager of clickable picker grids, one nested grid per page. With type 1
 * each page is a 7-column grid of emoji code-point keys from fixed lists. With type 2 it is a
 * 5-column grid of entries from the supplied face list, split at index ten. Each bind makes a new
 * inner adapter, fills it through setData, and registers this adapter as its click listener.
 * onItemClick then hands the tapped string to the outer listener's emoji or face callback, chosen
 * by type.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvolio.fatecat.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class FacePageAdapter extends RecyclerView.Adapter<FacePageAdapter.ViewPagerViewHolder> implements  com.chad.library.adapter.base.listener.OnItemClickListener{



    private Context mContext;
    /**
     * Used only for its size, which sets the page count; its contents are never read here.
     */
    private List<String> mPathList;
    /**
     * Source of the type-2 grids; page 0 needs at least ten entries.
     */
    private List<String> mFaceList;
    /**
     * Shared scratch list, cleared and refilled on every setData call.
     */
    private List<String> mList=new ArrayList<String>();
    private  int type;
    /**
     * These two fields hold the inner adapter made by the latest bind, which setData then fills.
     */
    private FaceItemAdapter mItemAdapter;
    private EmojiItemAdapter mEItemAdapter;

    private OnItemClickListener mListener;

    /**
     * Type 1 gives emoji pages; any other value gives face grids, though only type 2 gets data in
     * setData.
     */
    public FacePageAdapter(Context context,int type,List<String> pathList,List<String> faceList, OnItemClickListener listener) {
        mContext = context;
        mPathList = pathList;
        mFaceList=faceList;
        mListener=listener;
        this.type=type;
    }

    @NonNull
    @Override
    public ViewPagerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewPagerViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_face_page, parent, false));
    }

    /**
     * The inner adapter must be assigned to its field before setData, because setData fills
     * whatever that field holds at the time.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewPagerViewHolder holder, int position) {
        if(type==1){
            holder.mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 7));
            mEItemAdapter=new EmojiItemAdapter(null);
            holder.mRecyclerView.setAdapter(mEItemAdapter);
            setData(position);

        }else{
            holder.mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
            mItemAdapter=new FaceItemAdapter(null);
            holder.mRecyclerView.setAdapter(mItemAdapter);
            setData(position);
        }

    }

    /**
     * Positions with no matching branch add nothing, so that page's grid stays empty.
     */
    private void setData(int position){
        if(type==1){
            // Pages 0, 1 and 2 each add 21 keys; page 3 adds 11.
            if (position == 0) {
                mList.clear();
                mList.add("U+1F600");mList.add("U+1F603");mList.add("U+1F604");mList.add("U+1F601");
                mList.add("U+1F606");mList.add("U+1F605");mList.add("U+1F923");mList.add("U+1F602");
                mList.add("U+1F642");mList.add("U+1F643");mList.add("U+1F609");mList.add("U+1F60A");
                mList.add("U+1F607");mList.add("U+1F61C");mList.add("U+1F60D");mList.add("U+1F929");
                mList.add("U+1F618");mList.add("U+1F617");mList.add("U+263A");mList.add("U+1F61A");
                mList.add("U+1F619");
                mEItemAdapter.setNewInstance(null);
                mEItemAdapter.addData(mList);
                mEItemAdapter.setOnItemClickListener(this);
            }
            else if (position == 1) {
                mList.clear();
                mList.add("U+1F917");mList.add("U+1F92D");mList.add("U+1F92B");mList.add("U+1F914");
                mList.add("U+1F928");mList.add("U+1F610");mList.add("U+1F611");mList.add("U+1F636");
                mList.add("U+1F60F");mList.add("U+1F612");mList.add("U+1F644");mList.add("U+1F62C");
                mList.add("U+1F60C");mList.add("U+1F614");mList.add("U+1F62A");mList.add("U+1F634");
                mList.add("U+1F637");mList.add("U+1F912");mList.add("U+1F915");mList.add("U+1F92E");
                mList.add("U+1F927");
                mEItemAdapter.setNewInstance(null);
                mEItemAdapter.addData(mList);
                mEItemAdapter.setOnItemClickListener(this);
            } else if (position == 2) {
                mList.clear();
                mList.add("U+1F635");mList.add("U+1F60E");mList.add("U+1F913");mList.add("U+1F9D0");
                mList.add("U+1F615");mList.add("U+1F61F");mList.add("U+1F641");mList.add("U+1F62E");
                mList.add("U+1F62F");mList.add("U+1F632");mList.add("U+1F633");mList.add("U+1F626");
                mList.add("U+1F627");mList.add("U+1F628");mList.add("U+1F625");mList.add("U+1F622");
                mList.add("U+1F62D");mList.add("U+1F631");mList.add("U+1F616");mList.add("U+1F623");
                mList.add("U+1F61E");
                mEItemAdapter.setNewInstance(null);
                mEItemAdapter.addData(mList);
                mEItemAdapter.setOnItemClickListener(this);
            } else if (position == 3) {
                mList.clear();
                mList.add("U+1F648");mList.add("U+1F649");mList.add("U+1F64A");
                mList.add("U+2764");mList.add("U+1F494");mList.add("U+1F44C");mList.add("U+270C");
                mList.add("U+1F448");mList.add("U+1F449");mList.add("U+1F446");mList.add("U+1F447");
                mEItemAdapter.setNewInstance(null);
                mEItemAdapter.addData(mList);
                mEItemAdapter.setOnItemClickListener(this);
            }
        }else if(type==2){
            // first page shows the first 10 faces, second page the rest
            if (position == 0) {
                mList.clear();
                // Takes indices 0 to 9, so a face list shorter than ten throws
                // IndexOutOfBoundsException here.
                for (int i=0;i<10;i++){
                    mList.add(mFaceList.get(i));

                }
                mItemAdapter.setNewInstance(null);
                mItemAdapter.addData(mList);
                mItemAdapter.setOnItemClickListener(this);
            } else if (position == 1) {
                mList.clear();
                // Takes the rest: with 16 faces, page 1 shows indices 10 to 15, six items; with
                // exactly ten it stays empty.
                for (int i=10;i<mFaceList.size();i++){
                    mList.add(mFaceList.get(i));

                }
                mItemAdapter.setNewInstance(null);
                mItemAdapter.addData(mList);
                mItemAdapter.setOnItemClickListener(this);
            }
        }
    }

    /**
     * The page count must match the positions setData handles: 4 for emoji, 2 for faces.
     */
    @Override
    public int getItemCount() {
        return mPathList.size();
    }

    /**
     * Reads the string from the grid that was tapped, not from mList, so the value matches that
     * page's data.
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        String path = (String) adapter.getData().get(position);
        if(type==1){
            mListener.onEmojiClick(path);
        }else{
            mListener.onItemClick(path);
        }

    }

    /**
     * Holds the nested grid from item_face_page that each page fills.
     */
    class ViewPagerViewHolder extends RecyclerView.ViewHolder {
        RecyclerView mRecyclerView;
        public ViewPagerViewHolder(@NonNull View itemView) {
            super(itemView);
            mRecyclerView = itemView.findViewById(R.id.recyclerView);
        }
    }

    /**
     * Blocks until Glide has the original-size file in its cache, then returns its absolute path.
     * It returns null if the load fails or the wait is interrupted, so callers run it off the main
     * thread and check for null.
     */
    private static String getImagePath(String imageUrl, Context context) {
        String path = null;

        FutureTarget<File> future = Glide.with(context)
                .load(imageUrl)
                .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);

        try {
            File cacheFile = future.get();
            path = cacheFile.getAbsolutePath();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return path;
    }

    public static final String ANDROID_RESOURCE = "android.resource://";
    public static final String FOREWARD_SLASH = "/";
    private static Uri resourceIdToUri(Context context, int resourceId) {
        return Uri.parse(ANDROID_RESOURCE + context.getPackageName() + FOREWARD_SLASH + resourceId);
    }

    /**
     * onItemClick gets a face entry and onEmojiClick an emoji code-point key.
     */
    public interface OnItemClickListener{
        void onItemClick(String path);
        void onEmojiClick(String key);
    }

}
