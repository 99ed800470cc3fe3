/*
 * Lists the shop operations of ShopApi with matching parameter and return types but no HTTP
 * annotations, so it names what a caller can request without fixing verbs or paths. Two names
 * differ from ShopApi: getProductDetail stands where getGoodDetail is, and getUserInfo2 where
 * getUserInfo is. It adds uploadFile and downloadFile with the signatures of UploadApi, so one
 * implementation of this interface can serve both the shop and the file endpoints. Results stay
 * Flowable-based and are wrapped in Rep or PageRep as in ShopApi.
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
 * Because no method carries an HTTP annotation, a Retrofit proxy of this interface would fail on
 * every call; an implementation supplies each call, for example by delegating to ShopApi and
 * UploadApi proxies.
 */
public interface ShopApiRaw {
    /**
     * 登录
     */
    Flowable<Rep<LoginResponseBean>> login(LoginRequestBean requestBean);

    /**
     * 注册
     */
    Flowable<Rep<LoginResponseBean>> register(RegisterReqBean bean);


    /**
     * 发送验证码
     */
    Flowable<Rep<Object>> sendVerificationCode(SMSCodeReqBean requestBean);

    /**
     * In ShopApi both values become URL-encoded path segments, so an implementation delegating
     * there must pass a non-null tel.
     */
    Flowable<Rep<Object>> getAuthCode(String tel, int type);

    /**
     * 校验邀请码
     */
    Flowable<Rep<Object>> checkInvitationCode(String code);

    /**
     * Corresponds to ShopApi's loginThirdParty, which posts to the same path as login; only the
     * body and reply types differ.
     */
    Flowable<Rep<ThirdLoginResponseBean>> loginThirdParty(ThirdLoginBaseBean bean);

    /**
     * Declared as Object, so the shape of what is sent depends on the argument's runtime class and
     * the converter used.
     */
    Flowable<Rep<Object>> bindAccount(Object bean);

    Flowable<Rep<Object>> bindWeixin(ThirdBindReqBean bean);

    /**
     * 忘记密码
     */
    Flowable<Rep<Object>> resetPassword(CaptchaAndPwdBean checkedBean);

    /**
     * 校验验证码
     */
    Flowable<Rep<Object>> checkAuthCode(CaptchaBean bean);


    /**
     * Each Long id in this interface becomes a path segment in ShopApi, where Retrofit rejects
     * null with IllegalArgumentException before any request is sent.
     */
    Flowable<Rep<OrderDetailBean>> getPayRemainTime(Long orderId);

    Flowable<Rep<OrderResultBean>> buyGroupCoupon(CouponBuyReq reqBody);

    Flowable<Rep<BrandHomeBean>> listBrands();

    Flowable<Rep<BrandBean>> getBrandDetail(Long id);

    Flowable<Rep<List<AddressBean>>> listAddresses();

    Flowable<Rep<Object>> addAddress(AddressBean bean);

    Flowable<Rep<Object>> updateAddress(AddressBean bean);

    Flowable<Rep<Object>> deleteAddress(Long id);

    Flowable<Rep<Object>> setDefaultAddress(Long id);

    Flowable<Rep<List<CartBean>>> listCarts();

    Flowable<Rep<Object>> addCart(AddCartReqBean bean);

    Flowable<Rep<List<CartBean>>> updateCart(UpdateCartReqBean bean);

    Flowable<Rep<List<CartBean>>> selectCartItems(List<SelectCartReqBean> updateCartReqBeanList);

    Flowable<Rep<List<CartBean>>> removeCartItems(List<DeleteCartReqBean> removeCartReqBeanList);

    Flowable<Rep<PrivilegeBean>> getSkuMarketing(Long skuId);

    Flowable<Rep<CartVerifyBean>> verifyAdvanceOrder(AdvanceOrderReqBean advanceOrderCommitReqBean);

    Flowable<Rep<CartVerifyBean>> verifyOutRightPurchase(OutRightPurchaseReqBean outRightReqBean);

    Flowable<Rep<OrderResultBean>> commitOrder(CreateOrderBean orderReq);

    /**
     * Each method returning PageRep has only its request bean as parameter, so any page number or
     * filter must be set on that bean before the call.
     */
    Flowable<PageRep<OrderBean>> queryOrders(PageReqStatusOrder pageReqStatusOrder);

    Flowable<Rep<OrderDetailBean>> getOrderDetail(Long orderId);

    Flowable<Rep<Object>> deleteOrder(Long orderId);

