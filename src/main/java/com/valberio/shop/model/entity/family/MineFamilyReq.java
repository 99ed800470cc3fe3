/*
 * Request object holding a single id field, with Lombok accessors.
 */
package com.valberio.shop.model.entity.family;

import lombok.Data;

@Data
public class MineFamilyReq {
    private String id;
}
