/*
 * Extends the base paging request with an integer status and a state string.
 */
package com.valberio.shop.model.entity;

import com.valberio.shop.model.entity.base.BasePageReq;

import lombok.Data;

@Data
public class PageReqStatusOrder extends BasePageReq {
    private Integer status;
    private String state;
}
