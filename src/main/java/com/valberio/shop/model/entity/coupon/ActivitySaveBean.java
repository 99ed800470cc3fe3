/*
 * Holds a single string id, with accessors and equality generated by Lombok.
 */
package com.valberio.shop.model.entity.coupon;

import lombok.Data;

@Data
public class ActivitySaveBean {
    private String id;
}
