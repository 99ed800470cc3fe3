/*
 * Hand-built ParameterizedType for code that needs a generic type at runtime. For example, new
 * ParameterizedTypeImpl(List.class, new Type[]{String.class}) stands for List<String>. A null
 * argument array becomes empty, and the owner type is always null, as for a top-level class.
 */
package com.valberio.shop.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ParameterizedTypeImpl implements ParameterizedType {

    private final Class rawType;
    private final Type[] typeArguments;

    public ParameterizedTypeImpl(Class rawType, Type[] types) {
        this.rawType = rawType;
        this.typeArguments = types == null ? new Type[0] : types;
    }

    @Override
    public Type[] getActualTypeArguments() {
        return typeArguments;
    }

    @Override
    public Type getRawType() {
        return rawType;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }
}
