/*
 * Pairs the home screen's view and presenter contracts. The view exposes its fragment and its
 * refreshable list, which HomeFragmentPresenter.init reads to build the feed.
 */
package com.valberio.shop.module.main.view;

import com.valberio.shop.module.base.BaseFragment;
import com.valberio.shop.module.base.BaseView;
import com.valberio.shop.module.base.Presenter;
import com.valberio.shop.widget.CustomRecyclerView;

public class HomeContract {

    public interface HomeView extends BaseView {

        BaseFragment getFragment();

        CustomRecyclerView getRecyclerView();
    }


    public interface HomeListPresenter extends Presenter<HomeView> {

    }
}
