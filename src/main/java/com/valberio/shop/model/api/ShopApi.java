/*
 * Declares the shop server's HTTP endpoints for Retrofit to turn into calls. Each method's
 * annotation gives the verb and path, @Path arguments fill the braces in that path, and @Body
 * arguments are serialized by the configured converter. Every method returns a Flowable, so an
 * RxJava 2 call adapter must be registered, and a request goes out each time the Flowable is
 * subscribed. Single results come wrapped in Rep and paged queries in PageRep. Every path begins
 * with a slash, so it resolves against the host of the base URL and replaces any path the base URL
 * carries.
 */
package com.valberio.shop.model.api;

import io.reactivex.Flowable;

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

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * Retrofit.create returns one proxy for this interface; the annotations of a method are parsed the
 * first time that method is invoked and cached afterwards, unless the Retrofit builder is set to
 * validate eagerly.
 */
public interface ShopApi {
    /**
     * 登录
     */
    @POST("/osm/api/user/1/login")
    Flowable<Rep<LoginResponseBean>> login(
            @Body LoginRequestBean requestBean);

    /**
     * 注册
     */
    @POST("/osm/api/user/1/register")
    Flowable<Rep<LoginResponseBean>> register(@Body RegisterReqBean bean);

    /**
     * 发送验证码
     */
    @POST("/osm/api/user/3/verificationCode")
    Flowable<Rep<Object>> sendVerificationCode(@Body SMSCodeReqBean requestBean);

    /**
     * Both path values are URL-encoded before substitution, and the int type is written in
     * decimal, so type 2 makes the last segment "2"; a null tel makes Retrofit throw
     * IllegalArgumentException before any request is sent.
     */
    @GET("/osm/api/user/1/getAuthCode/{tel}/{type}")
    Flowable<Rep<Object>> getAuthCode(@Path("tel") String tel, @Path("type") int type);

    /**
     * 校验邀请码
     */
    @POST("/osm/api/user/1/checkInvitationCode/{code}")
    Flowable<Rep<Object>> checkInvitationCode(@Path("code") String code);

    /**
     * Posts to the same path as login; only the body type and the type the reply is parsed into
     * differ, so both bean pairs must stay compatible with what that one endpoint accepts and
     * returns.
     */
    @POST("/osm/api/user/1/login")
    Flowable<Rep<ThirdLoginResponseBean>> loginThirdParty(@Body ThirdLoginBaseBean bean);


    /**
     * The parameter is declared as Object, so nothing here fixes the body's shape: it is whatever
     * the configured converter produces for the argument passed in.
     */
    @POST("/osm/api/user/1/bind")
    Flowable<Rep<Object>> bindAccount(@Body Object bean);

    @POST("/osm/api/user/1/bindUserWx")
    Flowable<Rep<Object>> bindWeixin(@Body ThirdBindReqBean bean);

    /**
     * 忘记密码
     */
    @POST("/osm/api/user/1/forgetPwd")
    Flowable<Rep<Object>> resetPassword(@Body CaptchaAndPwdBean checkedBean);

    /**
     * 校验验证码
     */
    @POST("/osm/api/user/1/checkAuthCode")
    Flowable<Rep<Object>> checkAuthCode(@Body CaptchaBean bean);


    @GET("/osm/api/order/1/payRemainTime/{orderId}")
    Flowable<Rep<OrderDetailBean>> getPayRemainTime(@Path("orderId") Long orderId);

    /**
     * Replies with the same OrderResultBean type as commitOrder.
     */
    @POST("/osm/api/marketing/1/groupCoupon/payment")
    Flowable<Rep<OrderResultBean>> buyGroupCoupon(@Body CouponBuyReq reqBody);

    /**
     * A POST with no parameters: Retrofit sends an empty request body, because OkHttp requires a
     * body for POST.
     */
    @POST("/osm/api/good/2/brandList")
    Flowable<Rep<BrandHomeBean>> listBrands();

