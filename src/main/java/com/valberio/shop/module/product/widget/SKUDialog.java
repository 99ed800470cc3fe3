/*
 * Lets the user pick product specifications, quantity and after-sales services in a
 * bottom-anchored, full-width dialog, then add to cart or buy. showSpecDetail and
 * showProductDetail each stack adapters in one RecyclerView: specs or spec tags, then quantity,
 * then services, then cart items when given. Each also wires the cart and buy buttons and shows
 * the dialog. In showSpecDetail a spec tap runs onSpecChanged, which builds a query from
 * specSelections for the presenter, and updateProductInfo and updateCartButton refresh the header
 * from a ProductQueryBean. Both buttons validate the quantity, push selected service ids to the
 * presenter, then call cartListener.
 */
package com.valberio.shop.module.product.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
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

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.valberio.shop.R;
import com.valberio.shop.callback.IntPairCallback;
import com.valberio.shop.model.entity.AddCartProductBean;
import com.valberio.shop.model.entity.ProductDetail;
import com.valberio.shop.model.entity.ProductQueryBean;
import com.valberio.shop.model.entity.ProductServiceBean;
import com.valberio.shop.model.entity.PropertyQueryReqBean;
import com.valberio.shop.model.entity.SpecSelectBean;
import com.valberio.shop.module.product.adapter.SkuBottomAdapter;
import com.valberio.shop.module.product.adapter.SkuListAdapter;
import com.valberio.shop.module.product.adapter.SkuServiceAdapter;
import com.valberio.shop.module.product.adapter.SpecTagAdapter;
import com.valberio.shop.module.product.adapter.SpecificationAdapter;
import com.valberio.shop.module.product.detail.ProductDetailPresenter;
import com.valberio.shop.module.product.listener.OnStringAction;
import com.valberio.shop.module.product.listener.OnStringResult;
import com.valberio.shop.module.product.ui.ServiceDescAct;
import com.valberio.shop.utils.DensityUtils;
import com.valberio.shop.utils.ImageLoader;
import com.valberio.shop.utils.StringUtils;
import com.valberio.shop.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 商品规格选择弹窗
 */
