/*
 * Generic row holder that caches child-view lookups by id and offers chainable setters for common
 * view properties. getView searches the item view once per id and stores the result in a
 * SparseArray, so repeated binds of a recycled row skip findViewById. Most setters skip the update
 * when the id is absent from the row, and each returns the holder so calls can be chained.
 */
package com.valberio.shop.module.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

public class CommonViewHolder extends RecyclerView.ViewHolder {

    /**
     * Maps view id to child view; an id that is not found is stored as null and searched again on
     * every call.
     */
    private SparseArray<View> views;
    /**
     * Holds the application context rather than the one passed in, so the holder does not refer to
     * an activity.
     */
    private Context appContext;

    public CommonViewHolder(Context context, View itemView) {
        super(itemView);
        this.appContext = context.getApplicationContext();
        views = new SparseArray();
    }


    public static CommonViewHolder fromView(Context context, View itemView) {
        return new CommonViewHolder(context, itemView);
    }

    public static CommonViewHolder fromLayout(Context context, ViewGroup parent, int layoutId) {
        // attachToRoot is false because the parent only supplies layout params; RecyclerView adds
        // the view itself.
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return CommonViewHolder.fromView(context, view);
    }

    public <T extends View> T getView(int id) {

        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }

        // Unchecked cast: requesting the wrong view type fails with ClassCastException at the
        // caller's assignment.
        return (T) view;
    }

    public View getItemView() {
        return itemView;
    }

    public CommonViewHolder setText(int id, int strId) {
        // Resolves the string through the application context.
        return setText(id, appContext.getString(strId));
    }

    public CommonViewHolder setText(int id, String text) {
        TextView view = getView(id);
        if (view != null) {
            view.setText(text);
        }
        return this;
    }

    public CommonViewHolder setImageRes(int id, int resId) {
        ImageView view = getView(id);
        if (view != null) {
            view.setImageResource(resId);
        }
        return this;
    }

    public CommonViewHolder setBackgroundRes(int id, int resId) {
        View view = getView(id);
        view.setBackgroundResource(resId);
        return this;
    }

    public CommonViewHolder setTextColor(int id, int color) {
        TextView view = getView(id);
        if (view != null) {
            view.setTextColor(color);
        }
        return this;
    }

    public CommonViewHolder setTextColorRes(int id, int resColor) {
        TextView view = getView(id);
        if (view != null) {
            // Resolves the colour resource through the application context before applying it.
            view.setTextColor(appContext.getResources().getColor(resColor));
        }
        return this;
    }

    public CommonViewHolder setVisible(int id, boolean visible) {
        View view = getView(id);
        if (view != null) {
            // Hidden means GONE, so the view also gives up its layout space.
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public CommonViewHolder setSelected(int id, boolean b) {
        View view = getView(id);
        if (view != null) {
            view.setSelected(b);
        }
        return this;
    }

    public CommonViewHolder setTag(int id, Object o) {
        View view = getView(id);
        if (view != null) {
            view.setTag(o);
        }
        return this;
    }

    public CommonViewHolder setChecked(int id, boolean b) {
        // The view must implement Checkable; for a missing id the cast yields null and the null
        // check skips it.
        Checkable view = (Checkable) getView(id);
        if (view != null) {
            view.setChecked(b);
        }
        return this;
    }

    public CommonViewHolder setOnClickListener(int id, View.OnClickListener listener) {
        View view = getView(id);
        if (view != null) {
            view.setOnClickListener(listener);
        }
        return this;
    }
}
