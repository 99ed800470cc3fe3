/*
 * Holds the cart activity entry zeroActivity, typed as CustomChildData.
 */
package com.valberio.shop.model.entity.spcart;

import com.valberio.shop.model.entity.home.CustomChildData;

import lombok.Data;

@Data
public class SPCartActBean {
    private CustomChildData zeroActivity;
}
