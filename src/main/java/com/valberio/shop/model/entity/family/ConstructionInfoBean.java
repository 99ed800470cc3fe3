/*
 * Holds one construction record's fields as plain values; Lombok's @Data generates the accessors,
 * equals, hashCode and toString, and Serializable lets it travel through Java serialization.
 */
package com.valberio.shop.model.entity.family;

import java.io.Serializable;

import lombok.Data;

@Data
public class ConstructionInfoBean implements Serializable{

    private String area;
    private String currentProcess;
    private String houseStyle;
    private String houseType;
    private String id;
    private Integer instalmentsFlag;
    private String name;
    private Integer progress;
    private String startTime;
    private Integer status;
    private Integer timeLimit;
    private Long totalMoney;

}
