/*
 * Bottom dialog where the user enters an amount. initViews reads a minimum price from the
 * arguments, prefills the input with it and shows a tip. On confirm, the typed text is checked
 * against that price and a multiple-of-100 rule. A valid amount is posted on RxBus with code 1032
 * and the dialog closes. Cancel just dismisses. price is set only when arguments exist, so the
 * confirm checks depend on initViews having found them.
 */
package com.valberio.shop.module.coupon.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valberio.shop.R;
import com.valberio.shop.model.entity.bus.RxBusMessage;
import com.valberio.shop.module.base.BaseDialogFragment;
import com.valberio.shop.utils.RxBus;

/**
 * <p>
 * 填写金额dialog
 */
public class DecorationDialogFrag extends BaseDialogFragment implements View.OnClickListener {
    @BindView(R.id.etInput)
    protected EditText mInput;
    @BindView(R.id.tip)
    protected TextView mTip;

    /**
     * Minimum accepted amount, set in initViews and used in every tip message and comparison in
     * onClick.
     */
    private Float price;

    @Override
    public void onStart() {
        super.onStart();
        window.setWindowAnimations(R.style.BottomDialog);
    }

    protected void injectDependencies() {

    }

    @Override
    protected void initViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The argument arrives as a string, and a non-numeric value makes parseFloat throw
            // here. The prefill uses the float's text form, so "500" is shown as 500.0.
            price = Float.parseFloat(bundle.getString("extra_key"));
            mInput.setText(price + "");
            mInput.setSelection(mInput.length());//光标放至最后
            mTip.setText(getString(R.string.alert_free_decoration_error_price, price));
        }

    }

    @Override
    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.cancel_action:
                dismiss();
                break;
            case R.id.confirm_action:
                Float input;
                try {
                    // The break inside catch leaves the switch, so the dialog stays open with the
                    // red format tip.
                    input = Float.parseFloat(mInput.getText().toString());
                } catch (NumberFormatException e) {
                    // 金额为空或格式不对
                    mTip.setText(getString(R.string.alert_free_decoration_error_price, price));
                    mTip.setTextColor(getResources().getColor(R.color.cr_d31925));
                    break;
                }
                // Example with price 500: typing 300 shows the low-price tip, 550 passes this
                // check but fails the multiple-of-100 check, and 600 is accepted.
                if (input < price) {
                    mTip.setText(getString(R.string.alert_free_decoration_low_price, price));
                    mTip.setTextColor(getResources().getColor(R.color.cr_d31925));
                } else if (input % 100 != 0) {
                    mTip.setText(getString(R.string.alert_free_decoration_error_price, price));
                    mTip.setTextColor(getResources().getColor(R.color.cr_d31925));
                } else {
                    // The raw text is posted rather than the parsed float, so "600" stays "600"
                    // instead of becoming "600.0".
                    String amount = mInput.getText().toString();
                    RxBus.getInstance().post(new RxBusMessage(1032, amount));
                    dismiss();
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dia_free_decoration_apply;
    }

    public void onRequestError() {

    }

    public void onRequestComplete() {

    }
}
