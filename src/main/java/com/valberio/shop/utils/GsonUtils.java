/*
 * Builds one Gson on first request, with a DateTime adapter that writes and reads dates in
 * DateUtils.formatter's pattern; later calls return the same instance. getGson is synchronized, so
 * concurrent first calls still create only one instance.
 */
package com.valberio.shop.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.joda.time.DateTime;

/**
 * One shared Gson for data that comes from the server, so its DateTime fields are read with
 * DateUtils.formatter.
 */
public class GsonUtils {

    /**
     * Created lazily and then shared; a built Gson is thread-safe, so callers can use it together.
     */
    private static Gson gson;

    public static synchronized Gson getGson() {
        if (gson == null) {
            gson = new GsonBuilder()
                    .registerTypeAdapter(DateTime.class, new TypeAdapter<DateTime>() {
                        @Override
                        public void write(JsonWriter out, DateTime value) throws IOException {
                            // A Java null is written as JSON null, and read below, JSON null comes
                            // back as null.
                            if (value == null) {
                                out.nullValue();
                            } else {
                                out.value(DateUtils.formatter.print(value));
                            }
                        }

                        @Override
                        public DateTime read(JsonReader in) throws IOException {
                            if (in.peek() == JsonToken.NULL) {
                                in.nextNull();
                                return null;
                            }
                            // A string in any other shape, such as "2019-05-01" without a time,
                            // makes parseDateTime throw IllegalArgumentException, which fails the
                            // whole parse. Parsed values take the default time zone.
                            return DateUtils.formatter.parseDateTime(in.nextString());
                        }
                    })
                    .create();
        }
        return gson;
    }
}
