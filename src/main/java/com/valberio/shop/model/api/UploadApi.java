/*
 * Retrofit endpoints for sending one multipart file part to a path built from type and ids, and
 * for fetching any URL as a raw streamed body.
 */
package com.valberio.shop.model.api;

import io.reactivex.Flowable;

import okhttp3.ResponseBody;
import okhttp3.MultipartBody;

import com.valberio.shop.model.entity.CommonUrlBean;
import com.valberio.shop.model.entity.base.Rep;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface UploadApi {

    @Multipart
    @POST("/erp/api/alioss/1/upload/{type}/{ids}")
    Flowable<Rep<CommonUrlBean>> uploadFile(@Part MultipartBody.Part part,
                                       @Path("type") String type,
                                       @Path("ids") String ids);

    @GET
    @Streaming
    Flowable<ResponseBody> downloadFile(@Url String url);
}
