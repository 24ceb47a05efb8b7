// Stand-in for SmartRefreshLayout 1.x (not served here): the view shown below the content while
// it is pulled up.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {

    /**
     * Switches the footer to (or from) its "no more data" look.
     */
    void setNoMoreData(boolean noMoreData);
}
