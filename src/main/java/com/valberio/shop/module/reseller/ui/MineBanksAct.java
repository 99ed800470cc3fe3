/*
 * Lists bank cards through MineBanksPresenter and offers an edit mode toggled by the action text
 * view. The label on that view is the only record of the mode: when it reads the manage string,
 * the next tap enters edit mode, and otherwise the tap leaves it. Each switch updates the unbound
 * view, the list's bottom padding and the presenter's setEditMode. A tap on the unbound view calls
 * the presenter's unbindCards, and the list reloads on every onResume.
 */
package com.valberio.shop.module.reseller.ui;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.reseller.contract.MineBanksContract;
import com.valberio.shop.module.reseller.presenter.MineBanksPresenter;
import com.valberio.shop.utils.ScreenUtils;

public class MineBanksAct extends BaseActivity<MineBanksPresenter> implements MineBanksContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rvData)
    RecyclerView rvData;

    @BindView(R.id.action)
    TextView action;

    @BindView(R.id.unbound)
    TextView unbound;

    @OnClick({R.id.action, R.id.unbound})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.action:
                // Example: after initView the label is manage, so the first tap sets it to cancel,
                // shows unbound, pads the bottom of the list by 42dp and turns edit mode on; the
                // second tap reverses each of these steps.
                if (getString(R.string.manage).equals(action.getText().toString())) {
                    action.setText(R.string.cancel);

                    unbound.setVisibility(View.VISIBLE);
                    rvData.setPadding(0, 0, 0, ScreenUtils.dp2px(42.0F));

                    mPresenter.setEditMode(true);
                } else {
                    action.setText(R.string.manage);

                    unbound.setVisibility(View.GONE);
                    rvData.setPadding(0, 0, 0, ScreenUtils.dp2px(0.0F));

                    mPresenter.setEditMode(false);
                }
                break;
            case R.id.unbound:
                mPresenter.unbindCards();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        setToolBar(toolbar, R.string.mine_bank_card);

        // Sets the label that onClick compares against, so the first tap after start always enters
        // edit mode.
        action.setText(R.string.manage);
        action.setVisibility(View.VISIBLE);

        mPresenter.init(getIntent());
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        mStatusBar.statusBarDarkFont(true).statusBarColor(R.color.colorPrimary).init();
    }

    @Override
    public RecyclerView getRvData() {
        return rvData;
    }

    @Override
    public void onResume() {
        mPresenter.loadData();
        super.onResume();
    }

    @Override
    public BaseActivity getPage() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_mine_bank;
    }

    @Override
    public void showLoading() {}

    @Override
    public void hideLoading() {}
}
