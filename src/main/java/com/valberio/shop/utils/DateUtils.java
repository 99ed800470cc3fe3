package com.valberio.shop.utils;

import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Date helpers. The default delivery date is the earliest one the delivery picker offers, four
 * days from today.
 */
public class DateUtils {

    /**
     * Reads the server's date-times, for example "2019-05-01 13:30:00".
     */
    public static final DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");

    private static final int DELIVERY_DAYS = 4;

    /**
     * Whole days from the second date to the first, both "yyyy-MM-dd": ("2019-05-11",
     * "2019-05-01") gives 10, and an earlier first date gives a negative count.
     */
    public static long daysBetween(String endDate, String startDate) {
        return Days.daysBetween(LocalDate.parse(startDate), LocalDate.parse(endDate)).getDays();
    }

    /**
     * The default delivery date as shown, for example "2019年5月5日".
     */
    public static String getDefaultDeliveryTime() {
        return deliveryDate().toString("yyyy年M月d日");
    }

    /**
     * The default delivery date as sent to the server, for example "2019-05-05 00:00:00".
     */
    public static String getDefaultDeliveryTimeValue() {
        return deliveryDate().toString("yyyy-MM-dd") + " 00:00:00";
    }

    public static String getDeliveryDate() {
        return getDefaultDeliveryTime();
    }

    private static LocalDate deliveryDate() {
        return LocalDate.now().plusDays(DELIVERY_DAYS);
    }
}
