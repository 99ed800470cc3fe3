/*
 * A titled, Serializable list of HouseBaseBean entries, held by MineFamilyBean as more.
 */
package com.valberio.shop.model.entity.family;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class MineHouseBean implements Serializable {

    private String title;
    private List<HouseBaseBean> orderList;
}
