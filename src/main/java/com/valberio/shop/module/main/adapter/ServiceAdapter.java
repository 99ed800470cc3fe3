/*
 * Shows the home feed's single row of four service entries and passes each tap to an
 * IntPairCallback instead of acting on it. The constructor passes only the context to the base, so
 * the row binds no data. onCreateViewHolder inflates view_service, and applyLayoutParams wires the
 * four click targets. In the home feed the callback is HomeFragmentPresenter, whose onValues opens
 * ServiceInfoAct with the entry index as extra_id.
 */
package com.valberio.shop.module.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.LayoutHelper;
import com.valberio.shop.R;
import com.valberio.shop.callback.IntPairCallback;
import com.valberio.shop.module.base.CommonViewHolder;
import com.valberio.shop.module.base.SingleItemAdapter;

public class ServiceAdapter extends SingleItemAdapter {

    private LayoutHelper layoutHelper;
    private IntPairCallback clickListener;

    public ServiceAdapter(Context context, IntPairCallback clickListener){
        super(context);
        this.layoutHelper = new LinearLayoutHelper();
        this.clickListener = clickListener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createServiceHolder(parent, viewType);
    }

    @NonNull
    public CommonViewHolder createServiceHolder(@NonNull ViewGroup parent, int viewType) {
        return CommonViewHolder.fromLayout(context, parent, R.layout.view_service);
    }

    @Override
    public void applyLayoutParams(@NonNull CommonViewHolder holder, int position) {
        // Each target reports its place in the row (viewPro 0, viewDist 1, viewExch 2, viewAfte 3)
        // together with action 1001. The presenter acts only on 1001, so changing that value here
        // stops the screen from opening.
        holder.setOnClickListener(R.id.viewPro, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onValues(0, 1001);
            }
        }).setOnClickListener(R.id.viewDist, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onValues(1, 1001);
            }
        }).setOnClickListener(R.id.viewExch, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onValues(2, 1001);
            }
        }).setOnClickListener(R.id.viewAfte, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onValues(3, 1001);
            }
        });
    }
}
