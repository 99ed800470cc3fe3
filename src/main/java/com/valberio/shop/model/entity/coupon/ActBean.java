/*
 * Serializable holder for an id, a name, a description, an integer type and that type's display
 * name.
 */
package com.valberio.shop.model.entity.coupon;

import java.io.Serializable;

import lombok.Data;

@Data
public class ActBean implements Serializable {
    private String id;
    private String description;
    private String name;
    private Integer type;
    private String typeName;
}
