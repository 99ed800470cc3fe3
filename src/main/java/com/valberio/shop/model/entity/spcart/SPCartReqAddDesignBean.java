/*
 * Request body pairing a shop id with an untyped design list.
 */
package com.valberio.shop.model.entity.spcart;

import java.util.List;

import lombok.Data;

/**
 * 加入购物车Request请求
 */
@Data
public class SPCartReqAddDesignBean {
    private String shopId;
    private List<Object> designList;
}
