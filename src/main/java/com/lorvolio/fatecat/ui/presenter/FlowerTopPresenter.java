/*
 * Loads the flower ranking and the flower market, and submits market exchanges, through the flower
 * repository. The two loaders receive raw JSON strings and parse them with a shared Gson instance.
 * They push only the data part to the view, and only when the parsed ret equals 200. The exchange
 * call skips parsing and gives the view raw text.
 */
package com.lorvolio.fatecat.ui.presenter;

import com.google.gson.Gson;
import com.lorvolio.fatecat.data.entity.FlowerMarketBean;
import com.lorvolio.fatecat.data.entity.FlowerTopBean;
import com.lorvolio.fatecat.data.top.FlowerTopRepository;
import com.lorvolio.fatecat.ui.contract.FlowerTopContract;

import mlnx.com.fangutils.http.callback.Callback;

public class FlowerTopPresenter implements FlowerTopContract.FlowerTopPresent {

    private FlowerTopContract.FlowerTopView mView;
    private FlowerTopRepository mFlowerTopRepository;
    /**
     * One Gson instance serves both loaders.
     */
    private Gson mGson = new Gson();

    public FlowerTopPresenter(FlowerTopContract.FlowerTopView view, FlowerTopRepository flowerTopRepository){
        this.mView = view;
        this.mFlowerTopRepository = flowerTopRepository;
    }

    @Override
    public void start() {

    }

    @Override
    public void getFlowerTop() {
        mFlowerTopRepository.getFlowerTopList(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String response) {
                FlowerTopBean flowerTopBean = mGson.fromJson(response , FlowerTopBean.class);
                // Any ret other than 200, and any request error, leaves the view untouched. For
                // example, a reply with ret 500 is parsed and then dropped.
                if (flowerTopBean.getRet() == 200){
                    mView.updateFlowerTop(flowerTopBean.getData());
                }
            }

            @Override
            public void onError(Throwable ex, String errorCode, String errorMsg) {

            }
        });
    }

    @Override
    public void getFlowerMarketList() {
        mFlowerTopRepository.getFlowerMarketList(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String response) {
                FlowerMarketBean flowerItems = mGson.fromJson(response, FlowerMarketBean.class);
                if (flowerItems.getRet() == 200){
                    mView.updateFlowerMarket(flowerItems.getData());
                }

            }

            @Override
            public void onError(Throwable ex, String errorCode, String errorMsg) {

            }
        });
    }

    @Override
    public void postMarketExchange(String exchangeType, String flowerCount) {
        mFlowerTopRepository.postMarketExchange(exchangeType, flowerCount, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // On success the raw response string goes to updateExchange, and on failure the
                // error message does. The view receives text either way and must tell the two
                // apart itself.
                mView.updateExchange(response);
            }

            @Override
            public void onError(Throwable ex, String errorCode, String errorMsg) {
                mView.updateExchange(errorMsg);
            }
        });
    }
}
