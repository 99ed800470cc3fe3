/*
 * Collects a reseller application: name, mobile, email, job, area, a code field and front and back
 * ID photos. The activity holds only views. ResellerApplyPresenter reads the inputs through the
 * contract getters, is asked to pick an image for a given ImageView, receives every activity
 * result and handles submission. Both the toolbar home arrow and the back key hide the keyboard
 * and hand over to the presenter's exit dialog instead of closing the screen.
 */
package com.valberio.shop.module.reseller.ui;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.reseller.contract.ResellerApplyContract;
import com.valberio.shop.module.reseller.presenter.ResellerApplyPresenter;
import com.valberio.shop.widget.CustomEditTextWithDeleteView;

public class ResellerApplyAct extends BaseActivity<ResellerApplyPresenter>
        implements View.OnClickListener, ResellerApplyContract.View {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.reseller_name)
    CustomEditTextWithDeleteView mName;

    @BindView(R.id.reseller_mobile)
    CustomEditTextWithDeleteView mMobile;

    @BindView(R.id.reseller_email)
    CustomEditTextWithDeleteView mEmail;

    @BindView(R.id.reseller_job)
    CustomEditTextWithDeleteView mJob;

    @BindView(R.id.reseller_area)
    CustomEditTextWithDeleteView mArea;

    @BindView(R.id.reseller_code)
    CustomEditTextWithDeleteView mCode;

    @BindView(R.id.pic_front)
    ImageView mFront;

    @BindView(R.id.pic_back)
    ImageView mBack;

    @BindView(R.id.submit)
    TextView mSubmitView;

    @Override
    protected void initViews() {
        // presenter is null until this runs; initData, the click handler, the back handling and
        // onActivityResult all use it.
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_reseller_apply;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // android.R.id.home is the toolbar's up arrow. Returning true marks the event consumed, so
        // the base class does not also act on it.
        if (id == android.R.id.home) {
            hideKeyboard();
            presenter.showExitDialog();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        hideKeyboard();
        // super.onBackPressed is not called, so the back key never finishes the activity on its
        // own; leaving depends on the presenter's dialog.
        presenter.showExitDialog();
    }

    @Override
    protected void initData() {
        setupToolbar(mToolbar, R.string.reseller_apply_title);

        // The presenter reads the launching Intent once the views are bound and the toolbar is
        // set.
        presenter.handleIntent(getIntent());
    }

    @Override
    public BaseActivity getActivity() {
        return activity;
    }

    @Override
    public CustomEditTextWithDeleteView getNameInput() {
        return mName;
    }

    @Override
    public CustomEditTextWithDeleteView getPhoneInput() {
        return mMobile;
    }

    @Override
    public CustomEditTextWithDeleteView getEmailInput() {
        return mEmail;
    }

    @Override
    public CustomEditTextWithDeleteView getOccupationInput() {
        return mJob;
    }

    @Override
    public CustomEditTextWithDeleteView getAddressInput() {
        return mArea;
    }

    @Override
    public CustomEditTextWithDeleteView getIdNumberInput() {
        return mCode;
    }

    @Override
    public ImageView getIdCardFrontView() {
        return mFront;
    }

    @Override
    public ImageView getIdCardBackView() {
        return mBack;
    }

    @Override
    public TextView getSubmitButton() {
        return mSubmitView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result reaches the presenter before the base class, whatever its requestCode, so
        // telling the image-picking requests apart is left to the presenter.
        presenter.handleActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.pic_front, R.id.pic_back, R.id.submit})
    @Override
    public void onClick(View v) {
        // Each photo tap passes its own ImageView, so one presenter method serves both sides of
        // the ID card and knows which view the picked image belongs to.
        switch (v.getId()) {
        case R.id.pic_front:
            presenter.pickIdCardImage(mFront);
            break;
        case R.id.pic_back:
            presenter.pickIdCardImage(mBack);
            break;

        case R.id.submit:
            // submit takes no arguments; the presenter gathers the values itself through the
            // getters above.
            presenter.submit();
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
