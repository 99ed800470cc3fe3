/*
 * Declares the contract for the two-pane category list: the view supplies a context and the two
 * RecyclerViews that CategoryPresenter fills with categories.
 */
package com.valberio.shop.module.category.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.valberio.shop.module.base.BaseView;
import com.valberio.shop.module.base.Presenter;

public class CategoryListContracts {

    public interface CategoryListView extends BaseView {

        Context getContext();

        RecyclerView getFirstLevelRecyclerView();

        RecyclerView getSecondLevelRecyclerView();
    }

    public interface CategoryListBaseView extends Presenter<CategoryListView> {

    }
}
