/*
 * Request body for saving a design, holding its identifiers, a source value and the module entries
 * in spaceList.
 */
package com.valberio.shop.model.entity.design;

import java.util.List;

import lombok.Data;

@Data
public class DesignSaveReq {

    /**
     * id
     */
    private String id;

    /**
     * 来源
     */
    private String from;

    /**
     * 方案id
     */
    private String userDesignId;
    /**
     * 模块
     */
    private List<DesignModuleReq> spaceList;
}
