/*
 * Groups a titled list of ProjectDesignBean items and is Serializable rather than Parcelable.
 */
package com.valberio.shop.model.entity.design;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class ProjectModuleBean implements Serializable {

    private List<ProjectDesignBean> designList;
    private String title;
}
