package com.valberio.shop.model.entity.order;

import com.valberio.shop.model.entity.base.BasePageReq;

import lombok.Data;

@Data
public class PageReqStatusOrder extends BasePageReq{
    /**
     * Kept separate from state below; both may be left null.
     */
    private Integer status;
    /**
     * 基础数据字典功能，实体的状态状态
     * 0 草稿,1 开启,2 禁用,以前状态的基础
     * 0  待指定，1 待支付   2 待发货  3 待收货  4 待评价 5 售后
     * 6 删除
     */
    private String state;
}
