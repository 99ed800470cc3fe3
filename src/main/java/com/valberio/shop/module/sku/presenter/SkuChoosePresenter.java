/*
 * initData sets up the state that every later call reads: skuId, the checked spec values and three
 * lists of views built for the sheet. A click on a spec value goes to chooseSpec, which replaces
 * skuId and checks only when the server answers, then re-marks the values and redraws image, price
 * and stock through showSku. handleClick serves cancel, the quantity buttons and confirm. The
 * quantity exists only in the count field and is parsed by getCount on each use. addToCart takes
 * skuId, the count and the check states as they are at the moment of confirm.
 */
package com.valberio.shop.module.sku.presenter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.valberio.shop.R;
import com.valberio.shop.model.ApiService;
import com.valberio.shop.model.entity.AddCartProductBean;
import com.valberio.shop.model.entity.AddCartReqBean;
import com.valberio.shop.model.entity.ProductQueryBean;
import com.valberio.shop.model.entity.PropertyQueryReqBean;
import com.valberio.shop.model.entity.SpecSelectBean;
import com.valberio.shop.model.entity.bus.RxBusMessage;
import com.valberio.shop.model.entity.sku.SkuDetailBean;
import com.valberio.shop.model.entity.sku.SkuDetailRecommendSkuBean;
import com.valberio.shop.model.entity.sku.SkuPropCheckBean;
import com.valberio.shop.model.entity.sku.SkuPropDataBean;
import com.valberio.shop.model.entity.sku.SkuPropDataValueBean;
import com.valberio.shop.model.entity.sku.SkuServiceBean;
import com.valberio.shop.model.entity.sku.SkuServiceItemBean;
import com.valberio.shop.module.base.BasePresenter;
import com.valberio.shop.module.base.ErrorSubscriber;
import com.valberio.shop.module.sku.contract.SkuChooseContract;
import com.valberio.shop.module.sku.widget.SkuCollocationItemView;
import com.valberio.shop.module.sku.widget.SkuSpecContainerView;
import com.valberio.shop.utils.ImageLoader2;
import com.valberio.shop.utils.RxBus;
import com.valberio.shop.utils.RxTransformers;
import com.valberio.shop.utils.StringUtils;
import com.valberio.shop.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Fills the SKU choose sheet from the SkuDetailBean in its arguments ("extra_source"): one row per
 * spec, a check box per paid service item, a row per collocation SKU. Choosing a spec value asks
 * the server for the SKU with the chosen values (queryGoods); confirm adds that SKU with the checked
 * services, and each checked collocation SKU, to the cart (addCart).
 */
public class SkuChoosePresenter extends BasePresenter<SkuChooseContract.SkuChooseView> {

    private ApiService model;

    /**
     * Starts as the detail's id and becomes the id of each SKU the server returns for a spec
     * choice; addToCart sends whatever it holds then.
     */
    private Long skuId;
    /**
     * One entry per spec with its current value id, matched on the spec id. After initData fills
     * it, it is only replaced as a whole, in chooseSpec's success handler.
     */
    private List<SkuPropCheckBean> checks = new ArrayList<>();
    /**
     * Every value label across all specs, each tagged with its spec and value ids, so markChecks
     * can walk them in one pass.
     */
    private List<TextView> valueViews = new ArrayList<>();
    /**
     * Each box is tagged with its service item id as a Long, which addToCart casts back.
     */
    private List<CheckBox> serviceViews = new ArrayList<>();
    private List<SkuCollocationItemView> collocationViews = new ArrayList<>();

    public SkuChoosePresenter(ApiService model) {
        this.model = model;
    }

