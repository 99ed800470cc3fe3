/*
 * Update request for one cart entry: its id, new count and service instance ids.
 */
package com.valberio.shop.model.entity.spcart;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

/**
 * 更新购物车Request请求
 */
@Data
public class SPCartReqUpdateBean {
    private String id;
    private BigDecimal skuCount;
    private List<String> svcInstanceIdList;
}
