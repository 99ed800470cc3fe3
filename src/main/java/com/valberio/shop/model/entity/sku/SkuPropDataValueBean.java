/*
 * One Serializable spec value; seq is a boxed Integer, so it stays null when no order is given.
 */
package com.valberio.shop.model.entity.sku;

import java.io.Serializable;

import lombok.Data;

@Data
public class SkuPropDataValueBean implements Serializable {

    private String id;
    private String propId;
    private String propName;
    private String propValueId;
    private Integer seq;
    private String value;

}
