/*
 * Single facade over two collaborators: each network method of ShopApiRaw is forwarded unchanged
 * to the injected shopApi, and each stored-setting method of ConfigStore goes to the injected
 * configStore. No method adds threading, caching, retries, validation or error handling. Each
 * Flowable returned is exactly the one the delegate produced, and each stored value is exactly
 * what the store holds. Callers can rely on this one object for both remote calls and local token,
 * user and search data, and either half can be swapped by passing a different instance to the
 * constructor.
 */
package com.valberio.shop.model;

import io.reactivex.Flowable;

import okhttp3.ResponseBody;
import okhttp3.MultipartBody;

import com.valberio.shop.model.api.ShopApiRaw;
import com.valberio.shop.model.entity.AddCartReqBean;
import com.valberio.shop.model.entity.AddressBean;
import com.valberio.shop.model.entity.AdvanceOrderReqBean;
import com.valberio.shop.model.entity.AfterSaleApplyReqBean;
import com.valberio.shop.model.entity.AfterSaleBean;
import com.valberio.shop.model.entity.sku.BrandBean;
import com.valberio.shop.model.entity.sku.BrandHomeBean;
import com.valberio.shop.model.entity.CaptchaAndPwdBean;
import com.valberio.shop.model.entity.CaptchaBean;
import com.valberio.shop.model.entity.CartBean;
import com.valberio.shop.model.entity.CartVerifyBean;
import com.valberio.shop.model.entity.CateProductBean;
import com.valberio.shop.model.entity.CategoryBean;
import com.valberio.shop.model.entity.CoinBean;
import com.valberio.shop.model.entity.CommentBean;
import com.valberio.shop.model.entity.CommentCommitReq;
import com.valberio.shop.model.entity.CommentDetailBean;
import com.valberio.shop.model.entity.CommonAmountBean;
import com.valberio.shop.model.entity.CommonStatusBean;
import com.valberio.shop.model.entity.CommonUrlBean;
import com.valberio.shop.model.entity.CouponBean;
import com.valberio.shop.model.entity.CouponBuyReq;
import com.valberio.shop.model.entity.CouponDetailBean;
import com.valberio.shop.model.entity.CouponItemBean;
import com.valberio.shop.model.entity.CreateOrderBean;
import com.valberio.shop.model.entity.DeleteCartReqBean;
import com.valberio.shop.model.entity.HomeBean;
import com.valberio.shop.model.entity.LoginRequestBean;
import com.valberio.shop.model.entity.mine.LoginResponseBean;
import com.valberio.shop.model.entity.OrderBean;
import com.valberio.shop.model.entity.OrderDetailBean;
import com.valberio.shop.model.entity.OrderPayRepBean;
import com.valberio.shop.model.entity.OrderPayReqBean;
import com.valberio.shop.model.entity.OrderResultBean;
import com.valberio.shop.model.entity.OutRightPurchaseReqBean;
import com.valberio.shop.model.entity.PageReqComment;
import com.valberio.shop.model.entity.PageReqSearch;
import com.valberio.shop.model.entity.PageReqStatusCoupon;
import com.valberio.shop.model.entity.PageReqStatusOrder;
import com.valberio.shop.model.entity.PrivilegeBean;
import com.valberio.shop.model.entity.ProductDetail;
import com.valberio.shop.model.entity.ProductQueryBean;
import com.valberio.shop.model.entity.ProductServiceBean;
import com.valberio.shop.model.entity.PropertyQueryReqBean;
import com.valberio.shop.model.entity.PurchasingRequestBean;
import com.valberio.shop.model.entity.RegisterReqBean;
import com.valberio.shop.model.entity.RelatedProductBean;
import com.valberio.shop.model.entity.ResellerBankBean;
import com.valberio.shop.model.entity.ResellerCommissionBean;
import com.valberio.shop.model.entity.ResellerGeneralBean;
import com.valberio.shop.model.entity.ResellerInfoBean;
import com.valberio.shop.model.entity.ResellerInvitationBean;
import com.valberio.shop.model.entity.ResellerOrderBean;
import com.valberio.shop.model.entity.SMSCodeReqBean;
import com.valberio.shop.model.entity.SelectCartReqBean;
import com.valberio.shop.model.entity.ServiceReqBean;
import com.valberio.shop.model.entity.ThirdBindReqBean;
import com.valberio.shop.model.entity.ThirdLoginBaseBean;
import com.valberio.shop.model.entity.ThirdLoginResponseBean;
import com.valberio.shop.model.entity.TotalWqbBean;
import com.valberio.shop.model.entity.UpdateCartReqBean;
import com.valberio.shop.model.entity.UserBean;
import com.valberio.shop.model.entity.home.VersionInfoBean;
import com.valberio.shop.model.entity.base.BasePageReq;
import com.valberio.shop.model.entity.base.PageRep;
import com.valberio.shop.model.entity.base.Rep;
import com.valberio.shop.model.prefs.ConfigStore;

