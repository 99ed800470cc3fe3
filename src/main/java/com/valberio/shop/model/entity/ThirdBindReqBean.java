/*
 * Request body combining an openId with a tel, password and authCode.
 */
package com.valberio.shop.model.entity;

import lombok.Data;

@Data
public class ThirdBindReqBean {

    private String authCode;
    private String openId;
    private String password;
    private String tel;

}
