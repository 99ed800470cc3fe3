/*
 * Activity for editing one address. It binds the name, mobile, detail and default-flag inputs and
 * a delete button, and hands them to AddressEditPresenter through getters. The presenter reads the
 * launching intent. The save item, delete button, home arrow and back key all route to the
 * presenter. An int extra read into sourceType decides whether leaving asks for confirmation
 * first.
 */
package com.valberio.shop.module.mine.ui;

import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.mine.contract.AddressEditContract;
import com.valberio.shop.module.mine.presenter.AddressEditPresenter;
import com.valberio.shop.widget.CustomEditTextWithDeleteView;

public class AddressEditAct extends BaseActivity<AddressEditPresenter> implements View.OnClickListener, AddressEditContract.View2{
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.address_name)
    CustomEditTextWithDeleteView mAddressName;
    @BindView(R.id.address_mobile)
    CustomEditTextWithDeleteView mAddressMobile;
    @BindView(R.id.address_detail_location)
    CustomEditTextWithDeleteView mAddressDetailLocation;
    @BindView(R.id.defaultFlag)
    CheckBox mDefaultFlagCheckBox;
    //删除按钮
    @BindView(R.id.delete_action)
    View mDeleteView;
    /**
     * Read in initData before presenter.readIntent runs. Both exits compare it against 5.
     */
    private Integer sourceType;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home and back follow the same rule. With sourceType 3, presenter.confirmCancel
                // runs; with sourceType 7, the activity finishes at once.
                hideKeyboard();
                // source types below 5 ask before leaving
                if (sourceType < 5) {
                    presenter.confirmCancel();
                } else {
                    finish();
                }
                // Returning true marks the item as handled, so the superclass does not act on it
                // too.
                return true;
            case R.id.action_save:
                hideKeyboard();
                presenter.save();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        hideKeyboard();
        // source types below 5 ask before leaving
        if (sourceType < 5) {
            presenter.confirmCancel();
        } else {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_address_edit;
    }

    @Override
    protected void initViews() {
        // Runs injection for this activity through the activity component.
        buildActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        setupToolbar(mToolbar, R.string.address_manage_other);
        // getIntExtra returns 0 when the extra is missing. Since 0 is below 5, such a launch
        // always asks before leaving.
        sourceType = getIntent().getIntExtra("extra_key", 0);
        presenter.readIntent(getIntent());
    }

    @Override
    public BaseActivity getActivity() {
        return activity;
    }

    @Override
    public CustomEditTextWithDeleteView getNameInput() {
        return mAddressName;
    }

    @Override
    public CustomEditTextWithDeleteView getMobileInput() {
        return mAddressMobile;
    }

    @Override
    public CustomEditTextWithDeleteView getDetailInput() {
        return mAddressDetailLocation;
    }

    @Override
    public CheckBox getDefaultCheckBox() {
        return mDefaultFlagCheckBox;
    }

    @Override
    public View getDeleteButton() {
        return mDeleteView;
    }

    @OnClick({R.id.delete_action})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delete_action:
                // Deleting goes through presenter.confirmDelete rather than acting directly from
                // the click.
                presenter.confirmDelete();
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
