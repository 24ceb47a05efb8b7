/*
 * Declares the view and presenter pairs for a screen of circle labels and for a paged list of one
 * circle's articles. Each presenter request is answered on its view with either the loaded data or
 * an error string.
 */
package com.lorvolio.fatecat.ui.contract;

import com.lorvolio.fatecat.data.entity.CircleLabel;
import com.lorvolio.fatecat.data.entity.SquareHome;
import com.lorvolio.fatecat.ui.presenter.BasePresenter;
import com.lorvolio.fatecat.ui.presenter.BaseView;

import java.util.List;

public interface CircleContract {
    interface CircleView extends BaseView<CirclePresenter> {
        void showCircleLabel(List<CircleLabel> label);
        void getCircleLabelError(String error);
    }

    interface CirclePresenter extends BasePresenter {
        void getCircleLabel();
    }

    interface CircleArticleView extends BaseView<CircleArticlePresenter> {
        void showCircleArticle(SquareHome squareHome);
        void getCircleArticleError(String error);
    }

    interface CircleArticlePresenter extends BasePresenter {
        void getCircleArticle(String id,int page);
    }

}
