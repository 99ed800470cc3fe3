/*
 * Presenter contract typed to ProductBaseUi, declaring no methods of its own.
 */
package com.valberio.shop.module.product.view;

import com.valberio.shop.module.base.Presenter;

public interface ProductPageView extends Presenter<ProductBaseUi> {

}
