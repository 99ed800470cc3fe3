/*
 * Screen that shows the signed-in user's avatar, name and mobile number. The presenter is injected
 * in initViews. initData sets the toolbar title and asks the presenter to load the user info. The
 * presenter can reach the bound views only through the View2 getters, which hand out the views
 * themselves rather than values, so it fills them directly.
 */
package com.valberio.shop.module.mine.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.mine.contract.ProfileIconContract;
import com.valberio.shop.module.mine.presenter.UserInfoPresenter;

public class UserInfoAct extends BaseActivity<UserInfoPresenter>
        implements ProfileIconContract.View2, View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.user_avatar)
    ImageView mAvatar;
    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.user_mobile)
    TextView mUserMobile;

    @Override
    protected int getLayoutId() {
        return R.layout.act_user_info;
    }

    @Override
    protected void initViews() {
        // This injection is what sets the presenter field that initData calls on.
        buildActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        // Sets the toolbar's title from the manager_user_info string.
        setupToolbar(mToolbar, R.string.manager_user_info);

        presenter.loadUserInfo();
    }

    @Override
    public ImageView getAvatarView() {
        return mAvatar;
    }

    @Override
    public TextView getNameText() {
        return mUserName;
    }

    @Override
    public TextView getMobileText() {
        return mUserMobile;
    }


    @OnClick(R.id.user_avatar_tip)
    @Override
    public void onClick(View view) {
        view.getId();
    }

    @Override
    public BaseActivity getActivity() {
        return this;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
