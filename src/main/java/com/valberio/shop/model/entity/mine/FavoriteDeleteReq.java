package com.valberio.shop.model.entity.mine;

import java.util.List;

import lombok.Data;

/**
 * 删除收藏实体类
 */
@Data
public class FavoriteDeleteReq {

    //收藏idList
    private List<String> idList;
    //收藏类型
    private Integer type;

}
