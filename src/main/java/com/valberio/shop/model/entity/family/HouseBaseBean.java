/*
 * Serializable id and name pair with a primitive select flag that defaults to false.
 */
package com.valberio.shop.model.entity.family;

import java.io.Serializable;

import lombok.Data;

@Data
public class HouseBaseBean implements Serializable {
    private String id;
    private String name;
    private boolean select;
}
