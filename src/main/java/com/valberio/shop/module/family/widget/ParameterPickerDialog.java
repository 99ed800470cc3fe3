/*
 * Presents a bottom-anchored, full-width wheel picker for choosing one string from a list.
 * showOptions loads the options into the first of four wheels, hides the other three, preselects
 * index 0 and shows the dialog. Every wheel move overwrites selectedValue, which the caller reads
 * through getSelectedValue once the dialog is dismissed. Both the cancel and confirm texts simply
 * dismiss.
 */
package com.valberio.shop.module.family.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.valberio.shop.R;
import com.valberio.shop.utils.ScreenUtils;

import java.util.List;

public class ParameterPickerDialog extends Dialog {
    @BindView(R.id.viewOne)
    WheelView viewOne;
    @BindView(R.id.viewTwo)
    WheelView viewTwo;
    @BindView(R.id.viewThree)
    WheelView viewThree;
    @BindView(R.id.viewFour)
    WheelView viewFour;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;

    private String[] wheelValues = {"", "", "", ""};
    /**
     * Always stores a trimmed option, so a selected " 10 " reads back as "10".
     */
    private String selectedValue;

    public ParameterPickerDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    public ParameterPickerDialog(@NonNull Context context) {
        this(context, R.style.DialogTheme);
    }

    private void initView(Context context) {
        setContentView(R.layout.dia_parameter_picker);
        ButterKnife.bind(this);

        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);//显示的方向
            dialogWindow.setWindowAnimations(R.style.SelectPhotoDialogAnim);//进入动画
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = ScreenUtils.getScreenWidth(context);
            dialogWindow.setAttributes(lp);
        }

        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);//设置点击Dialog外部任意区域关闭Dialog

        // This listener replaces the debounced one attached during ButterKnife.bind above, so a
        // cancel tap reaches this dismiss rather than onClick.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Confirming only dismisses; the chosen value remains in selectedValue for the caller to
        // fetch.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void showOptions(final List<String> options){
        // The options list must hold at least one element: an empty list throws here, before
        // anything is shown, and this initial value covers the case where the user never moves the
        // wheel.
        selectedValue = options.get(0).trim();
        viewOne.setAdapter(new ArrayWheelAdapter<String>(options));
        viewOne.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The index is passed straight into options, so the wheel must hold exactly this
                // list for the lookup to stay in range.
                selectedValue = options.get(index).trim();
            }
        });
        viewOne.setCyclic(false);
        // Resetting to item 0 keeps the wheel position in step with the value set above.
        viewOne.setCurrentItem(0);
        viewOne.setLabel("");
        viewOne.isCenterLabel(false);
        viewOne.setTextSize(15f);
        viewOne.setVisibility(View.VISIBLE);
        // Only the first wheel is used; the other three are hidden with GONE so they take no
        // space.
        viewTwo.setVisibility(View.GONE);
        viewThree.setVisibility(View.GONE);
        viewFour.setVisibility(View.GONE);

        show();
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;
        }
    }

    /**
     * Returns null before showOptions has been called; afterwards, the trimmed text of the current
     * wheel position.
     */
    public String getSelectedValue() {
        return selectedValue;
    }
}
