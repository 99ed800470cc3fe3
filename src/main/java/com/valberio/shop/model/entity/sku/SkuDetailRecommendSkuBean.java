/*
 * A recommended or matching product on a detail page, with a share-selection flag and its own
 * price variants; equality also covers superclass fields.
 */
package com.valberio.shop.model.entity.sku;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @title: 详情推荐商品实体
 */

@Data
@EqualsAndHashCode(callSuper = true)
public class SkuDetailRecommendSkuBean extends BaseSkuBean {

    private boolean selectFlag = false; // 分享商品转发选中状态

    private String skuId; // skuId
    private List<OtherPriceBean> otherPrices; // 其它价格体系

    public SkuDetailRecommendSkuBean(String skuId) {
        super(skuId);
    }

}
