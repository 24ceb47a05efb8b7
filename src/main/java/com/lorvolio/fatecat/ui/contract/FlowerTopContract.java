/*
 * Declares the view and presenter pairs for the flower ranking and market screen and for a paged
 * flower record list. getFlowerTop, getFlowerMarketList and postMarketExchange each have a
 * matching update method on the view. getFlowerRecord takes a page and a page size and answers
 * through showRecord.
 */
package com.lorvolio.fatecat.ui.contract;

import com.lorvolio.fatecat.data.entity.FlowerMarketBean;
import com.lorvolio.fatecat.data.entity.FlowerRecordBean;
import com.lorvolio.fatecat.data.entity.FlowerTopBean;
import com.lorvolio.fatecat.ui.presenter.BasePresenter;
import com.lorvolio.fatecat.ui.presenter.BaseView;

public interface FlowerTopContract {
    interface FlowerTopView extends BaseView<FlowerTopPresent> {
        void show();
        void updateFlowerTop(FlowerTopBean.DataBean dataBean);
        void updateFlowerMarket(FlowerMarketBean.DataBeanX dataBean);
        void updateExchange(String msg);
    }

    interface FlowerTopPresent extends BasePresenter {
        void getFlowerTop();
        void getFlowerMarketList();
        void postMarketExchange(String number,String rankType);
    }

    interface FlowerRecordView extends BaseView<FlowerRecordPresent> {
        void showRecord(FlowerRecordBean flowerRecordBean);
    }
    interface FlowerRecordPresent extends BasePresenter {
        void getFlowerRecord(int page,int pageSize);
    }
}
