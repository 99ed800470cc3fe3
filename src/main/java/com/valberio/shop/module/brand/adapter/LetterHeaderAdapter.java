/*
 * Supplies one sticky header row showing a single letter. The brand home list places one of these
 * ahead of each letter's brand section. StickyLayoutHelper keeps the row pinned while its section
 * scrolls. The plain bind hook only applies the stored full-width layout params, and the
 * offset-aware bind sets the letter text. getLetter lets the presenter find the header for a
 * touched letter.
 */
package com.valberio.shop.module.brand.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.valberio.shop.R;
import com.valberio.shop.module.base.CommonViewHolder;
import com.valberio.shop.utils.Logger;

public class LetterHeaderAdapter extends DelegateAdapter.Adapter {

    /**
     * Tag for the debug log in bindLetterHolder.
     */
    private final String TAG = LetterHeaderAdapter.class.getSimpleName();

    private Context context;

    private StickyLayoutHelper layoutHelper;
    private VirtualLayoutManager.LayoutParams layoutParams;
    private String letter;

    public LetterHeaderAdapter(Context context, String letter) {
        this.context = context;
        this.letter = letter;

        layoutParams = new VirtualLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // With default settings the helper pins the header at the start (top) edge of the list.
        layoutHelper = new StickyLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        // Always exactly one row per header, so position in the bind hooks is always 0.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createLetterHolder(parent, viewType);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindLayoutParams((CommonViewHolder) holder, position);
    }


    @Override
    protected void onBindViewHolderWithOffset(RecyclerView.ViewHolder holder,
                                              int position, int offsetTotal) {
        bindLetterHolder((CommonViewHolder) holder, position, offsetTotal);
    }


    public CommonViewHolder createLetterHolder(ViewGroup parent, int viewType) {
        return new CommonViewHolder(context, LayoutInflater.from(context)
                .inflate(R.layout.item_brand_first_letter, parent, false));
    }

    public void bindLayoutParams(CommonViewHolder holder, int position) {
        // The same LayoutParams object is reused for every bind of this adapter.
        holder.itemView.setLayoutParams(layoutParams);
    }

    protected void bindLetterHolder(CommonViewHolder holder, int position,
                                    int offsetTotal) {
        // offsetTotal is the row's absolute position in the combined DelegateAdapter list, while
        // position is local to this adapter.
        Logger.debug(TAG, "position:" + position + ",offsetTotal" + offsetTotal);
        // The text comes from the constructor and never changes afterwards.
        holder.setText(R.id.first_letter, letter);
    }


    /**
     * BrandHomePresenterImpl.onLetterTouched compares this value with the touched letter to pick
     * which header to scroll to.
     */
    public String getLetter() {
        return letter;
    }
}