    public void initData(Bundle arguments) {
        SkuDetailBean detail = (SkuDetailBean) arguments.getSerializable("extra_source");
        Context context = view.provideContext();
        skuId = Long.valueOf(detail.getId());
        // A discount above zero is the price to pay, as on the share card.
        BigDecimal price = detail.getDiscountPrice() != null && detail.getDiscountPrice().compareTo(BigDecimal.ZERO) > 0
                ? detail.getDiscountPrice() : detail.getRetailPrice();
        showSku(detail.getImage(), StringUtils.formatPrice(price), detail.getStock());
        // The count always starts at 1, the lowest value the minus button allows.
        view.getSkuCount().setText("1");

        // A null check list leaves checks empty, so no value starts marked.
        if (detail.getSpecPropCheckData() != null) {
            checks.addAll(detail.getSpecPropCheckData());
        }
        if (!StringUtils.isEmpty(detail.getSpecPropData())) {
            for (final SkuPropDataBean spec : detail.getSpecPropData()) {
                SkuSpecContainerView specView = new SkuSpecContainerView(context);
                specView.setTitle(spec.getName());
                for (final SkuPropDataValueBean value : spec.getValues()) {
                    TextView valueView = new TextView(context);
                    valueView.setText(value.getValue());
                    // The tag carries this value's spec id and value id; a click sends it to
                    // chooseSpec, and markChecks compares it with checks.
                    SkuPropCheckBean check = new SkuPropCheckBean();
                    check.setId(spec.getId());
                    check.setValueId(value.getId());
                    valueView.setTag(check);
                    valueView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            chooseSpec((SkuPropCheckBean) v.getTag());
                        }
                    });
                    valueViews.add(valueView);
                    specView.addFlexView(valueView);
                }
                view.getSpecContainer().addView(specView);
            }
            // Runs once, after every value label exists, so the values from the detail start
            // marked.
            markChecks();
        }

        // Each service item, not each service, gets its own box, and its text joins the service
        // name, the item name and the item's price.
        if (!StringUtils.isEmpty(detail.getServiceList())) {
            for (SkuServiceBean service : detail.getServiceList()) {
                for (SkuServiceItemBean item : service.getServiceItems()) {
                    CheckBox serviceView = new CheckBox(context);
                    serviceView.setText(context.getString(R.string.sku_choose_service, service.getName(),
                            item.getServiceItemName(), StringUtils.formatPrice(item.getRetailPrice())));
                    serviceView.setTag(Long.valueOf(item.getId()));
                    serviceViews.add(serviceView);
                    view.getVasContainer().addView(serviceView);
                }
            }
        }

        if (!StringUtils.isEmpty(detail.getCollocationList())) {
            for (SkuDetailRecommendSkuBean bean : detail.getCollocationList()) {
                // Rows are built from the dialog's fragment, which gives them their context and
                // loads their images.
                SkuCollocationItemView itemView = new SkuCollocationItemView(view.getBaseFragment());
                itemView.setData(bean);
                collocationViews.add(itemView);
                view.getCollocationContainer().addView(itemView);
            }
        }
    }

    public void handleClick(int id) {
        switch (id) {
            case R.id.cancel:
                view.getBaseFragment().dismiss();
                break;
            case R.id.minus_action:
                // Minus stops at 1. With the field at 1, or at text that is not a number (read as
                // 1), nothing changes.
                if (getCount() > 1) {
                    view.getSkuCount().setText(String.valueOf(getCount() - 1));
                }
                break;
            case R.id.plus_action:
                // Plus has no upper bound here; a text such as "abc" is read as 1 and becomes "2".
                view.getSkuCount().setText(String.valueOf(getCount() + 1));
                break;
            case R.id.confirm:
                addToCart();
                break;
        }
    }

    /**
     * Sends the chosen value with the other specs' current values. Only the server's answer changes
     * the SKU and the marked values; a combination it does not have shows its message.
     */
    private void chooseSpec(final SkuPropCheckBean chosen) {
        PropertyQueryReqBean req = new PropertyQueryReqBean();
        req.setSkuId(skuId);
        List<SpecSelectBean> specs = new ArrayList<>();
        final List<SkuPropCheckBean> next = new ArrayList<>();
        for (SkuPropCheckBean check : checks) {
            // Drops the chosen spec's current entry so that the new value replaces it. For
            // example, checks {color:red, size:M} with chosen size:L give next {color:red,
            // size:L}, with the chosen entry last.
            if (!StringUtils.isEquals(check.getId(), chosen.getId())) {
                next.add(check);
            }
        }
        next.add(chosen);
        for (SkuPropCheckBean check : next) {
            SpecSelectBean spec = new SpecSelectBean();
            spec.setId(Long.valueOf(check.getId()));
            spec.setValueId(Long.valueOf(check.getValueId()));
            specs.add(spec);
        }
        req.setSpecPropCheckData(specs);
        addDisposable(model.queryGoods(req)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.<ProductQueryBean>extractData())
                .subscribeWith(new ErrorSubscriber<ProductQueryBean>(view) {
                    @Override
                    public void onNext(ProductQueryBean sku) {
                        // next was built from the checks held at click time. When several choices
                        // are in flight, the last answer to arrive decides the result.
                        skuId = sku.getId();
                        checks = next;
                        markChecks();
                        showSku(sku.getImageUrl(), StringUtils.formatPrice(sku.getPrice()), String.valueOf(sku.getInventory()));
                    }
                }));
    }

    /**
     * The main SKU always goes first, with the current count and the ids of the ticked service
     * boxes; each ticked collocation row follows with a count of 1.
     */
    private void addToCart() {
        List<AddCartProductBean> skus = new ArrayList<>();
        AddCartProductBean sku = new AddCartProductBean();
        sku.setSkuId(skuId);
        sku.setSkuCount(getCount());
        List<Long> services = new ArrayList<>();
        for (CheckBox serviceView : serviceViews) {
            if (serviceView.isChecked()) {
                services.add((Long) serviceView.getTag());
            }
        }
        sku.setSvcInstanceIdList(services);
        skus.add(sku);
        for (SkuCollocationItemView itemView : collocationViews) {
            // A ticked row without data is skipped, since it has no SKU id to send.
            if (itemView.isChecked() && itemView.getValue() != null) {
                AddCartProductBean collocation = new AddCartProductBean();
                collocation.setSkuId(Long.valueOf(itemView.getValue().getSkuId()));
                collocation.setSkuCount(1);
                skus.add(collocation);
            }
        }
        AddCartReqBean req = new AddCartReqBean();
        req.setCartSku(skus);
        addDisposable(model.addCart(req)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.extractData())
                .subscribeWith(new ErrorSubscriber<Object>(view) {
                    @Override
                    public void onNext(Object o) {
                        // 1021 tells the cart screens that the cart changed.
                        RxBus.getInstance().post(new RxBusMessage(1021));
                        ToastUtils.show(R.string.add_cart_success);
                        // The sheet closes only on success; on failure it stays open with every
                        // choice intact.
                        view.getBaseFragment().dismiss();
                    }
                }));
    }

    /**
     * Shared by initData and chooseSpec. An empty image keeps the one already shown, while price
     * and stock are always rewritten.
     */
    private void showSku(String image, String price, String stock) {
        if (!StringUtils.isEmpty(image)) {
            ImageLoader2.loadImage(view.getBaseFragment(), view.getSkuImg(), image);
        }
        view.getSkuPrice().setText(view.provideContext().getString(R.string.price, price));
        view.getSkuInventory().setText(view.provideContext().getString(R.string.sku_inventory, stock));
    }

    /**
     * The chosen value of each spec gets the red border, the others the grey one.
     */
    private void markChecks() {
        for (TextView valueView : valueViews) {
            SkuPropCheckBean value = (SkuPropCheckBean) valueView.getTag();
            boolean checked = false;
            // A value is marked when any entry matches both its spec id and its value id. With
            // checks empty, no value is marked.
            for (SkuPropCheckBean check : checks) {
                checked |= StringUtils.isEquals(check.getId(), value.getId())
                        && StringUtils.isEquals(check.getValueId(), value.getValueId());
            }
            valueView.setSelected(checked);
            valueView.setBackgroundResource(checked ? R.drawable.shape_border_d31925_r4 : R.drawable.shape_border_d1d1d1_r4);
        }
    }

    /**
     * The count field as a number; anything else counts as 1.
     */
    private int getCount() {
        String count = view.getSkuCount().getText().toString();
        try {
            // parseInt runs only on text that passes isNumeric, and the catch makes anything
            // parseInt still rejects count as 1 as well.
            return StringUtils.isNumeric(count) ? Integer.parseInt(count) : 1;
        } catch (NumberFormatException e) {
            return 1;
        }
    }
}
