package mlnx.com.fangutils.adapter.recycle_view;

/**
 * Tells a MultiItemCommonAdapter each item's view type and the layout of each type.
 */
public interface MultiItemTypeSupport<T> {
    int getLayoutId(int itemType);

    int getItemViewType(int position, T t);
}
