/*
 * Adds an integer code to an IOException message; the no-argument constructor leaves the code at
 * zero.
 */
package com.valberio.shop.model.api;

import java.io.IOException;

public class ApiException extends IOException {
    private int code;

    public int getCode() {
        return code;
    }

    public ApiException() {
        super();
    }

    public ApiException(String msg, int code) {
        super(msg);
        this.code = code;
    }
}
