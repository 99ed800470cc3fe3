/*
 * Binds each product card of the horizontal floor list: image, name, main description and
 * formatted price. Tapping a card opens that product's goods detail page through a custom-scheme
 * ACTION_VIEW intent.
 */
package com.valberio.shop.module.main.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.valberio.shop.R;
import com.valberio.shop.model.entity.HomeFloorItemBean;
import com.valberio.shop.module.base.BaseFragment;
import com.valberio.shop.module.base.BaseRecyclerAdapter;
import com.valberio.shop.module.base.CommonViewHolder;
import com.valberio.shop.utils.ImageLoader;
import com.valberio.shop.utils.StringUtils;

import java.util.List;

public class RectangleItemAdapter extends BaseRecyclerAdapter<HomeFloorItemBean> {

    private BaseFragment host;

    public RectangleItemAdapter(BaseFragment host, int layoutId, List<HomeFloorItemBean> data) {
        super(host.getContext(), layoutId, data);
        this.host = host;
    }

    @Override
    public void bindItem(CommonViewHolder holder, final HomeFloorItemBean item, int position) {
        ImageView itemIcon = (ImageView) holder.getView(R.id.ivProImage);
        ImageLoader.loadUrl(host, itemIcon, item.getImage());
        // The click handler below uses the captured item, not this tag.
        holder.setTag(R.id.viewItem, item);
        holder.setText(R.id.tvProTitle, item.getName());
        holder.setText(R.id.tvProDes, item.getMainDesc());
        holder.setText(R.id.tvProPrice, context.getString(R.string.price, StringUtils.formatPrice(item.getPrice())));
        holder.setOnClickListener(R.id.viewItem, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only id and type vary; invitationCode and shopId are always empty.
                Uri uri = Uri.parse(String.format("wanqiannative://goods:8888/goodsDetail?skuId=%s&invitationCode=%s&shopId=%s&type=%s", item.getId(), "", "", item.getType()));
                context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        });
    }
}
