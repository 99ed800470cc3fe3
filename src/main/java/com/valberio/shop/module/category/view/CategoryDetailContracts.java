/*
 * Declares the contract between the category detail screen and its presenter: the view exposes its
 * host activity, toolbar, tab strip and the strip's scroll container, and the product list, all of
 * which CategoryDetailPresenter reads to build the screen.
 */
package com.valberio.shop.module.category.view;

import android.support.v7.widget.Toolbar;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BaseView;
import com.valberio.shop.module.base.Presenter;
import com.valberio.shop.widget.CustomRecyclerView;

public class CategoryDetailContracts {

    public interface CategoryDetailView extends BaseView {

        BaseActivity getHostActivity();

        Toolbar getToolbar();

        LinearLayout getTabContainer();

        HorizontalScrollView getTabScrollView();

        CustomRecyclerView getRecyclerView();
    }

    public interface CategoryDetailBaseView extends Presenter<CategoryDetailView> {
    }
}
