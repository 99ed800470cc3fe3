/*
 * A titled list of ProjectBean designs, used by MineFamilyBean for both favorites and edit.
 */
package com.valberio.shop.model.entity.family;

import com.valberio.shop.model.entity.design.ProjectBean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class MineDesignsBean implements Serializable {

    private String title;
    private List<ProjectBean> designList;
}
