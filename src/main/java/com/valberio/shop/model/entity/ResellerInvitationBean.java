/*
 * Holds one invitation record: a distributor's id, name and avatar, plus a Joda-Time creation
 * timestamp.
 */
package com.valberio.shop.model.entity;

import org.joda.time.DateTime;

import lombok.Data;

@Data
public class ResellerInvitationBean {
    /**
     * 创建时间
     */
   private DateTime createTime;
    /**
     * 经销商ID
     */
   private Long distributorId;
    /**
     * 经销商名字
     */
   private String distributorName;
   /**
    * 头像
    */
   private String avatarUrl;
}
