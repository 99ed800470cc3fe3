/*
 * Decodes a response in two passes. The JSON is first read as the Rep envelope to check its result
 * code, and any code other than 200 throws ApiException with the message and code. Only then is
 * the same JSON parsed again into the requested type.
 */
package com.valberio.shop.converter;

import okhttp3.ResponseBody;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.valberio.shop.model.api.ApiException;
import com.valberio.shop.model.entity.base.Rep;

import java.io.IOException;
import java.lang.reflect.Type;

import retrofit2.Converter;

public class GsonResponseBodyConverter<T> implements Converter {

    private final Gson gson;
    private final Type type;
    private final TypeAdapter<T> adapter;

    @Override
    public Object convert(Object value) throws IOException {
        return this.fromResponseBody((ResponseBody) value);
    }

    public GsonResponseBodyConverter(Gson gson, Type type, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.type = type;
        this.adapter = adapter;
    }

    public T fromResponseBody(ResponseBody body) throws IOException {
        // The whole body is read into one string so that it can be parsed twice.
        String json = body.string();
        Rep rep = this.gson.fromJson(json, Rep.class);
        if (rep.getResultCode() != 200) {
            throw new ApiException(rep.getResultMsg(), rep.getResultCode());
        } else {
            T result;
            try {
                // A response without data is returned as the envelope itself with an empty data object
                if (rep.getData() == null) {
                    rep.setData(new Object());
                    // The result is the envelope itself, so this branch only suits callers whose T
                    // is a Rep type.
                    result = (T) rep;
                    return result;
                }
                result = this.gson.fromJson(json, this.type);
            } finally {
                // Runs both for the null-data return and for the full parse.
                body.close();
            }

            return result;
        }
    }
}
