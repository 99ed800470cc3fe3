/*
 * Carries one boxed Integer flag, which may be null, with Lombok-generated accessors.
 */
package com.valberio.shop.model.entity.sku;

import lombok.Data;

@Data
public class SkuCollectRep {

    private Integer favoritesFlag;
}
