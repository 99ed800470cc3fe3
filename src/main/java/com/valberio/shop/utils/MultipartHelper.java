package com.valberio.shop.utils;

import c.ab;
import c.v;
import c.w;

import java.io.File;

public class MultipartHelper {

    private final String TAG = MultipartHelper.class.getSimpleName();

    /**
     * The first argument is always the literal "multipartFiles"; the caller's name goes second.
     */
    public w.b_2 createFilePart(String name, File file) {
        ab requestBody = ab.create(v.a("multipart/form-data"), file);
        return w.b_2.a("multipartFiles", name, requestBody);
    }

}
