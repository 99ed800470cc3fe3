/*
 * Shows two lists of designs behind a pair of radio tabs in a horizontally scrolling
 * DiscreteScrollView: favorites from the cell's "items" array and edited designs from "exItems".
 * postBindView stores both arrays in fields and then picks a tab. Checking a tab calls
 * onCheckedChanged, which builds a new DesignAdapter over the matching array, enlarges the chosen
 * tab's text and sets the adapter on the picker. The fields items, exItems and designAdapter are
 * shared between postBindView and the listener, so the arrays must be stored before any tab is
 * checked.
 */
package com.valberio.shop.module.family.support;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.family.adapter.DesignAdapter;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.transform.Pivot;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;
import com.yarolegovich.discretescrollview.DSVOrientation;

import org.json.JSONArray;

public class FamilyMineDesignItemView extends LinearLayout implements RadioGroup.OnCheckedChangeListener, ITangramViewLifeCycle,
        DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder> {

    private RadioGroup radioGroup;
    private RadioButton favoriteButton;
    private RadioButton editedButton;
    private DiscreteScrollView viewPicker;
    private DesignAdapter designAdapter;
    private View lineView;

    private Context context;
    private JSONArray items;
    private JSONArray exItems;

    public FamilyMineDesignItemView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public FamilyMineDesignItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public FamilyMineDesignItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_mine_design, this);
        radioGroup = (RadioGroup) findViewById(R.id.radio_group);
        favoriteButton = (RadioButton) findViewById(R.id.design_favorite);
        editedButton = (RadioButton) findViewById(R.id.design_edited);

        viewPicker = (DiscreteScrollView) findViewById(R.id.viewPicker);
        viewPicker.setOrientation(DSVOrientation.HORIZONTAL);
        // Removing before adding keeps this view registered with the picker at most once.
        viewPicker.removeItemChangedListener(this);
        viewPicker.addOnItemChangedListener(this);
        // Lays out one extra item outside the visible area, so neighbouring designs are ready
        // while scrolling.
        viewPicker.setOffscreenItems(1);
        // Scale items between 0.8 and 1.0, pivoting around the center
        viewPicker.setItemTransformer(new ScaleTransformer.Builder()
                .setMinScale(0.8f)
                .setMaxScale(1f)
                .setPivotX(Pivot.X.CENTER)
                .setPivotY(Pivot.Y.CENTER)
                .build());

        lineView = findViewById(R.id.viewLine);
    }

    @Override
    public void onCurrentItemChanged(@Nullable RecyclerView.ViewHolder viewHolder, int i) {

    }

    @Override
    public void cellInited(BaseCell baseCell) {

    }

    @Override
    public void postBindView(BaseCell baseCell) {
        try {
            // The listener is attached before clearCheck, so the clear and both check calls below
            // are delivered to onCheckedChanged.
            radioGroup.setOnCheckedChangeListener(this);

            items = baseCell.extras.optJSONArray("items");
            exItems = baseCell.extras.optJSONArray("exItems");

            // Favorites win: when both arrays have entries, the favorite tab is checked. If either
            // list is empty, the divider is hidden. Tabs and divider are shown again first, and the
            // previous selection is cleared so that check() always calls onCheckedChanged.
            radioGroup.clearCheck();
            favoriteButton.setVisibility(VISIBLE);
            editedButton.setVisibility(VISIBLE);
            lineView.setVisibility(VISIBLE);
            // Example: three favorites and two edited designs check the favorite tab. No favorites
            // and two edited designs hide the favorite tab and the divider, then check the edited
            // tab.
            if(items != null && items.length() > 0) {
                radioGroup.check(R.id.design_favorite);
            } else {
                favoriteButton.setVisibility(GONE);
                lineView.setVisibility(GONE);
            }
            if(exItems != null && exItems.length() > 0) {
                // This guard keeps the favorite selection made above.
                if(R.id.design_favorite != radioGroup.getCheckedRadioButtonId()) {
                    radioGroup.check(R.id.design_edited);
                }
            } else {
                editedButton.setVisibility(GONE);
                lineView.setVisibility(GONE);
            }

            // Sets the adapter chosen by the last onCheckedChanged call again. If neither array
            // has entries, no tab is checked and designAdapter keeps its earlier value.
            viewPicker.setAdapter(designAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void postUnBindView(BaseCell baseCell) {

    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // clearCheck reports -1, which matches no case. The switch then leaves designAdapter
        // unchanged, and only the setAdapter call below runs.
        switch (checkedId) {
            case R.id.design_favorite:
                // setTextSize takes sp units here: the selected tab is drawn at 15sp and the other
                // at 12sp.
                favoriteButton.setTextSize(15);
                editedButton.setTextSize(12);
                // The cast requires the view to have been created with a BaseActivity context.
                // Otherwise the ClassCastException reaches the catch in postBindView when the
                // check comes from there.
                designAdapter = new DesignAdapter((BaseActivity)context, items);
                break;
            case R.id.design_edited:
                favoriteButton.setTextSize(12);
                editedButton.setTextSize(15);
                designAdapter = new DesignAdapter((BaseActivity)context, exItems);
                break;
        }
        viewPicker.setAdapter(designAdapter);
    }
}
