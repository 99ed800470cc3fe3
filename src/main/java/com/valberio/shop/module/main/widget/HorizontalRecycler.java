/*
 * Shows a list of products in a RecyclerView and reports scroll progress to a listener. setData
 * copies the given products into an internal list, stores the click and scroll listeners, and
 * attaches the single inner adapter, which reads that list directly. On each scroll change it asks
 * a LinearLayoutManager for the first fully visible position and passes that to the scroll
 * listener. Each item inflates item_product and shows the image, name, keywords and formatted
 * price. The item view is tagged with its product, so the shared click listener can read which one
 * was tapped.
 */
package com.valberio.shop.module.main.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valberio.shop.R;
import com.valberio.shop.model.entity.CateProductBean;
import com.valberio.shop.module.base.CommonViewHolder;
import com.valberio.shop.module.main.callback.CategoryListener;
import com.valberio.shop.utils.ImageLoader;
import com.valberio.shop.utils.PriceFormatter;

import java.util.ArrayList;
import java.util.List;

public class HorizontalRecycler extends RecyclerView {

    /**
     * Shared with the inner adapter. setData replaces its contents but never the list object, so
     * the adapter always reads the current data.
     */
    private List<CateProductBean> products = new ArrayList<>();

    private Context context;

    public HorizontalRecycler(Context context) {
        super(context);
        this.context = context;
    }

    public HorizontalRecycler(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public HorizontalRecycler(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    private CategoryListener categoryListener;

    @Override
    protected void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
        if (getLayoutManager() != null && getLayoutManager() instanceof LinearLayoutManager) {
            // When no item is fully visible, findFirstCompletelyVisibleItemPosition returns
            // RecyclerView.NO_POSITION (-1), and that value is passed on unchanged.
            int firstVisibleItemPosition = ((LinearLayoutManager) getLayoutManager()).findFirstCompletelyVisibleItemPosition();
            if (categoryListener != null) {
                categoryListener.onScrollPosition(firstVisibleItemPosition);
            }
        }
    }

    private ProductAdapter adapter;

    public void setData(List<CateProductBean> array, CategoryListener categoryListener, View.OnClickListener clickListener) {
        if (!products.isEmpty()) {
            products.clear();
        }
        // array must not be null, because ArrayList.addAll throws on null.
        products.addAll(array);
        this.clickListener = clickListener;
        this.categoryListener = categoryListener;
        if (adapter == null) {
            adapter = new ProductAdapter();
        }
        // setAdapter is called even when the adapter is reused, so the new list contents are shown
        // without a separate notify call.
        setAdapter(adapter);
    }

    private OnClickListener clickListener;

    public class ProductAdapter extends RecyclerView.Adapter<CommonViewHolder> {

        @Override
        public int getItemCount() {
            return products.size();
        }

        @NonNull
        @Override
        public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemPhone = LayoutInflater.from(context).inflate(R.layout.item_product, parent, false);
            return CommonViewHolder.fromView(context, itemPhone);
        }

        @Override
        public void onBindViewHolder(@NonNull CommonViewHolder holder, int position) {
            final CateProductBean cateProductBean = products.get(position);
            ImageView ivFruit = holder.getItemView().findViewById(R.id.ivProImage);
            ImageLoader.loadUrl(ivFruit, cateProductBean.getImage());
            // The shared click listener gets the tapped product from this tag.
            holder.setTag(R.id.viewItem, cateProductBean);
            holder.setOnClickListener(R.id.viewItem, clickListener);
            TextView tvProTitle = holder.getItemView().findViewById(R.id.tvProTitle);
            tvProTitle.setText(cateProductBean.getName());
            TextView tvProDes = holder.getItemView().findViewById(R.id.tvProDes);
            tvProDes.setText(cateProductBean.getKeywords());
            TextView tvProPrice = holder.getItemView().findViewById(R.id.tvProPrice);
            // Price may be null. In that case the text is cleared, so a recycled view does not
            // keep the previous item's price.
            if (cateProductBean.getPrice() != null) {
                tvProPrice.setText(context.getString(R.string.price, PriceFormatter.format(cateProductBean.getPrice())));
            } else {
                tvProPrice.setText("");
            }
        }
    }
}
