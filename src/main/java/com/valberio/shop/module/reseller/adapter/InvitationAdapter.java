/*
 * Lists the resellers a user has invited as vlayout rows, each showing a name, the invitation
 * time, an avatar and a delete action. Taps on delete are not handled here. They go, with the
 * row's position, to the IntPairCallback given at construction.
 */
package com.valberio.shop.module.reseller.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.LayoutHelper;
import com.valberio.shop.R;
import com.valberio.shop.callback.IntPairCallback;
import com.valberio.shop.model.entity.ResellerInvitationBean;
import com.valberio.shop.module.base.BaseListAdapter;
import com.valberio.shop.module.base.CommonViewHolder;
import com.valberio.shop.utils.ImageLoader;
import com.valberio.shop.utils.StringUtils;

import java.util.List;

public class InvitationAdapter extends BaseListAdapter<ResellerInvitationBean> {
    private LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
    private IntPairCallback listener;

    public InvitationAdapter(Context context, List<ResellerInvitationBean> datas, IntPairCallback listener) {
        super(context, datas);
        layoutParams = new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.listener = listener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommonViewHolder(context, LayoutInflater.from(context).inflate(R.layout.item_reseller_invitation, parent, false));
    }

    @Override
    public void applyLayoutParams(CommonViewHolder holder, final int position) {
        super.applyLayoutParams(holder, position);
        ResellerInvitationBean item = (ResellerInvitationBean) getItem(position);
        holder.setText(R.id.reseller_name, item.getDistributorName())
                .setText(R.id.reseller_date, context.getString(R.string.reseller_invitation_date, item.getCreateTime().toString("yyyy-MM-dd HH:mm")));
        ImageView imageView = (ImageView) holder.getView(R.id.reseller_avatar);
        // An empty avatar URL falls back to the bundled default avatar. Setting that image
        // explicitly also replaces any picture left over from a recycled row.
        if (!StringUtils.isEmpty(item.getAvatarUrl())) {
            ImageLoader.loadUrl(imageView, item.getAvatarUrl());
        } else {
            imageView.setImageResource(R.drawable.icon_default_avatar);
        }
        // A new listener is set on each bind, so the callback receives the position of the row
        // that is currently shown.
        holder.setOnClickListener(R.id.delete_action, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the row position and the fixed value 1000 as the callback's two ints.
                listener.onValues(position, 1000);
            }
        });
    }
}
