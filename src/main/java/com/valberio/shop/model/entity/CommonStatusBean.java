/*
 * Lombok data holder for two nullable Integer fields, status and state.
 */
package com.valberio.shop.model.entity;

import lombok.Data;

@Data
public class CommonStatusBean  {


    /**
     * status : 2
     * state : 0
     */

    private Integer status;
    private Integer state;

}
