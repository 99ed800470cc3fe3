/*
 * Serializable holder for seven fields with no logic of its own; Lombok @Data generates accessors,
 * equals, hashCode and toString.
 */
package com.valberio.shop.model.entity.family;

import java.io.Serializable;

import lombok.Data;

@Data
public class DesignConfigBean implements Serializable {
    private String name;
    private Long payAmount;
    private String payTime;
    private String payType;
    private String designId;
    private Integer from;
    private String id;
}
