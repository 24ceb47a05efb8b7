/*
 * Serves the square search screen with three repository calls: remote search keywords, locally
 * stored search keywords, and clearing all local keywords. Each call pairs one success method and
 * one error method on the view, and errors are logged through ExceptionUtils before the message
 * reaches the view. The remote keyword request mirrors the one in the square presenter but reports
 * to the search view.
 */
package com.lorvolio.fatecat.ui.presenter;

import com.lorvolio.fatecat.data.entity.SearchIndex;
import com.lorvolio.fatecat.data.entity.SearchKey;
import com.lorvolio.fatecat.data.square.SquareUserRepository;
import com.lorvolio.fatecat.ui.contract.SquareContract;
import com.lorvolio.fatecat.utils.ExceptionUtils;

import java.util.List;

import mlnx.com.fangutils.http.callback.Callback;

/**
 * 描述：广场的主导器
 */

public class SquareSearchPresenter implements SquareContract.SquareSearchPresenter {
    private SquareContract.SquareSearchView view;
    private SquareUserRepository squareUserRepository;


    public SquareSearchPresenter(SquareContract.SquareSearchView view, SquareUserRepository squareUserRepository) {
        this.view = view;
        this.squareUserRepository = squareUserRepository;
    }


    @Override
    public void getSearchKey() {
        squareUserRepository.getSearchKey(new Callback.CommonCallback<SearchIndex>() {
            @Override
            public void onSuccess(SearchIndex result) {
                view.showSquareSearch(result);
            }

            @Override
            public void onError(Throwable ex, String code, String msg) {
                ExceptionUtils.printException(ex, code, msg);
                view.getSquareSearchError(msg);
            }
        });
    }

    @Override
    public void start() {

    }

    @Override
    public void getLocalSearchKey() {
        // Reads the locally kept keyword list and hands it to the view as received, with no
        // filtering or sorting in this presenter.
        squareUserRepository.getLocalSearchKey(new Callback.CommonCallback<List<SearchKey>>() {
            @Override
            public void onSuccess(List<SearchKey> result) {
                view.showLocalKey(result);
            }

            @Override
            public void onError(Throwable ex, String code, String msg) {
                ExceptionUtils.printException(ex, code, msg);
                view.getLocalSearchKeyError(msg);
            }
        });
    }

    @Override
    public void delLocalSearchKey() {
        // Clearing removes all local keywords at once, not a single entry.
        squareUserRepository.delAllLocalSearchKey(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The repository's result string is ignored; the view is only told that deletion
                // succeeded.
                view.delLocalSearchKeySuccess();
            }

            @Override
            public void onError(Throwable ex, String code, String msg) {
                ExceptionUtils.printException(ex, code, msg);
                view.delLocalSearchKeyError(msg);
            }
        });
    }
}
