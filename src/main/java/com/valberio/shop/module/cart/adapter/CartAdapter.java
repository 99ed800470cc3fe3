/*
 * Renders a flat, mixed list of store headers (CartBean) and cart products (CartProductBean) as
 * one vertical section of a vlayout DelegateAdapter. The row type follows from each item's class.
 * Rows are filled in bindCartItem, reached through onBindViewHolderWithOffset, which sets text and
 * state and wires click handlers. Handlers change no data here. Selection, removal, SKU and
 * quantity requests go to the CartItemChangeListener. Taps on the count field, long presses and
 * service taps go to the IntPairCallback as codes 1001, 1000 and 1002 with the row position.
 * replaceItems swaps the list contents and redraws everything.
 */
package com.valberio.shop.module.cart.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.valberio.shop.R;
import com.valberio.shop.callback.IntPairCallback;
import com.valberio.shop.model.entity.CartBean;
import com.valberio.shop.model.entity.CartProductBean;
import com.valberio.shop.model.entity.MajorAttributeBean;
import com.valberio.shop.model.entity.PromotionItemsBean;
import com.valberio.shop.model.entity.bus.ServiceItemBean;
import com.valberio.shop.module.base.CommonViewHolder;
import com.valberio.shop.module.cart.callback.CartItemChangeListener;
import com.valberio.shop.utils.DensityUtils;
import com.valberio.shop.utils.ImageLoader;
import com.valberio.shop.utils.StringUtils;
import com.valberio.shop.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CartAdapter extends com.alibaba.android.vlayout.DelegateAdapter.Adapter {
    /**
     * View type for store header rows; getItemViewType returns it only for CartBean items.
     */
    private final int typeStore = 1;
    private final int typeProduct = 2;
    /**
     * Created once and returned from onCreateLayoutHelper, so all rows of this adapter form one
     * linear section.
     */
    private LinearLayoutHelper layoutHelper;
    private Context context;
    /**
     * Holds the caller's list by reference, so replaceItems clears and refills that same list
     * object.
     */
    private List<Object> items;
    private CartItemChangeListener cartListener;
    private IntPairCallback itemActionListener;

    public CartAdapter(Context context,List<Object> items) {
        this.context = context;
        this.layoutHelper = new LinearLayoutHelper();

        // A null list becomes an empty one, so getItemCount and replaceItems never dereference
        // null.
        this.items = (items == null)?new ArrayList<>():items;
    }


    /**
     * Any viewType other than typeStore gets the product layout.
     */
    public CommonViewHolder createCartViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == typeStore) {
            return new StoreViewHolder(context, LayoutInflater.from(context).inflate(R.layout.item_cart_store, parent, false));
        } else {
            return new ProductViewHolder(context, LayoutInflater.from(context).inflate(R.layout.item_cart_product, parent, false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        Object object = items.get(position);
        if (object instanceof CartBean) {
           return typeStore;
        } else if(object instanceof CartProductBean){
            return typeProduct;
        }
        // Items that are neither bean type still get the product layout, but bindCartItem matches
        // neither branch for them and binds nothing.
        return typeProduct;
    }

    /**
     * Binds only when the holder class and the item class agree, store with CartBean and product
     * with CartProductBean. On a mismatch it binds nothing.
     */
    protected void bindCartItem(CommonViewHolder holder, final int position,int offsetTotal) {
        final Object objectTemp =  items.get(position);
        if (holder instanceof StoreViewHolder && objectTemp instanceof CartBean) {
            final CartBean cart = (CartBean) objectTemp;
            holder.setText(R.id.tvStore, cart.getShopName());
            final CheckBox selectAll = (CheckBox) holder.getItemView().findViewById(R.id.cbAll);
            // isSelect 1 means checked; any other value, including null, shows unchecked.
            if (StringUtils.isEqual(1,cart.getIsSelect())){
                selectAll.setChecked(true);
            }else {
                selectAll.setChecked(false);
            }
            // The checkbox has already toggled when onClick runs. Checked sends 1 and unchecked
            // sends 2, with a null cart id and the shop id, so the listener handles the whole
            // store.
            selectAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cartListener != null){
                        cartListener.onPriceChanged(selectAll.isChecked() ? 1 : 2,null,cart.getShopId());
                    }
                }
            });
            holder.setOnClickListener(R.id.tvStore, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removal is reported only for a store whose isSelect is 2 and whose shop id
                    // is non-null.
                    if (cartListener != null && StringUtils.isEqual(2,cart.getIsSelect())
                            && cart.getShopId() != null) {
                        cartListener.onItemRemoved(cart.getShopId());
                    }
                }
            });
        } else if (holder instanceof ProductViewHolder && objectTemp instanceof CartProductBean) {
            final CartProductBean product = (CartProductBean) objectTemp;
            ImageLoader.loadUrl(((ImageView) holder.getView(R.id.ivProIcon)), product.getSkuPic());

            // skuType 2 marks a group product. The tag text is shown, and the title's first line
            // is pushed right by 50dp to leave room for it.
            if (product.getSkuType() != null && StringUtils.isEqual(2,product.getSkuType())) {
                holder.setText(R.id.tvIndent, context.getString(R.string.group_product));  //group product
                setIndentedText(((TextView) holder.getView(R.id.tvProTitle)), product.getSkuName());
                holder.setVisible(R.id.tvIndent, true);
            } else {   //single product
                holder.setText(R.id.tvProTitle, product.getSkuName());
                holder.setVisible(R.id.tvIndent,false);
            }

            // Attribute values are joined with no separator; for example, values "Red" and "XL"
            // give "RedXL". An empty or unparsable list leaves the text empty.
            List<MajorAttributeBean> attributes = StringUtils.parseList(product.getSaleProp(), MajorAttributeBean.class);
            String attrTxt = "";
            if (attributes != null && !attributes.isEmpty()) {
                for (MajorAttributeBean attribute : attributes) {
                    if (StringUtils.isEmpty(attrTxt)) {
                        attrTxt = attribute.getValue();
                    } else {
                        attrTxt += attribute.getValue();
                    }
                }
            }
            holder.setText(R.id.tvProAttr, attrTxt);
            holder.setText(R.id.tvProPrice, context.getString(R.string.price, StringUtils.formatPrice(product.getSkuPrice())));
            //判断商品库存及上架标志
            if (StringUtils.isEqual(1,product.getSoldFlag()) && product.getSkuCount() <= product.getSkuStock()) {
               holder.setText(R.id.etProBuyNum, ""+product.getSkuCount());
            } else {
                holder.setText(R.id.etProBuyNum, "0");
            }

            // With a shop id the tap asks to re-select the SKU in that shop; without one it asks
            // for an update instead. viewAttr uses the same rule.
            holder.setOnClickListener(R.id.ivProIcon, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cartListener != null && product.getShopId() != null) {
                        cartListener.onItemSelected(product.getSkuId(), product.getShopId(),product.getSkuType());
                    } else if (cartListener != null && product.getShopId() == null) {
                        cartListener.onItemUpdated(product.getSkuId(),product.getSkuType());
                    }
                }
            });

            holder.setOnClickListener(R.id.viewLeft, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Searched inside viewLeft's own subtree, so cbPro must be a child of viewLeft
                    // for this lookup to find it.
                    CheckBox cb = (CheckBox) v.findViewById(R.id.cbPro);
                    cb.setChecked(!cb.isChecked());
                    if (cartListener != null) {
                        cartListener.onPriceChanged(cb.isChecked() ? 1 : 2, product.getShoppingCartId(), product.getShopId());
                    }
                }
            });

            holder.setOnClickListener(R.id.viewAttr, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cartListener != null && product.getShopId() != null) {
                        cartListener.onItemSelected(product.getSkuId(), product.getShopId(),product.getSkuType());
                    } else if (cartListener != null && product.getShopId() == null) {
                        cartListener.onItemUpdated(product.getSkuId(),product.getSkuType());
                    }
                }
            });

            //数量改变
            holder.setTag(R.id.etProBuyNum,product.getSkuStock());  //库存
            // The line above stores the stock as this field's tag. The +/- handlers cast that tag
            // to long, so the stock must be a Long.
            final EditText etCount = ((EditText) holder.getItemView().findViewById(R.id.etProBuyNum));
            etCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Code 1001 reports a tap on the count field. itemActionListener must be set
                    // before the user taps.
                    itemActionListener.onValues(position,1001);
                }
            });
            // Attaching the EditText as the button's tag lets the handler reach it from the
            // clicked view alone.
            holder.setTag(R.id.tvProAdd,etCount);
            holder.setOnClickListener(R.id.tvProAdd, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EditText etCount = (EditText) v.getTag();
                    // The tap is ignored unless the stock tag exists and the text is a non-empty
                    // run of digits.
                    if (etCount != null && etCount.getTag() !=  null && !TextUtils.isEmpty(etCount.getText().toString()) && TextUtils.isDigitsOnly(etCount.getText().toString()) ) {
                        long maxCount = (long)etCount.getTag();
                        long count = Long.valueOf(etCount.getText().toString());
                        // For example, text "2" with stock 3 becomes 3 and is reported. Text "3"
                        // becomes 4, which is over the stock, so a toast shows instead. The field
                        // is not edited here; only the listener learns the new count.
                        count += 1;
                        if (count <= maxCount && count > 0) {
                            if (cartListener != null) {
                                cartListener.onQuantityChanged(count, position);
                            }
                        }else if(count > maxCount){
                            ToastUtils.showFailure(context.getString(R.string.cart_inventory_erro));
                        }
                    }
                }
            });
            holder.setTag(R.id.tvProReduce,etCount);
            holder.setOnClickListener(R.id.tvProReduce, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EditText etCount = (EditText) v.getTag();
                    if (etCount != null && etCount.getTag() !=  null && !TextUtils.isEmpty(etCount.getText().toString()) && TextUtils.isDigitsOnly(etCount.getText().toString()) ) {
                        long maxCount = (long)etCount.getTag();
                        long count = Long.valueOf(etCount.getText().toString());
                        // Text "1" drops to 0, which fails count > 0, so nothing happens; the
                        // count never goes below 1 through this button.
                        count -= 1;
                        if (count <= maxCount && count > 0) {
                            if (cartListener != null) {
                                cartListener.onQuantityChanged(count, position);
                            }
                        }
                        // Still over stock after decrementing, for example 5 with stock 3 gives 4,
                        // so the inventory toast shows.
                        if (count > maxCount){
                            ToastUtils.showFailure(context.getString(R.string.cart_inventory_erro));
                        }
                    }

                }
            });

            final CheckBox cbPro = ((CheckBox) holder.getItemView().findViewById(R.id.cbPro));
            // isSelect 1 checks the product's box; any other value clears it, so recycled rows
            // never keep a stale state.
            if ( StringUtils.isEqual(1,product.getIsSelect())){
                cbPro.setChecked(true);
            }else {
                cbPro.setChecked(false);
            }
            // Sends 1 when now checked and 2 when unchecked, together with this product's cart id
            // and shop id.
            cbPro.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cartListener != null) {
                        cartListener.onPriceChanged(cbPro.isChecked() ? 1 : 2, product.getShoppingCartId(), product.getShopId());
                    }
                }
            });

            // soldFlag 2 means sold out. Price and checkbox are hidden and the title is greyed.
            // Every other value takes the normal branch.
            if (StringUtils.isEqual(2,product.getSoldFlag())){
                holder.setVisible(R.id.tvSoldOut,true);
                holder.setVisible(R.id.tvSoldOutTips,true);
                holder.setVisible(R.id.tvProPrice,false);
                holder.setVisible(R.id.cbPro,false);
                holder.setTextColorRes(R.id.tvProTitle,R.color.cr_c1c1c1);
            }else {
                holder.setVisible(R.id.tvSoldOut,false);
                holder.setVisible(R.id.tvSoldOutTips,false);
                holder.setVisible(R.id.tvProPrice,true);
                holder.setVisible(R.id.cbPro,true);
                holder.setTextColorRes(R.id.tvProTitle,R.color.cr_333333);
            }
           //长按事件
            View cartView = holder.getView(R.id.viewCart);
            cartView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Code 1000 reports a long press. Returning false leaves the long press
                    // unconsumed.
                    itemActionListener.onValues(position,1000);
                    return false;
                }
            });

            // Existing services offer "change service". Otherwise, serviceFlag 1 offers "choose
            // service". In any other case the entry is hidden.
            if (product.getServiceList() != null && !product.getServiceList().isEmpty()) {
                holder.setText(R.id.tvService,context.getString(R.string.change_service));
                holder.setVisible(R.id.tvService,true);
            }else if (StringUtils.isEqual(1,product.getServiceFlag())){  //在服务配置启用的情况才可选择服务
                holder.setText(R.id.tvService,context.getString(R.string.choice_service));
                holder.setVisible(R.id.tvService,true);
            }else {
                holder.setVisible(R.id.tvService,false);
            }

            holder.setOnClickListener(R.id.tvService, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   // Service taps act only on products on sale (soldFlag 1) and send code 1002.
                   if (StringUtils.isEqual(1,product.getSoldFlag())){
                       itemActionListener.onValues(position,1002);
                   }
                }
            });

            final LinearLayout addLayout = (LinearLayout) holder.getView(R.id.viewAddition);
            // Recycled holders keep the rows added on an earlier bind, so the container is emptied
            // first; otherwise rows would pile up.
            if (addLayout.getChildCount() > 0 ){
                addLayout.removeAllViews();
            }

            // One row per promotion, showing its type name as the flag, its name as the title and
            // no price.
            if (product.getPromotionList() != null && !product.getPromotionList().isEmpty()){
                for (int i = 0; i < product.getPromotionList().size(); i++) {
                    View view = LayoutInflater.from(context).inflate(R.layout.item_cart_addition_promotion,null,false);
                    bindPromotion(view,((PromotionItemsBean) product.getPromotionList().get(i)).getTypeName(),
                            ((PromotionItemsBean) product.getPromotionList().get(i)).getName(),
                            null,true);
                    addLayout.addView(view);
                }
            }

            if (product.getServiceList() != null && !product.getServiceList().isEmpty()){
                for (int i = 0; i < product.getServiceList().size(); i++) {
                    View view = LayoutInflater.from(context).inflate(R.layout.item_cart_addition_service,null,false);
                    // Only the first service row shows the "service" flag. Later rows hide it but
                    // keep its space, and each price reads as the unit price times the SKU count.
                    bindPromotion(view,context.getString(R.string.service),
                            ((ServiceItemBean) product.getServiceList().get(i)).getServiceItemName(),
                            formatPriceCount(((ServiceItemBean) product.getServiceList().get(i)).getRetailPrice(),product.getSkuCount()),
                            i==0?true:false);
                    addLayout.addView(view);
                }

            }

        }
    }

    /**
     * A null flag or null values leaves that view's inflated text unchanged. showFlag false makes
     * the flag INVISIBLE, not GONE, so titles stay aligned across rows.
     */
    private void bindPromotion(View view,String flag,String title,String values,boolean showFlag){
        TextView tvFlag = (TextView) view.findViewById(R.id.tvFlagDeductions);
        if (flag !=  null){
            tvFlag.setText(flag);
        }
        if (!showFlag){
            tvFlag.setVisibility(View.INVISIBLE);
        }
        ((TextView)view.findViewById(R.id.tvDeduction)).setText(title);
        if (values != null){
            ((TextView)view.findViewById(R.id.tvPrice)).setText(values);
        }
    }

    private String formatPriceCount(Long price,Integer count){
        // Appends the quantity after the formatted price; for example, count 2 adds "  x  2".
        return context.getString(R.string.price, StringUtils.formatPrice(price))+"  x  "+count;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Forwards to the onItemBound hook, which does nothing here; cart rows are bound in
        // onBindViewHolderWithOffset.
        onItemBound((CommonViewHolder) holder,position);
    }


    public void onItemBound(@NonNull CommonViewHolder holder, int position) {

    }

    @Override
    public com.alibaba.android.vlayout.LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    protected void onBindViewHolderWithOffset(RecyclerView.ViewHolder holder, int position, int offsetTotal) {
        // The cast holds because createCartViewHolder returns only CommonViewHolder subclasses.
        bindCartItem((CommonViewHolder) holder,position,offsetTotal);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createCartViewHolder(parent,viewType);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void replaceItems(List<Object> items){
        // The argument must be non-null. Passing the adapter's own list would clear it before
        // addAll and leave the adapter empty.
        if (!this.items.isEmpty()) this.items.clear();
        this.items.addAll(items);
        // Redraws every row, so every row's listeners and child views are rebuilt.
        notifyDataSetChanged();
    }

    public void setCartListener(CartItemChangeListener cartListener) {
        this.cartListener = cartListener;
    }

    public void setItemActionListener(IntPairCallback itemActionListener) {
        this.itemActionListener = itemActionListener;
    }

    private void setIndentedText(TextView textView, String text) {
        SpannableString spannableString = new SpannableString(text);
        // LeadingMarginSpan.Standard(first, rest) indents only the first line by 50dp, beside the
        // group tag; wrapped lines start at the left edge.
        spannableString.setSpan(new LeadingMarginSpan.Standard(DensityUtils.dp(50f), 0), 0, spannableString.length(), 0);
        textView.setText(spannableString);
    }

    /**
     * Exists only as a marker, so bindCartItem can tell store rows from product rows with
     * instanceof.
     */
    class StoreViewHolder extends CommonViewHolder {


        public StoreViewHolder(Context context, View view) {
            super(context, view);
        }
    }

    class ProductViewHolder extends CommonViewHolder {

        public ProductViewHolder(Context context, View view) {
            super(context, view);
        }
    }
}
