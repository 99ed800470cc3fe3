/*
 * Shows a bottom sheet that lists either a product's services or its promotions, using one shared
 * list adapter. Construction inflates the layout, binds the views, pins the window to the bottom
 * at full screen width and sets up a virtual-layout RecyclerView holding a single
 * ServiceDialogAdapter. Callers then use showServices or showPromotions. Each sets the heading,
 * hands the items to that adapter and shows the dialog, while a null or empty list leaves the
 * dialog hidden. The cancel icon dismisses it, and so do the back key and a tap outside.
 */
package com.valberio.shop.module.product.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.valberio.shop.R;
import com.valberio.shop.model.entity.ProductServiceBean;
import com.valberio.shop.model.entity.PromotionItemsBean;
import com.valberio.shop.module.product.adapter.ServiceDialogAdapter;
import com.valberio.shop.utils.DensityUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * 服务信息Dialog
 */

public class ServiceDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.ivCancel)
    ImageView ivCancel;
    @BindView(R.id.tvTips)
    TextView tvTips;
    @BindView(R.id.rvDiaAttr)
    RecyclerView rvDiaAttr;
    private ServiceDialogAdapter adapter;
    private Context context;


    public ServiceDialog(@NonNull Context context) {
        this(context, R.style.DialogTheme);
        this.context = context;
    }

    public ServiceDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // context must be assigned before initView runs, because initView builds the layout
        // manager and the adapter from this.context.
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        setContentView(R.layout.dia_service);
        // Binding has to come after setContentView, because the views it looks up exist only once
        // the layout is inflated.
        ButterKnife.bind(this);

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            window.setWindowAnimations(R.style.SelectPhotoDialogAnim);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Setting the width to the full screen width makes the sheet span edge to edge along
            // the bottom.
            lp.width = DensityUtils.getScreenWidth(context);
            window.setAttributes(lp);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this.context);
        rvDiaAttr.setLayoutManager(layoutManager);
        final DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
        final List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        // The adapter starts with no data; showServices and showPromotions fill it later.
        adapter = new ServiceDialogAdapter(this.context, null);
        adapters.add(adapter);
        delegateAdapter.addAdapters(adapters);
        rvDiaAttr.setAdapter(delegateAdapter);
    }

    public void showServices(List<ProductServiceBean> items) {
        // Returns without changing the heading or showing the dialog when there is nothing to
        // list.
        if (items == null || items.isEmpty()) {
            return;
        }
        tvTips.setText(R.string.base_service);
        adapter.setServiceItems(items);
        show();
    }

    public void showPromotions(List<PromotionItemsBean> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        tvTips.setText(R.string.dialog_promotion);
        adapter.setPromotionItems(items);
        show();
    }

    @Override
    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivCancel:
                dismiss();
                break;
            default:
                break;
        }
    }
}
