/*
 * Plain request holder that pairs an id with a type, using Lombok-generated accessors.
 */
package com.valberio.shop.model.entity.design;

import lombok.Data;

@Data
public class ProjectFilterReqBase {

    private String id;
    private String type;
}
