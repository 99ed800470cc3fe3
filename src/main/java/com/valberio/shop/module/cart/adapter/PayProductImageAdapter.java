/*
 * Fills the horizontal image strip inside each store row of the payment dialog with one image per
 * product, loading each product's skuPic through ImageLoader. It is a plain RecyclerView adapter
 * that PayDialogStoreAdapter creates fresh on every store bind.
 */
package com.valberio.shop.module.cart.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.valberio.shop.R;
import com.valberio.shop.model.entity.CartProductBean;
import com.valberio.shop.module.base.CommonViewHolder;
import com.valberio.shop.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PayProductImageAdapter extends RecyclerView.Adapter {

    private final String TAG = "PayDialogImgAdapter";

    private Context mContext;

    private LinearLayoutHelper mLayoutHelper;

    private List<CartProductBean> products;

    public PayProductImageAdapter(Context context, List<CartProductBean> products) {
        mContext = context;
        mLayoutHelper = new LinearLayoutHelper();

        // A null list becomes an empty one so getItemCount returns 0; otherwise the given list is
        // used as is, not copied.
        this.products = null == products ? new ArrayList<CartProductBean>() : products;
    }



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @NonNull
    public CommonViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Each item inflates the icon layout against the parent without attaching it, as
        // RecyclerView requires.
        View view = inflater.inflate(R.layout.item_dia_pay_icom, parent, false);
        return CommonViewHolder.fromView(mContext, view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        bindImage((CommonViewHolder) holder, position);
    }

    public void bindImage(@NonNull CommonViewHolder holder, final int position) {
        // Position indexes the product list directly, and the image view is looked up again on
        // every bind.
        final CartProductBean product = products.get(position);
        ImageView productIcon = (ImageView)holder.getItemView().findViewById(R.id.ivProIcon);
        ImageLoader.loadUrl(productIcon, product.getSkuPic());
    }

    @Override
    public int getItemCount() {
        return products.size();
    }
}
