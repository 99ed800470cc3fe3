/*
 * Extends the base paging request with an integer status flag and a state string.
 */
package com.valberio.shop.model.entity;

import com.valberio.shop.model.entity.base.BasePageReq;

import lombok.Data;

@Data
public class PageReqStatusCoupon extends BasePageReq {
    private Integer statusFlag;
    private String state;
}
