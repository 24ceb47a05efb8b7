/*
 * Fetches a page of flower records as raw JSON text, parses it with Gson into a FlowerRecordBean
 * and passes the bean to the view. Success and failure both end in showRecord, so the view has a
 * single entry point for results.
 */
package com.lorvolio.fatecat.ui.presenter;

import com.google.gson.Gson;
import com.lorvolio.fatecat.data.entity.FlowerRecordBean;
import com.lorvolio.fatecat.data.top.FlowerTopRepository;
import com.lorvolio.fatecat.ui.contract.FlowerTopContract;

import mlnx.com.fangutils.http.callback.Callback;

public class FlowerRecordPresent implements FlowerTopContract.FlowerRecordPresent {

    private FlowerTopContract.FlowerRecordView mView;
    private FlowerTopRepository mFlowerTopRepository;
    private Gson mGson = new Gson();

    public FlowerRecordPresent(FlowerTopContract.FlowerRecordView view , FlowerTopRepository repository){
        this.mView = view;
        this.mFlowerTopRepository = repository;
    }

    @Override
    public void start() {

    }

    @Override
    public void getFlowerRecord(int userFlower, int page) {
        mFlowerTopRepository.getFlowerRecord(userFlower, page, new Callback.CommonCallback<String>(){
            @Override
            public void onSuccess(String response) {
                // No ret check happens here, unlike in FlowerTopPresenter. The parsed bean reaches
                // the view whatever its ret value, and the view interprets it.
                FlowerRecordBean bean = mGson.fromJson(response , FlowerRecordBean.class);
                mView.showRecord(bean);
            }

            @Override
            public void onError(Throwable ex, String errorCode, String errorMsg) {
                // An empty bean has ret 0, so the view ends its indicators as for a refused page.
                mView.showRecord(new FlowerRecordBean());
            }
        });
    }
}
