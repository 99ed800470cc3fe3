/*
 * Shows a bottom-anchored, screen-wide dialog listing product services for selection. showServices
 * builds a vlayout DelegateAdapter holding one SkuServiceAdapter, fills it with the services and
 * the already-selected ids, and shows the dialog. Each selection change updates the count shown in
 * tvBuy. Tapping an item opens ServiceDescAct for that service and closes the dialog. Tapping
 * tvCart sends the callback values 0 and 1008 and closes the dialog. getSelectedIds reads from the
 * adapter that showServices creates, so it works only after showServices has run.
 */
package com.valberio.shop.module.cart.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.valberio.shop.R;
import com.valberio.shop.callback.IntPairCallback;
import com.valberio.shop.model.entity.ProductServiceBean;
import com.valberio.shop.module.product.adapter.SkuServiceAdapter;
import com.valberio.shop.module.product.ui.ServiceDescAct;
import com.valberio.shop.utils.DensityUtils;

import java.util.LinkedList;
import java.util.List;

public class CartServiceDialog extends Dialog {
    /**
     * Assigned only by the one-argument constructor, after initView; later used to build the
     * layout manager, adapter, strings and intents.
     */
    private Context context;
    /**
     * Needs to be set through setListener before tvCart can be tapped.
     */
    private IntPairCallback listener;
    private SkuServiceAdapter adapter;

    @BindView(R.id.ivCancel)
    ImageView ivCancel;
    @BindView(R.id.rvSpecification)
    RecyclerView rvSpecification;
    @BindView(R.id.tvBuy)
    TextView tvBuy;
    @BindView(R.id.tvCart)
    TextView tvCart;

    public CartServiceDialog(@NonNull Context context) {
        this(context, R.style.DialogTheme);
        this.context = context;
    }

    public CartServiceDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    private void initView(Context context) {
        setContentView(R.layout.dia_cart_service);
        ButterKnife.bind(this);

        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL); // 底部居中
            getWindow().setWindowAnimations(R.style.SelectPhotoDialogAnim); // 添加动画
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = DensityUtils.getScreenWidth(context);
            getWindow().setAttributes(params); // 按屏幕宽度
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);//点击外部可以取消dialog显示

        // Replaces the debounced listener that ButterKnife.bind attached to ivCancel, so this
        // lambda is the one that runs; both just dismiss.
        ivCancel.setOnClickListener(view -> dismiss());
    }

    /**
     * Each call makes a new layout manager, delegate adapter and SkuServiceAdapter, replacing the
     * previous adapter and its selection.
     */
    public void showServices(final List<ProductServiceBean> services, List<Long> selectedIds) {
        // 规格
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(context);
        rvSpecification.setLayoutManager(layoutManager);
        final DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);

        // adapters
        final List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        adapter = new SkuServiceAdapter(context, null);
        adapter.setSelectionListener((currentSelection, count) -> {
            // count comes from the adapter and fills the select_service format string.
            tvBuy.setText(context.getString(R.string.select_service, "" + count));
        });
        adapter.setItemListener((position, extra) -> {
            // position indexes the services list passed to showServices.
            openServiceDesc(services.get(position));
            dismiss();
        });
        adapters.add(adapter);
        delegateAdapter.addAdapters(adapters);
        rvSpecification.setAdapter(delegateAdapter);
        // The data is set after the adapter is attached to the RecyclerView.
        adapter.setData(services,selectedIds);

        tvCart.setOnClickListener(v -> {
            listener.onValues(0, 1008);
            dismiss();
        });

        show();
    }

    private void openServiceDesc(ProductServiceBean product) {
        Intent intent = new Intent(context, ServiceDescAct.class);
        // The service goes in under the "extra_source" key.
        intent.putExtra("extra_source", product);
        context.startActivity(intent);
    }

    @OnClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivCancel:
                dismiss();
                break;
        }
    }

    public void setListener(IntPairCallback listener) {
        this.listener = listener;
    }

    public List<Long> getSelectedIds(){
        return adapter.getSelectedIds();
    }
}
