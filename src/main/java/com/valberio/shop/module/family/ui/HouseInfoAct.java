/*
 * Search screen over a list. The launching Intent goes to the presenter, which fills the list, the
 * empty-search view, the keyword text and the open text through the getters. onClick handles five
 * views. Back and clear act locally, and edit, search and open go to the presenter. The status bar
 * is styled in initStatusBar after the base class setup.
 */
package com.valberio.shop.module.family.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.family.contract.HouseInfoContract;
import com.valberio.shop.module.family.presenter.HouseInfoPresenter;
import com.valberio.shop.widget.CustomRecyclerView;

public class HouseInfoAct extends BaseActivity<HouseInfoPresenter> implements View.OnClickListener,HouseInfoContract.HouseInfoView {
    @BindView(R.id.etInput)
    EditText etInput;

    @BindView(R.id.tvSearch)
    TextView tvSearch;

    @BindView(R.id.ivDelete)
    ImageView ivDelete;

    @BindView(R.id.rvData)
    CustomRecyclerView rvData;

    @BindView(R.id.viewSearchEmpty)
    View viewSearchEmpty;

    @BindView(R.id.tvKeyWords)
    TextView tvKeyWords;

    @BindView(R.id.btnEdit)
    TextView btnEdit;

    @BindView(R.id.tvOpen)
    TextView tvOpen;

    @Override
    protected void initStatusBar() {
        // The base setup runs first, then the dark-font and colour settings are chained and
        // applied by init().
        super.initStatusBar();
        mStatusBar.statusBarDarkFont(true).statusBarColor(R.color.colorPrimary).init();
    }

    @Override
    protected void inject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        mPresenter.handleIntent(getIntent());
    }

    @OnClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                // Back closes the screen directly without involving the presenter.
                finish();
                break;
            case R.id.ivDelete:
                // Clearing only empties the input, and no new search is started here.
                etInput.setText("");
                break;
            case R.id.btnEdit:
                // Edit, search and open each hand off to the presenter, which works through the
                // getters below.
                mPresenter.onEditClick();
                break;
            case R.id.tvSearch:
                mPresenter.search();
                break;
            case R.id.tvOpen:
                mPresenter.onOpenClick();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_house_infor;
    }

    /**
     * The getters expose the input, list, empty view, keyword text and open text to the presenter.
     * They return null after unbinding.
     */
    @Override
    public EditText getEtInput() {
        return etInput;
    }

    @Override
    public CustomRecyclerView getRvData() {
        return rvData;
    }

    @Override
    public View getViewSearchEmpty() {
        return viewSearchEmpty;
    }

    @Override
    public TextView getTvKeyWords() {
        return tvKeyWords;
    }

    @Override
    public TextView getTvOpen() {
        return tvOpen;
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
