/*
 * Runs the product search screen: it shows history or suggested tags, sends paged keyword
 * searches, and handles price and sales sorting, the filter dialog, and loading more results on
 * scroll. initView must be called first, because it creates the request, caches the view's widgets
 * and builds the list adapters and listeners that every later call relies on. Typing, tag clicks,
 * sort taps, filter confirmation and pull-to-refresh all reset pageNum5 and the shared request and
 * then call requestData. onPageLoaded then fills the grid, updates hasMore4 and captures the
 * category and brand maps for the filter dialog.
 */
package com.valberio.shop.module.search.presenter;

import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.landaria.panel.SlidingPanel;
import com.google.android.flexbox.FlexboxLayout;
import com.valberio.shop.R;
import com.valberio.shop.model.ApiService;
import com.valberio.shop.model.entity.CateProductBean;
import com.valberio.shop.model.entity.PageReqSearch;
import com.valberio.shop.model.entity.base.PageRep;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.ErrorSubscriber;
import com.valberio.shop.module.base.ListPresenter;
import com.valberio.shop.module.delegate.FooterDelegate;
import com.valberio.shop.module.delegate.ProductGridDelegate;
import com.valberio.shop.module.search.listener.FilterListener;
import com.valberio.shop.module.search.view.SearchContract;
import com.valberio.shop.module.search.widget.FilterDialog;
import com.valberio.shop.utils.DensityUtils;
import com.valberio.shop.utils.RxTransformers;
import com.valberio.shop.utils.StringUtils;
import com.valberio.shop.utils.ToastUtils;
import com.valberio.shop.widget.SearchEditTextView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SearchPresenter extends ListPresenter<SearchContract.SearchView, PageReqSearch>
		implements SlidingPanel.OnRefreshListener, SearchContract.SearchBaseView {

	private ApiService repository;
	//用于放置历史搜索词的流式布局
	private FlexboxLayout historyLayout;
	//搜索框视图
	private SearchEditTextView searchEditView;
	//搜索建议视图
	private View suggestionPanel;
	//当前页码
	private Integer pageNum5 = 1;
	//是否具有下一页数据
	private boolean hasMore4 = false;

	//搜索关键字
	private String keyword;
	//搜索标签点击事件监听器
	private View.OnClickListener tagClickListener;
	private BaseActivity activity;
	//头层标签 综合
	private View comprehensiveTab;
	//头层标签 价格
	private TextView priceTab;
	//头层标签 箭头
	private ImageView priceArrow;
	//头层标签 销量
	private TextView salesTab;
	private ImageView salesArrow;
	//头层标签 筛选
	private TextView filterTab;
	//历史搜索数据
	private List<String> searchHistory = new ArrayList<>();
	//热门搜索数据
	private List<String> hotWords = new ArrayList<>();
	//搜索结果适配器
	private ProductGridDelegate productAdapter;

	//footer
	private FooterDelegate tagAdapter;
	//selected tab id
	private int currentTabId;
	//category
	private Map<String, String> categoryMap;
	//brand
	private Map<String, String> brandMap;
	// filter dialog
	private FilterDialog filterDialog;
	//filter reset && filter reload
	private boolean needReload = true;

	public SearchPresenter(ApiService repo) {
		repository = repo;
		tagClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tags are always the TextViews built in showTags, so the cast holds.
				TextView t = (TextView) v;
				keyword = t.getText().toString();
				needReload = true;
				//设置搜索输入框
				searchEditView.setInputValue(keyword);
				//刷新列表
				pageNum5 = 1;
				request.setPageNum(pageNum5);
				//取消标签选中状态
				resetTabs();
				if (suggestionPanel.getVisibility() == View.VISIBLE) {
					suggestionPanel.setVisibility(View.GONE);
				}
				// resetSearch replaces request with a fresh one, so filters, sorting and the page
				// number set above are all discarded.
				resetSearch();
			}
		};
	}

	@Override
	public void prepareRequest() {
		request = new PageReqSearch();
	}

	@Override
	public void requestData(String... args) {
		// Arguments are ignored. For the first page the keyword is re-read from the input and
		// trimmed; later pages keep the current keyword. A blank keyword sends no request.
		if (pageNum5 == 1) {
			keyword = view.getSearchBar().getInputView().getText().toString().trim();
		}
		if(StringUtils.isEmpty(keyword)){
			return;
		}
		request.setWord(keyword);
		// Schedulers are applied, the page is unwrapped, and results are delivered on the main
		// thread, so onNext may touch views directly.
		addDisposable(repository.searchProducts(request)
				.compose(RxTransformers.applySchedulers())
				.compose(RxTransformers.extractPage())
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribeWith(new ErrorSubscriber<PageRep<CateProductBean>>(view, true) {
					@Override
					public void onNext(PageRep<CateProductBean> pageRep) {
						handleResult(pageRep);
					}

					public void handleResult(PageRep<CateProductBean> rep) {
						SearchPresenter.this.view.getProductList().finishRefresh();
						onPageLoaded(rep);
					}
				})
		);
		// The keyboard is hidden as soon as the request is sent, not when the response arrives.
		view.getHostActivity().hideKeyboard();
	}

	public void onPageLoaded(PageRep<CateProductBean> rep) {
		updatePaging(rep);
		// An empty page shows the empty-data error only on page 1; an empty later page leaves the
		// current list in place.
		if (StringUtils.isListEmpty(rep.getData()) && isFirstPage()) {
			view.getProductList().showError(R.string.data_empty);
		} else {
			view.getProductList().showContent();
			if (request.getPageNum() == 1) {
				productAdapter.setData(rep.getData());
				// Category and brand maps are taken only from the first page after a new keyword,
				// when the tag click or search action sets needReload; sorts, filters and
				// refreshes keep the earlier maps.
				if(needReload){
					categoryMap = rep.getCategoryMap();
					brandMap = rep.getBrandMap();
					needReload = false;
				}
			} else {
				productAdapter.addData(rep.getData());
			}

		}
	}

	public void initView() {
		prepareRequest();
		activity = view.getHostActivity();
		suggestionPanel = view.getSuggestionPanel();
		// History is stored as a JSON string list; an empty stored value leaves searchHistory as
		// the empty list and turns to suggested words.
		if (!StringUtils.isEmpty(repository.getSearchHistory())) {
			searchHistory = StringUtils.jsonToList(repository.getSearchHistory(), String.class);
			view.getHistoryTitle().setText(R.string.search_hist);
		}
		if (searchHistory.isEmpty()) {
			loadHotWords();
		} else {
			view.getHistoryBlock().setVisibility(View.VISIBLE);
		}
		//监听搜索框变化 没有搜索内容时展示热门搜索数据
		view.getSearchBar().getInputView().addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Runs on every edit; when the trimmed input becomes empty, the suggestion panel
				// comes back with hot words, which is empty unless loadHotWords has run, and then
				// showTags leaves the existing tags in place.
				if (TextUtils.isEmpty(view.getSearchBar().getInputValue().toString().trim())) {
					if (suggestionPanel.getVisibility() == View.GONE) {
						suggestionPanel.setVisibility(View.VISIBLE);
					}
					showTags(hotWords);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		//监听键盘回车事件
		view.getSearchBar().getInputView().setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				String text = view.getSearchBar().getInputValue().toString().trim();
				// Only the search IME action with non-blank text starts a search; returning false
				// lets the system handle other actions.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					if (StringUtils.isEmpty(text)) {
						return false;
					} else {
						keyword = text;
						needReload = true;
						//刷新列表
						resetSearch();
						resetTabs();
						if (suggestionPanel.getVisibility() == View.VISIBLE) {
							suggestionPanel.setVisibility(View.GONE);
						}
						return true;
					}
				}
				return false;
			}
		});
		historyLayout = view.getHistoryLayout();
		searchEditView = view.getSearchBar();
		comprehensiveTab = view.getComprehensiveTab();
		priceTab = view.getPriceTab();
		priceArrow = view.getPriceArrow();
		salesTab = view.getSalesTab();
		filterTab = view.getFilterTab();
		salesArrow = view.getSalesArrow();
		//显示历史或热门标签
		if (searchHistory == null || searchHistory.isEmpty()) {
			showTags(hotWords);
		} else {
			showTags(searchHistory);
		}
		//商品列表
		final VirtualLayoutManager layoutManager = new VirtualLayoutManager(view.getContext());
		view.getProductList().getRecyclerView().setLayoutManager(layoutManager);

		final RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
		view.getProductList().getRecyclerView().setRecycledViewPool(viewPool);

		// Allows up to 10 recycled views of view type 0 in the shared pool.
		viewPool.setMaxRecycledViews(0, 10);

		// Set up our adapter
		DelegateAdapter adapter = new DelegateAdapter(layoutManager);

		List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
		productAdapter = new ProductGridDelegate(activity, null);
		tagAdapter = new FooterDelegate(activity);
		// Order matters: product cards come first, followed by the footer delegate, so the footer
		// counts toward adapterCount in the scroll check.
		adapters.add(productAdapter);
		adapters.add(tagAdapter);
		adapter.addAdapters(adapters);
		view.getProductList().getRecyclerView().setAdapter(adapter);
		//下拉 上拉
		view.getProductList().setRefreshListener(this);
		//滑动到底部时加载下一页
		view.getProductList().getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				if (hasMore4) {
					VirtualLayoutManager manager = (VirtualLayoutManager) recyclerView.getLayoutManager();
					int lastPos = manager.findLastVisibleItemPosition();
					int adapterCount = recyclerView.getAdapter().getItemCount();
					// More loads once the last visible position reaches the final adapter item,
					// e.g. 20 products plus a footer gives 21 items, so position 20 triggers it.
					if (lastPos > 0 && lastPos >= adapterCount - 1) {
						hasMore4 = false;
						loadNextPage();
					}
				}
			}

			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

			}
		});
		// Marks price as the starting tab and sets currentTabId without sending a request or
		// changing the sort order.
		selectTab(R.id.tvPriceFilter);
		//打开键盘
		searchEditView.postDelayed(new Runnable() {
			@Override
			public void run() {
				view.getHostActivity().toggleKeyboard();
			}
		}, 100);
		filterDialog = new FilterDialog(view.getHostActivity());
		filterDialog.setFilterListener(new FilterListener() {
			@Override
			public void onReset() {
				request.setMaxPrice(null);
				request.setMinPrice(null);
				request.setCategoryId(null);
				request.setBrandId(null);
			}

			@Override
			public void onConfirm() {
				// Dialog string values are parsed into Long ids, and an empty value clears that
				// criterion.
				request.setMaxPrice(filterDialog.getMaxPrice());
				request.setMinPrice(filterDialog.getMinPrice());
				if (!StringUtils.isEmpty(filterDialog.getCategoryValue())) {
					request.setCategoryId(Long.valueOf(filterDialog.getCategoryValue()));
				} else {
					request.setCategoryId(null);
				}
				if (!StringUtils.isEmpty(filterDialog.getBrandValue())) {
					request.setBrandId(Long.valueOf(filterDialog.getBrandValue()));
				} else {
					request.setBrandId(null);
				}
				applyFilter();
			}
		});
		filterDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialogInterface) {
				// An unconfirmed close moves the highlight from the filter tab back to the
				// previous sort tab.
				if (!filterDialog.isConfirmed()) {
					selectTab(currentTabId);
				}
			}
		});
	}

	//搜索热词
	private void loadHotWords() {
		// Called from initView and clearHistory; it rebuilds the fixed suggestion list, retitles
		// the block and hides the history block.
		hotWords.clear();
		hotWords.add("东鹏");
		hotWords.add("瓷砖");
		hotWords.add("诺贝尔");
		hotWords.add("TCL");
		hotWords.add("方太");
		hotWords.add("老板");
		hotWords.add("空调");
		view.getHistoryTitle().setText(R.string.search_recom);
		view.getHistoryBlock().setVisibility(View.GONE);
	}

	/**
	 * 分页加载
	 */
	private void loadNextPage() {
		// The page number is advanced before requestData so the keyword already in use is kept
		// instead of being re-read from the input.
		if (request != null) {
			pageNum5++;
			request.setPageNum(pageNum5);
		}
		requestData();
	}

	/**
	 * 价格排序
	 */
	public void sortByPrice() {
		boolean priceSelected = currentTabId == R.id.tvPriceFilter;
		selectTab(R.id.tvPriceFilter);
		//刷新列表
		pageNum5 = 1;
		request.setPageNum(pageNum5);
		request.setPageSize(10);
		request.setSortFiled("price");
		// Toggles the order while price stays the tab. Unset gives ASC, ASC gives DESC, and DESC
		// gives ASC; coming from another tab it starts with ASC.
		if (priceSelected && !StringUtils.isEmpty(request.getSortOrder()) && !"DESC".equals(request.getSortOrder())) {
			request.setSortOrder("DESC");
			priceArrow.setImageResource(R.drawable.icon_search_filter_d);
		} else {
			request.setSortOrder("ASC");
			priceArrow.setImageResource(R.drawable.icon_search_filter_a);
		}
		requestData();
		saveHistory();
	}

	/**
	 * 提交筛选信息
	 * 1、判断价格区间是否有效
	 * 2、按筛选信息重新搜索
	 */
	public void applyFilter() {
		pageNum5 = 1;
		request.setPageNum(pageNum5);
		request.setPageSize(10);
		request.setSortFiled("price");
		// A missing bound or max >= min passes, e.g. min 50 and max 100 searches, but min 100 and
		// max 50 only shows a toast and sends nothing.
		if (request.getMinPrice() == null || request.getMaxPrice() == null || request.getMaxPrice() >= request.getMinPrice()) {
			request.setSortFiled(null);
			requestData();
			saveHistory();
		} else {
			ToastUtils.showFailure(R.string.search_section_tips);
		}
	}

	/**
	 *  重置排序并重新搜索
	 * */
	public void resetSearch() {
		// A fresh request drops any price range, category and brand filters as well as sorting.
		prepareRequest();
		if (request != null) {
			pageNum5 = 1;
			request.setPageNum(pageNum5);
			request.setPageSize(10);
			request.setSortFiled(null);
			request.setSortOrder(null);
			priceArrow.setImageResource(R.drawable.icon_search_filter_u);
		}
		// saveHistory must run after requestData, because only requestData copies the keyword into
		// request.
		view.hideLoading();
		requestData();
		saveHistory();
	}

	/**
	 * 清除历史搜索记录
	 */
	public void clearHistory() {
		if (!searchHistory.isEmpty()) {
			searchHistory.clear();
		}
		// Storing an empty string makes the next initView fall back to suggested words.
		repository.setSearchHistory("");
		//删除所有标签
		historyLayout.removeAllViews();
		//显示热门词汇
		loadHotWords();
		showTags(hotWords);
	}

	public void deselectPriceTab() {
		priceTab.setSelected(false);
	}

	/**
	 * 重置所有Tab
	 */
	public void resetTabs() {
		priceTab.setSelected(false);
		salesTab.setSelected(false);
		filterTab.setSelected(false);
	}

	/**
	 * 弹出筛选框
	 */
	public void showFilter() {
		selectTab(R.id.tvFilter);
		if (brandMap != null && categoryMap != null) {
			filterDialog.showFilters(categoryMap, brandMap,
					request.getCategoryId(), request.getBrandId());
		}
	}

	/**
	 * 销量排序
	 */
	public void sortBySales() {
		boolean salesSelected = currentTabId == R.id.tvSalesVolume;
		selectTab(R.id.tvSalesVolume);
		//刷新列表
		pageNum5 = 1;
		request.setPageNum(pageNum5);
		request.setPageSize(10);
		request.setSortFiled("sales");
		if (salesSelected && !StringUtils.isEmpty(request.getSortOrder()) && !"DESC".equals(request.getSortOrder())) {
			request.setSortOrder("DESC");
			salesArrow.setImageResource(R.drawable.icon_search_filter_d);
		} else {
			request.setSortOrder("ASC");
			salesArrow.setImageResource(R.drawable.icon_search_filter_a);
		}
		requestData();
		saveHistory();
	}

	@Override
	public void onRefresh() {
		// Unlike resetSearch, this keeps the same request, so filters survive a pull-to-refresh
		// while sorting is cleared.
		if (request != null) {
			pageNum5 = 1;
			request.setPageNum(pageNum5);
			request.setPageSize(10);
			request.setSortFiled(null);
			request.setSortOrder(null);
			priceArrow.setImageResource(R.drawable.icon_search_filter_u);
		}
		view.hideLoading();
		requestData();
	}

	/* 以下是私有方法 */

	private boolean isFirstPage() {
		return request.getPageNum() == 1;
	}

	private void updatePaging(PageRep<CateProductBean> rep) {
		// Compares total with the items loaded so far, e.g. total 25 with pageSize 10 on page 2
		// means more remain, while page 3 means none.
		if (rep.getTotal() > rep.getPageNum() * rep.getPageSize()) {
			hasMore4 = true;
		} else {
			hasMore4 = false;
		}
	}

	private void saveHistory() {
		// History keeps at most 10 unique words: a repeat is skipped, and with 10 stored the
		// oldest, at index 0, is dropped before the new word is appended.
		if (StringUtils.isEmpty(request.getWord())) {
			return;
		}
		for (int i = 0; i < searchHistory.size(); i++) {
			if (searchHistory.get(i).equals(request.getWord())) {
				return;
			}
		}
		if (searchHistory.size() < 10) {
			searchHistory.add(request.getWord());
		} else {
			//移除方法后面的数据往前移动
			searchHistory.remove(0);
			searchHistory.add(request.getWord());
		}
		repository.setSearchHistory(StringUtils.toJson(searchHistory));
	}

	/**
	 * 动态添加标签
	 *
	 * @param list 标签内容
	 */
	private void showTags(List<String> list) {
		// A null or empty list leaves the current tags untouched rather than clearing the layout.
		if (list == null || list.isEmpty()) {
			return;
		}
		historyLayout.removeAllViews();
		for (int i = 0; i < list.size(); i++) {
			TextView tv = new TextView(activity);
			tv.setBackground(activity.getResources().getDrawable(R.drawable.label_bg_search));
			tv.setText(list.get(i));
			tv.setGravity(Gravity.CENTER);
			FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(
					FlexboxLayout.LayoutParams.WRAP_CONTENT, DensityUtils.dp2px(25));
			//文字两边各留18的间距
			tv.setPadding(DensityUtils.dp2px(18), 0, DensityUtils.dp2px(18), 0);
			params.setMargins(DensityUtils.dp2px(15), DensityUtils.dp2px(15), 0, 0);
			tv.setTextColor(activity.getResources().getColor(R.color.colorFF666666));
			tv.setLayoutParams(params);
			tv.setOnClickListener(tagClickListener);
			historyLayout.addView(tv);
		}
	}

	/**
	 * Only the three known tab ids change selection; any other id just becomes currentTabId.
	 */
	private void selectTab(int viewId) {
		switch (viewId) {
			case R.id.tvPriceFilter:
				priceTab.setSelected(true);
				salesTab.setSelected(false);
				filterTab.setSelected(false);
				break;
			case R.id.tvSalesVolume:
				priceTab.setSelected(false);
				salesTab.setSelected(true);
				filterTab.setSelected(false);
				break;
			case R.id.tvFilter:
				priceTab.setSelected(false);
				salesTab.setSelected(false);
				filterTab.setSelected(true);
				break;
			default:
				break;
		}
		if (viewId != R.id.tvFilter) {
			currentTabId = viewId;
		}
	}

	public void start() {

	}
}
