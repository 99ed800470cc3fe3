/*
 * Pairs a component id with its CustomParentData payload on top of TBaseData.
 */
package com.valberio.shop.model.entity.home;

import com.valberio.shop.support.data.TBaseData;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class CustomDataBean extends TBaseData implements Serializable {

    // 组件id
    private String componentId;
    private CustomParentData dataSource;

    /**
     * No no-argument constructor exists; both constructors only forward their strings to
     * TBaseData.
     */
    public CustomDataBean(String s) {
        super(s);
    }

    public CustomDataBean(String s, String s1) {
        super(s, s1);
    }
}
