/*
 * Groups DesignCategoryReq entries under a space id and name, with Lombok accessors.
 */
package com.valberio.shop.model.entity.design;

import java.util.List;

import lombok.Data;

@Data
public class DesignModuleReq {
    private String spaceId;
    private String spaceName;
    private List<DesignCategoryReq> propList;
}
