/*
 * Holds the request fields for an SMS code: phone, invitation code and an existence-check flag.
 * The only constructor sets just the flag.
 */
package com.valberio.shop.model.entity;

import lombok.Data;

@Data
public class SMSCodeReqBean {
    /**
     * 校验用户是否存在
     */
   private Integer exist;
    /**
     * 邀请码
     */
   private String invitationCode;
    /**
     * 手机号
     */
   private String tel;

    public SMSCodeReqBean(int i) {
        exist = i;
    }
}
