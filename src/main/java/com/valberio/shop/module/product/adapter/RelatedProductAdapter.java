/*
 * Shows related products as rows of a vlayout linear section, each with an image, a formatted
 * price, a name and a checkbox, and lets the user tick rows or open a product's detail page. Taps
 * write the selected flag into the RelatedProductBean objects of the list passed in. They then
 * tell the optional IntPairCallback the row position, with 1009 when the box ends up checked and
 * 1010 when it ends up unchecked. Binding runs through onBindViewHolderWithOffset into bindItem,
 * while the plain onBindViewHolder path reaches only the empty onBindItem.
 */
package com.valberio.shop.module.product.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.valberio.shop.R;
import com.valberio.shop.callback.IntPairCallback;
import com.valberio.shop.model.entity.RelatedProductBean;
import com.valberio.shop.module.base.CommonViewHolder;
import com.valberio.shop.utils.ImageLoader;
import com.valberio.shop.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class RelatedProductAdapter extends com.alibaba.android.vlayout.DelegateAdapter.Adapter {

    private Context context;
    /**
     * Stored as given rather than copied, so the selected flags set by taps show up in the
     * caller's beans; never null after the constructor.
     */
    private List<RelatedProductBean> products;
    private com.alibaba.android.vlayout.layout.LinearLayoutHelper  layoutHelper;
    /**
     * Optional, and checked for null before each use, so taps still update the beans when no
     * listener is set.
     */
    private IntPairCallback itemListener;

    // Offset-aware bind callback of the layout delegate; its name is fixed by the library.
    @Override
    protected void onBindViewHolderWithOffset(RecyclerView.ViewHolder holder, int position, int offsetTotal) {
        bindItem((CommonViewHolder) holder, position, offsetTotal);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindItem((CommonViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public RelatedProductAdapter(Context context, List<RelatedProductBean> products) {
        this.context = context;
        this.layoutHelper = new com.alibaba.android.vlayout.layout.LinearLayoutHelper();
        // A null list becomes an empty one, so getItemCount returns 0 instead of failing.
        if (products == null)
            products = new ArrayList<>();
        this.products = products;
    }

    @NonNull
    public CommonViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommonViewHolder(
                context, LayoutInflater.from(context).inflate(R.layout.item_dia_parts, parent, false));
    }

    /**
     * Fills one row from the bean at position. The click listeners capture that position, so they
     * act on whichever bean sits there when tapped.
     */
    protected void bindItem(CommonViewHolder holder, final int position, int offsetTotal){
        RelatedProductBean product = products.get(position);
        ImageView ivProIcon = holder.getItemView().findViewById(R.id.ivProIcon);
        ImageLoader.loadUrl(ivProIcon, product.getImage());
        holder.setText(R.id.tvProPrice, context.getString(R.string.price, StringUtils.formatPrice(product.getPrice())));
        holder.setText(R.id.tvProTitle, product.getName());

        // Both states are set explicitly because a recycled holder keeps the checkbox state of the
        // product it showed before.
        if (product.isSelect())
            holder.setChecked(R.id.cbPro, true);
        else
            holder.setChecked(R.id.cbPro, false);

        holder.setOnClickListener(R.id.cbPro, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkBox = (CheckBox) v;
                // The checkbox has already toggled itself when onClick runs, so isChecked gives
                // the new state, which is copied into the bean.
                if(checkBox.isChecked()){
                    products.get(position).setSelect(true);
                    if (itemListener != null)
                        itemListener.onValues(position, 1009);
                }
                else {
                    products.get(position).setSelect(false);
                    if (itemListener != null)
                        itemListener.onValues(position, 1010);
                }

            }
        });

        holder.setOnClickListener(R.id.viewLeft, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox cb = v.findViewById(R.id.cbPro);
                // The row area toggles the box by hand, then runs the same bean update and report
                // as a direct checkbox tap.
                cb.setChecked(!cb.isChecked());

                if(cb.isChecked()){
                    products.get(position).setSelect(true);
                    if (itemListener != null)
                        itemListener.onValues(position, 1009);
                }
                else {
                    products.get(position).setSelect(false);
                    if (itemListener != null)
                        itemListener.onValues(position, 1010);
                }

            }
        });

        holder.setOnClickListener(R.id.viewCart, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a detail link from the product's skuId and skuType, with 0 for the other
                // two query values; e.g. skuId 42 and type 1 give
                // ...?skuId=42&invitationCode=0&shopId=0&type=1.
                Intent toDetail = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(String.format("wanqiannative://goods:8888/goodsDetail?skuId=%s&invitationCode=%s&shopId=%s&type=%s", products.get(position).getSkuId(), 0, 0, products.get(position).getSkuType())));
                // NEW_TASK lets startActivity work when context is not an Activity.
                toDetail.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(toDetail);
            }
        });
    }


    public void onBindItem(@NonNull CommonViewHolder holder, int position) {

    }

    @NonNull
    @Override
    public com.alibaba.android.vlayout.LayoutHelper onCreateLayoutHelper() {
        // Returns the single helper created in the constructor.
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public void setItemListener(IntPairCallback pairCallback) {
        this.itemListener = pairCallback;
    }
}
