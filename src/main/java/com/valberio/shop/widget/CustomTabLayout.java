/*
 * TabLayout that is also its own tab-selection listener, turning a selected tab position into the
 * CategoryBean at the same index of categories and passing it on. Unselect and reselect events are
 * ignored.
 */
package com.valberio.shop.widget;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

import com.valberio.shop.model.entity.sku.CategoryBean;
import com.valberio.shop.utils.StringUtils;

import java.util.List;

/**
 * 获取分类标签
 */

public class CustomTabLayout extends TabLayout implements TabLayout.OnTabSelectedListener {
    private List<CategoryBean> categories;
    private OnCategorySelectedListener listener;

    public CustomTabLayout(Context context) {
        super(context);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onTabSelected(Tab tab) {
        // Nothing happens when StringUtils reports the list empty; otherwise the tab position must
        // be a valid index into it and listener must be set.
        if (!StringUtils.isListEmpty(categories)) {
            listener.onCategorySelected(categories.get(tab.getPosition()));
        }
    }

    @Override
    public void onTabUnselected(Tab tab) {
    }

    @Override
    public void onTabReselected(Tab tab) {
    }

    /**
     * 选择监听回调
     */
    public interface OnCategorySelectedListener {
        void onCategorySelected(CategoryBean categoryBean);
    }
}
