/*
 * Cart group of design items, adding a list of design entries to the base name, icon and select
 * flag.
 */
package com.valberio.shop.model.entity.spcart;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class SPCartDesignBean extends SPCartBaseSimpleBean {
    private List<SPCartDesignItemBean> designList;

    public SPCartDesignBean(String name) {
        super(name);
    }
}
