/*
 * Fills one vlayout row with a service summary and a parameter entry for a product. bindService
 * joins up to four service names into one line and decides whether the service and parameter views
 * show. It also wires each of those views to the IntPairCallback: the parameter view reports (0,
 * 1006) and the service view reports (0, 1005). The listener is read when a view is tapped, so
 * setListener can come before or after binding.
 */
package com.valberio.shop.module.product.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.valberio.shop.R;
import com.valberio.shop.callback.IntPairCallback;
import com.valberio.shop.model.entity.ProductServiceBean;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.CommonViewHolder;
import com.valberio.shop.utils.StringUtils;

import java.util.List;

public class ServiceDelegate extends DelegateAdapter.Adapter {

    private BaseActivity activity;

    private SingleLayoutHelper layoutHelper;
    private List<ProductServiceBean> services;

    /**
     * Compared against 1 in bindService to decide whether the parameter view shows.
     */
    private Integer type;

    private IntPairCallback listener;

    private String parameterText;

    public ServiceDelegate(BaseActivity activity, String parameterText, List<ProductServiceBean> services, Integer type) {
        this.parameterText = parameterText;
        this.activity = activity;
        this.layoutHelper = new SingleLayoutHelper();
        this.type = type;
        this.services = services;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindService((CommonViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }


    @Override
    public int getItemCount() {
        return 1;
    }

    @NonNull
    public CommonViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommonViewHolder(activity, LayoutInflater.from(activity).inflate(R.layout.item_detail_service, parent, false));
    }

    public void bindService(@NonNull CommonViewHolder holder, int position) {
        // Shows the names of at most four services
        StringBuffer sb = new StringBuffer();
        // With names A to E the text becomes "A  B  C  D"; with only two names it is "A  B".
        int size = 4;
        if (services.size() < 4) {
            size = services.size();
        }

        for (int i = 0; i < size; i++) {
            // The first name has no separator; each later name gets two leading spaces.
            if (i == 0) {
                sb.append(services.get(0).getName());
            } else {
                sb.append("  " + services.get(i).getName());
            }
        }


        holder.setText(R.id.tvDeduction, sb.toString());
        // Sets the parameter text when there is some, but the visibility chosen here is replaced
        // by the type check further down, which runs last.
        if (!StringUtils.isEmpty(parameterText)) {
            holder.setText(R.id.tvParameter, parameterText);
            holder.setVisible(R.id.viewParameter, true);
        } else {
            holder.setVisible(R.id.viewParameter, false);
        }

        // Hides the service view when the list is empty, so no blank summary line shows.
        if(services != null && !services.isEmpty()){
            holder.setVisible(R.id.viewService, true);
        }else {
            holder.setVisible(R.id.viewService, false);
        }

        // Runs after the parameterText check, so it alone decides viewParameter's final
        // visibility: shown when type equals 1 and hidden otherwise, even when parameter text is
        // present.
        if(StringUtils.isEqual(1, this.type)) {
            holder.setVisible(R.id.viewParameter, true);
        }else {
            holder.setVisible(R.id.viewParameter, false);
        }
        holder.setOnClickListener(R.id.viewParameter, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onValues(0, 1006);
                }
            }
        });

        holder.setOnClickListener(R.id.viewService, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onValues(0, 1005);
                }
            }
        });
    }

    public void setListener(IntPairCallback listener) {
        this.listener = listener;
    }
}
