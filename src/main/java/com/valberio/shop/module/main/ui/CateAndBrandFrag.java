/*
 * Hosts a two-page area that switches between a category page and a brand page. It also has a
 * search button that opens SearchAct. A RadioGroup drives the switch: each change of the checked
 * button runs one child-fragment transaction. That transaction hides whichever pages already
 * exist, then adds or shows the selected one. The two page references are kept in fields and
 * recovered by tag, so each page is created at most once per child fragment manager.
 */
package com.valberio.shop.module.main.ui;

import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseFragment;
import com.valberio.shop.module.brand.ui.BrandFrag;
import com.valberio.shop.module.category.ui.CategoryFrag;
import com.valberio.shop.module.search.ui.SearchAct;

public class CateAndBrandFrag extends BaseFragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Its checked button id is the only input to onCheckedChanged. R.id.radio_category selects the
     * category page and R.id.radio_brand selects the brand page.
     */
    @BindView(R.id.radio_group) protected RadioGroup mRadioGroup;

    /**
     * Stays null until the category page is first added, or until it is found again by its
     * class-name tag in the child fragment manager.
     */
    private CategoryFrag categoryFrag;
    private BrandFrag brandFrag;

    @Override protected int getLayoutId() {
        return R.layout.frag_cate_and_brand;
    }

    @Override protected void initViews() {
        mRadioGroup.setOnCheckedChangeListener(this);
        // Runs after the listener is registered, so this initial check goes through
        // onCheckedChanged and the category page is added on first display. In the reverse order
        // nothing would be shown until the user tapped a button.
        mRadioGroup.check(R.id.radio_category);
    }

    @Override protected void injectDependencies() {

    }

    @Override public void onFragmentVisible() {

    }

    @Override public void onFragmentHidden() {

    }

    @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // If the fragment manager has restored the child pages, the fields start null while the
        // fragments still exist. Looking them up by tag keeps a second copy from being added on
        // top of the first.
        if (categoryFrag == null){
            categoryFrag = (CategoryFrag) getChildFragmentManager().findFragmentByTag(CategoryFrag.class.getName());
        }
        if (brandFrag == null) {
            brandFrag = (BrandFrag) getChildFragmentManager().findFragmentByTag(BrandFrag.class.getName());
        }
        // Hiding every existing page first leaves only the selected one visible. A checked id that
        // matches neither case commits a transaction with both pages hidden.
        hideFragments(transaction);
        switch (checkedId){
            case R.id.radio_category:
                if (categoryFrag == null){
                    categoryFrag = new CategoryFrag();
                    transaction.add(R.id.content,categoryFrag,CategoryFrag.class.getName());
                }else {
                    transaction.show(categoryFrag);
                }
                break;
            case R.id.radio_brand:
                if (brandFrag == null){
                    brandFrag = new BrandFrag();
                    transaction.add(R.id.content,brandFrag,BrandFrag.class.getName());
                }else {
                    transaction.show(brandFrag);
                }
                break;
        }
        transaction.commit();
    }

    private void hideFragments(FragmentTransaction transaction) {
        if (categoryFrag != null){
            transaction.hide(categoryFrag);
        }
        if (brandFrag != null) {
            transaction.hide(brandFrag);
        }
    }

    /**
     * Only R.id.search is bound to this handler, so the switch has a single case.
     */
    @OnClick(R.id.search) @Override public void onClick(View v) {
        switch (v.getId()){
            case R.id.search:
                startActivity(new Intent(context, SearchAct.class));
                break;
        }
    }
}
