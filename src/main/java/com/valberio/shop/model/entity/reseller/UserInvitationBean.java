/*
 * Pairs a user's invitation summary with the list of invited-user entries.
 */
package com.valberio.shop.model.entity.reseller;

import java.util.List;

import lombok.Data;

@Data
public class UserInvitationBean {
    private UserInvitationBaseBean basic;
    private List<ResellerInvitationBean> invitedList;
}
