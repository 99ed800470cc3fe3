/*
 * Holds a record's id, image list and remark; it is Serializable so DecorationItemData can embed
 * it.
 */
package com.valberio.shop.model.entity.family;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class DecorationRecordBean implements Serializable{

    private String id;
    private List<String> images;
    private String remark;

}
