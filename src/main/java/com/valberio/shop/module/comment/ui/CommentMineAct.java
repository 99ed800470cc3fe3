/*
 * Lists comments in the same layout as CommentAct but through a different presenter. initData
 * passes an id and a boolean flag from the intent to initParentComments. That presenter then fills
 * the list returned by getListView.
 */
package com.valberio.shop.module.comment.ui;

import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.comment.contract.MyCommentContract;
import com.valberio.shop.module.comment.presenter.MyCommentPresenter;
import com.valberio.shop.widget.CustomRecyclerView;

public class CommentMineAct extends BaseActivity<MyCommentPresenter> implements MyCommentContract.View {

    @BindView(R.id.crvData)
    CustomRecyclerView crvData;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.act_comment;
    }

    @Override
    protected void initViews() {
        // initData calls the presenter that this injection supplies, so injection has to come
        // first.
        buildActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        // Both extras have defaults: a missing id becomes 0 and a missing flag becomes false, so
        // neither case fails.
        presenter.initParentComments(getIntent().getLongExtra("extra_id", 0L),
                getIntent().getBooleanExtra("extra_source",false));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public CustomRecyclerView getListView() {
        return crvData;
    }

    @Override
    public BaseActivity getActivity() {
        return this;
    }
}
