/*
 * A main product property as an id, a name and a value, serializable, with Lombok accessors.
 */
package com.valberio.shop.model.entity.sku;

import java.io.Serializable;

import lombok.Data;

/**
 * @title: 详情主属性实体
 */

@Data
public class SkuMajorPropBean implements Serializable {

    private String id; // 属性ID
    private String name; // 属性名称
    private String value; // 属性值

}
