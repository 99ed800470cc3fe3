/*
 * Collects an after-sales application: quantity, consignee, phone, order-goods id, reason,
 * shipping address, type and vouchers; @Data generates accessors.
 */
package com.valberio.shop.model.entity.aftersale;

import com.valberio.shop.model.entity.mine.AddressBean;

import java.util.List;

import lombok.Data;

@Data
public class AfterSalesReq {
    private Integer applyCount;
    private String consignee;
    private String phone;
    private String postSaleOrderGoodsId;
    private String reason;
    private AddressBean shipAddress;
    private Integer type;
    private List<String> voucher;
}
