/*
 * Carries order-confirmation data as a serializable bean: amounts, delivery timing, address,
 * discount, zero-loan options and extra price lines. Lombok's @Data generates the getters,
 * setters, equals, hashCode and toString, so the class holds no logic and any field stays null
 * until set.
 */
package com.valberio.shop.model.entity.order;

import com.valberio.shop.model.entity.mine.AddressBean;
import com.valberio.shop.model.entity.sku.OtherPriceBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

import org.joda.time.DateTime;

/**
 * 父类 确认订单拿别的地方数据比如编辑地址 是否优惠都从这边拿
 */
@Data
public class OrderConfirmBaseBean implements Serializable {
    /**
     * Money uses BigDecimal, and the generated equals compares with BigDecimal.equals, so 1.0 and
     * 1.00 differ in scale and compare unequal.
     */
    private BigDecimal deliveryAmount;
    private BigDecimal deliveryThreshold;
    /**
     * Joda DateTime is serializable, so it keeps the bean's Serializable contract.
     */
    private DateTime expectDeliveryTime;
    private Integer installmentRate;//分期费率
    private BigDecimal skuAmount;//商品总额 商品单价乘以数量
    private BigDecimal payAmount;//订单总额 商品总额+运费
    private BigDecimal discountAmount;
    private String remark;
    private AddressBean address;
    private OrderDiscountBean discount;
    private Integer canUseValidAmount;//可使用验证码张数
    private String topTips;//提示文言
    private BigDecimal serviceAmount;
    private BigDecimal totalValidAmount;//合计虚拟券金额，如果商品小计 -合计虚拟券金额（七折 八折等折扣商品的虚拟券）+（限额券/购物卡后的金额）= （订单总金额）
    private String designerId; //设计师ID(拼团才会有此字段值)
    private Integer orderType; //订单类型(1零钱买单2普通订单3 零钱下单 )
    private String orderTypeTips; //订单类型提示(orderType为1或3时展示)
    private Integer canUseZeroLoan;//是否支持0元购 1是0否
    private BigDecimal canUseZeroLoanBalance;//0元购可使用额度
    private Integer settlementOrderType;//1-普通 2-宝宝
    private Integer selectedFlag;//0未勾选0元购 1勾选0元购
    private String popupTips;
    private String popupTitle;
    private String zeroLoanBankId;
    private String zeroLoanBankName;
    private String commissionSettlementType; //结算对象（设计师传0，三方机构传1）
    /**
     * The generated equals and hashCode cover this list and the nested beans, so results depend on
     * those types' own equals.
     */
    private List<OtherPriceBean> otherPrices;
    private String zeroActivityJoinId;
    private String zeroActivityBackupId;

}
