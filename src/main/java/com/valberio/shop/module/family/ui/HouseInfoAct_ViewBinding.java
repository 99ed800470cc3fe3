/*
 * Binds HouseInfoAct's eight view fields from the given view tree and routes five clickable views
 * to its onClick: delete, search, edit, open and back. Four of these are also fields, so each is
 * looked up once as a View, kept for its listener and then cast for the field. The back icon has
 * no field. Any missing or mistyped id throws while binding. unbind nulls the target and every
 * field, detaches all five listeners, and can succeed only once.
 */
package com.valberio.shop.module.family.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberio.shop.R;
import com.valberio.shop.widget.CustomRecyclerView;

public class HouseInfoAct_ViewBinding implements Unbinder {
    private HouseInfoAct target;

    /**
     * The five view references match the listeners set in the constructor, so unbind can still
     * detach each one after the fields are nulled.
     */
    private View tvSearchView;

    private View ivDeleteView;

    private View btnEditView;

    private View tvOpenView;

    private View ivBackView;

    @UiThread
    public HouseInfoAct_ViewBinding(final HouseInfoAct target, View source) {
        this.target = target;

        target.etInput = Utils.findRequiredViewAsType(source, R.id.etInput, "field 'etInput'", EditText.class);
        // The assignment inside the call stores the uncast view for the listener, while castView
        // checks that the view is an ImageView before it goes into the field.
        target.ivDelete = Utils.castView(ivDeleteView = Utils.findRequiredView(source, R.id.ivDelete, "field 'ivDelete' and method 'onClick'"), R.id.ivDelete, "field 'ivDelete'", ImageView.class);
        // Debouncing drops a tap that arrives before the previous one is handled, so a quick
        // double tap on any of these views reaches onClick once.
        ivDeleteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvSearch = Utils.castView(tvSearchView = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onClick'"), R.id.tvSearch, "field 'tvSearch'", TextView.class);
        tvSearchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", CustomRecyclerView.class);
        // Plain View field, so no type check is needed.
        target.viewSearchEmpty = Utils.findRequiredView(source, R.id.viewSearchEmpty, "field 'viewSearchEmpty'");
        target.tvKeyWords = Utils.findRequiredViewAsType(source, R.id.tvKeyWords, "field 'tvKeyWords'", TextView.class);
        target.btnEdit = Utils.castView(btnEditView = Utils.findRequiredView(source, R.id.btnEdit, "field 'btnEdit' and method 'onClick'"), R.id.btnEdit, "field 'btnEdit'", TextView.class);
        btnEditView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvOpen = Utils.castView(tvOpenView = Utils.findRequiredView(source, R.id.tvOpen, "field 'tvOpen' and method 'onClick'"), R.id.tvOpen, "field 'tvOpen'", TextView.class);
        tvOpenView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The back icon is bound only for its click, and the activity finishes on it.
        ivBackView = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
        ivBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HouseInfoAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first means a second unbind fails at the check above instead of clearing
        // the fields again.
        this.target = null;

        target.etInput = null;
        target.ivDelete = null;
        target.tvSearch = null;
        target.rvData = null;
        target.viewSearchEmpty = null;
        target.tvKeyWords = null;
        target.btnEdit = null;
        target.tvOpen = null;

        // Each listener captured the activity at construction, so removing them drops the views'
        // references to it.
        ivDeleteView.setOnClickListener(null);
        ivDeleteView = null;
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
        btnEditView.setOnClickListener(null);
        btnEditView = null;
        tvOpenView.setOnClickListener(null);
        tvOpenView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
