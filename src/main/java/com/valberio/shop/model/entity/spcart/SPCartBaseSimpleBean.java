/*
 * Serializable base for cart beans that adds an icon and a select flag to TBaseSimpleData; equals
 * and hashCode include the parent's fields.
 */
package com.valberio.shop.model.entity.spcart;

import com.valberio.shop.support.data.TBaseSimpleData;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class SPCartBaseSimpleBean extends TBaseSimpleData implements Serializable {
    private String icon;
    private Integer selectFlag;


    /**
     * The name goes straight to the TBaseSimpleData constructor.
     */
    public SPCartBaseSimpleBean(String name) {
        super(name);
    }
}
