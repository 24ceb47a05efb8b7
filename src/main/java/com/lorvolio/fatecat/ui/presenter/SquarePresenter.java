/*
 * Drives the square screen: each request hands a query to the square repository with an anonymous
 * callback, and that callback forwards either the result or the error message to the view.
 * Failures are logged through ExceptionUtils first and then reported, so the view only sees the
 * message text, never the exception or the code.
 */
package com.lorvolio.fatecat.ui.presenter;

import com.lorvolio.fatecat.data.entity.SearchIndex;
import com.lorvolio.fatecat.data.entity.SquareHome;
import com.lorvolio.fatecat.data.square.SquareUserRepository;
import com.lorvolio.fatecat.ui.contract.SquareContract;
import com.lorvolio.fatecat.utils.ExceptionUtils;

import mlnx.com.fangutils.http.callback.Callback;

/**
 * 描述：广场的主导器
 */

public class SquarePresenter implements SquareContract.SquarePresenter {
    /**
     * Receives every outcome of both requests; it is set once in the constructor and this class
     * never reassigns it.
     */
    private SquareContract.SquareView view;
    private SquareUserRepository squareUserRepository;


    public SquarePresenter(SquareContract.SquareView view, SquareUserRepository squareUserRepository) {
        this.view = view;
        this.squareUserRepository = squareUserRepository;
    }


    @Override
    public void getSquareArticle(int page, String source) {
        // Every article request sends a fixed 10 alongside the caller's page and source, so this
        // value can't be changed per call; for page 2 the call becomes getSquareArticle(2, 10,
        // source, callback).
        squareUserRepository.getSquareArticle(page, 10, source, new Callback.CommonCallback<SquareHome>() {
            @Override
            public void onSuccess(SquareHome result) {
                view.showSquareArticle(result);
            }

            @Override
            public void onError(Throwable ex, String code, String msg) {
                ExceptionUtils.printException(ex, code, msg);
                view.getSquareArticleError(msg);
            }
        });
    }

    @Override
    public void start() {

    }

    @Override
    public void getSearchKey() {
        // This is the same repository call as in the search presenter, but the results go to this
        // screen's view.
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
}
