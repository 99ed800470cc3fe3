package com.valberio.shop.module.main.category;

/**
 * Told by MoreRecycler which position is the last visible one when it changes.
 */
public interface CategorySelectListener {

    void onSelect(int position);
}