    Flowable<Rep<Object>> signOrder(Long orderId);

    Flowable<Rep<OrderPayRepBean>> requestPay(OrderPayReqBean orderReq);

    Flowable<PageRep<AfterSaleBean>> queryAfterSales(BasePageReq reqBase);

    Flowable<Rep<Object>> applyAfterSale(AfterSaleApplyReqBean afterSaleApplyReqBean);

    Flowable<Rep<HomeBean>> getHomeConfig();

    Flowable<Rep<VersionInfoBean>> getVersionInfo();

    Flowable<Rep<List<CategoryBean>>> listCategories();

    Flowable<PageRep<CateProductBean>> searchProducts(PageReqSearch pageReq);

    Flowable<Rep<ProductQueryBean>> queryGoods(PropertyQueryReqBean requestBean);

    Flowable<PageRep<CateProductBean>> queryCompanyGoods(PurchasingRequestBean requestBean);

    Flowable<Rep<ProductDetail>> getAssembleSkuDetail(String id);

    /**
     * Has the signature of getGoodDetail in ShopApi, which posts the id as a path segment with no
     * body; because the names differ, code pairing the two interfaces by method name must map this
     * one by hand.
     */
    Flowable<Rep<ProductDetail>> getProductDetail(String id);

    Flowable<Rep<List<RelatedProductBean>>> listRelatedProducts(String relationType,
                                                           Long id);

    /**
     * Same parameter and return types as listRelatedProducts; in ShopApi both map to the same verb
     * and path.
     */
    Flowable<Rep<List<RelatedProductBean>>> listSkuRelatedProducts(String relationType,
                                                              Long id);

    Flowable<Rep<List<ProductServiceBean>>> listServices(ServiceReqBean serviceReq);

    Flowable<PageRep<ResellerCommissionBean>> queryIncome(BasePageReq reqBase);

    Flowable<PageRep<ResellerCommissionBean>> queryWithdrawals(BasePageReq reqBase);

    Flowable<PageRep<ResellerOrderBean>> queryResellerOrders(PageReqStatusOrder reqBase);


    /**
     * Has the signature of getUserInfo in ShopApi under a different name, so delegation must map
     * it explicitly.
     */
    Flowable<Rep<UserBean>> getUserInfo2();

    Flowable<Rep<TotalWqbBean>> getTotalWqb();

    Flowable<PageRep<CoinBean>> queryCoinRecords(BasePageReq reqBase);


    //分销商
    Flowable<Rep<Object>> applyReseller(ResellerInfoBean bean);

    Flowable<Rep<Object>> updateReseller(ResellerInfoBean bean);

    Flowable<Rep<ResellerGeneralBean>> getResellerIndex();

    Flowable<Rep<Object>> removeInvitedReseller(Long id);

    Flowable<PageRep<ResellerInvitationBean>> queryInvitedResellers(BasePageReq reqBase);

    Flowable<Rep<Object>> applyWithdraw(CommonAmountBean bean);

    Flowable<Rep<CommonStatusBean>> getWithdrawStatus();

    Flowable<Rep<Object>> addResellerBank(ResellerBankBean bean);

    Flowable<Rep<Object>> updateResellerBank(ResellerBankBean bean);


    Flowable<Rep<List<CouponBean>>> listGroupCoupons();

    Flowable<PageRep<CouponItemBean>> queryCoupons(PageReqStatusCoupon reqStatusCoupon);

    /**
     * In ShopApi the two ids fill two path segments in this order, so swapping the arguments
     * requests a different coupon.
     */
    Flowable<Rep<CouponDetailBean>> getGroupCouponDetail(Long groupCouponId,
                                                    Long couponId);

    Flowable<Rep<Object>> commitComment(CommentCommitReq body);

    Flowable<PageRep<CommentDetailBean>> queryCommentDetails(PageReqComment body);

    /**
     * queryComments and queryCommentDetails take the same PageReqComment and differ only in the
     * item type each page is parsed into.
     */
    Flowable<PageRep<CommentBean>> queryComments(PageReqComment body);


    /**
     * Matches UploadApi.uploadFile: the part is sent as a multipart body, while type and ids
     * become URL-encoded path segments.
     */
    Flowable<Rep<CommonUrlBean>> uploadFile(MultipartBody.Part part,
                                       String type,
                                       String ids);

    /**
     * Matches UploadApi.downloadFile, where url replaces the base URL and the body is streamed, so
     * the caller must read and close it.
     */
    Flowable<ResponseBody> downloadFile(String url);


}
