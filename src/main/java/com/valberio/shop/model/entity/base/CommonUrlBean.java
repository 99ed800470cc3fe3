/*
 * Wraps a single url string, with accessors generated by Lombok's @Data.
 */
package com.valberio.shop.model.entity.base;

import lombok.Data;

/**
 * @description: 公用的url对象
 */
@Data
public class CommonUrlBean {
    private String url;
}
