/*
 * One priced item of an add-on service, linked to it by serviceId; retailPrice is a BigDecimal, so
 * amounts stay exact decimals instead of floating point, and it may be null.
 */
package com.valberio.shop.model.entity.sku;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * 附加列表子item
 */
@Data
public class SkuServiceItemBean implements Serializable {

    private String id;
    /**
     * 收费价格
     */
    private BigDecimal retailPrice;
    /**
     * 附加服务
     */
    private String serviceId;
    /**
     * 服务项目
     */
    private String serviceItemId;
    /**
     * 服务项目
     */
    private String serviceItemName;

}
