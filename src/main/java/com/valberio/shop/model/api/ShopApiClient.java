/*
 * Presents one object that implements ShopApiRaw by forwarding every call to one of two injected
 * service interfaces. File upload and download go to the UploadApi instance, and every other
 * request goes to the ShopApi instance. Arguments pass through unchanged, and each returned
 * Flowable is handed back as is, with no added operators, scheduling, retries, caching or error
 * mapping, so callers decide how and when to subscribe. The two services are set at construction
 * and are the only state the class holds, and no method depends on another having been called
 * first.
 */
package com.valberio.shop.model.api;

import io.reactivex.Flowable;

import okhttp3.ResponseBody;
import okhttp3.MultipartBody;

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

import java.util.List;

/**
 * 集成所有Api
 */
public class ShopApiClient implements ShopApiRaw {

    /**
     * Target of every method except the two file operations. It is assigned only in the
     * constructor, so a null value surfaces as a NullPointerException on the first forwarded call
     * rather than at construction.
     */
    private ShopApi shopService;
    /**
     * Used only by uploadFile and downloadFile; every other method ignores it.
     */
    private UploadApi fileService;

    /**
     * Stores both services without checks; ShopApiClientFactory calls this with one instance taken
     * from each of its providers.
     */
    public ShopApiClient(ShopApi shopService, UploadApi fileService) {
        this.shopService = shopService;
        this.fileService = fileService;
    }

    /**
     * Passes the multipart part and both credential strings straight to the upload service; the
     * Rep with its CommonUrlBean payload is returned without being inspected.
     */
    @Override
    public Flowable<Rep<CommonUrlBean>> uploadFile(MultipartBody.Part file, String apiKey, String apiSecret) {
        return fileService.uploadFile(file, apiKey, apiSecret);
    }

    /**
     * Returns a raw ResponseBody stream rather than a Rep wrapper, so callers read the bytes
     * themselves; the URL is forwarded exactly as given.
     */
    @Override
    public Flowable<ResponseBody> downloadFile(String fileUrl) {
        return fileService.downloadFile(fileUrl);
    }

    /**
     * Login and register below both yield a Rep of LoginResponseBean, so a caller can treat a
     * fresh registration the same way as a login result.
     */
    @Override
    public Flowable<Rep<LoginResponseBean>> login(LoginRequestBean loginBean) {
        return shopService.login(loginBean);
    }

    @Override
    public Flowable<Rep<LoginResponseBean>> register(RegisterReqBean loginBean) {
        return shopService.register(loginBean);
    }

    @Override
    public Flowable<Rep<Object>> resetPassword(CaptchaAndPwdBean loginBean) {
        return shopService.resetPassword(loginBean);
    }

    /**
     * Both arguments are forwarded untouched; what each sendType value selects is decided on the
     * ShopApi side, not here.
     */
    @Override
    public Flowable<Rep<Object>> getAuthCode(String mobileNumber, int sendType) {
        return shopService.getAuthCode(mobileNumber, sendType);
    }

    @Override
    public Flowable<Rep<Object>> checkAuthCode(CaptchaBean authCodeBean) {
        return shopService.checkAuthCode(authCodeBean);
    }

    @Override
    public Flowable<Rep<Object>> checkInvitationCode(String invokeCode) {
        return shopService.checkInvitationCode(invokeCode);
    }

    @Override
    public Flowable<Rep<Object>> sendVerificationCode(SMSCodeReqBean sMSCodeBean) {
        return shopService.sendVerificationCode(sMSCodeBean);
    }

    /**
     * The interface method getUserInfo2 maps onto ShopApi.getUserInfo; the name differs only
     * across this one forwarding step, so this is where the two names connect.
     */
    @Override
    public Flowable<Rep<UserBean>> getUserInfo2() {
        return shopService.getUserInfo();
    }

    /**
     * Accepts any Object and forwards it without type checks, so the request body shape is
     * whatever the caller and ShopApi agree on.
     */
    @Override
    public Flowable<Rep<Object>> bindAccount(Object object) {
        return shopService.bindAccount(object);
    }

