/*
 * Asynchronous circle queries whose results or errors arrive through the passed callback;
 * getCircleArticle pages by page and size.
 */
package com.lorvolio.fatecat.data.circle;

import com.lorvolio.fatecat.data.entity.CircleLabel;
import com.lorvolio.fatecat.data.entity.SquareHome;

import java.util.List;

import mlnx.com.fangutils.http.callback.Callback;

public interface CircleDataSource {
    void getCircleLabel(Callback.CommonCallback<List<CircleLabel>> callback);

    void getCircleArticle(String id, int page, int size, Callback.CommonCallback<SquareHome> callback);
}
