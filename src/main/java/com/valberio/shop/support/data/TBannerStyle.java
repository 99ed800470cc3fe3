/*
 * Holds banner display settings as a Lombok data bean that implements TBaseStyle, so it can be set
 * as the style of any TBaseSimpleData node.
 */
package com.valberio.shop.support.data;

import lombok.Data;

@Data
public class TBannerStyle implements TBaseStyle {
    private Integer autoScroll;
    private String indicatorMargin;
    /**
     * The default is the string "false", not a Boolean.
     */
    private String infinite="false";//是否无线轮播
    private String indicatorImg2;
    private String indicatorImg1;
    private String indicatorGap;
    private String indicatorHeight;
    private String itemRatio;
    private String indicatorGravity;
    private String indicatorPosition;
    private Float[] margin;
    private String ratio;
    private String multiScreen;
    private Integer ScrollMode;
}
