/*
 * Shows the detail of one after-sales service order. After injection it sets the toolbar title and
 * status bar, then passes the launching Intent to the presenter, which fills the bound views
 * through the contract getters. The activity itself keeps no state and makes no choices; whatever
 * is shown, hidden or recoloured is decided outside it. The getters fall into groups: a status
 * text, four step markers with connectors and labels, a bill area, the SKU block, six
 * CustomLineView rows, an action text, several container layouts and a loading view.
 */
package com.valberio.shop.module.aftersale.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valberio.shop.R;
import com.valberio.shop.module.aftersale.contract.ApplyDetailContract;
import com.valberio.shop.module.aftersale.presenter.ApplyDetailPresenter;
import com.valberio.shop.module.aftersale.widget.CustomLineView;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.widget.CustomRoundImageView;
import com.valberio.shop.widget.CustomToolbar;
import com.valberio.shop.widget.LoadingView;
import com.valberio.shop.widget.PriceTagTextView;

public class ApplyDetailAct extends BaseActivity<ApplyDetailPresenter> implements ApplyDetailContract.ApplyDetailView {

    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    /**
     * state and statusInfo are two separate TextViews, and both are returned for the presenter to
     * fill.
     */
    @BindView(R.id.state)
    TextView state;
    /**
     * The review, check and refund steps each have a left connector, an icon and a right
     * connector. finish has only a left connector and an icon, so code that walks the steps must
     * not expect a right view for it.
     */
    @BindView(R.id.reviewLeft)
    View reviewLeft;
    @BindView(R.id.reviewIcon)
    ImageView reviewIcon;
    @BindView(R.id.reviewRight)
    View reviewRight;
    @BindView(R.id.checkLeft)
    View checkLeft;
    @BindView(R.id.checkIcon)
    ImageView checkIcon;
    @BindView(R.id.checkRight)
    View checkRight;
    @BindView(R.id.refundLeft)
    View refundLeft;
    @BindView(R.id.refundIcon)
    ImageView refundIcon;
    @BindView(R.id.refundRight)
    View refundRight;
    @BindView(R.id.finishLeft)
    View finishLeft;
    @BindView(R.id.finishIcon)
    ImageView finishIcon;
    @BindView(R.id.reviewText)
    TextView reviewText;
    @BindView(R.id.checkText)
    TextView checkText;
    @BindView(R.id.refundText)
    TextView refundText;
    @BindView(R.id.finishText)
    TextView finishText;
    @BindView(R.id.statusInfo)
    TextView statusInfo;
    @BindView(R.id.bill)
    LinearLayout bill;
    @BindView(R.id.sku_img)
    CustomRoundImageView sku_img;
    @BindView(R.id.sku_name)
    PriceTagTextView sku_name;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.applyNum)
    TextView applyNum;
    /**
     * These six rows use the module's CustomLineView rather than TextView, so they are filled
     * through that widget's own methods.
     */
    @BindView(R.id.numberView)
    CustomLineView numberView;
    @BindView(R.id.timeView)
    CustomLineView timeView;
    @BindView(R.id.typeView)
    CustomLineView typeView;
    @BindView(R.id.addressView)
    CustomLineView addressView;
    @BindView(R.id.linkmanView)
    CustomLineView linkmanView;
    @BindView(R.id.linkphoneView)
    CustomLineView linkphoneView;
    @BindView(R.id.action)
    TextView action;
    @BindView(R.id.twoView)
    LinearLayout twoView;
    @BindView(R.id.threeView)
    LinearLayout threeView;
    @BindView(R.id.fourView)
    LinearLayout fourView;
    @BindView(R.id.fiveView)
    LinearLayout fiveView;
    /**
     * viewBottom is a RelativeLayout while twoView to fiveView are LinearLayouts, so callers must
     * use the matching getter return types.
     */
    @BindView(R.id.viewBottom)
    RelativeLayout viewBottom;
    @BindView(R.id.viewInfo)
    View viewInfo;
    @BindView(R.id.loading)
    LoadingView loading;

    @Override
    public TextView getStateText() {
        return state;
    }

    @Override
    public View getReviewLeftView() {
        return reviewLeft;
    }

    @Override
    public ImageView getReviewIconView() {
        return reviewIcon;
    }

    @Override
    public View getReviewRightView() {
        return reviewRight;
    }

    @Override
    public View getCheckLeftView() {
        return checkLeft;
    }

    @Override
    public ImageView getCheckIconView() {
        return checkIcon;
    }

    @Override
    public View getCheckRightView() {
        return checkRight;
    }

    @Override
    public View getRefundLeftView() {
        return refundLeft;
    }

    @Override
    public ImageView getRefundIconView() {
        return refundIcon;
    }

    @Override
    public View getRefundRightView() {
        return refundRight;
    }

    @Override
    public View getFinishLeftView() {
        return finishLeft;
    }

    @Override
    public ImageView getFinishIconView() {
        return finishIcon;
    }

    /**
     * The label getters follow the same review, check, refund, finish order as the step getters
     * above.
     */
    @Override
    public TextView getReviewTextView() {
        return reviewText;
    }

    @Override
    public TextView getCheckTextView() {
        return checkText;
    }

    @Override
    public TextView getRefundTextView() {
        return refundText;
    }

    @Override
    public TextView getFinishTextView() {
        return finishText;
    }

    @Override
    public TextView getStatusInfoView() {
        return statusInfo;
    }

    @Override
    public LinearLayout getBillLayout() {
        return bill;
    }

    /**
     * Declared as CustomRoundImageView, a narrower type than the ImageView returned by
     * ApplyAfterSaleAct's getSkuImage.
     */
    @Override
    public CustomRoundImageView getSkuImage() {
        return sku_img;
    }

    @Override
    public PriceTagTextView getSkuName() {
        return sku_name;
    }

    @Override
    public TextView getPriceView() {
        return price;
    }

    @Override
    public TextView getNumberText() {
        return number;
    }

    @Override
    public TextView getApplyNumText() {
        return applyNum;
    }

    @Override
    public CustomLineView getNumberRowView() {
        return numberView;
    }

    @Override
    public CustomLineView getTimeView() {
        return timeView;
    }

    @Override
    public CustomLineView getTypeView() {
        return typeView;
    }

    @Override
    public CustomLineView getAddressView() {
        return addressView;
    }

    @Override
    public CustomLineView getLinkmanView() {
        return linkmanView;
    }

    @Override
    public CustomLineView getLinkphoneView() {
        return linkphoneView;
    }

    /**
     * No click handler is bound to action in this class, so any listener must be attached by
     * whoever obtains it from this getter.
     */
    @Override
    public TextView getActionView() {
        return action;
    }

    @Override
    public LinearLayout getTwoLayout() {
        return twoView;
    }

    @Override
    public LinearLayout getThreeLayout() {
        return threeView;
    }

    @Override
    public LinearLayout getFourLayout() {
        return fourView;
    }

    @Override
    public LinearLayout getFiveLayout() {
        return fiveView;
    }

    @Override
    public RelativeLayout getBottomLayout() {
        return viewBottom;
    }

    @Override
    public View getInfoView() {
        return viewInfo;
    }

    /**
     * Returns the layout's loading view; this activity does not toggle it itself.
     */
    @Override
    public LoadingView getLoadingView() {
        return loading;
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain every id bound above, including all four step icons and the six
        // line rows, or binding fails when the screen opens.
        return R.layout.act_review_detail;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        // Fixed Chinese title string, as in ApplyAfterSaleAct.
        setToolBar(toolbar,"服务单详情");
        statusBar.statusBarDarkFont(true)
                .statusBarColor(R.color.colorPrimary)
                .init();
        // presenter must already be injected at this point; the getters above return the bound
        // views for it to fill.
        presenter.init(getIntent());
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public BaseActivity getActivity() {
        // Satisfies the contract's getActivity by returning this instance as a BaseActivity.
        return this;
    }
}