    @Override
    public Flowable<Rep<ResellerGeneralBean>> getResellerIndex() {
        return shopService.getResellerIndex();
    }

    @Override
    public Flowable<Rep<Object>> applyReseller(ResellerInfoBean resellerInfoBean) {
        return shopService.applyReseller(resellerInfoBean);
    }

    @Override
    public Flowable<Rep<Object>> updateReseller(ResellerInfoBean resellerInfoBean) {
        return shopService.updateReseller(resellerInfoBean);
    }

    @Override
    public Flowable<Rep<Object>> addResellerBank(ResellerBankBean resellerBankBean) {
        return shopService.addResellerBank(resellerBankBean);
    }

    @Override
    public Flowable<Rep<Object>> updateResellerBank(ResellerBankBean resellerBankBean) {
        return shopService.updateResellerBank(resellerBankBean);
    }

    /**
     * queryIncome, queryWithdrawals and queryInvitedResellers take a plain BasePageReq and return
     * the paged PageRep wrapper, while single-result calls return Rep. queryResellerOrders needs
     * the status-aware PageReqStatusOrder instead.
     */
    @Override
    public Flowable<PageRep<ResellerCommissionBean>> queryIncome(BasePageReq basePageReq) {
        return shopService.queryIncome(basePageReq);
    }

    @Override
    public Flowable<PageRep<ResellerCommissionBean>> queryWithdrawals(BasePageReq basePageReq) {
        return shopService.queryWithdrawals(basePageReq);
    }

    @Override
    public Flowable<PageRep<ResellerInvitationBean>> queryInvitedResellers(BasePageReq basePageReq) {
        return shopService.queryInvitedResellers(basePageReq);
    }

    @Override
    public Flowable<PageRep<ResellerOrderBean>> queryResellerOrders(PageReqStatusOrder pageReqStatusOrder) {
        return shopService.queryResellerOrders(pageReqStatusOrder);
    }

    /**
     * Ids here and in the other id-based calls are boxed Long, so a null id reaches ShopApi
     * unchanged instead of failing in this class.
     */
    @Override
    public Flowable<Rep<Object>> removeInvitedReseller(Long id) {
        return shopService.removeInvitedReseller(id);
    }

    @Override
    public Flowable<Rep<Object>> applyWithdraw(CommonAmountBean commonAmountBean) {
        return shopService.applyWithdraw(commonAmountBean);
    }

    @Override
    public Flowable<Rep<CommonStatusBean>> getWithdrawStatus() {
        return shopService.getWithdrawStatus();
    }

    @Override
    public Flowable<Rep<Object>> addAddress(AddressBean addressBean) {
        return shopService.addAddress(addressBean);
    }

    @Override
    public Flowable<Rep<List<AddressBean>>> listAddresses() {
        return shopService.listAddresses();
    }

    @Override
    public Flowable<Rep<Object>> updateAddress(AddressBean addressBean) {
        return shopService.updateAddress(addressBean);
    }

    @Override
    public Flowable<Rep<Object>> deleteAddress(Long addressId) {
        return shopService.deleteAddress(addressId);
    }

    @Override
    public Flowable<Rep<Object>> setDefaultAddress(Long addressId) {
        return shopService.setDefaultAddress(addressId);
    }

    @Override
    public Flowable<Rep<BrandHomeBean>> listBrands() {
        return shopService.listBrands();
    }

    @Override
    public Flowable<Rep<BrandBean>> getBrandDetail(Long brandId) {
        return shopService.getBrandDetail(brandId);
    }

    @Override
    public Flowable<PageRep<CateProductBean>> queryCompanyGoods(PurchasingRequestBean requestBean) {
        return shopService.queryCompanyGoods(requestBean);
    }

    /**
     * Shares its OrderResultBean result type with commitOrder below.
     */
    @Override
    public Flowable<Rep<OrderResultBean>> buyGroupCoupon(CouponBuyReq couponBuyReq) {
        return shopService.buyGroupCoupon(couponBuyReq);
    }

