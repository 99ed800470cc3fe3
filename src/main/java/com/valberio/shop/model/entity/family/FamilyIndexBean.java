/*
 * Pairs one MineFamilyBean with a list of CustomDataBean items; unlike most sibling beans, not
 * Serializable.
 */
package com.valberio.shop.model.entity.family;

import com.valberio.shop.model.entity.home.CustomDataBean;

import java.util.List;

import lombok.Data;

@Data
public class FamilyIndexBean {
    private MineFamilyBean familyBean;
    private List<CustomDataBean> listData;
}
