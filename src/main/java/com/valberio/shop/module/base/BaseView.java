/*
 * View contract that presenters use for messages and loading state.
 */
package com.valberio.shop.module.base;

public interface BaseView {

    void showMessage(int resId);

    void showMessage(String msg);

    void showLoading();

    void hideLoading();
}
