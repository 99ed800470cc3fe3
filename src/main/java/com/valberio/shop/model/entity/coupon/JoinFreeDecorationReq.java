/*
 * Serializable request carrying area, a BigDecimal payment amount, user name, tel and
 * zeroActivityId. Fields are set through Lombok setters, and unlike CalculateAmountReq, area has
 * no default.
 */
package com.valberio.shop.model.entity.coupon;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.EqualsAndHashCode;
import lombok.Setter;
import lombok.ToString;

@EqualsAndHashCode
@Setter
@ToString
public class JoinFreeDecorationReq implements Serializable {
    private String area;
    /**
     * BigDecimal keeps the amount's exact decimal scale.
     */
    private BigDecimal payAmount;
    private String userName;
    private String zeroActivityId;
    private String tel;

    public String getArea() {
        return area;
    }

    public BigDecimal getPayAmount() {
        return payAmount;
    }

    public String getUserName() {
        return userName;
    }

    public String getZeroActivityId() {
        return zeroActivityId;
    }

    public String getTel() {
        return tel;
    }
}
