/*
 * Serializable holder for a single id string, set through the Lombok setter and read with getId.
 */
package com.valberio.shop.model.entity.coupon;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Setter;
import lombok.ToString;

@EqualsAndHashCode
@Setter
@ToString
public class FreeDecorationBean implements Serializable {
    private String id;

    public String getId() {
        return id;
    }
}