import java.util.List;

public class ApiService implements ShopApiRaw, ConfigStore {

    /**
     * Backs the getter and setter pairs at the end of the class; only the constructor assigns it.
     */
    private ConfigStore configStore;
    /**
     * Backs every Flowable-returning method; only the constructor assigns it.
     */
    private ShopApiRaw shopApi;

    /**
     * Neither argument is checked, so a null delegate only shows up as a NullPointerException on
     * the first call forwarded to it.
     */
    public ApiService(ConfigStore configStore, ShopApiRaw shopApi) {
        this.configStore = configStore;
        this.shopApi = shopApi;
    }

    @Override
    public Flowable<Rep<CommonUrlBean>> uploadFile(MultipartBody.Part file, String key, String name) {
        return shopApi.uploadFile(file, key, name);
    }

    /**
     * Unlike the other calls, this yields the raw ResponseBody rather than a Rep envelope, so the
     * caller reads it and must close it.
     */
    @Override
    public Flowable<ResponseBody> downloadFile(String key) {
        return shopApi.downloadFile(key);
    }

    /**
     * Returns the login result without storing anything; this method does not call setToken.
     */
    @Override
    public Flowable<Rep<LoginResponseBean>> login(LoginRequestBean loginRequestBean) {
        return shopApi.login(loginRequestBean);
    }

    /**
     * Typed the same as login, so one handler can process both results.
     */
    @Override
    public Flowable<Rep<LoginResponseBean>> register(RegisterReqBean registerReqBean) {
        return shopApi.register(registerReqBean);
    }

    @Override
    public Flowable<Rep<Object>> resetPassword(CaptchaAndPwdBean req) {
        return shopApi.resetPassword(req);
    }

    /**
     * The mobile number and the int type go out as given; no range or format check is made here.
     */
    @Override
    public Flowable<Rep<Object>> getAuthCode(String mobile, int type) {
        return shopApi.getAuthCode(mobile, type);
    }

    @Override
    public Flowable<Rep<Object>> checkAuthCode(CaptchaBean req) {
        return shopApi.checkAuthCode(req);
    }

    @Override
    public Flowable<Rep<Object>> checkInvitationCode(String id) {
        return shopApi.checkInvitationCode(id);
    }

    @Override
    public Flowable<Rep<Object>> sendVerificationCode(SMSCodeReqBean req) {
        return shopApi.sendVerificationCode(req);
    }

    /**
     * Fetches a UserBean from the network. It is unrelated to getUserInfo below, which reads a
     * stored string, and nothing here keeps the two in step.
     */
    @Override
    public Flowable<Rep<UserBean>> getUserInfo2() {
        return shopApi.getUserInfo2();
    }

    /**
     * Takes a plain Object, so the request shape is entirely up to the caller and unchecked at
     * compile time.
     */
    @Override
    public Flowable<Rep<Object>> bindAccount(Object req) {
        return shopApi.bindAccount(req);
    }

    /**
     * Reseller calls return single results in Rep and paged lists in PageRep, with the page
     * request passed through untouched.
     */
    @Override
    public Flowable<Rep<ResellerGeneralBean>> getResellerIndex() {
        return shopApi.getResellerIndex();
    }

