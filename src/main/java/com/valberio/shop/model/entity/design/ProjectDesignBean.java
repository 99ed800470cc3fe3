/*
 * Space within a design, with its amount, count, icon, colours and the SKUs it contains. It uses
 * Java serialization instead of Parcelable.
 */
package com.valberio.shop.model.entity.design;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@NoArgsConstructor
@ToString
@EqualsAndHashCode
public class ProjectDesignBean implements Serializable {
    /**
     * amount : 1500
     * count : 3
     * description : /e509
     * spaceId : /e509
     * spaceName : 沙发
     * color : #2eb884
     * background : rgba(46, 184, 132, 0.05)
     */

    private BigDecimal amount;
    private String count;
    private String description;
    private String icon;
    private String spaceId;
    private String spaceName;
    private String color;
    private String background;
    /**
     * Serializing this bean also serializes the list and each of its elements, so the element type
     * must be serializable too.
     */
    private List<DesignSkuBean> skuList;

}
