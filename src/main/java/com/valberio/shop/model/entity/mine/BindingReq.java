package com.valberio.shop.model.entity.mine;

import lombok.Data;

/**
 * 绑定邀请码请求参数
 */
@Data
public class BindingReq {
    //邀请码
    private String invitationCode;
    //用户token
    private String token;

}
