/*
 * Process-wide event bus built on one serialized PublishProcessor, created on first getInstance
 * through the holder class. Any code may post objects. Subscribers get only posts made after they
 * subscribe, filtered by class and delivered on the main thread. Delivery stops only when the
 * returned Disposable is disposed.
 */
package com.valberio.shop.utils;

public class RxBus {

    private final io.reactivex.processors.FlowableProcessor<Object> subject;

    private RxBus() {
        subject = io.reactivex.processors.PublishProcessor.create().toSerialized();
    }

    private static class SingletonHolder {
        private final static RxBus INSTANCE = new RxBus();
    }

    public static RxBus getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void post(Object msg) {
        subject.onNext(msg);
    }

    public <T> io.reactivex.disposables.Disposable subscribe(Class<T> type, io.reactivex.functions.Consumer<T> action) {
        return subject.ofType(type)
                .compose(RxTransformers.<T>applySchedulers())
                .subscribe(action);
    }

}
