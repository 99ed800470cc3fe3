/*
 * A dialog that slides up from the bottom and lists the SKUs of an order. The constructor sets the
 * content view and binds mRecyclerView and mBtnCancel through ButterKnife. It also pins the window
 * to the bottom at full screen width and wires a DelegateAdapter holding one
 * OrderGroupProductAdapter. showSkus then pushes a list into that adapter and shows the dialog, so
 * one instance can be shown again with new data.
 */
package com.valberio.shop.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.valberio.shop.R;
import com.valberio.shop.model.entity.OrderSkuBean;
import com.valberio.shop.module.order.adapter.OrderGroupProductAdapter;
import com.valberio.shop.utils.DensityUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * 订单信息底部滑出弹层
 *
 */
public class OrderDetailGroupDialog extends Dialog {
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.btn_cancel)
    public View mBtnCancel;

    private OrderGroupProductAdapter adapter;

    private Activity activity;

    public OrderDetailGroupDialog(@NonNull Activity context) {
        super(context, R.style.DialogTheme);
        // activity must be stored before initView, because the product adapter is built with it.
        activity = context;
        initView(context);
    }

    private void initView(Context context) {
        setContentView(R.layout.view_dialog_order_group_item);

        // Binding has to follow setContentView, since the lookups search the views it inflated;
        // until then both fields are null.
        ButterKnife.bind(this);

        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(R.style.SelectPhotoDialogAnim);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Setting lp.width to the screen width makes the window span the screen edge to edge.
            lp.width = DensityUtils.getScreenWidth(context);
            dialogWindow.setAttributes(lp);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(recycledViewPool);
        // Keeps up to 10 recycled views of view type 0, in a pool used only by this list.
        recycledViewPool.setMaxRecycledViews(0, 10);

        DelegateAdapter delegateAdapter = new DelegateAdapter(linearLayoutManager);
        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();

        adapter = new OrderGroupProductAdapter(activity, null);
        adapters.add(adapter);


        delegateAdapter.setAdapters(adapters);
        mRecyclerView.setAdapter(delegateAdapter);
    }


    /**
     * The data is set before show, so the list is already filled when the dialog appears.
     */
    public void showSkus(List<OrderSkuBean> orderSkus) {
        adapter.setData(orderSkus);
        show();
    }
}
