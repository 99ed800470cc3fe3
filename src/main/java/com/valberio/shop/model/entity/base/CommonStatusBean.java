/*
 * Holds two nullable Integer fields, with getters, setters and equality generated by Lombok.
 */
package com.valberio.shop.model.entity.base;

import lombok.Data;

/**
 * @description: 公用的状态对象
 */
@Data
public class CommonStatusBean {
    private Integer status;
    private Integer state;
}
