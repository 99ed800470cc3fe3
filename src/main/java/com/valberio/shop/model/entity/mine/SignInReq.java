package com.valberio.shop.model.entity.mine;

import lombok.Data;

@Data
public class SignInReq {
    /**
     * The only field, null until setQrId is called.
     */
    private String qrId;
}
