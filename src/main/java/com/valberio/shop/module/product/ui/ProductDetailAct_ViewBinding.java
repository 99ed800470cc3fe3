/*
 * Connects ProductDetailAct to its layout. The constructor looks up each bound view by id, stores
 * it in the activity's field, and routes clicks on the back, share, cart, buy and tvCart views to
 * the activity's onClick. unbind undoes this by clearing the fields and the listeners, and it may
 * run only once after construction.
 */
package com.valberio.shop.module.product.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberio.shop.R;
import com.valberio.shop.widget.CustomRecyclerView;

public class ProductDetailAct_ViewBinding implements Unbinder {

    /**
     * Becomes null in unbind, which is how a second unbind is detected.
     */
    private ProductDetailAct target;
    /**
     * These views are kept only so that unbind can remove the click listeners set on them.
     */
    private View ivBackView;
    private View ivShareView;
    private View rbCartView;
    private View tvBuyView;
    private View tvCartView;

    @UiThread
    public ProductDetailAct_ViewBinding(ProductDetailAct target, View source) {
        this.target = target;
        target.tvDetailTitle = Utils.findRequiredViewAsType(source, R.id.tvDetailTitle, "field 'tvDetailTitle'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread runs its
        // re-enable step, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivShare, "field 'ivShare' and method 'onClick'");
        target.ivShare = Utils.castView(view, R.id.ivShare, "field 'ivShare'", ImageView.class);
        ivShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rbCart, "field 'rbCart' and method 'onClick'");
        target.rbCart = Utils.castView(view, R.id.rbCart, "field 'rbCart'", RadioButton.class);
        rbCartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvBuy, "field 'tvBuy' and method 'onClick'");
        target.tvBuy = Utils.castView(view, R.id.tvBuy, "field 'tvBuy'", TextView.class);
        tvBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCart, "field 'tvCart' and method 'onClick'");
        target.tvCart = Utils.castView(view, R.id.tvCart, "field 'tvCart'", TextView.class);
        tvCartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These views have no click handler, so one call both finds and casts each of them.
        target.relTool = Utils.findRequiredViewAsType(source, R.id.relTool, "field 'relTool'", RelativeLayout.class);
        target.crvDetail = Utils.findRequiredViewAsType(source, R.id.crvDetail, "field 'crvDetail'", CustomRecyclerView.class);
        target.tvCover = Utils.findRequiredViewAsType(source, R.id.tvCover, "field 'tvCover'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ProductDetailAct target = this.target;
        // A second call fails here instead of reaching the already-nulled fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDetailTitle = null;
        target.ivBack = null;
        target.ivShare = null;
        target.rbCart = null;
        target.tvBuy = null;
        target.tvCart = null;
        target.relTool = null;
        target.crvDetail = null;
        target.tvCover = null;

        // Removing the listeners drops the listener objects' reference to the activity, which the
        // views would otherwise keep reachable.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;
        rbCartView.setOnClickListener(null);
        rbCartView = null;
        tvBuyView.setOnClickListener(null);
        tvBuyView = null;
        tvCartView.setOnClickListener(null);
        tvCartView = null;
    }
}
