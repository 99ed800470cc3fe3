/*
 * Drives a shopping-cart screen. It binds the view's widgets, loads the cart from the ApiService,
 * flattens each shop and its products into adapter rows, and sends quantity, selection, service
 * and delete changes back to the server. Each server response is a whole cart: its handler runs
 * resetViews and then showCartItems, which rebuilds either the normal rows (with counts and the
 * selected total price) or the edit rows (fresh copies with nothing selected). Edit mode keeps
 * selection on the device and only deletes on the server, while normal mode sends each selection
 * change as a request. initViews must run first, because it creates the adapter and views every
 * other method uses.
 */
package com.valberio.shop.module.cart.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.landaria.panel.SlidingPanel.OnRefreshListenerAdapter;
import com.valberio.shop.R;
import com.valberio.shop.callback.IntPairCallback;
import com.valberio.shop.model.ApiService;
import com.valberio.shop.model.entity.AdvanceOrderReqBean;
import com.valberio.shop.model.entity.CartBean;
import com.valberio.shop.model.entity.CartProductBean;
import com.valberio.shop.model.entity.DeleteCartReqBean;
import com.valberio.shop.model.entity.ProductServiceBean;
import com.valberio.shop.model.entity.SelectCartReqBean;
import com.valberio.shop.model.entity.ServiceReqBean;
import com.valberio.shop.model.entity.UpdateCartReqBean;
import com.valberio.shop.model.entity.UserBean;
import com.valberio.shop.model.entity.bus.RxBusMessage;
import com.valberio.shop.model.entity.bus.ServiceItemBean;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BasePresenter;
import com.valberio.shop.module.base.ErrorSubscriber;
import com.valberio.shop.module.cart.adapter.CartAdapter;
import com.valberio.shop.module.cart.callback.CartItemChangeListener;
import com.valberio.shop.module.cart.view.CartListContract;
import com.valberio.shop.module.cart.ui.CartVerifyAct;
import com.valberio.shop.module.cart.widget.CartEditDialog;
import com.valberio.shop.module.cart.widget.CartServiceDialog;
import com.valberio.shop.utils.RxTransformers;
import com.valberio.shop.utils.StringUtils;
import com.valberio.shop.utils.ToastUtils;
import com.valberio.shop.widget.CustomDialog;
import com.valberio.shop.widget.CustomRecyclerView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Acts as presenter, as click listener for the manage, select-all, pay and delete views, and as
 * IntPairCallback for row actions from the adapter and the confirm from the service dialog.
 */
