package com.valberio.shop.model.entity;

import org.joda.time.DateTime;

import java.util.List;

import lombok.Data;

/**
 * One after-sale request of the user's list. state: 0 rejected, 1 pending, 2 accepted, 3 finished.
 */
@Data
public class AfterSaleBean {
    private Long id;
    private DateTime createTime;
    private String description;
    private String linkman;
    private String tel;
    private Integer state;
    private List<OrderSkuBean> orderSkuList;
}
