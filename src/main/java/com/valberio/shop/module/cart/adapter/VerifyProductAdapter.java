/*
 * Binds the product rows of the cart verify page as one vlayout linear section. Each row shows the
 * product image, its sale attribute values joined together, unit price and quantity, and a title
 * indented behind a group label when skuType is 2. It also adds one line per service in the
 * product's service list. Binding runs in bindProduct, reached through onBindViewHolderWithOffset;
 * setData refills the product list in place and rebinds everything.
 */
package com.valberio.shop.module.cart.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.LeadingMarginSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.valberio.shop.R;
import com.valberio.shop.model.entity.CartProductBean;
import com.valberio.shop.model.entity.MajorAttributeBean;
import com.valberio.shop.module.base.CommonViewHolder;
import com.valberio.shop.utils.DensityUtils;
import com.valberio.shop.utils.ImageLoader;
import com.valberio.shop.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class VerifyProductAdapter extends DelegateAdapter.Adapter {

    private final String tag = "VerifyProductAdapter";

    private Context mContext;

    private List<CartProductBean> products;


    private LinearLayoutHelper mLayoutHelper;

    public VerifyProductAdapter(Context context, List<CartProductBean> datas) {
        mContext = context;
        mLayoutHelper = new LinearLayoutHelper();
        // A null list becomes an empty one; otherwise the caller's list is kept by reference and
        // setData clears and refills it.
        products = null == datas ? new ArrayList<CartProductBean>() : datas;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public CommonViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_cart_veri_pro, parent, false);
        return new CommonViewHolder(mContext, itemView);
    }


    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        bindHolder((CommonViewHolder) holder, position);
    }

    /**
     * Left empty; rows are bound in bindProduct.
     */
    public void bindHolder(@NonNull CommonViewHolder holder, final int position) {


    }

    @Override
    protected void onBindViewHolderWithOffset(RecyclerView.ViewHolder holder, final int position, int offsetTotal) {
        bindProduct((CommonViewHolder) holder, position, offsetTotal);
    }

    protected void bindProduct(CommonViewHolder holder, final int position, int offsetTotal) {
        final CartProductBean product = products.get(position);
        ImageView productIcon = (ImageView) holder.getItemView().findViewById(R.id.ivProIcon);
        ImageLoader.loadUrl(productIcon, product.getSkuPic());

        // saleProp is parsed into attribute beans and their values are joined with no separator,
        // e.g. "Red" and "XL" give "RedXL"; a null or empty parse result leaves the text empty.
        List<MajorAttributeBean> attrs = StringUtils.parseList(product.getSaleProp(), MajorAttributeBean.class);
        String attr = "";
        if(attrs != null && !attrs.isEmpty()){
            for(MajorAttributeBean attrBean: attrs){
                if(StringUtils.isEmpty(attr)){
                    attr = attrBean.getValue();
                }else{
                    attr += attrBean.getValue();
                }

            }
        }
        holder.setText(R.id.tvProAttr, attr);
        // The price string resource is filled with the sku price formatted by
        // StringUtils.formatPrice.
        holder.setText(R.id.tvProPrice, mContext.getString(R.string.price, StringUtils.formatPrice(product.getSkuPrice())));
        holder.setText(R.id.tvProNum, "x " + product.getSkuCount());


        // A skuType of 2 shows the group label and indents the title's first line so the label
        // sits in that gap; any other value shows the plain title and hides the label.
        if(StringUtils.isEqual(2, product.getSkuType())){
            holder.setText(R.id.tvIndent, mContext.getString(R.string.group_product));
            TextView tvProTitle = (TextView)holder.getView(R.id.tvProTitle);
            setIndentedText(tvProTitle, product.getSkuName());
            holder.setVisible(R.id.tvIndent,true);
        }else{
            holder.setText(R.id.tvProTitle, product.getSkuName());
            holder.setVisible(R.id.tvIndent,false);
        }

        LinearLayout viewAddition = (LinearLayout) holder.getView(R.id.viewAddition);
        // Service views from an earlier bind of this recycled row are removed first, or they would
        // pile up.
        if (viewAddition.getChildCount() > 0) {
            viewAddition.removeAllViews();
        }
        // With no services the container is gone; otherwise one inflated line per service is
        // added.
        if (null == product.getServiceList() || product.getServiceList().isEmpty()) {
            viewAddition.setVisibility(View.GONE);
        } else {
            viewAddition.setVisibility(View.VISIBLE);
            for (int i = 0; i < product.getServiceList().size(); i++) {
                // Each line shows the service name in brackets, its item name, and the unit retail
                // price followed by the sku count.
                View serviceView = LayoutInflater.from(mContext).inflate(R.layout.item_veri_addition_service, null, false);
                ((TextView) serviceView.findViewById(R.id.tvFlagDeductions)).setText("[" + product.getServiceList().get(i).getServiceName() + "]" + "  " + product.getServiceList().get(i).getServiceItemName());
                ((TextView) serviceView.findViewById(R.id.tvPrice)).setText(formatServicePrice(product.getServiceList().get(i).getRetailPrice(), product.getSkuCount()));
                viewAddition.addView(serviceView);
            }
        }
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * Clears and refills the same list object, then rebinds every row.
     */
    public void setData(List<CartProductBean> datas) {
        if(!products.isEmpty()){
            products.clear();
        }
        products.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Shows the unit price and the count side by side without multiplying them, e.g. a count of 2
     * appends "  x  2" after the formatted price.
     */
    private String formatServicePrice(Long price, Integer count){
        return mContext.getString(R.string.price, StringUtils.formatPrice(price)) + "  x  " + count;
    }

    /**
     * Indents only the first line by 50 dp converted to pixels; wrapped lines start at the left
     * edge.
     */
    private void setIndentedText(TextView view , String content){
        SpannableString spString = new SpannableString(content);
        LeadingMarginSpan.Standard leadingMarginSpan = new LeadingMarginSpan.Standard(
                DensityUtils.dp2px(50.0F), 0);
        spString.setSpan(leadingMarginSpan, 0 , spString.length(), 0);
        // 带缩进的文本
        view.setText(spString);
    }
}
