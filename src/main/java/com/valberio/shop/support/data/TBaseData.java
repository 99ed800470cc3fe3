/*
 * Adds a typed header and two item lists to the simple node, forming a container whose children
 * are TBaseSimpleData nodes; constructors only forward type and title.
 */
package com.valberio.shop.support.data;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
public class TBaseData<T extends TBaseSimpleData, K extends TBaseSimpleData> extends TBaseSimpleData implements Serializable {
    private K header;
    /**
     * Both lists start empty, so addItem works on a fresh instance.
     */
    private List<T> items = new ArrayList<>();
    private List<T> exItems = new ArrayList<>();

    public TBaseData() {
        super();
    }

    public TBaseData(String type) {
        super(type);
    }

    public TBaseData(String type, String title) {
        super(type, title);
    }

    /**
     * Appends only to items; exItems is filled only through its setter.
     */
    public void addItem(T data) {
        items.add(data);
    }
}
