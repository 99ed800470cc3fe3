package com.valberio.shop.model.entity;

import com.valberio.shop.model.entity.base.BasePageReq;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Paged request for a company's goods, optionally narrowed to one category.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PurchasingRequestBean extends BasePageReq {
    private Long companyId;
    private Long categoryId;
}
