/*
 * Shows a dialog pinned to the right edge at full screen width. It lists category and brand filter
 * groups followed by a price range section, and reports the user's choice through a
 * FilterListener. Each showFilters call builds fresh adapters and a fresh group list from the
 * given maps, rewires the reset and confirm buttons, and shows the dialog. After dismissal the
 * caller reads the result through the getters, and isConfirmed tells a confirm apart from any
 * other way of closing. The getters dereference adapters that only showFilters creates, so they
 * work only after it has run.
 */
package com.valberio.shop.module.search.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.valberio.shop.R;
import com.valberio.shop.model.entity.FilterBean;
import com.valberio.shop.model.entity.FilterSearchBean;
import com.valberio.shop.module.search.adapter.FilterGroupAdapter;
import com.valberio.shop.module.search.adapter.PriceFilterAdapter;
import com.valberio.shop.module.search.listener.FilterListener;
import com.valberio.shop.utils.DensityUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 筛选框
 */
public class FilterDialog extends Dialog {

    @BindView(R.id.rvFilter)
    RecyclerView rvFilter;
    @BindView(R.id.tvReset)
    TextView tvReset;
    @BindView(R.id.tvNotarize)
    TextView tvNotarize;
    private Context context;
    private FilterListener filterListener;
    private FilterGroupAdapter filterAdapter;
    private PriceFilterAdapter priceAdapter;
    /**
     * True only when the dialog was last closed by the confirm button.
     */
    private boolean confirmed;

    public FilterDialog(@NonNull Context context) {
        // The two-argument constructor assigns the field only after initView returns. Code run
        // from initView must therefore use the parameter, not the field.
        this(context, R.style.DialogTheme);
        this.context = context;
    }

    public FilterDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
        this.context = context;
    }

    /**
     * The window is pinned to the right edge, sized to the full screen width from DensityUtils and
     * animated with FilterDialogAnim; back and touches outside cancel it.
     */
    private void initView(Context context) {
        setContentView(R.layout.dia_filter);
        ButterKnife.bind(this);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.RIGHT);
            window.setWindowAnimations(R.style.FilterDialogAnim);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = DensityUtils.getScreenWidth(context);
            window.setAttributes(params);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping relView dismisses without setting confirmed, so it counts as a cancel.
            case R.id.relView:
                this.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * 显示筛选框
     */
    public void showFilters(Map<String, String> categoryMap, Map<String, String> brandMap, Long start, Long end) {
        // Cleared on every show so a confirm from an earlier showing does not carry over.
        confirmed = false;
        //初始化
        VirtualLayoutManager manager = new VirtualLayoutManager(context);
        rvFilter.setLayoutManager(manager);
        // The delegate adapter lays out the filter groups first and the price section after them,
        // in the order they are added to the list.
        DelegateAdapter adapters = new DelegateAdapter(manager, true);
        List<DelegateAdapter.Adapter> list = new LinkedList<>();
        //筛选列表adapter
        filterAdapter = new FilterGroupAdapter(context, null, start, end);
        list.add(filterAdapter);
        //价格筛选adapter
        priceAdapter = new PriceFilterAdapter(context);
        list.add(priceAdapter);
        //添加
        adapters.addAdapters(list);
        rvFilter.setAdapter(adapters);
        List<FilterBean> filterBeans = new ArrayList<>();
        // A null or empty map adds no group, so with both maps empty only the price section
        // appears. Each entry becomes one option whose key is the display name (the map key) and
        // whose value is its id, in the map's iteration order; for example, an entry Shoes → 12
        // gives one category option with key Shoes and value 12.
        if (categoryMap != null && !categoryMap.isEmpty()) {
            FilterBean filterBean = new FilterBean();
            Iterator it = categoryMap.keySet().iterator();
            List<FilterSearchBean> seaBeans = new ArrayList<>();
            while (it.hasNext()) {
                FilterSearchBean bean = new FilterSearchBean();
                String category = it.next().toString();
                String id = categoryMap.get(category);
                bean.setKey(category);
                bean.setValue(id);
                seaBeans.add(bean);
            }
            filterBean.setFilters(seaBeans);
            filterBean.setSelect(false);
            // The group type is the localized category string, the same key getCategoryValue later
            // looks up.
            filterBean.setType(context.getString(R.string.category));
            filterBeans.add(filterBean);
        }
        if (brandMap != null && !brandMap.isEmpty()) {
            FilterBean filterBean = new FilterBean();
            filterBean.setSelect(false);
            filterBean.setType(context.getString(R.string.brand));
            Iterator it = brandMap.keySet().iterator();
            List<FilterSearchBean> seaBeans = new ArrayList<>();
            while (it.hasNext()) {
                FilterSearchBean bean = new FilterSearchBean();
                String brand = it.next().toString();
                String id = brandMap.get(brand);
                bean.setKey(brand);
                bean.setValue(id);
                seaBeans.add(bean);
            }
            filterBean.setFilters(seaBeans);
            filterBeans.add(filterBean);
        }

        //显示筛选项
        filterAdapter.setFilters(filterBeans);
        //重置
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole list is rebound, then the price inputs and group selections are
                // cleared and the listener is told; the dialog stays open.
                rvFilter.getAdapter().notifyDataSetChanged();
                priceAdapter.clearInputs();
                filterAdapter.clearSelection();
                if (filterListener != null) {
                    filterListener.onReset();
                }
            }
        });
        //确定
        tvNotarize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before dismiss so a dismiss listener already sees the confirmed state, and
                // before onConfirm so the listener can read the result.
                confirmed = true;
                dismiss();
                if (filterListener != null) {
                    filterListener.onConfirm();
                }
            }
        });
        //显示
        show();
    }

    /**
     * 品类ID
     */
    public String getCategoryValue() {
        // Looks up the selection by the same category string used as the group type in showFilters
        // and casts it to the id string.
        return (String) filterAdapter.getSelectedFilters().get(context.getString(R.string.category));
    }

    /**
     * 品牌ID
     */
    public String getBrandValue() {
        return (String) filterAdapter.getSelectedFilters().get(context.getString(R.string.brand));
    }

    /**
     * 最小价格
     */
    public Double getMinPrice() {
        return priceAdapter.getMinPrice();
    }

    /**
     * 最大价格
     */
    public Double getMaxPrice() {
        return priceAdapter.getMaxPrice();
    }

    /**
     * 筛选事件监听
     */
    public void setFilterListener(FilterListener filterListener) {
        // May be set before or after showFilters, since the button listeners read the field at
        // click time; null turns the callbacks off.
        this.filterListener = filterListener;
    }

    /**
     * 是否点击确定
     */
    public boolean isConfirmed() {
        return confirmed;
    }
}