public class SKUDialog extends Dialog {
    @BindView(R.id.ivCancel)
    ImageView ivCancel;
    @BindView(R.id.rvSpecification)
    RecyclerView rvSpecification;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.tvProTitle)
    TextView tvProTitle;
    @BindView(R.id.tvCurrentPrice)
    TextView tvCurrentPrice;
    @BindView(R.id.tvOriginal)
    TextView tvOriginal;
    @BindView(R.id.tvCart)
    TextView tvCart;
    @BindView(R.id.tvBuy)
    TextView tvBuy;
    /**
     * Created only by showSpecDetail; updateProductInfo uses it, so call that method only after
     * showSpecDetail.
     */
    private SpecificationAdapter specAdapter;
    private SpecTagAdapter productAdapter;
    private SkuBottomAdapter quantityAdapter;
    private SkuServiceAdapter serviceAdapter;
    /**
     * Assigned only by showSpecDetail, and only for a non-empty cart list; until then
     * updateCartProducts does nothing.
     */
    private SkuListAdapter cartProductAdapter;
    private List<DelegateAdapter.Adapter> adapters;
    private DelegateAdapter delegateAdapter;
    private Context mContext;

    private ProductDetail productDetail;
    private IntPairCallback cartListener;
    /**
     * Receives spec queries and selected service ids; both show methods set it before any click or
     * spec change can reach it.
     */
    private ProductDetailPresenter specListener;

    //选中map
    private Map<Long, Long> specSelections = new HashMap<>();
    /**
     * Read once, when showSpecDetail hands it to the spec adapter, so setSpecEditListener must be
     * called before showSpecDetail to take effect.
     */
    private OnStringResult specEditListener;

    public SKUDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        initView(context);
    }

    public SKUDialog(@NonNull Context context) {
        this(context, R.style.DialogTheme);
        mContext = context;
    }

    private void initView(Context context) {
        setContentView(R.layout.dia_sku);
        ButterKnife.bind(this);
        Window window = this.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            window.setWindowAnimations(R.style.SelectPhotoDialogAnim);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = DensityUtils.getScreenWidth(context);
            window.setAttributes(layoutParams);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    /**
     * 商品规格下单
     */
    public void showSpecDetail(ProductDetail data, ProductDetailPresenter detailPresenter, final List<ProductServiceBean> services,
                               boolean seckill, List<AddCartProductBean> cartProducts, final Integer source) {
        // Returns silently, without showing, if the detail or either spec list is missing.
        if (data == null || data.getSpecPropCheckData() == null || data.getSpecPropData() == null) return;
        //规格接口
        specListener = detailPresenter;
        // productDetail is kept for the SKU id in onSpecChanged; the logo then loads the first
        // banner, so getBanners() must hold at least one entry.
        productDetail = data;
        //商品展示信息
        ImageLoader.loadUrl(ivLogo, data.getBanners().get(0));
        tvProTitle.setText(data.getName());
        // Example: with price 99 and bursting price 79, seckill false shows 99 with a cr_111111
        // cart button, while seckill true or a missing price shows 79 with cr_f4003e. The
        // struck-through original price below is set whenever a price is present, so in the
        // seckill case it reads 99.
        if (data.getPrice() != null && !seckill) {
            tvCurrentPrice.setText(mContext.getString(R.string.price, StringUtils.formatPrice(data.getPrice())));
            tvCart.setBackgroundResource(R.color.cr_111111);
        } else {
            tvCart.setBackgroundResource(R.color.cr_f4003e);
            tvCurrentPrice.setText(mContext.getString(R.string.price, StringUtils.formatPrice(data.getBurstingPrice())));
        }
        if (data.getPrice() != null) {
            tvOriginal.setText(mContext.getString(R.string.price, StringUtils.formatPrice(data.getPrice())));
        }
        // OR-ing keeps the view's other paint flags, and repeating it on a later call has no
        // further effect.
        tvOriginal.setPaintFlags(tvOriginal.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        //初始化适配器
        VirtualLayoutManager manager = new VirtualLayoutManager(mContext);
        // A new layout manager and DelegateAdapter replace any from an earlier call;
        // DelegateAdapter lays its adapters out in list order.
        rvSpecification.setLayoutManager(manager);
        delegateAdapter = new DelegateAdapter(manager, true);
        adapters = new LinkedList<>();
        specAdapter = new SpecificationAdapter(mContext, null);
        // Spec taps arrive as a string that onSpecChanged parses as "propertyId,valueId".
        specAdapter.setValueListener(new OnStringAction() {
            @Override
            public void onValue(String value) {
                onSpecChanged(value);
            }
        });

        //选中的参数集合
        for (SpecSelectBean checkBean : data.getSpecPropCheckData()) {
            // specSelections maps spec property id to selected value id. It is never cleared, so a
            // second call keeps earlier keys and overwrites matching ones; for duplicate ids in
            // one list the last one wins.
            specSelections.put(checkBean.getId(), checkBean.getValueId());
        }

        adapters.add(specAdapter);
        quantityAdapter = new SkuBottomAdapter(mContext);
        // The quantity limit is the inventory narrowed to int, so getInventory() must be non-null.
        quantityAdapter.setLimit(data.getInventory().intValue());
        adapters.add(quantityAdapter);
        serviceAdapter = new SkuServiceAdapter(mContext, null);
        adapters.add(serviceAdapter);
        // Cart items form the last section and appear only when the list is non-empty.
        if (cartProducts != null && !cartProducts.isEmpty()) {
            cartProductAdapter = new SkuListAdapter(mContext, cartProducts);
            adapters.add(cartProductAdapter);
        }
        delegateAdapter.addAdapters(adapters);
        rvSpecification.setAdapter(delegateAdapter);

        //规格加载到适配器里
        specAdapter.setData(data.getSpecPropData(), specSelections);
        //维修服务
        serviceAdapter.setData(services, new ArrayList());
        // pos indexes the services list passed to this method; tapping a service opens its
        // description screen and closes the dialog.
        serviceAdapter.setItemListener(new IntPairCallback() {
            @Override
            public void onValues(int pos, int b) {
                startServiceDesc(services.get(pos));
                dismiss();
            }
        });
        specAdapter.setAttributeListener(specEditListener);

        tvCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: non-numeric text or "0" returns with no feedback, and "250" shows the
                // over-limit toast. "3" with a cart listener set sends the chosen service ids,
                // calls onValues(3, source) and closes.
                if (!StringUtils.isNumeric(quantityAdapter.getCountText())) return;
                Integer quantity = Integer.valueOf(quantityAdapter.getCountText());
                if (quantity.intValue() > 200) {
                    ToastUtils.showFailure(R.string.num_max_tips);
                    return;
                }
                if (quantity <= 0 || cartListener == null) return;
                //获取维修服务列表再上传数据
                if (serviceAdapter != null && !serviceAdapter.getSelectedIds().isEmpty()) {
                    // Service ids go to the presenter before the callback, so they are already
                    // recorded when the caller reacts; none are sent if nothing is selected.
                    specListener.updateServiceIds(serviceAdapter.getSelectedIds());
                }
                cartListener.onValues(quantity, source);
                dismiss();
            }
        });
        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same checks as the cart button; only the second callback argument differs, the
                // constant 1002 instead of source.
                if (!StringUtils.isNumeric(quantityAdapter.getCountText())) return;
                Integer num = Integer.valueOf(quantityAdapter.getCountText());
                if (num.intValue() > 200) {
                    ToastUtils.showFailure(R.string.num_max_tips);
                    return;
                }
                if (num <= 0 || cartListener == null) return;
                //获取维修服务列表再上传数据
                if (serviceAdapter != null && !serviceAdapter.getSelectedIds().isEmpty()) {
                    specListener.updateServiceIds(serviceAdapter.getSelectedIds());
                }
                cartListener.onValues(num.intValue(), 1002);
                dismiss();
            }
        });
        show();
    }


    /**
     * 打开查看售后服务介绍
     *
     * @param bean 服务信息
     */
    private void startServiceDesc(ProductServiceBean bean) {
        // putExtra takes the bean as Serializable or Parcelable, so ProductServiceBean must
        // implement one; the activity starts from the dialog's construction context.
        Intent intent = new Intent(mContext, ServiceDescAct.class);
        intent.putExtra("extra_source", bean);
        mContext.startActivity(intent);
    }

    /**
     * 显示商品信息及规格参数
     *
     * @param data          产品信息
     * @param services      服务
     * @param cartProducts  已添加购物车产品
     */
    public void showProductDetail(ProductDetail data, ProductDetailPresenter detailPresenter, final List<ProductServiceBean> services,
                                  List<AddCartProductBean> cartProducts, final Integer extra) {
        // Only null data is rejected here; the spec map, the first banner and the inventory are
        // read below without checks.
        if (data == null) return;
        //规格接口
        specListener = detailPresenter;
        productDetail = data;

        //商品展示信息
        ImageLoader.loadUrl(ivLogo, data.getBanners().get(0));
        tvProTitle.setText(data.getName());
        // Without a price, both labels keep whatever text they had, though the strike-through is
        // still applied.
        if (data.getPrice() != null) {
            tvCurrentPrice.setText(mContext.getString(R.string.price, StringUtils.formatPrice(data.getPrice())));
        }
        if (data.getPrice() != null) {
            tvOriginal.setText(mContext.getString(R.string.price, StringUtils.formatPrice(data.getPrice())));
        }
        tvOriginal.setPaintFlags(tvOriginal.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        //初始化适配器
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(mContext);
        rvSpecification.setLayoutManager(virtualLayoutManager);
        // These locals shadow the delegateAdapter and adapters fields, which keep values from any
        // earlier showSpecDetail.
        final DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        productAdapter = new SpecTagAdapter(mContext, null);

        // Only the map's values are kept, in the map's iteration order; the keys are dropped
        // before SpecTagAdapter gets the list.
        List specValues = new ArrayList<>();

        for (Map.Entry entry : data.getSpecPropMap().entrySet()) {
            specValues.add(entry.getValue());
        }

        //规格参数加载到适配器
        adapters.add(productAdapter);
        quantityAdapter = new SkuBottomAdapter(mContext);
        quantityAdapter.setLimit(data.getInventory().intValue());
        adapters.add(quantityAdapter);
        serviceAdapter = new SkuServiceAdapter(mContext, null);
        adapters.add(serviceAdapter);
        if (cartProducts != null && !cartProducts.isEmpty()) {
            // Local, so the cartProductAdapter field stays as it was and updateCartProducts cannot
            // reach this adapter.
            SkuListAdapter cartProductAdapter = new SkuListAdapter(mContext, cartProducts);
            adapters.add(cartProductAdapter);
        }
        delegateAdapter.addAdapters(adapters);
        rvSpecification.setAdapter(delegateAdapter);

        //规格加载到适配器里
        productAdapter.setData(specValues);
        //维修服务
        serviceAdapter.setData(services, new ArrayList());
        serviceAdapter.setItemListener(new IntPairCallback() {
            @Override
            public void onValues(int pos, int b) {
                startServiceDesc(services.get(pos));
                dismiss();
            }
        });

        tvCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtils.isNumeric(quantityAdapter.getCountText())) return;
                Integer num = Integer.valueOf(quantityAdapter.getCountText());
                if (num.intValue() > 200) {
                    ToastUtils.showFailure(R.string.num_max_tips);
                    return;
                }
                // Passes only for a quantity from 1 to 200 with a listener set; the callback below
                // then carries extra as its second argument.
                if (num <= 0 || cartListener == null) return;
                //获取维修服务列表再上传数据
                if (serviceAdapter != null && !serviceAdapter.getSelectedIds().isEmpty()) {
                    specListener.updateServiceIds(serviceAdapter.getSelectedIds());
                }
                //上传添加购物车
                cartListener.onValues(num.intValue(), extra);
                dismiss();
            }
        });
        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtils.isNumeric(quantityAdapter.getCountText())) return;
                Integer num = Integer.valueOf(quantityAdapter.getCountText());
                if (num.intValue() > 200) {
                    ToastUtils.showFailure(R.string.num_max_tips);
                    return;
                }
                if (num <= 0 || cartListener == null) return;
                //获取维修服务列表再上传数据
                if (serviceAdapter != null && !serviceAdapter.getSelectedIds().isEmpty()) {
                    specListener.updateServiceIds(serviceAdapter.getSelectedIds());
                }
                cartListener.onValues(num.intValue(), 1002);
                dismiss();
            }
        });
        show();
    }

    /**
     * 更新维修保养数据
     */
    public void updateServices(List<ProductServiceBean> data) {
        // Ignored until a show method has created serviceAdapter; the new list replaces the old
        // one, again with a fresh empty second list.
        if (data != null && serviceAdapter != null && rvSpecification != null) {
            serviceAdapter.setData(data, new ArrayList());
        }
    }

    public void updateCartProducts(List<AddCartProductBean>products) {
        if (products != null && cartProductAdapter != null && rvSpecification != null) {
            cartProductAdapter.setItems(products);
        }
    }



    /**
     * 规格参数变更,重新查询产品数据更新 UI
     */
    private void onSpecChanged(String value) {
        String[] strings = value.split(",");
        // Example: "12,34" gives id 12 and value id 34, while "12" or "a,34" returns early; parts
        // after the second are ignored.
        if (strings.length <= 1 || !StringUtils.isNumeric(strings[0]) || !StringUtils.isNumeric(strings[1])) return;
        Long id = Long.valueOf(strings[0]);
        Long valueId = Long.valueOf(strings[1]);

        PropertyQueryReqBean query = new PropertyQueryReqBean();
        Set<Map.Entry<Long, Long>> setMap = specSelections.entrySet();
        // Reached only from the spec adapter built in showSpecDetail, which has already set
        // productDetail and specListener.
        query.setSkuId(productDetail.getId());

        List<SpecSelectBean> list = new ArrayList<>();
        for (Map.Entry<Long, Long> entry : setMap) {
            SpecSelectBean select = new SpecSelectBean();
            // One entry per key in specSelections: key 12 becomes 12 → 34 and the rest keep their
            // values. If id is not a key, the new value is left out of the query.
            if (id.equals(entry.getKey())) {
                select.setId(id);
                select.setValueId(valueId);
            } else {
                select.setId(entry.getKey());
                select.setValueId(entry.getValue());
            }
            list.add(select);
        }
        // specSelections itself is only read here; the presenter receives the query through
        // loadSkuByQuery.
        query.setSpecPropCheckData(list);
        //查询新的规格数据
        specListener.loadSkuByQuery(query);
    }

    /**
     * 更新适配器中显示数据
     */
    public void updateProductInfo(ProductQueryBean bean) {
        //显示加载的数据
        tvCurrentPrice.setText(mContext.getString(R.string.price, StringUtils.formatPrice(bean.getPrice())));
        // Only the current price, logo and title change; the original price and the cart button
        // color stay as they were set.
        ImageLoader.loadUrl(ivLogo, bean.getImageUrl());
        tvProTitle.setText(bean.getName());
        // specAdapter exists only after showSpecDetail, so this method belongs to that flow.
        specAdapter.updateSelectedView();
    }

    /**
     * 更新购买价格，更新加入购物车按钮底色
     *
     * @param bean        新规格数据
     * @param isSecondKill 是否秒杀
     */
    public void updateCartButton(ProductQueryBean bean, boolean isSecondKill) {
        tvCurrentPrice.setText(mContext.getString(R.string.price, StringUtils.formatPrice(bean.getPrice())));
        // Same colors as the initial choice in showSpecDetail: cr_111111 normally, cr_f4003e for
        // seckill.
        if (!isSecondKill) {
            tvCart.setBackgroundResource(R.color.cr_111111);
        } else {
            tvCart.setBackgroundResource(R.color.cr_f4003e);
        }
    }

    @OnClick
    public void onClick(View v) {
        if (v.getId() == R.id.ivCancel) {
            dismiss();
        }
    }

    /**
     * Read when a button is tapped, so it may be set before or after showing; while it is null
     * both buttons return after validation, though the over-200 toast still appears.
     */
    public void setCartListener(IntPairCallback listener) {
        this.cartListener = listener;
    }

    /**
     * 设置规格适配器的属性监听
     */
    public void setSpecEditListener(OnStringResult listener) {
        this.specEditListener = listener;
    }
}
