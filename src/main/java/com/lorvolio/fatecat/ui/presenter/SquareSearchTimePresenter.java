/*
 * Fetches the time entries for one search keyword and passes either the list, or the error message
 * after logging it, to the search-time view.
 */
package com.lorvolio.fatecat.ui.presenter;

import com.lorvolio.fatecat.data.entity.SearchTime;
import com.lorvolio.fatecat.data.square.SquareUserRepository;
import com.lorvolio.fatecat.ui.contract.SquareContract;
import com.lorvolio.fatecat.utils.ExceptionUtils;

import java.util.List;

import mlnx.com.fangutils.http.callback.Callback;

/**
 * 描述：广场的主导器
 */

public class SquareSearchTimePresenter implements SquareContract.SquareSearchTimePresenter {
    private SquareContract.SquareSearchTimeView view;
    private SquareUserRepository squareUserRepository;


    public SquareSearchTimePresenter(SquareContract.SquareSearchTimeView view, SquareUserRepository squareUserRepository) {
        this.view = view;
        this.squareUserRepository = squareUserRepository;
    }
    @Override
    public void getSearchTime(String keyText) {
        // keyText is passed through unchanged, with no trimming or empty check in this presenter.
        squareUserRepository.getSearchTime(keyText, new Callback.CommonCallback<List<SearchTime>>() {
            @Override
            public void onSuccess(List<SearchTime> result) {
                view.showSearchTime(result);
            }

            @Override
            public void onError(Throwable ex, String code, String msg) {
                ExceptionUtils.printException(ex, code, msg);
                // The exception and code are only logged; the view gets just the message.
                view.getSearchTimeError(msg);
            }
        });
    }

    @Override
    public void start() {

    }
}
