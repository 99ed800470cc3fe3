/*
 * Shows a list of comments for one item. The id from the intent goes to the injected presenter,
 * which fills the list returned by getListView. The presenter reports the total back through
 * showCommentCount, which titles the toolbar. The presenter reaches the views and the activity
 * only through these contract methods.
 */
package com.valberio.shop.module.comment.ui;

import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.comment.contract.SkuCommentContract;
import com.valberio.shop.module.comment.presenter.SkuCommentPresenter;
import com.valberio.shop.widget.CustomRecyclerView;

public class CommentAct extends BaseActivity<SkuCommentPresenter> implements SkuCommentContract.View {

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
        // initData uses the presenter that this injection supplies, so injection has to have
        // happened before initData runs.
        buildActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        // The id arrives as a string extra and is parsed here, so a missing or non-numeric extra
        // makes Long.valueOf throw NumberFormatException.
        presenter.initSkuComments(Long.valueOf(getIntent().getStringExtra("extra_id")));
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
    public void showCommentCount(Integer count) {
        // String.valueOf turns a null count into the text "null" in the title.
        setupToolbar(mToolbar, activity.getString(R.string.comment_total, String.valueOf(count)));
    }

    @Override
    public BaseActivity getActivity() {
        return this;
    }
}
