/*
 * Request body for creating an order. It bundles the address, amount, coupon, wallet and
 * zero-lease payment choices, designer links and the cart items being ordered. Yes/no options are
 * Integer rather than boolean, so an unset null stays distinct from either value.
 */
package com.valberio.shop.model.entity.order;

import com.valberio.shop.model.entity.spcart.SPCartSkuItemBean;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import lombok.ToString;

/**
 * Lombok generates accessors and `toString`. Unset fields stay null, except `orderFrom` (defaults
 * to 3) and `deductionValidDiscountAmount` (defaults to 1).
 */
@Data
@ToString
public class OrderCreateReq {

    /**
     * 收货地址id
     */
    private String addressId;
    /**
     * 商品总金额
     */
    private BigDecimal amount;
    /**
     * 配送时间
     */
    private String deliveryTime;
    /**
     * 订单来源，默认 3
     */
    private Integer orderFrom = 3;
    /**
     * 订单备注
     */
    private String remark;
    /**
     * 是否使用钱包
     */
    private Integer useCoin;
    /**
     * 优惠劵id
     */
    private String userCouponId;
    /**
     * 下单的商品构造的信息
     */
    private List<SPCartSkuItemBean> skuList;
    /**
     * 是否使用抵消商品超额金额，默认 1
     */
    private Integer deductionValidDiscountAmount = 1;
    /**
     * 是否使用超额金抵
     */
    private Integer useValidAmount;
    /**
     * 设计师id
     */
    private String designerId;
    /**
     * 设计案件id
     */
    private String designId;
    /**
     * 来源
     */
    private String from;
    /**
     * 订单类型
     */
    private Integer orderType;
    /**
     * 是否使用零租
     */
    private Integer useZeroLoan;
    /**
     * 零租的银行卡id
     */
    private String zeroLoanBankId;
    /**
     * 选择银行的名称
     */
    private String zeroLoanBankName;
    /**
     * 佣金结算方式
     */
    private String commissionSettlementType;
    /**
     * 零租活动参加id
     */
    private String zeroActivityJoinId;
    /**
     * 零租活动备用id
     */
    private String zeroActivityBackupId;

}
