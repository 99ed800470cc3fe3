/*
 * SKU record built on TBaseData that carries brand, category, pricing, stock and display fields,
 * and is Serializable. Lombok generates accessors and a no-argument constructor. Because callSuper
 * is true, its equals and hashCode compare the TBaseData state as well as these fields.
 */
package com.valberio.shop.model.entity.sku;

import com.valberio.shop.support.data.TBaseData;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * SKU信息
 */
@Data
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
public class BaseSkuBean extends TBaseData implements Serializable {

    //品牌id
    private String brandId;
    //品牌-logo
    private String brandImageUrl;
    //品牌名称
    private String brandName;
    //分类id
    private String categoryId;
    //分类名称
    private String categoryName;
    //商品skuId
    private String id;
    //商品名称
    private String name;
    //商品正常售价
    private BigDecimal retailPrice;
    //优惠售价
    private BigDecimal discountPrice;
    //会员折扣价 - 优惠分享价
    private BigDecimal validPrice;
    //商品类型
    private String skuType;
    //商品图片
    private String image;
    //标记
    private Integer customizeFlag;
    //库存数量
    private String stock;
    //关键字
    private String keywords;
    //商品副标题
    private String subName;
    //二维码
    private String qrCode;
    //价格标签
    private Integer priceTag;
    //标识-是否参与拼团
    private Integer promoteFlag;

    /**
     * Passes the raw string straight to the TBaseData constructor and does not set any field
     * declared here.
     */
    public BaseSkuBean(String data) {
        super(data);
    }

}
