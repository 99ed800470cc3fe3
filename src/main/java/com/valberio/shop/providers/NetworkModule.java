/*
 * Builds the networking objects that the provider factories hand out. provideGson,
 * provideOkHttpClient and provideRetrofit form one chain: the Gson with DateTime adapters and the
 * client with logging, disk cache, timeouts and auth headers both go into the Retrofit that
 * provideApiService turns into ShopApi. providePlainApiService is separate: it builds its own
 * client, plain Gson and Retrofit for UploadApi and shares none of the first chain's settings.
 * Every method builds new objects per call, so reuse depends on the DoubleCheck wrappers in
 * AppComponent2.
 */
package com.valberio.shop.providers;

import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.valberio.shop.app.App;
import com.valberio.shop.app.AppPaths;
import com.valberio.shop.converter.GsonConverterFactory;
import com.valberio.shop.model.api.ShopApi;
import com.valberio.shop.model.api.UploadApi;
import com.valberio.shop.utils.DateUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.joda.time.DateTime;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class NetworkModule {


    Gson provideGson() {
        GsonBuilder builder = new GsonBuilder();
        // Writes DateTime as text with minute precision, so seconds and milliseconds are lost on
        // the way out; the deserializer below reads with DateUtils.formatter, not with this
        // pattern.
        builder.registerTypeAdapter(DateTime.class, new JsonSerializer<DateTime>() {
            @Override
            public JsonElement serialize(DateTime src, Type typeOfSrc, JsonSerializationContext context) {
                return serializeDateTime(src, typeOfSrc, context);
            }

            public JsonElement serializeDateTime(DateTime src, Type typeOfSrc, JsonSerializationContext context) {
                return new JsonPrimitive(src.toString("yyyy-MM-dd HH:mm"));
            }
            }
            );
        builder.registerTypeAdapter(DateTime.class, new JsonDeserializer<DateTime>() {
            @Override
            public DateTime deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                    throws JsonParseException {
               return deserializeDateTime(json, typeOfT, context);
            }

            public DateTime deserializeDateTime(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                    throws JsonParseException {
                // A JSON value that is not a primitive makes getAsString throw, and text the
                // formatter cannot parse makes Joda throw IllegalArgumentException.
                return DateUtils.formatter.parseDateTime(json.getAsString());
            }
        }

        );
        return builder.create();
    }

    OkHttpClient provideOkHttpClient() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BODY level logs the headers and full bodies of requests and responses.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Adds the auth token and device headers; retries unsuccessful responses while retryNum < maxRetries
        Interceptor authInterceptor = new Interceptor() {
            // Both counters are fields of the one interceptor instance, so their values persist
            // across every request this client sends.
            int retryNum=2;
            int maxRetries;
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request original = chain.request();
                // The token is read on every request, so a token stored after login takes effect
                // from the next call without rebuilding the client.
                String token = App.getRetrofit().localDataSource().getToken();
                // newBuilder copies the original request; header() replaces any existing value
                // with the same name, and the method and body are carried over unchanged.
                Request request = original.newBuilder()
                        .header("Authorization", token)
                        .header("OS", "Android")
                        .header("OsVersion", Build.VERSION.RELEASE)
                        .method(original.method(), original.body())
                        .build();
                Response response = chain.proceed(request);
                while (!response.isSuccessful() && retryNum < maxRetries) {
                    retryNum++;
                    System.out.println("retryNum="+retryNum);
                    response = chain.proceed(request);
                }
                return response;
            }
            };
        File httpCacheDirectory = new File(AppPaths.cacheDir);
        // 10 * 1024 * 1024 = 10,485,760 bytes.
        int cacheSize = 10 * 1024 * 1024; // 10 MiB

        // Responses are stored on disk in AppPaths.cacheDir and reused according to their HTTP
        // cache headers.
        Cache cache = new Cache(httpCacheDirectory, cacheSize);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // Application interceptors run in the order added: the logging interceptor runs first, so
        // it logs each request before the auth headers are attached, and it logs whatever final
        // response the auth interceptor returns. retryOnConnectionFailure is OkHttp's own retry of
        // connection problems and is separate from the interceptor's loop.
        clientBuilder.retryOnConnectionFailure(true)
                .cache(cache)
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .addInterceptor(authInterceptor);
        return clientBuilder.build();
    }

    /**
     * The base URL comes from the shop.baseUrl system property when it is set; Retrofit rejects a
     * base URL whose path does not end with a slash. RxJava2CallAdapterFactory lets ShopApi
     * methods return RxJava 2 types.
     */
    Retrofit provideRetrofit(Gson gson,OkHttpClient client) {

        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(System.getProperty("shop.baseUrl", "https://api.shop.example")).client(client).build();

    }

    ShopApi provideApiService(Retrofit retrofit) {
        // Retrofit builds a proxy that implements ShopApi, and its calls go through the client and
        // converter set in provideRetrofit.
        return retrofit.create(ShopApi.class);
    }

    /**
     * Each call builds a new OkHttpClient and Retrofit. This client has no cache and no auth
     * headers, and its BASIC logging records only request lines and response status; it allows 30
     * s to connect but only 10 s to read.
     */
    UploadApi providePlainApiService() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor);
        Retrofit retrofit = new Retrofit.Builder().
                addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(System.getProperty("shop.baseUrl", "https://api.shop.example")).client(clientBuilder.build()).build();
        return retrofit.create(UploadApi.class);
    }

}
