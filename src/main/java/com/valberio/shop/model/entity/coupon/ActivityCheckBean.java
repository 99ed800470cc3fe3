/*
 * Holds one nullable Integer flag, hasJoinFlag, with accessors generated by Lombok.
 */
package com.valberio.shop.model.entity.coupon;

import lombok.Data;

/**
 * @description: 是否助力过
 */
@Data
public class ActivityCheckBean {
    private Integer hasJoinFlag;
}
