/*
 * Plain Lombok data holder for a bind type, a bind id and an invitation code.
 */
package com.valberio.shop.model.entity.mine;

import lombok.Data;

@Data
public class QrCodeBean {
    private String bindType;
    private String bindId;
    private String invitationCode;
}
