/*
 * Extends CaptchaAndPwdBean with a loginType set at construction; equality also compares the
 * superclass's state.
 */
package com.valberio.shop.model.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class LoginRequestBean extends CaptchaAndPwdBean{
    private Integer loginType;

    public LoginRequestBean(Integer loginType) {
        this.loginType = loginType;
    }
}
