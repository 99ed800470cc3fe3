/*
 * Request body for an after-sale application, holding the description, the contact name and phone,
 * and the order it concerns.
 */
package com.valberio.shop.model.entity;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class AfterSaleApplyReqBean {
    /**
     * 售后描述
     */
    private String description;
    /**
     * 联系人
     */
    private String linkman;
    /**
     * 订单id
     */
    private Long orderId;
    /**
     * 联系电话
     */
    private String tel;
}
