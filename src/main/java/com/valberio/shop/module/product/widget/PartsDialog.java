/*
 * Shows related products in a bottom-anchored dialog at full screen width. The constructor only
 * inflates the layout, binds the views and styles the window. Each showRelatedProducts call builds
 * a new layout manager, recycled-view pool, DelegateAdapter and RelatedProductAdapter. It then
 * hands the caller's item listener to the adapter and shows the dialog. Tapping ivCancel dismisses
 * it.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.valberio.shop.R;
import com.valberio.shop.callback.IntPairCallback;
import com.valberio.shop.model.entity.RelatedProductBean;
import com.valberio.shop.module.product.adapter.RelatedProductAdapter;
import com.valberio.shop.utils.DensityUtils;

import java.util.LinkedList;
import java.util.List;

public class PartsDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.ivCancel)
    ImageView ivCancel;
    @BindView(R.id.rvDiaProd)
    RecyclerView rvDiaProd;
    private RelatedProductAdapter adapter;
    private Context mContext;


    /**
     * Uses the DialogTheme style; initView runs through the two-argument constructor.
     */
    public PartsDialog(@NonNull Context context) {
        this(context, R.style.DialogTheme);
        mContext = context;
    }

    public PartsDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        initView(context);
    }

    private void initView(Context context) {
        setContentView(R.layout.dia_parts);
        ButterKnife.bind(this);
        Window window = this.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            window.setWindowAnimations(R.style.SelectPhotoDialogAnim);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = DensityUtils.getScreenWidth(context);
            window.setAttributes(lp);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    /**
     * There is no check on proList, so whatever list is passed, including an empty one, goes to a
     * fresh adapter and the dialog is shown. Each call replaces the previous adapter and listener
     * entirely.
     */
    public void showRelatedProducts(List<RelatedProductBean> proList, IntPairCallback listener) {
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(mContext);
        rvDiaProd.setLayoutManager(virtualLayoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        rvDiaProd.setRecycledViewPool(viewPool);
        // Caps the pool at six spare views of view type 0; further recycled views of that type are
        // dropped rather than kept for reuse.
        viewPool.setMaxRecycledViews(0, 6);

        final DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        adapter = new RelatedProductAdapter(mContext, proList);
        // Item events from the adapter reach the caller through this listener, which receives two
        // ints per event.
        adapter.setItemListener(listener);
        adapters.add(adapter);
        delegateAdapter.addAdapters(adapters);
        rvDiaProd.setAdapter(delegateAdapter);
        show();
    }

    @Override
    @OnClick
    public void onClick(View v) {
        if (v.getId() == R.id.ivCancel) {
            dismiss();
        }
    }
}
