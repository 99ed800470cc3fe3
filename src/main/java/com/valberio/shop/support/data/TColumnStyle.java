/*
 * Holds column layout settings as a Lombok data bean used as a TBaseStyle; only autoExpand has a
 * default, false, and all other fields start null.
 */
package com.valberio.shop.support.data;

import lombok.Data;

@Data
public class TColumnStyle implements TBaseStyle {

    private Float[] cols;
    private Float[] margin;
    private Float[] padding;
    private Integer vGap;
    private Integer hGap;
    private String aspectRatio;
    private String bgImgUrl;
    private String bgColor;
    private Boolean autoExpand = false;
    private Float[] rows;
    private Integer offset;

    public TColumnStyle() {
    }

}
