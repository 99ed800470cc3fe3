/*
 * Hosts the product search screen as a passive view: widgets are bound to fields, dependencies are
 * injected into the activity, and the presenter is handed the raw widgets through the
 * SearchContract.SearchView getters rather than data. Clicks from the bound views land in onClick,
 * which forwards each one to a single presenter action, so the activity keeps no search state of
 * its own.
 */
package com.valberio.shop.module.search.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.search.presenter.SearchPresenter;
import com.valberio.shop.module.search.view.SearchContract;
import com.valberio.shop.widget.CustomRecyclerView;
import com.valberio.shop.widget.SearchEditTextView;

public class SearchAct extends BaseActivity<SearchPresenter> implements View.OnClickListener,
        SearchContract.SearchView {
    @BindView(R.id.crvData)
    CustomRecyclerView crvData;
    @BindView(R.id.searchInput)
    SearchEditTextView searchInput;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.fblHist)
    FlexboxLayout fblHist;
    @BindView(R.id.viewHist)
    View viewHist;
    @BindView(R.id.tvPriceFilter)
    TextView tvPriceFilter;
    @BindView(R.id.relSalesVolume)
    View relSalesVolume;
    @BindView(R.id.relSortOrder)
    View relSortOrder;
    @BindView(R.id.tvFilter)
    TextView tvFilter;
    @BindView(R.id.tvSalesVolume)
    TextView tvSalesVolume;
    @BindView(R.id.tvClear)
    TextView tvClear;
    @BindView(R.id.ivSalesVolumeUp)
    ImageView ivSalesVolumeUp;
    @BindView(R.id.ivPriceFilterUp)
    ImageView ivPriceFilterUp;
    @BindView(R.id.tvHistoryTips)
    TextView tvHistoryTips;

    @Override
    protected int getLayoutId() {
        return R.layout.act_search;
    }

    @Override
    protected void initViews() {
        // Injection fills the presenter that initData and onClick call, so no presenter call can
        // work before this has run.
        buildActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        presenter.initView();
    }

    @OnClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSearch:
                // The search button doubles as a cancel button, chosen by its current label: if
                // the label equals the R.string.cancel text, the keyboard is hidden and the
                // activity closes; any other label resets the search through the presenter.
                if (getString(R.string.cancel).equals(tvSearch.getText().toString())) {
                    hideKeyboard();
                    finish();
                } else {
                    presenter.resetSearch();
                }
                break;
            case R.id.tvReset:
                presenter.resetTabs();
                break;
            case R.id.tvNotarize:
                presenter.applyFilter();
                break;
            case R.id.tvClear:
                presenter.clearHistory();
                break;
            // The view named relSortOrder triggers price sorting, and it is also the view returned
            // by getComprehensiveTab.
            case R.id.relSortOrder:
                presenter.sortByPrice();
                break;
            case R.id.relSalesVolume:
                presenter.sortBySales();
                break;
            case R.id.tvFilter:
                presenter.showFilter();
                break;
            case R.id.relPriceSection:
                presenter.deselectPriceTab();
                break;
            default:
                break;
        }
    }

    @Override
    public BaseActivity getHostActivity() {
        return this;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public Context getContext() {
        // Returns the wrapped base context rather than the activity; callers that need the
        // activity itself use getHostActivity.
        return getBaseContext();
    }

    @Override
    public CustomRecyclerView getProductList() {
        return crvData;
    }

    @Override
    public SearchEditTextView getSearchBar() {
        return searchInput;
    }

    @Override
    public FlexboxLayout getHistoryLayout() {
        return fblHist;
    }

    @Override
    public View getSuggestionPanel() {
        return viewHist;
    }

    @Override
    public View getComprehensiveTab() {
        return relSortOrder;
    }

    @Override
    public TextView getPriceTab() {
        return tvPriceFilter;
    }

    @Override
    public ImageView getPriceArrow() {
        return ivPriceFilterUp;
    }

    @Override
    public TextView getHistoryTitle() {
        return tvHistoryTips;
    }

    @Override
    public TextView getSalesTab() {
        return tvSalesVolume;
    }

    @Override
    public TextView getFilterTab() {
        return tvFilter;
    }

    @Override
    public ImageView getSalesArrow() {
        return ivSalesVolumeUp;
    }

    /**
     * The history block handed to the presenter is the clear-history label tvClear, not a
     * container view.
     */
    @Override
    public View getHistoryBlock() {
        return tvClear;
    }
}
