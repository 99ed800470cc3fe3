/*
 * Request body pairing a shop id with the SKU entries to add to the cart.
 */
package com.valberio.shop.model.entity;

import java.util.List;

import lombok.Data;
import lombok.ToString;

/**
 * 添加购物车请求信息
 */
@Data
@ToString
public class AddCartReqBean{
    private String shopId;
    private List<AddCartProductBean> cartSku;
}
