/*
 * Shows a decoration project summary as a Tangram cell view. Every constructor inflates
 * item_family_construct_house into this RelativeLayout and caches the child views, and Tangram
 * then calls cellInited with a cell whose extras carry an "extra" JSON object; its name, amount,
 * scope, installment flag, period, house info, progress, start time and remaining days are written
 * into the text views. The post-bind and post-unbind callbacks do nothing, so all display state
 * comes from cellInited.
 */
package com.valberio.shop.module.family.support;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.valberio.shop.R;
import com.valberio.shop.utils.StringUtils;

import java.math.BigDecimal;

import org.json.JSONObject;

public class DecorationInfoItemView extends RelativeLayout implements ITangramViewLifeCycle {

    /**
     * Kept for the string resources read while binding.
     */
    private Context context;

    private TextView projectName, projectPrice, projectUnit, installmentFlag, houseInfo;
    private TextView projectPeriod, currentProcess, completionRate, startTime, residueTime;
    private ProgressBar progressBar;

    public DecorationInfoItemView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public DecorationInfoItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public DecorationInfoItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Passing this as root attaches the layout's views under this view, which the findViewById
        // calls below depend on.
        inflate(getContext(), R.layout.item_family_construct_house, this);
        projectName = findViewById(R.id.tvProjectName);
        projectPrice = findViewById(R.id.tvProjectPrice);
        projectUnit = findViewById(R.id.tvProjectUnit);
        installmentFlag = findViewById(R.id.tvInstallmentFlag);
        houseInfo = findViewById(R.id.tvProjectProper);
        currentProcess = findViewById(R.id.tvCurrentProcess);
        completionRate = findViewById(R.id.tvCompletionRate);
        projectPeriod = findViewById(R.id.tvProjectPeriod);
        residueTime = findViewById(R.id.tvResidue);
        startTime = findViewById(R.id.tvBegin);
        progressBar = findViewById(R.id.progressView);
    }


    /**
     * Every text view is blanked and the installment tag hidden before the JSON is read, so a
     * reused view never keeps an earlier cell's values.
     */
    @Override
    public void cellInited(BaseCell cell) {
        // A missing key or a malformed number throws inside the try. Binding then stops at that
        // field, and the views after it stay empty.
        projectName.setText("");
        projectPrice.setText("");
        projectUnit.setText("");
        installmentFlag.setVisibility(GONE);
        projectPeriod.setText("");
        houseInfo.setText("");
        currentProcess.setText("");
        startTime.setText("");
        residueTime.setText("");
        try {
            JSONObject jsonObject = cell.extras.getJSONObject("extra");
            projectName.setText(jsonObject.getString("name"));
            // amount is read as text and parsed as BigDecimal, so 12800.50 keeps its exact
            // decimals before formatting; non-numeric text throws.
            projectPrice.setText(StringUtils.formatPrice(new BigDecimal(jsonObject.getString("amount"))));
            projectUnit.setText("/" + jsonObject.getString("designScope"));

            // Only a flag of exactly 1 shows the tag; 0 or any other value hides it.
            if (jsonObject.getInt("installmentFlag") == 1) {
                installmentFlag.setText(context.getString(R.string.instalments));
                installmentFlag.setVisibility(VISIBLE);
            } else {
                installmentFlag.setVisibility(GONE);
            }

            // The period is handed to the format as a String, e.g. 90 becomes "90", so the
            // resource's placeholder receives text rather than a number.
            projectPeriod.setText(String.format(context.getString(R.string.period), "" + jsonObject.getInt("period")));
            houseInfo.setText(jsonObject.getString("houseFullInfo"));
            // A currentProcess of 45 reads 已完成45%, and a remaining of 12 below reads 剩余时间：12天.
            currentProcess.setText("已完成" + jsonObject.getString("currentProcess") + "%");
            startTime.setText(jsonObject.getString("startTime"));
            residueTime.setText("剩余时间：" + jsonObject.getString("remaining") + "天");
        } catch (Exception e) {
            Log.e("DecorationInfoItemView", "Failed to bind decoration info cell", e);
        }
    }

    @Override
    public void postBindView(BaseCell cell) {

    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
