/*
 * Pull-to-refresh container that installs a CustomRefreshHeaderLayout as its header at
 * construction and paints a fixed background colour. startRefresh and stopRefresh only start and
 * stop the header's frame animation.
 */
package com.valberio.shop.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.yan.pullrefreshlayout.PullRefreshLayout;

/**
 * 自定义刷新头
 */

public class CustomPullRefreshLayout extends PullRefreshLayout {

    private CustomRefreshHeaderLayout headerLayout;

    public CustomPullRefreshLayout(Context context) {
        super(context);
        initView();
    }


    public CustomPullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // getContext works here because both constructors call this after super has stored the
        // context.
        headerLayout = new CustomRefreshHeaderLayout(getContext());
        setHeaderView(headerLayout);
        setBackgroundResource(com.valberio.shop.R.color.cr_f5f5f5);
    }


    public void startRefresh() {
        headerLayout.startAnimation();
    }

    public void stopRefresh() {
        headerLayout.stopAnimation();
    }

}
