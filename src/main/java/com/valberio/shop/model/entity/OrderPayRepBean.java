/*
 * Holds a payment request object with the platform it targets.
 */
package com.valberio.shop.model.entity;

import lombok.Data;

@Data
public class OrderPayRepBean {

    private Object payReq;
    private String platform;

}
