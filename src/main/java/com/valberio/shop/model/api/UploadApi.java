package com.valberio.shop.model.api;

import b.a.f_2;

import c.ad;
import c.w;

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
    f_2<Rep<CommonUrlBean>> uploadFile(@Part w.b_2 part,
                                       @Path("type") String type,
                                       @Path("ids") String ids);

    @GET
    @Streaming
    f_2<ad> downloadFile(@Url String url);
}
