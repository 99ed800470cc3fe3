/*
 * Shows one service description page: an icon, a subtitle and a body text chosen by an integer
 * page type from 0 to 3. The one-argument constructor sets the type and also stores it in the
 * arguments under "extra_type". initData falls back to those arguments when the field is empty, as
 * it is after the no-argument constructor.
 */
package com.valberio.shop.module.main.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseFragment;
import com.valberio.shop.module.main.presenter.HomePresenter;
import com.valberio.shop.module.main.view.CategoryView;
import com.valberio.shop.utils.ImageLoader;

/**
 * The page type arrives through a constructor argument, and this annotation suppresses the lint
 * check on that. The argument is also kept in the fragment's arguments for a restored page.
 */
@SuppressLint("ValidFragment")
public class ServiceInfoFragment extends BaseFragment<HomePresenter> implements CategoryView {

    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.tvInfo)
    TextView tvInfo;
    @BindView(R.id.ivIcon)
    ImageView ivIcon;

    /**
     * Null until the constructor sets it or initData reads it from the arguments; while null,
     * initData leaves the views untouched.
     */
    private Integer pageType;

    /**
     * Used by the fragment manager when it restores the page; the type comes back from the
     * arguments in initData.
     */
    public ServiceInfoFragment() {
    }

    public ServiceInfoFragment(Integer position) {
        this.pageType = position;
        Bundle arguments = new Bundle();
        // Stored in the arguments too, because a fragment the manager recreates goes through the
        // no-argument constructor and lacks this field.
        arguments.putInt("extra_type", position);
        setArguments(arguments);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_service_info;
    }

    @Override
    protected void initViews() {
        buildFragmentComponent().inject(this);
    }

    @Override
    protected void initData() {
        if (pageType == null && getArguments() != null) {
            // getInt returns 0 when the key is missing, so arguments without a type show the first
            // service.
            pageType = getArguments().getInt("extra_type");
        }
        if (pageType != null) {
            String desc = "";
            String info = "";
            // A type outside 0 to 3 matches no case: both texts are set empty and the icon stays
            // as the layout defines it.
            switch (pageType) {
                case 0:
                    ImageLoader.loadResource(ivIcon, R.drawable.icon_prod);
                    desc = getString(R.string.service_pro_sub);
                    info = getString(R.string.service_pro_info);
                    break;
                case 1:
                    ImageLoader.loadResource(ivIcon, R.drawable.icon_distr);
                    desc = getString(R.string.service_distribution_sub);
                    info = getString(R.string.service_distribution_info);
                    break;
                case 2:
                    ImageLoader.loadResource(ivIcon, R.drawable.icon_exchange);
                    desc = getString(R.string.service_exchange_sub);
                    info = getString(R.string.service_exchange_info);
                    break;
                case 3:
                    ImageLoader.loadResource(ivIcon, R.drawable.icon_after_sale);
                    desc = getString(R.string.service_aftersale_sub);
                    info = getString(R.string.service_aftersale_info);
                    break;
            }
            tvDesc.setText(desc);
            tvInfo.setText(info);
        }
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
