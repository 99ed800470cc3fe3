/*
 * Adds a list of design items and a list of SKU items to SPCartBaseSimpleBean; the generated
 * equality also compares the parent's fields.
 */
package com.valberio.shop.model.entity.spcart;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class SPCartUnableBean extends SPCartBaseSimpleBean {
    private List<SPCartDesignItemBean> designList;
    private List<SPCartSkuItemBean> skuList;

    public SPCartUnableBean(String data) {
        super(data);
    }

}
