/*
 * View contract extending BaseView with no methods of its own.
 */
package com.valberio.shop.module.main.view;

import com.valberio.shop.module.base.BaseView;

public interface CategoryView extends BaseView {
}
