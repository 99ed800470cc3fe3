package com.valberio.shop.listener;

/**
 * Reports a click on a list item: its position and a type code chosen by the list.
 */
public interface OnItemClickListener {

    void onItemClick(int position, int type);

}
