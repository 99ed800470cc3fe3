/*
 * Assigns a presenter to an activity's protected presenter field from outside its class hierarchy.
 */
package com.valberio.shop.module.base;

public final class ActivityPresenterInjector<T extends Presenter> {

	public static <T extends Presenter> void setPresenter(BaseActivity<T> activity, T presenter) {
		activity.presenter = presenter;
	}
}
