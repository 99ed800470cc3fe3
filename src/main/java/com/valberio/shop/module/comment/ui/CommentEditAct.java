/*
 * Hosts the form for writing a comment on one ordered product. initData passes the order item and
 * id from the intent to the presenter. The presenter then drives the product image, name, rating,
 * text, picture list, hint, word counter and submit button through the getters here. Results from
 * screens the presenter starts come back through onActivityResult and are forwarded to it.
 */
package com.valberio.shop.module.comment.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.hedgehog.ratingbar.RatingBar;
import com.valberio.shop.R;
import com.valberio.shop.model.entity.OrderSkuBean;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.comment.contract.CommentEditContract;
import com.valberio.shop.module.comment.presenter.CommentEditPresenter;

public class CommentEditAct extends BaseActivity<CommentEditPresenter> implements CommentEditContract.View {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.ivProduct)
    ImageView ivProduct;
    @BindView(R.id.tvProductName)
    TextView tvProductName;
    @BindView(R.id.rbScore)
    RatingBar rbScore;
    @BindView(R.id.etComment)
    EditText etComment;
    @BindView(R.id.rvImage)
    RecyclerView rvImage;
    @BindView(R.id.tvTips)
    TextView tvTips;
    @BindView(R.id.tvCommit)
    TextView tvCommit;
    @BindView(R.id.tvContentSize)
    TextView tvContentSize;

    @Override
    protected int getLayoutId() {
        return R.layout.act_comment_edit;
    }

    @Override
    protected void initViews() {
        // initData relies on the presenter that this injection supplies, so injection has to have
        // happened before initData runs.
        buildActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        // The order item travels as a Parcelable extra and is passed to the presenter as is, even
        // when the caller set none and it is null.
        OrderSkuBean source = getIntent().getParcelableExtra("extra_source");
        // A missing id extra falls back to 0.
        Long id = getIntent().getLongExtra("extra_id", 0L);
        presenter.bindOrderSku(source,id);
        setupToolbar(mToolbar, R.string.comment_edit);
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

    @Override
    public ImageView getProductImage() {
        return ivProduct;
    }

    @Override
    public TextView getProductName() {
        return tvProductName;
    }

    @Override
    public RatingBar getRatingBar() {
        return rbScore;
    }

    @Override
    public EditText getContentEdit() {
        return etComment;
    }

    @Override
    public RecyclerView getPicRecycler() {
        return rvImage;
    }

    @Override
    public TextView getPicHint() {
        return tvTips;
    }

    @Override
    public TextView getSubmitButton() {
        return tvCommit;
    }

    @Override
    public TextView getWordCount() {
        return tvContentSize;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The presenter sees the result before the base class handles it.
        presenter.handleActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
