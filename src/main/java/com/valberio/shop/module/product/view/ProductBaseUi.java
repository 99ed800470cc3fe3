/*
 * Empty UI contract for product screens that adds nothing to BaseView.
 */
package com.valberio.shop.module.product.view;

import com.valberio.shop.module.base.BaseView;

public interface ProductBaseUi extends BaseView {
}
