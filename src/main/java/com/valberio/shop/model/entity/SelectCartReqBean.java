package com.valberio.shop.model.entity;

import lombok.Data;

/**
 * 购物车选中请求
 */
@Data
public class SelectCartReqBean {
   /**
    * 选购车ID
    */
   private Long shoppingCartId;
   /**
    * 店铺ID
    */
   private Long shopId;
   /**
    * 是否选中状态
    */
   private Integer isSelect;
}
