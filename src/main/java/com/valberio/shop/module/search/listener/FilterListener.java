package com.valberio.shop.module.search.listener;

/**
 * 搜索筛选接口
 */
public interface FilterListener {
	//重置
	void onReset();
	//确定
	void onConfirm();
}
