/*
 * Holds a tel string and an authCode string, with accessors and equality generated by Lombok.
 */
package com.valberio.shop.model.entity;

import lombok.Data;

@Data
public class CaptchaBean {
    private String tel;
    private String authCode;
}
