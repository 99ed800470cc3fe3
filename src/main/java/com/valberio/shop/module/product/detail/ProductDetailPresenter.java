/*
 * Drives the product detail screen. It reads ids and widgets from the view, builds the dialogs,
 * wires the listeners and the event bus, then starts four loads. The product response triggers a
 * marketing load, which stores sale data and rebuilds the whole list. Each of the three side loads
 * (related, services, recommended) bumps doneCount, and the third one to finish also rebuilds the
 * list. User actions from the adapters and dialogs arrive in onValues as an action code plus an
 * argument. They lead to cart, purchase, dialog or screen changes built from selectedSku,
 * svcInstanceIds and cartProducts, while a timer posts bus messages that restyle the price
 * countdown and the status cover.
 */
package com.valberio.shop.module.product.detail;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import io.reactivex.Flowable;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.valberio.shop.R;
import com.valberio.shop.callback.IntPairCallback;
import com.valberio.shop.model.ApiService;
import com.valberio.shop.model.entity.AddCartProductBean;
import com.valberio.shop.model.entity.AddCartReqBean;
import com.valberio.shop.model.entity.BurstingBean;
import com.valberio.shop.model.entity.MajorAttributeBean;
import com.valberio.shop.model.entity.OutRightPurchaseReqBean;
import com.valberio.shop.model.entity.PrivilegeBean;
import com.valberio.shop.model.entity.ProductDetail;
import com.valberio.shop.model.entity.ProductQueryBean;
import com.valberio.shop.model.entity.ProductServiceBean;
import com.valberio.shop.model.entity.PromotionItemsBean;
import com.valberio.shop.model.entity.PropertyQueryReqBean;
import com.valberio.shop.model.entity.RecommendCommentBean;
import com.valberio.shop.model.entity.RelatedProductBean;
import com.valberio.shop.model.entity.ServiceReqBean;
import com.valberio.shop.model.entity.SpecSelectBean;
import com.valberio.shop.model.entity.base.BasePageReq;
import com.valberio.shop.model.entity.bus.RxBusMessage;
import com.valberio.shop.model.entity.bus.ServiceItemBean;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.ErrorSubscriber;
import com.valberio.shop.module.base.ListPresenter;
import com.valberio.shop.module.cart.ui.CartVerifyAct;
import com.valberio.shop.module.comment.ui.CommentAct;
import com.valberio.shop.module.product.adapter.BannerAdapter;
import com.valberio.shop.module.product.adapter.BrandAdapter;
import com.valberio.shop.module.product.adapter.CommentAdapter;
import com.valberio.shop.module.product.adapter.ImageTitleAdapter;
import com.valberio.shop.module.product.adapter.PartsDelegate;
import com.valberio.shop.module.product.adapter.PromotionAdapter;
import com.valberio.shop.module.product.adapter.RecomPagerDelegate;
import com.valberio.shop.module.product.adapter.RichTextAdapter;
import com.valberio.shop.module.product.adapter.ServiceDelegate;
import com.valberio.shop.module.product.adapter.TitleDelegate;
import com.valberio.shop.module.product.view.ProductViews;
import com.valberio.shop.module.product.listener.OnStringResult;
import com.valberio.shop.module.product.widget.AttributeDialog;
import com.valberio.shop.module.product.widget.PartsDialog;
import com.valberio.shop.module.product.widget.SKUDialog;
import com.valberio.shop.module.product.widget.ServiceDialog;
import com.valberio.shop.utils.RxBus;
import com.valberio.shop.utils.RxTransformers;
import com.valberio.shop.utils.StringUtils;
import com.valberio.shop.utils.ToastUtils;
import com.valberio.shop.widget.CustomRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Presenter for the product detail screen. When view.getSkuType() is 1 the product is loaded with
 * getProductDetail and spec choices are tracked. Any other value loads getAssembleSkuDetail, and the
 * brand section is left out.
 */
public class ProductDetailPresenter extends ListPresenter<ProductViews.ProductDetailUi, BasePageReq> implements ProductViews.ProductDetailView, IntPairCallback {


    /**
     * Source of every network call. Each call is passed through the scheduler and data-extraction
     * transformers, then observed on the main thread.
     */
    private ApiService repository;
    /**
     * Host activity taken from the view. It is the context for the dialogs and adapters, it
     * launches the other screens, and it is finished when the mode 1 product load fails.
     */
    private BaseActivity activity;

    /**
     * Kept as a field because the bus subscriber pushes countdown values into it. It is null until
     * the first refreshAdapters run, and the subscriber ignores messages while it is null.
     */
    private TitleDelegate priceAdapter;
    private BannerAdapter bannerAdapter;
    private RichTextAdapter remarkAdapter;
    /**
     * Assigned only when related products are non-empty. Its refresh runs when the parts dialog
     * closes, so picks made there show in the list.
     */
    private PartsDelegate relatedAdapter;

