/*
 * Reusable RxJava 2 Flowable steps for API calls. applySchedulers moves the work to the io
 * scheduler and delivers results on the main thread. Three transformers unwrap server replies: on
 * resultCode 200 they pass on the message, the data or the whole page. Any other code becomes an
 * ApiException carrying the reply's message and code. fromValue and fromPage wrap one value as a
 * one-item Flowable for those steps.
 */
package com.valberio.shop.utils;

import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.FlowableTransformer;

import com.valberio.shop.model.api.ApiException;
import com.valberio.shop.model.entity.base.PageRep;
import com.valberio.shop.model.entity.base.Rep;

public class RxTransformers {

    /**
     * 设置线程
     */
    public static <T> FlowableTransformer<T, T> applySchedulers() {
        // Subscription, and so the upstream network call, runs on an io thread. Every later
        // operator and the subscriber run on the main thread.
        return new FlowableTransformer<T, T>() {
            @Override
            public Flowable<T> apply(Flowable<T> upstream) {
                return upstream.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * 抛出异常信息
     */
    public static <T> FlowableTransformer<Rep<T>, String> extractMessage() {
        return new FlowableTransformer<Rep<T>, String>() {
            @Override
            public Flowable<String> apply(Flowable<Rep<T>> upstream) {
                // flatMap handles each reply on its own. A reply with resultCode 500 ends the
                // stream with ApiException(resultMsg, 500), and no later reply is processed.
                return upstream.flatMap(new io.reactivex.functions.Function<Rep<T>, Flowable<String>>() {
                    @Override
                    public Flowable<String> apply(Rep<T> tRep) {
                        if (tRep.getResultCode() == 200) {
                            return Flowable.just(tRep.getResultMsg());
                        } else {
                            return Flowable.error(new ApiException(tRep.getResultMsg(), tRep.getResultCode()));
                        }
                    }
                });
            }
        };
    }

    /**
     * 抛出异常信息和数据
     */
    public static <T> FlowableTransformer<Rep<T>, T> extractData() {
        return new FlowableTransformer<Rep<T>, T>() {
            @Override
            public Flowable<T> apply(Flowable<Rep<T>> upstream) {
                return upstream.flatMap(new io.reactivex.functions.Function<Rep<T>, Flowable<T>>() {
                    @Override
                    public Flowable<T> apply(Rep<T> tRep) {
                        if (tRep.getResultCode() == 200) {
                            // RxJava 2 does not allow null items, so a 200 reply whose data is
                            // null ends in an error instead of an item.
                            return fromValue(tRep.getData());
                        } else {
                            return Flowable.error(new ApiException(tRep.getResultMsg(), tRep.getResultCode()));
                        }
                    }
                });
            }
        };
    }

    /**
     * 抛出异常信息和分页
     */
    public static <T> FlowableTransformer<PageRep<T>, PageRep<T>> extractPage() {
        return new FlowableTransformer<PageRep<T>, PageRep<T>>() {
            @Override
            public Flowable<PageRep<T>> apply(Flowable<PageRep<T>> upstream) {
                return upstream.flatMap(new io.reactivex.functions.Function<PageRep<T>, Flowable<PageRep<T>>>() {
                    @Override
                    public Flowable<PageRep<T>> apply(PageRep<T> tPageRep) {
                        if (tPageRep.getResultCode() == 200) {
                            return fromPage(tPageRep);
                        } else {
                            return Flowable.error(new ApiException(tPageRep.getResultMsg(), tPageRep.getResultCode()));
                        }
                    }
                });
            }
        };
    }

    /**
     * Emits value once and then completes, separately for each subscriber. LATEST holds that one
     * item until the subscriber requests it.
     */
    public static <T> Flowable<T> fromValue(T value) {
        return Flowable.create(new FlowableOnSubscribe<T>() {
            @Override
            public void subscribe(FlowableEmitter<T> emitter) {
                try {
                    emitter.onNext(value);
                    emitter.onComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onError(e);
                }
            }
        }, io.reactivex.BackpressureStrategy.LATEST);
    }

    /**
     * Same single emission for a page reply, buffered instead of kept-latest. With only one item,
     * both strategies deliver the same result.
     */
    public static <T> Flowable<PageRep<T>> fromPage(PageRep<T> value) {
        return Flowable.create(new FlowableOnSubscribe<PageRep<T>>() {
            @Override
            public void subscribe(FlowableEmitter<PageRep<T>> emitter) {
                try {
                    emitter.onNext(value);
                    emitter.onComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onError(e);
                }
            }
        }, io.reactivex.BackpressureStrategy.BUFFER);
    }
}
