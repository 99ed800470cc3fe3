/*
 * Extends the code and loginType with a tel, authCode and password.
 */
package com.valberio.shop.model.entity;

import lombok.Data;

@Data
public class ThirdLoginReqBean extends ThirdLoginBaseBean {

    private String tel;
    private String authCode;
    private String password;

}
