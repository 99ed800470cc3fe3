/*
 * Carries only the authorization code for an OAuth login; Lombok generates its accessors.
 */
package com.valberio.shop.model.entity.mine;

import lombok.Data;

@Data
public class OauthLoginRequest {
    private String code;
}
