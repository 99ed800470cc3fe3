package com.valberio.shop.utils;

import b.a.f_2;
import b.a.g_2;
import b.a.h_2;
import b.a.j_2;

import com.valberio.shop.model.api.ApiException;
import com.valberio.shop.model.entity.base.PageRep;
import com.valberio.shop.model.entity.base.Rep;

public class RxTransformers {

    /**
     * 设置线程
     */
    public static <T> j_2<T, T> applySchedulers() {
        return new j_2<T, T>() {
            // The raw override only forwards to the typed apply below, which is not itself an
            // override; both must stay in step. The same holds in each transformer.
            @Override
            public org.a.b_2 b(f_2 upstream) {
                return apply(upstream);
            }

            public f_2<T> apply(f_2<T> upstream) {
                return upstream.b(b.a.j.a_2.b())
                        .a(b.a.a.b.a_2.a());
            }
        };
    }

    /**
     * 抛出异常信息
     */
    public static <T> j_2<Rep<T>, String> extractMessage() {
        return new j_2<Rep<T>, String>() {
            @Override
            public org.a.b_2 b(f_2 upstream) {
                return apply(upstream);
            }

            public f_2<String> apply(f_2<Rep<T>> upstream) {
                return upstream.b(new b.a.d.g<Rep<T>, f_2<String>>() {
                    @Override
                    public f_2<String> a(Rep<T> tRep) {
                        // Only code 200 counts as success. Any other code, other 2xx included,
                        // becomes an ApiException with the server's message and code.
                        if (tRep.getResultCode() == 200) {
                            // On success only resultMsg is emitted; the data is dropped.
                            return f_2.b(tRep.getResultMsg());
                        } else {
                            return f_2.a(new ApiException(tRep.getResultMsg(), tRep.getResultCode()));
                        }
                    }
                });
            }
        };
    }

    /**
     * 抛出异常信息和数据
     */
    public static <T> j_2<Rep<T>, T> extractData() {
        return new j_2<Rep<T>, T>() {
            @Override
            public org.a.b_2 b(f_2 upstream) {
                return apply(upstream);
            }

            public f_2<T> apply(f_2<Rep<T>> upstream) {
                return upstream.b(new b.a.d.g<Rep<T>, f_2<T>>() {
                    @Override
                    public f_2<T> a(Rep<T> tRep) {
                        if (tRep.getResultCode() == 200) {
                            // The payload alone is passed on, unwrapped from Rep.
                            return fromValue(tRep.getData());
                        } else {
                            return f_2.a(new ApiException(tRep.getResultMsg(), tRep.getResultCode()));
                        }
                    }
                });
            }
        };
    }

    /**
     * 抛出异常信息和分页
     */
    public static <T> j_2<PageRep<T>, PageRep<T>> extractPage() {
        return new j_2<PageRep<T>, PageRep<T>>() {
            @Override
            public org.a.b_2 b(f_2 upstream) {
                return apply(upstream);
            }

            public f_2<PageRep<T>> apply(f_2<PageRep<T>> upstream) {
                return upstream.b(new b.a.d.g<PageRep<T>, f_2<PageRep<T>>>() {
                    @Override
                    public f_2<PageRep<T>> a(PageRep<T> tPageRep) {
                        if (tPageRep.getResultCode() == 200) {
                            // On success the whole PageRep, code and message included, passes
                            // through unchanged.
                            return fromPage(tPageRep);
                        } else {
                            return f_2.a(new ApiException(tPageRep.getResultMsg(), tPageRep.getResultCode()));
                        }
                    }
                });
            }
        };
    }

    /**
     * Emits the one value, then completes. An exception while emitting is printed and then sent on
     * as the error.
     */
    public static <T> f_2<T> fromValue(T value) {
        return f_2.a(new h_2<T>() {
            @Override
            public void a(g_2<T> emitter) {
                try {
                    emitter.a(value);
                    emitter.a();
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.a(e);
                }
            }
        }, b.a.a_2.LATEST);
    }

    /**
     * Same as fromValue but typed for pages and built with BUFFER instead of LATEST.
     */
    public static <T> f_2<PageRep<T>> fromPage(PageRep<T> value) {
        return f_2.a(new h_2<PageRep<T>>() {
            @Override
            public void a(g_2<PageRep<T>> emitter) {
                try {
                    emitter.a(value);
                    emitter.a();
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.a(e);
                }
            }
        }, b.a.a_2.BUFFER);
    }
}
