/*
 * Serializable holder for a single Integer flag that may be null.
 */
package com.valberio.shop.model.entity.family;

import java.io.Serializable;

import lombok.Data;

@Data
public class FamilyFlagBean implements Serializable {
    private Integer completeFlag;
}
