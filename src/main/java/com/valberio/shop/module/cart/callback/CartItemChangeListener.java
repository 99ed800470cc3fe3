/*
 * Declares five callbacks that carry cart item ids, quantities, or count and amount totals to an
 * implementer.
 */
package com.valberio.shop.module.cart.callback;

public interface CartItemChangeListener {

    void onItemSelected(Long skuId, Long shoppingCartId, Integer quantity);

    void onItemUpdated(Long skuId, Integer quantity);

    void onQuantityChanged(long skuId, int quantity);

    void onItemRemoved(Long shoppingCartId);

    void onPriceChanged(Integer totalCount, Long totalAmount, Long actualAmount);

}
