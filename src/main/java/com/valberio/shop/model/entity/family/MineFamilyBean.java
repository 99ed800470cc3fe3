/*
 * Gathers a family's sections into one Serializable object; favorites and edit share the
 * MineDesignsBean shape of a titled design list.
 */
package com.valberio.shop.model.entity.family;

import java.io.Serializable;

import lombok.Data;

@Data
public class MineFamilyBean implements Serializable {

    private MineStoreBean store;
    private ConstructionInfoBean constructionOrder;
    private FamilyHouseInfoBean house;
    private MineDesignsBean favorites;
    private MineDesignsBean edit;
    private DesignConfigBean orderBase;
    private MineHouseBean more;
}
