/*
 * Builds a centred dialog from dia_order_extra_amount and binds its views with ButterKnife. Each
 * call to show(List) rebuilds the rows of mExtraLayout in code. The inherited no-argument show()
 * only displays whatever rows were added last.
 */
package com.valberio.shop.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valberio.shop.R;
import com.valberio.shop.model.entity.OrderDetailExtraAmountBean;
import com.valberio.shop.utils.ScreenUtils;
import com.valberio.shop.utils.StringUtils;

import java.util.List;

/**
 * Lists an order's approved extra amounts, one row per item with its remark and amount. Both
 * buttons close the dialog.
 */
public class OrderExtraAmountDialog extends Dialog implements View.OnClickListener {

    /**
     * Filled by OrderExtraAmountDialog_ViewBinding.
     */
    LinearLayout mExtraLayout;
    /**
     * The two buttons; the constructor makes this dialog the click listener of both.
     */
    View mBtnCancel;
    TextView mBtnConfirm;

    public OrderExtraAmountDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dia_order_extra_amount);
        // Binding must follow setContentView and come before the listener setup below, which would
        // otherwise meet null fields.
        ButterKnife.bind(this);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Width is the default display's app window width, so the dialog spans the screen
            // apart from side system bars.
            layoutParams.width = ScreenUtils.getWindowWidth(context);
            window.setAttributes(layoutParams);
        }
        // Back press and outside touches also close it, like the buttons.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        mBtnCancel.setOnClickListener(this);
        mBtnConfirm.setOnClickListener(this);
    }

    /**
     * Replaces the rows with the given items and shows the dialog. Amounts are in cents, so 1250
     * shows as the price text of "12.50". A null list shows no rows.
     */
    public void show(List<OrderDetailExtraAmountBean> items) {
        // Clearing first means that reusing one dialog for another order does not stack old rows.
        mExtraLayout.removeAllViews();
        if (items != null) {
            for (OrderDetailExtraAmountBean item : items) {
                mExtraLayout.addView(createRow(item));
            }
        }
        show();
    }

    private View createRow(OrderDetailExtraAmountBean item) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        int padding = ScreenUtils.dp2px(8);
        row.setPadding(0, padding, 0, padding);

        TextView remark = new TextView(getContext());
        remark.setText(item.getRemark());
        // Zero width with weight 1 lets the remark take the leftover space and pushes the amount
        // to the right end.
        row.addView(remark, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        TextView amount = new TextView(getContext());
        // The formatted amount is placed into the price string resource, so the surrounding text
        // comes from that resource.
        amount.setText(getContext().getString(R.string.price, StringUtils.formatPrice(item.getAmount())));
        row.addView(amount, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    @Override
    public void onClick(View v) {
        // Either button only dismisses, so cancel and confirm behave the same.
        dismiss();
    }
}
