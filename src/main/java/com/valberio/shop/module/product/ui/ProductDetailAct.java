/*
 * Product detail screen that reads the product to show from the query parameters of its launching
 * URI and closes when no sku id is given. Otherwise it lets the injected presenter build the page,
 * and the presenter reads the ids, views and host activity back through the getters. The activity
 * fades the top toolbar in as the list scrolls and forwards buy, cart and brand clicks to the
 * presenter.
 */
package com.valberio.shop.module.product.ui;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.main.ui.MainActivity;
import com.valberio.shop.module.product.detail.ProductDetailPresenter;
import com.valberio.shop.module.product.view.ProductViews;
import com.valberio.shop.utils.StringUtils;
import com.valberio.shop.widget.CustomRecyclerView;

/**
 * des:商品详情页
 */

public class ProductDetailAct extends BaseActivity<ProductDetailPresenter> implements ProductViews.ProductDetailUi {

    @BindView(R.id.tvDetailTitle)
    TextView tvDetailTitle;

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivShare)
    ImageView ivShare;
    @BindView(R.id.rbCart)
    RadioButton rbCart;

    @BindView(R.id.relTool)
    RelativeLayout relTool;

    @BindView(R.id.tvBuy)
    TextView tvBuy;
    @BindView(R.id.tvCart)
    TextView tvCart;
    @BindView(R.id.crvDetail)
    CustomRecyclerView crvDetail;

    @BindView(R.id.tvCover)
    TextView tvCover;

    /**
     * initData fills these from the launching URI. skuId stays null when there is no URI or no
     * skuId parameter.
     */
    private String skuId;
    private String invitationCode;
    private String shopId;
    /**
     * Starts as "1", so getSkuType still parses when the screen opens without a URI.
     */
    private String type = "1";

    @Override
    protected int getLayoutId() {
        return R.layout.act_prod_detail_new;
    }

    @Override
    protected void initViews() {
        // Fills the presenter field that initData calls.
        buildActivityComponent().inject(this);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        statusBar.statusBarDarkFont(true).statusBarColor(R.color.colorPrimary).init();
    }

    /**
     * The method is marked for API 23, but the listener setup below is also checked at run time,
     * so older devices skip only the toolbar fade.
     */
    @RequiresApi(api = 23)
    @Override
    protected void initData() {
        Uri uri = getIntent().getData();
        if (uri != null) {
            // The parameter is read twice so that a missing one gives null instead of calling trim
            // on null; surrounding spaces are dropped.
            skuId = uri.getQueryParameter("skuId") == null ? null : uri.getQueryParameter("skuId").trim();
            invitationCode = uri.getQueryParameter("invitationCode");
            shopId = uri.getQueryParameter("shopId");
            type = uri.getQueryParameter("type");
            // fall back to the default type when it is missing or not a number
            if (StringUtils.isEmpty(type) || !StringUtils.isNumeric(type)) {
                type = "1";
            }
        }

        // Without a sku id there is no product to load, so the screen closes, as it does when the
        // product cannot be loaded.
        if (skuId == null) {
            finish();
            return;
        }
        // The presenter reads the ids back through the getters below.
        presenter.initViews();
        // View.setOnScrollChangeListener exists only from API 23.
        if (Build.VERSION.SDK_INT >= 23) {
            crvDetail.getRecyclerView().setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (crvDetail.getRecyclerView().getLayoutManager() != null
                            && crvDetail.getRecyclerView().getLayoutManager() instanceof LinearLayoutManager) {
                        // position is the index of the first visible item, and top is the offset
                        // of the second child, or 0 when there is none.
                        int position = ((LinearLayoutManager) crvDetail.getRecyclerView().getLayoutManager()).findFirstVisibleItemPosition();
                        int top = 0;
                        if (crvDetail.getRecyclerView().getChildAt(1) != null) {
                            top = crvDetail.getRecyclerView().getChildAt(1).getTop();
                        }
                        // While the second child is between 0 and 100 pixels from the top, alpha
                        // scales with top: top 50 gives 255 * 0.5 = 127.5, truncated to 127, a
                        // half-transparent white. Any other top while position is 1 leaves the
                        // toolbar unchanged.
                        if (position == 1 && top < 100 && top > 0) {
                            int alpha = (int) (255 * (top * 1.0f / 100));
                            int color = Color.argb(alpha, 255, 255, 255);
                            relTool.setBackgroundColor(color);
                            tvDetailTitle.setVisibility(View.VISIBLE);
                        } else if (position > 1) {
                            int color = Color.argb(255, 255, 255, 255);
                            relTool.setBackgroundColor(color);
                            tvDetailTitle.setVisibility(View.VISIBLE);
                        } else if (position == 0) {
                            tvDetailTitle.setVisibility(View.GONE);
                            int color = Color.argb(0, 255, 255, 255);
                            relTool.setBackgroundColor(color);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public TextView getTitleView() {
        return tvDetailTitle;
    }

    @Override
    public String getProductId() {
        return skuId;
    }

    @Override
    public String getInvitationCode() {
        return invitationCode;
    }

    @Override
    public String getShopId() {
        return shopId;
    }

    /**
     * initData leaves type as "1" or a string that passed isNumeric, and this parse relies on that
     * check.
     */
    @Override
    public Integer getSkuType() {
        return Integer.valueOf(type);
    }

    @Override
    public CustomRecyclerView getRecyclerView() {
        return crvDetail;
    }

    @Override
    public TextView getStatusCoverView() {
        return tvCover;
    }

    @Override
    public View getCartButton() {
        return tvCart;
    }

    /**
     * Handles the clicks that the binding class routes here. tvBuy and tvCart open the presenter's
     * sku dialog with 1002 and 1000 respectively, and rbCart opens MainActivity with "cart" under
     * extra_string.
     */
    @OnClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.rbCart:
                startActivity(new Intent(this, MainActivity.class).putExtra("extra_string", "cart"));
                break;
            case R.id.tvBuy:
                presenter.showSkuDialog(1002);
                break;
            case R.id.tvCart:
                presenter.showSkuDialog(1000);
                break;
            case R.id.rlBrand:
                presenter.openBrandDetail();
                break;
        }
    }

    @Override
    public BaseActivity getHostActivity() {
        return this;
    }

}
