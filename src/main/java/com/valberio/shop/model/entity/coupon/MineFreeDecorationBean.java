/*
 * Serializable record of a user's free-design signup: residential area, contact name and phone,
 * paid amount, status and joined flags, and an activity id and link. Lombok @Data generates
 * accessors, equals, hashCode and toString.
 */
package com.valberio.shop.model.entity.coupon;

import java.io.Serializable;

import lombok.Data;

@Data
public class MineFreeDecorationBean implements Serializable {
    /**
     * 小区
     */
    private String area;
    private String id;
    /**
     * 支付金额
     */
    private Long payAmount;
    /**
     * 联系方式
     */
    private String tel;
    /**
     * 联系人
     */
    private String userName;
    /**
     * 来经名称
     */
    private String from;
    private String userDesignId;
    /**
     * 0初始化或失败 1-已参与
     */
    private Integer status;
    /**
     * 用户是否已经参与了免费设计， 1=已参与 0=未参与
     */
    private Integer joinFlag;
    private String zeroActivityUrl;
    private String zeroActivityId;
}
