package com.valberio.shop.utils;

/**
 * Formats a price in cents as yuan with two decimals, the same text as StringUtils.formatPrice.
 */
public class PriceFormatter {

    public static String format(Long cents) {
        return StringUtils.formatPrice(cents);
    }
}
