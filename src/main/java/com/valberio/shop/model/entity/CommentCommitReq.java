/*
 * A plain Lombok data holder for comment submission fields; unlike the beans above, it does not
 * implement Parcelable.
 */
package com.valberio.shop.model.entity;

import lombok.Data;

@Data
public class CommentCommitReq {
    private String content;
    private String contentImage;
    private Long orderId;
    private Long parentId;
    private Integer price;
    private Integer score;
    private Long skuId;
    private String skuImage;
    private String skuName;
    private String skuType;
    private String specProp;
    private Integer type;
}
