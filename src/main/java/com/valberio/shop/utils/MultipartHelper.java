/*
 * Wraps a file in an OkHttp multipart part whose form field is always "multipartFiles". The name
 * argument becomes only the part's filename, and the body is the file typed multipart/form-data.
 */
package com.valberio.shop.utils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;

public class MultipartHelper {

    private final String TAG = MultipartHelper.class.getSimpleName();

    public MultipartBody.Part createFilePart(String name, File file) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        return MultipartBody.Part.createFormData("multipartFiles", name, requestBody);
    }

}
