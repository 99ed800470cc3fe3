package com.valberio.shop.model.entity.base;

import java.util.List;
import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Paged reply envelope. total counts all records; categoryMap and brandMap (id to name) come with
 * search results.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PageRep<T> extends BaseRep {
    private Integer pageNum;
    private Integer pageSize;
    private Integer total;
    private List<T> data;
    private Map<String, String> categoryMap;
    private Map<String, String> brandMap;
}
