/*
 * Request parameters keyed by seq, optionally with store and level.
 */
package com.valberio.shop.model.entity.home;

import lombok.Data;

@Data
public class CustomReq {

    private String storeId;
    private String seq;
    private String level;

    /**
     * Every constructor sets seq; fields not passed stay null.
     */
    public CustomReq(String seq) {
        this.seq = seq;
    }

    public CustomReq(String storeId, String seq) {
        this.storeId = storeId;
        this.seq = seq;
    }

    public CustomReq(String storeId, String seq, String level) {
        this.storeId = storeId;
        this.seq = seq;
        this.level = level;
    }
}
