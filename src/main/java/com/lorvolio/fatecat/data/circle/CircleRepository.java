/*
 * Process-wide access point for circle data that holds a local and a remote data source and
 * forwards both queries to the remote one. init must run before either query, since both source
 * fields start null; RepositoryFactory calls it on construction.
 */
package com.lorvolio.fatecat.data.circle;

import com.lorvolio.fatecat.data.ClearAll;
import com.lorvolio.fatecat.data.entity.CircleLabel;
import com.lorvolio.fatecat.data.entity.SquareHome;

import java.util.List;

import mlnx.com.fangutils.http.callback.Callback;

public class CircleRepository implements CircleDataSource, ClearAll {
    private static CircleRepository instance;
    private CircleLocalDataSource circleLocalDataSource;
    private CircleRemoteDataSource circleRemoteDataSource;


    public static CircleRepository getInstance() {
        // Double-checked creation: the lock is taken only while the instance is still null.
        if(null == instance){
            synchronized (CircleRepository.class){
                if(null == instance){
                    instance = new CircleRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Replaces both sources each time it is called, with no null check, so passing null makes the
     * later queries throw NullPointerException.
     */
    public void init(CircleLocalDataSource circleLocalDataSource, CircleRemoteDataSource circleRemoteDataSource){
        this.circleLocalDataSource = circleLocalDataSource;
        this.circleRemoteDataSource = circleRemoteDataSource;
    }

    @Override
    public void clearAll() {

    }

    @Override
    public void getCircleLabel(Callback.CommonCallback<List<CircleLabel>> callback) {
        circleRemoteDataSource.getCircleLabel(callback);
    }

    @Override
    public void getCircleArticle(String id, int page, int size, Callback.CommonCallback<SquareHome> callback) {
        circleRemoteDataSource.getCircleArticle(id,page,size,callback);
    }
}
