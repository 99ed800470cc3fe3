package com.valberio.shop.module.main.callback;

/**
 * Told by HorizontalRecycler which position is the first fully visible one after a scroll.
 */
public interface CategoryListener {

    void onScrollPosition(int position);
}
