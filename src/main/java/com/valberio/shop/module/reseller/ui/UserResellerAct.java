/*
 * Detail screen for one invited person: five text views and a list are exposed to
 * UserResellerPresenter through the getters, and the presenter is started with the launching
 * intent. The toolbar title is built from a format string and the intent's extra_string value
 * before the status bar is styled.
 */
package com.valberio.shop.module.reseller.ui;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.reseller.contract.UserResellerContract;
import com.valberio.shop.module.reseller.presenter.UserResellerPresenter;
import com.valberio.shop.widget.CustomRecyclerView;

public class UserResellerAct extends BaseActivity<UserResellerPresenter> implements UserResellerContract.View {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    /**
     * Bound to the view with id cancer; the same name is used in the getter and the contract.
     */
    @BindView(R.id.cancer)
    TextView cancer;
    @BindView(R.id.inviteNum)
    TextView inviteNum;
    @BindView(R.id.income)
    TextView income;

    @BindView(R.id.crvData)
    CustomRecyclerView crvData;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        // If extra_string is absent, getStringExtra returns null and String.format writes the text
        // "null" into the title.
        setToolBar(mToolbar, String.format(getString(R.string.invitation_person_detail), getIntent().getStringExtra("extra_string")));

        mStatusBar.statusBarDarkFont(true).statusBarColor(R.color.colorPrimary).init();

        // Runs after the title and status bar are set and passes the whole launching intent on to
        // the presenter.
        mPresenter.init(getIntent());
    }

    @Override
    public TextView getName() {
        return name;
    }

    @Override
    public TextView getPhone() {
        return phone;
    }

    @Override
    public TextView getCancer() {
        return cancer;
    }

    @Override
    public TextView getInviteNum() {
        return inviteNum;
    }

    @Override
    public TextView getIncome(){
        return income;
    }

    @Override
    public CustomRecyclerView getCrvData() {
        return crvData;
    }

    @Override
    public BaseActivity getPage() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_invitation_list;
    }

    @Override
    public void showLoading() {}

    @Override
    public void hideLoading() {}
}
