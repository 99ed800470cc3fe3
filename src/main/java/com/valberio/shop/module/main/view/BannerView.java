/*
 * Names a presenter for CategoryView and adds no methods.
 */
package com.valberio.shop.module.main.view;

import com.valberio.shop.module.base.Presenter;

public interface BannerView extends Presenter<CategoryView> {
}
