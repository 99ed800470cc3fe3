package com.valberio.shop.app;

/**
 * Flag and status codes the server sends. Flags follow the API rule 1 = yes and 2 = no; the
 * values are Integer objects so they compare with the beans' Integer fields.
 */
public class AppConstants {

    public static class Flag {
        public static final Integer YES = Integer.valueOf(1);
    }

    public static class FlagValues {
        public static final Integer YES = Integer.valueOf(1);
        public static final Integer FLAG_YES = YES;
        public static final Integer ENABLED = YES;
        /**
         * The promote and customize flags of the home cells.
         */
        public static final Integer flagValue = YES;
        public static final Integer SELECTED = YES;
        public static final Integer UNSELECTED = Integer.valueOf(2);
        public static final Integer selectedFlag = SELECTED;
        /**
         * An enableSelect of 2 (no) means the choice is fixed and cannot be switched.
         */
        public static final Integer enableSelectFlag = Integer.valueOf(2);
        /**
         * drawStatus of a coupon the user can still apply.
         */
        public static final Integer AVAILABLE = YES;
        public static final Integer CAN_USE_VALID_AMOUNT = YES;
    }

    /**
     * Status of one entry in a SKU's change list.
     */
    public static class SkuStatus {
        public static final Integer SOLD_OUT = Integer.valueOf(1);
        public static final Integer PRICE_CHANGE = Integer.valueOf(2);
    }
}
