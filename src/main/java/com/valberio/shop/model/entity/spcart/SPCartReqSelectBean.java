/*
 * Cart entry ids plus an integer selection flag for a select request.
 */
package com.valberio.shop.model.entity.spcart;

import java.util.List;

import lombok.Data;

/**
 * 选择/取消选择购物车Request请求
 */
@Data
public class SPCartReqSelectBean {
    private List<String> idList;
    private Integer selectFlag;
}
