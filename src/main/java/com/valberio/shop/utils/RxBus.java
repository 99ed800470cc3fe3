package com.valberio.shop.utils;

public class RxBus {

    private final b.a.i.a_2<Object> subject;

    private RxBus() {
        subject = b.a.i.b_2.j().i();
    }

    /**
     * The holder class creates INSTANCE on first use, and class loading makes that thread-safe.
     */
    private static class SingletonHolder {
        private final static RxBus INSTANCE = new RxBus();
    }

    public static RxBus getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void post(Object msg) {
        subject.onNext(msg);
    }

    /**
     * Only messages of the given type reach the action. Delivery goes through applySchedulers.
     */
    public <T> b.a.b.b_2 subscribe(Class<T> type, b.a.d.f<T> action) {
        return subject.b(type)
                .a(RxTransformers.applySchedulers())
                .c(action);
    }

}
