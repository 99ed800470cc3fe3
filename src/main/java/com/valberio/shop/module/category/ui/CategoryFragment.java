/*
 * Category screen with two lists, first level on the left and second level on the right, whose
 * contents the injected presenter builds during initData. Clicking the search bar opens the search
 * screen. Clicking scan first asks for camera permission and opens the scanner only when it is
 * granted; otherwise it shows a rejection message.
 */
package com.valberio.shop.module.category.ui;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import io.reactivex.functions.Consumer;

import butterknife.BindView;
import butterknife.OnClick;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseFragment;
import com.valberio.shop.module.category.presenter.CategoryPresenter;
import com.valberio.shop.module.category.view.CategoryListContracts;
import com.valberio.shop.module.scan.ui.ScanCaptureActivity;
import com.valberio.shop.module.search.ui.SearchAct;

public class CategoryFragment extends BaseFragment<CategoryPresenter> implements View.OnClickListener,
        CategoryListContracts.CategoryListView {

    @BindView(R.id.category_left)
    RecyclerView mLeftRecyclerView;
    @BindView(R.id.category_right)
    RecyclerView mRightRecyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_category;
    }

    @Override
    protected void initViews() {
        // Injection sets up the presenter that initData calls.
        buildFragmentComponent().inject(this);
    }

    @Override
    protected void initData() {
        presenter.initViews();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public RecyclerView getFirstLevelRecyclerView() {
        return mLeftRecyclerView;
    }

    @Override
    public RecyclerView getSecondLevelRecyclerView() {
        return mRightRecyclerView;
    }

    /**
     * Bound to both click targets, and the view id selects the action. Any other id falls through
     * and nothing happens.
     */
    @Override
    @OnClick({R.id.home_search_layout, R.id.scan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_search_layout:
                startActivity(new Intent(context, SearchAct.class));
                break;
            case R.id.scan:
                // RxPermissions emits whether CAMERA was granted, and the scanner starts only on
                // true.
                rxPermissions.request(new String[]{Manifest.permission.CAMERA})
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) {
                                if (granted) {
                                    Intent intent = new Intent(context,
                                            ScanCaptureActivity.class);
                                    startActivity(intent);
                                } else {
                                    showMessage(R.string.alert_reject_permission);
                                }
                            }
                        });
                break;
        }
    }
}
