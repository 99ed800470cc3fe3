/*
 * Adds a password to the two CaptchaBean strings; the generated equals also compares the inherited
 * fields.
 */
package com.valberio.shop.model.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class CaptchaAndPwdBean extends CaptchaBean{
    private String password;
}