    /**
     * Apply and update take the same ResellerInfoBean; which one to call is the caller's choice.
     */
    @Override
    public Flowable<Rep<Object>> applyReseller(ResellerInfoBean bean) {
        return shopApi.applyReseller(bean);
    }

    @Override
    public Flowable<Rep<Object>> updateReseller(ResellerInfoBean bean) {
        return shopApi.updateReseller(bean);
    }

    @Override
    public Flowable<Rep<Object>> addResellerBank(ResellerBankBean bean) {
        return shopApi.addResellerBank(bean);
    }

    @Override
    public Flowable<Rep<Object>> updateResellerBank(ResellerBankBean bean) {
        return shopApi.updateResellerBank(bean);
    }

    /**
     * Income, withdrawal and invitation queries all take a BasePageReq, whose paging fields are
     * sent exactly as the caller set them.
     */
    @Override
    public Flowable<PageRep<ResellerCommissionBean>> queryIncome(BasePageReq req) {
        return shopApi.queryIncome(req);
    }

    @Override
    public Flowable<PageRep<ResellerCommissionBean>> queryWithdrawals(BasePageReq req) {
        return shopApi.queryWithdrawals(req);
    }

    @Override
    public Flowable<PageRep<ResellerInvitationBean>> queryInvitedResellers(BasePageReq req) {
        return shopApi.queryInvitedResellers(req);
    }

    /**
     * Uses the status-aware page request, unlike the other reseller queries.
     */
    @Override
    public Flowable<PageRep<ResellerOrderBean>> queryResellerOrders(PageReqStatusOrder status) {
        return shopApi.queryResellerOrders(status);
    }

    /**
     * The boxed Long is forwarded as is, so a null id reaches shopApi.
     */
    @Override
    public Flowable<Rep<Object>> removeInvitedReseller(Long id) {
        return shopApi.removeInvitedReseller(id);
    }

    /**
     * The withdrawal amount travels in CommonAmountBean; getWithdrawStatus below is a separate
     * call with no link to this result here.
     */
    @Override
    public Flowable<Rep<Object>> applyWithdraw(CommonAmountBean bean) {
        return shopApi.applyWithdraw(bean);
    }

    @Override
    public Flowable<Rep<CommonStatusBean>> getWithdrawStatus() {
        return shopApi.getWithdrawStatus();
    }

    /**
     * Address changes are typed Rep<Object> and carry no typed address data; listAddresses is the
     * only call here that returns addresses.
     */
    @Override
    public Flowable<Rep<Object>> addAddress(AddressBean addressBean) {
        return shopApi.addAddress(addressBean);
    }

    @Override
    public Flowable<Rep<List<AddressBean>>> listAddresses() {
        return shopApi.listAddresses();
    }

    @Override
    public Flowable<Rep<Object>> updateAddress(AddressBean addressBean) {
        return shopApi.updateAddress(addressBean);
    }

    @Override
    public Flowable<Rep<Object>> deleteAddress(Long id) {
        return shopApi.deleteAddress(id);
    }

    @Override
    public Flowable<Rep<Object>> setDefaultAddress(Long id) {
        return shopApi.setDefaultAddress(id);
    }

    @Override
    public Flowable<Rep<BrandHomeBean>> listBrands() {
        return shopApi.listBrands();
    }

    @Override
    public Flowable<Rep<BrandBean>> getBrandDetail(Long id) {
        return shopApi.getBrandDetail(id);
    }

    /**
     * Company goods reuse the CateProductBean pages that searchProducts returns.
     */
    @Override
    public Flowable<PageRep<CateProductBean>> queryCompanyGoods(PurchasingRequestBean pr) {
        return shopApi.queryCompanyGoods(pr);
    }

    /**
     * Coupon purchase and order commit share OrderResultBean as their result type.
     */
    @Override
    public Flowable<Rep<OrderResultBean>> buyGroupCoupon(CouponBuyReq req) {
        return shopApi.buyGroupCoupon(req);
    }

    @Override
    public Flowable<Rep<OrderResultBean>> commitOrder(CreateOrderBean orderBean) {
        return shopApi.commitOrder(orderBean);
    }

