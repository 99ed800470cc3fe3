/*
 * Serializable spec/value id pair with the same fields as SkuMatchCheckReq, but without Parcelable
 * support.
 */
package com.valberio.shop.model.entity.sku;

import java.io.Serializable;

import lombok.Data;

@Data
public class SkuPropCheckBean implements Serializable {

    /**
     * 规格id
     */
    private String id;
    /**
     * 规格值id
     */
    private String valueId;

}
