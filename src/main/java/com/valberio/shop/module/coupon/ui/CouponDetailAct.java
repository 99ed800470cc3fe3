/*
 * Hosts the coupon detail screen for CouponDetailPresenter. It holds the toolbar, the list, the
 * countdown fields, the result text and the join button, and hands each to the presenter through
 * the View2 getters, so the presenter fills them rather than this class. User actions go the other
 * way: the share menu item calls shareGroupBook, and the join button calls openVerifyPage. Setup
 * runs through initViews, which performs the injection, and then initData, which sets the toolbar
 * and passes the launching Intent to presenter.init.
 */
package com.valberio.shop.module.coupon.ui;

import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.coupon.contract.CouponDetailContract;
import com.valberio.shop.module.coupon.presenter.CouponDetailPresenter;
import com.valberio.shop.widget.CustomRecyclerView;

public class CouponDetailAct extends BaseActivity<CouponDetailPresenter> implements View.OnClickListener , CouponDetailContract.View2{

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.custom_recycler_view)
    CustomRecyclerView mCRView;
    @BindView(R.id.last_time_layout)
    View mLastTimeLayout;
    @BindView(R.id.last_day)
    TextView mLastDay;
    @BindView(R.id.last_hour)
    TextView mLastHour;
    @BindView(R.id.last_minute)
    TextView mLastMinute;
    @BindView(R.id.last_second)
    TextView mLastSecond;
    @BindView(R.id.over_result)
    TextView mOverResult;
    @BindView(R.id.join)
    TextView mJoinBtn;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the share action from menu_share; the super result decides whether the menu is
        // shown.
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Share is consumed here by returning true, and any other item goes to the base class.
        switch (item.getItemId()) {
            case R.id.action_share:
                presenter.shareGroupBook();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_coupon_detail;
    }

    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        setupToolbar(mToolbar, R.string.coupon_list_title);
        // The launching Intent goes to the presenter unchanged.
        presenter.init(getIntent());
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

        mCRView.showLoading(this);
    }

    @Override
    public CustomRecyclerView getRecyclerView() {
        return mCRView;
    }

    @Override
    public View getCountdownLayout() {
        // The countdown getters hand the presenter the layout and the day, hour, minute and second
        // fields; this activity never writes to them itself.
        return mLastTimeLayout;
    }

    @Override
    public TextView getDaysView() {
        return mLastDay;
    }

    @Override
    public TextView getHoursView() {
        return mLastHour;
    }

    @Override
    public TextView getMinutesView() {
        return mLastMinute;
    }

    @Override
    public TextView getSecondsView() {
        return mLastSecond;
    }

    @Override
    public TextView getCountTextView() {
        return mOverResult;
    }

    @Override
    public TextView getActionButton() {
        return mJoinBtn;
    }

    @OnClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The join button opens the verify page through the presenter; other ids fall through
            // to default and do nothing.
            case R.id.join:
                presenter.openVerifyPage();
                break;
            default:
                break;
        }
    }

    @Override
    public BaseActivity getHostActivity() {
        // Returns the activity itself, which is what the presenter's View2 calls receive.
        return this;
    }
}
