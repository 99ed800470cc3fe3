/*
 * Serializable spec holding its id, several name variants and the values that can be picked;
 * Lombok @Data supplies the accessors, equals, hashCode and toString.
 */
package com.valberio.shop.model.entity.sku;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class SkuPropDataBean implements Serializable {

    /**
     * 规格id
     */
    private String id;
    /**
     * 规格名称
     */
    private String name;

    private String nameBack;

    private String nameFront;

    private List<SkuPropDataValueBean> values;

}
