package com.valberio.shop.model.entity.coupon;

import com.valberio.shop.model.entity.base.BasePageReq;

import lombok.Data;

/**
 * 优惠券列表搜索条件
 */
@Data
public class PageCouponReq extends BasePageReq {
    /**
     * 0 查询全部（默认） 1已兑换，2已使用,3已无效
     */
    private Integer statusFlag;
    /**
     * 排序方式 发放时间（actualSendTime），金额（couponFaceValue)，结束时间（expireTime）
     */
    private String state;
}
