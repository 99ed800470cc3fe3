/*
 * Plain code and name pair for an occupation list entry.
 */
package com.valberio.shop.model.entity.reseller;

import lombok.Data;

/**
 * 职业列表bean
 *
 */
@Data
public class OccupationItemBean {
    private String code;
    private String name;
}
