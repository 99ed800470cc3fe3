package com.valberio.shop.widget;

import android.content.Context;

import com.alibaba.android.vlayout.VirtualLayoutManager;

/**
 * The vertical VirtualLayoutManager the list screens hand to their DelegateAdapter.
 */
public class WrapContentLinearLayoutManager extends VirtualLayoutManager {

    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }
}
