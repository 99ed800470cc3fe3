/*
 * Constant storage paths under the app's private files directory, plus request and result code
 * constants.
 */
package com.valberio.shop.app;

import java.io.File;

public class AppPaths {
    /**
     * Evaluated when the class first loads, which calls App.getInstance(); loading the class
     * before App.onCreate sets the instance fails on null.
     */
    private static final String baseDir = App.getInstance().getFilesDir().getAbsolutePath() + File.separator + "valberio";
    /**
     * Each path ends with a slash, so a file name can be appended directly.
     */
    public static final String cacheDir = baseDir + "/cache/";
    public static final String tracesDir = baseDir + "/traces/";
    public static final String imgDir = baseDir + "/img/";
    public static final String fileDir = baseDir + "/file/";

    public static class RequestCode {
        public static final Integer ONLINE_PAY = Integer.valueOf(11);
        public static final Integer COMPANY_PAY = Integer.valueOf(21);
    }

    public static class ResultCode {
        public static final Integer PRODUCT_ORDER = Integer.valueOf(1);
        public static final Integer ERROR = Integer.valueOf(21);
    }
}
