/*
 * Lombok data holder for a single url string; not Parcelable.
 */
package com.valberio.shop.model.entity;

import lombok.Data;

@Data
public class CommonUrlBean {

    private String url;
}