    @Override
    public Flowable<Rep<OrderResultBean>> commitOrder(CreateOrderBean createOrderBean) {
        return shopService.commitOrder(createOrderBean);
    }

    @Override
    public Flowable<PageRep<OrderBean>> queryOrders(PageReqStatusOrder status) {
        return shopService.queryOrders(status);
    }

    @Override
    public Flowable<Rep<OrderDetailBean>> getOrderDetail(Long orderId) {
        return shopService.getOrderDetail(orderId);
    }

    /**
     * Returns an OrderDetailBean, the same type as getOrderDetail, rather than a dedicated type;
     * which fields are filled is up to the ShopApi endpoint.
     */
    @Override
    public Flowable<Rep<OrderDetailBean>> getPayRemainTime(Long orderId) {
        return shopService.getPayRemainTime(orderId);
    }

    @Override
    public Flowable<Rep<OrderPayRepBean>> requestPay(OrderPayReqBean orderPayBean) {
        return shopService.requestPay(orderPayBean);
    }

    @Override
    public Flowable<Rep<Object>> deleteOrder(Long orderId) {
        return shopService.deleteOrder(orderId);
    }

    @Override
    public Flowable<Rep<Object>> signOrder(Long orderId) {
        return shopService.signOrder(orderId);
    }

    @Override
    public Flowable<Rep<HomeBean>> getHomeConfig() {
        return shopService.getHomeConfig();
    }

    @Override
    public Flowable<Rep<VersionInfoBean>> getVersionInfo() {
        return shopService.getVersionInfo();
    }

    @Override
    public Flowable<PageRep<CateProductBean>> searchProducts(PageReqSearch pageReqSearch) {
        return shopService.searchProducts(pageReqSearch);
    }

    @Override
    public Flowable<Rep<ProductDetail>> getAssembleSkuDetail(String productId) {
        return shopService.getAssembleSkuDetail(productId);
    }

    /**
     * Forwards to ShopApi.getGoodDetail, not a same-named method; getAssembleSkuDetail above
     * returns the same ProductDetail type from a different ShopApi method.
     */
    @Override
    public Flowable<Rep<ProductDetail>> getProductDetail(String productId) {
        return shopService.getGoodDetail(productId);
    }

    @Override
    public Flowable<Rep<ProductQueryBean>> queryGoods(PropertyQueryReqBean propertyQueryReq) {
        return shopService.queryGoods(propertyQueryReq);
    }

    @Override
    public Flowable<Rep<List<CartBean>>> listCarts() {
        return shopService.listCarts();
    }

    /**
     * verifyAdvanceOrder and verifyOutRightPurchase take different request beans but both return
     * CartVerifyBean, so one result handler can serve both checkout paths.
     */
    @Override
    public Flowable<Rep<CartVerifyBean>> verifyAdvanceOrder(AdvanceOrderReqBean advanceOrderReqBean) {
        return shopService.verifyAdvanceOrder(advanceOrderReqBean);
    }

    @Override
    public Flowable<Rep<Object>> addCart(AddCartReqBean addCartReqBean) {
        return shopService.addCart(addCartReqBean);
    }

    /**
     * removeCartItems, updateCart and selectCartItems each return the cart as a Rep of
     * List<CartBean>, whereas addCart returns only Rep<Object>. A caller wanting the cart contents
     * after an add therefore needs a separate listCarts call, since that signature carries no
     * typed cart list.
     */
    @Override
    public Flowable<Rep<List<CartBean>>> removeCartItems(List<DeleteCartReqBean> deleteCartReqBean) {
        return shopService.removeCartItems(deleteCartReqBean);
    }

    @Override
    public Flowable<Rep<List<CartBean>>> updateCart(UpdateCartReqBean updateCartReqBean) {
        return shopService.updateCart(updateCartReqBean);
    }

    /**
     * Like removeCartItems, this forwards the whole list as is, including an empty or null list,
     * with no merging or deduplication of entries.
     */
    @Override
    public Flowable<Rep<List<CartBean>>> selectCartItems(List<SelectCartReqBean> selectCartReqBean) {
        return shopService.selectCartItems(selectCartReqBean);
    }

