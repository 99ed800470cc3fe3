/*
 * Drives the apply-for-after-sales form. After injection the activity sets the toolbar title and
 * status bar, then passes the launching Intent to the presenter. The presenter fills the SKU
 * image, name, price, number, apply-count and change-option views, which it reads through the
 * contract getters. Clicks are only routed here: the two type options map to selectType(1) and
 * selectType(2), and the minus and plus controls map to decreaseCount and increaseCount. Every
 * state change therefore lives in the presenter.
 */
package com.valberio.shop.module.aftersale.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valberio.shop.R;
import com.valberio.shop.module.aftersale.contract.ApplyAfterSaleContract;
import com.valberio.shop.module.aftersale.presenter.ApplyAfterSalePresenter;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.widget.CustomRoundImageView;
import com.valberio.shop.widget.CustomToolbar;
import com.valberio.shop.widget.PriceTagTextView;

public class ApplyAfterSaleAct extends BaseActivity<ApplyAfterSalePresenter> implements ApplyAfterSaleContract.ApplyAfterSaleView {

    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.sku_img)
    CustomRoundImageView sku_img;
    @BindView(R.id.sku_name)
    PriceTagTextView sku_name;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.viewLine)
    View viewLine;
    @BindView(R.id.editNum)
    LinearLayout editNum;
    @BindView(R.id.iconChange)
    ImageView iconChange;
    @BindView(R.id.changeTitle)
    TextView changeTitle;
    @BindView(R.id.ivMore)
    ImageView ivMore;
    @BindView(R.id.applyNum)
    TextView applyNum;
    @BindView(R.id.sku_count)
    EditText sku_count;
    @BindView(R.id.changeDesc)
    TextView changeDesc;

    @Override
    protected int getLayoutId() {
        return R.layout.act_apply_aftersale;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        // The title is a fixed Chinese string literal rather than a string resource, unlike the
        // title in AfterSaleAct.
        setToolBar(toolbar,"申请售后服务");
        statusBar.statusBarDarkFont(true)
                .statusBarColor(R.color.colorPrimary)
                .init();
        // presenter is used here, so initInject must already have injected it. The getters below
        // return bound views, which are valid only after binding.
        presenter.init(getIntent());
    }

    @Override
    public ImageView getSkuImage() {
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
    public View getLineView() {
        return viewLine;
    }

    @Override
    public EditText getCountEdit() {
        return sku_count;
    }

    @Override
    public LinearLayout getEditNumLayout() {
        return editNum;
    }

    @Override
    public ImageView getChangeIcon() {
        return iconChange;
    }

    @Override
    public TextView getChangeTitleView() {
        return changeTitle;
    }

    @Override
    public TextView getChangeDescView() {
        return changeDesc;
    }

    /**
     * These four ids must match the ones the binding class wires to this method. A clicked view
     * whose id is not in the switch falls through with no effect.
     */
    @OnClick({R.id.minus_action, R.id.plus_action,R.id.viewBack,R.id.viewChange})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.viewBack:
                // viewBack sends type 1 and viewChange sends type 2; the presenter receives only
                // the number.
                presenter.selectType(1);
                break;
            case R.id.viewChange:
                presenter.selectType(2);
                break;
            case R.id.minus_action:
                // Counting is delegated entirely: this method neither reads nor limits sku_count
                // itself.
                presenter.decreaseCount();
                break;
            case R.id.plus_action:
                presenter.increaseCount();
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public BaseActivity getActivity() {
        return this;
    }
}
