/*
 * Supplies a single row of minimum and maximum price inputs to a vlayout DelegateAdapter. Binding
 * the row stores its two EditTexts, and the getters read and parse the current text on demand.
 * They return null when the row has not been bound or the field is empty or not a number.
 * clearInputs empties both fields.
 */
package com.valberio.shop.module.search.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.valberio.shop.R;
import com.valberio.shop.module.base.CommonViewHolder;
import com.valberio.shop.utils.StringUtils;

public class PriceFilterAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Views from the latest bind. They stay null until the row is first bound, so the getters and
     * clearInputs check for null.
     */
    private EditText minPriceInput;
    private EditText maxPriceInput;
    private LinearLayoutHelper layoutHelper;

    public PriceFilterAdapter(Context context) {
        this.context = context;
        this.layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindPriceInputs((CommonViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createFilterViewHolder(parent, viewType);
    }

    @NonNull
    public CommonViewHolder createFilterViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommonViewHolder(context, LayoutInflater.from(context).inflate(R.layout.item_dia_price, parent, false));
    }

    @Override
    public int getItemCount() {
        // Always one row, holding both inputs.
        return 1;
    }

    /**
     * Sets no text; it only records the two views for later reading.
     */
    public void bindPriceInputs(@NonNull CommonViewHolder holder, int position) {
        minPriceInput = (EditText) holder.getView(R.id.etPriceMin);
        maxPriceInput = (EditText) holder.getView(R.id.etPriceHighest);
    }

    // Entered price scaled by 100, or null when empty or not a number.
    public Double getMinPrice() {
        if (minPriceInput == null)
            return null;
        String minPriceText = minPriceInput.getText().toString();
        // "12.5" gives 1250.0. Text that is not a number, such as a lone ".", sets no bound.
        try {
            return StringUtils.isEmpty(minPriceText) ? null : Double.parseDouble(minPriceText) * 100;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // Entered price scaled by 100, or null when empty or not a number.
    public Double getMaxPrice() {
        if (maxPriceInput == null)
            return null;
        String maxPriceText = maxPriceInput.getText().toString();
        // Same parsing and scaling as getMinPrice: "99" gives 9900.0.
        try {
            return StringUtils.isEmpty(maxPriceText) ? null : Double.parseDouble(maxPriceText) * 100;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Empties whichever inputs are bound; an adapter whose row was never bound is left unchanged.
     */
    public void clearInputs() {
        if (minPriceInput != null)
            minPriceInput.setText("");
        if (maxPriceInput != null)
            maxPriceInput.setText("");
    }
}
