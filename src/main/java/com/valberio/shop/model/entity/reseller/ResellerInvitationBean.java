/*
 * Holds one invited user's entry: invitation time, user ID, distributor name, avatar address and
 * user type.
 */
package com.valberio.shop.model.entity.reseller;

import org.joda.time.DateTime;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for all five fields.
 */
@Data
public class ResellerInvitationBean {
    /**
     * 邀请时间
     */
    private DateTime createTime;

    /**
     * 用户ID
     */
    private Long userId;

    /**
     * 经销商名称
     */
    private String distributorName;

    /**
     * 头像地址
     */
    private String avatarUrl;

    /**
     * 用户类型
     */
    private Integer type;
}