    @Override
    public Flowable<PageRep<CoinBean>> queryCoinRecords(BasePageReq basePageReq) {
        return shopService.queryCoinRecords(basePageReq);
    }

    @Override
    public Flowable<Rep<CartVerifyBean>> verifyOutRightPurchase(OutRightPurchaseReqBean cartVerifyBean) {
        return shopService.verifyOutRightPurchase(cartVerifyBean);
    }

    @Override
    public Flowable<Rep<Object>> applyAfterSale(AfterSaleApplyReqBean afterSaleApplyReqBean) {
        return shopService.applyAfterSale(afterSaleApplyReqBean);
    }

    @Override
    public Flowable<PageRep<AfterSaleBean>> queryAfterSales(BasePageReq basePageReq) {
        return shopService.queryAfterSales(basePageReq);
    }

    @Override
    public Flowable<Rep<TotalWqbBean>> getTotalWqb() {
        return shopService.getTotalWqb();
    }

    @Override
    public Flowable<Rep<ThirdLoginResponseBean>> loginThirdParty(ThirdLoginBaseBean baseBean) {
        return shopService.loginThirdParty(baseBean);
    }

    @Override
    public Flowable<Rep<Object>> bindWeixin(ThirdBindReqBean thirdBindReqBean) {
        return shopService.bindWeixin(thirdBindReqBean);
    }

    @Override
    public Flowable<Rep<PrivilegeBean>> getSkuMarketing(Long skuId) {
        return shopService.getSkuMarketing(skuId);
    }

    @Override
    public Flowable<Rep<List<ProductServiceBean>>> listServices(ServiceReqBean serviceReqBean) {
        return shopService.listServices(serviceReqBean);
    }

    /**
     * The position string is passed through without interpretation. This method keys by product id
     * and listSkuRelatedProducts below keys by SKU id, and both return the same RelatedProductBean
     * list.
     */
    @Override
    public Flowable<Rep<List<RelatedProductBean>>> listRelatedProducts(String position, Long productId) {
        return shopService.listRelatedProducts(position, productId);
    }

    @Override
    public Flowable<Rep<List<RelatedProductBean>>> listSkuRelatedProducts(String position, Long skuId) {
        return shopService.listSkuRelatedProducts(position, skuId);
    }

    /**
     * queryComments and queryCommentDetails take the same PageReqComment but differ in element
     * type, CommentBean versus CommentDetailBean.
     */
    @Override
    public Flowable<PageRep<CommentBean>> queryComments(PageReqComment pageReqComment) {
        return shopService.queryComments(pageReqComment);
    }

    @Override
    public Flowable<PageRep<CommentDetailBean>> queryCommentDetails(PageReqComment pageReqComment) {
        return shopService.queryCommentDetails(pageReqComment);
    }

    @Override
    public Flowable<Rep<Object>> commitComment(CommentCommitReq commentCommitReq) {
        return shopService.commitComment(commentCommitReq);
    }

    @Override
    public Flowable<Rep<List<CouponBean>>> listGroupCoupons() {
        return shopService.listGroupCoupons();
    }

    /**
     * The ids are forwarded in parameter order, categoryId then couponId; swapping them at a call
     * site still compiles because both are Long.
     */
    @Override
    public Flowable<Rep<CouponDetailBean>> getGroupCouponDetail(Long categoryId, Long couponId) {
        return shopService.getGroupCouponDetail(categoryId, couponId);
    }

    /**
     * Paged and filtered through PageReqStatusCoupon, unlike listGroupCoupons above, which returns
     * its whole list in a single Rep with no request argument.
     */
    @Override
    public Flowable<PageRep<CouponItemBean>> queryCoupons(PageReqStatusCoupon pageReqStatusCoupon) {
        return shopService.queryCoupons(pageReqStatusCoupon);
    }

    /**
     * Returns the whole category list in one Rep with no paging request, unlike the PageRep
     * queries such as searchProducts.
     */
    @Override
    public Flowable<Rep<List<CategoryBean>>> listCategories() {
        return shopService.listCategories();
    }

}
