/*
 * Mutable holder in which nearly every value field has a matching name field, plus a standalone
 * id; Lombok supplies all accessors.
 */
package com.valberio.shop.model.entity.family;

import lombok.Data;

@Data
public class HouseInfoReq {

    private String id;
    private String areaId;
    private String areaName;
    private String budgetId;
    private String budgetName;
    private String houseTypeId;
    private String houseTypeName;
    private String housingId;
    private String housingName;
    /**
     * Unlike the other pairs, this value field is named location rather than locationId.
     */
    private String location;
    private String locationName;
    private String modelId;
    private String modelName;
    private String populationId;
    private String populationName;
    private String styleId;
    private String styleName;

}
