/*
 * Right-side filter panel for search results: the user types a minimum and maximum price and picks
 * at most one brand and one category from tag grids. The brand and category lists travel in the
 * fragment arguments under two keys, and initViews turns them into tag views inside two flexbox
 * containers. The two selected* fields hold the chosen tag views, and each view's tag holds its
 * bean. Confirm builds a SearchReq and passes it to the listener with reset false, and reset
 * clears everything and sends it with true. show2 swaps the argument lists before showing the
 * panel again.
 */
package com.valberio.shop.module.search.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.valberio.shop.R;
import com.valberio.shop.listener.SearchFilterListener;
import com.valberio.shop.model.entity.search.SearchReq;
import com.valberio.shop.model.entity.sku.SkuFilterBean;
import com.valberio.shop.module.base.BaseDialogFragment;
import com.valberio.shop.utils.ScreenUtils;
import com.valberio.shop.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FilterDialogFrag extends BaseDialogFragment implements View.OnClickListener {
    @BindView(R.id.viewMini)
    protected EditText mMiniPrice;
    @BindView(R.id.viewMax)
    protected EditText mMaxPrice;
    @BindView(R.id.brand_title)
    protected TextView mBrandTitle;
    @BindView(R.id.category_title)
    protected TextView mCategoryTitle;
    @BindView(R.id.brand_container)
    protected FlexboxLayout mBContainer;
    @BindView(R.id.category_container)
    protected FlexboxLayout mCContainer;

    /**
     * Selected brand tag, whose tag is its SkuFilterBean; null means no brand is chosen. It
     * survives view rebuilds and is re-pointed by id in createBrandTag.
     */
    private View selectedBrandView;
    private View selectedCategoryView;
    private SearchFilterListener filterListener;

    /**
     * Set in initViews before any tag is created; used both as each tag's minimum width and its
     * layout width.
     */
    private int itemWidth;

    /**
     * Both lists must really be ArrayLists, since they are cast for the Bundle.
     */
    public static FilterDialogFrag newInstance(List<SkuFilterBean> brands, List<SkuFilterBean> categories) {
        FilterDialogFrag dialog = new FilterDialogFrag();

        Bundle args = new Bundle();
        args.putParcelableArrayList("extra_string", (ArrayList<? extends Parcelable>) brands);
        args.putParcelableArrayList("extra_string_ex", (ArrayList<? extends Parcelable>) categories);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dia_filter_search;
    }

    @Override
    protected void setupListeners() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // window, screenWidth and screenHeight are not declared here and come from
        // BaseDialogFragment. This sets the panel at the top-right corner with the RightDialog
        // animation.
        window.setGravity(Gravity.END | Gravity.TOP);
        window.setWindowAnimations(R.style.RightDialog);
        // Five sixths of the width and full height; for example, a 1080 px wide screen gives a 900
        // px wide panel.
        window.setLayout(screenWidth * 5 / 6, screenHeight);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initViews() {
        // Fits three tags per row in the panel, after four 12 dp gaps. For example, with a 1080 px
        // screen and dpToPx(12) equal to 36, the panel is 900 px, minus 144 px, leaving 756 px, so
        // itemWidth is 252 px.
        itemWidth = (ScreenUtils.getScreenWidth(getContext()) * 5 / 6 - ScreenUtils.dpToPx(12.0F) * 4) / 3;
        Bundle args = getArguments();
        if (args != null) {
            // Kept so that, after the tags are built, an unchanged reference shows that no new tag
            // matched the old selection.
            View previousBrandView = selectedBrandView;
            View previousCategoryView = selectedCategoryView;
            List<SkuFilterBean> brands = args.getParcelableArrayList("extra_string");

            List<SkuFilterBean> categories = args.getParcelableArrayList("extra_string_ex");

            // When StringUtils.isEmpty reports no brands, both the title and the grid are hidden.
            if (StringUtils.isEmpty(brands)) {
                mBrandTitle.setVisibility(View.GONE);
                mBContainer.setVisibility(View.GONE);
            } else {
                // Besides building the view, each createBrandTag call moves an earlier selection
                // onto the new tag whose bean has the same id.
                for (SkuFilterBean filter : brands) {
                    TextView tv = createBrandTag(filter);
                    mBContainer.addView(tv);
                }
            }

            // A brand that is not in the new list leaves no selection behind.
            if (selectedBrandView == previousBrandView) {
                selectedBrandView = null;
            }

            if (StringUtils.isEmpty(categories)) {
                mCategoryTitle.setVisibility(View.GONE);
                mCContainer.setVisibility(View.GONE);
            } else {
                // Works like the brand loop: a matching category id carries the selection onto the
                // new tag.
                for (SkuFilterBean filter : categories) {
                    TextView tv = createCategoryTag(filter);
                    mCContainer.addView(tv);
                }
            }

            // The same holds for a category that is not in the new list.
            if (selectedCategoryView == previousCategoryView) {
                selectedCategoryView = null;
            }
        }
    }

    public void onDialogShown() {

    }

    public void onDialogDismissed() {

    }

    @OnClick({R.id.reset, R.id.confirm})
    @Override
    public void onClick(View v) {
        // Both buttons are routed here by the generated binding; reset sends a cleared filter and
        // confirm sends the current one.
        switch (v.getId()) {
            case R.id.reset:
                reset();
                break;
            case R.id.confirm:
                submitFilter(false);
                break;
            default:
        }
    }

    /**
     * Builds one brand chip. A tap on the selected chip deselects it, a tap on another chip moves
     * the single selection to it, and a tap with nothing selected selects it. For example, tapping
     * A selects A, then tapping B selects B and deselects A, then tapping B again leaves no brand
     * selected.
     */
    private TextView createBrandTag(final SkuFilterBean bean) {
        TextView tagView = new TextView(getContext());
        tagView.setGravity(Gravity.CENTER);
        tagView.setText(bean.getName());
        tagView.setTextSize(13);

        tagView.setMinWidth(itemWidth);
        tagView.setSingleLine(true);
        tagView.setEllipsize(TextUtils.TruncateAt.END);

        // Selection is shown only through setSelected; these state-driven resources pick text
        // colour and background from that state.
        tagView.setTextColor(getResources().getColorStateList(R.color.selector_333333_ffffff));
        tagView.setBackgroundResource(R.drawable.selector_project_filter);

        tagView.setTag(bean);
        tagView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedBrandView != null) {
                    // Every chip built here carries a bean tag; a selected view without one makes
                    // the tap do nothing.
                    if (selectedBrandView.getTag() != null) {
                        // Chips are matched by bean id instead of view identity, so a rebuilt chip
                        // still counts as the selected one; the selected bean's id must be
                        // non-null for equals.
                        if (((SkuFilterBean)selectedBrandView.getTag()).getId().equals(bean.getId())) {
                            selectedBrandView.setSelected(false);
                            selectedBrandView = null;
                        } else {
                            selectedBrandView.setSelected(false);
                            selectedBrandView = v;
                            selectedBrandView.setSelected(true);
                        }
                    }
                } else {
                    selectedBrandView = v;
                    selectedBrandView.setSelected(true);
                }
            }
        });

        // Runs after a rebuild: if the stored selection has this bean's id, the new chip takes
        // over as the selected view.
        if (selectedBrandView != null && selectedBrandView.getTag() != null
                && ((SkuFilterBean)selectedBrandView.getTag()).getId().equals(bean.getId())) {
            selectedBrandView = tagView;
            selectedBrandView.setSelected(true);
        }

        int padding = ScreenUtils.dpToPx(6.0F);
        ViewCompat.setPaddingRelative(tagView, padding, padding, padding, padding);

        // The fixed width of itemWidth, together with 6 dp margins on every side, keeps rows to
        // three chips.
        FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = ScreenUtils.dpToPx(6.0F);
        lp.setMargins(margin, margin, margin, margin);
        tagView.setLayoutParams(lp);

        return tagView;
    }

    /**
     * Same as createBrandTag, but it reads and writes the category selection, so one brand and one
     * category can be chosen at the same time.
     */
    private TextView createCategoryTag(final SkuFilterBean bean) {
        TextView tagView = new TextView(getContext());
        tagView.setGravity(Gravity.CENTER);
        tagView.setText(bean.getName());
        tagView.setTextSize(13);

        tagView.setMinWidth(itemWidth);
        tagView.setSingleLine(true);
        tagView.setEllipsize(TextUtils.TruncateAt.END);

        tagView.setTextColor(getResources().getColorStateList(R.color.selector_333333_ffffff));
        tagView.setBackgroundResource(R.drawable.selector_project_filter);

        tagView.setTag(bean);
        tagView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle as for brands: a repeat tap deselects, and a tap on another chip
                // moves the selection.
                if (selectedCategoryView != null) {
                    if (selectedCategoryView.getTag() != null) {
                        if (((SkuFilterBean)selectedCategoryView.getTag()).getId().equals(bean.getId())) {
                            selectedCategoryView.setSelected(false);
                            selectedCategoryView = null;
                        } else {
                            selectedCategoryView.setSelected(false);
                            selectedCategoryView = v;
                            selectedCategoryView.setSelected(true);
                        }
                    }
                } else {
                    selectedCategoryView = v;
                    selectedCategoryView.setSelected(true);
                }
            }
        });

        // Carries a category selection across rebuilds by matching the bean id.
        if (selectedCategoryView != null && selectedCategoryView.getTag() != null
                && ((SkuFilterBean)selectedCategoryView.getTag()).getId().equals(bean.getId())) {
            selectedCategoryView = tagView;
            selectedCategoryView.setSelected(true);
        }

        int padding = ScreenUtils.dpToPx(6.0F);
        ViewCompat.setPaddingRelative(tagView, padding, padding, padding, padding);

        FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = ScreenUtils.dpToPx(6.0F);
        lp.setMargins(margin, margin, margin, margin);
        tagView.setLayoutParams(lp);

        return tagView;
    }

    /**
     * Without a listener nothing is sent and the panel stays open. Only fields that were filled in
     * are set, and prices go through as the raw typed text.
     */
    private void submitFilter(boolean reset) {
        if (filterListener != null) {
            SearchReq filter = new SearchReq();

            if (mMiniPrice.length() > 0)
                filter.setMinRetailPrice(mMiniPrice.getText().toString());
            if (mMaxPrice.length() > 0)
                filter.setMaxRetailPrice(mMaxPrice.getText().toString());
            if (selectedBrandView != null && selectedBrandView.getTag() != null)
                filter.setBrandId(((SkuFilterBean)selectedBrandView.getTag()).getId());
            if (selectedCategoryView != null && selectedCategoryView.getTag() != null)
                filter.setCategoryFrontId(((SkuFilterBean)selectedCategoryView.getTag()).getId());

            // The reset flag tells the listener whether this call came from the reset button
            // (true) or from confirm (false).
            filterListener.onFilter(filter, reset);
            dismiss();
            // Runs after dismiss and needs getActivity(), so the fragment must still be attached
            // to an activity.
            hideKeyboard();
        }
    }

    public void setFilterListener(SearchFilterListener filterListener) {
        this.filterListener = filterListener;
    }

    /**
     * Clears every input and selection, then submits, so the listener receives an empty SearchReq
     * with reset true and the panel closes.
     */
    public void reset() {
        if (mMiniPrice != null)
            mMiniPrice.setText("");
        if (mMaxPrice != null)
            mMaxPrice.setText("");
        if (selectedBrandView != null) {
            selectedBrandView.setSelected(false);
            selectedBrandView = null;
        }
        if (selectedCategoryView != null) {
            selectedCategoryView.setSelected(false);
            selectedCategoryView = null;
        }

        submitFilter(true);
    }

    /**
     * Clears the same state as reset, but sends nothing to the listener and leaves the panel open.
     */
    public void clearSelection() {
        if (mMiniPrice != null)
            mMiniPrice.setText("");
        if (mMaxPrice != null)
            mMaxPrice.setText("");
        if (selectedBrandView != null) {
            selectedBrandView.setSelected(false);
            selectedBrandView = null;
        }
        if (selectedCategoryView != null) {
            selectedCategoryView.setSelected(false);
            selectedCategoryView = null;
        }
    }

    private void hideKeyboard() {
        View view = getActivity().getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != view && imm != null) {
            // 2 is InputMethodManager.HIDE_NOT_ALWAYS. Nothing happens when no view has focus.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 2);
        }
    }

    // Replaces the filter lists in the existing arguments, then shows the dialog.
    public void show2(FragmentManager manager, String tag, List<SkuFilterBean> brands, List<SkuFilterBean>
            categories) {
        // The arguments must already exist, as created by newInstance, and the lists must be
        // ArrayLists. The new lists are read the next time initViews builds the view, and any
        // matching selection carries over by id.
        Bundle args = getArguments();
        args.putParcelableArrayList("extra_string", (ArrayList<? extends Parcelable>) brands);
        args.putParcelableArrayList("extra_string_ex", (ArrayList<? extends Parcelable>) categories);
        show(manager, tag);
    }


}
