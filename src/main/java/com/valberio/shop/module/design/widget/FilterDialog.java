/*
 * Shows a right-aligned, screen-wide filter panel where the user picks at most one brand chip and
 * one type chip and can enter a minimum and maximum price, then reports those choices to a
 * FilterListener. showFilters turns the two bean lists into the filters list. rebuildFilterViews
 * inflates chips into the two flexbox containers and seeds selectedValues from beans already
 * marked selected. Each chip click updates selectedValues and its group's selected-view reference.
 * Confirm reads the price fields and selectedValues, while reset clears the prices and rebuilds
 * the chips from the same beans.
 */
package com.valberio.shop.module.design.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.valberio.shop.R;
import com.valberio.shop.model.entity.design.ProjectFilter;
import com.valberio.shop.model.entity.design.ProjectFilterBean;
import com.valberio.shop.utils.ScreenUtils;
import com.valberio.shop.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilterDialog extends Dialog {

    @BindView(R.id.tvReset)
    TextView tvReset;
    @BindView(R.id.tvNotarize)
    TextView tvNotarize;
    private FilterListener listener;
    /**
     * Used for string lookups and inflation; onClick casts it to Activity for its toast, so the
     * dialog must be built with an Activity context.
     */
    private Context context;

    @BindView(R.id.viewBrand)
    FlexboxLayout viewBrand;
    @BindView(R.id.viewType)
    FlexboxLayout viewType;
    @BindView(R.id.viewMini)
    EditText viewMini;
    @BindView(R.id.viewMax)
    EditText viewMax;

    /**
     * Set by showFilters. Brands come first whenever brands or types are present (with no items if
     * there are no brands), then types if present, so the list has zero, one or two entries.
     */
    private List<ProjectFilter> filters;
    /**
     * The chip currently highlighted in each group, kept so a new pick can unselect the old one;
     * both are cleared on every rebuild.
     */
    private View selectedBrandView;
    private View selectedTypeView;

    // Filter name (brand / type) to the id of the selected item, "" when none
    private Map<String, String> selectedValues = new HashMap<>();

    /**
     * Content view and ButterKnife binding happen here, so the bound fields are usable as soon as
     * the constructor returns.
     */
    public FilterDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initDialog(context);
    }

    public FilterDialog(@NonNull Context context) {
        this(context, R.style.DialogTheme);
    }

    private void initDialog(Context context) {
        this.setContentView(R.layout.dia_filter);
        ButterKnife.bind(this);
        Window window = this.getWindow();
        if (window != null) {
            // Slides in from the right and spans the full screen width.
            window.setGravity(Gravity.RIGHT);
            window.setWindowAnimations(R.style.FilterDialogAnim);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ScreenUtils.getScreenWidth(context);
            window.setAttributes(params);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @OnClick({R.id.tvReset, R.id.tvNotarize, R.id.relView})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relView:
                dismiss();
                break;
            case R.id.tvReset:
                // filters stays null until showFilters runs, and rebuildFilterViews would fail on
                // it then. Reset reseeds from the beans' isSelect flags, so it restores the
                // initial selection rather than always clearing it.
                if (filters != null && !filters.isEmpty()) {
                    viewMini.setText("");
                    viewMax.setText("");
                    rebuildFilterViews();
                }
                break;
            case R.id.tvNotarize:
                // The range check runs only when both fields are filled; for example min 500 and
                // max 100 shows a toast and keeps the dialog open. A single filled field passes
                // through as is.
                if (!StringUtils.isEmpty(viewMax.getText().toString().trim()) &&
                        !StringUtils.isEmpty(viewMini.getText().toString().trim())) {
                    if (Long.parseLong(viewMax.getText().toString().trim()) <
                            Long.parseLong(viewMini.getText().toString().trim())) {
                        Toast.makeText((Activity) context, "请填写正确的价格区间", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (StringUtils.isEmpty(viewMax.getText().toString().trim()) &&
                            StringUtils.isEmpty(viewMini.getText().toString().trim())) {
                        Toast.makeText((Activity) context, "请填写正确的价格区间", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                if (listener != null) {
                    // The ids arrive type first, then brand, each "" when nothing in that group is
                    // selected, because rebuildFilterViews stores "" before adding chips.
                    listener.onFilter(viewMini.getText().toString().trim(), viewMax.getText().toString().trim(),
                            selectedValues.get(context.getString(R.string.type)), selectedValues.get(context.getString(R.string.brand)));
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Replaces any earlier filter list, rebuilds the chips and then shows the dialog. A null or
     * empty list adds no chips.
     */
    public void showFilters(List<ProjectFilterBean> brands, List<ProjectFilterBean> types) {
        this.filters = new ArrayList<>();
        // A brand entry is added even when brands is empty but types exist, so types always sit at
        // index 1, which rebuildFilterViews relies on. For example, brands null and types [A, B]
        // give [brand(no items), type(A, B)], so only two type chips are drawn.
        if ((brands != null && !brands.isEmpty()) || (types != null && !types.isEmpty())) {
            ProjectFilter filter = new ProjectFilter();
            filter.setItems(brands != null ? brands : new ArrayList<ProjectFilterBean>());
            filter.setName(context.getString(R.string.brand));
            filters.add(filter);
        }
        if (types != null && !types.isEmpty()) {
            ProjectFilter filter = new ProjectFilter();
            filter.setItems(types);
            filter.setName(context.getString(R.string.type));
            filters.add(filter);
        }
        // Chips are built before show so they are in place when the dialog appears.
        rebuildFilterViews();
        this.show();
    }

    /**
     * Clears both containers and all selection state, then fills viewBrand from filters[0] and
     * viewType from filters[1].
     */
    private void rebuildFilterViews() {
        if (viewType.getChildCount() > 0) {
            viewType.removeAllViews();
        }
        if (viewBrand.getChildCount() > 0) {
            viewBrand.removeAllViews();
        }

        // Reset before the loops so that only beans marked isSelect in this pass set a selected
        // id.
        selectedValues.put(context.getString(R.string.brand), "");
        selectedValues.put(context.getString(R.string.type), "");
        if (selectedBrandView != null) {
            selectedBrandView = null;
        }
        if (selectedTypeView != null) {
            selectedTypeView = null;
        }

        // Empty when showFilters received no items; the selections stay "" and no chips are added.
        if (filters.isEmpty()) return;

        for (int i = 0; i < filters.get(0).getItems().size(); i++) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_project_filter_grid, null, false);
            TextView tvStyle = (TextView) view.findViewById(R.id.tvStyle);
            // Brand chips are a fixed 75 x 34 dp, with a 12 dp top margin and a 10 dp right
            // margin.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ScreenUtils.dp2px(75.0F), ScreenUtils.dp2px(34.0F));
            params.setMargins(0, ScreenUtils.dp2px(12.0F), ScreenUtils.dp2px(10.0F), 0);
            tvStyle.setLayoutParams(params);
            tvStyle.setText(filters.get(0).getItems().get(i).getName());
            // The bean id rides on the tag and is read back with String.valueOf in the click
            // listener.
            tvStyle.setTag(filters.get(0).getItems().get(i).getId());
            if (filters.get(0).getItems().get(i).isSelect()) {
                selectedValues.put(context.getString(R.string.brand), filters.get(0).getItems().get(i).getId());
                tvStyle.setSelected(true);
                selectedBrandView = tvStyle;
            }
            tvStyle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping an unselected chip unselects the group's previous chip and records
                    // this id, while tapping the selected chip clears the group to "". Brand and
                    // type groups never affect each other.
                    if (!v.isSelected()) {
                        if (selectedBrandView != null) {
                            selectedBrandView.setSelected(false);
                        }
                        v.setSelected(true);
                        selectedValues.put(context.getString(R.string.brand), String.valueOf(v.getTag()));
                        selectedBrandView = v;
                    } else {
                        v.setSelected(false);
                        selectedValues.put(context.getString(R.string.brand), "");
                    }
                }
            });
            viewBrand.addView(view);
        }
        // Only the brand group exists, so there is nothing for viewType.
        if (filters.size() == 1) return;
        for (int i = 0; i < filters.get(1).getItems().size(); i++) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_project_filter_grid, null, false);
            TextView tvStyle = (TextView) view.findViewById(R.id.tvStyle);
            // Type chips wrap their text width instead of the fixed brand width; the height and
            // margins are the same.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils.dp2px(34.0F));
            params.setMargins(0, ScreenUtils.dp2px(12.0F), ScreenUtils.dp2px(10.0F), 0);
            tvStyle.setLayoutParams(params);
            tvStyle.setText(filters.get(1).getItems().get(i).getName());
            tvStyle.setTag(filters.get(1).getItems().get(i).getId());
            if (filters.get(1).getItems().get(i).isSelect()) {
                selectedValues.put(context.getString(R.string.type), filters.get(1).getItems().get(i).getId());
                tvStyle.setSelected(true);
                selectedTypeView = tvStyle;
            }
            tvStyle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!v.isSelected()) {
                        if (selectedTypeView != null) {
                            selectedTypeView.setSelected(false);
                        }
                        v.setSelected(true);
                        selectedValues.put(context.getString(R.string.type), String.valueOf(v.getTag()));
                        selectedTypeView = v;
                    } else {
                        v.setSelected(false);
                        selectedValues.put(context.getString(R.string.type), "");
                    }
                }
            });
            viewType.addView(view);
        }
    }

    public void setListener(FilterListener listener) {
        this.listener = listener;
    }

    public interface FilterListener {
        /**
         * priceMin and priceMax are the trimmed field text and may be empty; the ids are "" when
         * nothing is selected.
         */
        void onFilter(String priceMin, String priceMax, String typeId, String brandId);
    }
}
