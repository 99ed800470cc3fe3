package com.valberio.shop.model.api;

import b.a.f_2;

import c.ad;
import c.w;

import com.valberio.shop.model.entity.AddCartReqBean;
import com.valberio.shop.model.entity.AddressBean;
import com.valberio.shop.model.entity.AdvanceOrderReqBean;
import com.valberio.shop.model.entity.AfterSaleApplyReqBean;
import com.valberio.shop.model.entity.AfterSaleBean;
import com.valberio.shop.model.entity.BrandBean;
import com.valberio.shop.model.entity.BrandHomeBean;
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
import com.valberio.shop.model.entity.LoginResponseBean;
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
import com.valberio.shop.model.entity.VersionInfoBean;
import com.valberio.shop.model.entity.base.BasePageReq;
import com.valberio.shop.model.entity.base.PageRep;
import com.valberio.shop.model.entity.base.Rep;

import java.util.List;

/**
 * 集成所有Api
 */
public class ShopApiClient implements ShopApiRaw {

    /**
     * Every call except file upload and download goes through this service. It is set only in the
     * constructor and never replaced, so the client keeps no other state.
     */
    private ShopApi shopService;
    /**
     * Only uploadFile and downloadFile use this service; no other method here touches it.
     */
    private UploadApi fileService;

    /**
     * Neither service is checked for null here. A null one fails with a NullPointerException at
     * the first method that uses it, not at construction.
     */
    public ShopApiClient(ShopApi shopService, UploadApi fileService) {
        this.shopService = shopService;
        this.fileService = fileService;
    }

    /**
     * The key and secret go with each call and are not kept in this object. The file part is
     * passed on untouched.
     */
    @Override
    public f_2<Rep<CommonUrlBean>> uploadFile(w.b_2 file, String apiKey, String apiSecret) {
        return fileService.uploadFile(file, apiKey, apiSecret);
    }

    /**
     * The URL is passed through as given; nothing here checks or encodes it.
     */
    @Override
    public f_2<ad> downloadFile(String fileUrl) {
        return fileService.downloadFile(fileUrl);
    }

    /**
     * Login and register both return LoginResponseBean, so code that handles one response can
     * handle the other.
     */
    @Override
    public f_2<Rep<LoginResponseBean>> login(LoginRequestBean loginBean) {
        return shopService.login(loginBean);
    }

    @Override
    public f_2<Rep<LoginResponseBean>> register(RegisterReqBean loginBean) {
        return shopService.register(loginBean);
    }

    @Override
    public f_2<Rep<Object>> resetPassword(CaptchaAndPwdBean loginBean) {
        return shopService.resetPassword(loginBean);
    }

    /**
     * sendType is forwarded without a range check, so ShopApi alone decides which values are
     * accepted.
     */
    @Override
    public f_2<Rep<Object>> getAuthCode(String mobileNumber, int sendType) {
        return shopService.getAuthCode(mobileNumber, sendType);
    }

    @Override
    public f_2<Rep<Object>> checkAuthCode(CaptchaBean authCodeBean) {
        return shopService.checkAuthCode(authCodeBean);
    }

    /**
     * This forwards to checkInvitationCode, a name that differs from this method's. When tracing
     * the call, search for both names.
     */
    @Override
    public f_2<Rep<Object>> invokeWithCode(String invokeCode) {
        return shopService.checkInvitationCode(invokeCode);
    }

    @Override
    public f_2<Rep<Object>> sendVerificationCode(SMSCodeReqBean sMSCodeBean) {
        return shopService.sendVerificationCode(sMSCodeBean);
    }

    /**
     * This forwards to getUserInfo on ShopApi; the trailing 2 exists only on this side.
     */
    @Override
    public f_2<Rep<UserBean>> getUserInfo2() {
        return shopService.getUserInfo();
    }

    /**
     * Any object is accepted and forwarded without a type check, so ShopApi alone defines the
     * request shape.
     */
    @Override
    public f_2<Rep<Object>> bindAccount(Object object) {
        return shopService.bindAccount(object);
    }

    @Override
    public f_2<Rep<ResellerGeneralBean>> getResellerIndex() {
        return shopService.getResellerIndex();
    }

    @Override
    public f_2<Rep<Object>> applyReseller(ResellerInfoBean resellerInfoBean) {
        return shopService.applyReseller(resellerInfoBean);
    }

    @Override
    public f_2<Rep<Object>> updateReseller(ResellerInfoBean resellerInfoBean) {
        return shopService.updateReseller(resellerInfoBean);
    }

    @Override
    public f_2<Rep<Object>> addResellerBank(ResellerBankBean resellerBankBean) {
        return shopService.addResellerBank(resellerBankBean);
    }

    @Override
    public f_2<Rep<Object>> updateResellerBank(ResellerBankBean resellerBankBean) {
        return shopService.updateResellerBank(resellerBankBean);
    }

