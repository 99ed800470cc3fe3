/*
 * Lifecycle contract that ties a presenter to its view between attach and detach.
 */
package com.valberio.shop.module.base;

public interface Presenter<T extends BaseView> {

	void attachView(T view);

	void detachView();

}
