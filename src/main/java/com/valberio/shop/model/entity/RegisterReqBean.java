package com.valberio.shop.model.entity;

import lombok.Data;

/**
 * Register request; openId is set when registering after a WeChat login.
 */
@Data
public class RegisterReqBean {
    private String tel;
    private String authCode;
    private String invitationCode;
    private String openId;
}
