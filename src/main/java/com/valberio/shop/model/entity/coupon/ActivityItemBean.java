/*
 * Describes one zero activity: its pay amount as a BigDecimal, a status, ids, a join url, times
 * kept as strings, and its ActivityOrderBean orders.
 */
package com.valberio.shop.model.entity.coupon;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

@Data
public class ActivityItemBean {

    private String zeroActivityName;
    private BigDecimal payAmount;

    private Integer status;
    private String zeroActivityId;
    private String id;
    private String joinUrl;
    private String joinEndTime;
    private List<ActivityOrderBean> orderInfo;

    private String endTime;
}
