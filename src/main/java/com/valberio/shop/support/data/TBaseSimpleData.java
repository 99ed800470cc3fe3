/*
 * Carries one node with type, style, title, subtitle and a generic value, and converts it to and
 * from JSON with Gson. Both conversions build a runtime ParameterizedType from the given class, so
 * Gson knows the value's concrete type despite erasure.
 */
package com.valberio.shop.support.data;

import com.google.gson.Gson;
import com.valberio.shop.utils.GsonUtils;
import lombok.Data;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

@Data
public class TBaseSimpleData<T extends Serializable> implements Serializable {
    private String type;
    private TBaseStyle style;
    private String title;
    private String subTitle;
    private T value;

    public TBaseSimpleData() {
    }

    public TBaseSimpleData(String type) {
        this.type = type;
    }

    public TBaseSimpleData(String type, String title) {
        this.type = type;
        this.title = title;
    }

    public TBaseSimpleData(String type, T value) {
        this.type = type;
        this.value = value;
    }

    /**
     * Parses with the shared Gson as TBaseSimpleData<clz>; with String.class, value is read as a
     * String.
     */
    public static <V extends Serializable> TBaseSimpleData<V> fromJson(String json, Class<V> clz) {
        ParameterizedType type = type(TBaseSimpleData.class, clz);
        return (TBaseSimpleData<V>) GsonUtils.getGson().fromJson(json, type);
    }

    public String toJson(Class<T> clz) {
        return new Gson().toJson(this, type(TBaseSimpleData.class, clz));
    }

    /**
     * Builds a ParameterizedType from a raw class and its type arguments; the owner is null
     * because TBaseSimpleData is top-level.
     */
    static ParameterizedType type(final Class raw, final Type... args) {
        return new ParameterizedType() {
            public Type getRawType() {
                return raw;
            }

            public Type[] getActualTypeArguments() {
                return args;
            }

            public Type getOwnerType() {
                return null;
            }
        };
    }

}