    @GET("/osm/api/good/1/brandDetail/{id}")
    Flowable<Rep<BrandBean>> getBrandDetail(@Path("id") Long id);

    @GET("/osm/api/userAddress/1/get")
    Flowable<Rep<List<AddressBean>>> listAddresses();

    @POST("/osm/api/userAddress/1/add")
    Flowable<Rep<Object>> addAddress(@Body AddressBean bean);

    /**
     * Uses PUT with the whole AddressBean as the body, while addAddress posts the same type.
     */
    @PUT("/osm/api/userAddress/1/update")
    Flowable<Rep<Object>> updateAddress(@Body AddressBean bean);

    @DELETE("/osm/api/userAddress/v1/del/{id}")
    Flowable<Rep<Object>> deleteAddress(@Path("id") Long id);

    /**
     * A POST with no body; the address is named only by the id in the path, so Retrofit sends an
     * empty body.
     */
    @POST("/osm/api/userAddress/1/defaulted/{id}")
    Flowable<Rep<Object>> setDefaultAddress(@Path("id") Long id);

    @GET("/osm/api/shoppingCart/1/get")
    Flowable<Rep<List<CartBean>>> listCarts();

    @POST("/osm/api/shoppingCart/1/add")
    Flowable<Rep<Object>> addCart(@Body AddCartReqBean bean);

    /**
     * Unlike addCart, whose reply is Object, updating, selecting and removing all reply with the
     * cart list, so a caller can refresh from the reply without calling listCarts again.
     */
    @POST("/osm/api/shoppingCart/1/update")
    Flowable<Rep<List<CartBean>>> updateCart(@Body UpdateCartReqBean bean);

    /**
     * The whole list is serialized as one request body, so several items change in a single call;
     * an empty list still sends a request.
     */
    @POST("/osm/api/shoppingCart/1/selected")
    Flowable<Rep<List<CartBean>>> selectCartItems(@Body List<SelectCartReqBean> updateCartReqBeanList);

    @HTTP(method = "DELETE", path = "/osm/api/shoppingCart/1/del", hasBody = true)
    Flowable<Rep<List<CartBean>>> removeCartItems(@Body List<DeleteCartReqBean> removeCartReqBeanList);

    @GET("/osm/api/marketing/1/skuDetailMarketing/{skuId}")
    Flowable<Rep<PrivilegeBean>> getSkuMarketing(@Path("skuId") Long skuId);


    /**
     * Shares its CartVerifyBean reply type with verifyOutRightPurchase; the two differ in path and
     * request type.
     */
    @POST("/osm/api/preOrder/1/shoppingCart/getOrder")
    Flowable<Rep<CartVerifyBean>> verifyAdvanceOrder(@Body AdvanceOrderReqBean advanceOrderCommitReqBean);

    @POST("/osm/api/preOrder/1/detail/getOrder")
    Flowable<Rep<CartVerifyBean>> verifyOutRightPurchase(@Body OutRightPurchaseReqBean outRightReqBean);

    @POST("/osm/api/order/2/commit")
    Flowable<Rep<OrderResultBean>> commitOrder(@Body CreateOrderBean orderReq);

    /**
     * Paged: the reply is PageRep rather than Rep, and any paging or status filter must travel
     * inside the PageReqStatusOrder body, since it is the only parameter.
     */
    @POST("/osm/api/order/1/query")
    Flowable<PageRep<OrderBean>> queryOrders(@Body PageReqStatusOrder pageReqStatusOrder);

    @GET("/osm/api/order/1/detail/{orderId}")
    Flowable<Rep<OrderDetailBean>> getOrderDetail(@Path("orderId") Long orderId);

    /**
     * A DELETE with no body; the order is named by its id alone.
     */
    @DELETE("/osm/api/order/1/delete/{orderId}")
    Flowable<Rep<Object>> deleteOrder(@Path("orderId") Long orderId);

