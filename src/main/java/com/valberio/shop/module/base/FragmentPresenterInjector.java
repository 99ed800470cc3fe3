package com.valberio.shop.module.base;

public final class FragmentPresenterInjector<T extends Presenter> {

	/**
	 * Sets the protected presenter. Call it before onViewCreated, which attaches the presenter
	 * without checking for null.
	 */
	public static <T extends Presenter> void setPresenter(BaseFragment<T> fragment, T presenter) {
		fragment.presenter = presenter;
	}
}
