/*
 * Carries one decoration item's details, with Joda DateTime timestamps, a BigDecimal payment and
 * an optional nested record; @Data generates accessors and equality.
 */
package com.valberio.shop.model.entity.family;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import org.joda.time.DateTime;

import lombok.Data;

@Data
public class DecorationItemData implements Serializable{

    private String id;
    private String checkContent;
    private String name;
    private List<String> imageList;

    private DateTime updateTime;

    private String orderId;

    private DateTime orderTime;
    private BigDecimal payMoney;
    private String storeName;
    private String storePhone;
    private Integer status;

    private String days;
    private Integer qualified;
    private String errTips;

    /**
     * Because this class is Serializable, this nested record must be serializable too.
     */
    private DecorationRecordBean recordData;

    private Integer acceptanceStatus;
}