    /**
     * Null until the first detail response. Most user actions return early while it is null.
     */
    private ProductDetail productDetail;
    /**
     * In mode 1 this SKU's id goes into cart and purchase requests. It is defaulted from the
     * detail when null, replaced by a spec query result, and set back to null when the spec editor
     * reports a change.
     */
    private ProductQueryBean selectedSku;
    /**
     * Collects each major attribute with a non-empty value from every mode 1 detail response.
     */
    private List<MajorAttributeBean> majorAttributes = new ArrayList<>();
    /**
     * The comment section is added to the list only when this is non-null.
     */
    private RecommendCommentBean recommendComment;
    /**
     * Latest marketing response. When it has bursting data, that data supplies the activity id and
     * type for cart and purchase requests and the times for the countdown.
     */
    private PrivilegeBean privilege;
    private List<PromotionItemsBean> promotionItems;
    /**
     * Raw services list shown by the service section and by the services dialog.
     */
    private List<ProductServiceBean> services;
    /**
     * Copy of the services that have items, keeping only priced items. This is what the SKU dialog
     * receives.
     */
    private List<ProductServiceBean> serviceGroups;
    /**
     * Positions passed to onValues for add or remove picks index into this list.
     */
    private List<RelatedProductBean> relatedProducts;
    private List<RelatedProductBean> recommendProducts;
    /**
     * Service instance ids chosen in the dialog, replaced through updateServiceIds and attached to
     * both cart and purchase requests.
     */
    private List<Long> svcInstanceIds = new ArrayList<>();
    /**
     * Spec property id mapped to selected value id, filled from the detail's spec check data in
     * mode 1 only.
     */
    private Map<Long, Long> specValues = new HashMap<>();
    /**
     * Related parts picked so far, plus the main product entry after an add to cart. Sent as the
     * cart list and as the purchase relation list.
     */
    private List<AddCartProductBean> cartProducts = new ArrayList<>();

    private CustomRecyclerView recyclerView;
    /**
     * Reused for every new DelegateAdapter that refreshAdapters builds.
     */
    private VirtualLayoutManager layoutManager;

    /**
     * All four dialogs are created in initViews before bindListeners attaches listeners to them.
     */
    private SKUDialog skuDialog;
    private AttributeDialog attributeDialog;
    private ServiceDialog serviceDialog;
    private PartsDialog partsDialog;

    /**
     * Starts as the view's id and becomes the selected SKU id after a spec query. Four loads parse
     * it with Long.valueOf, so a non-numeric value throws NumberFormatException there.
     */
    private String productId;
    private String invitationCode;
    private String shopId;

    private TextView titleView;
    /**
     * Status cover shown with not-started or sold-out text and hidden while the sale runs.
     */
    private TextView statusView;
    /**
     * The view's cart button. Its background resource changes with the sale state.
     */
    private View backgroundView;

    // finished side requests (services, related, recommended); the list is rebuilt when all three are done
    private int doneCount = 0;
    /**
     * Last count reported by the dialog, used by addToCart and buyNow.
     */
    private Integer quantity = 1;
    /**
     * True when the last marketing response had bursting data. It gates the bus subscriber and the
     * status calculation, and it is handed to the spec dialog.
     */
    private boolean burstingActive = false;
    /**
     * Disposed before a new countdown starts, so reloads never leave two timers posting.
     */
    private io.reactivex.disposables.Disposable countdownDisposable;
    /**
     * Attribute names joined by two spaces. The service section is shown when this is non-empty or
     * services exist.
     */
    private String majorAttrText = "";

    /**
     * Only the repository is injected. The view is read later in initViews, which needs an
     * attached view.
     */
    public ProductDetailPresenter(ApiService repository) {
        this.repository = repository;
    }

    /**
     * Left empty: this screen loads through initViews, not through the list presenter's request
     * hooks.
     */
    @Override
    public void prepareRequest() {

    }

    @Override
    public void requestData(String... params) {

    }

    /**
     * The order matters. Dialogs exist before bindListeners uses them, the lists exist before the
     * load callbacks write into them, and the bus subscription is in place before any load can
     * start a countdown.
     */
    public void initViews() {
        productId = view.getProductId();
        invitationCode = view.getInvitationCode();
        activity = view.getHostActivity();
        titleView = view.getTitleView();
        statusView = view.getStatusCoverView();
        shopId = view.getShopId();

        skuDialog = new SKUDialog(activity);
        attributeDialog = new AttributeDialog(activity);

        recyclerView = view.getRecyclerView();
        recyclerView.showContent();
        layoutManager = new VirtualLayoutManager(activity.getBaseContext());
        recyclerView.getRecyclerView().setLayoutManager(layoutManager);
        recyclerView.getRecyclerView().setBackgroundResource(R.color.cr_f8f8f8);

        // Fresh empty lists, so refreshAdapters and the dialogs can read them before any response
        // arrives.
        promotionItems = new ArrayList<>();
        services = new ArrayList<>();
        serviceGroups = new ArrayList<>();
        relatedProducts = new ArrayList<>();
        recommendProducts = new ArrayList<>();

        serviceDialog = new ServiceDialog(activity);
        partsDialog = new PartsDialog(activity);

        backgroundView = view.getCartButton();
        // Once the spec editor reports a change, mode 1 add to cart shows the failure toast and
        // buy now stops, until a SKU query sets a new SKU.
        skuDialog.setSpecEditListener(new OnStringResult() {
            @Override
            public void onValue(String skuIdArray) {
                selectedSku = null;
            }
        });

        bindListeners();
        subscribeRxBus();
        loadAllData();
    }

