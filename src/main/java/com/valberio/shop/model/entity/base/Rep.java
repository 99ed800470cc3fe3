package com.valberio.shop.model.entity.base;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Reply envelope: resultCode, resultMsg and the payload in data.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class Rep<T> extends BaseRep {
    private T data;
}
