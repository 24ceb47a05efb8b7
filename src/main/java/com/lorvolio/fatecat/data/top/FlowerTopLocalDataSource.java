/*
 * A do-nothing implementation of FlowerTopDataSource: every method has an empty body and ignores
 * its arguments, so the callback passed in is never invoked.
 */
package com.lorvolio.fatecat.data.top;

import mlnx.com.fangutils.http.callback.Callback.CommonCallback;

public class FlowerTopLocalDataSource implements FlowerTopDataSource {

    
    @Override
    public void getFlowerTopList(CommonCallback<String> callback) {

    }

    @Override
    public void getFlowerMarketList(CommonCallback<String> callback) {

    }

    @Override
    public void postMarketExchange(String productId, String ids, CommonCallback<String> callback) {

    }

    @Override
    public void getFlowerRecord(int page, int pagesize, CommonCallback<String> callback) {

    }
}
