/*
 * Declares the single start hook a presenter exposes to its view.
 */
package com.lorvolio.fatecat.ui.presenter;

public interface BasePresenter {
    void start();
}
