/*
 * Holds three text values describing a house: rooms, budget and style.
 */
package com.valberio.shop.model.entity.other;

import lombok.Data;
import lombok.ToString;

@Data
@ToString()
public class HouseInfo {

    /**
     * 几房
     */
    private String house;

    /**
     * 预算
     */
    private String budget;

    /**
     * 风格
     */
    private String style;
}
