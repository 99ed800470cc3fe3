/*
 * Plain data holder of a cart id, a count and an id list, with accessors generated by Lombok.
 */
package com.valberio.shop.model.entity;

import java.util.List;

import lombok.Data;

@Data
public class UpdateCartReqBean {

    private Long shoppingCartId;
    private Long skuCount;
    private List<Long> svcInstanceIdList;

}