    @GET("/osm/api/order/1/sign/{orderId}")
    Flowable<Rep<Object>> signOrder(@Path("orderId") Long orderId);


    @POST("/osm/api/pay/1/payReq")
    Flowable<Rep<OrderPayRepBean>> requestPay(@Body OrderPayReqBean orderReq);

    /**
     * Takes the plain BasePageReq rather than a status-specific request, as queryIncome,
     * queryWithdrawals, queryCoinRecords and queryInvitedResellers also do.
     */
    @POST("/osm/api/postSale/1/serviceBill/query")
    Flowable<PageRep<AfterSaleBean>> queryAfterSales(@Body BasePageReq reqBase);

    @POST("/osm/api/postSale/1/serviceBill/add")
    Flowable<Rep<Object>> applyAfterSale(@Body AfterSaleApplyReqBean afterSaleApplyReqBean);

    @GET("/osm/api/configmvg/1/index")
    Flowable<Rep<HomeBean>> getHomeConfig();

    @GET("/osm/api/configmvg/1/version")
    Flowable<Rep<VersionInfoBean>> getVersionInfo();

    @GET("/osm/api/good/1/findAllCateTree")
    Flowable<Rep<List<CategoryBean>>> listCategories();

    /**
     * Pages of CateProductBean, the same item type queryCompanyGoods returns, so both result lists
     * can be handled by the same item code.
     */
    @POST("/osm/api/search/1/assembleQuery")
    Flowable<PageRep<CateProductBean>> searchProducts(@Body PageReqSearch pageReq);

    /**
     * Unlike the paged searches, this replies in Rep with a single ProductQueryBean.
     */
    @POST("/osm/api/good/1/goodQuery")
    Flowable<Rep<ProductQueryBean>> queryGoods(@Body PropertyQueryReqBean requestBean);

    @POST("/osm/api/good/1/companyGoodList")
    Flowable<PageRep<CateProductBean>> queryCompanyGoods(@Body PurchasingRequestBean requestBean);

    @GET("/osm/api/assemble/sku/1/detail/{id}")
    Flowable<Rep<ProductDetail>> getAssembleSkuDetail(@Path("id") String id);

    /**
     * Both this and getAssembleSkuDetail yield ProductDetail from a String id; this one is a POST
     * with no body, so Retrofit sends an empty body.
     */
    @POST("/osm/api/good/1/goodDetail/{id}")
    Flowable<Rep<ProductDetail>> getGoodDetail(@Path("id") String id);

    /**
     * relationType is a String path segment and is URL-encoded before substitution.
     */
    @GET("/osm/api/relation/sku/1/skuRelationList/{relationType}/{id}")
    Flowable<Rep<List<RelatedProductBean>>> listRelatedProducts(@Path("relationType") String relationType,
                                                           @Path("id") Long id);

    /**
     * Same verb, path and parameter types as listRelatedProducts, so calling either method sends
     * the same request.
     */
    @GET("/osm/api/relation/sku/1/skuRelationList/{relationType}/{id}")
    Flowable<Rep<List<RelatedProductBean>>> listSkuRelatedProducts(@Path("relationType") String relationType,
                                                              @Path("id") Long id);

    @POST("/osm/api/good/1/skuService/list")
    Flowable<Rep<List<ProductServiceBean>>> listServices(@Body ServiceReqBean serviceReq);

    /**
     * queryIncome and queryWithdrawals share the request type and the ResellerCommissionBean item
     * type; only the path decides which records come back.
     */
    @POST("/osm/api/distribution/1/distributor/income/queryPage")
    Flowable<PageRep<ResellerCommissionBean>> queryIncome(@Body BasePageReq reqBase);

    @POST("/osm/api/distribution/1/distributor/withdraw/queryPage")
    Flowable<PageRep<ResellerCommissionBean>> queryWithdrawals(@Body BasePageReq reqBase);

