package com.valberio.shop.model.entity;

import lombok.Data;

/**
 * 首页请求bean
 */
@Data
public class HomeReqBean {
}
