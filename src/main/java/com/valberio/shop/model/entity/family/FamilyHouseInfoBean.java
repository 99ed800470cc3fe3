/*
 * Serializable holder for display fields plus an id, with Lombok-generated accessors and equality.
 */
package com.valberio.shop.model.entity.family;

import java.io.Serializable;

import lombok.Data;

@Data
public class FamilyHouseInfoBean implements Serializable {
    private String description;
    private String houseTypeName;
    private String image;
    private String locationAndHousing;
    private String area;
    private String id;
    /**
     * A primitive boolean defaults to false, and Lombok names its getter isSelect.
     */
    private boolean select;
}
