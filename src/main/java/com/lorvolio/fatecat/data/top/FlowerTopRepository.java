/*
 * Process-wide entry point for the flower ranking and market calls. A lazily created singleton
 * must receive its local and remote sources through init before use. Each operation is then
 * forwarded to the remote source alone, and the local source is stored but never consulted.
 */
package com.lorvolio.fatecat.data.top;

import com.lorvolio.fatecat.data.ClearAll;

import mlnx.com.fangutils.http.callback.Callback.CommonCallback;

public class FlowerTopRepository implements FlowerTopDataSource, ClearAll {
    private FlowerTopLocalDataSource mFlowerTopLocalDataSource;
    private FlowerTopRemoteDataSource mFlowerTopRemoteDataSource;
    private static FlowerTopRepository instance;

    /**
     * Double-checked locking: the lock is only taken while instance is still null, and the second
     * check stops two racing threads from each creating a repository.
     */
    public static FlowerTopRepository getInstance() {
        if (instance == null) {
            synchronized (FlowerTopRepository.class) {
                if (instance == null) {
                    instance = new FlowerTopRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Must run before any data method; until then mFlowerTopRemoteDataSource is null, and each
     * forwarding call below throws NullPointerException. A later call replaces both sources.
     */
    public void init(FlowerTopLocalDataSource mFlowerTopLocalDataSource,
                     FlowerTopRemoteDataSource mFlowerTopRemoteDataSource) {
        this.mFlowerTopLocalDataSource = mFlowerTopLocalDataSource;
        this.mFlowerTopRemoteDataSource = mFlowerTopRemoteDataSource;
    }


    @Override
    public void getFlowerTopList(CommonCallback<String> callback) {
        // The callback goes straight to the remote source, so its success and error rules decide
        // what the caller sees.
        mFlowerTopRemoteDataSource.getFlowerTopList(callback);
    }

    @Override
    public void getFlowerMarketList(CommonCallback<String> callback) {
        mFlowerTopRemoteDataSource.getFlowerMarketList(callback);
    }

    @Override
    public void postMarketExchange(String productId, String ids, CommonCallback<String> callback) {
        mFlowerTopRemoteDataSource.postMarketExchange(productId,ids,callback);
    }

    @Override
    public void getFlowerRecord(int page, int pagesize, CommonCallback<String> callback) {
        mFlowerTopRemoteDataSource.getFlowerRecord(page,pagesize,callback);
    }

    /**
     * Required by ClearAll; nothing is cached here, so there is nothing to reset.
     */
    @Override
    public void clearAll() {

    }


}