    @Override
    public Flowable<PageRep<OrderBean>> queryOrders(PageReqStatusOrder order) {
        return shopApi.queryOrders(order);
    }

    @Override
    public Flowable<Rep<OrderDetailBean>> getOrderDetail(Long id) {
        return shopApi.getOrderDetail(id);
    }

    /**
     * Typed with the same OrderDetailBean as getOrderDetail and takes the same Long id argument.
     */
    @Override
    public Flowable<Rep<OrderDetailBean>> getPayRemainTime(Long id) {
        return shopApi.getPayRemainTime(id);
    }

    /**
     * The payment request and result use their own bean types, separate from OrderResultBean.
     */
    @Override
    public Flowable<Rep<OrderPayRepBean>> requestPay(OrderPayReqBean reqBean) {
        return shopApi.requestPay(reqBean);
    }

    @Override
    public Flowable<Rep<Object>> deleteOrder(Long id) {
        return shopApi.deleteOrder(id);
    }

    /**
     * Like deleteOrder, takes only the order id and returns no typed data.
     */
    @Override
    public Flowable<Rep<Object>> signOrder(Long id) {
        return shopApi.signOrder(id);
    }

    @Override
    public Flowable<Rep<HomeBean>> getHomeConfig() {
        return shopApi.getHomeConfig();
    }

    @Override
    public Flowable<Rep<VersionInfoBean>> getVersionInfo() {
        return shopApi.getVersionInfo();
    }

    @Override
    public Flowable<Rep<List<CategoryBean>>> listCategories() {
        return shopApi.listCategories();
    }

    @Override
    public Flowable<PageRep<CateProductBean>> searchProducts(PageReqSearch search) {
        return shopApi.searchProducts(search);
    }

    /**
     * Takes a String id, while getSkuMarketing takes a Long one; both are forwarded unchanged.
     */
    @Override
    public Flowable<Rep<ProductDetail>> getAssembleSkuDetail(String skuId) {
        return shopApi.getAssembleSkuDetail(skuId);
    }

    @Override
    public Flowable<Rep<ProductQueryBean>> queryGoods(PropertyQueryReqBean req) {
        return shopApi.queryGoods(req);
    }

    /**
     * removeCartItems, updateCart and selectCartItems are typed to return the cart list as
     * listCarts does, while addCart returns Rep<Object>. After adding, the list comes only from a
     * separate listCarts call.
     */
    @Override
    public Flowable<Rep<List<CartBean>>> listCarts() {
        return shopApi.listCarts();
    }

    /**
     * Shares CartVerifyBean with verifyOutRightPurchase below, so both checkout paths yield the
     * same verification shape.
     */
    @Override
    public Flowable<Rep<CartVerifyBean>> verifyAdvanceOrder(AdvanceOrderReqBean reqBean) {
        return shopApi.verifyAdvanceOrder(reqBean);
    }

    @Override
    public Flowable<Rep<Object>> addCart(AddCartReqBean bean) {
        return shopApi.addCart(bean);
    }

    /**
     * Removal and selection take lists, so several items go in one request.
     */
    @Override
    public Flowable<Rep<List<CartBean>>> removeCartItems(List<DeleteCartReqBean> bean) {
        return shopApi.removeCartItems(bean);
    }

    @Override
    public Flowable<Rep<List<CartBean>>> updateCart(UpdateCartReqBean bean) {
        return shopApi.updateCart(bean);
    }

    @Override
    public Flowable<Rep<List<CartBean>>> selectCartItems(List<SelectCartReqBean> bean) {
        return shopApi.selectCartItems(bean);
    }

    /**
     * Paged like the reseller queries, using the plain BasePageReq.
     */
    @Override
    public Flowable<PageRep<CoinBean>> queryCoinRecords(BasePageReq req) {
        return shopApi.queryCoinRecords(req);
    }

    @Override
    public Flowable<Rep<CartVerifyBean>> verifyOutRightPurchase(OutRightPurchaseReqBean req) {
        return shopApi.verifyOutRightPurchase(req);
    }

