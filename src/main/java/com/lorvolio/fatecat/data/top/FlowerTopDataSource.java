/*
 * Declares the asynchronous operations for flower ranking, market listing, market exchange and
 * paged record retrieval, each reporting a String result through a CommonCallback.
 */
package com.lorvolio.fatecat.data.top;

import mlnx.com.fangutils.http.callback.Callback.CommonCallback;

public interface FlowerTopDataSource {
    void getFlowerTopList(CommonCallback<String> callback);

    void getFlowerMarketList(CommonCallback<String> callback);

    void postMarketExchange(String productId, String ids, CommonCallback<String> callback);

    void getFlowerRecord(int page, int pagesize, CommonCallback<String> callback);
}
