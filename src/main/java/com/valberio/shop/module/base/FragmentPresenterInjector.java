package com.valberio.shop.module.base;

public final class FragmentPresenterInjector<T extends Presenter> {

	/**
	 * Sets the protected presenter. Call it before onViewCreated, which attaches the presenter.
	 */
	public static <T extends Presenter> void setPresenter(BaseFragment<T> fragment, T presenter) {
		fragment.presenter = presenter;
	}

	/**
	 * The same for a dialog, called from its injectComponent, before onViewCreated attaches it.
	 */
	public static <T extends Presenter> void setPresenter(BaseDialogFragment<T> fragment, T presenter) {
		fragment.presenter = presenter;
	}
}
