/*
 * Adds brand and front-category filter lists to the inherited page result; callSuper makes equals
 * and hashCode include PageRep's fields.
 */
package com.valberio.shop.model.entity.sku;

import com.valberio.shop.model.entity.base.PageRep;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = true)
@Data
public class SkuPageRep<T> extends PageRep<T> {

    private List<SkuFilterBean> brands;

    private List<SkuFilterBean> categoryFronts;

}
