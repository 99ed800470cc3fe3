/*
 * Displays a product's rich description as a vertical run of images, one per URL string, in a
 * vlayout linear section. Each row inflates the rich-text item layout and loads its URL into the
 * pic view, resized to the screen width measured once at construction, with row layout params of
 * full width by wrapped height.
 */
package com.valberio.shop.module.product.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseListAdapter;
import com.valberio.shop.module.base.CommonViewHolder;
import com.valberio.shop.utils.DensityUtils;
import com.valberio.shop.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class RichTextAdapter extends BaseListAdapter {

    private com.alibaba.android.vlayout.layout.LinearLayoutHelper layoutHelper;
    private int screenWidth;

    // Offset-aware bind callback of the layout delegate; its name is fixed by the library.
    @Override
    protected void onBindViewHolderWithOffset(RecyclerView.ViewHolder holder, int position, int offsetTotal) {
        bindItem((CommonViewHolder) holder, position, offsetTotal);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public RichTextAdapter(Activity context, List<String> data) {
        super(context, data);
        this.layoutHelper = new com.alibaba.android.vlayout.layout.LinearLayoutHelper();
        // The layoutParams field comes from BaseListAdapter; rows span the full width and take the
        // height of their content.
        this.layoutParams = new VirtualLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Read once, so the width used for resizing does not follow later changes in screen width.
        screenWidth = DensityUtils.getScreenWidth(context);
    }

    @NonNull
    @Override
    public com.alibaba.android.vlayout.LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    public CommonViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommonViewHolder(
                context, LayoutInflater.from(context).inflate(R.layout.item_detail_rich_text, parent, false));
    }

    protected void bindItem(CommonViewHolder holder, int position, int offsetTotal) {
        // Each data entry must be a URL string; the cast fails for any other type.
        String url = (String) getItem(position);
        ImageView imageView = (ImageView) holder.getView(R.id.pic);
        // Passing screenWidth as the target width scales each picture to the width of the screen.
        ImageLoader.loadResizedUrl((Activity) context, imageView, url, screenWidth);
    }

    @Override
    public void setData(List data) {
        // Null becomes an empty list, so the adapter shows no rows rather than failing.
        this.data = data == null ? new ArrayList() : data;
        notifyDataSetChanged();
    }
}
