/*
 * Holds what a product detail screen shows for one SKU on top of the base SKU data: sales, images,
 * properties, a promotion, services, related products and price variants. Lombok generates the
 * accessors, and equality and hash code also cover the superclass fields.
 */
package com.valberio.shop.model.entity.sku;

import com.valberio.shop.model.entity.coupon.PromotionBean;

import java.math.BigDecimal;
import java.util.List;
import java.util.TreeMap;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @title: 商品详情实体
 */

@Data
@EqualsAndHashCode(callSuper = true)
public class SkuDetailBean extends BaseSkuBean {

    private String sales; // 销量
    private List<String> authImageUrls; // 品牌授权认证情况
    private List<String> banners; // banner
    private List<String> remarkImages; // 备注图片
    private List<SkuMajorPropBean> majorPropData; // 主属性
    private List<SkuPropCheckBean> specPropCheckData; // 规格属性选项
    private List<SkuPropDataBean> specPropData; // 规格属性数据
    /**
     * TreeMap keeps the spec pairs sorted by key in natural String order, so iteration over them
     * is stable.
     */
    private TreeMap<String, String> specPropMap; // 规格属性数据对
    private PromotionBean promotion; // 某一种促销数据
    private List<SkuServiceBean> serviceList; // 服务保证
    private List<SkuDetailRecommendSkuBean> collocationList; // 推荐搭配商品列表
    private List<SkuDetailRecommendSkuBean> recommendList; // 相关推荐商品列表
    private List<SkuStateBean> changeInfoList; // 平台改价信息
    private List<OtherPriceBean> otherPrices; // 其它价格体系
    private BigDecimal originalPrice; // 原价
    private String originalPriceName; // 原价的显示名称

    public SkuDetailBean(String skuId) {
        super(skuId);
    }

}
