/*
 * Holds the one shopping cart id to delete, with Lombok-generated accessors.
 */
package com.valberio.shop.model.entity;

import lombok.Data;

@Data
public class DeleteCartReqBean {
    private Long shoppingCartId;
}
