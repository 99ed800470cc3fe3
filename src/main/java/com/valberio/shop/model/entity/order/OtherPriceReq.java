/*
 * Serializable request item that marks whether one extra fee type is selected.
 */
package com.valberio.shop.model.entity.order;

import java.io.Serializable;

import lombok.Data;

/*订单审核接口参数*/
@Data
public class OtherPriceReq implements Serializable{
    /**
     * 费用项
     */
    private Integer costType;

    private Integer isSelected;
}
