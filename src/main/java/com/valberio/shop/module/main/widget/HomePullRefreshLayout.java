/*
 * A SlidingPanel pull-to-refresh container that installs a RefreshHeaderView as its header from
 * both constructors, so instances inflated from layout XML and instances built in code look the
 * same.
 */
package com.valberio.shop.module.main.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.landaria.panel.SlidingPanel;
import com.valberio.shop.widget.RefreshHeaderView;

public class HomePullRefreshLayout extends SlidingPanel {
    public HomePullRefreshLayout(Context context) {
        super(context);
        initHeaderView();
    }

    public HomePullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHeaderView();
    }

    private void initHeaderView() {
        setHeaderView(new RefreshHeaderView(getContext()));
    }

}
