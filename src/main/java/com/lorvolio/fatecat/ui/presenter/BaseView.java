/*
 * Lets a view receive its presenter, whose type is T.
 */
package com.lorvolio.fatecat.ui.presenter;

public interface BaseView<T>  {

    /**
     * 设置presenter
     */
    void setPresenter(T presenter);
}