    /**
     * The four requests run independently. Only related, services and recommended count toward
     * doneCount; the product load reaches refreshAdapters through the marketing response instead.
     * Callers other than initViews reset doneCount to 0 first.
     */
    private void loadAllData() {
        loadProduct();
        loadRelatedProducts();
        loadServices();
        loadRecommendProducts();
    }

    private void loadProduct() {
        // A sku type of 1 uses the spec-aware detail endpoint; any other value uses the assembled
        // preview endpoint.
        if (view.getSkuType() == 1) {
            loadProductDetail();
        } else {
            loadPreviewDetail();
        }
    }

    /**
     * Shows the name in the title. In mode 1 it also records each spec's chosen value, overwriting
     * the entries from earlier loads with the same spec id.
     */
    private void bindProductDetail() {
        if (productDetail == null) return;
        titleView.setText(productDetail.getName());
        if (view.getSkuType() == 1) {
            for (SpecSelectBean specSelectBean : productDetail.getSpecPropCheckData()) {
                specValues.put(specSelectBean.getId(), specSelectBean.getValueId());
            }
        }
    }

    private void bindListeners() {
        // The presenter is an IntPairCallback, so the SKU dialog's add, buy and other actions
        // reach onValues.
        skuDialog.setCartListener(this);
        recyclerView.setRefreshListener(new com.landaria.panel.SlidingPanel.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The counter restarts so that the third side load of this refresh rebuilds the
                // list.
                doneCount = 0;
                loadAllData();
                // The refresh spinner stops after a fixed 1500 ms whether or not the loads have
                // finished. The null check covers a view cleared in the meantime.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (recyclerView != null) {
                            recyclerView.finishRefresh();
                        }
                    }
                }, 1500);
            }

            @Override
            public void onLoadMore() {

            }
        });

        partsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                relatedAdapter.refresh();
            }
        });

        // An empty listener still makes the cover clickable, so taps on it are consumed and never
        // reach the views underneath.
        statusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    public void loadProductDetail() {
        addDisposable(repository.getProductDetail(productId)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.extractData())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorSubscriber<ProductDetail>(view, true) {
                    @Override
                    public void onNext(ProductDetail productDetail) {
                        showDetail(productDetail);
                    }

                    // Stores the detail and collects the filled attributes. It defaults the SKU,
                    // then requests marketing data and binds the title and specs; the list itself
                    // is drawn when the marketing response arrives.
                    public void showDetail(ProductDetail detail) {
                        productDetail = detail;
                        if (productDetail.getMajorPropData() != null && !productDetail.getMajorPropData().isEmpty()) {
                            for (int x = 0; x < productDetail.getMajorPropData().size(); x++) {
                                if (!StringUtils.isEmpty(productDetail.getMajorPropData().get(x).getValue())) {
                                    majorAttributes.add(productDetail.getMajorPropData().get(x));
                                }
                            }
                        }

                        // With no chosen SKU, the product itself acts as the SKU. Example: detail
                        // id 42 with inventory 5 gives a selectedSku with id 42 and inventory 5,
                        // so mode 1 cart and purchase can proceed.
                        if (selectedSku == null) {
                            selectedSku = new ProductQueryBean();
                            selectedSku.setId(detail.getId());
                            selectedSku.setInventory(detail.getInventory().intValue());
                        }

                        loadPrivilege();
                        bindProductDetail();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // In mode 1 a failed detail load closes the screen before the base error
                        // handling runs.
                        activity.finish();
                        super.onError(t);
                    }
                }));
    }

    public void loadSkuByQuery(PropertyQueryReqBean queryReq) {
        addDisposable(repository.queryGoods(queryReq)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.extractData())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorSubscriber<ProductQueryBean>(view, true) {
                    @Override
                    public void onNext(ProductQueryBean sku) {
                        showSku(sku);
                    }

                    // Makes the queried SKU current, updates the open dialog, and reloads the
                    // whole screen for it. Example: a result with id 77 sets productId to "77",
                    // resets doneCount, and all four loads run again for 77.
                    public void showSku(ProductQueryBean sku) {
                        selectedSku = sku;
                        skuDialog.updateProductInfo(selectedSku);
                        productId = String.valueOf(selectedSku.getId());
                        doneCount = 0;
                        loadAllData();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }));
    }

    public void openBrandDetail() {
        // Does nothing before the detail loads. Otherwise it fires a VIEW intent whose URI carries
        // the brand id.
        if (productDetail == null) return;
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String
                .format("wanqiannative://brand:8888/brandDetail?brandId=%s", productDetail.getBrandId()))));
    }

    /**
     * The main product's own entry is removed from cartProducts before the dialog opens, so the
     * list handed to the dialog holds only the related parts picked so far. In mode 1 it is
     * matched by the selected SKU id, otherwise by the product id. In mode 1 with no selected SKU,
     * nothing is removed.
     */
    public void showSkuDialog(Integer skuType) {
        if (productDetail != null) {
            if (!cartProducts.isEmpty()) {
                Iterator<AddCartProductBean> iterator = cartProducts.iterator();
                while (iterator.hasNext()) {
                    // Each branch calls next once per pass, and removal goes through the iterator,
                    // so walking and removing stay consistent.
                    if (StringUtils.isEqual(1, view.getSkuType())) {
                        if (iterator.next().getSkuId().equals(selectedSku == null ? null : selectedSku.getId())) {
                            iterator.remove();
                        }
                    } else {
                        if (iterator.next().getSkuId().equals(productDetail.getId())) {
                            iterator.remove();
                        }
                    }
                }
            }

            // Mode 1 opens the spec view, which also receives the bursting flag; the other mode
            // opens the plain product view.
            if (StringUtils.isEqual(1, view.getSkuType())) {
                skuDialog.showSpecDetail(productDetail, this, serviceGroups, burstingActive, cartProducts, skuType);
            } else {
                skuDialog.showProductDetail(productDetail, this, serviceGroups, cartProducts, skuType);
            }
        }
    }

    /**
     * value2 is the action code and value1 its argument, a count or a list position. Codes the
     * switch does not list are ignored.
     */
    @Override
    public void onValues(final int value1, final int value2) {
        switch (value2) {
            case 1000:
                if (productDetail == null) return;
                quantity = value1;
                // After a bursting response, inventory holds the per-user buy limit; in preview
                // mode it holds 200. Example: inventory 3 and count 5 means nothing is added and
                // no message is shown.
                if (productDetail.getInventory() > 0 && productDetail.getInventory() >= quantity) {
                    if (StringUtils.isEqual(1, value2) && selectedSku == null) {
                        return;
                    }
                    addToCart(quantity);
                }
                break;
            case 1002:
                // The stock check for buying is done inside buyNow, against the selected SKU in
                // mode 1.
                quantity = value1;
                if (StringUtils.isEqual(1, value2) && selectedSku == null) {
                    return;
                }
                buyNow();
                break;
            case 1004:
                serviceDialog.showPromotions(promotionItems);
                break;
            case 1005:
                serviceDialog.showServices(services);
                break;
            case 1006:
                showAttributeDialog();
                break;
            case 1007:
                openBrandDetail();
                break;
            case 1008:
                // The presenter is passed as the callback, so picks in the parts dialog come back
                // here as add and remove codes with a position.
                partsDialog.showRelatedProducts(relatedProducts, this);
                break;
            case 1009:
                addRelatedToCart(value1);
                break;
            case 1010:
                removeRelatedFromCart(value1);
                break;
            case 1011:
                activity.startActivity(new Intent(activity, CommentAct.class).putExtra("extra_id", productId));
                break;
            default:
                break;
        }
    }

    /**
     * Adds one entry for the main product to the picked parts and sends the whole list. Example:
     * parts A and B picked and count 2 gives a request with A, B and the main product times 2. The
     * entry stays in cartProducts; showSkuDialog and buyNow remove it by id before reuse.
     */
    public void addToCart(Integer quantity) {
        if (productDetail == null) return;
        if (StringUtils.isEqual(1, view.getSkuType()) && selectedSku == null) {
            ToastUtils.showFailure(R.string.product_null);
            return;
        }

        AddCartReqBean cartReqBean = new AddCartReqBean();
        AddCartProductBean cartProductBean = new AddCartProductBean();
        if (StringUtils.isEqual(1, view.getSkuType())) {
            cartProductBean.setSkuId(selectedSku.getId());
        } else {
            cartProductBean.setSkuId(productDetail.getId());
        }

        cartProductBean.setSkuCount(quantity);
        cartProductBean.setSvcInstanceIdList(svcInstanceIds);
        cartProductBean.setSkuType(view.getSkuType());

        // Activity id and type are set only when the last marketing response had bursting data.
        if (privilege != null && privilege.getBurstingData() != null) {
            cartProductBean.setActivityId(privilege.getBurstingData().getId());
            cartProductBean.setActivityType(privilege.getBurstingData().getActivityType());
        }

        cartProducts.add(cartProductBean);
        cartReqBean.setCartSku(cartProducts);
        cartReqBean.setShopId(shopId);

        addDisposable(repository.addCart(cartReqBean)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.extractData())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorSubscriber<Object>(view, true) {
                    @Override
                    public void onNext(Object o) {
                        // Bus code 1021 is posted on success. The subscriber in this class has no
                        // case for it.
                        RxBus.getInstance().post(new RxBusMessage(1021));
                        ToastUtils.show(R.string.add_cart_success);
                    }
                }));
    }

    /**
     * In mode 1 it needs a chosen SKU with enough stock and returns silently when stock is short.
     * The main product travels in the skuId and count fields, and the picked parts travel as the
     * relation list.
     */
    public void buyNow() {
        if (productDetail == null) return;
        if (StringUtils.isEqual(1, view.getSkuType()) && selectedSku == null) {
            ToastUtils.showFailure(R.string.product_null);
            return;
        }
        // Example: SKU inventory 2 with quantity 3 returns here and no screen opens.
        if (StringUtils.isEqual(1, view.getSkuType()) && (selectedSku.getInventory() <= 0 || selectedSku.getInventory() < quantity)) {
            return;
        }

        // Drops any main product entry left by an earlier add to cart, so the relation list holds
        // only parts.
        if (!cartProducts.isEmpty()) {
            Iterator<AddCartProductBean> iterator = cartProducts.iterator();
            while (iterator.hasNext()) {
                if (StringUtils.isEqual(1, view.getSkuType())) {
                    if (iterator.next().getSkuId().equals(selectedSku.getId())) {
                        iterator.remove();
                    }
                } else {
                    if (iterator.next().getSkuId().equals(productDetail.getId())) {
                        iterator.remove();
                    }
                }
            }
        }

        OutRightPurchaseReqBean reqBean = new OutRightPurchaseReqBean();
        if (StringUtils.isEqual(1, view.getSkuType())) {
            reqBean.setSkuId(selectedSku.getId());
        } else {
            reqBean.setSkuId(productDetail.getId());
        }
        reqBean.setInvitationCode(invitationCode);
        reqBean.setShopId(shopId);
        reqBean.setSkuType(view.getSkuType());

        if (privilege != null && privilege.getBurstingData() != null) {
            reqBean.setActivityId(privilege.getBurstingData().getId());
            reqBean.setActivityType(privilege.getBurstingData().getActivityType());
        }

        reqBean.setSkuCount(quantity.longValue());
        reqBean.setSvcInstanceIdList(svcInstanceIds);
        reqBean.setRelationSkuList(cartProducts);

        // The purchase request goes to the verify screen as an intent extra; no network call is
        // made here.
        activity.startActivity(new Intent(activity, CartVerifyAct.class).putExtra("extra_source", reqBean));
    }

    public void showAttributeDialog() {
        if (productDetail == null) return;
        // Passes the detail's full attribute list. In mode 1, filterMajorAttributes has already
        // removed the empty-valued entries from it in place.
        attributeDialog.showAttributes(productDetail.getMajorPropData());
    }

    /**
     * Called from both detail handlers, so every product load ends in this request. Its response
     * calls refreshAdapters, which draws the list even when the side loads fail.
     */
    public void loadPrivilege() {
        addDisposable(repository.getSkuMarketing(Long.valueOf(productId))
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.extractData())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorSubscriber<PrivilegeBean>(view, true) {
                    @Override
                    public void onNext(PrivilegeBean privilegeBean) {
                        handlePrivilege(privilegeBean);
                    }

                    // With bursting data, inventory becomes the user buy limit and the sale price
                    // goes onto the detail and any selected SKU. An open dialog's cart button is
                    // updated for either outcome; then the list is rebuilt and, for a sale, the
                    // countdown starts. productDetail is non-null here because this request starts
                    // only after a detail is stored.
                    public void handlePrivilege(PrivilegeBean bean) {
                        privilege = bean;
                        // Replaces the promotions from earlier loads of the same screen.
                        promotionItems.clear();
                        promotionItems.addAll(privilege.getPromotionItems());
                        if (privilege.getBurstingData() != null) {
                            productDetail.setInventory(privilege.getBurstingData().getUserBuyLimit());
                            productDetail.setBurstingPrice(privilege.getBurstingData().getPrice());
                            if (selectedSku != null) {
                                selectedSku.setPrice(privilege.getBurstingData().getPrice());
                            }
                            burstingActive = true;
                            if (skuDialog != null && skuDialog.isShowing() && selectedSku != null) {
                                skuDialog.updateCartButton(selectedSku, true);
                            }
                        } else {
                            burstingActive = false;
                            if (skuDialog != null && skuDialog.isShowing() && selectedSku != null) {
                                skuDialog.updateCartButton(selectedSku, false);
                            }
                        }
                        refreshAdapters();
                        if (bean.getBurstingData() != null) {
                            startCountdown();
                        }
                    }
                }));
    }

    public void loadServices() {
        ServiceReqBean reqBean = new ServiceReqBean();
        reqBean.setSkuId(Long.valueOf(productId));
        reqBean.setSkuType(view.getSkuType());
        addDisposable(repository.listServices(reqBean)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.extractData())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorSubscriber<List<ProductServiceBean>>(view, true) {
                    @Override
                    public void onNext(List<ProductServiceBean> productServiceBeans) {
                        handleServices(productServiceBeans);
                    }

                    public void handleServices(List<ProductServiceBean> beans) {
                        // services is replaced and counted toward doneCount on every response.
                        // serviceGroups is rebuilt from every response.
                        services = beans;
                        doneCount++;
                        // refreshAdapters reads services, not serviceGroups, so rebuilding the
                        // groups afterwards does not change what it draws.
                        if (doneCount == 3) {
                            refreshAdapters();
                        }

                        if (!serviceGroups.isEmpty()) {
                            serviceGroups.clear();
                        }
                        // keep only the paid service items of each group
                        for (int x = 0; x < beans.size(); x++) {
                            // Groups without items are skipped. A group whose items all cost 0 is
                            // still added, with an empty item list. Example: items priced 0, 1500
                            // and 0 give a group holding only the 1500 item.
                            if (beans.get(x).getServiceItems() != null && !beans.get(x).getServiceItems().isEmpty()) {
                                ProductServiceBean find = beans.get(x);
                                ProductServiceBean group = new ProductServiceBean();
                                group.setId(find.getId());
                                group.setName(find.getName());
                                group.setIcon(find.getIcon());
                                group.setDescription(find.getDescription());

                                List<ServiceItemBean> itemBeans = new ArrayList<>();
                                for (int y = 0; y < find.getServiceItems().size(); y++) {
                                    ServiceItemBean itemBean = find.getServiceItems().get(y);
                                    if (itemBean.getRetailPrice() != 0L) {
                                        itemBeans.add(itemBean);
                                    }
                                }
                                group.setServiceItems(itemBeans);
                                serviceGroups.add(group);
                            }
                        }

                        // An open SKU dialog gets the new groups right away.
                        if (skuDialog.isShowing()) {
                            skuDialog.updateServices(serviceGroups);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failed load leaves no groups and still counts toward doneCount, so the
                        // list is rebuilt even when this request fails.
                        if (!serviceGroups.isEmpty()) {
                            serviceGroups.clear();
                        }
                        if (skuDialog.isShowing()) {
                            skuDialog.updateServices(serviceGroups);
                        }
                        doneCount++;
                        if (doneCount == 3) {
                            refreshAdapters();
                        }
                        super.onError(t);
                    }
                }));
    }

    public void loadRelatedProducts() {
        addDisposable(repository.listRelatedProducts("1", Long.valueOf(productId))
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.extractData())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorSubscriber<List<RelatedProductBean>>(view, true) {
                    @Override
                    public void onNext(List<RelatedProductBean> relatedProductBeans) {
                        handleRelated(relatedProductBeans);
                    }

                    public void handleRelated(List<RelatedProductBean> beans) {
                        relatedProducts = beans;
                        doneCount++;
                        if (doneCount == 3) {
                            refreshAdapters();
                        }

                        // Only while the SKU dialog is open, picks made against the previous
                        // related list are dropped and the dialog is given an empty list;
                        // otherwise cartProducts is kept.
                        if (skuDialog.isShowing()) {
                            if (cartProducts != null) {
                                cartProducts.clear();
                            }
                            skuDialog.updateCartProducts(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failure still counts as finished, so the other two side loads can
                        // trigger the rebuild.
                        doneCount++;
                        if (doneCount == 3) {
                            refreshAdapters();
                        }
                        super.onError(t);
                    }
                }));
    }

    public void loadRecommendProducts() {
        addDisposable(repository.listSkuRelatedProducts("2", Long.valueOf(productId))
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.extractData())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorSubscriber<List<RelatedProductBean>>(view, true) {
                    @Override
                    public void onNext(List<RelatedProductBean> relatedProductBeans) {
                        handleRecommend(relatedProductBeans);
                    }

                    public void handleRecommend(List<RelatedProductBean> beans) {
                        // Stored as the pager section's data; it has no dialog or cart
                        // interaction.
                        recommendProducts = beans;
                        doneCount++;
                        if (doneCount == 3) {
                            refreshAdapters();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        doneCount++;
                        if (doneCount == 3) {
                            refreshAdapters();
                        }
                        super.onError(t);
                    }
                }));
    }

    public void loadPreviewDetail() {
        addDisposable(repository.getAssembleSkuDetail(productId)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.extractData())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorSubscriber<ProductDetail>(view, true) {
                    @Override
                    public void onNext(ProductDetail productDetail) {
                        showDetail(productDetail);
                    }

                    // Preview mode fixes inventory at 200, so the add-to-cart check allows counts
                    // up to 200 unless a bursting response replaces it with the user buy limit. No
                    // spec map or attribute collection happens here, and a failure leaves the
                    // screen open.
                    public void showDetail(ProductDetail detail) {
                        productDetail = detail;
                        productDetail.setInventory(200);
                        loadPrivilege();
                        bindProductDetail();
                    }
                }));
    }


    /**
     * Rebuilds every section from scratch on each call, with a new pool, a new DelegateAdapter and
     * new adapters. It returns early with no detail, so side loads that finish first draw nothing
     * until the marketing response calls it again.
     */
    private void refreshAdapters() {
        if (productDetail == null) return;
        filterMajorAttributes();

        Integer status = 0;
        // Status stays 0 without a sale, and the cart button gets its default background.
        if (burstingActive) {
            status = getBurstingStatus();
        } else {
            backgroundView.setBackgroundResource(R.color.cr_111111);
        }

        final RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Caps recycled views of view type 0 at 10 in the new shared pool.
        viewPool.setMaxRecycledViews(0, 10);
        recyclerView.getRecyclerView().setRecycledViewPool(viewPool);

        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);
        List<DelegateAdapter.Adapter> delegateAdapterItems = new LinkedList<>();

        List banners = new ArrayList<>();
        for (int x = 0; x < productDetail.getBanners().size(); x++) {
            banners.add(productDetail.getBanners().get(x));
        }
        bannerAdapter = new BannerAdapter(activity, banners);
        bannerAdapter.setListener(this);
        delegateAdapterItems.add(bannerAdapter);

        // The second flag is true only for sku type 2. status comes from getBurstingStatus, or is
        // 0 without a sale.
        priceAdapter = new TitleDelegate(activity, productDetail, StringUtils.isEqual(2, view.getSkuType()), status);
        delegateAdapterItems.add(priceAdapter);

        if (promotionItems != null && !promotionItems.isEmpty()) {
            PromotionAdapter promotionAdapter = new PromotionAdapter(activity, promotionItems);
            delegateAdapterItems.add(promotionAdapter);
            promotionAdapter.setListener(this);
        }

        // Section order is banner, price, promotions, services, comment, brand, parts,
        // recommended, image title, rich text. Each optional section is added only when its data
        // is present.
        if (!StringUtils.isEmpty(majorAttrText) || (services != null && !services.isEmpty())) {
            ServiceDelegate serviceDelegate = new ServiceDelegate(activity, majorAttrText, services, view.getSkuType());
            delegateAdapterItems.add(serviceDelegate);
            serviceDelegate.setListener(this);
        }

        if (recommendComment != null) {
            CommentAdapter commentAdapter = new CommentAdapter(activity, recommendComment);
            delegateAdapterItems.add(commentAdapter);
            commentAdapter.setListener(this);
        }

        if (view.getSkuType() == 1) {
            BrandAdapter brandAdapter = new BrandAdapter(activity, productDetail);
            delegateAdapterItems.add(brandAdapter);
            brandAdapter.setListener(this);
        }

        if (relatedProducts != null && !relatedProducts.isEmpty()) {
            relatedAdapter = new PartsDelegate(activity, relatedProducts);
            delegateAdapterItems.add(relatedAdapter);
            relatedAdapter.setListener(this);
        }

        if (recommendProducts != null && !recommendProducts.isEmpty()) {
            RecomPagerDelegate recomPagerDelegate = new RecomPagerDelegate(activity, recommendProducts);
            delegateAdapterItems.add(recomPagerDelegate);
        }

        ImageTitleAdapter imageTitleAdapter = new ImageTitleAdapter(activity);
        delegateAdapterItems.add(imageTitleAdapter);

        // The last section shows the detail's remark images.
        remarkAdapter = new RichTextAdapter(activity, productDetail.getRemarkImages());
        delegateAdapterItems.add(remarkAdapter);

        delegateAdapter.setAdapters(delegateAdapterItems);
        recyclerView.getRecyclerView().setAdapter(delegateAdapter);
    }

    /**
     * Posts finished (1026) at once if the response time is already past the end. It starts a
     * timer if the sale has begun or stock is non-zero; otherwise it posts finished.
     */
    private void startCountdown() {
        final BurstingBean bean = privilege.getBurstingData();
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        if (bean.getCurrentTime() >= bean.getEndTime()) {
            RxBus.getInstance().post(new RxBusMessage(1026, ""));
            return;
        }

        // Example for a running sale: end minus response time 2500 ms gives (2500+999)/1000+1 = 4
        // ticks with indices 0 to 3. Ticks 0 to 2 post 1025 with 2500, 1500 and 500, and tick 3
        // reaches -500 and posts 1026.
        if (bean.getStartTime() < bean.getCurrentTime() || bean.getStock() != 0) {
            // ticks once a second and posts the remaining time until start or end of the sale
            addDisposable(countdownDisposable = Flowable.interval(1L, TimeUnit.SECONDS)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .take((bean.getEndTime() - bean.getCurrentTime() + 999L) / 1000L + 1L)
                    .subscribeWith(new ErrorSubscriber(view) {
                        @Override
                        public void onNext(Object o) {
                            tick((Long) o);
                        }

                        public void tick(Long l) {
                            // Remaining time is the response's start or end minus one second per
                            // tick; the server time is not read again.
                            if (bean.getStartTime() < bean.getCurrentTime()) {
                                long temp = bean.getEndTime() - bean.getCurrentTime();
                                long millisUntilFinished = temp - (l * 1000L);
                                if (millisUntilFinished > 0L) {
                                    RxBus.getInstance().post(new RxBusMessage(1025, String.valueOf(millisUntilFinished)));
                                } else {
                                    RxBus.getInstance().post(new RxBusMessage(1026, ""));
                                }
                            } else if (bean.getStartTime() > bean.getCurrentTime()) {
                                long temp = bean.getStartTime() - bean.getCurrentTime();
                                long millisUntilFinished = temp - (l * 1000L);
                                if (millisUntilFinished > 0L) {
                                    RxBus.getInstance().post(new RxBusMessage(1024, String.valueOf(millisUntilFinished)));
                                } else {
                                    long temp1 = bean.getEndTime() - bean.getCurrentTime();
                                    long millisUntilFinished1 = temp1 - (l * 1000L);
                                    RxBus.getInstance().post(new RxBusMessage(1025, String.valueOf(millisUntilFinished1)));
                                }
                            }
                        }

                        // Timer errors are swallowed, and the base error handling is skipped.
                        @Override
                        public void onError(Throwable e) {

                        }
                    }));
            return;
        }
        // Not yet started and no stock left, so the finished state is shown.
        RxBus.getInstance().post(new RxBusMessage(1026, ""));
    }

    private void subscribeRxBus() {
        subscribe(RxBusMessage.class, new io.reactivex.functions.Consumer<RxBusMessage>() {
            @Override
            public void accept(RxBusMessage rxBusMessage) throws Exception {
                // Messages are ignored until the price section exists and while no sale is active.
                if (priceAdapter == null) return;
                if (!burstingActive) return;
                switch (rxBusMessage.getRxBizCode()) {
                    case 1024:
                        // Not started: countdown mode 0 with the milliseconds parsed from the
                        // message, and the not-started cover is shown.
                        priceAdapter.updateCountdown(0, Long.valueOf(rxBusMessage.getSimpleSourceStr()));
                        statusView.setVisibility(View.VISIBLE);
                        statusView.setText(R.string.unstart);
                        statusView.setBackgroundResource(R.color.cr_999999);
                        break;
                    case 1025:
                        // Running: countdown mode 1, cover hidden, and the cart button switches to
                        // its sale background.
                        priceAdapter.updateCountdown(1, Long.valueOf(rxBusMessage.getSimpleSourceStr()));
                        statusView.setVisibility(View.GONE);
                        backgroundView.setBackgroundResource(R.color.cr_f4003e);
                        break;
                    case 1026:
                        // Finished: countdown mode 2 at zero, sold-out cover, and the cart button
                        // returns to its default background.
                        priceAdapter.updateCountdown(2, 0L);
                        statusView.setVisibility(View.VISIBLE);
                        statusView.setText(R.string.sell_all);
                        statusView.setBackgroundResource(R.color.cr_999999);
                        backgroundView.setBackgroundResource(R.color.cr_111111);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Replaces the contents in place, so the field keeps the same list object for later cart and
     * purchase requests.
     */
    public void updateServiceIds(List<Long> serviceIds) {
        if (svcInstanceIds != null && !svcInstanceIds.isEmpty()) {
            svcInstanceIds.clear();
        }
        svcInstanceIds.addAll(serviceIds);
    }

    /**
     * Builds an entry with count 1 from the related item at that position. There is no duplicate
     * check, so picking the same item twice adds two entries.
     */
    private void addRelatedToCart(int position) {
        RelatedProductBean relatedParts = relatedProducts.get(position);
        AddCartProductBean cartProduct = new AddCartProductBean();

        cartProduct.setSkuId(relatedParts.getSkuId());
        cartProduct.setSkuCount(1);
        cartProduct.setSkuType(relatedParts.getSkuType());
        cartProduct.setSkuPic(relatedParts.getImage());
        cartProducts.add(cartProduct);
    }

    /**
     * Walks the whole list instead of stopping at the first match.
     */
    private void removeRelatedFromCart(int position) {
        RelatedProductBean relatedParts = relatedProducts.get(position);
        Iterator<AddCartProductBean> productBeanIterator = cartProducts.iterator();
        while (productBeanIterator.hasNext()) {
            if (productBeanIterator.next().getSkuId() == relatedParts.getSkuId()) {
                productBeanIterator.remove();
            }
        }
    }

    /**
     * Mode 1 only. It removes empty-valued attributes from the detail's own list, then joins the
     * remaining names. Example: names Color and Size give "Color  Size". In other modes
     * majorAttrText keeps its previous value.
     */
    private void filterMajorAttributes() {
        if (StringUtils.isEqual(1, view.getSkuType())) {
            Iterator<MajorAttributeBean> iterator = productDetail.getMajorPropData().iterator();
            while (iterator.hasNext()) {
                if (StringUtils.isEmpty(iterator.next().getValue())) {
                    iterator.remove();
                }
            }

            majorAttrText = "";
            for (MajorAttributeBean majorAttributeBean : productDetail.getMajorPropData()) {
                if (StringUtils.isEmpty(majorAttrText)) {
                    majorAttrText = majorAttributeBean.getName();
                } else {
                    majorAttrText = majorAttrText + "  " + majorAttributeBean.getName();
                }
            }
        }
    }

    /**
     * Also writes the sale price onto the detail. It returns 1 when the start is after the
     * response time, with the not-started cover, and 2 when the start is before it. Status 3 is
     * checked only when the start equals the response time, and 0 remains when no branch matches.
     */
    private Integer getBurstingStatus() {
        Integer status = 0;
        productDetail.setBurstingPrice(privilege.getBurstingData().getPrice());
        if (burstingActive) {
            if (privilege.getBurstingData().getStartTime() > privilege.getBurstingData().getCurrentTime()) {
                status = 1;
                statusView.setVisibility(View.VISIBLE);
                statusView.setText(R.string.unstart);
                statusView.setBackgroundResource(R.color.cr_999999);
                backgroundView.setBackgroundResource(R.color.cr_111111);
            } else if (privilege.getBurstingData().getStartTime() < privilege.getBurstingData().getCurrentTime()) {
                status = 2;
                backgroundView.setBackgroundResource(R.color.cr_f4003e);
            } else if (privilege.getBurstingData().getEndTime() < privilege.getBurstingData().getCurrentTime()) {
                status = 3;
                statusView.setVisibility(View.VISIBLE);
                statusView.setText(R.string.sell_all);
                statusView.setBackgroundResource(R.color.cr_999999);
                backgroundView.setBackgroundResource(R.color.cr_111111);
            }
        }
        return status;
    }
}
