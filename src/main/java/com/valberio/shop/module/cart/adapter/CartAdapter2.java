/*
 * Builds the rows of an order-confirmation screen as one vertical list inside a vlayout
 * DelegateAdapter. A single mixed List<Object> holds beans and marker strings. getItemViewType
 * maps each element to a type constant by its runtime class, by the string's value or by the
 * dealer flag. onCreateViewHolder inflates the matching layout, and onBindViewHolderWithOffset
 * picks the bind method by holder class. Holders read adapter-level state at bind time: listeners,
 * payment method, discount totals, coin balance and the show-all, discount-visible and selectable
 * flags. Only setData triggers a refresh, so values from the other setters appear at the next
 * bind.
 */
package com.valberio.shop.module.cart.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.google.android.flexbox.FlexboxLayout;
import com.valberio.shop.R;
import com.valberio.shop.model.entity.AddressBean;
import com.valberio.shop.model.entity.CartVerifyStoreBean;
import com.valberio.shop.model.entity.CouponTitleBean;
import com.valberio.shop.model.entity.CouponVerifyItemBean;
import com.valberio.shop.model.entity.DiscountBean;
import com.valberio.shop.model.entity.MajorAttributeBean;
import com.valberio.shop.model.entity.VerifyAmountBean;
import com.valberio.shop.model.entity.VerifyDeliveryBean;
import com.valberio.shop.model.entity.bus.RxBusMessage;
import com.valberio.shop.module.base.CommonViewHolder;
import com.valberio.shop.module.cart.callback.CheckedChangeListener;
import com.valberio.shop.utils.DensityUtils;
import com.valberio.shop.utils.ImageLoader;
import com.valberio.shop.utils.RxBus;
import com.valberio.shop.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CartAdapter2 extends DelegateAdapter.Adapter<CommonViewHolder> {
    /**
     * View type ids shared by getItemViewType and onCreateViewHolder, which must agree.
     * TYPE_DISCOUNT_END is never tested by name; it reaches DiscountEndHolder as the final else
     * branch of onCreateViewHolder.
     */
    private final int TYPE_ADDRESS = 1, TYPE_INVITATION = 2, TYPE_PAYMENT = 3,
            TYPE_DEALER_STORE = 4, TYPE_STORE = 5, TYPE_DISCOUNT_TITLE = 6, TYPE_DISCOUNT_VALUE = 7, TYPE_DISCOUNT_END = 8,
            TYPE_DELIVERY = 9, TYPE_AMOUNT = 10, TYPE_COUPON_TITLE = 11, TYPE_COUPON_VALUE = 12;
    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * Holds the very list passed to the constructor, not a copy, so setData's clear and addAll
     * also change the caller's list.
     */
    private List<Object> items;
    private View.OnClickListener clickListener;
    private CheckedChangeListener cartListener;
    /**
     * Both flags are read only by DiscountEndHolder to decide whether the show-all toggle appears
     * and which state it offers.
     */
    private boolean showAll, discountVisible;
    /**
     * paymentMethod feeds PaymentHolder; discountTotal and coinAvailable are replaced on every
     * setData and read by the discount end and title rows.
     */
    private String paymentMethod, discountTotal, coinAvailable;
    /**
     * Starts true; when false, discount checkbox changes are reverted and a bus message is posted
     * instead of reaching cartListener.
     */
    private boolean selectable = true;

    public CartAdapter2(Context context, List<Object> items) {
        this.context = context;
        // One LinearLayoutHelper is created per adapter and returned on every onCreateLayoutHelper
        // call, so all rows stack in a single column.
        this.layoutHelper = new LinearLayoutHelper();
        // A null list becomes an empty ArrayList, so getItemCount returns 0 and setData can fill
        // it later.
        this.items = items == null ? new ArrayList<>() : items;
    }

    /**
     * Inflates each layout with attachToRoot false, because the RecyclerView attaches the row
     * itself. Dealer and ordinary stores share item_cart_order_pro and differ only in what their
     * bind writes to the store title.
     */
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_ADDRESS)
            return new AddressHolder(context, LayoutInflater.from(context).inflate(R.layout.item_cart_add, parent, false));
        else if (viewType == TYPE_INVITATION)
            return new InvitationHolder(context, LayoutInflater.from(context).inflate(R.layout.item_cart_invitation, parent, false));
        else if (viewType == TYPE_PAYMENT)
            return new PaymentHolder(context, LayoutInflater.from(context).inflate(R.layout.item_cart_payment, parent, false));
        else if (viewType == TYPE_DEALER_STORE)
            return new DealerStoreHolder(context, LayoutInflater.from(context).inflate(R.layout.item_cart_order_pro, parent, false));
        else if (viewType == TYPE_STORE)
            return new StoreHolder(context, LayoutInflater.from(context).inflate(R.layout.item_cart_order_pro, parent, false));
        else if (viewType == TYPE_DISCOUNT_TITLE)
            return new DiscountTitleHolder(context, LayoutInflater.from(context).inflate(R.layout.item_cart_discount_title, parent, false));
        else if (viewType == TYPE_DISCOUNT_VALUE)
            return new DiscountValueHolder(context, LayoutInflater.from(context).inflate(R.layout.item_cart_discount_value, parent, false));
        else if (viewType == TYPE_DELIVERY)
            return new DeliveryHolder(context, LayoutInflater.from(context).inflate(R.layout.item_delivery_time, parent, false));
        else if (viewType == TYPE_AMOUNT)
            return new AmountHolder(context, LayoutInflater.from(context).inflate(R.layout.item_cart_amount, parent, false));
        else if (viewType == TYPE_COUPON_TITLE)
            return new CouponTitleHolder(context, LayoutInflater.from(context).inflate(R.layout.item_verify_coupon_title, parent, false));
        else if (viewType == TYPE_COUPON_VALUE)
            return new CouponValueHolder(context, LayoutInflater.from(context).inflate(R.layout.item_verify_coupon_value, parent, false));
        else
            return new DiscountEndHolder(context, LayoutInflater.from(context).inflate(R.layout.item_cart_discount_end, parent, false));
    }

    /**
     * Order of tests matters. Marker strings are matched by value ("code", "payment",
     * "discountHead", "discountEnd"). Any element matching no test, including an unknown string,
     * becomes TYPE_DISCOUNT_VALUE, whose binding casts it to DiscountBean, so such elements must
     * be DiscountBean instances.
     */
    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        if (item instanceof AddressBean)
            return TYPE_ADDRESS;
        else if (item instanceof String && "code".equals(item))
            return TYPE_INVITATION;
        else if (item instanceof String && "payment".equals(item))
            return TYPE_PAYMENT;
        else if (item instanceof String && "discountHead".equals(item))
            return TYPE_DISCOUNT_TITLE;
        else if (item instanceof String && "discountEnd".equals(item))
            return TYPE_DISCOUNT_END;
        else if (item instanceof CartVerifyStoreBean) {
            CartVerifyStoreBean bean = (CartVerifyStoreBean) item;
            // getIsDealer is checked for null before comparing, which avoids unboxing a null
            // Integer; null or any value other than 1 yields TYPE_STORE.
            if (bean.getIsDealer() != null && bean.getIsDealer() == 1)
                return TYPE_DEALER_STORE;
            return TYPE_STORE;
        } else if (item instanceof VerifyAmountBean)
            return TYPE_AMOUNT;
        else if (item instanceof VerifyDeliveryBean)
            return TYPE_DELIVERY;
        else if (item instanceof CouponTitleBean)
            return TYPE_COUPON_TITLE;
        else if (item instanceof CouponVerifyItemBean)
            return TYPE_COUPON_VALUE;
        return TYPE_DISCOUNT_VALUE;
    }

    /**
     * Binding happens here because DelegateAdapter calls this variant. position indexes items
     * directly, and offsetTotal is not used. Rows built from marker strings take no item; their
     * holders read adapter fields instead.
     */
    @Override
    protected void onBindViewHolderWithOffset(CommonViewHolder holder, int position, int offsetTotal) {
        if (holder instanceof AddressHolder)
            ((AddressHolder) holder).bind((AddressBean) items.get(position));
        else if (holder instanceof InvitationHolder)
            ((InvitationHolder) holder).bindActions();
        else if (holder instanceof PaymentHolder)
            ((PaymentHolder) holder).bindActions();
        else if (holder instanceof DealerStoreHolder)
            ((DealerStoreHolder) holder).bind((CartVerifyStoreBean) items.get(position), position);
        else if (holder instanceof StoreHolder)
            ((StoreHolder) holder).bind((CartVerifyStoreBean) items.get(position), position);
        else if (holder instanceof DiscountTitleHolder)
            ((DiscountTitleHolder) holder).bindCheckbox();
        else if (holder instanceof DiscountValueHolder)
            ((DiscountValueHolder) holder).bind((DiscountBean) items.get(position));
        else if (holder instanceof DiscountEndHolder)
            ((DiscountEndHolder) holder).bindToggle();
        else if (holder instanceof DeliveryHolder)
            ((DeliveryHolder) holder).bind((VerifyDeliveryBean) items.get(position));
        else if (holder instanceof AmountHolder)
            ((AmountHolder) holder).bind((VerifyAmountBean) items.get(position));
        else if (holder instanceof CouponTitleHolder)
            ((CouponTitleHolder) holder).bind((CouponTitleBean) items.get(position));
        else if (holder instanceof CouponValueHolder)
            ((CouponValueHolder) holder).bind((CouponVerifyItemBean) items.get(position));
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Replaces the contents in place rather than swapping the reference. It then calls
     * notifyDataSetChanged so every row rebinds with the new discountTotal and coinAvailable.
     */
    public void setData(List<Object> data, String discountTotal, String coinAvailable) {
        if (!items.isEmpty()) {
            items.clear();
        }
        items.addAll(data);
        this.discountTotal = discountTotal;
        this.coinAvailable = coinAvailable;
        notifyDataSetChanged();
    }

    /**
     * Builds the service price line: the R.string.price text for formatPrice(price), then "  x  "
     * and the count. For example, a count of 2 ends in "  x  2"; a null count prints as "null"
     * through string concatenation.
     */
    private String formatPriceCount(Long price, Integer count) {
        return context.getString(R.string.price, StringUtils.formatPrice(price)) + "  x  " + count;
    }

    /**
     * The one listener shared by most rows. It must tell clicks apart by view id, or by the tags
     * set on viewMore and viewShow.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setCartListener(CheckedChangeListener cartListener) {
        this.cartListener = cartListener;
    }

    /**
     * Neither this setter nor the following ones call notify, so the caller must refresh the
     * adapter for the change to show.
     */
    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    public void setDiscountVisible(boolean discountVisible) {
        this.discountVisible = discountVisible;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    /**
     * LeadingMarginSpan.Standard(first, rest) indents only the first line, by 50dp converted to
     * pixels, and leaves wrapped lines flush. It is used on product titles when the tvIndent label
     * is shown.
     */
    private void setIndentedText(TextView view, String text) {
        SpannableString spu = new SpannableString(text);
        spu.setSpan(new LeadingMarginSpan.Standard(DensityUtils.dp2px(50), 0), 0, spu.length(), 0);
        view.setText(spu);
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    // Binding is done in onBindViewHolderWithOffset
    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder holder, int position) {
    }

    /**
     * Shows either the add-address prompt or the filled address card, depending on whether a
     * consignee is present.
     */
    class AddressHolder extends CommonViewHolder {

        public AddressHolder(Context context, View itemView) {
            super(context, itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Only a null consignee selects the empty state; an empty string still shows the address
         * card. Each branch wires different click targets to clickListener.
         */
        public void bind(AddressBean bean) {
            if (bean.getConsignee() == null) {// 地址为null，显示添加地址
                setVisible(R.id.viewAdd, true);
                setVisible(R.id.viewAddress, false);
                setOnClickListener(R.id.viewAdd, clickListener);
                setOnClickListener(R.id.relParent, clickListener);
            } else {
                setVisible(R.id.viewAdd, false);
                setVisible(R.id.viewAddress, true);
                setOnClickListener(R.id.viewAddress, clickListener);
                setOnClickListener(R.id.ivAddMore, clickListener);
                setText(R.id.tvName, bean.getConsignee());
                setText(R.id.tvPhone, bean.getPhone());
                // After formatting, every "null" substring is removed, so missing parts formatted
                // into the resource leave no literal "null". The substring is also removed if it
                // appears inside real address text.
                setText(R.id.tvAddress, context.getString(R.string.cart_address, bean.getProvince(), bean.getCity(), bean.getArea(),
                        bean.getStreet(), bean.getDetail()).replace("null", ""));
            }
        }

    }

    class InvitationHolder extends CommonViewHolder {

        public InvitationHolder(Context context, View itemView) {
            super(context, itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The invitation row has no data; binding only routes taps on viewCode to the shared
         * listener.
         */
        public void bindActions() {
            setOnClickListener(R.id.viewCode, clickListener);
        }

    }

    class PaymentHolder extends CommonViewHolder {

        public PaymentHolder(Context context, View itemView) {
            super(context, itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindActions() {
            setOnClickListener(R.id.viewPay, clickListener);

            // TextUtils.isEmpty treats both null and "" as unset, so either case shows the
            // localized online-payment label.
            if (TextUtils.isEmpty(paymentMethod)) {
                setText(R.id.tvPayment, context.getString(R.string.online));
            } else {
                setText(R.id.tvPayment, paymentMethod);
            }
        }

    }

    /**
     * Renders a dealer store group; it matches StoreHolder except that the store title is a fixed
     * string resource.
     */
    class DealerStoreHolder extends CommonViewHolder {

        public DealerStoreHolder(Context context, View itemView) {
            super(context, itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Requires a non-null product list with at least one item: a size of 1 or 0 takes the
         * single-product branch, which reads get(0). Above one product, a strip of icons replaces
         * the detailed product view.
         */
        public void bind(CartVerifyStoreBean bean, int position) {
            if (bean.getProducts().size() > 1) {// 大于一个产品，显示多产品布局
                setVisible(R.id.viewMore, true);
                // Tagging viewMore with the store bean lets the shared click listener identify
                // which store's product list was tapped.
                setTag(R.id.viewMore, bean);
                setVisible(R.id.viewOne, false);
                FlexboxLayout flexboxLayout = (FlexboxLayout) getItemView().findViewById(R.id.flPro);
                // Holders are recycled, so the icons from a previous bind are removed first;
                // otherwise the icon strip would keep growing.
                flexboxLayout.removeAllViews();
                for (int i = 0; i < bean.getProducts().size(); i++) {
                    View view = LayoutInflater.from(context).inflate(R.layout.item_verify_product_icon, null, false);
                    ImageView iv = view.findViewById(R.id.ivIcon);
                    // Each icon is set to a 56dp square with 12dp start and 3dp end margins, in
                    // pixels via dp2px.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtils.dp2px(56), DensityUtils.dp2px(56));
                    layoutParams.setMargins(DensityUtils.dp2px(12), 0, DensityUtils.dp2px(3), 0);
                    iv.setLayoutParams(layoutParams);
                    ImageLoader.loadUrl(iv, bean.getProducts().get(i).getSkuPic());
                    View tvIndent = view.findViewById(R.id.tvIndent);
                    // The per-icon tvIndent label appears only when StringUtils.isEqual matches
                    // the sku type against 2. It is explicitly hidden otherwise, because icon
                    // views are freshly inflated but their default visibility comes from the
                    // layout.
                    if (StringUtils.isEqual(2, bean.getProducts().get(i).getSkuType())) {
                        tvIndent.setVisibility(View.VISIBLE);
                    } else {
                        tvIndent.setVisibility(View.GONE);
                    }
                    flexboxLayout.addView(view);
                }
                setOnClickListener(R.id.viewMore, clickListener);
            } else {
                setVisible(R.id.viewMore, false);
                setVisible(R.id.viewOne, true);
                setVisible(R.id.viewStoreB, false);
                ImageLoader.loadUrl((ImageView) getItemView().findViewById(R.id.ivProIcon), bean.getProducts().get(0).getSkuPic());
                // saleProp is parsed as a JSON list of attributes whose values are joined by two
                // spaces. For example, "Red" and "XL" become "Red  XL"; a null or empty list
                // leaves the text empty.
                List<MajorAttributeBean> list = StringUtils.jsonToList(bean.getProducts().get(0).getSaleProp(), MajorAttributeBean.class);
                String clarity = "";
                if (list != null && !list.isEmpty()) {
                    for (MajorAttributeBean attr : list) {
                        if (StringUtils.isEmpty(clarity))
                            clarity = attr.getValue();
                        else
                            clarity = clarity + "  " + attr.getValue();
                    }
                }
                setText(R.id.tvProAttr, clarity);
                // The price text is written only when getSkuPrice is non-null; otherwise
                // tvProPrice is left as it was.
                if (bean.getProducts().get(0).getSkuPrice() != null) {
                    setText(R.id.tvProPrice, context.getString(R.string.price, StringUtils.formatPrice(bean.getProducts().get(0).getSkuPrice())));
                }

                setText(R.id.tvProNum, "x " + bean.getProducts().get(0).getSkuCount());
                // Service rows are cleared before refilling, for the same recycling reason as the
                // icon strip.
                LinearLayout llAddition = (LinearLayout) getView(R.id.viewAddition);
                if (llAddition.getChildCount() > 0) {
                    llAddition.removeAllViews();
                }
                // Each added service shows "[serviceName]  itemName" and its retail price times
                // the sku count. The container is hidden when the list is null or empty.
                if (bean.getProducts().get(0).getServiceList() != null && !bean.getProducts().get(0).getServiceList().isEmpty()) {
                    for (int i = 0; i < bean.getProducts().get(0).getServiceList().size(); i++) {
                        View view = LayoutInflater.from(context).inflate(R.layout.item_veri_addition_service, null, false);
                        ((TextView) view.findViewById(R.id.tvFlagDeductions)).setText("[" + bean.getProducts().get(0).getServiceList().get(i).getServiceName()
                                + "]  " + bean.getProducts().get(0).getServiceList().get(i).getServiceItemName());
                        ((TextView) view.findViewById(R.id.tvPrice)).setText(formatPriceCount(bean.getProducts().get(0).getServiceList().get(i).getRetailPrice(), bean.getProducts().get(0).getSkuCount()));
                        llAddition.addView(view);
                    }
                    llAddition.setVisibility(View.VISIBLE);
                } else {
                    llAddition.setVisibility(View.GONE);
                }
                // Group products (sku type 2) show the group_product label in tvIndent, and their
                // title is indented 50dp through setIndentedText. Other products get plain title
                // text and a hidden label.
                if (StringUtils.isEqual(2, bean.getProducts().get(0).getSkuType())) {
                    setText(R.id.tvIndent, context.getString(R.string.group_product));
                    setIndentedText((TextView) getView(R.id.tvProTitle), bean.getProducts().get(0).getSkuName());
                    setVisible(R.id.tvIndent, true);
                } else {
                    setText(R.id.tvProTitle, bean.getProducts().get(0).getSkuName());
                    setVisible(R.id.tvIndent, false);
                }
            }
            // Runs after either branch, so every dealer row gets the fixed store title and a
            // visible viewStoreB.
            setText(R.id.tvStoreTitle, context.getString(R.string.wq_store));
            setVisible(R.id.viewStoreB, true);
        }

    }

    /**
     * Renders an ordinary store group with the same product logic as DealerStoreHolder.
     */
    class StoreHolder extends CommonViewHolder {

        public StoreHolder(Context context, View itemView) {
            super(context, itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Has the same preconditions and branches as DealerStoreHolder.bind: at least one product,
         * with more than one switching to the icon strip tagged with the bean.
         */
        public void bind(CartVerifyStoreBean bean, int position) {
            if (bean.getProducts().size() > 1) {// 大于一个产品，显示多产品布局
                setVisible(R.id.viewMore, true);
                setVisible(R.id.viewOne, false);
                setTag(R.id.viewMore, bean);
                FlexboxLayout flexboxLayout = (FlexboxLayout) getItemView().findViewById(R.id.flPro);
                flexboxLayout.removeAllViews();
                for (int i = 0; i < bean.getProducts().size(); i++) {
                    View view = LayoutInflater.from(context).inflate(R.layout.item_verify_product_icon, null, false);
                    ImageView iv = view.findViewById(R.id.ivIcon);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtils.dp2px(56), DensityUtils.dp2px(56));
                    layoutParams.setMargins(DensityUtils.dp2px(12), 0, DensityUtils.dp2px(3), 0);
                    iv.setLayoutParams(layoutParams);
                    ImageLoader.loadUrl(iv, bean.getProducts().get(i).getSkuPic());
                    View tvIndent = view.findViewById(R.id.tvIndent);
                    if (StringUtils.isEqual(2, bean.getProducts().get(i).getSkuType())) {
                        tvIndent.setVisibility(View.VISIBLE);
                    } else {
                        tvIndent.setVisibility(View.GONE);
                    }
                    flexboxLayout.addView(view);
                }
                setOnClickListener(R.id.viewMore, clickListener);
            } else {
                setVisible(R.id.viewMore, false);
                setVisible(R.id.viewOne, true);
                setVisible(R.id.viewStoreB, false);
                ImageLoader.loadUrl((ImageView) getItemView().findViewById(R.id.ivProIcon), bean.getProducts().get(0).getSkuPic());
                List<MajorAttributeBean> list = StringUtils.jsonToList(bean.getProducts().get(0).getSaleProp(), MajorAttributeBean.class);
                String clarity = "";
                if (list != null && !list.isEmpty()) {
                    for (MajorAttributeBean attr : list) {
                        if (StringUtils.isEmpty(clarity))
                            clarity = attr.getValue();
                        else
                            clarity = clarity + "  " + attr.getValue();
                    }
                }
                setText(R.id.tvProAttr, clarity);
                if (bean.getProducts().get(0).getSkuPrice() != null) {
                    setText(R.id.tvProPrice, context.getString(R.string.price, StringUtils.formatPrice(bean.getProducts().get(0).getSkuPrice())));
                }

                setText(R.id.tvProNum, "x " + bean.getProducts().get(0).getSkuCount());
                LinearLayout llAddition = (LinearLayout) getView(R.id.viewAddition);
                if (llAddition.getChildCount() > 0) {
                    llAddition.removeAllViews();
                }
                if (bean.getProducts().get(0).getServiceList() != null && !bean.getProducts().get(0).getServiceList().isEmpty()) {
                    for (int i = 0; i < bean.getProducts().get(0).getServiceList().size(); i++) {
                        View view = LayoutInflater.from(context).inflate(R.layout.item_veri_addition_service, null, false);
                        ((TextView) view.findViewById(R.id.tvFlagDeductions)).setText("[" + bean.getProducts().get(0).getServiceList().get(i).getServiceName()
                                + "]  " + bean.getProducts().get(0).getServiceList().get(i).getServiceItemName());
                        ((TextView) view.findViewById(R.id.tvPrice)).setText(formatPriceCount(bean.getProducts().get(0).getServiceList().get(i).getRetailPrice(), bean.getProducts().get(0).getSkuCount()));
                        llAddition.addView(view);
                    }
                    llAddition.setVisibility(View.VISIBLE);
                } else {
                    llAddition.setVisibility(View.GONE);
                }
                if (StringUtils.isEqual(2, bean.getProducts().get(0).getSkuType())) {
                    setText(R.id.tvIndent, context.getString(R.string.group_product));
                    setIndentedText((TextView) getView(R.id.tvProTitle), bean.getProducts().get(0).getSkuName());
                    setVisible(R.id.tvIndent, true);
                } else {
                    setText(R.id.tvProTitle, bean.getProducts().get(0).getSkuName());
                    setVisible(R.id.tvIndent, false);
                }
            }
            // Unlike the dealer row, the title comes from the bean's shop name; viewStoreB is
            // again made visible after both branches.
            setText(R.id.tvStoreTitle, bean.getShopName());
            setVisible(R.id.viewStoreB, true);
        }

    }

    class DiscountTitleHolder extends CommonViewHolder {

        public DiscountTitleHolder(Context context, View itemView) {
            super(context, itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Sets a new checked-change listener on each bind, replacing the one from the holder's
         * previous use. The checkbox's checked state itself is not set from any data here.
         */
        public void bindCheckbox() {
            final CheckBox checkBox = (CheckBox) getItemView().findViewById(R.id.cbDiscount);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // A change is forwarded only when a cartListener exists and the adapter is
                    // selectable. Otherwise a bus message with code 1032 is posted and the box is
                    // flipped back, since isChecked() already holds the new state.
                    if (cartListener != null && selectable) {
                        cartListener.onCheckedChanged(isChecked);
                    } else {
                        RxBus.getInstance().post(new RxBusMessage(1032));
                        checkBox.setChecked(!checkBox.isChecked());
                    }
                }
            });
            // Tapping the deduction text toggles the box when selectable, which runs the
            // checked-change listener above. When not selectable, it only posts the bus message
            // and leaves the box unchanged.
            setOnClickListener(R.id.tvDeduction, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectable) {
                        checkBox.setChecked(!checkBox.isChecked());
                    } else {
                        RxBus.getInstance().post(new RxBusMessage(1032));
                    }
                }
            });
            setOnClickListener(R.id.ivRead, clickListener);
            // coinAvailable comes from the last setData call and is inserted into the
            // cart_coin_available resource.
            setText(R.id.tvCoinAvailable, context.getString(R.string.cart_coin_available, coinAvailable));
        }

    }

    class DiscountValueHolder extends CommonViewHolder {

        public DiscountValueHolder(Context context, View itemView) {
            super(context, itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Shows one discounted product's name and its deduction count formatted through the
         * cart_coin resource.
         */
        public void bind(DiscountBean bean) {
            setText(R.id.tvProTitle, bean.getSpuName());
            setText(R.id.tvDiscValue, context.getString(R.string.cart_coin, String.valueOf(bean.getDeductCount())));
        }

    }

    class DiscountEndHolder extends CommonViewHolder {

        public DiscountEndHolder(Context context, View itemView) {
            super(context, itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * When discountVisible is set, viewShow is tagged "part" (offering show all) or "all"
         * (offering pack up) to match showAll. The shared click listener can read this tag to
         * decide which way to toggle.
         */
        public void bindToggle() {
            if (discountVisible) {
                if (!showAll) {
                    setTag(R.id.viewShow, "part");
                    setText(R.id.tvShowAll, context.getString(R.string.show_all));
                    setImageRes(R.id.ivShowAll, R.drawable.icon_cart_more);
                } else {
                    setTag(R.id.viewShow, "all");
                    setText(R.id.tvShowAll, context.getString(R.string.pack_up));
                    setImageRes(R.id.ivShowAll, R.drawable.icon_cart_pickup);
                }
                setOnClickListener(R.id.viewShow, clickListener);
                setVisible(R.id.viewShow, true);
            } else {
                setVisible(R.id.viewShow, false);
            }
            // The discount total is written whether or not the toggle is shown.
            setText(R.id.tvDiscountTotal, discountTotal);
        }

    }

    class DeliveryHolder extends CommonViewHolder {

        public DeliveryHolder(Context context, View itemView) {
            super(context, itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Routes taps on viewDelivery to the shared listener and shows the delivery name and
         * expected time as given.
         */
        public void bind(VerifyDeliveryBean bean) {
            setOnClickListener(R.id.viewDelivery, clickListener);
            setText(R.id.tvDeliveryValue, bean.getName());
            setText(R.id.tvDeliveryTime, bean.getExpectDeliveryTime());
        }

    }

    class AmountHolder extends CommonViewHolder {

        public AmountHolder(Context context, View itemView) {
            super(context, itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Order and service amounts are summed before formatting; for example, 10000 and 500 are
         * formatted as formatPrice(10500). The "-" and "+" signs are literal prefixes placed
         * before each formatted price string.
         */
        public void bind(VerifyAmountBean bean) {
            setText(R.id.tvProductAmountValue, context.getString(R.string.price,
                    StringUtils.formatPrice(bean.getOrderAmount() + bean.getServiceAmount())));
            setText(R.id.tvProductReduceValue, "-" + context.getString(R.string.price,
                    StringUtils.formatPrice(bean.getDiscount())));
            setText(R.id.tvProductLogisticsValue, "+" + context.getString(R.string.price,
                    StringUtils.formatPrice(bean.getLogistics())));
            setText(R.id.tvWqCoinValue, "-" + context.getString(R.string.price,
                    StringUtils.formatPrice(bean.getTotalAmount())));
        }

    }

    class CouponTitleHolder extends CommonViewHolder {

        public CouponTitleHolder(Context context, View itemView) {
            super(context, itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Colors are set on every bind because recycled holders keep the previous color. A count
         * of 0 shows grey coupon_no_use text and clears the row's click listener. A nonzero count
         * makes the row clickable and either hides the text (when selected) or shows the count in
         * red.
         */
        public void bind(CouponTitleBean bean) {
            if (bean.getNum() == 0) {
                ((TextView) getView(R.id.tvValue)).setTextColor(Color.parseColor("#999999"));
                setText(R.id.tvValue, R.string.coupon_no_use);
                setVisible(R.id.tvValue, true);
                setOnClickListener(R.id.viewCoupon, null);
            } else {
                if (bean.isSelect())
                    setVisible(R.id.tvValue, false);
                else {
                    ((TextView) getView(R.id.tvValue)).setTextColor(Color.parseColor("#f4003e"));
                    // The count is turned into a string before formatting, so the coupon_use_num
                    // resource receives text; for example, 3 becomes "3".
                    setText(R.id.tvValue, String.format(context.getString(R.string.coupon_use_num), bean.getNum() + ""));
                    setVisible(R.id.tvValue, true);
                }
                setOnClickListener(R.id.viewCoupon, clickListener);
            }
        }

    }

    class CouponValueHolder extends CommonViewHolder {

        public CouponValueHolder(Context context, View itemView) {
            super(context, itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Shows one applied coupon's name and its preferential money as a price prefixed with a
         * literal "-".
         */
        public void bind(CouponVerifyItemBean bean) {
            setText(R.id.tvCouponName, bean.getName());
            setText(R.id.tvValue, "-" + context.getString(R.string.price, StringUtils.formatPrice(bean.getPreferentialMoney())));
        }

    }
}
