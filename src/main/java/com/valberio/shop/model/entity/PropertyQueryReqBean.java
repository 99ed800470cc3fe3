package com.valberio.shop.model.entity;

import java.util.List;

import lombok.Data;

/**
 * Asks for the SKU of a product that matches the chosen specification values.
 */
@Data
public class PropertyQueryReqBean {
    private Long skuId;
    private List<SpecSelectBean> specPropCheckData;
}
