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
 * This holds the calls of ShopApi plus the two of UploadApi, with the same parameter and result
 * types but no HTTP annotations. Nothing here fixes a path, method or body, so a signature change
 * in ShopApi or UploadApi has to be repeated here by hand.
 */
public interface ShopApiRaw {
    /**
     * 登录
     */
    f_2<Rep<LoginResponseBean>> login(LoginRequestBean requestBean);

    /**
     * 注册
     */
    f_2<Rep<LoginResponseBean>> register(RegisterReqBean bean);


    /**
     * 发送验证码
     */
    f_2<Rep<Object>> sendVerificationCode(SMSCodeReqBean requestBean);

    f_2<Rep<Object>> getAuthCode(String tel, int type);

    /**
     * 校验邀请码
     */
    f_2<Rep<Object>> invokeWithCode(String code);

    f_2<Rep<ThirdLoginResponseBean>> loginThirdParty(ThirdLoginBaseBean bean);

    /**
     * It takes any Object, as bindAccount does in ShopApi, so the argument's runtime type is all
     * that describes the body.
     */
    f_2<Rep<Object>> bindAccount(Object bean);

    f_2<Rep<Object>> bindWeixin(ThirdBindReqBean bean);

    /**
     * 忘记密码
     */
    f_2<Rep<Object>> resetPassword(CaptchaAndPwdBean checkedBean);

    /**
     * 校验验证码
     */
    f_2<Rep<Object>> checkAuthCode(CaptchaBean bean);


    f_2<Rep<OrderDetailBean>> getPayRemainTime(Long orderId);

    f_2<Rep<OrderResultBean>> buyGroupCoupon(CouponBuyReq reqBody);

    f_2<Rep<BrandHomeBean>> listBrands();

    f_2<Rep<BrandBean>> getBrandDetail(Long id);

    f_2<Rep<List<AddressBean>>> listAddresses();

    f_2<Rep<Object>> addAddress(AddressBean bean);

    f_2<Rep<Object>> updateAddress(AddressBean bean);

    f_2<Rep<Object>> deleteAddress(Long id);

    f_2<Rep<Object>> setDefaultAddress(Long id);

    f_2<Rep<List<CartBean>>> listCarts();

    f_2<Rep<Object>> addCart(AddCartReqBean bean);

    f_2<Rep<List<CartBean>>> updateCart(UpdateCartReqBean bean);

    f_2<Rep<List<CartBean>>> selectCartItems(List<SelectCartReqBean> updateCartReqBeanList);

    f_2<Rep<List<CartBean>>> removeCartItems(List<DeleteCartReqBean> removeCartReqBeanList);

    f_2<Rep<PrivilegeBean>> getSkuMarketing(Long skuId);

    f_2<Rep<CartVerifyBean>> verifyAdvanceOrder(AdvanceOrderReqBean advanceOrderCommitReqBean);

    f_2<Rep<CartVerifyBean>> verifyOutRightPurchase(OutRightPurchaseReqBean outRightReqBean);

    f_2<Rep<OrderResultBean>> commitOrder(CreateOrderBean orderReq);

    f_2<PageRep<OrderBean>> queryOrders(PageReqStatusOrder pageReqStatusOrder);

    f_2<Rep<OrderDetailBean>> getOrderDetail(Long orderId);

    f_2<Rep<Object>> deleteOrder(Long orderId);

    f_2<Rep<Object>> signOrder(Long orderId);

    f_2<Rep<OrderPayRepBean>> requestPay(OrderPayReqBean orderReq);

    f_2<PageRep<AfterSaleBean>> queryAfterSales(BasePageReq reqBase);

    f_2<Rep<Object>> applyAfterSale(AfterSaleApplyReqBean afterSaleApplyReqBean);

    f_2<Rep<HomeBean>> getHomeConfig();

    f_2<Rep<VersionInfoBean>> getVersionInfo();

    f_2<Rep<List<CategoryBean>>> listCategories();

    f_2<PageRep<CateProductBean>> searchProducts(PageReqSearch pageReq);

    f_2<Rep<ProductQueryBean>> queryGoods(PropertyQueryReqBean requestBean);

    f_2<PageRep<CateProductBean>> queryCompanyGoods(PurchasingRequestBean requestBean);

    f_2<Rep<ProductDetail>> getAssembleSkuDetail(String id);

    /**
     * This is the counterpart of getGoodDetail in ShopApi under another name; the id is a String,
     * as it is there.
     */
    f_2<Rep<ProductDetail>> getProductDetail(String id);

    f_2<Rep<List<RelatedProductBean>>> listRelatedProducts(String relationType,
                                                           Long id);

    /**
     * It has the same parameters and result as listRelatedProducts. In ShopApi both calls go to
     * one path.
     */
    f_2<Rep<List<RelatedProductBean>>> listSkuRelatedProducts(String relationType,
                                                              Long id);

    f_2<Rep<List<ProductServiceBean>>> listServices(ServiceReqBean serviceReq);

    f_2<PageRep<ResellerCommissionBean>> queryIncome(BasePageReq reqBase);

    f_2<PageRep<ResellerCommissionBean>> queryWithdrawals(BasePageReq reqBase);

    f_2<PageRep<ResellerOrderBean>> queryResellerOrders(PageReqStatusOrder reqBase);


    f_2<Rep<UserBean>> getUserInfo();

    f_2<Rep<TotalWqbBean>> getTotalWqb();

    f_2<PageRep<CoinBean>> queryCoinRecords(BasePageReq reqBase);


    //分销商
    f_2<Rep<Object>> applyReseller(ResellerInfoBean bean);

    f_2<Rep<Object>> updateReseller(ResellerInfoBean bean);

    f_2<Rep<ResellerGeneralBean>> getResellerIndex();

    f_2<Rep<Object>> removeInvitedReseller(Long id);

    f_2<PageRep<ResellerInvitationBean>> queryInvitedResellers(BasePageReq reqBase);

    f_2<Rep<Object>> applyWithdraw(CommonAmountBean bean);

    f_2<Rep<CommonStatusBean>> getWithdrawStatus();

    f_2<Rep<Object>> addResellerBank(ResellerBankBean bean);

    f_2<Rep<Object>> updateResellerBank(ResellerBankBean bean);


    f_2<Rep<List<CouponBean>>> listGroupCoupons();

    f_2<PageRep<CouponItemBean>> queryCoupons(PageReqStatusCoupon reqStatusCoupon);

    f_2<Rep<CouponDetailBean>> getGroupCouponDetail(Long groupCouponId,
                                                    Long couponId);

    f_2<Rep<Object>> commitComment(CommentCommitReq body);

    f_2<PageRep<CommentDetailBean>> queryCommentDetails(PageReqComment body);

    /**
     * It takes the same argument as queryCommentDetails; only the type of the page items differs.
     */
    f_2<PageRep<CommentBean>> queryComments(PageReqComment body);


    /**
     * These are the counterparts of the two UploadApi calls. Here type and ids are plain strings,
     * and in UploadApi they become path segments.
     */
    f_2<Rep<CommonUrlBean>> uploadFile(w.b_2 part,
                                       String type,
                                       String ids);

    /**
     * url is a complete address, because in UploadApi it replaces the base URL.
     */
    f_2<ad> downloadFile(String url);


}