    @Override
    public Flowable<Rep<Object>> applyAfterSale(AfterSaleApplyReqBean req) {
        return shopApi.applyAfterSale(req);
    }

    /**
     * After-sale applications and their paged listing use different bean types for request and
     * result.
     */
    @Override
    public Flowable<PageRep<AfterSaleBean>> queryAfterSales(BasePageReq req) {
        return shopApi.queryAfterSales(req);
    }

    @Override
    public Flowable<Rep<TotalWqbBean>> getTotalWqb() {
        return shopApi.getTotalWqb();
    }

    /**
     * Third-party login has its own response type, distinct from LoginResponseBean, and this
     * method stores nothing either.
     */
    @Override
    public Flowable<Rep<ThirdLoginResponseBean>> loginThirdParty(ThirdLoginBaseBean req) {
        return shopApi.loginThirdParty(req);
    }

    @Override
    public Flowable<Rep<Object>> bindWeixin(ThirdBindReqBean req) {
        return shopApi.bindWeixin(req);
    }

    @Override
    public Flowable<Rep<PrivilegeBean>> getSkuMarketing(Long skuId) {
        return shopApi.getSkuMarketing(skuId);
    }

    @Override
    public Flowable<Rep<List<ProductServiceBean>>> listServices(ServiceReqBean req) {
        return shopApi.listServices(req);
    }

    /**
     * Both related-product calls take the same String pid and Long skuId pair and forward it in
     * that order.
     */
    @Override
    public Flowable<Rep<List<RelatedProductBean>>> listRelatedProducts(String pid, Long skuId) {
        return shopApi.listRelatedProducts(pid, skuId);
    }

    @Override
    public Flowable<Rep<List<RelatedProductBean>>> listSkuRelatedProducts(String pid, Long skuId) {
        return shopApi.listSkuRelatedProducts(pid, skuId);
    }

    @Override
    public Flowable<Rep<ProductDetail>> getProductDetail(String pid) {
        return shopApi.getProductDetail(pid);
    }

    /**
     * Comment summaries and details are paged with the same PageReqComment, so one request object
     * can drive both.
     */
    @Override
    public Flowable<PageRep<CommentBean>> queryComments(PageReqComment req) {
        return shopApi.queryComments(req);
    }

    @Override
    public Flowable<PageRep<CommentDetailBean>> queryCommentDetails(PageReqComment req) {
        return shopApi.queryCommentDetails(req);
    }

    @Override
    public Flowable<Rep<Object>> commitComment(CommentCommitReq req) {
        return shopApi.commitComment(req);
    }

    @Override
    public Flowable<Rep<List<CouponBean>>> listGroupCoupons() {
        return shopApi.listGroupCoupons();
    }

    /**
     * Both ids are Long, so swapping cid and skuId still compiles; the order given is the order
     * forwarded.
     */
    @Override
    public Flowable<Rep<CouponDetailBean>> getGroupCouponDetail(Long cid, Long skuId) {
        return shopApi.getGroupCouponDetail(cid, skuId);
    }

    /**
     * Coupons use their own status-aware page request, PageReqStatusCoupon.
     */
    @Override
    public Flowable<PageRep<CouponItemBean>> queryCoupons(PageReqStatusCoupon req) {
        return shopApi.queryCoupons(req);
    }

    /**
     * Token, user info and search history are plain strings read from and written to configStore,
     * with no conversion or caching here.
     */
    @Override
    public String getToken() {
        return configStore.getToken();
    }

    @Override
    public void setToken(String token) {
        configStore.setToken(token);
    }

    @Override
    public String getUserInfo() {
        return configStore.getUserInfo();
    }

    @Override
    public void setUserInfo(String userInfo) {
        configStore.setUserInfo(userInfo);
    }

    /**
     * History is a single String, so encoding a list into it and decoding it back is left to the
     * caller.
     */
    @Override
    public void setSearchHistory(String searchHistory) {
        configStore.setSearchHistory(searchHistory);
    }

    @Override
    public String getSearchHistory() {
        return configStore.getSearchHistory();
    }
}
