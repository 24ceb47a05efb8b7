/*
 * Presents the headers followed by the inner adapter's rows as one list. Positions below
 * getHeadersCount are headers, and every other position is reduced by that count before it reaches
 * the inner adapter. Each header gets its own view type from 100000 upward, which
 * onCreateViewHolder uses to tell a header from an inner row type.
 */
package mlnx.com.fangutils.adapter.recycle_view.wrapper;

import android.view.View;
import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

import mlnx.com.fangutils.adapter.recycle_view.base.ViewHolder;

/**
 * Wraps an adapter and shows header views above its rows. The inner adapter sees its own
 * positions (the wrapper's position less the header count).
 */
public class HeaderAndFooterWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Header view types start here, so they stay apart from inner view types below this value.
     */
    private static final int BASE_ITEM_TYPE_HEADER = 100000;

    private final SparseArrayCompat<View> mHeaderViews = new SparseArrayCompat<>();
    private final RecyclerView.Adapter mInnerAdapter;

    public HeaderAndFooterWrapper(RecyclerView.Adapter adapter) {
        mInnerAdapter = adapter;
    }

    public void addHeaderView(View view) {
        // The key is the current header count plus the base, so the first header gets 100000 and
        // the second 100001. Key order therefore matches the position order.
        mHeaderViews.put(mHeaderViews.size() + BASE_ITEM_TYPE_HEADER, view);
    }

    public int getHeadersCount() {
        return mHeaderViews.size();
    }

    private boolean isHeaderViewPos(int position) {
        return position < getHeadersCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderViewPos(position)) {
            // SparseArrayCompat keeps its keys in ascending order, so keyAt(0) is 100000, the
            // first header added.
            return mHeaderViews.keyAt(position);
        }
        return mInnerAdapter.getItemViewType(position - getHeadersCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View header = mHeaderViews.get(viewType);
        if (header != null) {
            // The same header View is wrapped in a new holder, so that header is not inflated
            // again.
            return new ViewHolder(parent.getContext(), header);
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isHeaderViewPos(position)) {
            // Header views are shown as they were added; there is nothing to bind.
            return;
        }
        // With 2 headers, wrapper position 5 becomes inner position 3.
        mInnerAdapter.onBindViewHolder(holder, position - getHeadersCount());
    }

    @Override
    public int getItemCount() {
        return getHeadersCount() + mInnerAdapter.getItemCount();
    }
}
