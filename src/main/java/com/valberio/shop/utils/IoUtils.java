package com.valberio.shop.utils;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closing that never throws.
 */
public class IoUtils {

    /**
     * Closes the stream or cursor, ignoring null and any IOException.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