    /**
     * Paged queries return PageRep instead of Rep. The page request is sent unchanged, so page
     * size and index come from the caller.
     */
    @Override
    public f_2<PageRep<ResellerCommissionBean>> queryIncome(BasePageReq basePageReq) {
        return shopService.queryIncome(basePageReq);
    }

    @Override
    public f_2<PageRep<ResellerCommissionBean>> queryWithdrawals(BasePageReq basePageReq) {
        return shopService.queryWithdrawals(basePageReq);
    }

    @Override
    public f_2<PageRep<ResellerInvitationBean>> queryInvitedResellers(BasePageReq basePageReq) {
        return shopService.queryInvitedResellers(basePageReq);
    }

    @Override
    public f_2<PageRep<ResellerOrderBean>> queryResellerOrders(PageReqStatusOrder pageReqStatusOrder) {
        return shopService.queryResellerOrders(pageReqStatusOrder);
    }

    /**
     * Boxed ids like this one are forwarded even when null; nothing here rejects a missing id.
     */
    @Override
    public f_2<Rep<Object>> removeInvitedReseller(Long id) {
        return shopService.removeInvitedReseller(id);
    }

    @Override
    public f_2<Rep<Object>> applyWithdraw(CommonAmountBean commonAmountBean) {
        return shopService.applyWithdraw(commonAmountBean);
    }

    @Override
    public f_2<Rep<CommonStatusBean>> getWithdrawStatus() {
        return shopService.getWithdrawStatus();
    }

    @Override
    public f_2<Rep<Object>> addAddress(AddressBean addressBean) {
        return shopService.addAddress(addressBean);
    }

    @Override
    public f_2<Rep<List<AddressBean>>> listAddresses() {
        return shopService.listAddresses();
    }

    @Override
    public f_2<Rep<Object>> updateAddress(AddressBean addressBean) {
        return shopService.updateAddress(addressBean);
    }

    @Override
    public f_2<Rep<Object>> deleteAddress(Long addressId) {
        return shopService.deleteAddress(addressId);
    }

    @Override
    public f_2<Rep<Object>> setDefaultAddress(Long addressId) {
        return shopService.setDefaultAddress(addressId);
    }

    @Override
    public f_2<Rep<BrandHomeBean>> listBrands() {
        return shopService.listBrands();
    }

    @Override
    public f_2<Rep<BrandBean>> getBrandDetail(Long brandId) {
        return shopService.getBrandDetail(brandId);
    }

    @Override
    public f_2<PageRep<CateProductBean>> queryCompanyGoods(PurchasingRequestBean requestBean) {
        return shopService.queryCompanyGoods(requestBean);
    }

    /**
     * Buying a group coupon returns the same OrderResultBean as commitOrder, so both results can
     * go down one result path.
     */
    @Override
    public f_2<Rep<OrderResultBean>> buyGroupCoupon(CouponBuyReq couponBuyReq) {
        return shopService.buyGroupCoupon(couponBuyReq);
    }

    @Override
    public f_2<Rep<OrderResultBean>> commitOrder(CreateOrderBean createOrderBean) {
        return shopService.commitOrder(createOrderBean);
    }

    @Override
    public f_2<PageRep<OrderBean>> queryOrders(PageReqStatusOrder status) {
        return shopService.queryOrders(status);
    }

    @Override
    public f_2<Rep<OrderDetailBean>> getOrderDetail(Long orderId) {
        return shopService.getOrderDetail(orderId);
    }

    /**
     * This returns the same OrderDetailBean type as getOrderDetail; only the ShopApi method behind
     * it differs.
     */
    @Override
    public f_2<Rep<OrderDetailBean>> getPayRemainTime(Long orderId) {
        return shopService.getPayRemainTime(orderId);
    }

    @Override
    public f_2<Rep<OrderPayRepBean>> requestPay(OrderPayReqBean orderPayBean) {
        return shopService.requestPay(orderPayBean);
    }

    @Override
    public f_2<Rep<Object>> deleteOrder(Long orderId) {
        return shopService.deleteOrder(orderId);
    }

    @Override
    public f_2<Rep<Object>> signOrder(Long orderId) {
        return shopService.signOrder(orderId);
    }

    @Override
    public f_2<Rep<HomeBean>> getHomeConfig() {
        return shopService.getHomeConfig();
    }

    @Override
    public f_2<Rep<VersionInfoBean>> getVersionInfo() {
        return shopService.getVersionInfo();
    }

    @Override
    public f_2<PageRep<CateProductBean>> searchProducts(PageReqSearch pageReqSearch) {
        return shopService.searchProducts(pageReqSearch);
    }

    @Override
    public f_2<Rep<ProductDetail>> getAssembleSkuDetail(String productId) {
        return shopService.getGoodDetail(productId);
    }

    @Override
    public f_2<Rep<ProductDetail>> getProductDetail(String productId) {
        return shopService.getAssembleSkuDetail(productId);
    }

