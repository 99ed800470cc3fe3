/*
 * Carries only a designId, with accessors generated by Lombok @Data.
 */
package com.valberio.shop.model.entity.design;

import lombok.Data;

@Data
public class DesignCollectReq {
    private String designId;
}
