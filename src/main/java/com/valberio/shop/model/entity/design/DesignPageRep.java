/*
 * Adds brands and categoryFronts lists of ProjectFilterBean to the fields PageRep<T> already has.
 */
package com.valberio.shop.model.entity.design;

import com.valberio.shop.model.entity.base.PageRep;

import java.util.List;

import lombok.Data;

@Data
public class DesignPageRep<T> extends PageRep<T> {
    private List<ProjectFilterBean> brands;
    private List<ProjectFilterBean> categoryFronts;
}
