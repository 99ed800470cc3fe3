/*
 * Shows a list of CateProductBean products as a two-column grid section of a vlayout RecyclerView.
 * The constructor sets up the GridLayoutHelper with 15dp gaps and side padding, 10dp top padding
 * and auto-expand off, and derives a pixel width for image loads. Binding fills in the name and
 * the formatted price, loads the image through whichever fragment or activity was given, shows a
 * tag for skuType 2, and sets a click listener that opens a goods-detail URI. Call
 * setInvitationCode before any click, or the URI carries the text null for the code.
 */
package com.valberio.shop.module.delegate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.valberio.shop.R;
import com.valberio.shop.model.entity.CateProductBean;
import com.valberio.shop.module.base.BaseListAdapter;
import com.valberio.shop.module.base.CommonViewHolder;
import com.valberio.shop.utils.DensityUtils;
import com.valberio.shop.utils.ImageLoader;
import com.valberio.shop.utils.StringUtils;

import java.util.List;

/**
 * 商品瀑布流栏
 * <p>
 */
public class ProductGridDelegate extends BaseListAdapter {

    private GridLayoutHelper gridHelper;

    /**
     * Pixel width passed to loadResizedUrl; the constructor shows how it is derived.
     */
    private int itemWidth;

    /**
     * Each constructor sets at most one of fragment and activity, and bindProduct checks fragment
     * first.
     */
    private Fragment fragment;

    private Activity activity;

    //邀请码
    private String invitationCode;

    public ProductGridDelegate(Context context, List data) {
        super(context, data);

        // Two columns; with auto-expand off, a short last row keeps column-width items instead of
        // stretching them across the full width.
        gridHelper = new GridLayoutHelper(2);
        gridHelper.setGap(DensityUtils.dp2px(15f));
        gridHelper.setAutoExpand(false);
        int paddingHorizontal = DensityUtils.dp2px(15f);
        gridHelper.setPadding(paddingHorizontal, DensityUtils.dp2px(10f), paddingHorizontal, 0);
        // Computed once from the screen width at construction. It is not recomputed if the width
        // later changes. For example, at density 3 on a 1080px screen with getHGap() giving the 15dp set
        // above: 1080 - 2*45 - 45 = 945px.
        itemWidth = DensityUtils.getScreenWidth(context) - paddingHorizontal * 2 - gridHelper.getHGap();
        layoutParams = new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public ProductGridDelegate(Fragment fragment, List<CateProductBean> data) {
        // The fragment must already be attached, since getContext() returns null before that and
        // the null would reach the layout setup.
        this(fragment.getContext(), data);
        this.fragment = fragment;
    }

    public ProductGridDelegate(Activity activity, List<CateProductBean> data) {
        // The base context is used for layout and for startActivity, while the activity itself is
        // kept only for image loading.
        this(activity.getBaseContext(), data);
        this.activity = activity;
    }

    @Override
    public com.alibaba.android.vlayout.LayoutHelper onCreateLayoutHelper() {
        return gridHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public CommonViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        return CommonViewHolder.fromLayout(context, parent, R.layout.item_grid_common_product);
    }

    @Override
    protected void onBindViewHolderWithOffset(RecyclerView.ViewHolder holder, int position, int offsetTotal) {
        bindProduct((CommonViewHolder) holder, position, offsetTotal);
    }

    protected void bindProduct(CommonViewHolder holder, int position, int offsetTotal) {
        // The cast assumes CateProductBean entries; the Context constructor accepts a raw List, so
        // a list of any other type fails here at bind time.
        final CateProductBean product = (CateProductBean) getItem(position);

        holder.setText(R.id.product_name, product.getName())
                .setText(R.id.product_price, context.getString(R.string.price,
                        StringUtils.formatPrice(product.getPrice())));

        ImageView iv = (ImageView) holder.getView(R.id.product_pic);
        if (fragment != null) {
            ImageLoader.loadResizedUrl(fragment, iv, product.getImage(), itemWidth);
        } else if (activity != null) {
            ImageLoader.loadResizedUrl(activity, iv, product.getImage(), itemWidth);
        }else{
            // Reached only through the Context constructor; this call passes no width, unlike the
            // two resized loads above.
            ImageLoader.loadUrl(iv, product.getImage());
        }

        // Visibility is set in both branches, so a recycled holder never keeps the tag from its
        // previous product.
        if (StringUtils.isEqual(2, product.getSkuType())) {
            holder.setVisible(R.id.group_tag, true);
        } else {
            holder.setVisible(R.id.group_tag, false);
        }

        // Every bind replaces the listener, so a recycled row opens the product bound now, not the
        // one it showed before.
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are inserted with %s and are not URL-encoded; skuId 12, code ab, shopId 3
                // and type 2 give the query skuId=12&invitationCode=ab&shopId=3&type=2.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                        String.format("shopnative://goods.example:8888/goodsDetail?skuId=%s&invitationCode=%s&shopId=%s&type=%s",
                                product.getId(),
                                invitationCode,
                                product.getShopId(),
                                product.getSkuType())));
                // Needed because context may be a non-Activity context such as a base context, and
                // starting an activity from one without this flag throws.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    public void setInvitationCode(String invitationCode) {
        // Takes effect on the next click even for rows already bound, because the listener reads
        // this field when clicked, not when bound.
        this.invitationCode = invitationCode;
    }
}
