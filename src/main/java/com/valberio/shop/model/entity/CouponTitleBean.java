/*
 * Holds a count and a selection flag; Lombok generates the accessors.
 */
package com.valberio.shop.model.entity;

import lombok.Data;

@Data
public class CouponTitleBean {
    private Integer num;
    private boolean isSelect;
}
