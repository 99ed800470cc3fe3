package com.valberio.shop.support.data;

import java.io.Serializable;

/**
 * 样式标记接口
 */
public interface TBaseStyle extends Serializable {
}
