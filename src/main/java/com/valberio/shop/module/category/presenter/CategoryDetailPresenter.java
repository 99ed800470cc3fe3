/*
 * Drives the category detail screen: a horizontal strip of sibling category tabs above a paged
 * product grid with pull-to-refresh. initFromIntent decides where the tab list comes from, either
 * a list and index passed in the intent or a category id (from a URI parentId query or an extra)
 * looked up in the full category tree. Either way loadCategory then sets the toolbar, builds the
 * tabs and grid, and requests the first page. currentIndex is shared by the tabs, the toolbar and
 * prepareRequest, so changing it and calling refresh reloads products for the new tab.
 */
package com.valberio.shop.module.category.presenter;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.landaria.panel.SlidingPanel;
import com.valberio.shop.R;
import com.valberio.shop.model.ApiService;
import com.valberio.shop.model.entity.CateProductBean;
import com.valberio.shop.model.entity.CategoryBean;
import com.valberio.shop.model.entity.PageReqSearch;
import com.valberio.shop.model.entity.base.PageRep;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.ErrorSubscriber;
import com.valberio.shop.module.base.ListPresenter;
import com.valberio.shop.module.category.view.CategoryDetailContracts.CategoryDetailBaseView;
import com.valberio.shop.module.category.view.CategoryDetailContracts.CategoryDetailView;
import com.valberio.shop.module.delegate.FooterDelegate;
import com.valberio.shop.module.delegate.ProductGridDelegate;
import com.valberio.shop.utils.DensityUtils;
import com.valberio.shop.utils.ImageLoader;
import com.valberio.shop.utils.RxTransformers;
import com.valberio.shop.utils.StringUtils;
import com.valberio.shop.widget.CustomRecyclerView;
import com.valberio.shop.widget.WrapContentLinearLayoutManager;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CategoryDetailPresenter extends ListPresenter<CategoryDetailView, PageReqSearch> implements View.OnClickListener, SlidingPanel.OnRefreshListener, CategoryDetailBaseView {

    private BaseActivity activity;
    private ApiService model;
    /**
     * Sibling categories shown as tabs; tab i carries i as its view tag and is child i of the tab
     * container, so list order and view order must stay the same.
     */
    private List<CategoryBean> categories;
    /**
     * Index into categories of the selected tab; prepareRequest reads it to choose the category id
     * to search.
     */
    private int currentIndex;
    private CustomRecyclerView recyclerView;
    private ProductGridDelegate productAdapter;

    public CategoryDetailPresenter(ApiService model) {
        this.model = model;
    }

    /**
     * Needs the view attached first, since it reads the host activity and recycler from view and
     * every later step uses both.
     */
    public void initFromIntent(Intent intent) {
        activity = view.getHostActivity();
        recyclerView = view.getRecyclerView();
        Uri uri = intent.getData();
        if (uri != null && !StringUtils.isEmpty(uri.getQueryParameter("parentId"))) {
            // The query value is trimmed before parsing; a value that is not a number makes
            // Long.valueOf throw NumberFormatException.
            Long categoryId = Long.valueOf(uri.getQueryParameter("parentId").trim());
            loadCategoryById(categoryId);
        } else {
            Long categoryId = intent.getLongExtra("extra_id", -1L);
            // -1 is the default when no extra_id was sent, meaning the caller passed the list
            // itself, as CategoryThirdAdapter does.
            if (categoryId == -1) {
                categories = intent.getParcelableArrayListExtra("extra_source");
                currentIndex = intent.getIntExtra("extra_key", 0);
                // extra_key defaults to 0, and the passed list must contain that index.
                loadCategory(categories.get(currentIndex));
            } else {
                loadCategoryById(categoryId);
            }
        }
    }

    /**
     * Order matters: renderTabs and setupProductList must create the tabs and productAdapter
     * before refresh issues the request whose results are shown in productAdapter.
     */
    public void loadCategory(CategoryBean category) {
        activity.setupToolbar(view.getToolbar(), category.getName());
        renderTabs();
        setupProductList(category);
        refresh();
        recyclerView.setRefreshListener(this);
        addLoadMoreListener(recyclerView.getRecyclerView());
    }

    public void renderTabs() {
        LayoutInflater inflater = LayoutInflater.from(activity);
        int cellWidth = DensityUtils.dpToPx(60f);
        int margin = DensityUtils.dpToPx(20f);
        int centerIndex = 0;
        for (int i = 0; i < categories.size(); i++) {
            final CategoryBean item = categories.get(i);
            LinearLayout tab = (LinearLayout) inflater.inflate(R.layout.item_category_detail_top, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(cellWidth, cellWidth);
            params.setMargins(0, 0, margin, 0);
            tab.setLayoutParams(params);
            ImageView categoryPic = (ImageView) tab.findViewById(R.id.category_pic);
            final TextView title = (TextView) tab.findViewById(R.id.title);
            ImageLoader.loadUrl(categoryPic, item.getImageUrl());
            title.setText(item.getName());
            // The tag is the tab's index into categories, which onClick reads back.
            tab.setTag(i);
            if (i == currentIndex) {
                tab.setBackgroundResource(R.drawable.shape_border_category_selected_bg);
                title.setTextColor(activity.getResources().getColor(R.color.cr_f4003e));
                centerIndex = i;
            }
            tab.setOnClickListener(this);
            view.getTabContainer().addView(tab);
        }
        // Scroll the tab strip so that the selected tab is in view
        final int scrollX = (cellWidth + margin) * centerIndex;
        // Posted with a 100ms delay so the scroll runs after the tabs just added have had a chance
        // to be laid out.
        view.getTabContainer().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.getTabScrollView().smoothScrollTo(scrollX, 0);
            }
        }, 100);

    }

    public void setupProductList(CategoryBean category) {
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(view.getHostActivity());
        recyclerView.getRecyclerView().setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.getRecyclerView().setRecycledViewPool(viewPool);
        // View type 0 may keep up to 10 recycled holders in this pool.
        viewPool.setMaxRecycledViews(0, 10);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);
        List<DelegateAdapter.Adapter> adapters = new LinkedList<DelegateAdapter.Adapter>();
        // Starts without data; showProducts fills it once the first page arrives, and the footer
        // adapter added next sits below it.
        productAdapter = new ProductGridDelegate(view.getHostActivity(), null);
        adapters.add(productAdapter);
        adapters.add(new FooterDelegate(view.getHostActivity()));
        delegateAdapter.setAdapters(adapters);
        recyclerView.getRecyclerView().setAdapter(delegateAdapter);
    }

    @Override
    public void prepareRequest() {
        // A fresh request is built on each call and carries the selected tab's category id.
        request = new PageReqSearch();
        CategoryBean category = categories.get(currentIndex);
        request.setCategoryId(category.getId());
    }

    @Override
    public void requestData(String... query) {
        // Results are held back 500ms, moved onto the schedulers from applySchedulers, and reduced
        // to a PageRep by extractPage before showProducts sees them.
        addDisposable(model.searchProducts(request)
                .delay(500L, TimeUnit.MILLISECONDS)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.<CateProductBean>extractPage())
                .subscribeWith(new ErrorSubscriber(view) {
                    @Override
                    public void onNext(Object o) {
                        onPage((PageRep<CateProductBean>) o);
                    }

                    public void onPage(PageRep<CateProductBean> page) {
                        showProducts(page);
                    }
                }));
    }

    /**
     * The first page replaces the grid and later pages are appended. An empty first page shows
     * data_empty. finishRefresh runs on every branch.
     */
    public void showProducts(PageRep<CateProductBean> page) {
        handlePage(page);
        if (StringUtils.isListEmpty(page.getData())) {
            if (firstPage) {
                recyclerView.showError(R.string.data_empty);
            }
        } else if (firstPage) {
            productAdapter.setData(page.getData());
            recyclerView.showContent();
        } else {
            productAdapter.addData(page.getData());
        }
        recyclerView.finishRefresh();
    }


    @Override
    public void onClick(View view) {
        int clicked = (int) view.getTag();
        if (clicked == currentIndex) {
            return;
        }
        // The old tab is restyled before currentIndex changes, because it is found by the old
        // index.
        View oldView = this.view.getTabContainer().getChildAt(currentIndex);
        oldView.setBackgroundResource(R.drawable.shape_border_category_bg);
        TextView oldTitle = (TextView) oldView.findViewById(R.id.title);
        oldTitle.setTextColor(activity.getResources().getColor(R.color.cr_999999));
        View newView = this.view.getTabContainer().getChildAt(clicked);
        newView.setBackgroundResource(R.drawable.shape_border_category_selected_bg);
        TextView newTitle = (TextView) newView.findViewById(R.id.title);
        newTitle.setTextColor(activity.getResources().getColor(R.color.cr_f4003e));
        currentIndex = clicked;
        CategoryBean item = categories.get(currentIndex);
        // The toolbar title and product reload happen only for a non-null entry; the tab styling
        // and currentIndex have already changed either way.
        if (item != null) {
            activity.setupToolbar(this.view.getToolbar(), item.getName());
            refresh();
        }
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    @Override
    public void onLoadMore() {
    }

    /**
     * Fetches the full category tree and looks for a second-level category with this id that has
     * children; those children become the tabs with the first one selected. If no category
     * matches, or the match has no children, nothing further is loaded.
     */
    public void loadCategoryById(Long categoryId) {
        addDisposable(model.listCategories()
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.<List<CategoryBean>>extractData())
                .subscribeWith(new ErrorSubscriber(view) {
                    @Override
                    public void onNext(Object o) {
                        onCategories((List<CategoryBean>) o);
                    }

                    public void onCategories(List<CategoryBean> categories) {
                        // Find the second-level category with the given id and show its children
                        for (CategoryBean category : categories) {
                            if (StringUtils.isListEmpty(category.getChildren())) {
                                continue;
                            }
                            for (CategoryBean child : category.getChildren()) {
                                if (StringUtils.isEqual(categoryId, child.getId())
                                    && !StringUtils.isListEmpty(child.getChildren())) {
                                    // Assigned through the outer instance because the parameter
                                    // named categories shadows the field.
                                    CategoryDetailPresenter.this.categories = child.getChildren();
                                    currentIndex = 0;
                                    CategoryBean currentCategory = CategoryDetailPresenter.this.categories.get(currentIndex);
                                    loadCategory(currentCategory);
                                    return ;
                                }
                            }
                        }
                    }
                }));
    }
}
