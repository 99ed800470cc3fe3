package com.valberio.shop.model.entity.coupon;

import com.valberio.shop.model.entity.base.BasePageReq;

import lombok.Data;

/**
 * @description: 爆品优惠券列表请求参数
 */
@Data
public class ActivityListReq extends BasePageReq {
}
