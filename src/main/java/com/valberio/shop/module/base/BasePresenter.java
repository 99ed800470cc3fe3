/*
 * Presenter base that holds the attached view and collects Rx subscriptions in one lazily created
 * CompositeDisposable. addDisposable and subscribe both add to it. detachView drops the view and
 * clears the collection, disposing those subscriptions.
 */
package com.valberio.shop.module.base;

import com.valberio.shop.utils.RxBus;

public class BasePresenter<T extends BaseView> implements Presenter<T> {
    public final String tag = BasePresenter.class.getSimpleName();

    private io.reactivex.disposables.CompositeDisposable disposables;

    protected void clearDisposables() {
        // clear disposes the members but keeps the container usable, so the presenter can
        // subscribe again after it is reattached.
        if (disposables != null) {
            disposables.clear();
        }
    }

    protected void addDisposable(io.reactivex.disposables.Disposable disposable) {
        if (disposables == null) {
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }
        disposables.add(disposable);
    }

    public <U> void subscribe(final Class<U> clazz, io.reactivex.functions.Consumer<U> accept) {
        if (disposables == null) {
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }
        // The RxBus subscription is tracked like any other, so detachView disposes it too.
        disposables.add(RxBus.getInstance().subscribe(clazz, accept));
    }

    protected T view;

    @Override
    public void attachView(T t) {
        this.view = t;
        this.view.hideLoading();
    }

    @Override
    public void detachView() {
        view = null;
        clearDisposables();
    }

}