    @Override
    public f_2<Rep<ProductQueryBean>> queryGoods(PropertyQueryReqBean propertyQueryReq) {
        return shopService.queryGoods(propertyQueryReq);
    }

    @Override
    public f_2<Rep<List<CartBean>>> listCarts() {
        return shopService.listCarts();
    }

    @Override
    public f_2<Rep<CartVerifyBean>> verifyAdvanceOrder(AdvanceOrderReqBean advanceOrderReqBean) {
        return shopService.verifyAdvanceOrder(advanceOrderReqBean);
    }

    @Override
    public f_2<Rep<Object>> addCart(AddCartReqBean addCartReqBean) {
        return shopService.addCart(addCartReqBean);
    }

    /**
     * Cart changes return List<CartBean>, the same type listCarts returns. The request list is
     * forwarded as is, even when empty.
     */
    @Override
    public f_2<Rep<List<CartBean>>> removeCartItems(List<DeleteCartReqBean> deleteCartReqBean) {
        return shopService.removeCartItems(deleteCartReqBean);
    }

    @Override
    public f_2<Rep<List<CartBean>>> updateCart(UpdateCartReqBean updateCartReqBean) {
        return shopService.updateCart(updateCartReqBean);
    }

    /**
     * All selections go in one request, so one call covers any number of items.
     */
    @Override
    public f_2<Rep<List<CartBean>>> selectCartItems(List<SelectCartReqBean> selectCartReqBean) {
        return shopService.selectCartItems(selectCartReqBean);
    }

    @Override
    public f_2<PageRep<CoinBean>> queryCoinRecords(BasePageReq basePageReq) {
        return shopService.queryCoinRecords(basePageReq);
    }

    @Override
    public f_2<Rep<CartVerifyBean>> verifyOutRightPurchase(OutRightPurchaseReqBean cartVerifyBean) {
        return shopService.verifyOutRightPurchase(cartVerifyBean);
    }

    @Override
    public f_2<Rep<Object>> applyAfterSale(AfterSaleApplyReqBean afterSaleApplyReqBean) {
        return shopService.applyAfterSale(afterSaleApplyReqBean);
    }

    @Override
    public f_2<PageRep<AfterSaleBean>> queryAfterSales(BasePageReq basePageReq) {
        return shopService.queryAfterSales(basePageReq);
    }

    @Override
    public f_2<Rep<TotalWqbBean>> getTotalWqb() {
        return shopService.getTotalWqb();
    }

    @Override
    public f_2<Rep<ThirdLoginResponseBean>> loginThirdParty(ThirdLoginBaseBean baseBean) {
        return shopService.loginThirdParty(baseBean);
    }

    @Override
    public f_2<Rep<Object>> bindWeixin(ThirdBindReqBean thirdBindReqBean) {
        return shopService.bindWeixin(thirdBindReqBean);
    }

    @Override
    public f_2<Rep<PrivilegeBean>> getSkuMarketing(Long skuId) {
        return shopService.getSkuMarketing(skuId);
    }

    @Override
    public f_2<Rep<List<ProductServiceBean>>> listServices(ServiceReqBean serviceReqBean) {
        return shopService.listServices(serviceReqBean);
    }

    /**
     * position is a plain string and is not checked here. It comes before the id, and the skuId
     * variant below keeps the same order.
     */
    @Override
    public f_2<Rep<List<RelatedProductBean>>> listRelatedProducts(String position, Long productId) {
        return shopService.listRelatedProducts(position, productId);
    }

    @Override
    public f_2<Rep<List<RelatedProductBean>>> listSkuRelatedProducts(String position, Long skuId) {
        return shopService.listSkuRelatedProducts(position, skuId);
    }

    @Override
    public f_2<PageRep<CommentBean>> queryComments(PageReqComment pageReqComment) {
        return shopService.queryComments(pageReqComment);
    }

    @Override
    public f_2<PageRep<CommentDetailBean>> queryCommentDetails(PageReqComment pageReqComment) {
        return shopService.queryCommentDetails(pageReqComment);
    }

    @Override
    public f_2<Rep<Object>> commitComment(CommentCommitReq commentCommitReq) {
        return shopService.commitComment(commentCommitReq);
    }

    @Override
    public f_2<Rep<List<CouponBean>>> listGroupCoupons() {
        return shopService.listGroupCoupons();
    }

    /**
     * The category id comes first, then the coupon id. Both are Long, so swapping them still
     * compiles and silently sends the wrong ids.
     */
    @Override
    public f_2<Rep<CouponDetailBean>> getGroupCouponDetail(Long categoryId, Long couponId) {
        return shopService.getGroupCouponDetail(categoryId, couponId);
    }

    @Override
    public f_2<PageRep<CouponItemBean>> queryCoupons(PageReqStatusCoupon pageReqStatusCoupon) {
        return shopService.queryCoupons(pageReqStatusCoupon);
    }

    @Override
    public f_2<Rep<List<CategoryBean>>> listCategories() {
        return shopService.listCategories();
    }

}
