/*
 * Shows a right-side, full-width dialog listing houses and reports the user's action to a listener
 * when the add/switch text is tapped. A caller sets a SwitchListener, then calls showHouses, which
 * copies the list, rebuilds the RecyclerView adapter chain and shows the dialog. Item clicks
 * update selectedId, which the click handler checks and callers can read afterwards through
 * getSelectedId.
 */
package com.valberio.shop.module.family.ui;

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
import com.valberio.shop.listener.OnItemClickListener;
import com.valberio.shop.model.entity.family.HouseBaseBean;
import com.valberio.shop.module.family.adapter.HouseSwitchAdapter;
import com.valberio.shop.utils.ScreenUtils;
import com.valberio.shop.utils.StringUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SwitchoverDialog extends Dialog {
    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.tvAdd)
    TextView tvAdd;

    private List<HouseBaseBean> houseList;
    /**
     * Holds the id of the tapped house, or an empty string after a click reported with index -1;
     * showHouses does not reset it, so a selection from an earlier showing remains until the next
     * item click.
     */
    private String selectedId;
    private HouseSwitchAdapter adapter;
    private SwitchListener listener;
    /**
     * Assigned only by the single-argument constructor, and only after the chained constructor has
     * already run initView, so the view setup there uses the parameter rather than this field.
     */
    private Context context;

    public SwitchoverDialog(@NonNull Context context) {
        this(context, R.style.DialogTheme);
        this.context = context;
    }

    public SwitchoverDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    private void initView(Context context) {
        setContentView(R.layout.dia_more_design);
        ButterKnife.bind(this);

        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.RIGHT);//显示的方向
            dialogWindow.setWindowAnimations(R.style.FilterDialogAnim);//进入动画
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = ScreenUtils.getScreenWidth(context);
            dialogWindow.setAttributes(lp);
        }

        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);//设置点击Dialog外部任意区域关闭Dialog
    }

    @OnClick
    public void onClick(View view) {
        // With no listener set, the tap still dismisses the dialog but reports nothing.
        switch (view.getId()) {
            case R.id.tvAdd:
                if (listener != null) {
                    // 0: no house yet, 1: switch to the selected house
                    if (houseList == null || houseList.isEmpty()) {
                        listener.onAction(0);
                    } else {
                        // With houses listed but nothing selected, no action is reported at all,
                        // yet the dialog is still dismissed below.
                        if (StringUtils.isNotEmpty(selectedId)) {
                            listener.onAction(1);
                        }
                    }
                }
                // Dismissal happens for every tvAdd tap regardless of which branch, if any,
                // notified the listener.
                dismiss();
                break;
        }
    }

    public void showHouses(List<HouseBaseBean> houses) {
        // A fresh list is made on every call, so the caller's list is never mutated and a null or
        // empty argument leaves an empty list rather than null.
        houseList = new ArrayList<>();
        if (houses == null || houses.isEmpty()) {
            // The label is switched to the add text only on the empty path; a later call with
            // houses does not set it back.
            tvAdd.setText(R.string.add);
        } else {
            houseList.addAll(houses);
        }

        // The layout manager, pool and adapters are rebuilt on every showHouses call, replacing
        // whatever the previous call installed.
        initRecyclerView();

        this.show();
    }

    private void initRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(context);
        rvData.setLayoutManager(layoutManager);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        rvData.setRecycledViewPool(viewPool);
        // Up to 10 recycled views are kept for view type 0.
        viewPool.setMaxRecycledViews(0, 10);

        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);
        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();

        adapter = new HouseSwitchAdapter(context, houseList, new OnItemClickListener() {
            @Override
            public void onItemClick(int index, int type) {
               // Index -1 clears the selection to an empty string, which onClick treats as
               // "nothing selected"; any other index is looked up in houseList, so it must be
               // within that list's bounds.
               if (index != -1){
                   selectedId = houseList.get(index).getId();
               } else {
                   selectedId = "";
               }
            }
        });
        adapters.add(adapter);

        delegateAdapter.addAdapters(adapters);

        rvData.setAdapter(delegateAdapter);
    }

    /**
     * Returns null if no item has been clicked since construction, or an empty string after a
     * deselecting click.
     */
    public String getSelectedId() {
        return selectedId;
    }

    public void setListener(SwitchListener listener) {
        this.listener = listener;
    }

    public interface SwitchListener {
        /**
         * Receives 0 when the list was empty and 1 when a house is selected, as decided in
         * onClick.
         */
        void onAction(int actionType);
    }
}
