/*
 * Saves a search key through SquareUserRepository and tells the view whether the insert worked. On
 * failure it logs through ExceptionUtils, and the message goes to insertError.
 */
package com.lorvolio.fatecat.ui.presenter;

import com.lorvolio.fatecat.data.entity.SearchKey;
import com.lorvolio.fatecat.data.square.SquareUserRepository;
import com.lorvolio.fatecat.ui.contract.SquareContract;
import com.lorvolio.fatecat.utils.ExceptionUtils;

import mlnx.com.fangutils.http.callback.Callback;

public class SearchIndexPresenter implements SquareContract.SearchIndexPresenter {

    private SquareContract.SearchIndexView view;
    private SquareUserRepository squareUserRepository;

    public SearchIndexPresenter(SquareContract.SearchIndexView  view, SquareUserRepository squareUserRepository) {
        this.view = view;
        this.squareUserRepository = squareUserRepository;
    }

    @Override
    public void insertLocalSearchKey(SearchKey key) {
        // The returned String is ignored and insertSuccess carries no data, so the view knows only
        // the key it passed in. No state is kept here between inserts.
        squareUserRepository.insertLocalSearchKey(key, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
               view.insertSuccess();
            }

            @Override
            public void onError(Throwable ex, String errorCode, String message) {
                ExceptionUtils.printException(ex,errorCode,message);
                view.insertError(message);
            }
        });
    }

    @Override
    public void start() {

    }
}
