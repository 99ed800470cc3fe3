/*
 * Serializable add-on service with display fields and a list of detail items; Lombok builds
 * accessors, equals, hashCode and toString over all five fields.
 */
package com.valberio.shop.model.entity.sku;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class SkuServiceBean implements Serializable {

    private String id;

    private String icon;

    private String name;

    private String description;
    /**
     * 详情
     */
    private List<SkuServiceItemBean> serviceItems;

}
