/*
 * Holds one order row for display: distributor name and avatar, shop name, paid amount, SKU count,
 * status code, and image URLs for the SKUs.
 */
package com.valberio.shop.model.entity;

import java.util.List;

import lombok.Data;

@Data
public class ResellerOrderBean {

  /**
   * 头像
   */
  private String avatarUrl;
  /**
   * 经销商名字
   */
  private String distributorName;
  /**
   * 订单金额
   */
  private Long payAmount;
  /**
   * 店铺名字
   */
  private String shopName;
  /**
   * 商品种类总数
   */
  private Integer skuCount;
  /**
   * 订单状态
   */
  private Integer status;
  /**
   *商品图片
   */
  private List<String> skuUrl;
}
