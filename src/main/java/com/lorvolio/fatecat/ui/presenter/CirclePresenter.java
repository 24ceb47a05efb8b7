/*
 * Fetches the list of circle labels and shows it in the circle view. The repository call takes no
 * arguments. On success the whole list goes to the view in one call; on failure the error is
 * logged and only its message reaches the view.
 */
package com.lorvolio.fatecat.ui.presenter;

import com.lorvolio.fatecat.data.circle.CircleRepository;
import com.lorvolio.fatecat.data.entity.CircleLabel;
import com.lorvolio.fatecat.ui.contract.CircleContract;
import com.lorvolio.fatecat.utils.ExceptionUtils;

import java.util.List;

import mlnx.com.fangutils.http.callback.Callback;

public class CirclePresenter implements CircleContract.CirclePresenter {


    private CircleContract.CircleView view;

    private CircleRepository circleRepository;

    public CirclePresenter(CircleContract.CircleView view, CircleRepository circleRepository) {
        this.view = view;
        this.circleRepository = circleRepository;
    }

    @Override
    public void start() {

    }

    @Override
    public void getCircleLabel() {
        circleRepository.getCircleLabel(new Callback.CommonCallback<List<CircleLabel>>() {
            @Override
            public void onSuccess(List<CircleLabel> response) {
                // An empty list is passed on like any other result; nothing is filtered here.
                view.showCircleLabel(response);
            }

            @Override
            public void onError(Throwable ex, String errorCode, String errorMsg) {
                ExceptionUtils.printException(ex, errorCode, errorMsg);
                view.getCircleLabelError(errorMsg);
            }
        });
    }
}
