/*
 * Builds a fixed row of category tabs from the cell's "extra" array and restyles the tabs as the
 * selection changes. The tabs are created in cellInited through bindTabs. postBindView does
 * nothing, so a rebind keeps the tabs that were already built. The built-in indicator is made
 * transparent; instead, each tab has its own indicator image and a title that switches between
 * sizes 20 and 14.
 */
package com.valberio.shop.module.main.support;

import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.CellRender;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.valberio.shop.R;
import com.valberio.shop.utils.ScreenUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeRecomCaterView extends LinearLayout implements TabLayout.OnTabSelectedListener, ITangramViewLifeCycle {


    private TabLayout tabLayout;

    public HomeRecomCaterView(Context context) {
        super(context);
        initView();
    }

    public HomeRecomCaterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HomeRecomCaterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    private void initView() {
        this.inflate(getContext(), R.layout.view_tangram_catergoty, this);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Fully transparent, so each tab's own indicator image is the only visible selection
        // marker.
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#00000000"));
        setTag("sticky");
    }


    private void bindTabs(BaseCell cell) {
        JSONArray jsonArray = cell.optJsonArrayParam("extra");
        if (jsonArray != null) {
            try {
                // Removing the existing tabs first stops a repeat call from adding a second set.
                tabLayout.removeAllTabs();
                for (int i = 0; i < jsonArray.length(); i++) {
                    final JSONObject jo = jsonArray.getJSONObject(i);
                    tabLayout.addTab(tabLayout.newTab());
                    // Each tab gets its own inflated view, fixed at 80 dp wide, labelled with the
                    // entry's "title".
                    View baseLinearLayout = LayoutInflater.from(getContext()).inflate(R.layout.view_tab_recom_catergory, null);
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ScreenUtils.dp2px(80f), ViewGroup.LayoutParams.WRAP_CONTENT);
                    baseLinearLayout.setLayoutParams(layoutParams);
                    TextView tv = (TextView) baseLinearLayout.findViewById(R.id.title);
                    //描述
                    tv.setText(jo.optString("title"));
                    tabLayout.getTabAt(i).setCustomView(baseLinearLayout);
                }
                //默认select第一个
                tabLayout.getTabAt(0).select();
                ImageView t = (ImageView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.indicator);
                TextView title = (TextView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.title);
                title.setTextSize(20f);
                t.setVisibility(View.VISIBLE);
            } catch (Exception e) {

            }
        }
        // Runs even when "extra" is absent, so the listener is registered in either case.
        tabLayout.addOnTabSelectedListener(this);
    }

    @CellRender
    @Override
    public void cellInited(BaseCell cell) {
        bindTabs(cell);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tabs without a custom view are left unstyled.
        if (tab.getCustomView() != null) {
            ImageView t = (ImageView) tab.getCustomView().findViewById(R.id.indicator);
            TextView title = (TextView) tab.getCustomView().findViewById(R.id.title);
            title.setTextSize(20f);
            t.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab.getCustomView() != null) {
            ImageView t = (ImageView) tab.getCustomView().findViewById(R.id.indicator);
            TextView title = (TextView) tab.getCustomView().findViewById(R.id.title);
            // Size 14 undoes the 20 set on selection, and hiding the indicator leaves only the
            // newly selected tab marked.
            title.setTextSize(14f);
            t.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @CellRender
    @Override
    public void postBindView(BaseCell cell) {

    }

    @CellRender
    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
