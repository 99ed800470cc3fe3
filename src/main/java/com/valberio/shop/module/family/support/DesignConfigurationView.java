/*
 * Renders one payment record as a Tangram cell: a name, a formatted amount, a payment-method label
 * and a pay time, read from the "value" object in the cell's extras. Each constructor inflates the
 * layout and caches its child views through initView, so the fields are set before Tangram calls
 * cellInited and postBindView. cellInited sizes the content area and registers the list click;
 * postBindView runs on every bind, clearing the four text views before filling them, so a reused
 * view never mixes two records.
 */
package com.valberio.shop.module.family.support;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.valberio.shop.R;
import com.valberio.shop.utils.ScreenUtils;
import com.valberio.shop.utils.StringUtils;

import java.math.BigDecimal;

import org.json.JSONObject;

public class DesignConfigurationView extends LinearLayout implements ITangramViewLifeCycle {

    private LinearLayout contentLayout;
    private TextView nameView;
    private TextView amountView;
    private TextView paymentView;
    private TextView payTimeView;
    private TextView flagView;
    private TextView listView;

    private Context context;

    public DesignConfigurationView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public DesignConfigurationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
}

    public DesignConfigurationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.item_design_configuration, this);
        contentLayout = (LinearLayout) findViewById(R.id.viewContent);
        nameView = (TextView) findViewById(R.id.tvDesignName);
        amountView = (TextView)findViewById(R.id.tvAmount);
        paymentView = (TextView) findViewById(R.id.tvPayment);
        payTimeView = (TextView) findViewById(R.id.tvPayTime);
        flagView = (TextView)findViewById(R.id.tvFlag);
        listView = (TextView)findViewById(R.id.tvList);
    }

    @Override
    public void cellInited(BaseCell baseCell) {
        // Screen width minus 15dp margins on both sides, height 1.1 times the width
        int width = ScreenUtils.getScreenWidth(context) - ScreenUtils.dp2px(15.0F)*2;
        // The int cast truncates the height. On a 1080px screen at density 3, 15dp is 45px, so
        // width is 1080 - 90 = 990 and height is (int)(990 * 1.1) = 1089.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, (int)(width*1.1));
        contentLayout.setLayoutParams(layoutParams);
        // 1121: click event type for the list entry
        baseCell.setOnClickListener(listView, 1121);
    }

    @Override
    public void postBindView(BaseCell baseCell) {
        // The reset comes before parsing because a cell view is reused across records. Without it,
        // a record that fails part-way would keep the previous record's values in these four
        // fields.
        nameView.setText("");
        amountView.setText("");
        paymentView.setText("");
        payTimeView.setText("");
        try {
            // getJSONObject and getString throw when a key is missing. Any absent field therefore
            // ends binding at that point, and the views that follow stay empty.
            JSONObject jsonObject = baseCell.extras.getJSONObject("value");
            nameView.setText(jsonObject.getString("name"));

            // The amount is parsed from its string form into BigDecimal, so a value such as
            // "12.50" keeps its exact decimal digits. A non-numeric string throws
            // NumberFormatException, which the catch below absorbs, leaving payment and time
            // empty.
            BigDecimal bigDecimal = new BigDecimal(jsonObject.getString("payAmount"));
            amountView.setText(StringUtils.format(bigDecimal));

            String payType = jsonObject.getString("payType");
            // Only codes 11, 12, 13 and 23 set a label. Any other code leaves paymentView
            // empty.
            if (StringUtils.isEqual(payType, "11")) {
                paymentView.setText(R.string.wecha);
            } else if (StringUtils.isEqual(payType, "12")) {
                paymentView.setText(R.string.pos);
            } else if (StringUtils.isEqual(payType, "13")) {
                paymentView.setText(R.string.alipay);
            } else if (StringUtils.isEqual(payType, "23")) {
                paymentView.setText(R.string.wallet_pay);
            }

            payTimeView.setText(jsonObject.getString("payTime"));
        } catch (Exception e) {
            // Every failure here is only logged: a missing key, a "value" that is not an object,
            // or a bad amount. The cell still shows whatever fields were set before the failure.
            e.printStackTrace();
        }
    }

    @Override
    public void postUnBindView(BaseCell baseCell) {

    }
}
