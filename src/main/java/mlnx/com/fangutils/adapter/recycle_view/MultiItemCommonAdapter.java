/*
 * Reuses the base adapter's list, binding and click wiring, but replaces single-layout inflation
 * with a lookup by type. getItemViewType asks the support object for each item's type, and
 * onCreateViewHolder inflates the layout the support gives for that type.
 */
package mlnx.com.fangutils.adapter.recycle_view;

import android.content.Context;
import android.view.ViewGroup;

import java.util.List;

import mlnx.com.fangutils.adapter.recycle_view.base.ViewHolder;

/**
 * CommonAdapter whose rows take their view type and layout from a MultiItemTypeSupport.
 */
public abstract class MultiItemCommonAdapter<T> extends CommonAdapter<T> {

    protected MultiItemTypeSupport<T> mMultiItemTypeSupport;

    public MultiItemCommonAdapter(Context context, List<T> datas, MultiItemTypeSupport<T> multiItemTypeSupport) {
        // Passes -1 as the layout id because the base class's mLayoutId is only read in the
        // onCreateViewHolder that this class overrides.
        super(context, -1, datas);
        mMultiItemTypeSupport = multiItemTypeSupport;
    }

    @Override
    public int getItemViewType(int position) {
        return mMultiItemTypeSupport.getItemViewType(position, mDatas.get(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = ViewHolder.createViewHolder(mContext, parent, mMultiItemTypeSupport.getLayoutId(viewType));
        setListener(holder);
        return holder;
    }
}
