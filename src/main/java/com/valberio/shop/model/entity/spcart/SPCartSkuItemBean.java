/*
 * Holds one SKU line of a cart, with its prices, quantity, SKU properties, service packages and
 * extra prices; Lombok generates the accessors, toString, equals and hashCode.
 */
package com.valberio.shop.model.entity.spcart;

import com.valberio.shop.model.entity.order.OtherPriceReq;
import com.valberio.shop.model.entity.sku.SkuPropDataValueBean;
import com.valberio.shop.model.entity.sku.SkuServiceBean;
import com.valberio.shop.support.data.TBaseData;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class SPCartSkuItemBean extends TBaseData implements Serializable {
    private String activityId;//活动ID
    private String activityType;//活动类型
    private String brandName;// 品牌名
    private List<Object> childrenList;
    private String id;
    private String image;
    private String name;
    private BigDecimal retailPrice;// 市场价
    private BigDecimal validPrice;
    private BigDecimal discountPrice;
    private List<SkuPropDataValueBean> props;// SKU属性
    private Integer selectFlag;// 选中标志
    private Integer serviceFlag;// 服务

    private List<SkuServiceBean> serviceList;//增值服务包

    /**
     * Compare the quantity with compareTo, because BigDecimal.equals treats 1 and 1.0 as
     * different.
     */
    private BigDecimal skuCount;
    private String skuId;// skuId
    private String skuStock;// 库存状态
    private String skuType;
    private Integer customizeFlag;
    private Integer priceTag;//价格标识
    private Integer promoteFlag;
    private Integer estimatedDeliveryDay;//发货时间
    private String notes;


    private List<OtherPriceReq> otherPrices;

    /**
     * Only hands data to the TBaseData constructor; nothing in this class reads it.
     */
    public SPCartSkuItemBean(String data) {
        super(data);
    }
}
