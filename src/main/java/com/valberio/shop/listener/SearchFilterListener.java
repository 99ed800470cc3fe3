package com.valberio.shop.listener;

import com.valberio.shop.model.entity.search.SearchReq;

/**
 * Receives the filter built in a search filter dialog. reset is true when the filter was cleared
 * rather than applied.
 */
public interface SearchFilterListener {

    void onFilter(SearchReq filter, boolean reset);

}
