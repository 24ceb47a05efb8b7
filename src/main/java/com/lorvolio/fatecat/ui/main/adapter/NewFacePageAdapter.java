/*
 * Builds the pages of an emoji picker. Each page holds a seven-column grid, filled with a fixed
 * set of code-point strings picked by the page's position. The page count comes from the path list
 * given at construction, but the content comes only from the four hardcoded sets in setData. This
 * adapter also listens for clicks on each grid. It reads the clicked string from that grid and
 * passes it to the OnItemClickListener supplied by the caller. mList and mEItemAdapter are shared
 * across binds, and each onBindViewHolder call replaces what they hold.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvolio.fatecat.R;

import java.util.ArrayList;
import java.util.List;

public class NewFacePageAdapter extends RecyclerView.Adapter<NewFacePageAdapter.ViewPagerViewHolder> implements com.chad.library.adapter.base.listener.OnItemClickListener {
    private Context mContext;
    private List<String> mPathList;
    private List<String> mFaceList;
    /**
     * Scratch list that setData refills on each bind. Every branch clears it first, so entries
     * from the page bound before do not pile up.
     */
    private List<String> mList = new ArrayList<>();
    private OnItemClickListener mListener;
    /**
     * Holds the grid adapter of the page bound most recently. setData writes into whatever this
     * field holds at the time, so it must be assigned before setData runs.
     */
    private EmojiItemAdapter mEItemAdapter;

    /**
     * Callback that receives the raw code-point string of the tapped cell, for example "U+1F600".
     */
    public interface OnItemClickListener {
        void onEmojiClick(String string);
    }


    /**
     * The path list only sets how many pages there are, through getItemCount.
     */
    public NewFacePageAdapter(Context context, List<String> path, OnItemClickListener listener) {
        this.mContext = context;
        this.mPathList = path;
        this.mListener = listener;
    }

    @NonNull
    @Override
    public ViewPagerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewPagerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_face_page, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NewFacePageAdapter.ViewPagerViewHolder holder, int position) {
        // A new layout manager and adapter are made on every bind. With seven columns, a 21-entry
        // page fills exactly three rows, and the 11-entry page fills one row plus four cells.
        holder.mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 7));
        mEItemAdapter = new EmojiItemAdapter(null);
        holder.mRecyclerView.setAdapter(mEItemAdapter);
        // setData must run after mEItemAdapter is assigned and attached, because it fills that
        // adapter.
        setData(position);
    }

    /**
     * Each branch clears mList and adds its fixed strings. It then resets the grid with
     * setNewInstance(null) before addData, and registers this adapter as the grid's click
     * listener. A position other than 0 to 3 matches no branch, so its grid keeps the null data it
     * was built with.
     */
    private void setData(int position) {

        if (position == 0) {
            mList.clear();
            mList.add("U+1F600");
            mList.add("U+1F603");
            mList.add("U+1F604");
            mList.add("U+1F601");
            mList.add("U+1F606");
            mList.add("U+1F605");
            mList.add("U+1F923");
            mList.add("U+1F602");
            mList.add("U+1F642");
            mList.add("U+1F643");
            mList.add("U+1F609");
            mList.add("U+1F60A");
            mList.add("U+1F607");
            mList.add("U+1F61C");
            mList.add("U+1F60D");
            mList.add("U+1F929");
            mList.add("U+1F618");
            mList.add("U+1F617");
            mList.add("U+263A");
            mList.add("U+1F61A");
            mList.add("U+1F619");
            mEItemAdapter.setNewInstance(null);
            mEItemAdapter.addData(mList);
            mEItemAdapter.setOnItemClickListener(this);
        } else if (position == 1) {
            mList.clear();
            mList.add("U+1F917");
            mList.add("U+1F92D");
            mList.add("U+1F92B");
            mList.add("U+1F914");
            mList.add("U+1F928");
            mList.add("U+1F610");
            mList.add("U+1F611");
            mList.add("U+1F636");
            mList.add("U+1F60F");
            mList.add("U+1F612");
            mList.add("U+1F644");
            mList.add("U+1F62C");
            mList.add("U+1F60C");
            mList.add("U+1F614");
            mList.add("U+1F62A");
            mList.add("U+1F634");
            mList.add("U+1F637");
            mList.add("U+1F912");
            mList.add("U+1F915");
            mList.add("U+1F92E");
            mList.add("U+1F927");
            mEItemAdapter.setNewInstance(null);
            mEItemAdapter.addData(mList);
            mEItemAdapter.setOnItemClickListener(this);
        } else if (position == 2) {
            mList.clear();
            mList.add("U+1F635");
            mList.add("U+1F60E");
            mList.add("U+1F913");
            mList.add("U+1F9D0");
            mList.add("U+1F615");
            mList.add("U+1F61F");
            mList.add("U+1F641");
            mList.add("U+1F62E");
            mList.add("U+1F62F");
            mList.add("U+1F632");
            mList.add("U+1F633");
            mList.add("U+1F626");
            mList.add("U+1F627");
            mList.add("U+1F628");
            mList.add("U+1F625");
            mList.add("U+1F622");
            mList.add("U+1F62D");
            mList.add("U+1F631");
            mList.add("U+1F616");
            mList.add("U+1F623");
            mList.add("U+1F61E");
            mEItemAdapter.setNewInstance(null);
            mEItemAdapter.addData(mList);
            mEItemAdapter.setOnItemClickListener(this);
        } else if (position == 3) {
            mList.clear();
            mList.add("U+1F648");
            mList.add("U+1F649");
            mList.add("U+1F64A");
            mList.add("U+2764");
            mList.add("U+1F494");
            mList.add("U+1F44C");
            mList.add("U+270C");
            mList.add("U+1F448");
            mList.add("U+1F449");
            mList.add("U+1F446");
            mList.add("U+1F447");
            mEItemAdapter.setNewInstance(null);
            mEItemAdapter.addData(mList);
            mEItemAdapter.setOnItemClickListener(this);
        }


    }

    @Override
    public int getItemCount() {
        // The page count follows mPathList, so with five paths the fifth page has an empty grid.
        return mPathList.size();
    }

    /**
     * Caches the inner grid from item_face_page so each bind can reset its layout manager and
     * adapter.
     */
    class ViewPagerViewHolder extends RecyclerView.ViewHolder {
        RecyclerView mRecyclerView;

        public ViewPagerViewHolder(View itemView) {
            super(itemView);

            mRecyclerView = itemView.findViewById(R.id.recyclerView);
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Reads from the adapter passed in, which is the grid that was tapped, and not from mList.
        // This keeps the right page's entry even after mList has been refilled for another page.
        // The cast holds because each grid is filled only with Strings.
        String unicode = (String) adapter.getData().get(position);
        mListener.onEmojiClick(unicode);
    }
}
