/*
 * Defines the contract between the search screen and its presenter. SearchView exposes the widgets
 * and host that the presenter wires up and drives. SearchBaseView is the presenter side, typed to
 * that view.
 */
package com.valberio.shop.module.search.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BaseView;
import com.valberio.shop.module.base.Presenter;
import com.valberio.shop.widget.CustomRecyclerView;
import com.valberio.shop.widget.SearchEditTextView;

public class SearchContract {
    public interface SearchView extends BaseView {

        FlexboxLayout getHistoryLayout();

        TextView getSalesTab();

        SearchEditTextView getSearchBar();

        View getComprehensiveTab();

        TextView getPriceTab();

        TextView getHistoryTitle();

        ImageView getPriceArrow();

        TextView getFilterTab();

        ImageView getSalesArrow();

        /**
         * The presenter uses this for keyboard control, as the tag and adapter context, and as the
         * filter dialog's owner.
         */
        BaseActivity getHostActivity();

        View getHistoryBlock();

        Context getContext();
        /**
         * The presenter installs the layout manager, adapter, refresh and scroll listeners here,
         * and switches it between content and error states.
         */
        CustomRecyclerView getProductList();
        View getSuggestionPanel();
    }

    public interface SearchBaseView extends Presenter<SearchView> {

    }
}
