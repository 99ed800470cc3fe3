package com.valberio.shop.model.entity.reseller;

import com.valberio.shop.model.entity.base.BaseRep;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 分页列表结果封装类
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PageInvitationRep<T> extends BaseRep {

    //当前页数
    private Integer pageNum;
    //每页大小
    private Integer pageSize;
    //总记录
    private Integer total;
    //分页的数据记录
    private T data;
}
