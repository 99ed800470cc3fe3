package com.valberio.shop.module.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * CommonViewHolder with one more setter, for the vlayout block adapters.
 */
public class BaseViewHolder extends CommonViewHolder {

    public BaseViewHolder(Context context, View itemView) {
        super(context, itemView);
    }

    /**
     * Sets the height of the view with this id to value pixels, for spacer views. Does nothing
     * when the id is not in the layout.
     */
    public BaseViewHolder setViewValue(int id, int value) {
        View view = getView(id);
        if (view != null) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params == null) {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, value);
            } else {
                params.height = value;
            }
            view.setLayoutParams(params);
        }
        return this;
    }
}
