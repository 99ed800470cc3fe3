package com.valberio.shop.model.entity;

import lombok.Data;

/**
 * The comment shown on a product page with the comment count and the share of good ratings.
 */
@Data
public class RecommendCommentBean {
    private Integer total;
    private Integer praisePercent;
    private String userImage;
    private String userName;
    private Integer score;
    private String content;
}
