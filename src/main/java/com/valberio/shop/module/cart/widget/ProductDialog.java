/*
 * A bottom-anchored, full-width dialog that lists cart products in a RecyclerView under a
 * total-count header. initView builds the list once with a single product adapter. showProducts
 * sums the item counts, writes the header, fills the adapter and opens the dialog. The binding
 * routes the cancel icon to onClick to dismiss.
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
import com.valberio.shop.model.entity.CartProductBean;
import com.valberio.shop.module.cart.adapter.VerifyProductAdapter;
import com.valberio.shop.utils.DensityUtils;

import java.util.LinkedList;
import java.util.List;

public class ProductDialog extends Dialog implements View.OnClickListener {

    private Context context;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.ivCancel)
    ImageView ivCancel;
    @BindView(R.id.rvDiaProd)
    RecyclerView rvDiaProd;

    /**
     * The single product adapter, created empty; showProducts replaces its data.
     */
    private VerifyProductAdapter adapter;

    public ProductDialog(@NonNull Context context) {
        this(context, R.style.DialogTheme);
        this.context = context;
    }

    public ProductDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // Set before initView, which passes this.context to the layout manager and adapter.
        this.context = context;
        initView(context);
    }


    private void initView(Context context) {
        setContentView(R.layout.dia_product);
        ButterKnife.bind(this);

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            window.setWindowAnimations(R.style.SelectPhotoDialogAnim);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = DensityUtils.getScreenWidth(context);
            window.setAttributes(lp);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);


        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this.context);
        rvDiaProd.setLayoutManager(layoutManager);
        // The dialog gets its own pool, which holds up to 6 recycled views of view type 0.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        rvDiaProd.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 6);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        // Created with null data; the rows arrive through showProducts.
        adapter = new VerifyProductAdapter(this.context, null);
        adapters.add(adapter);
        delegateAdapter.addAdapters(adapters);
        rvDiaProd.setAdapter(delegateAdapter);
    }

    /**
     * The list must not be null, since the loop iterates it directly.
     */
    public void showProducts(List<CartProductBean> list) {
        int num = 0;
        for (CartProductBean p : list) {
            // Adds up sku counts, not rows: two products with counts 2 and 3 give 5.
            num += p.getSkuCount();
        }
        // With that example the header reads 共5件; an empty list gives 共0件.
        tvNum.setText("共" + num + "件");
        // The header is written before the data and the show, so it matches the rows on first
        // display.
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

}
