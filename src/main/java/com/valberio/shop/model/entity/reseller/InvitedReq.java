/*
 * Paging request that carries an id. Its equals and hashCode compare only that id and ignore the
 * paging fields it inherits.
 */
package com.valberio.shop.model.entity.reseller;

import com.valberio.shop.model.entity.base.BasePageReq;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 己邀请的人员列表
 *
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class InvitedReq extends BasePageReq {

    private String id;

}