public class CartPresenter extends BasePresenter<CartListContract.CartListContractView>
        implements CartListContract.CartListContractPresenter,
        View.OnClickListener, IntPairCallback {

    private TextView cartTitleView, manageView, priceView, payView, deleteView;
    private CustomRecyclerView refreshView;

    /**
     * Cart groups from the latest server response. resetViews clears it and showCartItems refills
     * it, so onClick reads its emptiness to decide whether there is anything to manage or select.
     */
    private List<CartBean> shops;
    /**
     * Flat adapter rows: each CartBean header is followed by its CartProductBean rows, and the
     * last product of a shop is flagged by setLast. normalRows holds the server beans themselves
     * and editRows holds copies made by buildEditRows. Positions given to updateCount, deleteItem
     * and onValues index normalRows.
     */
    private List<Object> normalRows, editRows;
    /**
     * Both lists hold the same CartBean objects as shops. They are the sources that the manage
     * button passes to buildEditRows and buildNormalRows when it switches mode.
     */
    private List<CartBean> editShops, normalShops;
    private List<ProductServiceBean> serviceProducts;
    private CheckBox selectAllBox;
    private BaseActivity activity;
    private CartAdapter adapter;
    private View normalBar, editBar, progressView, checkView;
    private ApiService cartModel;

    /**
     * Product row count and selected row count from the last row build or edit-mode selection
     * pass. The select-all box is checked only when the two are equal and nonzero.
     */
    private int itemCount, selectedCount;
    /**
     * Sum of skuCount over products with sold flag 1, written by both row builders.
     */
    private long totalCount;
    /**
     * editMode is set together with the manage button text and blocks quantity, detail and dialog
     * actions while editing. selectAllPending is set by the select-all click handlers just before
     * selectItems and cleared after the all-shops branch runs, so a null cartId can be told apart
     * from a click on one shop.
     */
    private boolean editMode, selectAllPending;

    private CustomDialog deleteDialog;
    private CartEditDialog editDialog;
    private CartServiceDialog serviceDialog;

    private Context context;
    private boolean loading;

    /**
     * Cart entry whose services were opened by row action 1002. The service dialog's confirm
     * (1008) sends the new list for this id.
     */
    private Long currentCartId;
    /**
     * Shared buffer of service instance ids. updateCount and action 1002 fill it from a product,
     * setServiceInstanceIds replaces it, and updateCartServices sends it. The 1008 request sends
     * whatever the buffer holds at that moment.
     */
    private List<Long> serviceInstanceIds;
    /**
     * Parsed from stored user info in initViews. Checkout adds the invitation code only when this
     * is not null.
     */
    private UserBean user;

    /**
     * Only allocates the lists and stores the service. Views, adapter and serviceProducts stay
     * null until initViews runs.
     */
    public CartPresenter(ApiService service) {
        shops = new ArrayList<>();
        normalRows = new ArrayList<>();
        editRows = new ArrayList<>();
        editShops = new ArrayList<>();
        normalShops = new ArrayList<>();
        serviceInstanceIds = new ArrayList<>();
        cartModel = service;
    }

    @Override
    public void loadCart() {
        // Empties the adapter first so stale rows are not shown while the request is in flight.
        if (adapter.getItemCount() > 0) {
            adapter.replaceItems(new ArrayList<>());
        }

        if (!loading) {
            loading = true;
        }
        // extractData unwraps the response payload, and the handler casts it to a list of
        // CartBean.
        addDisposable(cartModel.listCarts()
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.extractData())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorSubscriber(view, true) {
                    @Override
                    public void onNext(Object o) {
                        handleCarts((List<CartBean>) o);
                    }

                    public void handleCarts(List<CartBean> cartItems) {

                        refreshView.finishRefresh();
                        refreshView.showContent();
                        // resetViews must run before showCartItems, because showCartItems appends
                        // to shops and both shop lists instead of replacing them. Without it, rows
                        // from the previous load would be duplicated.
                        resetViews();

                        if (cartItems != null && !cartItems.isEmpty()) {
                            showCartItems(cartItems);
                        } else {
                            // A null or empty cart swaps the list for the empty-cart state with
                            // its icon.
                            refreshView.showErrorWithIcon(R.string.cart_empty, R.drawable.icon_cart_empty);
                        }

                    }
                }));
    }

    @Override
    public void deleteSelected() {
        // Collects the cart ids of edit-mode product rows whose isSelect is 1 and skips shop
        // headers. Example: editRows [shop, product id 5 selected, product id 6 unselected] yields
        // one request for id 5.
        List<DeleteCartReqBean> deleteItems = new ArrayList<>();

        for (Object object : editRows) {
            if (object instanceof CartProductBean) {

                CartProductBean product = (CartProductBean) object;

                if (StringUtils.isEqual(1, product.getIsSelect())) {
                    DeleteCartReqBean deleteItem = new DeleteCartReqBean();
                    deleteItem.setShoppingCartId(product.getShoppingCartId());
                    deleteItems.add(deleteItem);
                }
            }
        }

        // With nothing selected, shows a toast and sends no request, so the progress view is never
        // shown.
        if (deleteItems == null || deleteItems.isEmpty()) {
            ToastUtils.showFailure(R.string.cart_delete_null);
            return;
        }

        // Stays visible until the delete handler hides it.
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }

        deleteCarts(deleteItems);
    }

    /**
     * Shared by the bulk delete and the single-row delete. The server answers with the remaining
     * cart, which is redrawn in the current mode, or the empty state is shown.
     */
    private void deleteCarts(List<DeleteCartReqBean> deleteItems) {
        addDisposable(cartModel.removeCartItems(deleteItems)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.extractData())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorSubscriber(view, true) {
                    @Override
                    public void onNext(Object o) {
                        handleCarts((List<CartBean>) o);
                    }

                    public void handleCarts(List<CartBean> cartItems) {
                        if (progressView != null) {
                            progressView.setVisibility(View.GONE);
                        }

                        resetViews();

                        // Unlike the update and select handlers, this one also empties the
                        // adapter, so deleting the last item leaves no old rows behind the empty
                        // state.
                        if (adapter.getItemCount() > 0) {
                            adapter.replaceItems(new ArrayList<>());
                        }

                        if (cartItems != null && !cartItems.isEmpty()) {
                            showCartItems(cartItems);
                        } else {
                            refreshView.showErrorWithIcon(R.string.cart_empty, R.drawable.icon_cart_empty);
                        }
                    }
                }));
    }

    /**
     * pos must index a CartProductBean in normalRows or the cast fails. Callers are the adapter's
     * quantity listener and the edit dialog, and both act only outside edit mode.
     */
    @Override
    public void updateCount(long count, int pos) {
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }

        CartProductBean product = (CartProductBean) normalRows.get(pos);

        UpdateCartReqBean updateCartReqBean = new UpdateCartReqBean();
        updateCartReqBean.setShoppingCartId(product.getShoppingCartId());
        updateCartReqBean.setSkuCount(count);

        // Reuses the shared buffer: it is cleared and refilled with this product's service
        // instance ids, so the request carries the services already on the item. A product without
        // services sends no list.
        if (!serviceInstanceIds.isEmpty()) {
            serviceInstanceIds.clear();
        }

        if (product.getServiceList() != null && !product.getServiceList().isEmpty()) {
            for (ServiceItemBean serviceItem : product.getServiceList()) {
                serviceInstanceIds.add(serviceItem.getServiceInstanceId());
            }

            updateCartReqBean.setSvcInstanceIdList(serviceInstanceIds);
        }

        addDisposable(cartModel.updateCart(updateCartReqBean)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.extractData())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorSubscriber(view, true) {
                    @Override
                    public void onNext(Object o) {
                        handleCarts((List<CartBean>) o);
                    }

                    public void handleCarts(List<CartBean> cartItems) {
                        if (progressView != null) {
                            progressView.setVisibility(View.GONE);
                        }

                        resetViews();

                        // A null or empty response leaves the empty state untouched here, unlike
                        // loadCart and deleteCarts.
                        if (cartItems != null && !cartItems.isEmpty()) {
                            showCartItems(cartItems);
                        }
                    }
                }));
    }

    /**
     * The selected value follows the select-all box: 1 selects and 2 deselects. In edit mode
     * nothing is sent, and the change is applied only to the edit rows.
     */
    @Override
    public void selectItems(Integer selected, Long cartId, Long shopId) {
        if (editMode) {
            selectInEditMode(selected, cartId, shopId);
            return;
        }

        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }

        List<SelectCartReqBean> selectCartReqBeans = new ArrayList<>();

        // A null cartId targets a whole group. With selectAllPending, every shop gets one request;
        // otherwise only shops matching shopId do. Each request leaves the cart id null so it
        // addresses the shop, not one item. Example: three shops and a select-all click give three
        // beans with isSelect 1.
        if (cartId == null) {
            if (selectAllPending) {

                for (CartBean cartBean : normalShops) {
                    SelectCartReqBean selectCartReqBean = new SelectCartReqBean();
                    selectCartReqBean.setShoppingCartId(null);
                    selectCartReqBean.setShopId(cartBean.getShopId());
                    selectCartReqBean.setIsSelect(selected);

                    selectCartReqBeans.add(selectCartReqBean);
                }

                // Cleared here so a later click on one shop is not taken for select-all.
                selectAllPending = false;

            } else {

                for (CartBean cartBean : normalShops) {
                    if (StringUtils.isEqual(cartBean.getShopId(), shopId)) {
                        SelectCartReqBean selectCartReqBean = new SelectCartReqBean();
                        selectCartReqBean.setShoppingCartId(null);
                        selectCartReqBean.setShopId(cartBean.getShopId());
                        selectCartReqBean.setIsSelect(selected);

                        selectCartReqBeans.add(selectCartReqBean);
                    }
                }
            }

        } else {
            // A single item is sent with its cart id and its shop id.
            SelectCartReqBean selectCartReqBean = new SelectCartReqBean();
            selectCartReqBean.setShoppingCartId(cartId);
            selectCartReqBean.setShopId(shopId);
            selectCartReqBean.setIsSelect(selected);

            selectCartReqBeans.add(selectCartReqBean);
        }

        // The server returns the whole cart, and the redraw makes the checkbox, counts and price
        // follow the server's selection.
        addDisposable(cartModel.selectCartItems(selectCartReqBeans)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.extractData())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorSubscriber(view, true) {
                    @Override
                    public void onNext(Object o) {
                        handleCarts((List<CartBean>) o);
                    }

                    public void handleCarts(List<CartBean> cartItems) {

                        if (progressView != null) {
                            progressView.setVisibility(View.GONE);
                        }

                        resetViews();

                        if (cartItems != null && !cartItems.isEmpty()) {
                            showCartItems(cartItems);
                        }
                    }
                }));
    }

    /**
     * Sends the shared buffer as the service list for cartId, so the caller must fill the buffer
     * first, as onValues 1008 does through setServiceInstanceIds.
     */
    public void updateCartServices(Long cartId) {
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }

        UpdateCartReqBean updateCartReqBean = new UpdateCartReqBean();
        updateCartReqBean.setShoppingCartId(cartId);
        updateCartReqBean.setSvcInstanceIdList(serviceInstanceIds);

        addDisposable(cartModel.updateCart(updateCartReqBean)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.extractData())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorSubscriber(view, true) {
                    @Override
                    public void onNext(Object o) {
                        handleCarts((List<CartBean>) o);
                    }

                    public void handleCarts(List<CartBean> cartItems) {
                        if (progressView != null) {
                            progressView.setVisibility(View.GONE);
                        }

                        resetViews();

                        if (cartItems != null && !cartItems.isEmpty()) {
                            showCartItems(cartItems);
                        }
                    }
                }));
    }

    /**
     * Builds a comma-separated string of eligible cart ids from the normal rows. Example: eligible
     * ids 11 and 12 give "11,12". A selected product whose skuCount is above skuStock is left out.
     */
    @Override
    public void goToCheckout() {
        AdvanceOrderReqBean param = new AdvanceOrderReqBean();

        String cartIds = "";

        for (Object object : normalRows) {
            if (object instanceof CartProductBean) {
                CartProductBean product = (CartProductBean) object;

                // 选中、在售且数量不超过库存才可以结算
                if (StringUtils.isEqual(1, product.getIsSelect()) && StringUtils.isEqual(1, product.getSoldFlag())
                        && product.getSkuCount() <= product.getSkuStock()) {
                    if ("".equals(cartIds)) {
                        cartIds = String.valueOf(product.getShoppingCartId());
                    } else {
                        cartIds = cartIds + "," + product.getShoppingCartId();
                    }
                }
            }
        }

        // If no product is eligible, a toast is shown and the checkout screen is not opened.
        if ("".equals(cartIds)) {
            ToastUtils.showFailure(R.string.cart_null);
            return;
        }

        if (user != null) {
            param.setInvitationCode(user.getInvitationCode());
        }

        param.setShoppingCartIds(cartIds);

        // The checkout screen receives the request bean under the "extra_source" key.
        Intent intent = new Intent(activity, CartVerifyAct.class);
        intent.putExtra("extra_source", param);
        activity.startActivity(intent);
    }

    /**
     * Shows the error state only when the adapter is empty, so a failed refresh keeps rows that
     * are already on screen.
     */
    @Override
    public void showError(String message) {
        if (adapter.getItemCount() == 0) {
            refreshView.showError(R.string.cart_error);
        }
    }

    /**
     * Must run before any other method. It fills every view field, the adapter and
     * serviceProducts, then wires listeners, subscribes to the bus and starts the first load.
     */
    @Override
    public void initViews() {
        user = StringUtils.fromJson(cartModel.getUserInfo(), UserBean.class);

        activity = view.getActivityContext();
        cartTitleView = view.getTitleView();
        manageView = view.getManageButton();
        refreshView = view.getRecyclerView();
        selectAllBox = view.getSelectAllBox();
        normalBar = view.getBottomBarView();
        priceView = view.getPriceView();
        payView = view.getPayButton();
        editBar = view.getEditBar();
        deleteView = view.getDeleteButton();
        checkView = view.getSelectAllContainer();
        context = view.getContext();
        progressView = view.getProgressView();
        view.getProgressCover().setOnClickListener(this);

        serviceProducts = new ArrayList<>();

        // Pull-to-refresh reloads and, as a fallback, ends the refresh animation after 1500 ms
        // even if no response has come. The load handler also ends it on success.
        refreshView.setRefreshListener(new OnRefreshListenerAdapter() {
            @Override
            public void onRefresh() {
                loadCart();
                refreshView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (refreshView != null) {
                            refreshView.finishRefresh();
                        }
                    }
                }, 1500);
            }

            @Override
            public void onLoadMore() {
                super.onLoadMore();
            }
        });
        refreshView.setBackground(R.color.cr_f7f7f7);
        refreshView.setMarginLayout(200);
        // Created with null data; rows arrive later through replaceItems.
        adapter = new CartAdapter(context, null);
        adapter.setCartListener(new CartItemChangeListener() {
            @Override
            public void onQuantityChanged(long quantity, int pos) {
                // Quantity changes from rows are ignored in edit mode.
                if (!editMode) {
                    updateCount(quantity, pos);
                }
            }

            @Override
            public void onPriceChanged(Integer isSelect, Long cartId, Long shopId) {
                selectItems(isSelect, cartId, shopId);
            }

            @Override
            public void onItemSelected(Long skuId, Long shopId, Integer skuType) {
                // Outside edit mode, opens the product detail through an ACTION_VIEW deep link
                // carrying the SKU id, an empty invitation code, the shop id and the SKU type.
                if (!editMode) {
                    String goodsDetailUse = String.format("shopapp://goods.example:8888/goodsDetail?skuId=%s&invitationCode=%s&shopId=%s&type=%s", skuId, "", shopId, skuType);
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(goodsDetailUse)));
                }
            }

            @Override
            public void onItemUpdated(Long skuId, Integer skuType) {
                if (!editMode) {
                    String goodsDetailUse = String.format("shopapp://goods.example:8888/goodsDetail?skuId=%s&invitationCode=%s&shopId=%s&type=%s", skuId, "", "", skuType);
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(goodsDetailUse)));
                }
            }

            // Does nothing; single-row deletion arrives through onValues 1000 instead.
            @Override
            public void onItemRemoved(Long cartId) {
            }
        });
        adapter.setItemActionListener(this);
        manageView.setOnClickListener(this);
        selectAllBox.setOnClickListener(this);
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(view.getContext());
        refreshView.getRecyclerView().setLayoutManager(layoutManager);
        // A dedicated pool that keeps up to six recycled views of view type 0.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        refreshView.getRecyclerView().setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 6);
        // The vlayout delegate adapter wraps only the cart adapter.
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        adapters.add(adapter);
        delegateAdapter.addAdapters(adapters);
        refreshView.getRecyclerView().setAdapter(delegateAdapter);
        deleteView.setOnClickListener(this);
        checkView.setOnClickListener(this);
        payView.setOnClickListener(this);
        // Subscribes to the bus and loads only after the adapter is attached, so the first result
        // has somewhere to go.
        subscribeBus();
        loadCart();

        // The service dialog reports its confirm back through onValues.
        serviceDialog = new CartServiceDialog(activity);
        serviceDialog.setListener(this);
    }

    /**
     * Appends rather than replaces, so callers run resetViews first. The mode is read from the
     * manage button's text, not from editMode; onClick updates both together.
     */
    private void showCartItems(List<CartBean> cartItems) {
        shops.addAll(cartItems);
        editShops.addAll(shops);
        normalShops.addAll(shops);

        if (manageView.getText().toString().equals(context.getString(R.string.manage))) {
            buildNormalRows(normalShops);
            adapter.replaceItems(normalRows);
        } else {
            buildEditRows(editShops);
            adapter.replaceItems(editRows);
        }
    }

    /**
     * Clears every data list and the bottom texts and unchecks select-all. It leaves the adapter
     * and editMode alone, so the next showCartItems decides what is drawn.
     */
    private void resetViews() {
        if (!shops.isEmpty()) {
            shops.clear();
        }

        if (!editShops.isEmpty()) {
            editShops.clear();
        }

        if (!normalShops.isEmpty()) {
            normalShops.clear();
        }

        if (!normalRows.isEmpty()) {
            normalRows.clear();
        }

        if (!editRows.isEmpty()) {
            editRows.clear();
        }

        if (selectAllBox.isChecked()) {
            selectAllBox.setChecked(false);
        }

        cartTitleView.setText(context.getString(R.string.cart));
        payView.setText(context.getString(R.string.to_pay));
        priceView.setText("");
    }

    /**
     * Appends to normalRows and changes the server beans themselves: a missing shop id gets the
     * fallback store name, each product gets its shop id, and the last product of a shop gets the
     * last flag.
     */
    private void buildNormalRows(List<CartBean> cartList) {
        if (cartList == null || cartList.isEmpty()) {
            cartTitleView.setText(context.getString(R.string.cart));
            payView.setText(context.getString(R.string.to_pay));
            priceView.setText("");
            return;
        }

        // Counters are reset on each build so the select-all rule sees only this cart.
        itemCount = 0;
        selectedCount = 0;

        long goodsCount = 0;
        long chooseCount = 0;//选择的数量
        long price = 0;


        for (CartBean cart : cartList) {

            if (cart.getShopId() == null) {
                cart.setShopName(context.getString(R.string.wq_store));
            }

            normalRows.add(cart);

            for (int i = 0; i < cart.getProducts().size(); i++) {
                CartProductBean product = cart.getProducts().get(i);
                product.setShopId(cart.getShopId());

                if (i == cart.getProducts().size() - 1) {
                    product.setLast(true);
                }

                normalRows.add(product);

                // The title count adds skuCount for every product with sold flag 1, selected or
                // not.
                if (product.getSoldFlag() != null && StringUtils.isEqual(1, product.getSoldFlag())) {
                    goodsCount += product.getSkuCount();
                }

                // Selected products with sold flag 1 add their pieces to the pay button and their
                // cost to the total price.
                if (StringUtils.isEqual(1, product.getIsSelect()) && StringUtils.isEqual(1, product.getSoldFlag())) {
                    chooseCount += product.getSkuCount();
                    selectedCount++;

                    if ((StringUtils.isEqual(1, product.getSoldFlag())) && product.getSkuPrice() != null) {

                        // Per-unit service cost is the sum of the attached services' retail
                        // prices. Example: skuPrice 500, services priced 30 and 20, skuCount 2
                        // adds 2 × (500 + 50) = 1100 to price before formatPrice.
                        int servicePrice = 0;
                        if (product.getServiceList() != null && !product.getServiceList().isEmpty()) {
                            for (int j = 0; j < product.getServiceList().size(); j++) {
                                servicePrice += product.getServiceList().get(j).getRetailPrice();
                            }
                        }

                        price += product.getSkuCount() * (product.getSkuPrice() + servicePrice);
                    }
                } else if (StringUtils.isEqual(1, product.getIsSelect()) && StringUtils.isEqual(2, product.getSoldFlag())) {
                    selectedCount++;
                }

                itemCount++;
            }
        }

        this.totalCount = goodsCount;
        // Example: four product rows all counted as selected check the box. An empty cart never
        // checks it, because itemCount must be nonzero.
        if (itemCount == selectedCount && itemCount != 0) {
            selectAllBox.setChecked(true);
        } else {
            selectAllBox.setChecked(false);
        }

        cartTitleView.setText(context.getString(R.string.cart) + context.getString(R.string.cart_num, String.valueOf(goodsCount)));
        payView.setText(context.getString(R.string.to_pay) + context.getString(R.string.cart_num, String.valueOf(chooseCount)));
        priceView.setText(context.getString(R.string.price, StringUtils.formatPrice(price)));
    }

    /**
     * Builds new header and product objects so edit-mode selection never changes the server beans
     * in normalRows. Every copy starts with isSelect 2 and sold flag 1. Service lists are not
     * copied, and the last flag is set anew.
     */
    private void buildEditRows(List<CartBean> cartList) {
        if (cartList == null || cartList.isEmpty()) {
            cartTitleView.setText(context.getString(R.string.cart));
            payView.setText(context.getString(R.string.to_pay));
            priceView.setText("");
            return;
        }

        long goodsCount = 0;

        for (int i = 0; i < cartList.size(); i++) {
            CartBean cart = new CartBean();
            CartBean cartBean = cartList.get(i);

            if (cartBean.getShopId() == null) {
                cart.setShopName(context.getString(R.string.wq_store));
            } else {
                cart.setShopName(cartBean.getShopName());
            }

            cart.setIsSelect(2);
            cart.setShopId(cartBean.getShopId());
            cart.setShopPic(cartBean.getShopPic());
            cart.setIsDealer(cartBean.getIsDealer());

            editRows.add(cart);

            for (int j = 0; j < cartBean.getProducts().size(); j++) {
                CartProductBean product = new CartProductBean();
                CartProductBean cartProduct = cartBean.getProducts().get(j);

                product.setSkuCount(cartProduct.getSkuCount());
                product.setSaleProp(cartProduct.getSaleProp());
                product.setShoppingCartId(cartProduct.getShoppingCartId());
                product.setSkuPic(cartProduct.getSkuPic());
                product.setSkuStock(cartProduct.getSkuStock());
                product.setSkuPrice(cartProduct.getSkuPrice());
                product.setSkuId(cartProduct.getSkuId());
                product.setShopId(cartBean.getShopId());
                product.setSkuName(cartProduct.getSkuName());

                // The title count still reads the source product's sold flag, not the forced flag
                // on the copy.
                if (StringUtils.isEqual(1, cartProduct.getSoldFlag())) {
                    goodsCount += cartProduct.getSkuCount();
                }

                product.setSoldFlag(1);
                product.setIsSelect(2);

                if (j == cartBean.getProducts().size() - 1) {
                    product.setLast(true);
                }

                editRows.add(product);
            }
        }

        this.totalCount = goodsCount;
        // Nothing starts selected in edit mode, so the pay count and price show zero.
        selectAllBox.setChecked(false);
        cartTitleView.setText(context.getString(R.string.cart)
                + context.getString(R.string.cart_num, String.valueOf(goodsCount)));
        payView.setText(context.getString(R.string.to_pay)
                + context.getString(R.string.cart_num, String.valueOf(0)));
        priceView.setText(context.getString(R.string.price, StringUtils.formatPrice(0L)));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tvManage: {
                // The mode switch is keyed on the button's current text.
                if (manageView.getText().toString().equals(context.getString(R.string.manage))) {

                    // With an empty cart there is nothing to edit, so the mode stays unchanged.
                    if (shops.isEmpty()) {
                        return;
                    }

                    manageView.setText(R.string.finish);

                    normalBar.setVisibility(View.GONE);
                    editBar.setVisibility(View.VISIBLE);

                    editMode = true;

                    // Edit rows are rebuilt from editShops on every entry, so selections from an
                    // earlier edit session are dropped.
                    if (!editRows.isEmpty()) {
                        editRows.clear();
                    }

                    buildEditRows(editShops);
                    adapter.replaceItems(editRows);

                } else if (manageView.getText().toString().equals(context.getString(R.string.finish))) {

                    manageView.setText(R.string.manage);

                    normalBar.setVisibility(View.VISIBLE);
                    editBar.setVisibility(View.GONE);

                    editMode = false;

                    // Normal rows are rebuilt from normalShops, so the server's selection shows
                    // again after editing.
                    if (!normalRows.isEmpty()) {
                        normalRows.clear();
                    }

                    buildNormalRows(normalShops);
                    adapter.replaceItems(normalRows);
                }
                break;
            }


            // The checkbox has already toggled itself when this runs, so its new state chooses 1
            // or 2.
            case R.id.cbAll: {
                if (shops != null && !shops.isEmpty()) {
                    selectAllPending = true;
                    selectItems(((CheckBox) v).isChecked() ? 1 : 2, null, null);
                } else {
                    return;
                }
                break;
            }

            case R.id.tvPay: {
                goToCheckout();
                break;
            }

            case R.id.tvDelete: {
                deleteSelected();
                break;
            }

            case R.id.viewCheck: {
                if (shops != null && !shops.isEmpty()) {
                    selectAllPending = true;
                    // A click on the container does not toggle the box, so the box is flipped here
                    // first and its new state is then sent the same way as a direct click.
                    CheckBox cbAll = (CheckBox) v.findViewById(R.id.cbAll);
                    cbAll.setChecked(!cbAll.isChecked());
                    selectItems(cbAll.isChecked() ? 1 : 2, null, null);
                } else {
                    return;
                }
                break;
            }
        }
    }

    /**
     * Changes only the edit rows, recounting items and selected items in the same pass, then
     * redraws the adapter.
     */
    private void selectInEditMode(Integer isSelect, Long cartId, Long shopId) {
        selectedCount = 0;
        itemCount = 0;

        if (cartId == null) {
            // Select-all sets every header and product to the new value.
            if (selectAllPending) {
                for (Object object : editRows) {
                    if (object instanceof CartBean) {
                        CartBean cart = (CartBean) object;
                        cart.setIsSelect(isSelect);

                    } else if (object instanceof CartProductBean) {
                        CartProductBean product = (CartProductBean) object;
                        product.setIsSelect(isSelect);

                        if (StringUtils.isEqual(1, product.getIsSelect())) {
                            selectedCount++;
                        }

                        itemCount++;
                    }
                }
                selectAllPending = false;
            } else {
                // A shop-level click updates the header and products whose shop id equals shopId.
                // A null shopId matches the group that has no shop id.
                for (Object object : editRows) {
                    if (object instanceof CartBean) {
                        CartBean cart = (CartBean) object;

                        if (cart.getShopId() != null && cart.getShopId().equals(shopId)) {
                            cart.setIsSelect(isSelect);
                        }

                        if (cart.getShopId() == null && shopId == null) {
                            cart.setIsSelect(isSelect);
                        }

                    } else if (object instanceof CartProductBean) {
                        CartProductBean product = (CartProductBean) object;

                        if (product.getShopId() != null && product.getShopId().equals(shopId)) {
                            product.setIsSelect(isSelect);
                        }

                        if (product.getShopId() == null && shopId == null) {
                            product.setIsSelect(isSelect);
                        }

                        if (StringUtils.isEqual(1, product.getIsSelect())) {
                            selectedCount++;
                        }

                        itemCount++;
                    }
                }
            }


        } else {
            // For a single item, shop tracks the current header and shopSelect tracks whether
            // every product seen so far in that shop has the new value. At the shop's last
            // product, if all matched, the header takes the value; otherwise a selected header is
            // cleared to 2. Example: product A is selected and product B is unselected; selecting
            // B marks the header selected.
            CartBean shop = null;
            boolean shopSelect = true;

            for (Object object : editRows) {
                if (object instanceof CartBean) {
                    shop = (CartBean) object;
                    shopSelect = true;

                } else if (object instanceof CartProductBean) {
                    CartProductBean product = (CartProductBean) object;

                    if (product.getShoppingCartId().equals(cartId)) {
                        product.setIsSelect(isSelect);
                    }

                    if (product.getIsSelect() != isSelect) {
                        shopSelect = false;
                    }

                    if (product.isLast() && shopSelect && shopId == product.getShopId()) {
                        shop.setIsSelect(isSelect);
                    } else if (StringUtils.isEqual(1, shop.getIsSelect()) && shopId == product.getShopId()) {
                        shop.setIsSelect(2);
                    }

                    if (StringUtils.isEqual(1, product.getIsSelect())) {
                        selectedCount++;
                    }

                    itemCount++;
                }
            }
        }

        // Same select-all rule as buildNormalRows.
        if (itemCount == selectedCount && itemCount != 0) {
            selectAllBox.setChecked(true);
        } else {
            selectAllBox.setChecked(false);
        }

        // Rows are changed in place, so a notify is enough and no replaceItems is needed.
        adapter.notifyDataSetChanged();
    }

    /**
     * All four bus codes handled here reload the cart; any other code is ignored.
     */
    private void subscribeBus() {
        this.subscribe(RxBusMessage.class, new Consumer<RxBusMessage>() {
            @Override
            public void accept(RxBusMessage rxBusMessage) {
                switch (rxBusMessage.getRxBizCode()) {
                    case 1018:
                        loadCart();
                        break;

                    case 1019:
                        loadCart();
                        break;

                    case 1020:
                        loadCart();
                        break;

                    case 1021:
                        loadCart();
                        break;
                }
            }
        });
    }

    /**
     * Receives row actions from the adapter and the confirm from the service dialog. For row
     * actions, position indexes normalRows.
     */
    @Override
    public void onValues(final int position, int type) {
        switch (type) {
            // Asks for confirmation, then deletes that single row through deleteItem.
            case 1000: {
                deleteDialog = new CustomDialog(context);
                deleteDialog.showTitleRes(R.string.delete_tips);
                deleteDialog.setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteDialog.dismiss();
                    }
                });
                deleteDialog.setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteItem(position);
                        deleteDialog.dismiss();
                    }
                });
                break;
            }

            // Outside edit mode, opens a quantity dialog with the product's stock and current
            // count. On confirm, the typed number is sent through updateCount for the same row.
            case 1001: {
                if (!editMode) {
                    CartProductBean product = (CartProductBean) normalRows.get(position);
                    editDialog = new CartEditDialog(context);
                    editDialog.open(Integer.valueOf(product.getSkuStock().toString()), product.getSkuCount());
                    editDialog.setConfirmListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            editDialog.dismiss();
                            long count = Long.valueOf(editDialog.getNumText());
                            updateCount(count, position);
                        }
                    });
                }

                break;
            }

            // Remembers the cart id, loads the product's current service ids into the shared
            // buffer, and then fetches the services available for its SKU.
            case 1002: {
                if (!editMode) {
                    CartProductBean product = (CartProductBean) normalRows.get(position);

                    currentCartId = product.getShoppingCartId();

                    if (!serviceInstanceIds.isEmpty()) {
                        serviceInstanceIds.clear();
                    }

                    if (product.getServiceList() != null && !product.getServiceList().isEmpty()) {
                        for (ServiceItemBean serviceItem : product.getServiceList()) {
                            serviceInstanceIds.add(serviceItem.getServiceInstanceId());
                        }
                    }

                    loadServices(product.getSkuId(), product.getSkuType());
                }
                break;
            }

            // Replaces the buffer with the dialog's selected ids and sends them for the entry
            // opened by action 1002.
            case 1008: {
                setServiceInstanceIds(serviceDialog.getSelectedIds());
                updateCartServices(currentCartId);
                break;
            }
        }
    }

    /**
     * Fetches the services for a SKU and shows the dialog only when at least one group remains
     * after filtering.
     */
    public void loadServices(Long skuId, Integer skuType) {
        ServiceReqBean effectParam = new ServiceReqBean();
        effectParam.setSkuId(skuId);
        effectParam.setSkuType(skuType);

        addDisposable(cartModel.listServices(effectParam)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.extractData())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorSubscriber(view, true) {
                    @Override
                    public void onNext(Object o) {
                        handleServices((List<ProductServiceBean>) o);
                    }

                    public void handleServices(List<ProductServiceBean> services) {
                        if (!serviceProducts.isEmpty()) {
                            serviceProducts.clear();
                        }

                        // Groups without items are skipped. Each kept group is copied with only
                        // its items whose retail price is not 0. A group whose items all have
                        // price 0 is still added, with an empty item list.
                        for (int i = 0; i < services.size(); i++) {
                            if (services.get(i).getServiceItems() == null
                                    || services.get(i).getServiceItems().isEmpty()) {
                                continue;
                            }

                            ProductServiceBean product = services.get(i);
                            ProductServiceBean productService = new ProductServiceBean();
                            productService.setId(product.getId());
                            productService.setName(product.getName());
                            productService.setIcon(product.getIcon());
                            productService.setDescription(product.getDescription());

                            List<ServiceItemBean> serviceItemBeans = new ArrayList<>();

                            for (int j = 0; j < product.getServiceItems().size(); j++) {
                                ServiceItemBean item = product.getServiceItems().get(j);
                                if (item.getRetailPrice() != 0) {
                                    serviceItemBeans.add(item);
                                }
                            }

                            productService.setServiceItems(serviceItemBeans);
                            serviceProducts.add(productService);
                        }


                        // If the dialog is missing or nothing is left to show, the method returns
                        // silently.
                        if (serviceDialog == null || serviceProducts.isEmpty()) {
                            return;
                        }

                        // The shared buffer is passed along so the dialog receives the ids already
                        // attached to the item.
                        serviceDialog.showServices(serviceProducts, serviceInstanceIds);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Clears the groups so stale entries are not kept after a failed fetch,
                        // then lets the base subscriber handle the error.
                        if (!serviceProducts.isEmpty()) {
                            serviceProducts.clear();
                        }

                        super.onError(e);
                    }
                }));
    }

    /**
     * position must point to a product row in normalRows. The delete reuses deleteCarts with a
     * one-item request list.
     */
    private void deleteItem(int position) {
        CartProductBean product = (CartProductBean) normalRows.get(position);

        DeleteCartReqBean deleteItem = new DeleteCartReqBean();
        deleteItem.setShoppingCartId(product.getShoppingCartId());

        List<DeleteCartReqBean> deleteItems = new ArrayList<>();
        deleteItems.add(deleteItem);

        deleteCarts(deleteItems);
    }

    /**
     * Copies the given ids into the shared buffer instead of keeping the caller's list.
     */
    @Override
    public void setServiceInstanceIds(List<Long> serviceInstanceIds) {
        if (!this.serviceInstanceIds.isEmpty()) {
            this.serviceInstanceIds.clear();
        }

        this.serviceInstanceIds.addAll(serviceInstanceIds);
    }
}
