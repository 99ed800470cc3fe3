package com.valberio.shop.model.entity.base;

import lombok.Data;

/**
 * Common part of every server reply: the result code (200 is success) and its message.
 */
@Data
public class BaseRep {
    private int resultCode;
    private String resultMsg;
}
