/*
 * One child entry of a custom component, kept in CustomParentData's list, carrying display, price,
 * sku, scroll and group-join data; Lombok equals/hashCode also compare TBaseSimpleData fields.
 */
package com.valberio.shop.model.entity.home;

import com.valberio.shop.model.entity.sku.BaseSkuBean;
import com.valberio.shop.support.data.TBaseSimpleData;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class CustomChildData extends TBaseSimpleData implements Serializable {

    private String image;
    private String name;
    private String id;
    private String categoryId;
    private String url;

    /**
     * BigDecimal keeps prices exact, avoiding binary floating-point rounding.
     */
    private BigDecimal retailPrice;
    private BigDecimal discountPrice;
    private Integer skuType;
    private Integer customizeFlag;
    private Integer width;
    private Integer height;
    /**
     * extra is typed Object, so readers must check its runtime type before casting.
     */
    private Object extra;
    private String intentType;
    private Integer priceTag;
    private Integer promoteFlag;
    private String moneyString;
    private String familyString;
    private Integer joinflag; //是否参团
    private Integer scrollPosition; //当前滚动的位置
    private Integer scrollOffset; // 当前滚动的高度
    private String secondpage;
    private BaseSkuBean sku;
    private Integer num;
    private List<String> text;
    /**
     * Nothing here converts fen to yuan; callers must fill both fields consistently.
     */
    private BigDecimal joinThresholdAmount; //参团门槛金额(分)
    private BigDecimal joinThresholdAmountYuan; //参团门槛金额(元)
}
