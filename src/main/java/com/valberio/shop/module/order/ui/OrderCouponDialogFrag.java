/*
 * Shows the given coupons in a bottom sheet that takes half the screen height, marks the coupon
 * whose id matches the given id as checked, and reports the user's choice over RxBus. newInstance
 * stores the list and the selected id in the arguments. initData reads them back and adds one
 * CustomCouponView per coupon to the container. Tapping a coupon posts a message with code 2010
 * and that coupon's id, and the use-none button posts code 2010 with no id. Both then dismiss the
 * sheet.
 */
package com.valberio.shop.module.order.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valberio.shop.R;
import com.valberio.shop.model.entity.bus.RxBusMessage;
import com.valberio.shop.model.entity.coupon.CouponItemBean;
import com.valberio.shop.module.base.BaseDialogFragment;
import com.valberio.shop.utils.RxBus;
import com.valberio.shop.utils.StringUtils;
import com.valberio.shop.widget.CustomCouponView;

import java.util.ArrayList;
import java.util.List;

public class OrderCouponDialogFrag extends BaseDialogFragment implements View.OnClickListener {

    @BindView(R.id.title)
    protected TextView mTitle;
    @BindView(R.id.container)
    protected LinearLayout mContainer;

    /**
     * The list is cast to ArrayList so it can be stored as a Serializable, so a List of another
     * class fails here with ClassCastException. useId may be null, which leaves every coupon
     * unchecked.
     */
    public static OrderCouponDialogFrag newInstance(List<CouponItemBean> list, String useId) {
        OrderCouponDialogFrag frag = new OrderCouponDialogFrag();
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_source", (ArrayList) list);
        bundle.putString("extra_id", useId);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dia_order_choose_coupon;
    }

    @Override
    protected void injectComponent() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists only once the dialog has started, so its layout is set here.
        // screenWidth and screenHeight are base-class fields. For example, a 1920-pixel-tall
        // screen gives a 960-pixel sheet pinned to the bottom.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialog);
        window.setLayout(screenWidth, screenHeight / 2);
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        // Without arguments nothing is filled in, not even the title.
        if (bundle != null) {
            mTitle.setText(R.string.coupon);
            mContainer.setDividerDrawable(null);
            String useId = bundle.getString("extra_id");
            // newInstance always stores this entry, so a fragment built there has its list. Each
            // element is cast to CouponItemBean as it is iterated.
            List<CouponItemBean> list = (List<CouponItemBean>) bundle.getSerializable("extra_source");
            for (final CouponItemBean coupon : list) {
                // The coupon is final so the anonymous listener can capture it, and each view's
                // listener posts the id of its own coupon.
                CustomCouponView couponView = new CustomCouponView(getContext(), coupon, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 2010: coupon choice event
                        RxBus.getInstance().post(new RxBusMessage(2010, coupon.getId()));
                        // The sheet closes right after the choice is posted, so at most one
                        // selection comes from each tap.
                        dismiss();
                    }
                }, false);
                // A coupon is checked only when an id was given and it equals this coupon's id.
                // With a null useId, none is checked.
                couponView.setChecked(useId != null && StringUtils.isEquals(useId, coupon.getId()));
                mContainer.addView(couponView);
            }
        }
    }

    @Override
    public void setupListeners() {

    }

    @Override
    public void initViews() {

    }

    @Override
    @OnClick
    public void onClick(View v) {
        // Cancel only closes the sheet. use_none posts code 2010 without a coupon id, which is the
        // counterpart of the per-coupon message. Other ids do nothing.
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.use_none:
                RxBus.getInstance().post(new RxBusMessage(2010));
                dismiss();
                break;
        }
    }
}
