/*
 * Request body that adds a single user id to what BasePageReq supplies.
 */
package com.valberio.shop.model.entity.reseller;

import com.valberio.shop.model.entity.base.BasePageReq;

import lombok.Data;

@Data
public class UserInvitationReq extends BasePageReq {

    private String userId;

}
