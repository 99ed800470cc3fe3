/*
 * Shows coupons in a bottom-anchored, full-width dialog. The list is a RecyclerView driven by a
 * vlayout DelegateAdapter with one CouponVerifyAdapter. showCoupons loads data into that adapter
 * and opens the dialog, getSelectedCoupons reads the user's choice back from the same adapter, and
 * the close icon dismisses the dialog.
 */
package com.valberio.shop.module.cart.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.valberio.shop.R;
import com.valberio.shop.model.entity.CouponVerifyItemBean;
import com.valberio.shop.module.cart.adapter.CouponVerifyAdapter;
import com.valberio.shop.utils.DensityUtils;

import java.util.LinkedList;
import java.util.List;

public class CouponDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.ivCancel)
    ImageView ivCancel;
    @BindView(R.id.rvDiaAttr)
    RecyclerView rvDiaAttr;
    @BindView(R.id.tvTips)
    TextView tvTips;

    private Context context;
    /**
     * Created once in init and shared by showCoupons and getSelectedCoupons, so init must run
     * before either is called.
     */
    private CouponVerifyAdapter adapter;

    public CouponDialog(@NonNull Context context) {
        this(context, R.style.DialogTheme);
        this.context = context;
    }

    public CouponDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // The context field is set before init because init builds the layout manager and the
        // coupon adapter from this.context.
        this.context = context;
        init(context);
    }

    private void init(Context context) {
        setContentView(R.layout.dia_attribute);
        ButterKnife.bind(this);
        Window window = getWindow();
        if (null != window) {
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            window.setWindowAnimations(R.style.SelectPhotoDialogAnim);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            //设置对话框的宽度为手机屏幕的宽度
            int screenWidth = DensityUtils.getScreenWidth(context);
            layoutParams.width = screenWidth;
            window.setAttributes(layoutParams);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(this.context);
        rvDiaAttr.setLayoutManager(virtualLayoutManager);
        rvDiaAttr.setBackgroundResource(R.color.cr_f7f7f7);
        tvTips.setText(R.string.coupon_dialog_title);

        // The coupon adapter is wrapped in a DelegateAdapter so it can share the
        // VirtualLayoutManager.
        DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);

        List<DelegateAdapter.Adapter> allAdapters = new LinkedList<>();
        adapter = new CouponVerifyAdapter(this.context, null);
        allAdapters.add(adapter);
        delegateAdapter.addAdapters(allAdapters);
        rvDiaAttr.setAdapter(delegateAdapter);
    }

    @OnClick({R.id.ivCancel})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivCancel:
                dismiss();
                break;
        }
    }

    /**
     * A null or empty list changes nothing and leaves the dialog hidden. Otherwise the adapter
     * gets the items and the all flag, and the dialog is shown.
     */
    public void showCoupons(List<Object> items, boolean all) {
        if (items != null && !items.isEmpty()) {
            adapter.setData(items, all);
            show();
        }
    }

    /**
     * Returns whatever the adapter has recorded as selected; it is meaningful after showCoupons
     * has loaded data.
     */
    public List<CouponVerifyItemBean> getSelectedCoupons() {
        return adapter.getSelectedCoupons();
    }
}
