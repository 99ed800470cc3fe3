/*
 * Shows a list in a dialog as a vlayout delegate adapter, with one row per item, where the items
 * are either product services or promotions. Both kinds share the items list. setServiceItems or
 * setPromotionItems empties it and refills it with one kind. getItemViewType then picks a row type
 * from each element's class, and createHolder inflates the matching layout. Rows are filled in
 * onBindViewHolderWithOffset through bindTypedItem, while bindHolder does nothing. Service rows
 * show an icon loaded from a URL; promotion rows hide the icon and show the type name as title and
 * the name as description.
 */
package com.valberio.shop.module.product.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.LayoutHelper;
import com.valberio.shop.R;
import com.valberio.shop.model.entity.ProductServiceBean;
import com.valberio.shop.model.entity.PromotionItemsBean;
import com.valberio.shop.module.base.CommonViewHolder;
import com.valberio.shop.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ServiceDialogAdapter extends com.alibaba.android.vlayout.DelegateAdapter.Adapter {
    private Context context;
    private LinearLayoutHelper layoutHelper;
    /**
     * Mixed list of ProductServiceBean and PromotionItemsBean objects. A null list passed to the
     * constructor becomes an empty one, and the field is never reassigned, so getItemCount and
     * both setters always have a list to work on.
     */
    private List<Object> items;

    public ServiceDialogAdapter(Context context,List<Object> arrayList){
        this.context = context;
        layoutHelper = new LinearLayoutHelper();
        items = arrayList == null? new ArrayList<>():arrayList;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public CommonViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // The last branch returns a plain CommonViewHolder, which bindTypedItem leaves unbound
        // because it matches neither instanceof check.
        if(viewType == serviceType){
            return new ServiceViewHolder(context, LayoutInflater.from(context).inflate(R.layout.item_dia_service, parent, false));
        }if(viewType == promotionType){
            return new PromotionViewHolder(context, LayoutInflater.from(context).inflate(R.layout.item_dia_promotion, parent, false));
        }else{
            return new CommonViewHolder(context, LayoutInflater.from(context).inflate(R.layout.item_dia_service, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((CommonViewHolder) holder, position);
    }

    /**
     * Does nothing; the row content is set in bindTypedItem, called from
     * onBindViewHolderWithOffset.
     */
    public void bindHolder(@NonNull CommonViewHolder holder, int position) {

    }

    @Override
    protected void onBindViewHolderWithOffset(RecyclerView.ViewHolder holder, int position, int offsetTotal) {
        bindTypedItem((CommonViewHolder) holder, position, offsetTotal);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The holder class, chosen from getItemViewType, decides how the element is cast. For example,
     * a PromotionItemsBean at position 0 gives type 2, then a PromotionViewHolder, then
     * bindPromotion with that bean.
     */
    protected void bindTypedItem(CommonViewHolder holder, int position, int offsetTotal) {
        if(holder instanceof ServiceViewHolder) {
            ((ServiceViewHolder) holder).bindService((ProductServiceBean)items.get(position));
        }
        if(holder instanceof PromotionViewHolder) {
            ((PromotionViewHolder) holder).bindPromotion((PromotionItemsBean) items.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        Object obj = items.get(position);
        // The element's class decides the type, and anything that is not a PromotionItemsBean maps
        // to serviceType (1).
        if(obj instanceof PromotionItemsBean) return promotionType;
        if(obj instanceof ProductServiceBean) return serviceType;
        return serviceType;
    }

    public void setPromotionItems(List<PromotionItemsBean> itemsBeans){
        // Clearing first means the list holds only one kind at a time, so calling setServiceItems
        // after setPromotionItems drops every promotion.
        if(!items.isEmpty()) items.clear();
        items.addAll(itemsBeans);
        notifyDataSetChanged();
    }
    public void setServiceItems(List<ProductServiceBean> productServiceBeans){
        if(!items.isEmpty()) items.clear();
        items.addAll(productServiceBeans);
        notifyDataSetChanged();
    }


    class ServiceViewHolder extends CommonViewHolder{
        public ServiceViewHolder(Context context, View itemView) {
            super(context, itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindService(ProductServiceBean productServiceBean) {
            ImageLoader.loadUrl((ImageView) getView(R.id.ivIcon), productServiceBean.getIcon());
            setText(R.id.tvTitle, productServiceBean.getName());
            setText(R.id.tvDesc, productServiceBean.getDescription());
        }


    }

    class PromotionViewHolder extends CommonViewHolder{
        public PromotionViewHolder(Context context, View itemView) {
            super(context, itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindPromotion(PromotionItemsBean promotionItemsBean){
            setVisible(R.id.ivIcon,false);
            setText(R.id.tvTitle,promotionItemsBean.getTypeName());
            setText(R.id.tvDesc,promotionItemsBean.getName());
        }
    }

    /**
     * Row type ids returned by getItemViewType and compared in createHolder to choose the layout
     * and holder class.
     */
    private final int serviceType = 1;
    private final int promotionType = 2;

}
