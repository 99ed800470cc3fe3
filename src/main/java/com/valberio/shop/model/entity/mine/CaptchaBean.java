/*
 * Lombok data holder for a tel and verificationCode, with loginType, openId and an invitation
 * code.
 */
package com.valberio.shop.model.entity.mine;

import lombok.Data;

@Data
public class CaptchaBean {

    private String tel;

    private String verificationCode;

    private Integer loginType;

    private String openId;
    //邀请码
    private String invitationCode;
}
