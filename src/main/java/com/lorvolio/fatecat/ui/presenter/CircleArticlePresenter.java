/*
 * Loads one page of circle articles for a category and passes the resulting SquareHome to the
 * view. On failure it logs the error and passes only its message.
 */
package com.lorvolio.fatecat.ui.presenter;

import com.lorvolio.fatecat.data.circle.CircleRepository;
import com.lorvolio.fatecat.data.entity.SquareHome;
import com.lorvolio.fatecat.ui.contract.CircleContract;
import com.lorvolio.fatecat.utils.ExceptionUtils;

import mlnx.com.fangutils.http.callback.Callback;

public class CircleArticlePresenter implements CircleContract.CircleArticlePresenter {

    private CircleContract.CircleArticleView view;

    private CircleRepository circleRepository;

    public CircleArticlePresenter(CircleContract.CircleArticleView view, CircleRepository circleRepository) {
        this.view = view;
        this.circleRepository = circleRepository;
    }

    @Override
    public void start() {

    }

    @Override
    public void getCircleArticle(String categoryId, int page) {
        // Every request carries a fixed third argument of 10, so callers choose only the category
        // and the page. For example, getCircleArticle(id, 2) sends (id, 2, 10) to the repository.
        circleRepository.getCircleArticle(categoryId, page, 10, new Callback.CommonCallback<SquareHome>() {
            @Override
            public void onSuccess(SquareHome response) {
                view.showCircleArticle(response);
            }

            @Override
            public void onError(Throwable ex, String errorCode, String errorMsg) {
                ExceptionUtils.printException(ex, errorCode, errorMsg);
                view.getCircleArticleError(errorMsg);
            }
        });
    }
}