    /**
     * Reuses PageReqStatusOrder, the request type of queryOrders, for reseller orders.
     */
    @POST("/osm/api/distribution/1/distributor/order/queryPage")
    Flowable<PageRep<ResellerOrderBean>> queryResellerOrders(@Body PageReqStatusOrder reqBase);


    @GET("/osm/api/user/1/userInfo")
    Flowable<Rep<UserBean>> getUserInfo();

    @GET("/osm/api/user/1/userTotalWqb")
    Flowable<Rep<TotalWqbBean>> getTotalWqb();

    @POST("/osm/api/user/1/userWqbRecord")
    Flowable<PageRep<CoinBean>> queryCoinRecords(@Body BasePageReq reqBase);


    //分销商
    @POST("/osm/api/distribution/1/distributor/apply")
    Flowable<Rep<Object>> applyReseller(@Body ResellerInfoBean bean);

    /**
     * Updates with PUT the same ResellerInfoBean type that applyReseller posts.
     */
    @PUT("/osm/api/distribution/1/distributor/update")
    Flowable<Rep<Object>> updateReseller(@Body ResellerInfoBean bean);

    @GET("/osm/api/distribution/1/index")
    Flowable<Rep<ResellerGeneralBean>> getResellerIndex();

    @DELETE("/osm/api/distribution/1/distributor/invited/remove/{id}")
    Flowable<Rep<Object>> removeInvitedReseller(@Path("id") Long id);

    @POST("/osm/api/distribution/1/distributor/invited/queryPage")
    Flowable<PageRep<ResellerInvitationBean>> queryInvitedResellers(@Body BasePageReq reqBase);

    /**
     * The reply is only Object; getWithdrawStatus reads the withdrawal state separately as a
     * CommonStatusBean.
     */
    @POST("/osm/api/distribution/1/distributor/withdraw/apply")
    Flowable<Rep<Object>> applyWithdraw(@Body CommonAmountBean bean);

    @GET("/osm/api/distribution/1/distributor/withdraw/status")
    Flowable<Rep<CommonStatusBean>> getWithdrawStatus();

    @POST("/osm/api/distribution/1/distributor/bank/add")
    Flowable<Rep<Object>> addResellerBank(@Body ResellerBankBean bean);

    /**
     * As with addresses, adding posts and updating puts the same ResellerBankBean type.
     */
    @PUT("/osm/api/distribution/1/distributor/bank/update")
    Flowable<Rep<Object>> updateResellerBank(@Body ResellerBankBean bean);


    /**
     * Not paged: every group coupon comes back in one list, unlike queryCoupons, which pages
     * through PageRep.
     */
    @GET("/osm/api/marketing/1/groupCoupon/list")
    Flowable<Rep<List<CouponBean>>> listGroupCoupons();

    @POST("/osm/api/user/1/coupon")
    Flowable<PageRep<CouponItemBean>> queryCoupons(@Body PageReqStatusCoupon reqStatusCoupon);

    /**
     * Both ids fill path segments in the order given, and neither may be null.
     */
    @GET("/osm/api/marketing/1/groupCoupon/detail/{groupCouponId}/{couponId}")
    Flowable<Rep<CouponDetailBean>> getGroupCouponDetail(@Path("groupCouponId") Long groupCouponId,
                                                    @Path("couponId") Long couponId);

    @POST("/osm/api/comment/1/save")
    Flowable<Rep<Object>> commitComment(@Body CommentCommitReq body);

    @POST("/osm/api/comment/1/queryPage")
    Flowable<PageRep<CommentDetailBean>> queryCommentDetails(@Body PageReqComment body);

    /**
     * Posts the same PageReqComment to the same path as queryCommentDetails; the two differ only
     * in whether each page item is parsed as CommentBean or CommentDetailBean.
     */
    @POST("/osm/api/comment/1/queryPage")
    Flowable<PageRep<CommentBean>> queryComments(@Body PageReqComment body);

}
