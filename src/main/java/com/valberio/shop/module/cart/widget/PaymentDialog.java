/*
 * A bottom-anchored, full-width payment dialog that lists stores in a RecyclerView, with a cancel
 * icon and a confirm button. The list is built once in initView with a single store adapter.
 * showStores then fills that adapter and opens the dialog. The binding routes the cancel icon to
 * onClick to dismiss, and confirm uses whatever handler setConfirmListener supplies.
 */
package com.valberio.shop.module.cart.widget;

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
import com.valberio.shop.model.entity.CartVerifyStoreBean;
import com.valberio.shop.module.cart.adapter.PayDialogStoreAdapter;
import com.valberio.shop.utils.DensityUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * @description: 支付弹窗
 */
public class PaymentDialog extends Dialog implements View.OnClickListener {

    private Context context;
    @BindView(R.id.ivCancel)
    ImageView ivCancel;
    @BindView(R.id.rvDiaProd)
    RecyclerView rvDiaProd;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;

    /**
     * The single store adapter, created empty in initView; showStores replaces its data each time.
     */
    private PayDialogStoreAdapter adapter;

    public PaymentDialog(@NonNull Context context) {
        this(context, R.style.DialogTheme);
        this.context = context;
    }

    public PaymentDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // Must be assigned before initView, which builds the layout manager and adapter from
        // this.context.
        this.context = context;
        initView(context);
    }


    private void initView(Context context) {
        setContentView(R.layout.dia_payment_new);
        ButterKnife.bind(this);

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            window.setWindowAnimations(R.style.SelectPhotoDialogAnim);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = DensityUtils.getScreenWidth(context);
            window.setAttributes(lp);
        }

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this.context);
        rvDiaProd.setLayoutManager(layoutManager);
        // Wraps the one store adapter in a DelegateAdapter so VirtualLayoutManager can lay it out.
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        // Starts with null data; the rows appear only after showStores.
        adapter = new PayDialogStoreAdapter(this.context, null);
        adapters.add(adapter);
        delegateAdapter.addAdapters(adapters);
        rvDiaProd.setAdapter(delegateAdapter);

        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Sets the rows and shows the dialog in one step, so calling it again while showing just
     * refreshes the list.
     */
    public void showStores(List<CartVerifyStoreBean> list) {
        adapter.setData(list);
        show();
    }

    @Override
    @OnClick(R.id.ivCancel)
    public void onClick(View v) {
        int id = v.getId();
        // ivCancel is the only view routed here.
        if (id == R.id.ivCancel) {
            dismiss();
        }
    }

    /**
     * A null listener is ignored and any earlier handler is kept; confirm leaves the dialog open
     * unless the handler dismisses it.
     */
    public void setConfirmListener(View.OnClickListener listener) {
        if (listener != null) {
            tvConfirm.setOnClickListener(listener);
        }
    }
}
